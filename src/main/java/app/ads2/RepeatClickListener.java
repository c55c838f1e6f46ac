/*
 * Advances the repeat mode by one step on each tap and updates the icon and
 * playerManager.repeatMode to match. iconIndex and currentMode are one-element arrays that act as
 * mutable cells, so the creator shares the changed values with this listener.
 */
package app.ads2;

import android.view.View;
import android.widget.ImageView;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;
import com.talvirix.hadrohzzzahiralbumoffline.R;

import res.DrawableLoader;

public final class RepeatClickListener implements View.OnClickListener {

    public final PlayListOff playList;
    public final int[] iconIndex;
    public final int[] icons;
    public final int[] currentMode;
    public final int[] modeSequence;

    public RepeatClickListener(PlayListOff playList, int[] iconIndex, int[] icons, int[] currentMode, int[] modeSequence) {
        this.playList = playList;
        this.iconIndex = iconIndex;
        this.icons = icons;
        this.currentMode = currentMode;
        this.modeSequence = modeSequence;
    }

    @Override
    public final void onClick(View view) {
        ImageView repeatIcon = playList.findViewById(R.id.img_repeat_btn);
        // The index wraps around. With three icons, index 2 becomes 0.
        iconIndex[0] = (iconIndex[0] + 1) % icons.length;
        // The image from icons is set first, and modes 1 to 3 then replace it with a fixed
        // drawable.
        repeatIcon.setImageResource(icons[iconIndex[0]]);
        // modeSequence is read at the same index, so it must be at least as long as icons.
        currentMode[0] = modeSequence[iconIndex[0]];

        // Mode values other than 1, 2 or 3 keep the icons image and leave repeatMode unchanged.
        if (currentMode[0] == 1) { // STOP
            repeatIcon.setImageDrawable(DrawableLoader.getDrawable(playList.getResources(), R.drawable.ic_repeat_off, null));
            playList.playerManager.repeatMode = 1;
        } else if (currentMode[0] == 2) { // REPEAT ALL
            repeatIcon.setImageDrawable(DrawableLoader.getDrawable(playList.getResources(), R.drawable.ic_repeat_all, null));
            playList.playerManager.repeatMode = 2;
        } else if (currentMode[0] == 3) { // REPEAT ONE
            repeatIcon.setImageDrawable(DrawableLoader.getDrawable(playList.getResources(), R.drawable.ic_repeat_once, null));
            playList.playerManager.repeatMode = 3;
        }
    }
}
