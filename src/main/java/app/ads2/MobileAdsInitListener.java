package app.ads2;

import com.google.android.gms.ads.MobileAds;

import app.config.AdSettings;
import initialization.InitListener;
import initialization.InitStatus;

/**
 * Only kind 0 reacts when initialization completes, by calling MobileAds.initialize with the shared app
 * context. Every other kind ignores the callback.
 */
public final class MobileAdsInitListener implements InitListener {
    public final int kind;

    public MobileAdsInitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializationComplete(InitStatus initializationStatus) {
        switch (kind) {
            case 0:
                MobileAds.initialize(AdSettings.appContext);
                return;
            default:
                return;
        }
    }
}
