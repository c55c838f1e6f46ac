// Stand-in for GMA MobileAds: initialize(context, listener) and initialize(context).
package com.google.android.gms.ads;

import android.content.Context;

import java.util.Collections;

import ads.AdService;
import initialization.AdapterState;
import initialization.InitListener;
import initialization.InitStatus;

public final class MobileAds {
    public static boolean initialized;

    private MobileAds() {}

    public static void initialize(Context context, InitListener listener) {
        InitStatus status = new InitStatus(Collections.singletonMap(
                "com.google.android.gms.ads.MobileAds", new AdapterState("Ready", 0)));
        AdService.post(() -> listener.onInitializationComplete(status));
    }

    /**
     * In this stub initialize(Context) only sets the initialized flag, while the Mobile Ads SDK
     * starts its initialization here too, just without a completion callback.
     */
    public static void initialize(Context context) {
        initialized = true;
    }
}
