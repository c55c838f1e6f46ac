// Stand-in for AndroidX RecyclerView (minimal working subset: one child view per adapter item, laid out in a line, scrollable).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<Rect> offsets = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };
    private final int touchSlop;
    private int contentLength;
    private float lastPos;
    private boolean dragging;
    /** Like the real view, a new adapter's rows are bound again at the next layout pass. */
    private boolean bindOnLayout;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Every row is laid out anyway, so the hint changes nothing here.
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        scrollTo(0, 0);
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    public int getItemDecorationCount() {
        return decorations.size();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.observers.remove(observer);
        }
        adapter = newAdapter;
        holders.clear();
        removeAllViews();
        if (adapter != null) {
            adapter.observers.add(observer);
        }
        scrollTo(0, 0);
        rebuild();
        bindOnLayout = true;
    }

    /** Creates or rebinds one holder per item; a holder is reused at its position when the view type still matches. */
    private void rebuild() {
        // Unlike the library, every item gets its own attached view, with no recycling. All items
        // are bound again on each change, not only the visible rows.
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.viewType != type) {
                holder = adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                if (i < holders.size()) {
                    holders.set(i, holder);
                    removeViewAt(i);
                } else {
                    holders.add(holder);
                }
                addView(holder.itemView, i);
            }
            adapter.onBindViewHolder(holder, i);
        }
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
            removeViewAt(holders.size());
        }
        offsets.clear();
        for (int i = 0; i < count; i++) {
            Rect sum = new Rect();
            LayoutParams lp = getChildAt(i).getLayoutParams();
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) lp;
                sum.set(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            for (ItemDecoration decoration : decorations) {
                Rect out = new Rect();
                decoration.getItemOffsets(out, getChildAt(i), this);
                sum.left += out.left;
                sum.top += out.top;
                sum.right += out.right;
                sum.bottom += out.bottom;
            }
            offsets.add(sum);
        }
        requestLayout();
        invalidate();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children get plain MarginLayoutParams here, not the library's RecyclerView.LayoutParams.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private boolean vertical() {
        return layoutManager == null || layoutManager.orientation == LinearLayoutManager.VERTICAL;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // This bind comes on top of the one setAdapter already ran, so each row of a new adapter
        // is bound twice.
        if (bindOnLayout) {
            bindOnLayout = false;
            rebuild();
        }
        boolean vertical = vertical();
        int length = 0;
        int cross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect o = offsets.get(i);
            LayoutParams lp = child.getLayoutParams();
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if (vertical) {
                child.measure(getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight() + o.left + o.right, lp.width),
                        lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : unspecified);
                length += child.getMeasuredHeight() + o.top + o.bottom;
                cross = Math.max(cross, child.getMeasuredWidth() + o.left + o.right);
            } else {
                child.measure(lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : unspecified,
                        getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom() + o.top + o.bottom, lp.height));
                length += child.getMeasuredWidth() + o.left + o.right;
                cross = Math.max(cross, child.getMeasuredHeight() + o.top + o.bottom);
            }
        }
        contentLength = length;
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize((vertical ? cross : length) + padH, widthSpec),
                resolveSize((vertical ? length : cross) + padV, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        int pos = vertical ? getPaddingTop() : getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect o = offsets.get(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (vertical) {
                int left = getPaddingLeft() + o.left;
                child.layout(left, pos + o.top, left + w, pos + o.top + h);
                pos += o.top + h + o.bottom;
            } else {
                int top = getPaddingTop() + o.top;
                child.layout(pos + o.left, top, pos + o.left + w, top + h);
                pos += o.left + w + o.right;
            }
        }
        scrollTo(getScrollX(), getScrollY());
    }

    @Override
    public void scrollTo(int x, int y) {
        boolean vertical = vertical();
        int visible = vertical ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
        int max = Math.max(0, contentLength - visible);
        super.scrollTo(vertical ? 0 : Math.max(0, Math.min(x, max)), vertical ? Math.max(0, Math.min(y, max)) : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    /** Drags past the touch slop scroll the list along its orientation. */
    private boolean track(MotionEvent event) {
        // Scrolling follows the finger only. There is no fling, overscroll or nested scrolling as
        // in the library.
        boolean vertical = vertical();
        float p = vertical ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastPos = p;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = lastPos - p;
                if (!dragging && Math.abs(delta) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollBy(vertical ? 0 : (int) delta, vertical ? (int) delta : 0);
                    lastPos = p;
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    public abstract static class Adapter {
        final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1L;
        }

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        /**
         * Each call rebinds every item. The library's notifyItemChanged and other range
         * notifications do not exist here.
         */
        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onChanged();
            }
        }

        /** Lets a wrapping adapter follow this one's changes. */
        public void registerAdapterDataObserver(AdapterDataObserver o) {
            observers.add(o);
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        /**
         * Holds only an orientation. The library's LayoutManager would do the measuring, layout
         * and scrolling that this RecyclerView does itself.
         */
        int orientation = LinearLayoutManager.VERTICAL;
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }
    }
}
