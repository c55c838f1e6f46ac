package model;

/**
 * One song of the online catalogue (an entry of the songs JSON "Data" array). playState holds the
 * player's last PlaybackState for this song: none, paused, playing or buffering.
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
