package app.ads2;

import androidx.activity.OnBackPressedCallback;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;
import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;

import app.ads3.InterstitialAdManager;
import app.config.AdSettings;
import panel.SlidePanelState;
import ui.ScreenHolder;

/**
 * Back on the playlist screens (kind 1 PlayListOff, kind 2 PlayListOnAli): an open player panel
 * is collapsed; otherwise a ready interstitial is shown when the settings ask for one on back, and
 * the screen finishes.
 */
public final class PlayListBackCallback extends OnBackPressedCallback {
    public final ScreenHolder screen;
    public final int kind;

    public PlayListBackCallback(ScreenHolder screen, boolean enabled, int kind) {
        super(enabled);
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (kind == 1 && OfflinePanelFlag.open) {
            ((PlayListOff) screen).slidingPanel.setPanelState(SlidePanelState.COLLAPSED);
            return;
        }
        if (kind == 2 && ((PlayListOnAli) screen).isShowing) {
            ((PlayListOnAli) screen).slidingLayout.setPanelState(SlidePanelState.COLLAPSED);
            return;
        }
        if (AdSettings.useAds && AdSettings.useInters && AdSettings.intersInBackPress && InterstitialAdManager.interstitialAd != null) {
            InterstitialAdManager.showInterstitial(screen);
        }
        screen.finish();
    }
}
