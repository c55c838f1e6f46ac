package androidx.emoji2.text;

import android.app.Activity;
import android.widget.LinearLayout;

import app.ads3.BannerAdManager;
import app.ads3.NativeAdLoadTimer;

/**
 * The screens' native-ad manager. loadNativeAd waits delay ms, then loads a native ad into the
 * template view templateViewId; when that load fails, t loads a collapsible banner into container
 * instead. u holds the template showing the ad, so the screen can destroy the ad.
 */
public final class v_2 {
    public final int kind;
    public final Object t = new BannerAdManager();
    public Object u;

    public v_2(int kind) {
        this.kind = kind;
    }

    public void loadNativeAd(Activity activity, String adUnitId, int templateViewId, LinearLayout container, long delay) {
        new NativeAdLoadTimer(this, delay, activity, adUnitId, templateViewId, container, delay).start();
    }
}
