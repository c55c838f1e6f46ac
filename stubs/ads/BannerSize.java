// Stand-in for GMA AdSize.
package ads;

import android.content.Context;

public final class BannerSize {
    public static final BannerSize standardSize = new BannerSize(320, 50);

    public final int width;
    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Anchored adaptive size: the given width in dp, height scaled from 320x50 within 50..90 dp. */
    public static BannerSize adaptive(Context context, int widthDp) {
        return new BannerSize(widthDp, Math.max(50, Math.min(90, Math.round(widthDp * 50f / 320f))));
    }
}
