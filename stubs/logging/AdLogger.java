// Stand-in for the GMA SDK client logger.
package logging;

import android.util.Log;

public final class AdLogger {
    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
