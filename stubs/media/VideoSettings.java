// Stand-in for GMA VideoOptions and VideoOptions.Builder (one name for both).
package media;

public final class VideoSettings {
    public final boolean startMuted;

    public VideoSettings() {
        this.startMuted = true;
    }

    public VideoSettings(VideoSettings builder) {
        this.startMuted = builder.startMuted;
    }
}
