package providers;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Stand-in for ViewPager2's accessibility provider base: the part of one pager that answers for
 * it to accessibility services.
 */
public abstract class PagerProviderBase {

    protected PagerProviderBase(ViewPager2 pager) {
    }
}
