/*
 * Supplies two pages by position: a() returns the count 2, and m builds a new BrandSearchPage for
 * position 0 and a new GenericSearchPage for any other position.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.d_2;

/**
 * The pharmacy's two pages: brand search, then generic search.
 */
public final class PagerAdapter extends d_2 {

    public PagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int a() {
        return 2;
    }

    @Override
    public Fragment m(int position) {
        return position == 0 ? new BrandSearchPage() : new GenericSearchPage();
    }
}
