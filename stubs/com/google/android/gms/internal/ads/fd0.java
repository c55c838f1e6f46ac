// Stand-in for Google Mobile Ads SDK internal: a provider of the request configuration (mn0).
package com.google.android.gms.internal.ads;

public final class fd0 implements hf1 {
    private final mn0 value;

    public fd0(mn0 value) {
        this.value = value;
    }

    @Override
    public mn0 b() {
        return value;
    }
}
