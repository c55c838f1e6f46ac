// Stand-in for the part GMA InterstitialAd and RewardedAd share: a loaded full-screen ad that is shown once.
package ads;

import android.app.Activity;

import fullscreen.FullScreenCallback;
import loading.AdLoadCallback;

import java.util.function.Function;

public class FullScreenAd {
    public final String adUnitId;
    private FullScreenCallback callback;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Fills the request later on the main looper with the ad that create makes, or reports the error. */
    protected static void load(String adUnitId, AdLoadCallback callback, Function<String, FullScreenAd> create) {
        AdService.post(() -> {
            LoadError error = AdService.check(adUnitId);
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(create.apply(adUnitId));
            }
        });
    }

    public void setCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        AdService.show(activity, callback, shown);
        shown = true;
    }
}
