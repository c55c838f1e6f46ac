// Stand-in for Google Mobile Ads SDK internal: an ad request parcel carrying extra parameters.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class so {
    public final Bundle s;

    public so(Bundle s) {
        this.s = s;
    }
}
