/*
 * Draws a pink disc with a white pause or play sign chosen by one boolean; showPlay and showPause
 * set it, update the content description and request a redraw, and onDraw reads it.
 */
package com.talvirix.hadrohzzzahiralbumoffline.online.lagiviral.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** Round play/pause button: showPlay() shows the play sign (nothing playing), showPause() the pause sign. */
public class PlayPauseView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path triangle = new Path();
    /**
     * True draws the two pause bars, false the play triangle.
     */
    private boolean playing;

    public PlayPauseView(Context context) {
        this(context, null);
    }

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        showPlay();
    }

    public void showPlay() {
        show(false);
    }

    public void showPause() {
        show(true);
    }

    private void show(boolean playing) {
        this.playing = playing;
        setContentDescription(playing ? "Pause" : "Play");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        paint.setColor(0xFFE91E63);
        // The radius is half the smaller side, so the disc stays round in a view that is not
        // square.
        canvas.drawCircle(w / 2, h / 2, Math.min(w, h) / 2, paint);
        paint.setColor(Color.WHITE);
        if (playing) {
            canvas.drawRect(w * 0.34f, h * 0.3f, w * 0.45f, h * 0.7f, paint);
            canvas.drawRect(w * 0.55f, h * 0.3f, w * 0.66f, h * 0.7f, paint);
        } else {
            // The one Path is reused on every draw, so it is reset first; in a 100x100 view its
            // corners land at (38,28), (72,50) and (38,72).
            triangle.reset();
            triangle.moveTo(w * 0.38f, h * 0.28f);
            triangle.lineTo(w * 0.72f, h * 0.5f);
            triangle.lineTo(w * 0.38f, h * 0.72f);
            triangle.close();
            canvas.drawPath(triangle, paint);
        }
    }
}
