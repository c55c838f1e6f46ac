package model;

/**
 * One song of the online catalogue (an entry of the songs JSON "Data" array). playState holds the
 * player's last state for this song: 0 none, 2 paused, 3 playing, 6 buffering.
 */
public final class MediaItem {
    public String id;
    public String title;
    public String description;
    public String album;
    /** HTML. */
    public String lyrics;
    /** The MP3 to stream and to download. */
    public String url;
    /** null when the song has no cover. */
    public String coverUrl;
    public int playState;
}
