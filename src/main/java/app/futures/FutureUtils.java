/*
 * Helpers over AsyncResult: transform chains a function onto a pending result, and immediate
 * builds one already completed.
 */
package app.futures;

import app.async.AsyncResult;

import com.google.android.gms.internal.ads.ew0;

import java.util.concurrent.Executor;

public final class FutureUtils {
    private FutureUtils() {
    }

    /** Applies the function to the input's value on the executor; a failure passes through. */
    public static AsyncResult transform(AsyncResult input, ew0 function, Executor executor) {
        AsyncResult output = new AsyncResult();
        // Runs on executor once input settles, with either a value or an error.
        input.whenCompleteAsync((value, error) -> {
            if (error != null) {
                output.completeExceptionally(error);
                return;
            }
            // A RuntimeException from the function fails output, so callers see it instead of
            // output staying incomplete.
            try {
                output.complete(function.a(value));
            } catch (RuntimeException e) {
                output.completeExceptionally(e);
            }
        }, executor);
        return output;
    }

    public static AsyncResult immediate(Object value) {
        AsyncResult result = new AsyncResult();
        result.complete(value);
        return result;
    }
}
