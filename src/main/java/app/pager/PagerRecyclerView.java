/*
 * Acts as the inner list of a ViewPager2. It ignores touches unless the pager's u flag is set. It
 * stamps accessibility events with the pager's position and then passes them to the pager's w
 * helper.
 */
package app.pager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerRecyclerView extends RecyclerView {

    public final ViewPager2 pager;

    public PagerRecyclerView(ViewPager2 vp2, Context context) {
        super(context, null);
        pager = vp2;
    }

    @Override
    public final CharSequence getAccessibilityClassName() {
        // getClass throws NullPointerException if w is null; its result is not used.
        pager.w.getClass();
        return super.getAccessibilityClassName();
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        // From and to index are both pager.d, so each event describes a single page.
        accessibilityEvent.setFromIndex(pager.d);
        accessibilityEvent.setToIndex(pager.d);
        pager.w.populateEvent(accessibilityEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (pager.u) {
            return super.onInterceptTouchEvent(event);
        }
        // Returning false without calling super means no intercept and no scrolling while u is
        // clear.
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (pager.u) {
            return super.onTouchEvent(event);
        }
        return false;
    }
}
