package app.ads2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;

/**
 * Handles dialog buttons for PlayListOnAli. The type, fixed at construction, picks the action.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final PlayListOnAli activity;

    public DialogClickListener(PlayListOnAli playListOnAli, int i) {
        this.type = i;
        this.activity = playListOnAli;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        PlayListOnAli playListOnAli = this.activity;
        switch (i2) {
            case 0:
                RecyclerView recyclerView = PlayListOnAli.musicRecyclerView;
                playListOnAli.getClass();
                // Opens the system app-details screen for this package, then closes the dialog.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", playListOnAli.getPackageName(), null));
                playListOnAli.startActivity(intent);
                dialogInterface.dismiss();
                return;
            case 1:
                RecyclerView recyclerView2 = PlayListOnAli.musicRecyclerView;
                playListOnAli.getClass();
                // Retry button: songs reload only when the network is available; otherwise the
                // no-internet dialog is shown again.
                if (AdConfig.isNetworkAvailable(playListOnAli)) {
                    playListOnAli.initAdsAndLoad();
                    return;
                } else {
                    playListOnAli.showNoInternetDialog();
                    return;
                }
            case 2:
                RecyclerView recyclerView3 = PlayListOnAli.musicRecyclerView;
                // Closes the whole activity, not just the dialog.
                playListOnAli.finish();
                return;
            case 3:
                RecyclerView recyclerView4 = PlayListOnAli.musicRecyclerView;
                playListOnAli.getClass();
                if (AdConfig.isNetworkAvailable(playListOnAli)) {
                    playListOnAli.initAdsAndLoad();
                    return;
                } else {
                    playListOnAli.showNoInternetDialog();
                    return;
                }
            default:
                RecyclerView recyclerView5 = PlayListOnAli.musicRecyclerView;
                playListOnAli.getClass();
                // Type 4 and every unlisted type request POST_NOTIFICATIONS with request code 100.
                // The result handling must match on that same code.
                compat.PermissionHelper.requestPermissions(playListOnAli, new String[]{"android.permission.POST_NOTIFICATIONS"}, 100);
                dialogInterface.dismiss();
                return;
        }
    }
}
