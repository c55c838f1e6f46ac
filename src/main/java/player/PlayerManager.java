package player;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.session.PlaybackState;

import app.ads3.InterstitialAdManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * The offline player: one MediaPlayer for the whole app over the bundled MP3 assets. It keeps the
 * song list and the current song and reports its PlaybackState to one listener: stopped, paused,
 * playing, skipping to the previous song or to the next one.
 */
public class PlayerManager implements MediaPlayer.OnCompletionListener {

    public static PlayerManager instance;
    public static MediaPlayer mediaPlayer;
    /** Index of the current song in songs. */
    public static final Position current = new Position();
    public static boolean shuffleEnabled;

    public final ArrayList<SongItem> songs = new ArrayList<>();
    public final Context context;
    public PlaybackListener listener;
    public int state;
    public SongItem currentSong;
    public Activity activity;
    public Class<?> activityClass;
    /** 1 off, 2 repeat all, 3 repeat the current song. */
    public int repeatMode = 1;
    public final Random random = new Random();

    public static final class Position {
        public int index;
    }

    public static PlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerManager(context.getApplicationContext());
        }
        return instance;
    }

    PlayerManager(Context context) {
        this.context = context;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
    }

    /** True while a song is playing. */
    public static boolean isActive() {
        return instance != null && instance.currentSong != null && mediaPlayer.isPlaying();
    }

    /** Plays a song of the list from its start. */
    public void play(SongItem song) {
        playAt(songs.indexOf(song), PlaybackState.STATE_NONE);
    }

    /**
     * Loads and starts the song at index. With a skip state (to the previous or next song) the
     * listener first hears of the new song in that state, then of playing once it plays.
     */
    public void playAt(int index, int skipState) {
        if (index < 0 || index >= songs.size()) {
            return;
        }
        SongItem song = songs.get(index);
        if (currentSong != null && currentSong != song) {
            currentSong.state = PlaybackState.STATE_NONE;
        }
        current.index = index;
        currentSong = song;
        if (skipState != PlaybackState.STATE_NONE) {
            state = skipState;
            if (listener != null) {
                listener.onSongChanged(song);
            }
        }
        try {
            mediaPlayer.reset();
            AssetFileDescriptor afd = context.getAssets().openFd(song.path);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            state = PlaybackState.STATE_PLAYING;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            state = PlaybackState.STATE_STOPPED;
        }
        if (skipState != PlaybackState.STATE_NONE) {
            notifyState();
        } else if (listener != null) {
            listener.onSongChanged(song);
        }
    }

    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        state = PlaybackState.STATE_PAUSED;
    }

    /**
     * Resumes the current song, or plays the first one when none was chosen yet; the listener only
     * hears that it was loaded, as the caller reports the state.
     */
    public void resume() {
        if (currentSong == null) {
            PlaybackListener caller = listener;
            listener = null;
            playAt(0, PlaybackState.STATE_NONE);
            listener = caller;
            if (listener != null && currentSong != null) {
                listener.onSongLoaded(currentSong);
            }
            return;
        }
        mediaPlayer.start();
        state = PlaybackState.STATE_PLAYING;
    }

    /** The next song, a random other one while shuffle is on; after the last comes the first. */
    public void playNext() {
        int size = songs.size();
        if (size == 0) {
            return;
        }
        int index;
        if (shuffleEnabled && size > 1) {
            index = random.nextInt(size - 1);
            if (index >= current.index) {
                index++;
            }
        } else {
            index = (current.index + 1) % size;
        }
        playAt(index, PlaybackState.STATE_SKIPPING_TO_NEXT);
    }

    /** The previous song; before the first comes the last. */
    public void playPrevious() {
        int size = songs.size();
        if (size == 0) {
            return;
        }
        playAt((current.index - 1 + size) % size, PlaybackState.STATE_SKIPPING_TO_PREVIOUS);
    }

    public void seekTo(int positionMs) {
        if (currentSong != null) {
            mediaPlayer.seekTo(positionMs);
        }
    }

    /** A song ended: repeat one plays it again, shuffle or repeat all go on, else the list stops at its end. */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (repeatMode == 3) {
            mp.seekTo(0);
            mp.start();
            state = PlaybackState.STATE_PLAYING;
            notifyState();
        } else if (shuffleEnabled || repeatMode == 2 || current.index + 1 < songs.size()) {
            playNext();
        } else {
            state = PlaybackState.STATE_STOPPED;
            notifyState();
        }
    }

    public void notifyState() {
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    /**
     * Called each time a song starts playing: counts the play and shows the interstitial when one
     * is ready, as the playlist ad settings ask.
     */
    public static void onSongStarted(Context context, Activity activity) {
        InterstitialAdManager.showIfReady(context, activity);
    }
}
