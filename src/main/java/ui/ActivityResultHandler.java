package ui;

import android.util.Log;

import androidx.activity.result.b_2;

/** Kind 10: logs the answer to a permission request of the screen it belongs to. */
public final class ActivityResultHandler implements b_2 {
    public final int kind;
    public final Object owner;

    public ActivityResultHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void f(Object granted) {
        Log.d(owner.getClass().getSimpleName(), "permission granted: " + granted);
    }
}
