// Stand-in for Picasso (get().load(url).into(imageView)): fetches the image on a background thread.
package images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ImageLoader get() {
        return INSTANCE;
    }

    public Request load(String url) {
        return new Request(url);
    }

    public final class Request {
        private final String url;

        Request(String url) {
            this.url = url;
        }

        /** The picture replaces the view's image once it has arrived; without a URL nothing changes. */
        public void into(ImageView view) {
            view.setTag(url);
            if (url == null || url.isEmpty()) {
                return;
            }
            executor.execute(() -> {
                Bitmap bitmap = null;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception ignored) {
                    // a failed load leaves the view as it is
                }
                Bitmap result = bitmap;
                main.post(() -> {
                    if (result != null && url.equals(view.getTag())) {
                        view.setImageBitmap(result);
                    }
                });
            });
        }
    }
}
