// Stand-in for GMA VideoOptionsParcel.
package parcel;

import media.VideoSettings;

public final class VideoSettingsParcel {
    public final boolean startMuted;

    /**
     * Copies startMuted only, unlike GMA.
     */
    public VideoSettingsParcel(VideoSettings options) {
        this.startMuted = options.startMuted;
    }
}
