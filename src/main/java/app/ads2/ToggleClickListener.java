/*
 * Handles taps on the online player's repeat, shuffle and panel buttons, with the action picked by
 * type. Types 0 and 1 flip a button between two states kept in its view tag, swap its icon and
 * store "1" or "0" in Settings. Type 2 opens or closes the sliding panel.
 */
package app.ads2;

import android.view.View;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;
import com.talvirix.hadrohzzzahiralbumoffline.R;

import panel.SlidePanelState;
import player.Settings;
import res.DrawableLoader;

public final class ToggleClickListener implements View.OnClickListener {

    public final int type;
    public final PlayListOnAli activity;

    public ToggleClickListener(PlayListOnAli activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Starts as "1" and becomes "0" only on the branch that shows an off icon.
        String flag = "1";
        switch (type) {
            case 0:
                // The tag "white" marks the off state. A tap on a "white" button sets it to
                // "black", shows the on icon and stores "1". A tap on any other tag shows the off
                // icon and stores "0". The tag must be set beforehand, since getTag() is read
                // without a null check.
                if (activity.repeatButton.getTag().toString().equalsIgnoreCase("white")) {
                    activity.repeatButton.setTag("black");
                    activity.repeatButton.setBackground(DrawableLoader.getDrawable(activity.getResources(), R.drawable.ic_repeat_24, null));
                } else {
                    activity.repeatButton.setTag("white");
                    activity.repeatButton.setBackground(DrawableLoader.getDrawable(activity.getResources(), R.drawable.ic_repeat_off, null));
                    flag = "0";
                }
                Settings.repeat = flag;
                return;
            case 1:
                // Shuffle follows the same tag scheme as repeat.
                if (activity.shuffleButton.getTag().toString().equalsIgnoreCase("white")) {
                    activity.shuffleButton.setTag("black");
                    activity.shuffleButton.setBackground(DrawableLoader.getDrawable(activity.getResources(), R.drawable.ic_ali_shuffle, null));
                } else {
                    activity.shuffleButton.setTag("white");
                    activity.shuffleButton.setBackground(DrawableLoader.getDrawable(activity.getResources(), R.drawable.ic_shuffle_off, null));
                    flag = "0";
                }
                Settings.shuffle = flag;
                return;
            case 2:
                // isShowing is kept by SlideVisibilityListener, so the tap collapses a panel that
                // is showing and expands one that is not.
                activity.slidingLayout.setPanelState(activity.isShowing ? SlidePanelState.COLLAPSED : SlidePanelState.EXPANDED);
                return;
            default:
                activity.getClass();
                throw null;
        }
    }
}
