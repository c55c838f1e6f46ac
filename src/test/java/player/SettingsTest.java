/*
 * Runs the online Settings player with three MediaItems that ShadowMediaPlayer reports as 1000 ms
 * long. Repeat, shuffle and the song list are static, so setUp sets them to "0" and refills the
 * list. Each test checks, through one list of listener codes, what loading, a song's end, skips
 * and resume report. Loading a song is expected to report 6 and then 3 once the main looper runs,
 * and a song's end reports 1 before the next song's 6 and 3.
 */
package player;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import model.MediaItem;

/** The online player's rules at a song's end, on skips and on resume. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Settings player;
    private final List<Integer> states = new ArrayList<>();
    private final List<MediaItem> songs = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The instance is not cleared here, unlike the offline test; only its listener and the
        // static fields are set afresh.
        player = Settings.getInstance(RuntimeEnvironment.getApplication());
        player.listener = new PlaybackListener() {
            @Override
            public void onStateChanged(int state) {
                states.add(state);
            }
        };
        Settings.repeat = "0";
        Settings.shuffle = "0";
        Settings.songs.clear();
        for (int i = 0; i < 3; i++) {
            MediaItem song = new MediaItem();
            song.id = "" + i;
            song.url = "http://127.0.0.1/" + i + ".mp3";
            songs.add(song);
        }
        Settings.songs.addAll(songs);
    }

    private void finishSong() {
        // 1100 ms passes the 1000 ms length, so the song's completion runs.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void songEndFollowsRepeatShuffleAndListEnd() {
        player.playItem(songs.get(1));
        // The 6 and 3 arrive only after the queued main-looper work runs.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(6, 3), states);
        assertTrue(player.player.isPlaying());
        finishSong();
        assertSame(songs.get(2), player.currentSong);
        assertEquals(List.of(6, 3, 1, 6, 3), states);
        finishSong();
        // At the last song, with repeat and shuffle off, the song stays current and the play state
        // becomes 1.
        assertSame(songs.get(2), player.currentSong);
        assertEquals(1, player.playState);
        assertFalse(player.player.isPlaying());

        // With repeat "1" the same item plays again at its end.
        Settings.repeat = "1";
        player.playItem(songs.get(0));
        ShadowLooper.idleMainLooper();
        finishSong();
        assertSame(songs.get(0), player.currentSong);
        assertEquals(3, player.playState);

        Settings.repeat = "0";
        Settings.shuffle = "1";
        // With shuffle "1" the song that follows is another item, so the test only checks that it
        // is not the first.
        finishSong();
        assertNotSame(songs.get(0), player.currentSong);
        assertEquals(3, player.playState);
    }

    @Test
    public void skipsWrapAndResumeKeepsTheSong() {
        player.playItem(songs.get(2));
        ShadowLooper.idleMainLooper();
        // From the last item, next wraps to the first and previous goes back to the last.
        player.next();
        assertSame(songs.get(0), player.currentSong);
        player.previous();
        assertSame(songs.get(2), player.currentSong);
        ShadowLooper.idleMainLooper();
        player.pause();
        assertEquals(2, player.playState);
        states.clear();
        // Playing the paused current song resumes it, so the only code is 3 and the song is not
        // loaded again.
        player.play(songs.get(2));
        assertEquals(List.of(3), states);
        assertTrue(player.player.isPlaying());
        player.play(songs.get(1));
        ShadowLooper.idleMainLooper();
        assertSame(songs.get(1), player.currentSong);
        // Switching songs reports 1 for the old one, then 6 and 3 for the new one.
        assertEquals(List.of(3, 1, 6, 3), states);
    }
}
