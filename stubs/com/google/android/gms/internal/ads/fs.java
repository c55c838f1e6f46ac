// Stand-in for Google Mobile Ads SDK internal: the signal-collection event type.
package com.google.android.gms.internal.ads;

public final class fs {
    public final String name;

    public fs(String name) {
        this.name = name;
    }
}
