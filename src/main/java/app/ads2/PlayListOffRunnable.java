package app.ads2;

import android.widget.LinearLayout;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;
import com.talvirix.hadrohzzzahiralbumoffline.R;

import config.AdSettings;

/**
 * Mode 0 hides ads and loads a native ad. Mode 1 shows ads and loads through nativeAdLoader. Any
 * other mode shows the no-internet dialog.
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
        int mode = this.mode;
        PlayListOff playList = this.playList;
        switch (mode) {
            case 0:
                playList.adsVisible = false;
                adsContainer = (LinearLayout) playList.findViewById(playList.getAdContainerId());
                // Only the exact, case-sensitive string "top" selects the top slot. A null
                // placement throws NullPointerException here.
                playList.topNativeAdLoader.loadNativeAd(playList, AdSettings.nativeAdUnitId, AdSettings.nativeAdPlacement.equals("top") ? R.id.top_native_ads_online_music_offline : R.id.native_ads_online_music_offline, adsContainer, AdSettings.adSize);
                return;
            case 1:
                playList.adsVisible = true;
                adsContainer = (LinearLayout) playList.findViewById(playList.getAdContainerId());
                // The listener variant passes the activity itself as the listener.
                if (AdSettings.useBannerLoader) {
                    playList.nativeAdLoader.loadWithListener(playList, playList, adsContainer, AdSettings.adSize);
                } else {
                    playList.nativeAdLoader.load(playList, adsContainer, AdSettings.adSize);
                }
                return;
            default:
                playList.showNoInternetDialog();
                return;
        }
    }
}
