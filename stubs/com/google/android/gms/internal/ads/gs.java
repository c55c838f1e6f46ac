// Stand-in for Google Mobile Ads SDK internal: the constant signal-collection event.
package com.google.android.gms.internal.ads;

public final class gs {
    public static final fs a = new fs("signals");

    private gs() {
    }
}
