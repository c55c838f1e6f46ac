/*
 * Accept button of the rationale dialog from DownloadClickListener. Kind 0 requests
 * READ_MEDIA_AUDIO with code 101, and any other kind WRITE_EXTERNAL_STORAGE with code 114, the
 * same codes the direct requests use. Either way the dialog is then dismissed.
 */
package app.playlist;

import android.Manifest;
import android.content.DialogInterface;

import compat.PermissionHelper;

public final class PermissionClickListener implements DialogInterface.OnClickListener {

    public final DownloadClickListener owner;
    public final int kind;

    public PermissionClickListener(DownloadClickListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                PermissionHelper.requestPermissions(this.owner.host.activity, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 101);
                dialogInterface.dismiss();
                break;
            default:
                PermissionHelper.requestPermissions(this.owner.host.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 114);
                dialogInterface.dismiss();
        }
    }
}
