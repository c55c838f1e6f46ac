// Stand-in for the GMA native ad (NativeAd implementation); field a is its delegate, a.w() destroys it.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class cn_2 {
    public static final class Delegate {
        public boolean destroyed;

        public void w() throws RemoteException {
            destroyed = true;
        }
    }

    public final Delegate a = new Delegate();
    public final String adUnitId;
    public final kg options;

    public cn_2(String adUnitId, kg options) {
        this.adUnitId = adUnitId;
        this.options = options;
    }

    public String getHeadline() {
        return "Ad " + adUnitId;
    }

    public String getBody() {
        return "Sponsored";
    }

    public String getCallToAction() {
        return "Open";
    }
}
