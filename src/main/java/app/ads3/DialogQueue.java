package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import ads.AdRequestData;
import ads.LoadError;
import alerts.DialogBuilder;
import app.ads2.FullScreenCallback;
import app.config.AdSettings;
import loading.AdLoadCallback;
import request.RequestBuilder;
import rewarded.RewardedHandle;
import rewards.RewardedAdHolder;

/**
 * The rewarded ad behind "acquire 100 coins": loadAd() loads one (unit AdSettings.rewardAdmob)
 * while the acquire dialog is up, showAd() shows it. The coins come when the ad is dismissed
 * (FullScreenCallback kind 1).
 */
public final class DialogQueue extends RewardedAdHolder {

    public void loadAd(Context context, DialogBuilder acquireDialog) {
        if (ad != null) {
            return;
        }
        RewardedHandle.load(context, AdSettings.rewardAdmob, new AdRequestData(new RequestBuilder(21)), new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object loaded) {
                ad = loaded;
            }

            @Override
            public void onAdFailedToLoad(LoadError error) {
                Log.d("DialogQueue", "rewarded ad failed to load: " + error);
            }
        });
    }

    /** Closes acquireDialog and shows the ad; noCoinsDialog is closed with the coins dialog. */
    public void showAd(Context context, Activity activity, DialogBuilder noCoinsDialog, DialogBuilder acquireDialog) {
        RewardedHandle rewarded = (RewardedHandle) ad;
        if (rewarded == null) {
            Log.d("DialogQueue", "the rewarded ad is not ready yet");
            return;
        }
        acquireDialog.dismiss();
        rewarded.setCallback(new FullScreenCallback(this, context, noCoinsDialog, 1));
        rewarded.show(activity);
    }
}
