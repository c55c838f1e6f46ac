// Stand-in for Google Mobile Ads SDK internal: an AsyncFunction (Guava).
package com.google.android.gms.internal.ads;

import app.async.AsyncResult;

public interface m01 {
    AsyncResult f(Object input) throws Exception;
}
