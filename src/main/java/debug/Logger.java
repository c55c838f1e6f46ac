package debug;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    /** Logs message under tag; error, when given, is logged with it. */
    public static void log(String tag, Throwable error, String message) {
        Log.d(tag, message, error);
    }
}
