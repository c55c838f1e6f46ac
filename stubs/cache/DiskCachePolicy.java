// Stand-in for Glide DiskCacheStrategy (DEFAULT = keep downloaded images in the app's cache directory).
package cache;

public final class DiskCachePolicy {
    public static final DiskCachePolicy DEFAULT = new DiskCachePolicy();

    private DiskCachePolicy() {
    }
}
