package app.dispatch;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import alerts.DialogBuilder;
import alerts.DialogCallback;

/**
 * Kind 11: error listener of the categories request (target is the screen); the category strip
 * stays empty. Kind 13: "No" of the acquire-coins dialog (target is the row's download listener);
 * it closes that dialog.
 */
public final class CallbackHolder implements Response.ErrorListener, DialogCallback {
    public final int kind;
    public final Object target;

    public CallbackHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("PlayListOnAli", "categories request failed: " + error);
    }

    @Override
    public void onClick(DialogBuilder dialog) {
        dialog.dismiss();
    }

    /** Kind 16: the digest pool's factory, a fresh SHA-256 holder. */
    public Object create() {
        try {
            return new digest.DigestHolder(java.security.MessageDigest.getInstance("SHA-256"));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
