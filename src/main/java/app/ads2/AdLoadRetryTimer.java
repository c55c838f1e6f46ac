package app.ads2;

import android.content.Context;
import android.os.CountDownTimer;

import com.google.android.gms.internal.ads.xa_2;

import ads.AdRequestData;
import app.config.AdSettings;
import request.RequestBuilder;

/**
 * Runs for 2000 ms with a tick every 1000 ms. Ticks do nothing, so the effect is a two-second
 * delay before the load request.
 */
public final class AdLoadRetryTimer extends CountDownTimer {
    public final AppOpenAdManager adManager;
    public final Context context;

    public AdLoadRetryTimer(AppOpenAdManager adManager, Context context) {
        super(2000L, 1000L);
        this.adManager = adManager;
        this.context = context;
    }

    @Override
    public final void onFinish() {
        // The flag is read when the timer finishes. If it is false, no request is sent and
        // adManager.isLoading is cleared, so a later loadAd can try again.
        if (AdSettings.useAds) {
            xa_2.b(context, AdSettings.openAdmob, new AdRequestData(new RequestBuilder(21)), new OpenAdLoadCallback(0, this));
        } else {
            adManager.isLoading = false;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
