/*
 * Keeps at most one app-open ad together with the time it was loaded. loadAd marks a load as in
 * progress and starts an AdLoadRetryTimer. The timer's OpenAdLoadCallback later fills ad and
 * loadTime, or only clears isLoading on failure. showAd hands the ad to a kind-0
 * FullScreenCallback, which clears ad and isShowing on dismissal or failure and calls loadAd
 * again. All of this state lives in public fields that those collaborators write directly.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.talvirix.hadrohzzzahiralbumoffline.MyApplication;
import com.google.android.gms.internal.ads.xa_2;

import java.util.Date;

public final class AppOpenAdManager {
    public final MyApplication application;
    public xa_2 ad = null;
    public boolean isLoading = false;
    public boolean isShowing = false;
    public long loadTime = 0;

    public AppOpenAdManager(MyApplication application) {
        this.application = application;
    }

    // An ad is usable for four hours after it was loaded
    public final boolean isAdAvailable() {
        // The comparison is strict, so an ad exactly 14400000 ms old already counts as expired.
        // loadTime is only meaningful while ad is non-null.
        return this.ad != null && new Date().getTime() - this.loadTime < 14400000;
    }

    public final void loadAd(Context context) {
        // An in-flight load or a still-fresh ad both make this a no-op, so repeated calls never
        // start a second request.
        if (this.isLoading || isAdAvailable()) {
            return;
        }
        // isLoading is set before the timer starts. The flag clears only when
        // AdLoadRetryTimer.onFinish finds ads disabled or OpenAdLoadCallback reports a load or
        // failure.
        this.isLoading = true;
        AdConfig.isNetworkAvailable(this.application.getApplicationContext());
        // The request goes out only after the timer's two-second countdown ends.
        new AdLoadRetryTimer(this, context).start();
    }

    public final void showAd(Activity activity, ShowCompleteListener showCompleteListener) {
        // While an ad is on screen, a second call only logs, and the listener is not notified.
        if (this.isShowing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (!isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // With no usable ad, the caller is released at once and a load starts for a later
            // showAd.
            showCompleteListener.onShowComplete();
            loadAd(activity);
        } else {
            Log.d("AppOpenAdManager", "Will show ad.");
            // The dismissal and failure callback is attached before c is called, so both outcomes
            // reset this manager.
            this.ad.b.s = new FullScreenCallback(this, showCompleteListener, activity, 0);
            // isShowing is set before the ad is displayed, so a re-entrant showAd call is ignored.
            this.isShowing = true;
            this.ad.c(activity);
        }
    }
}
