package app.ads2;

/**
 * Told when an app open ad is gone (dismissed, failed to show, or not ready), so the caller can go on.
 */
public interface ShowCompleteListener {
    void onShowComplete();
}
