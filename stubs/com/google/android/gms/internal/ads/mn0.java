// Stand-in for Google Mobile Ads SDK internal: an ad-request configuration object.
package com.google.android.gms.internal.ads;

public final class mn0 {
    public final String requestId;

    public mn0(String requestId) {
        this.requestId = requestId;
    }
}
