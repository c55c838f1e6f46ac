// Stand-in for Google Mobile Ads SDK internal: a string callback (true when handled).
package com.google.android.gms.internal.ads;

public interface tr {
    boolean e(String value);
}
