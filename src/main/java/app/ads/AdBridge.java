package app.ads;

import android.net.Uri;

import app.async.AsyncResult;

import com.google.android.gms.internal.ads.ew0;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Asks the signals engine for a custom-rendered ad's signals and yields their "nas" value; knows
 * which click and impression URLs may carry it.
 */
public final class AdBridge {
    public final Executor executor;
    public final List<String> hostPatterns;
    public final List<String> pathPatterns;
    /** Runs a named signals function and gives its JSONObject. */
    public final ew0 engine;

    public AdBridge(Executor executor, List<String> hostPatterns, List<String> pathPatterns, ew0 engine) {
        this.executor = executor;
        this.hostPatterns = hostPatterns;
        this.pathPatterns = pathPatterns;
        this.engine = engine;
    }

    /** The "nas" value of the function's signals, or null (logged) when the engine fails. */
    public AsyncResult requestSignals(String functionName) {
        AsyncResult result = new AsyncResult();
        executor.execute(() -> {
            Object nas;
            try {
                nas = NasValueExtractor.instance.a(engine.a(functionName));
            } catch (RuntimeException e) {
                nas = ErrorLogger.instance.a(e);
            }
            result.complete(nas);
        });
        return result;
    }

    public static Uri withQueryParameter(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }

    /** True when the host matches one host pattern and the path one path pattern (regexes). */
    public static boolean matchesPatterns(Uri uri, List<String> hostPatterns, List<String> pathPatterns) {
        String host = uri.getHost();
        String path = uri.getPath();
        return host != null && path != null && matchesAny(host, hostPatterns) && matchesAny(path, pathPatterns);
    }

    private static boolean matchesAny(String value, List<String> patterns) {
        for (String pattern : patterns) {
            if (value.matches(pattern)) {
                return true;
            }
        }
        return false;
    }
}
