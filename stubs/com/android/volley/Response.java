// Stand-in for Volley Response (only its ErrorListener interface is used).
package com.android.volley;

public final class Response {
    private Response() {
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
