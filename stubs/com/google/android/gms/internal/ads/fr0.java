// Stand-in for Google Mobile Ads SDK internal: the task-graph runner.
package com.google.android.gms.internal.ads;

import app.async.AsyncResult;

public class fr0 {
    /** Starts a task of the given type over the input result. */
    public ak0 b(AsyncResult input, hr0 type) {
        return new ak0(input, type);
    }
}
