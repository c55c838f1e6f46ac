/*
 * Runs one posted job on a PlayListOff, picked by mode. The job either fills the activity's ad
 * container with a native ad or a banner, or refreshes playback progress. bannerChosen records
 * which ad type was last requested.
 */
package app.ads2;

import android.widget.LinearLayout;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;
import com.talvirix.hadrohzzzahiralbumoffline.R;

import app.config.AdSettings;

/**
 * Mode 0 clears bannerChosen and loads a native ad. Mode 1 sets it and loads a banner through
 * bannerManager. Any other mode is the 10 ms progress loop: it updates the progress views.
 */
public final class PlayListOffRunnable implements Runnable {
    public final int mode;
    public final PlayListOff playList;

    public PlayListOffRunnable(PlayListOff playList, int mode) {
        this.mode = mode;
        this.playList = playList;
    }

    @Override
    public final void run() {
        LinearLayout adsContainer;
        switch (mode) {
            case 0:
                playList.bannerChosen = false;
                // The container id comes from the activity, so both ad modes load into the same
                // view.
                adsContainer = playList.findViewById(playList.getAdContainerId());
                // Only an exact "top" placement picks the top native layout. Any other value uses
                // the default layout id.
                playList.nativeAds.loadNativeAd(playList, AdSettings.nativeBannerAdmob, AdSettings.adPlacement.equals("top") ? R.id.top_native_ads_online_music_offline : R.id.native_ads_online_music_offline, adsContainer, AdSettings.countdownToLoadAd);
                return;
            case 1:
                playList.bannerChosen = true;
                adsContainer = playList.findViewById(playList.getAdContainerId());
                // isCollapsible chooses between the collapsible and adaptive banner loaders. Both
                // wait AdSettings.countdownToLoadAd before loading.
                if (AdSettings.isCollapsible) {
                    playList.bannerManager.loadCollapsibleBanner(playList, playList, adsContainer, AdSettings.countdownToLoadAd);
                } else {
                    playList.bannerManager.loadAdaptiveBanner(playList, adsContainer, AdSettings.countdownToLoadAd);
                }
                return;
            default:
                // Each run calls updateProgress once, and this method does not repost itself.
                playList.updateProgress();
                return;
        }
    }
}
