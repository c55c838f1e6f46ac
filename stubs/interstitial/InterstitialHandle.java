// Stand-in for GMA InterstitialAd.
package interstitial;

import android.content.Context;

import ads.AdRequestData;
import ads.FullScreenAd;
import loading.AdLoadCallback;

public final class InterstitialHandle extends FullScreenAd {

    private InterstitialHandle(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Ignores context and request, which GMA checks and uses.
     */
    public static void load(Context context, String adUnitId, AdRequestData request, AdLoadCallback callback) {
        FullScreenAd.load(adUnitId, callback, InterstitialHandle::new);
    }
}
