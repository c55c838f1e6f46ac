// Stand-in for AndroidX ContextCompat.getDrawable.
package graphics;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableHelper {
    private DrawableHelper() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
