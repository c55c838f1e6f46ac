// Stand-in for Google Mobile Ads SDK internal: a flag with its default value.
package com.google.android.gms.internal.ads;

public final class he {
    public final String name;
    public final Object defaultValue;

    public he(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
