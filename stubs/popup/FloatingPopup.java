// Stand-in for AndroidX AppCompatPopupWindow.
package popup;

import android.content.Context;
import android.widget.PopupWindow;

public class FloatingPopup extends PopupWindow {
    public FloatingPopup(Context context) {
        super(context);
    }
}
