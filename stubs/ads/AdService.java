// Stand-in for the Google Mobile Ads SDK's ad serving (plain and local: no network).
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import errors.ShowError;
import fullscreen.FullScreenCallback;

/**
 * What the stand-in ad server answers: a request for a non-empty unit id is filled, one for an
 * empty unit id fails. Results arrive later on the main looper, as the SDK's callbacks do.
 */
public final class AdService {

    private AdService() {}

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** null when the request can be filled, else the error the SDK reports. */
    public static LoadError check(String adUnitId) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return new LoadError(1, "Invalid request: missing ad unit id.");
        }
        return null;
    }

    /** A shown full-screen ad reports shown, impression and dismissed; a second show fails. */
    public static void show(Activity activity, FullScreenCallback callback, boolean alreadyShown) {
        post(() -> {
            if (callback == null) {
                return;
            }
            if (alreadyShown || activity == null) {
                callback.onAdFailedToShowFullScreenContent(new ShowError(alreadyShown
                        ? "The ad has already been shown." : "The activity is null."));
                return;
            }
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
