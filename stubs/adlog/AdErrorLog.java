// Stand-in for the GMA SDK error logger.
package adlog;

import android.util.Log;

public final class AdErrorLog {
    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
