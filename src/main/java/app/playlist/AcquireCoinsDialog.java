/*
 * Handles the "add coins" button of the no-coins dialog that DownloadClickListener shows. It opens
 * a second yes/no dialog offering 100 coins and then asks the owning TrackAdapter's rewardedAd
 * queue to load an ad, handing it the new dialog. Yes goes to a ComponentHolder that also keeps
 * the first no-coins dialog, and No goes to a CallbackHolder bound to the same
 * DownloadClickListener. The two kind branches run the same steps and differ only in the icon
 * value.
 */
package app.playlist;

import android.content.Context;

import com.talvirix.hadrohzzzahiralbumoffline.R;

import alerts.DialogBuilder;
import alerts.DialogCallback;

import colors.ColorHelper;

import compat.PermissionHelper;

import app.dispatch.CallbackHolder;
import app.dispatch.ComponentHolder;

public final class AcquireCoinsDialog implements DialogCallback {

    public final DownloadClickListener owner;

    public final DialogBuilder dialog;

    public final int kind;

    /**
     * kind is 0 from the READ_MEDIA_AUDIO path of DownloadClickListener and 1 from its
     * WRITE_EXTERNAL_STORAGE path, and dialog is the no-coins dialog whose button fired this.
     */
    public AcquireCoinsDialog(DownloadClickListener owner, DialogBuilder dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogBuilder builder) {

        switch (kind) {
            case 0:
                int color0 = PermissionHelper.getColor(owner.host.context, R.color.main_disabled_color);
                Context context0 = owner.host.context;
                DialogBuilder dialogBuilder = new DialogBuilder(context0, 0);
                dialogBuilder.setTitle(context0.getString(R.string.acquire_coins));
                // 100 is the format argument of acquire_100_coins, so the shown amount follows
                // this literal.
                dialogBuilder.setMessage(context0.getString(R.string.acquire_100_coins, 100));
                dialogBuilder.setPositiveButton(context0.getString(R.string.yes_id));
                // The original no-coins dialog is passed along, so the yes handler can still reach
                // it after this new dialog has replaced it on screen.
                dialogBuilder.positiveListener = new ComponentHolder(owner, dialog, 6);
                dialogBuilder.setNegativeButton(context0.getString(R.string.no_id));
                dialogBuilder.negativeListener = new CallbackHolder(13, owner);
                dialogBuilder.buttonColor = color0;
                // buttonColor is assigned first because the same field is read here as the colour
                // to apply to the positive button.
                dialogBuilder.applyButtonColor(dialogBuilder.positiveButton, dialogBuilder.buttonColor);
                dialogBuilder.setIcon(ColorHelper.resolveColor(owner.host.activity));
                dialogBuilder.show();
                // The dialog is shown first, then the adapter's rewarded ad loads while it is up.
                owner.host.rewardedAd.loadAd(context0, dialogBuilder);
                break;
            default:
                int color1 = PermissionHelper.getColor(owner.host.context, R.color.main_disabled_color);
                Context context1 = owner.host.context;
                DialogBuilder dialogBuilder1 = new DialogBuilder(context1, 0);
                dialogBuilder1.setTitle(context1.getString(R.string.acquire_coins));
                dialogBuilder1.setMessage(context1.getString(R.string.acquire_100_coins, 100));
                dialogBuilder1.setPositiveButton(context1.getString(R.string.yes_id));
                dialogBuilder1.positiveListener = new ComponentHolder(owner, dialog, 6);
                dialogBuilder1.setNegativeButton(context1.getString(R.string.no_id));
                dialogBuilder1.negativeListener = new CallbackHolder(13, owner);
                dialogBuilder1.buttonColor = color1;
                dialogBuilder1.applyButtonColor(dialogBuilder1.positiveButton, dialogBuilder1.buttonColor);
                // Only this line differs from kind 0, which takes the icon value from ColorHelper
                // using the host activity instead of the grey resource.
                dialogBuilder1.setIcon(PermissionHelper.getColor(context1, R.color.grey));
                dialogBuilder1.show();
                owner.host.rewardedAd.loadAd(context1, dialogBuilder1);
                break;
        }

    }
}
