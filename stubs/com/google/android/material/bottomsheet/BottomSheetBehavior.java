// Stand-in for Material BottomSheetBehavior (the inset fields and peek-height update).
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {
    public static final int STATE_COLLAPSED = 4;

    public int insetTop;
    public int insetBottom;
    public int gestureInsetBottom;
    /** Whether these paddings and margins follow the system window insets. */
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;

    public int peekHeight;
    public int parentHeight;
    public int collapsedOffset;
    public int state = STATE_COLLAPSED;
    public View sheetView;

    /** Recomputes the collapsed offset and, when settled collapsed, lays the sheet out again. */
    public void updatePeekHeight() {
        int peek = (!paddingBottomSystemWindowInsets && gestureInsetBottom > 0)
                ? Math.max(peekHeight, gestureInsetBottom) : peekHeight + insetBottom;
        collapsedOffset = Math.max(0, parentHeight - peek);
        if (state == STATE_COLLAPSED && sheetView != null) {
            sheetView.requestLayout();
        }
    }
}
