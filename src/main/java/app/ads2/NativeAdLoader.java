/*
 * Loads an ad into the activity's ad container, found through getAdContainerId, and picks the kind
 * by the type fixed at construction. Every load passes AdSettings.countdownToLoadAd through.
 */
package app.ads2;

import android.widget.LinearLayout;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;
import com.talvirix.hadrohzzzahiralbumoffline.R;

import app.config.AdSettings;

/**
 * Type 0 loads a native ad and clears bannerChosen. Any other type sets bannerChosen and loads a banner.
 */
public final class NativeAdLoader implements Runnable {
    public final int type;
    public final PlayListOnAli activity;

    public NativeAdLoader(PlayListOnAli activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                activity.bannerChosen = false;
                LinearLayout linearLayout = activity.findViewById(activity.getAdContainerId());
                // If AdSettings.adPlacement is exactly "top", the top native layout id is used.
                // Any other value picks the default one.
                activity.nativeAds.loadNativeAd(activity, AdSettings.nativeBannerAdmob, AdSettings.adPlacement.equals("top") ? R.id.top_native_ads_online_music_online : R.id.native_ads_online_music_online, linearLayout, AdSettings.countdownToLoadAd);
                return;
            default:
                activity.bannerChosen = true;
                LinearLayout linearLayout2 = activity.findViewById(activity.getAdContainerId());
                // AdSettings.isCollapsible chooses between a collapsible and an adaptive banner.
                if (AdSettings.isCollapsible) {
                    activity.bannerAds.loadCollapsibleBanner(activity, activity, linearLayout2, AdSettings.countdownToLoadAd);
                    return;
                } else {
                    activity.bannerAds.loadAdaptiveBanner(activity, linearLayout2, AdSettings.countdownToLoadAd);
                    return;
                }
        }
    }
}
