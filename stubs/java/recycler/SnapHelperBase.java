package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for AndroidX's PagerSnapHelper: when its list comes to rest, it moves the row closest
 * to the list's centre into place.
 */
public class SnapHelperBase implements RecyclerView.OnScrollListener {

    public void attachToRecyclerView(RecyclerView list) {
        list.addOnScrollListener(this);
    }

    /** The row whose centre is closest to the list's centre, or null when the list is empty. */
    public View findSnapView(ItemLayoutManager layoutManager) {
        RecyclerView list = layoutManager.list;
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int k = 0; k < list.getChildCount(); k++) {
            View child = list.getChildAt(k);
            int distance = Math.abs(distance(layoutManager, child));
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }

    @Override
    public void onScrollStateChanged(RecyclerView list, int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        View snap = findSnapView(list.getLayoutManager());
        if (snap != null && distance(list.getLayoutManager(), snap) != 0) {
            list.smoothScrollBy(distance(list.getLayoutManager(), snap));
        }
    }

    static int distance(ItemLayoutManager layoutManager, View child) {
        if (layoutManager.orientation == ItemLayoutManager.HORIZONTAL) {
            return (child.getLeft() + child.getRight()) / 2 - (layoutManager.E() + layoutManager.n - layoutManager.F()) / 2;
        }
        return (child.getTop() + child.getBottom()) / 2 - (layoutManager.G() + layoutManager.o - layoutManager.D()) / 2;
    }
}
