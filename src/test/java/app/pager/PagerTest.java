/*
 * Drives a ViewPager2 with a mutable-count adapter inside a Robolectric activity. It checks how
 * accessibility page actions, programmatic moves, saved state, touch drags and DeferredCall runs
 * change the current page. Each test starts from showPager's pager on page 0 of three. The idle
 * helper advances the main looper one second, so smooth scrolls finish before assertPage checks
 * the result.
 */
package app.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.activity.result.c_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.api.internal.f0_2;
import com.google.android.material.datepicker.k_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;
import streams.MessageReader;
import streams.ReaderListener;
import streams.StreamState;

@RunWith(RobolectricTestRunner.class)
public class PagerTest {

    /**
     * NEXT and PREVIOUS are the page-right and page-left ids, so in right-to-left layout NEXT is
     * the action that goes back a page.
     */
    static final int NEXT = android.R.id.accessibilityActionPageRight;
    static final int PREVIOUS = android.R.id.accessibilityActionPageLeft;
    static final int FORWARD = AccessibilityNodeInfo.ACTION_SCROLL_FORWARD;
    static final int BACKWARD = AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD;

    static final class Pages extends ItemAdapter {
        /**
         * Read on every getItemCount call, so a test can change it and notify observable to alter
         * the page count in place.
         */
        int count;

        Pages(int count) {
            this.count = count;
        }

        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
            View page = new View(parent.getContext());
            // -1 for both sizes is match-parent, so each page fills the pager and a drag measured
            // against its width spans one page.
            page.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            return new ItemViewHolder(page);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            holder.itemView.setTag(position);
        }
    }

    Activity activity;
    ViewPager2 pager;
    Pages pages = new Pages(3);

    @Before
    public void showPager() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        pager = newPager();
        activity.setContentView(pager);
        pager.setAdapter(pages);
        idle();
    }

    ViewPager2 newPager() {
        ViewPager2 pager = new ViewPager2(activity, null);
        // With an id set, the pager's state is saved under key 7, which the save test reads back.
        pager.setId(7);
        return pager;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The page actions the node offers. */
    static List<Integer> actions(AccessibilityNodeInfo info) {
        List<Integer> ids = new ArrayList<>();
        info.getActionList().forEach(a -> ids.add(a.getId()));
        // retainAll keeps the node's order, so each expected list pins the order as well as the
        // content.
        ids.retainAll(List.of(PREVIOUS, NEXT, BACKWARD, FORWARD));
        return ids;
    }

    void assertPage(int page) {
        assertEquals(page, pager.getCurrentItem());
        // A page counts as reached only when j.first also equals it and j.offset is zero, so a
        // scroll still under way fails here.
        assertEquals(page, pager.j.first);
        assertEquals(0, pager.j.offset);
    }

    @Test
    public void pageActionsMoveAndAreOfferedWhereAPageLies() {
        AccessibilityNodeInfo info = pager.createAccessibilityNodeInfo();
        // On the first of three pages only the forward actions appear, and the pages show as three
        // columns and zero rows.
        assertEquals(List.of(NEXT, FORWARD), actions(info));
        assertEquals(3, info.getCollectionInfo().getColumnCount());
        assertEquals(0, info.getCollectionInfo().getRowCount());
        assertTrue(info.isScrollable());

        assertTrue(pager.performAccessibilityAction(NEXT, null));
        idle();
        assertPage(1);
        assertEquals(List.of(PREVIOUS, NEXT, BACKWARD, FORWARD), actions(pager.createAccessibilityNodeInfo()));
        assertTrue(pager.performAccessibilityAction(FORWARD, null));
        idle();
        assertPage(2);
        assertEquals(List.of(PREVIOUS, BACKWARD), actions(pager.createAccessibilityNodeInfo()));

        // Right to left, the previous page lies to the right.
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        pager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        idle();
        pager.w.updateActions();
        // On page 2 in right-to-left layout the page-right id now leads back, so NEXT appears
        // together with BACKWARD.
        assertEquals(List.of(NEXT, BACKWARD), actions(pager.createAccessibilityNodeInfo()));
        pager.performAccessibilityAction(BACKWARD, null);
        idle();
        assertPage(1);
    }

    @Test
    public void noPageActionsWithInputOffOrWithoutPages() {
        // With u false no page action is offered and the node is not scrollable; nextCommand still
        // reports true, yet FORWARD leaves the pager on page 0.
        pager.u = false;
        pager.w.updateActions();
        AccessibilityNodeInfo info = pager.createAccessibilityNodeInfo();
        assertEquals(List.of(), actions(info));
        assertFalse(info.isScrollable());
        assertTrue(pager.w.nextCommand.perform(pager));
        pager.performAccessibilityAction(FORWARD, null);
        idle();
        assertPage(0);

        // A change in the adapter refreshes the actions: one page offers none but scrolls.
        pager.u = true;
        pages.count = 1;
        pages.observable.notifyChanged();
        info = pager.createAccessibilityNodeInfo();
        assertEquals(List.of(), actions(info));
        assertTrue(info.isScrollable());
        pages.count = 0;
        pages.observable.notifyChanged();
        // With no pages the column count drops to 0, and calling performPageAction directly then
        // throws IllegalStateException.
        assertEquals(0, pager.createAccessibilityNodeInfo().getCollectionInfo().getColumnCount());

        assertThrows(IllegalStateException.class, () -> pager.w.performPageAction(NEXT, null));
    }

    @Test
    public void movesLandOnTheItemAndEventsReportIt() {
        // After b(2, false) the page is already settled without idling; after b(0, true) only the
        // current item has changed until idle lets the scroll settle.
        pager.b(2, false);
        assertPage(2);
        pager.b(0, true);
        assertEquals(0, pager.getCurrentItem());
        idle();
        assertPage(0);
        pager.b(2, true);
        idle();

        AccessibilityEvent event = AccessibilityEvent.obtain();
        // The list's event reports the current page as both the from and to index and names the
        // older ViewPager class.
        pager.list.onInitializeAccessibilityEvent(event);
        assertEquals(2, event.getFromIndex());
        assertEquals(2, event.getToIndex());
        assertEquals("androidx.viewpager.widget.ViewPager", event.getClassName());
    }

    @Test
    public void stateSurvivesSaveAndRestore() {
        pager.b(2, false);
        SparseArray<Parcelable> saved = new SparseArray<>();
        pager.saveHierarchyState(saved);
        Parcel parcel = Parcel.obtain();
        // Writing the saved state to a Parcel and reading it back through PagerSavedState.CREATOR
        // makes the restore also cover the parcel form.
        saved.get(7).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        saved.put(7, PagerSavedState.CREATOR.createFromParcel(parcel));

        ViewPager2 restored = newPager();
        restored.setAdapter(new Pages(3));
        restored.restoreHierarchyState(saved);
        assertEquals(2, restored.getCurrentItem());

        // Restored before its adapter, the page waits for it and is kept within its pages.
        restored = newPager();
        restored.restoreHierarchyState(saved);
        restored.setAdapter(new Pages(2));
        // Page 2 with only two pages becomes 1, the last page.
        assertEquals(1, restored.getCurrentItem());
    }

    void touch(int action, float share) {
        pager.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, pager.getWidth() * share, 10, 0));
    }

    void drag() {
        // A down at 90% followed by moves to 80% and 20% makes a right-to-left swipe across most
        // of the width, toward the next page in left-to-right layout.
        touch(MotionEvent.ACTION_DOWN, 0.9f);
        touch(MotionEvent.ACTION_MOVE, 0.8f);
        touch(MotionEvent.ACTION_MOVE, 0.2f);
    }

    @Test
    public void dragsTurnPagesOnlyWhileInputIsOn() {
        pager.u = false;
        drag();
        touch(MotionEvent.ACTION_UP, 0.2f);
        idle();
        assertPage(0);

        pager.u = true;
        drag();
        // Before the finger lifts, the tracker reports a drag and the snap helper finds no view to
        // snap to.
        assertTrue(pager.q.tracker.dragging);
        assertNull(new PageSnapHelper(pager).findSnapView(pager.j));
        touch(MotionEvent.ACTION_UP, 0.2f);
        idle();
        assertPage(1);
    }

    @Test
    public void eachDeferredCallReachesItsTarget() {
        // In the three-argument form the last int selects how run() treats the target, and the
        // other int feeds that step: a page index for k_2, a suspend cause for f0_2 and a request
        // count for the reader objects.
        new DeferredCall(2, pager.list).run();
        idle();
        assertPage(2);
        new DeferredCall(new k_2(pager.list), 0, 2).run();
        idle();
        assertPage(0);

        f0_2 connection = new f0_2();
        new DeferredCall(connection, 4, 1).run();
        assertEquals(4, connection.suspendedCause);

        MessageReader reader = new MessageReader();
        List<Throwable> failures = new ArrayList<>();
        ReaderListener listener = new ReaderListener(reader) {
            @Override
            public void onFailure(Throwable error) {
                failures.add(error);
            }
        };
        c_2 holder = new c_2(listener, reader);
        new DeferredCall(holder, 3, 3).run();
        new DeferredCall(listener, 2, 4).run();
        new DeferredCall(new StreamState(reader), 1, 5).run();
        new DeferredCall(new StreamState(reader), 1, 9).run();
        // The requests add up to 7: 3 through the holder, 2 through the listener and 1 from each
        // StreamState.
        assertEquals(7, reader.requested);
        // A failed request goes to the listener and closes the reader; later runs skip it.
        new DeferredCall(holder, 0, 3).run();
        new DeferredCall(holder, 5, 3).run();
        assertEquals(7, reader.requested);
        assertEquals(1, failures.size());
        assertTrue(reader.isClosed());
        // Selector 1, used above with f0_2, does not fit a StreamState, so run() fails with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> new DeferredCall(new StreamState(reader), 1, 1).run());
    }
}
