// Stand-in for AndroidX ViewCompat.onApplyWindowInsets / dispatchApplyWindowInsets.
package viewcompat;

import android.view.View;

public final class InsetsUtil {
    private InsetsUtil() {
    }

    /** Lets the view apply the insets to itself and returns what remains. */
    public static WindowInsets applyInsets(View view, WindowInsets insets) {
        return new WindowInsets(view.onApplyWindowInsets(insets.impl));
    }

    /** Dispatches the insets to the view and its children and returns what remains. */
    public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
        return new WindowInsets(view.dispatchApplyWindowInsets(insets.impl));
    }
}
