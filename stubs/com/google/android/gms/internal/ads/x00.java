// Stand-in for Google Mobile Ads SDK internal: a provider of the signal source.
package com.google.android.gms.internal.ads;

import app.common.SignalSource;

public final class x00 implements hf1 {
    private final SignalSource source;

    public x00(SignalSource source) {
        this.source = source;
    }

    @Override
    public SignalSource b() {
        return source;
    }
}
