package app.ads2;

import android.view.View;

/**
 * Has no fields, so a single instance can be shared by any number of views.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The click has no effect.
    }
}
