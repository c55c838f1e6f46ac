package app.ads3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import app.ads2.AdConfig;
import app.config.AdSettings;

import interstitial.InterstitialHandle;

/**
 * Nearly all state is static and shared by every caller. Only adShowing belongs to an instance.
 */
public final class InterstitialAdManager {

    public boolean adShowing = false;
    public static boolean loading;
    public static boolean autoShow = true;
    @SuppressLint("StaticFieldLeak")
    public static CountDownTimer timer;
    public static InterstitialHandle interstitialAd;
    public static int playCount;

    public static void loadInterstitial(Context context, String adUnitId, boolean retryOnFail, boolean showAfterLoad, long delay, long timeoutMs) {

        if (!AdConfig.adsLoaded)
            AdConfig.loadAdsId(context);

        timer = new InterstitialCountdown(delay, context, adUnitId, retryOnFail, showAfterLoad, delay, timeoutMs).start();
    }

    public static void showInterstitial(Activity activity) {
        // If nothing is loaded yet, this only logs; it does not start a load.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        } else {
            Log.i("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * The playlist rule both screens use when a song starts: in counter mode each call increments
     * playCount, and when nothing is loading a call that reaches the threshold starts a load and
     * returns without showing; a call made while an ad is loading or loaded shows it.
     */
    public static void showIfReady(Context context, Activity activity) {
        if (!(AdSettings.useAds && AdSettings.useInters && AdSettings.intersInPlaylist)) return;

        if (AdSettings.useInterval) {
            int count = ++playCount;
            if (!loading) {
                if (count >= AdSettings.intervalCount && autoShow) {
                    loadInterstitial(context, AdSettings.interAdmob, false, false, 0L, 0L);
                }
                return;
            }
        } else if (!loading) {
            return;
        }
        showInterstitial(activity);
    }

    public void scheduleLoad(Context context, String adUnitId, long retryDelay, boolean showAfterLoad, long delay, long timeoutMs) {

        if (!AdConfig.adsLoaded)
            AdConfig.loadAdsId(context);

        // The countdown runs for timeoutMs. retryDelay is kept for retries after a failure.
        timer = new InterstitialRetryTimer(this, timeoutMs, context, adUnitId, retryDelay, showAfterLoad, delay, timeoutMs).start();
    }
}
