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

    public NativeAdLoader(PlayListOnAli playListOnAli, int i) {
        this.type = i;
        this.activity = playListOnAli;
    }

    @Override
    public final void run() {
        int i = this.type;
        PlayListOnAli playListOnAli = this.activity;
        switch (i) {
            case 0:
                playListOnAli.bannerChosen = false;
                LinearLayout linearLayout = (LinearLayout) playListOnAli.findViewById(playListOnAli.getAdContainerId());
                // Only a position of exactly "top" (case-sensitive) picks the top container id.
                // Every other value picks the default one.
                playListOnAli.nativeAdHolder.loadNativeAd(playListOnAli, AdSettings.nativeBannerAdmob, AdSettings.adPlacement.equals("top") ? R.id.top_native_ads_online_music_online : R.id.native_ads_online_music_online, linearLayout, AdSettings.countdownToLoadAd);
                return;
            default:
                playListOnAli.bannerChosen = true;
                LinearLayout linearLayout2 = (LinearLayout) playListOnAli.findViewById(playListOnAli.getAdContainerId());
                // The alternate call also passes the activity a second time, as a context.
                if (AdSettings.isCollapsible) {
                    playListOnAli.bannerAds.loadCollapsibleBanner(playListOnAli, playListOnAli, linearLayout2, AdSettings.countdownToLoadAd);
                    return;
                } else {
                    playListOnAli.bannerAds.loadAdaptiveBanner(playListOnAli, linearLayout2, AdSettings.countdownToLoadAd);
                    return;
                }
        }
    }
}
