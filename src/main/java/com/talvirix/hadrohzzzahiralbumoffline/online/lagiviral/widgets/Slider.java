/*
 * Draws a track with a filled part and a knob for an int value within min..max, and turns touch
 * positions into values; only the finger lift at the end of a drag reaches the
 * OnValueChangedListener, while setValue, setMin and setMax never call it.
 */
package com.talvirix.hadrohzzzahiralbumoffline.online.lagiviral.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import slider.OnValueChangedListener;

/**
 * Horizontal seek bar. Code sets the value silently; a drag by the user moves it and, when the
 * finger is lifted, tells the listener.
 */
public class Slider extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int min;
    private int max;
    private int value;
    private OnValueChangedListener listener;

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setMin(int min) {
        this.min = min;
        invalidate();
    }

    /** Kept within min..max. */
    public void setValue(int value) {
        // Clamps against the bounds as they are at this moment, so set min and max first; with min
        // above max the result is min.
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public int getValue() {
        return value;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        // Every touch event, whether down, move or up, moves the value: in a 200 px view from 0 to
        // 100, x = 50 gives fraction 0.25 and value 25, and an x outside the view clamps to an
        // end.
        float fraction = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        setValue(min + Math.round(fraction * (max - min)));
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.onValueChanged(value);
        }
        // Returning true keeps the move and up events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float y = getHeight() / 2f;
        // Maps the value back to a pixel, and parks the knob at the left edge when the range is
        // empty.
        float x = max > min ? w * (value - min) / (max - min) : 0;
        paint.setStrokeWidth(getHeight() / 6f);
        paint.setColor(0x66FFFFFF);
        canvas.drawLine(0, y, w, y, paint);
        paint.setColor(0xFFE91E63);
        canvas.drawLine(0, y, x, y, paint);
        canvas.drawCircle(x, y, getHeight() / 3f, paint);
    }
}
