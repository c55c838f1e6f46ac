package app.ads2;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;
import com.talvirix.hadrohzzzahiralbumoffline.R;

import panel.SlidePanelState;
import player.Settings;
import res.DrawableLoader;
import res.ResourceCache;

/**
 * Type 0 toggles repeat, type 1 toggles shuffle, and type 2 opens or closes the sliding panel.
 */
public final class ToggleClickListener implements View.OnClickListener {

    public final int type;
    public final PlayListOnAli activity;

    public ToggleClickListener(PlayListOnAli playListOnAli, int i) {
        this.type = i;
        this.activity = playListOnAli;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        // Defaults to "1" (on) and is replaced with "0" only in the branch that switches the
        // feature off.
        String str2 = "1";
        PlayListOnAli playListOnAli = this.activity;
        switch (i) {
            case 0:
                // The button's tag holds its state and must be set before the first click. A tag
                // of "white" (any case) turns repeat on and stores "1". Any other tag turns it
                // off, sets "white" and stores "0".
                if (playListOnAli.repeatButton.getTag().toString().equalsIgnoreCase("white")) {
                    playListOnAli.repeatButton.setTag("black");
                    View view2 = playListOnAli.repeatButton;
                    Resources resources = playListOnAli.getResources();
                    ThreadLocal threadLocal = ResourceCache.tempTypedValue;
                    view2.setBackground(DrawableLoader.getDrawable(resources, R.drawable.ic_repeat_24, null));
                } else {
                    playListOnAli.repeatButton.setTag("white");
                    View view3 = playListOnAli.repeatButton;
                    Resources resources2 = playListOnAli.getResources();
                    ThreadLocal threadLocal2 = ResourceCache.tempTypedValue;
                    view3.setBackground(DrawableLoader.getDrawable(resources2, R.drawable.ic_repeat_off, null));
                    str2 = "0";
                }
                Settings.repeat = str2;
                return;
            case 1:
                // Shuffle uses the same tag scheme and writes "1" or "0" to Settings.shuffle.
                if (playListOnAli.shuffleButton.getTag().toString().equalsIgnoreCase("white")) {
                    playListOnAli.shuffleButton.setTag("black");
                    View view4 = playListOnAli.shuffleButton;
                    Resources resources3 = playListOnAli.getResources();
                    ThreadLocal threadLocal3 = ResourceCache.tempTypedValue;
                    view4.setBackground(DrawableLoader.getDrawable(resources3, R.drawable.ic_ali_shuffle, null));
                } else {
                    playListOnAli.shuffleButton.setTag("white");
                    View view5 = playListOnAli.shuffleButton;
                    Resources resources4 = playListOnAli.getResources();
                    ThreadLocal threadLocal4 = ResourceCache.tempTypedValue;
                    view5.setBackground(DrawableLoader.getDrawable(resources4, R.drawable.ic_shuffle_off, null));
                    str2 = "0";
                }
                Settings.shuffle = str2;
                return;
            case 2:
                boolean z = playListOnAli.isShowing;
                // isShowing is kept up to date by SlideVisibilityListener. When it is true the
                // click collapses the panel; otherwise it expands it.
                playListOnAli.slidingLayout.setPanelState(z ? SlidePanelState.COLLAPSED : SlidePanelState.EXPANDED);
                return;
            default:
                RecyclerView recyclerView = PlayListOnAli.musicRecyclerView;
                playListOnAli.getClass();
                throw null;
        }
    }
}
