package app.pager;

import android.database.DataSetObserver;

/**
 * Watches a pager's adapter for its accessibility helper. Kind 1: a change in the adapter
 * refreshes the page actions, which depend on the page count.
 */
public final class AdapterObserver extends DataSetObserver {
    public final PagerAccessibilityHelper owner;
    public final int kind;

    public AdapterObserver(PagerAccessibilityHelper owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChanged() {
        switch (kind) {
            case 1:
                owner.updateActions();
                return;
            default:
                throw new IllegalStateException("Unknown observer kind " + kind);
        }
    }
}
