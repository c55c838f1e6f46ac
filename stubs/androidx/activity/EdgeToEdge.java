// Stand-in for AndroidX EdgeToEdge (enable = the status bar set-up of a screen).
package androidx.activity;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.Window;
import android.view.WindowManager;

public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    /** Lets the window draw the status bar background in the theme's dark primary colour. */
    public static void enable(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.colorPrimaryDark});
        window.setStatusBarColor(a.getColor(0, window.getStatusBarColor()));
        a.recycle();
    }
}
