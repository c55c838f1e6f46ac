// Stand-in for Material BottomSheetBehavior (the inset fields and peek-height update).
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {
    public static final int STATE_COLLAPSED = 4;

    /** insetTop, insetBottom, gestureInsetBottom. */
    public int w;
    public int v;
    public int m;
    /** paddingBottom/Left/Right and marginLeft/Right/Top follow the system window insets. */
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s_3;
    public boolean t;
    public boolean u;

    public int peekHeight;
    public int parentHeight;
    public int collapsedOffset;
    public int state = STATE_COLLAPSED;
    public View sheetView;

    /** Recomputes the collapsed offset and, when settled collapsed, lays the sheet out again. */
    public void L() {
        int peek = (!o && m > 0) ? Math.max(peekHeight, m) : peekHeight + v;
        collapsedOffset = Math.max(0, parentHeight - peek);
        if (state == STATE_COLLAPSED && sheetView != null) {
            sheetView.requestLayout();
        }
    }
}
