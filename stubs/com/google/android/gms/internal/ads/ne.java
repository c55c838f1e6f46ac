// Stand-in for the UMP consent-info updater that holds the executor of the request task.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ne {
    /** The executor (an Executor) running request tasks; here on the main looper. */
    public final Object d = (Executor) task -> new Handler(Looper.getMainLooper()).post(task);
}
