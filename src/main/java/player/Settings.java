/*
 * Wraps one MediaPlayer in a state machine of buffering, playing, paused and stopped, and reports
 * each change to listener through setState. playItem resets the player and prepares the URL
 * asynchronously; onPrepared starts playback and begins a one-second ticker that calls onRefresh,
 * and the ticker stops itself once the player is no longer playing. The prepared flag holds pause
 * and seekTo back until preparation finishes. Completion and errors lead into skip or a stopped
 * state, and the static repeat and shuffle strings steer that choice.
 */
package player;

import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Random;

import model.MediaItem;

/**
 * The online player: one per app. It streams a song's url with its MediaPlayer, walks the play
 * list (songs) and tells its listener the PlaybackState (stopped, paused, playing, buffering) and,
 * every second while playing, the progress (onRefresh).
 * At a song's end: repeat "1" plays it again; otherwise shuffle "1" plays another song at random;
 * otherwise the next song plays, and after the last one the player stops. next and previous wrap
 * around the list.
 */
public final class Settings implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    public static String repeat = "0";
    public static String shuffle = "0";
    public static final ArrayList songs = new ArrayList();
    /** The player instance; its field player is the MediaPlayer. */
    public static Settings playerHolder;
    public static Random random = new Random();

    public final Context context;
    public final MediaPlayer player = new MediaPlayer();
    public boolean started;
    public boolean backgroundPlay;
    public PendingIntent openPlayerIntent;
    public PlaybackListener listener;
    public MediaItem currentSong;
    public int playState;
    private boolean prepared;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = this::tick;

    private Settings(Context context) {
        this.context = context;
        player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        AudioEngine.mediaPlayer = player;
    }

    public static Settings getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A different application context replaces the instance: the old ticker is cancelled and
        // the old player released before the new instance is built, and the new constructor points
        // AudioEngine.mediaPlayer at the new player.
        if (playerHolder == null || playerHolder.context != app) {
            if (playerHolder != null) {
                playerHolder.handler.removeCallbacks(playerHolder.ticker);
                playerHolder.player.release();
            }
            playerHolder = new Settings(app);
        }
        return playerHolder;
    }

    /** Starts song from its beginning. */
    public void playItem(MediaItem song) {
        // A switch to another song first reports stopped for the old one, then buffering for the
        // new one.
        if (currentSong != null && currentSong != song) {
            setState(PlaybackState.STATE_STOPPED);
        }
        currentSong = song;
        prepared = false;
        handler.removeCallbacks(ticker);
        setState(PlaybackState.STATE_BUFFERING);
        try {
            player.reset();
            player.setDataSource(song.url);
            player.prepareAsync();
        } catch (Exception e) {
            setState(PlaybackState.STATE_STOPPED);
        }
    }

    /** Resumes song when it is the current one and ready, else starts it. */
    public void play(MediaItem song) {
        if (song == currentSong && prepared) {
            // Resuming skips preparation; the tick that follows refreshes the progress at once and
            // restarts the one-second loop that pause cancelled.
            player.start();
            setState(PlaybackState.STATE_PLAYING);
            tick();
        } else {
            playItem(song);
        }
    }

    public void pause() {
        if (prepared && player.isPlaying()) {
            player.pause();
            handler.removeCallbacks(ticker);
            setState(PlaybackState.STATE_PAUSED);
        }
    }

    public void next() {
        skip(1);
    }

    public void previous() {
        skip(-1);
    }

    public void seekTo(int ms) {
        if (prepared) {
            player.seekTo(ms);
        }
    }

    private void skip(int step) {
        int size = songs.size();
        if (size == 0) {
            return;
        }
        int index = songs.indexOf(currentSong);
        if ("1".equals(shuffle) && size > 1) {
            int other = random.nextInt(size - 1);
            // Picks from size - 1 slots and shifts past the current index, so the current song is
            // never picked again: with 4 songs and current index 2, other values 0, 1 and 2 give
            // 0, 1 and 3.
            index = other >= index && index >= 0 ? other + 1 : other;
        } else if (index < 0) {
            index = 0;
        } else {
            index = (index + step + size) % size;
        }
        playItem((MediaItem) songs.get(index));
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mp.start();
        AudioEngine.audioSessionId = mp.getAudioSessionId();
        setState(PlaybackState.STATE_PLAYING);
        tick();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.removeCallbacks(ticker);
        if ("1".equals(repeat)) {
            playItem(currentSong);
        } else if ("1".equals(shuffle) || songs.indexOf(currentSong) < songs.size() - 1) {
            next();
        } else {
            setState(PlaybackState.STATE_STOPPED);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        prepared = false;
        handler.removeCallbacks(ticker);
        setState(PlaybackState.STATE_STOPPED);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    private void tick() {
        // Cancelling first keeps at most one tick pending, however often tick is called.
        handler.removeCallbacks(ticker);
        if (listener != null) {
            listener.onRefresh();
        }
        if (prepared && player.isPlaying()) {
            handler.postDelayed(ticker, 1000);
        }
    }

    private void setState(int state) {
        playState = state;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }
}
