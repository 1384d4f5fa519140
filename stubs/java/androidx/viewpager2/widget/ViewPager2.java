/*
 * Page-change callbacks in this stub are plain IntConsumers told only the page that becomes
 * current, with none of ViewPager2's scroll-offset or scroll-state calls.
 */
package androidx.viewpager2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.function.IntConsumer;

import app.pager.DeferredCall;
import app.pager.PageSnapHelper;
import app.pager.PagerAccessibilityHelper;
import app.pager.PagerRecyclerView;
import app.pager.PagerSavedState;
import app.pager.ScrollStateTracker;
import recycler.ItemAdapter;

/**
 * Stand-in for AndroidX's ViewPager2, built from the app.pager parts: a PagerRecyclerView of
 * full-size pages that PageSnapHelper snaps into place, PagerAccessibilityHelper (w) for its
 * accessibility, PagerSavedState for its saved state and DeferredCall for smooth page moves.
 * u is whether user input is on, d the current page, j the layout manager, q its scroll events.
 */
public class ViewPager2 extends FrameLayout {

    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;

    /** Follows the list's scroll state; the page it comes to rest on becomes the current one. */
    public final class ScrollEvents implements RecyclerView.OnScrollListener {

        public final ScrollStateTracker tracker = new ScrollStateTracker();

        @Override
        public void onScrollStateChanged(RecyclerView list, int state) {
            tracker.onScrollStateChanged(list, state);
            if (state == RecyclerView.SCROLL_STATE_IDLE && j.offset == 0 && j.first != d && getAdapter() != null
                    && j.first < getAdapter().getItemCount()) {
                select(j.first);
            }
        }
    }

    public final PagerAccessibilityHelper w;
    public final PagerRecyclerView list;
    public final LinearLayoutManager j;
    public final ScrollEvents q;
    public final ArrayList<IntConsumer> pageCallbacks = new ArrayList<>();
    public boolean u = true;
    public int d;
    int pendingItem = -1;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.orientation});
        int orientation = a.getInt(0, ORIENTATION_HORIZONTAL);
        a.recycle();
        w = new PagerAccessibilityHelper(this);
        list = new PagerRecyclerView(this, context);
        j = new LinearLayoutManager(orientation);
        list.setLayoutManager(j);
        q = new ScrollEvents();
        list.addOnScrollListener(q);
        new PageSnapHelper(this).attachToRecyclerView(list);
        w.attachRecyclerView(list);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ItemAdapter adapter) {
        w.unregisterAdapter(list.getAdapter());
        list.setAdapter(adapter);
        d = 0;
        j.scrollToPosition(0);
        restorePending();
        w.registerAdapter(adapter);
    }

    public ItemAdapter getAdapter() {
        return list.getAdapter();
    }

    public int getCurrentItem() {
        return d;
    }

    public int getOrientation() {
        return j.orientation;
    }

    /** Keeps limit pages on each side of the current one built. */
    public void setOffscreenPageLimit(int limit) {
        // A limit of -1 throws here, while ViewPager2 accepts -1 as its default limit.
        if (limit < 1) {
            throw new IllegalArgumentException("Offscreen page limit must be at least 1");
        }
        j.extraPages = limit;
        list.requestLayout();
    }

    /** Tells callback the page that becomes current. */
    public void registerOnPageChangeCallback(IntConsumer callback) {
        pageCallbacks.add(callback);
    }

    /** Makes item the current page, moving there smoothly or at once. */
    public void b(int item, boolean smooth) {
        ItemAdapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == d && list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        select(item);
        if (smooth) {
            list.post(new DeferredCall(item, list));
        } else {
            j.scrollToPosition(item);
        }
    }

    void select(int item) {
        d = item;
        w.updateActions();
        for (IntConsumer callback : pageCallbacks) {
            callback.accept(item);
        }
    }

    void restorePending() {
        ItemAdapter adapter = getAdapter();
        if (pendingItem < 0 || adapter == null) {
            return;
        }
        int item = Math.max(0, Math.min(pendingItem, adapter.getItemCount() - 1));
        pendingItem = -1;
        j.scrollToPosition(item);
        select(item);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        w.populateNodeInfo(info);
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD || action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
            w.performPageAction(action, arguments);
            return true;
        }
        return super.performAccessibilityAction(action, arguments);
    }

    /** PagerSavedState is only built from a Parcel, so the state is parcelled and read back. */
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcel parcel = Parcel.obtain();
        new BaseSavedState(super.onSaveInstanceState()).writeToParcel(parcel, 0);
        parcel.writeInt(pendingItem >= 0 ? pendingItem : d);
        parcel.writeInt(list.getScrollState());
        // Adapter state is always written as null, so a stateful adapter's pages are not saved,
        // unlike ViewPager2.
        parcel.writeParcelable(null, 0);
        parcel.setDataPosition(0);
        PagerSavedState state = PagerSavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State that is not a PagerSavedState throws ClassCastException here, where ViewPager2
        // hands it to the superclass.
        PagerSavedState saved = (PagerSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        pendingItem = saved.position;
        restorePending();
    }
}
