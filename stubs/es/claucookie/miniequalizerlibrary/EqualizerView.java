// Stand-in for mini-equalizer-library EqualizerView (three level bars drawn along the bottom).
package es.claucookie.miniequalizerlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class EqualizerView extends View {
    /**
     * Bars here keep fixed heights; the library's view animates them.
     */
    private static final float[] LEVELS = {0.6f, 1f, 0.4f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EqualizerView(Context context) {
        this(context, null);
    }

    public EqualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barWidth = getWidth() / (LEVELS.length * 2f - 1f);
        for (int i = 0; i < LEVELS.length; i++) {
            float left = i * 2 * barWidth;
            canvas.drawRect(left, getHeight() * (1f - LEVELS[i]), left + barWidth, getHeight(), paint);
        }
    }
}
