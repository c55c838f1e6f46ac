// Stand-in for Glide RequestManagerRetriever (get(Activity) gives a request manager for that screen).
package com.bumptech.glide.manager;

import android.app.Activity;

import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {
    public RequestManager get(Activity activity) {
        return new RequestManager(activity);
    }
}
