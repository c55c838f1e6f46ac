// Stand-in for Google Mobile Ads SDK internal: the flag table.
package com.google.android.gms.internal.ads;

public final class le {
    /** Signal-generation timeout in seconds. */
    public static final he F4 = new he("gads:signals:timeout_seconds", 10);

    private le() {
    }
}
