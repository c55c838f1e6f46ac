package player;

/**
 * Callbacks of the offline player to the screen that shows it. All are no-ops by default, so a
 * screen overrides only what it shows.
 */
public interface PlaybackListener {

    default void onRefresh() {
    }

    default void onSongChanged(SongItem song) {
    }

    default void onSongLoaded(SongItem song) {
    }

    default void onSongUpdated(SongItem song) {
    }

    /** 1 stopped, 2 paused, 3 playing, 9 skipping to the previous song, 10 skipping to the next. */
    default void onStateChanged(int state) {
    }
}
