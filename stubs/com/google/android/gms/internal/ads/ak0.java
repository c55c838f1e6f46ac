// Stand-in for Google Mobile Ads SDK internal: a task-chain builder (parameters, timeout, build).
package com.google.android.gms.internal.ads;

import app.async.AsyncResult;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ak0 {
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "ak0-timeout");
        thread.setDaemon(true);
        return thread;
    });

    public final AsyncResult input;
    public final hr0 type;
    public Object params;
    public long timeoutMillis = -1;

    public ak0(AsyncResult input, hr0 type) {
        this.input = input;
        this.type = type;
    }

    public ak0 s(Object params) {
        this.params = params;
        return this;
    }

    public ak0 y(int timeout, TimeUnit unit) {
        timeoutMillis = unit.toMillis(timeout);
        return this;
    }

    /** A result with the input's outcome, failed with TimeoutException if that takes too long. */
    public AsyncResult g() {
        AsyncResult result = new AsyncResult();
        input.whenComplete((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
            } else {
                result.complete(value);
            }
        });
        if (timeoutMillis >= 0) {
            TIMER.schedule(() -> result.completeExceptionally(new TimeoutException(type + " timed out")),
                    timeoutMillis, TimeUnit.MILLISECONDS);
        }
        return result;
    }
}
