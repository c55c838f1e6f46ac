// Stand-in for Volley.newRequestQueue (R8 put it in this Glide-named class; o = the app's request queue).
package com.bumptech.glide;

import android.content.Context;

import com.android.volley.RequestQueue;

public final class d_2 {
    private static RequestQueue queue;

    private d_2() {
    }

    /** One queue per process, shared by every caller. */
    public static synchronized RequestQueue o(Context context) {
        if (queue == null) {
            queue = new RequestQueue();
        }
        return queue;
    }

    /** Glide FactoryPools.threadSafe: a pool of up to size items made by the factory. */
    public static pool.ObjectPool q(int size, app.dispatch.DismissListener factory) {
        return new pool.ObjectPool(size, factory::create);
    }
}
