/*
 * Exposes a ViewPager2 to accessibility services as one scrollable collection. It hides the inner
 * RecyclerView and reports the item count as rows or columns, depending on orientation. Scroll and
 * page actions are offered only toward sides that still have pages, with pager.d compared against
 * the adapter's item count. updateActions rebuilds the page actions from scratch, and
 * registerAdapter calls it before adding the observer that attachRecyclerView creates. Moves from
 * both action paths go through pager.b, and only while pager.u is set.
 */
package app.pager;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import accessibility.NodeAction;

import providers.PagerProviderBase;

import viewcompat.ViewActions;
import viewcompat.ViewImportance;

import recycler.ItemAdapter;


public final class PagerAccessibilityHelper extends PagerProviderBase {

    public final ViewPager2 pager;

    /**
     * Kind 0 steps forward and kind 1 steps back; updateActions binds these commands to the page
     * actions.
     */
    public final PageCommand nextCommand = new PageCommand(this, 0);
    public final PageCommand previousCommand = new PageCommand(this, 1);
    /**
     * Set by attachRecyclerView; registerAdapter and unregisterAdapter use whatever it holds at
     * the time they run.
     */
    public AdapterObserver observer;

    public PagerAccessibilityHelper(ViewPager2 vp2) {
        super(vp2);
        pager = vp2;
    }

    public final void registerAdapter(ItemAdapter adapter) {
        // Actions are refreshed before the observer is added, so they match the new adapter at
        // once; a null adapter leaves no page actions.
        updateActions();
        if (adapter != null) {
            adapter.observable.registerObserver(observer);
        }
    }

    public final void unregisterAdapter(ItemAdapter adapter) {
        if (adapter != null) {
            adapter.observable.unregisterObserver(observer);
        }
    }

    public final void attachRecyclerView(RecyclerView recyclerView) {
        // The RecyclerView leaves the accessibility tree so services see only the pager. A pager
        // set to auto is then raised to yes so it is still reported.
        ViewImportance.setImportance(recyclerView, View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        this.observer = new AdapterObserver(this, 1);
        if (ViewImportance.getImportance(pager) == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            ViewImportance.setImportance(pager, View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    public final void populateNodeInfo(AccessibilityNodeInfo nodeInfo) {
        int rowCount;
        int columnCount;
        // Counts go on the scrolling axis. With 5 items, vertical gives 5 rows and 0 columns, and
        // horizontal gives 0 rows and 5 columns; no adapter gives 0 and 0.
        if (pager.getAdapter() != null) {
            int orientation = pager.getOrientation();
            rowCount = pager.getAdapter().getItemCount();
            if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
                columnCount = 0;
            } else {
                columnCount = rowCount;
                rowCount = 0;
            }
        } else {
            columnCount = 0;
            rowCount = 0;
        }
        AccessibilityNodeInfo.CollectionInfo collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, 0);
        nodeInfo.setCollectionInfo(collectionInfo);
        ItemAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        // An empty adapter or a clear u flag keeps the collection info but adds no scroll actions
        // and does not mark the node scrollable.
        if (itemCount == 0 || !pager.u) {
            return;
        }
        // With 3 items, d of 0 gets only forward, d of 2 gets only backward, and d of 1 gets both.
        if (pager.d > 0) {
            nodeInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }
        if (pager.d < itemCount - 1) {
            nodeInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        }
        nodeInfo.setScrollable(true);
    }

    public final void performPageAction(int action, Bundle bundle) {
        // Any action other than the two scroll actions throws, so callers must filter first; the
        // computed index is not range-checked here.
        if (!(action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD || action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD)) {
            throw new IllegalStateException();
        }
        int currentItem = action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD ? pager.getCurrentItem() - 1 : pager.getCurrentItem() + 1;
        if (pager.u) {
            pager.b(currentItem, true);
        }
    }

    public final void populateEvent(AccessibilityEvent accessibilityEvent) {
        accessibilityEvent.setSource(pager);
        // The event is attributed to the pager and reported under the older ViewPager class name.
        accessibilityEvent.setClassName("androidx.viewpager.widget.ViewPager");
    }

    public final void updateActions() {
        // Starts as page-left, the previous-page action for a left-to-right horizontal pager.
        int previousAction = android.R.id.accessibilityActionPageLeft;
        // All four page actions are removed first, with a change notice after each, so no old
        // action survives a change of adapter, position or orientation.
        ViewActions.removeAction(pager, android.R.id.accessibilityActionPageLeft);
        ViewActions.notifyChanged(pager, 0);
        ViewActions.removeAction(pager, android.R.id.accessibilityActionPageRight);
        ViewActions.notifyChanged(pager, 0);
        ViewActions.removeAction(pager, android.R.id.accessibilityActionPageUp);
        ViewActions.notifyChanged(pager, 0);
        ViewActions.removeAction(pager, android.R.id.accessibilityActionPageDown);
        ViewActions.notifyChanged(pager, 0);
        if (pager.getAdapter() == null) {
            return;
        }
        int itemCount = pager.getAdapter().getItemCount();
        if (itemCount == 0) {
            return;
        }
        if (!pager.u) {
            return;
        }
        if (pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            // Right-to-left layouts swap the page-left and page-right actions.
            boolean isRtl = pager.j.B() == 1;
            int nextAction = isRtl ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
            if (isRtl) {
                previousAction = android.R.id.accessibilityActionPageRight;
            }
            // Same bounds as populateNodeInfo: forward only before the last page, backward only
            // after the first.
            if (pager.d < itemCount - 1) {
                ViewActions.replaceAction(pager, new NodeAction(nextAction), nextCommand);
            }
            if (pager.d > 0) {
                ViewActions.replaceAction(pager, new NodeAction(previousAction), previousCommand);
                return;
            }
            return;
        }
        // Vertical pagers use page-down for next and page-up for previous, with no right-to-left
        // swap.
        if (pager.d < itemCount - 1) {
            ViewActions.replaceAction(pager, new NodeAction(android.R.id.accessibilityActionPageDown), nextCommand);
        }
        if (pager.d > 0) {
            ViewActions.replaceAction(pager, new NodeAction(android.R.id.accessibilityActionPageUp), previousCommand);
        }
    }
}
