// Stand-in for GMA FullScreenContentCallback.
package fullscreen;

import errors.ShowError;

public abstract class FullScreenCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdShowedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(ShowError error) {}

    public void onAdImpression() {}

    public void onAdClicked() {}
}
