/*
 * Reacts to full-screen ad events for two uses, picked by kind. Kind 0 serves the app-open ad:
 * owner is an AppOpenAdManager, callback a ShowCompleteListener and activity an Activity. Any
 * other kind serves a rewarded ad: owner is a RewardedAdHolder, callback a Context and activity a
 * DialogBuilder. Because the fields are typed Object and cast per kind, a mismatched pairing fails
 * only when the event fires.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.talvirix.hadrohzzzahiralbumoffline.R;

import compat.PermissionHelper;
import alerts.DialogBuilder;
import errors.ShowError;
import rewards.CoinDialogListener;
import rewards.RewardedAdHolder;
import settings.UserSettings;

public final class FullScreenCallback extends fullscreen.FullScreenCallback {
    public final int kind;
    public final Object owner;
    public final Object callback;
    public final Object activity;

    public FullScreenCallback(Object owner, Object callback, Object activity, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                {
                    AppOpenAdManager appOpenAdManager = (AppOpenAdManager) owner;
                    // Clearing ad and isShowing before the reload matters. Otherwise loadAd would
                    // still see an available ad and return, and later showAd calls would be
                    // blocked.
                    appOpenAdManager.ad = null;
                    appOpenAdManager.isShowing = false;
                    Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                    ((ShowCompleteListener) callback).onShowComplete();
                    // The listener runs before the next load starts, so the caller moves on
                    // without waiting for the reload.
                    appOpenAdManager.loadAd((Activity) activity);
                    return;
                }
            default:
                {
                    Context context = (Context) callback;
                    PermissionHelper.getColor(context, R.color.main_green_color);
                    ((RewardedAdHolder) owner).ad = null;
                    Log.d("MainActivity", "onAdDismissedFullScreenContent");
                    int coins = UserSettings.coins;
                    // The amount 100 is formatted into the you_acquire_coins message.
                    Integer num = 100;
                    DialogBuilder dialogBuilder;
                    CoinDialogListener coinDialogListener;
                    // Both branches build the same dialog and differ only in the
                    // CoinDialogListener mode. For example, 300 coins gives mode 0 and 120 coins
                    // gives mode 1.
                    if (coins >= 250) {
                        dialogBuilder = new DialogBuilder(context, 2);
                        dialogBuilder.setMessage(context.getString(R.string.you_acquire_coins, num));
                        dialogBuilder.setPositiveButton(context.getString(R.string.ok));
                        // The activity field holds a DialogBuilder here, and it is handed to the
                        // listener along with the new dialog.
                        coinDialogListener = new CoinDialogListener(dialogBuilder, (DialogBuilder) activity, context, 0);
                    } else {
                        dialogBuilder = new DialogBuilder(context, 2);
                        dialogBuilder.setMessage(context.getString(R.string.you_acquire_coins, num));
                        dialogBuilder.setPositiveButton(context.getString(R.string.ok));
                        coinDialogListener = new CoinDialogListener(dialogBuilder, (DialogBuilder) activity, context, 1);
                    }
                    // The listener must be assigned before show, so the OK button is wired when
                    // the dialog appears.
                    dialogBuilder.positiveListener = coinDialogListener;
                    dialogBuilder.show();
                    return;
                }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(ShowError showError) {
        switch (this.kind) {
            case 0:
                {
                    AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.owner;
                    appOpenAdManager.ad = null;
                    // On a failed show the manager is reset exactly as on dismissal, so the
                    // app-open cycle keeps going.
                    appOpenAdManager.isShowing = false;
                    Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + showError.message);
                    ((ShowCompleteListener) this.callback).onShowComplete();
                    appOpenAdManager.loadAd((Activity) this.activity);
                    return;
                }
            default:
                Log.d("MainActivity", "onAdFailedToShowFullScreenContent");
                ((RewardedAdHolder) this.owner).ad = null;
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0:
                Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                return;
            default:
                Log.d("MainActivity", "onAdShowedFullScreenContent");
                return;
        }
    }
}
