/*
 * Runs one of three follow-ups when a dialog button is tapped, chosen by action: request the
 * permissions that a PlayListOff lists, open this app's page in system settings, or open the app's
 * store listing. The which argument is never read, so every button that shares this listener does
 * the same thing.
 */
package app.ads2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;
import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;

import request.RequestBuilder;
import compat.PermissionHelper;
import rating.RateDialog;

import java.util.Arrays;

/**
 * The target type depends on action: 0 expects a PlayListOff, 1 a RequestBuilder whose owner is a
 * PlayListOnAli, and any other value a RateDialog.
 */
public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public ActionDialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The cast in each branch follows the pairing described above. A target of the wrong type
        // fails with ClassCastException only when the button is tapped, not at construction.
        switch (action) {
            case 0:
                PlayListOff playListOff = (PlayListOff) target;
                String[] permissions = playListOff.permissions;
                // The permission array is logged first, in Arrays.toString form such as "[a, b]",
                // and then requested with request code 101.
                PermissionHelper.logPermissions(playListOff, Arrays.toString(permissions));
                PermissionHelper.requestPermissions(playListOff, permissions, 101);
                return;
            case 1:
                ((RequestBuilder) target).getClass();
                // The "package:" URI targets this app's own details screen. The intent is started
                // from the RequestBuilder's owner, cast to PlayListOnAli.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.talvirix.hadrohzzzahiralbumoffline"));
                ((PlayListOnAli) ((RequestBuilder) target).owner).startActivity(intent);
                return;
            default:
                ((RateDialog) target).getClass();
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.talvirix.hadrohzzzahiralbumoffline"));
                ((RateDialog) target).getContext().startActivity(intent2);
                return;
        }
    }
}
