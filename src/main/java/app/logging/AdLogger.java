/*
 * Writes ad errors and their stack traces to the error log under "Ads".
 */
package app.logging;

import android.util.Log;

public final class AdLogger {
    public static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void error(String message, Exception exception) {
        Log.e(TAG, message, exception);
    }
}
