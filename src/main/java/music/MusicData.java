package music;

import java.util.ArrayList;

/** The songs of the last songs fetch (model.MediaItem), filled by CategoriesFetchTask. */
public final class MusicData {
    public static final ArrayList songs = new ArrayList();

    private MusicData() {
    }
}
