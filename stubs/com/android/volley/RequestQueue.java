// Stand-in for Volley RequestQueue: runs each request on a background thread, delivers on the main looper.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.ApiRequest;

public final class RequestQueue {
    private final ExecutorService network = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "volley-network");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler delivery = new Handler(Looper.getMainLooper());

    /**
     * Unlike Volley, there is no response cache and no cancelling of queued requests.
     */
    public ApiRequest add(ApiRequest request) {
        network.execute(() -> {
            Runnable result;
            try {
                String body = request.perform();
                result = () -> request.listener.onResult(body);
            } catch (VolleyError error) {
                result = () -> {
                    if (request.errorListener != null) {
                        request.errorListener.onErrorResponse(error);
                    }
                };
            }
            delivery.post(result);
        });
        return request;
    }
}
