package results;

import java.util.List;

/** Outcome of the songs fetch: the songs, or onReady when none were loaded. */
public interface ResultCallback {
    void onPlaylistLoaded(List songs);

    void onReady();
}
