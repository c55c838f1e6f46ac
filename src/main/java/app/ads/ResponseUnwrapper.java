/*
 * Shared handler that unwraps a holder into the asynchronous result it supplies.
 */
package app.ads;

import app.async.AsyncResult;

import com.google.android.gms.internal.ads.m01;
import com.google.android.gms.internal.ads.sw;

public final class ResponseUnwrapper implements m01 {
    public static final ResponseUnwrapper instance = new ResponseUnwrapper();

    public final AsyncResult f(Object holder) {
        // holder must be an sw; the result comes from calling b on its field c each time.
        return (AsyncResult) ((sw) holder).c.b();
    }
}
