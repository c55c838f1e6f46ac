// Stand-in for GMA RewardedAd.
package rewarded;

import android.content.Context;

import ads.AdRequestData;
import ads.FullScreenAd;
import loading.AdLoadCallback;

public final class RewardedHandle extends FullScreenAd {

    private RewardedHandle(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Context and request are ignored here, unlike GMA, which loads the ad with them.
     */
    public static void load(Context context, String adUnitId, AdRequestData request, AdLoadCallback callback) {
        FullScreenAd.load(adUnitId, callback, RewardedHandle::new);
    }
}
