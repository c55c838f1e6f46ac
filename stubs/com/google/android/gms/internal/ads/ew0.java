// Stand-in for Google Mobile Ads SDK internal: a Function (Guava).
package com.google.android.gms.internal.ads;

public interface ew0 {
    Object a(Object input);
}
