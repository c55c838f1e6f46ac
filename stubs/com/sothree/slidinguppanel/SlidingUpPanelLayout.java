// Stand-in for the AndroidSlidingUpPanel SlidingUpPanelLayout (minimal working subset: two children, panel state, slide listeners, dragging the panel).
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

import panel.SlidePanelState;
import panel.PanelSlideListener;

/**
 * The first child is the main content, the second the sliding panel. Collapsed, the panel shows
 * its top 68dp at the bottom; expanded, it covers the whole layout; hidden, it is below the bottom.
 * A drag that starts on the panel opens it when it goes up and closes it when it goes down; a tap
 * still reaches the view under it.
 */
public class SlidingUpPanelLayout extends ViewGroup {
    /** The slide listeners; callers lock it while they change it. */
    public final ArrayList<PanelSlideListener> panelSlideListeners = new ArrayList<>();
    private final int panelHeight;
    private final int touchSlop;
    private float downY;
    private boolean downOnPanel;
    private SlidePanelState state = SlidePanelState.COLLAPSED;
    private float slideOffset;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        panelHeight = (int) (68 * context.getResources().getDisplayMetrics().density + 0.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        synchronized (panelSlideListeners) {
            panelSlideListeners.add(listener);
        }
    }

    public SlidePanelState getPanelState() {
        return state;
    }

    /** Moves the panel at once and reports the new offset (1 expanded, 0 collapsed) to every listener. */
    public void setPanelState(SlidePanelState newState) {
        if (newState == null || newState == SlidePanelState.DRAGGING || newState == state) {
            return;
        }
        state = newState;
        switch (newState) {
            case EXPANDED:
            case ANCHORED:
                slideOffset = 1f;
                break;
            case HIDDEN:
                int range = getHeight() - panelHeight;
                slideOffset = range > 0 ? -(float) panelHeight / range : -1f;
                break;
            default:
                slideOffset = 0f;
        }
        ArrayList<PanelSlideListener> copy;
        synchronized (panelSlideListeners) {
            copy = new ArrayList<>(panelSlideListeners);
        }
        for (PanelSlideListener listener : copy) {
            listener.onPanelSlide(slideOffset);
        }
        requestLayout();
    }

    /** A move past the touch slop from a press on the panel is a drag: up expands, down collapses. */
    private boolean dragPanel(MotionEvent event) {
        float dy = event.getY() - downY;
        if (!downOnPanel || Math.abs(dy) <= touchSlop) {
            return false;
        }
        if (dy < 0 && state == SlidePanelState.COLLAPSED) {
            setPanelState(SlidePanelState.EXPANDED);
        } else if (dy > 0 && state == SlidePanelState.EXPANDED) {
            setPanelState(SlidePanelState.COLLAPSED);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            downOnPanel = getChildCount() > 1 && downY >= getChildAt(1).getTop();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && dragPanel(event);
    }

    /** Gets the events no child took: a press on the panel, or a drag taken from a child. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            dragPanel(event);
        }
        return downOnPanel;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            int h = i == 0 ? Math.max(0, height - panelHeight) : height;
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        int width = r - l;
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, 0, width, Math.max(0, height - panelHeight));
        }
        if (getChildCount() > 1) {
            int top;
            if (state == SlidePanelState.HIDDEN) {
                top = height;
            } else {
                top = (int) ((height - panelHeight) * (1f - slideOffset));
            }
            getChildAt(1).layout(0, top, width, top + height);
        }
    }
}
