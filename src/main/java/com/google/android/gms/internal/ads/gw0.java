package com.google.android.gms.internal.ads;

/** The offline screen's flag: true while its player panel is open (not at offset 0). */
public final class gw0 {
    public static boolean s;
}
