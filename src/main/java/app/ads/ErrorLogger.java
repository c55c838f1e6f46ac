/*
 * Shared handler that logs an exception and replaces it with null.
 */
package app.ads;

import com.google.android.gms.internal.ads.ew0;

import app.logging.AdLogger;

public final class ErrorLogger implements ew0 {
    public static final ErrorLogger instance = new ErrorLogger();

    public final Object a(Object exception) {
        // The input must be an Exception or the cast throws; the log message is empty.
        AdLogger.error("", (Exception) exception);
        return null;
    }
}
