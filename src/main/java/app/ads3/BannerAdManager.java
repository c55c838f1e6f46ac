/*
 * Starts delayed banner loads into a LinearLayout in three forms: a static banner with a given
 * unit, an adaptive banner and a collapsible banner. Each loads the ad IDs through AdConfig if
 * they are not loaded yet, then starts a CountDownTimer whose onFinish builds the banner.
 */
package app.ads3;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import app.ads2.AdConfig;

import ads.BannerView;

public final class BannerAdManager {

    public static void loadBanner(Activity activity, LinearLayout container, String adUnitId, long adDelay) {

        if (!AdConfig.adsLoaded) {
            AdConfig.loadAdsId(activity.getApplicationContext());
        }

        new BannerLoadTimer(adDelay, activity, adUnitId, container).start();
    }

    public void loadAdaptiveBanner(Activity activity, LinearLayout container, long adDelay) {

        if (!AdConfig.adsLoaded) {
            AdConfig.loadAdsId(activity.getApplicationContext());
        }

        new AdaptiveBannerTimer(this, adDelay, activity, container).start();
    }

    /**
     * Only AdaptiveBannerTimer sets this; it stays null until that countdown finishes.
     */
    public BannerView bannerView;

    public void loadCollapsibleBanner(Context context, Activity activity, LinearLayout container, long adDelay) {

        if (!AdConfig.adsLoaded) {
            AdConfig.loadAdsId(activity.getApplicationContext());
        }

        new CollapsibleBannerTimer(this, adDelay, context, activity, container).start();

    }
}
