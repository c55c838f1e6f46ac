package colors;

import android.app.Activity;

import com.talvirix.hadrohzzzahiralbumoffline.R;

/** Colour of a dialog's cancel button. */
public final class ColorHelper {
    private ColorHelper() {
    }

    public static int resolveColor(Activity activity) {
        return activity.getColor(R.color.grey);
    }
}
