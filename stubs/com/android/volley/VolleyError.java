// Stand-in for Volley VolleyError.
package com.android.volley;

public class VolleyError extends Exception {
    public VolleyError(String message, Throwable cause) {
        super(message, cause);
    }
}
