/*
 * Handles a button press in one of the playlist screen's dialogs, picking the action by the type
 * fixed at construction. It can open the app's settings page, retry ad loading, close the screen
 * or ask for the notification permission.
 */
package app.ads2;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final PlayListOnAli activity;

    public DialogClickListener(PlayListOnAli activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (type) {
            // Opens this app's system details page, where the user can grant the permission by
            // hand, then closes the dialog.
            case 0:
                activity.getClass();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                dialogInterface.dismiss();
                return;
            // Types 1 and 3 act the same. They retry ad loading when a network is available and
            // otherwise show the no-internet dialog again, so the user can keep retrying.
            case 1:
                activity.getClass();
                if (AdConfig.isNetworkAvailable(activity)) {
                    activity.initAdsAndLoad();
                    return;
                } else {
                    activity.showNoInternetDialog();
                    return;
                }
            case 2:
                // Type 2 closes the whole activity.
                activity.finish();
                return;
            case 3:
                activity.getClass();
                if (AdConfig.isNetworkAvailable(activity)) {
                    activity.initAdsAndLoad();
                    return;
                } else {
                    activity.showNoInternetDialog();
                    return;
                }
            // Any other type, such as the 4 used by the notification permission prompt, asks for
            // POST_NOTIFICATIONS with request code 100 and then dismisses the dialog.
            default:
                activity.getClass();
                compat.PermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);
                dialogInterface.dismiss();
                return;
        }
    }
}
