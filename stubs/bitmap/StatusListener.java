// Stand-in for Glide Downsampler.DecodeCallbacks.
package bitmap;

import android.graphics.Bitmap;

import recycle.BitmapSink;

public interface StatusListener {
    void reset();

    void deliverResult(Bitmap bitmap, BitmapSink sink);
}
