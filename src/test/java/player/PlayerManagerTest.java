/*
 * Runs the offline PlayerManager under Robolectric against three song paths and checks the state
 * codes it reports on play, pause, skips and a song's end. PlayerManager keeps its instance,
 * shuffle flag, current index and media player in static fields, so setUp resets them before each
 * test. One listener feeds one list: onSongChanged records the player's state at that moment, and
 * onStateChanged records the code it is given. The assertions then compare that list to the
 * expected sequence of codes.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The offline player's rules: the state codes it reports and what it does when a song ends. */
@RunWith(RobolectricTestRunner.class)
public class PlayerManagerTest {
    /**
     * Each name splits at its first hyphen into the title, e.g. "Evening Song"; the whole name
     * goes into the asset path.
     */
    private static final String[] FILES = {"Evening Song-Demo Choir.mp3", "Morning Tune-Sample Band.mp3", "Night Melody-Test Ensemble.mp3"};

    private PlayerManager player;
    private final List<Integer> states = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Static state outlives a test, so it is reset before getInstance is called.
        PlayerManager.instance = null;
        PlayerManager.shuffleEnabled = false;
        PlayerManager.current.index = 0;
        player = PlayerManager.getInstance(RuntimeEnvironment.getApplication());
        for (String file : FILES) {
            player.songs.add(new SongItem(file.split("-")[0], "", "3000", "music_mp3_file/" + file, "", ""));
        }
        // The screen hears of a new song and of the state in it, as PlayListOff does.
        player.listener = new PlaybackListener() {
            @Override
            public void onSongChanged(SongItem song) {
                // A song change is logged as the state the player holds when it fires, so it lands
                // in the same list as onStateChanged codes.
                states.add(player.state);
            }

            @Override
            public void onStateChanged(int state) {
                states.add(state);
            }
        };
    }

    private void play(int index) {
        player.play(player.songs.get(index));
        // Cleared after starting, so a test sees only what follows, not the codes from starting
        // the song.
        states.clear();
    }

    private void endSong() {
        // One millisecond past the 3000 ms length that the shadow reports, so the song's
        // completion runs.
        ShadowLooper.idleMainLooper(3001, TimeUnit.MILLISECONDS);
    }

    private static MediaPlayer media() {
        // Reads the static media player directly, so isPlaying is checked apart from the reported
        // state.
        return PlayerManager.mediaPlayer;
    }

    @Test
    public void reportsStateCodes() {
        player.play(player.songs.get(0));
        // Starting a song records just 3, the playing code.
        assertEquals(Arrays.asList(3), states);
        assertTrue(PlayerManager.isActive());

        player.pause();
        assertEquals(2, player.state);
        assertFalse(media().isPlaying());
        player.resume();
        assertEquals(3, player.state);
        assertTrue(media().isPlaying());

        states.clear();
        player.playNext();
        // Next logs 10 then 3, and the song left behind has its state set back to 0.
        assertEquals(Arrays.asList(10, 3), states);
        assertEquals(1, PlayerManager.current.index);
        assertEquals(0, player.songs.get(0).state);

        states.clear();
        player.playPrevious();
        player.playPrevious();
        // Two previous steps from index 1 go to 0 and then wrap to 2, and each logs 9 and 3.
        assertEquals(Arrays.asList(9, 3, 9, 3), states);
        assertEquals("before the first comes the last", 2, PlayerManager.current.index);
        assertEquals(FILES[2].split("-")[0], player.currentSong.title);
    }

    @Test
    public void repeatOffGoesOnThenStopsAfterTheLastSong() {
        play(0);
        endSong();
        assertEquals(Arrays.asList(10, 3), states);
        assertEquals(1, PlayerManager.current.index);

        play(2);
        endSong();
        // At the last song's end the test expects only 1, an inactive player and the index left on
        // 2.
        assertEquals(Arrays.asList(1), states);
        assertFalse(PlayerManager.isActive());
        assertEquals(2, PlayerManager.current.index);
    }

    @Test
    public void repeatModesAndShuffleAtASongsEnd() {
        // Modes as these tests use them: 2 wraps past the last song, 3 keeps the song, and 1 with
        // shuffle moves to another song.
        player.repeatMode = 2;
        play(2);
        endSong();
        assertEquals(Arrays.asList(10, 3), states);
        assertEquals("repeat all wraps to the first song", 0, PlayerManager.current.index);

        player.repeatMode = 3;
        play(1);
        endSong();
        assertEquals(Arrays.asList(3), states);
        assertEquals("repeat one keeps the song", 1, PlayerManager.current.index);
        assertTrue(media().isPlaying());

        player.repeatMode = 1;
        PlayerManager.shuffleEnabled = true;
        play(2);
        endSong();
        assertEquals("shuffle plays on past the last song", Arrays.asList(10, 3), states);
        // Shuffle's pick is not fixed, so the test only checks that it left index 2.
        assertNotEquals(2, PlayerManager.current.index);
    }
}
