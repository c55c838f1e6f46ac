// Stand-in for AndroidX PopupWindowCompat.showAsDropDown.
package popupcompat;

import android.view.View;
import android.widget.PopupWindow;

public final class DropDownHelper {
    private DropDownHelper() {
    }

    public static void showAsDropDown(PopupWindow popup, View anchor, int xoff, int yoff, int gravity) {
        popup.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
