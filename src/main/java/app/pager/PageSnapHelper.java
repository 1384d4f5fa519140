/*
 * Snaps like its base class, except while the pager's scroll-state tracker reports dragging.
 */
package app.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import recycler.ItemLayoutManager;
import recycler.SnapHelperBase;

public final class PageSnapHelper extends SnapHelperBase {

    public final ViewPager2 pager;

    public PageSnapHelper(ViewPager2 viewPager2) {
        super();
        pager = viewPager2;
    }

    @Override
    public final View findSnapView(ItemLayoutManager layoutManager) {
        ScrollStateTracker tracker = (ScrollStateTracker) pager.q.tracker;
        // Returning null during a drag leaves no view to snap to for as long as the drag lasts.
        if (tracker.dragging) {
            return null;
        }
        return super.findSnapView(layoutManager);

    }
}
