// Stand-in for Material ViewUtils.isLayoutRtl.
package viewutil;

import android.view.View;

public final class ViewDirection {
    private ViewDirection() {
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
