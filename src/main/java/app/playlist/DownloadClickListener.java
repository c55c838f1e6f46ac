/*
 * Starts an MP3 download for one track row once storage permission and the coin balance allow it.
 * On API 33 and above it checks READ_MEDIA_AUDIO, and below that WRITE_EXTERNAL_STORAGE. Each path
 * passes its own kind (0 or 1) to the helper objects it creates. With permission and at least 250
 * coins, a DownloadTask fetches item.url. With too few coins, a dialog offers AcquireCoinsDialog.
 * Without permission, the code either asks the system directly or first shows a confirm dialog
 * whose accept button is a PermissionClickListener. The host TrackAdapter supplies the context,
 * the activity, the dialog helper and the progress dialog slot that the task fills.
 */
package app.playlist;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirix.hadrohzzzahiralbumoffline.R;

import app.ads2.DismissDialogClickListener;

import app.ads3.CancelListener;

import dialogs.DialogHelper;

import compat.PermissionHelper;

import alerts.DialogBuilder;

import model.MediaItem;

public final class DownloadClickListener implements View.OnClickListener {

    /**
     * This is the row's holder, kept so that DownloadTask can hide that row's download button
     * after a successful download.
     */
    public final RecyclerView.ViewHolder holder;
    public final TrackAdapter host;

    public final MediaItem item;

    public DownloadClickListener(TrackAdapter host, MediaItem item, RecyclerView.ViewHolder holder) {
        this.host = host;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            /*-------------- CEK PERMISSION ---------------*/
            if (PermissionHelper.checkSelfPermission(this.host.context, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                // 250 is the download price, and a balance of exactly 250 passes. DownloadTask
                // subtracts the price only after a successful download, so 300 coins become 50.
                if (settings.UserSettings.coins >= 250) {
                    DownloadTask downloadTask = new DownloadTask(this, 0);
                    // The URL is the only parameter, and DownloadTask.download reads it as arg[0].
                    downloadTask.execute(new String[]{item.url});
                } else {
                    Context context = this.host.context;
                    DialogBuilder dialogBuilder = new DialogBuilder(context, 3);
                    dialogBuilder.setTitle(context.getString(R.string.no_coins));
                    // The message shows the current balance and then, on a new line, the required
                    // 250.
                    dialogBuilder.setMessage(context.getString(R.string.recent_coins, settings.UserSettings.coins) + "\n"
                                                      + context.getString(R.string.required_coins, 250));
                    dialogBuilder.setPositiveButton(context.getString(R.string.add_coins));
                    // Kind 0 ties the coin dialog to this API-33 path. The back button gets a
                    // CancelListener of kind 1.
                    dialogBuilder.positiveListener = new AcquireCoinsDialog(this, dialogBuilder, 0);
                    dialogBuilder.setNegativeButton(context.getString(R.string.back));
                    dialogBuilder.negativeListener = new CancelListener(dialogBuilder, 1);
                    dialogBuilder.show();
                }
            } else {
                Activity activity = this.host.activity;
                // When the platform reports no rationale is needed, the system prompt is requested
                // right away with code 101. Otherwise the explanatory confirm is shown first.
                if (!PermissionHelper.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_AUDIO)) {
                    PermissionHelper.requestPermissions(activity, new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 101);
                } else {
                    Context context = this.host.context;
                    DialogHelper dialogHelper = this.host.dialogHelper;
                    // Accepting the confirm re-requests READ_MEDIA_AUDIO through
                    // PermissionClickListener kind 0, while declining goes to the dismiss
                    // listener.
                    PermissionClickListener permissionClickListener = new PermissionClickListener(this, 0);
                    DismissDialogClickListener dismissDialogClickListener = new DismissDialogClickListener(7);
                    // The call's only effect is to throw NullPointerException if the helper is
                    // null, because showConfirm is called statically.
                    dialogHelper.getClass();
                    DialogHelper.showConfirm(context, "Membutuhkan Perizinan", "Butuh perizinan untuk minyimpan file mp3", "Izinkan", permissionClickListener, "Tidak", dismissDialogClickListener);
                }
            }
        } else {

            /*-------------- CEK PERMISSION ---------------*/
            if (PermissionHelper.checkSelfPermission(this.host.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (settings.UserSettings.coins >= 250) {
                    // Kind 1 marks the pre-API-33 path. DownloadTask runs the same steps for
                    // either kind.
                    DownloadTask downloadTask = new DownloadTask(this, 1);
                    downloadTask.execute(new String[]{item.url});
                } else {
                    Context context = this.host.context;
                    DialogBuilder dialogBuilder = new DialogBuilder(context, 3);
                    dialogBuilder.setTitle(context.getString(R.string.no_coins));
                    dialogBuilder.setMessage(context.getString(R.string.recent_coins, settings.UserSettings.coins) + "\n"
                                            + context.getString(R.string.required_coins, 250));
                    dialogBuilder.setPositiveButton(context.getString(R.string.add_coins));
                    dialogBuilder.positiveListener = new AcquireCoinsDialog(this, dialogBuilder, 1);
                    dialogBuilder.setNegativeButton(context.getString(R.string.back));
                    dialogBuilder.negativeListener = new CancelListener(dialogBuilder, 2);
                    dialogBuilder.show();
                }
            } else if (!PermissionHelper.shouldShowRequestPermissionRationale(this.host.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Here the host context is cast to Activity, so the adapter must be built with an
                // Activity context or this throws ClassCastException.
                PermissionHelper.requestPermissions((Activity) this.host.context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 114);
            } else {
                Context context = this.host.context;
                DialogHelper dialogHelper2 = this.host.dialogHelper;
                // Kind 1 makes the accept button request WRITE_EXTERNAL_STORAGE with code 114,
                // matching the direct request above.
                PermissionClickListener permissionClickListener2 = new PermissionClickListener(this, 1);
                DismissDialogClickListener dismissDialogClickListener2 = new DismissDialogClickListener(8);

                dialogHelper2.getClass();
                DialogHelper.showConfirm(context, "Membutuhkan Perizinan", "Butuh perizinan untuk minyimpan file mp3", "Izinkan", permissionClickListener2, "Tidak", dismissDialogClickListener2);
            }

        }
    }
}
