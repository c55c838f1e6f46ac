// Stand-in for Glide (getRetriever gives the one request-manager retriever).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class Glide {
    private static RequestManagerRetriever retriever;

    private Glide() {
    }

    /**
     * The context is ignored, and one retriever serves the whole process.
     */
    public static synchronized RequestManagerRetriever getRetriever(Context context) {
        if (retriever == null) {
            retriever = new RequestManagerRetriever();
        }
        return retriever;
    }
}
