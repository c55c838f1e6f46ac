// Stand-in for AndroidX WindowInsetsCompat (over the platform WindowInsets).
package viewcompat;

import android.graphics.Insets;


public final class WindowInsets {
    /** The platform insets; isConsumed() tells whether they were consumed. */
    public final android.view.WindowInsets impl;

    public WindowInsets(android.view.WindowInsets impl) {
        this.impl = impl;
    }

    public int left() {
        return impl.getSystemWindowInsetLeft();
    }

    public int top() {
        return impl.getSystemWindowInsetTop();
    }

    public int right() {
        return impl.getSystemWindowInsetRight();
    }

    public int bottom() {
        return impl.getSystemWindowInsetBottom();
    }

    /** Insets of the given type mask (1 status, 2 navigation, 4 caption, 8 ime, 32 mandatory gestures). */
    public Insets getInsets(int typeMask) {
        return impl.getInsets(typeMask);
    }

    /** A copy with every side reduced by the given amounts (never below zero). */
    public WindowInsets inset(int left, int top, int right, int bottom) {
        return new WindowInsets(impl.inset(left, top, right, bottom));
    }
}
