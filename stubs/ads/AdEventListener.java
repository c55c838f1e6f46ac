// Stand-in for GMA AdListener (banner and native load events).
package ads;

public abstract class AdEventListener {
    public void onAdFailedToLoad(LoadError error) {}

    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdImpression() {}

    public void onAdOpened() {}

    public void onAdLoaded() {}
}
