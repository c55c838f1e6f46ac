// Stand-in for GMA RewardedAd.
package rewarded;

import android.app.Activity;
import android.content.Context;

import ads.AdRequestData;
import ads.AdService;
import ads.LoadError;
import fullscreen.FullScreenCallback;
import loading.AdLoadCallback;

public final class RewardedHandle {
    public final String adUnitId;
    private FullScreenCallback callback;
    private boolean shown;

    private RewardedHandle(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequestData request, AdLoadCallback callback) {
        AdService.post(() -> {
            LoadError error = AdService.check(adUnitId);
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(new RewardedHandle(adUnitId));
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
