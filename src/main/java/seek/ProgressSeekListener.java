/*
 * Seeks the player when the user drags the progress bar, and sets the elapsed-time label to the
 * new position.
 */
package seek;

import android.text.format.DateUtils;
import android.widget.SeekBar;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;

/** The player's progress bar: a drag seeks the song to that millisecond. */
public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayListOff playList;

    public ProgressSeekListener(PlayListOff playList) {
        this.playList = playList;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; progress set from code arrives with fromUser false and is skipped,
        // as is any change while no player manager exists.
        if (fromUser && playList.playerManager != null) {
            playList.playerManager.seekTo(progress);
            // Progress is in milliseconds; 75000 becomes 75 seconds and shows as "01:15".
            playList.progressTime.setText(DateUtils.formatElapsedTime(progress / 1000));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
