package app.ads2;

import android.media.AudioManager;
import android.widget.SeekBar;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioManager audioManager;

    public VolumeSeekListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress is used directly as the volume index, so the bar's range must match that
        // stream's range.
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
