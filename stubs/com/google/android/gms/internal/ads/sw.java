// Stand-in for Google Mobile Ads SDK internal: a holder of a provider of a pending result.
package com.google.android.gms.internal.ads;

public final class sw {
    public final hf1 c;

    public sw(hf1 c) {
        this.c = c;
    }
}
