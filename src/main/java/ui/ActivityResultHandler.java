package ui;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/** Kind 10: logs the answer to a permission request of the screen it belongs to. */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    public final Object owner;

    public ActivityResultHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(Object granted) {
        Log.d(owner.getClass().getSimpleName(), "permission granted: " + granted);
    }
}
