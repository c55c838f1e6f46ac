package app.ads3;

import android.app.Activity;
import android.widget.LinearLayout;

import com.talvirix.hadrohzzzahiralbumoffline.ads.admob.TemplateNativeSmallNative;

/**
 * The screens' native-ad manager. loadNativeAd waits delay ms, then loads a native ad into the
 * template view templateViewId; when that load fails, bannerManager loads a collapsible banner
 * into container instead. template holds the template showing the ad, so the screen can destroy
 * the ad.
 */
public final class NativeAdManager {
    public final int kind;
    public final BannerAdManager bannerManager = new BannerAdManager();
    public TemplateNativeSmallNative template;

    public NativeAdManager(int kind) {
        this.kind = kind;
    }

    public void loadNativeAd(Activity activity, String adUnitId, int templateViewId, LinearLayout container, long delay) {
        new NativeAdLoadTimer(this, delay, activity, adUnitId, templateViewId, container, delay).start();
    }
}
