// Stand-in for chibde android-audio-visualizer LineBarVisualizer (bars from the audio session's waveform).
package com.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public class LineBarVisualizer extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density = 50f;
    private byte[] bytes;
    private Visualizer visualizer;

    public LineBarVisualizer(Context context) {
        super(context);
    }

    public LineBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    /** Number of bars across the width. */
    public void setDensity(float density) {
        this.density = Math.max(1f, density);
    }

    /** Captures the waveform of the given audio session and redraws on each capture. */
    public void setPlayer(int audioSessionId) {
        if (visualizer != null) {
            visualizer.release();
        }
        visualizer = new Visualizer(audioSessionId);
        visualizer.setEnabled(false);
        // The capture size is fixed at 1024 in this stub, while the library asks for the largest
        // size the device's Visualizer allows.
        visualizer.setCaptureSize(1024);
        // The capture rate here is half the device maximum but never under 10000 millihertz, while
        // the library passes half the maximum unchanged.
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
                bytes = waveform;
                postInvalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
            }
        }, Math.max(Visualizer.getMaxCaptureRate() / 2, 10000), true, false);
        visualizer.setEnabled(true);
    }

    /** Releases the captured session's visualizer; its host calls this when it is done. */
    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bytes == null || bytes.length == 0) {
            return;
        }
        int bars = (int) density;
        float barWidth = (float) getWidth() / bars;
        paint.setStrokeWidth(Math.max(1f, barWidth * 0.6f));
        float mid = getHeight() / 2f;
        for (int i = 0; i < bars; i++) {
            int sample = bytes[(int) ((long) i * bytes.length / bars)] + 128;
            float half = Math.abs(sample - 128) / 128f * mid;
            float x = i * barWidth + barWidth / 2f;
            canvas.drawLine(x, mid - half, x, mid + half, paint);
        }
    }
}
