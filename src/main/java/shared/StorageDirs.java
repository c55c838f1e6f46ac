package shared;

import android.os.Environment;

import java.io.File;

/** Where the app looks for files on the shared storage. */
public final class StorageDirs {
    public static File rootDir = Environment.getExternalStorageDirectory();
    /** The folder the status saver shows. */
    public static File statusDir = new File(rootDir, "WhatsApp/Media/.Statuses");
}
