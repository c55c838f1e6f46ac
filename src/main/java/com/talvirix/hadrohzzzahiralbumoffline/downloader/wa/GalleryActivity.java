/*
 * At creation, reads the status folder once and shows the names of its visible files as one text
 * view filling the screen.
 */
package com.talvirix.hadrohzzzahiralbumoffline.downloader.wa;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import shared.StorageDirs;

import java.io.File;

/** The status saver: lists the saved statuses found in the status folder. */
public class GalleryActivity extends Activity {
    public TextView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new TextView(this);
        list.setPadding(32, 32, 32, 32);
        // listFiles gives null when the folder is missing or unreadable, and that case shows the
        // placeholder.
        File[] files = StorageDirs.statusDir.listFiles();
        StringBuilder text = new StringBuilder();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && !file.getName().startsWith(".")) {
                    text.append(file.getName()).append('\n');
                }
            }
        }
        // trim drops the last newline.
        list.setText(text.length() == 0 ? "No statuses found" : text.toString().trim());
        setContentView(list);
    }
}
