/*
 * In this stub, scroll listeners hear only state changes, with no onScrolled call as in AndroidX's
 * RecyclerView, and touch follows one pointer only.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;

import i1.m0_2;
import recycler.ItemAdapter;
import recycler.ItemLayoutManager;
import recycler.ItemViewHolder;

/**
 * Stand-in for AndroidX's RecyclerView: a list whose layout manager creates and binds rows only
 * for what is on screen, reusing rows that scroll off. Drags scroll it, c0(position) moves to a
 * position smoothly, item decorations draw over it.
 */
public class RecyclerView extends ViewGroup {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /** Told when the list starts or stops being dragged or settling. */
    public interface OnScrollListener {
        void onScrollStateChanged(RecyclerView list, int state);
    }

    /** The rows on screen by position, and rows ready for reuse. */
    final SparseArray<ItemViewHolder> shown = new SparseArray<>();
    final ArrayList<ItemViewHolder> spare = new ArrayList<>();
    final ArrayList<m0_2> decorations = new ArrayList<>();
    final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    final OverScroller scroller;
    final int touchSlop;
    final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            recycleAll();
            requestLayout();
        }
    };
    ItemAdapter adapter;
    ItemLayoutManager layout;
    int scrollState;
    int scrolled;
    int target = -1;
    float lastX;
    float lastY;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(ItemAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.observable.unregisterObserver(observer);
        }
        recycleAll();
        spare.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observable.registerObserver(observer);
        }
        requestLayout();
    }

    public ItemAdapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(ItemLayoutManager layout) {
        recycleAll();
        this.layout = layout;
        // A null layout manager throws here, while RecyclerView accepts null.
        layout.list = this;
        requestLayout();
    }

    public ItemLayoutManager getLayoutManager() {
        return layout;
    }

    public void addItemDecoration(m0_2 decoration) {
        decorations.add(decoration);
        invalidate();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public int getScrollState() {
        return scrollState;
    }

    /** Scrolls smoothly until the row at position is at the start of the list. */
    public void c0(int position) {
        int distance = 0;
        if (shown.size() > 0) {
            View row = shown.valueAt(0).itemView;
            boolean horizontal = layout.orientation == ItemLayoutManager.HORIZONTAL;
            int size = horizontal ? row.getWidth() : row.getHeight();
            int start = horizontal ? row.getLeft() - layout.E() : row.getTop() - layout.G();
            distance = (position - shown.keyAt(0)) * size + start;
        }
        smoothScrollBy(distance);
        target = position;
    }

    public void smoothScrollBy(int distance) {
        target = -1;
        scrolled = 0;
        scroller.forceFinished(true);
        // Every smooth scroll in this stub takes a fixed 250 ms, where RecyclerView derives the
        // duration from the distance.
        scroller.startScroll(0, 0, distance, 0, 250);
        setScrollState(SCROLL_STATE_SETTLING);
        postOnAnimation(this::settle);
    }

    void settle() {
        if (scrollState != SCROLL_STATE_SETTLING) {
            return;
        }
        boolean more = scroller.computeScrollOffset();
        layout.scrollBy(scroller.getCurrX() - scrolled);
        scrolled = scroller.getCurrX();
        if (more) {
            postOnAnimation(this::settle);
            return;
        }
        if (target >= 0) {
            layout.scrollToPosition(target);
            target = -1;
        }
        setScrollState(SCROLL_STATE_IDLE);
    }

    void setScrollState(int state) {
        if (state == scrollState) {
            return;
        }
        scrollState = state;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    /** The bound row for position, taken from old when it was there already. */
    View row(int position, SparseArray<ItemViewHolder> old) {
        ItemViewHolder holder = old.get(position);
        if (holder != null) {
            old.remove(position);
        } else {
            // One pool serves all rows, and view type 0 is always passed, where RecyclerView pools
            // holders by getItemViewType.
            holder = spare.isEmpty() ? adapter.onCreateViewHolder(this, 0) : spare.remove(spare.size() - 1);
            adapter.onBindViewHolder(holder, position);
            LayoutParams params = holder.itemView.getLayoutParams();
            addViewInLayout(holder.itemView, -1, params != null ? params : generateDefaultLayoutParams(), true);
        }
        shown.put(position, holder);
        View view = holder.itemView;
        LayoutParams params = view.getLayoutParams();
        view.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(layout.n, MeasureSpec.EXACTLY), layout.E() + layout.F(), params.width),
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(layout.o, MeasureSpec.EXACTLY), layout.G() + layout.D(), params.height));
        return view;
    }

    /** Takes the rows left in old off the list for reuse. */
    void recycle(SparseArray<ItemViewHolder> old) {
        for (int k = 0; k < old.size(); k++) {
            removeViewInLayout(old.valueAt(k).itemView);
            spare.add(old.valueAt(k));
        }
        invalidate();
    }

    void recycleAll() {
        SparseArray<ItemViewHolder> rows = shown.clone();
        shown.clear();
        recycle(rows);
    }

    /** Hands the rows on screen to the layout manager, which puts back those it keeps. */
    SparseArray<ItemViewHolder> takeRows() {
        SparseArray<ItemViewHolder> rows = shown.clone();
        shown.clear();
        return rows;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Size comes only from the parent's specs, so wrap_content takes all the room offered,
        // where RecyclerView lets its layout manager measure the rows.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout != null) {
            layout.n = r - l;
            layout.o = b - t;
            layout.layoutChildren();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (m0_2 decoration : decorations) {
            decoration.b(canvas, this);
        }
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

    /** Follows a drag along the list; true while the list is being dragged. */
    boolean track(MotionEvent event) {
        boolean horizontal = layout.orientation == ItemLayoutManager.HORIZONTAL;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (scrollState == SCROLL_STATE_SETTLING) {
                    scroller.forceFinished(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = horizontal ? lastX - event.getX() : lastY - event.getY();
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    layout.scrollBy((int) delta);
                } else if (Math.abs(delta) > touchSlop) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                } else {
                    return false;
                }
                break;
            default:
                // Lifting the finger stops at once with no fling, unlike RecyclerView. A second
                // finger's down also lands here and ends the drag.
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                return false;
        }
        lastX = event.getX();
        lastY = event.getY();
        return scrollState == SCROLL_STATE_DRAGGING;
    }
}
