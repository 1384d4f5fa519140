/*
 * Carries a one-page step for accessibility. perform reads the pager view's current item, adds or
 * subtracts one, and passes that index with true to b on the owner's pager.
 */
package app.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import accessibility.ViewCommand;

// Kind 0 moves to the next page, any other kind to the previous one.
public final class PageCommand implements ViewCommand {
    public final int kind;
    public final PagerAccessibilityHelper owner;

    public PageCommand(PagerAccessibilityHelper owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean perform(View view) {
        switch (kind) {
            case 0: {
                int direction = ((ViewPager2) view).getCurrentItem() + 1;
                ViewPager2 pager = owner.pager;
                // The move happens only while the pager's u flag is set. true is returned either
                // way, so the action counts as handled even when nothing moves.
                if (pager.u) {
                    pager.b(direction, true);
                }
                return true;
            }

            default: {
                int direction = ((ViewPager2) view).getCurrentItem() - 1;
                ViewPager2 pager = owner.pager;
                if (pager.u) {
                    pager.b(direction, true);
                }
                return true;
            }

        }
    }
}
