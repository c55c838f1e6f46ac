// Stand-in for GMA AdLoadCallback (interstitial and app-open load results).
package loading;

import ads.LoadError;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {}

    public void onAdFailedToLoad(LoadError error) {}
}
