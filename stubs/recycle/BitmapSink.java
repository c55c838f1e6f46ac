// Stand-in for Glide BitmapPool.put (takes a bitmap for reuse).
package recycle;

import android.graphics.Bitmap;

public interface BitmapSink {
    void accept(Bitmap bitmap);
}
