package app.ads2;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;
import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;

import shared.StorageDirs;

import java.io.File;

/**
 * Every action dismisses the dialog except 6, which ends the whole process instead.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DismissDialogClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        switch (action) {
            case 0:
                int requestCode = PlayListOff.DEFAULT_STATE;
                dialogInterface.dismiss();
                return;
            case 1:
                RecyclerView recyclerView = PlayListOnAli.musicRecyclerView;
                dialogInterface.dismiss();
                return;
            case 2:
                RecyclerView recyclerView2 = PlayListOnAli.musicRecyclerView;
                dialogInterface.dismiss();
                return;
            case 3:
                RecyclerView recyclerView3 = PlayListOnAli.musicRecyclerView;
                dialogInterface.dismiss();
                return;
            case 4:
                RecyclerView recyclerView4 = PlayListOnAli.musicRecyclerView;
                dialogInterface.dismiss();
                return;
            case 5:
                File file = StorageDirs.rootDir;
                dialogInterface.dismiss();
                return;
            case 6:
                // The process ends here, so the dialog is not dismissed and the return is never
                // reached.
                System.exit(0);
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
