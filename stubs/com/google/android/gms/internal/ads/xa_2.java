// Stand-in for GMA AppOpenAd: static b = load, c = show, b.s = its FullScreenContentCallback.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import ads.AdRequestData;
import ads.AdService;
import ads.LoadError;
import fullscreen.FullScreenCallback;
import loading.AdLoadCallback;

public final class xa_2 {
    public static final class Content {
        public FullScreenCallback s;
    }

    public final Content b = new Content();
    public final String adUnitId;
    private boolean shown;

    private xa_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The context argument is ignored in this stub, unlike AppOpenAd.load, which needs it to load
     * the ad.
     */
    public static void b(Context context, String adUnitId, AdRequestData request, AdLoadCallback callback) {
        AdService.post(() -> {
            LoadError error = AdService.check(adUnitId);
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(new xa_2(adUnitId));
            }
        });
    }

    public void c(Activity activity) {
        AdService.show(activity, b.s, shown);
        shown = true;
    }
}
