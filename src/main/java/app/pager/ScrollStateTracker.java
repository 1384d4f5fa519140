package app.pager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows the scroll state of a pager's list: dragging is true while the user drags the pages, so
 * PageSnapHelper leaves them where the finger holds them.
 */
public final class ScrollStateTracker implements RecyclerView.OnScrollListener {
    public boolean dragging;

    @Override
    public final void onScrollStateChanged(RecyclerView list, int state) {
        dragging = state == RecyclerView.SCROLL_STATE_DRAGGING;
    }
}
