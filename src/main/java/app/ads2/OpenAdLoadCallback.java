/*
 * Receives the outcome of an ad load. For kind 0 the payload is an AdLoadRetryTimer, whose
 * AppOpenAdManager is updated. For any other kind the payload is an OpenAdSplash: the ad goes into
 * the static OpenAdSplash.appOpenAd and the time into that instance.
 */
package app.ads2;

import android.util.Log;

import com.talvirix.hadrohzzzahiralbumoffline.ads.admob.OpenAdSplash;
import com.google.android.gms.internal.ads.xa_2;

import ads.LoadError;
import loading.AdLoadCallback;

import java.util.Date;

public final class OpenAdLoadCallback extends AdLoadCallback {
    public final int kind;
    public final Object payload;

    public OpenAdLoadCallback(int kind, Object payload) {
        super();
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadError) {
        switch (this.kind) {
            case 0:
                ((AdLoadRetryTimer) payload).adManager.isLoading = false;
                Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadError.message);
                return;
            default:
                // Other kinds ignore load failures.
                return;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (kind) {
            case 0:
                // The loaded object must be an xa_2. Any other type throws ClassCastException
                // here.
                handleLoadedAd((xa_2) obj);
                return;
            default:
                handleLoadedAd((xa_2) obj);
                return;
        }
    }

    public final void handleLoadedAd(xa_2 loadedAd) {
        switch (kind) {
            case 0:
                {
                    AppOpenAdManager appOpenAdManager = ((AdLoadRetryTimer) payload).adManager;
                    appOpenAdManager.ad = loadedAd;
                    appOpenAdManager.isLoading = false;
                    // This timestamp is what isAdAvailable measures its four-hour window against.
                    appOpenAdManager.loadTime = new Date().getTime();
                    Log.d("AppOpenAdManager", "onAdLoaded.");
                    return;
                }
            default:
                OpenAdSplash.appOpenAd = loadedAd;
                ((OpenAdSplash) payload).loadTime = new Date().getTime();
                return;
        }
    }
}
