/*
 * Shows or hides the bottom bar of a playlist screen as its sliding panel moves, and records
 * whether the panel counts as open. Type 0 drives the offline screen and the shared
 * OfflinePanelFlag.open. Any other type drives the online screen's isShowing, which
 * ToggleClickListener reads.
 */
package app.ads2;

import android.view.View;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;
import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;

import ui.ScreenHolder;
import panel.PanelSlideListener;

public final class SlideVisibilityListener implements PanelSlideListener {
    public final int type;
    public final ScreenHolder target;

    public SlideVisibilityListener(ScreenHolder target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Only an offset of exactly 0 counts as the resting position for showing the bottom layout.
     */
    @Override
    public final void onPanelSlide(float offset) {
        switch (type) {
            case 0:
                // For type 0, any value other than 0, including values between 0 and 1, hides the
                // layout and sets OfflinePanelFlag.open.
                if (offset == 0.0f) {
                    OfflinePanelFlag.open = false;
                    ((PlayListOff) target).mainPlayerLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    OfflinePanelFlag.open = true;
                    ((PlayListOff) target).mainPlayerLayout.setVisibility(View.GONE);
                    return;
                }
            // For the online screen, offsets strictly between 0 and 1 leave everything as it is.
            // An offset of 0.5 changes nothing, while 1.0 or any negative value hides the bar and
            // sets isShowing to true.
            default:
                if (offset == 0.0f) {
                    PlayListOnAli playListOnAli = (PlayListOnAli) target;
                    playListOnAli.isShowing = false;
                    playListOnAli.slideBottomLayout.setVisibility(View.VISIBLE);
                    return;
                }
                if (offset > 0.0f && offset < 1.0f) {
                    return;
                }
                PlayListOnAli playListOnAli = (PlayListOnAli) target;
                playListOnAli.isShowing = true;
                playListOnAli.slideBottomLayout.setVisibility(View.GONE);
                return;
        }
    }
}
