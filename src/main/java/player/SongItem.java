package player;

/** One MP3 bundled under the music_mp3_file assets folder. */
public class SongItem {
    public String title;
    public String artist;
    /** Length in milliseconds, as the metadata gives it. */
    public String duration;
    /** Asset path, e.g. "music_mp3_file/Title-Artist.mp3". */
    public String path;
    public String album;
    public String albumArtist;
    /** The PlaybackState this song was last in (none when it is not the current song). */
    public int state;

    public SongItem(String title, String artist, String duration, String path, String album, String albumArtist) {
        this.title = title;
        this.artist = artist;
        this.duration = duration;
        this.path = path;
        this.album = album;
        this.albumArtist = albumArtist;
    }
}
