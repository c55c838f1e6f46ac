// Stand-in for AndroidX CardView (content padding on top of the shadow padding).
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public final Rect contentPadding = new Rect();
    public final Rect shadowBounds = new Rect();

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The card owns its padding; callers set content padding instead. */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
    }

    /** Sets the real padding of the frame. */
    public static void superSetPadding(CardView card, int left, int top, int right, int bottom) {
        card.setFramePadding(left, top, right, bottom);
    }

    private void setFramePadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }
}
