package player;

import android.media.MediaPlayer;

/** The online player's MediaPlayer and its audio session, for the progress texts and the visualizer. */
public final class AudioEngine {
    public static MediaPlayer mediaPlayer;
    public static int audioSessionId;

    private AudioEngine() {
    }
}
