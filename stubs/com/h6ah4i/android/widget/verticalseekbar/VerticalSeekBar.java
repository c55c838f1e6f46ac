// Stand-in for android-verticalseekbar VerticalSeekBar (a SeekBar drawn and dragged bottom-to-top).
package com.h6ah4i.android.widget.verticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {
    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The bar is always turned -90 degrees, while the library can also turn it 90 degrees
        // clockwise through its seekBarRotation setting.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    /** The top of the bar is the maximum. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int span = getHeight() - getPaddingTop() - getPaddingBottom();
                if (span > 0) {
                    float fraction = (getHeight() - getPaddingBottom() - event.getY()) / span;
                    setProgress(Math.round(getMin() + Math.max(0f, Math.min(1f, fraction)) * (getMax() - getMin())), true);
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                }
                return true;
            default:
                return true;
        }
    }
}
