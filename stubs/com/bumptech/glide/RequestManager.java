// Stand-in for Glide RequestManager and its RequestBuilder (load(String), diskCacheStrategy, into(ImageView)).
package com.bumptech.glide;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import cache.DiskCachePolicy;

public final class RequestManager {
    private final Activity activity;

    public RequestManager(Activity activity) {
        this.activity = activity;
    }

    public RequestBuilder load(String model) {
        return new RequestBuilder(model);
    }

    /**
     * An http(s) URL is fetched on a background thread (kept in the cache directory when a disk
     * cache policy is set); any other string is an asset path or file. An audio file shows its
     * embedded picture. When nothing can be decoded the view keeps its current image.
     */
    public final class RequestBuilder {
        private final String model;
        private DiskCachePolicy policy;

        RequestBuilder(String model) {
            this.model = model;
        }

        public RequestBuilder diskCacheStrategy(DiskCachePolicy policy) {
            this.policy = policy;
            return this;
        }

        public void into(ImageView view) {
            if (model == null) {
                return;
            }
            view.setTag(model);
            if (model.startsWith("http://") || model.startsWith("https://")) {
                Handler main = new Handler(Looper.getMainLooper());
                new Thread(() -> {
                    Bitmap bitmap = fetch();
                    main.post(() -> {
                        // A later into() on the same view changes its tag, so a stale download is
                        // dropped here. The fetch itself keeps running, whereas Glide cancels the
                        // earlier request.
                        if (bitmap != null && model.equals(view.getTag()) && !activity.isDestroyed()) {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }, "glide-source").start();
            } else {
                // Local files and assets are decoded right here on the calling thread, unlike
                // Glide, which decodes off the main thread.
                Bitmap bitmap = local();
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
            }
        }

        private Bitmap local() {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                File file = new File(model);
                if (file.isAbsolute()) {
                    if (!model.toLowerCase().endsWith(".mp3")) {
                        return BitmapFactory.decodeFile(model);
                    }
                    retriever.setDataSource(model);
                } else {
                    if (!model.toLowerCase().endsWith(".mp3")) {
                        try (InputStream in = activity.getAssets().open(model)) {
                            return BitmapFactory.decodeStream(in);
                        }
                    }
                    try (AssetFileDescriptor afd = activity.getAssets().openFd(model)) {
                        retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    }
                }
                byte[] art = retriever.getEmbeddedPicture();
                return art == null ? null : BitmapFactory.decodeByteArray(art, 0, art.length);
            } catch (Exception e) {
                return null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing left to free
                }
            }
        }

        private Bitmap fetch() {
            // There is no memory cache and no downsampling, so each load decodes the full image.
            // The disk cache name is only the model's hash in hex.
            File cached = new File(activity.getCacheDir(), "glide-" + Integer.toHexString(model.hashCode()));
            if (policy != null && cached.isFile()) {
                return BitmapFactory.decodeFile(cached.getPath());
            }
            try (InputStream in = new URL(model).openStream()) {
                byte[] bytes = in.readAllBytes();
                if (policy != null) {
                    try (FileOutputStream out = new FileOutputStream(cached)) {
                        out.write(bytes);
                    }
                }
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
