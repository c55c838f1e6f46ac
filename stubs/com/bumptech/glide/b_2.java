// Stand-in for Glide (b = Glide.getRetriever, c = RequestManagerRetriever.get(Activity)).
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class b_2 {
    private static b_2 instance;

    private b_2() {
    }

    public static synchronized b_2 b(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public o_2 c(Activity activity) {
        return new o_2(activity);
    }
}
