// Stand-in for Volley.newRequestQueue (the app's request queue).
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public final class Volley {
    private static RequestQueue queue;

    private Volley() {
    }

    /** One queue per process, shared by every caller. */
    public static synchronized RequestQueue newRequestQueue(Context context) {
        if (queue == null) {
            queue = new RequestQueue();
        }
        return queue;
    }
}
