package k5;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import recycler.ItemAdapter;

/**
 * Stand-in for Material's TabLayoutMediator: a() gives the TabLayout one tab per page of the
 * ViewPager2, set up by the strategy; tapping a tab moves the pager there, and paging selects its
 * tab.
 */
public final class l_2 {

    /** Sets up the tab of the page at position (its text, for one). */
    public interface TabConfigurationStrategy {
        void onConfigureTab(TextView tab, int position);
    }

    public final TabLayout tabs;
    public final ViewPager2 pager;
    public final TabConfigurationStrategy strategy;

    public l_2(TabLayout tabs, ViewPager2 pager, TabConfigurationStrategy strategy) {
        this.tabs = tabs;
        this.pager = pager;
        this.strategy = strategy;
    }

    public void a() {
        ItemAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        tabs.removeAllViews();
        for (int k = 0; k < adapter.getItemCount(); k++) {
            TextView tab = tabs.newTab();
            strategy.onConfigureTab(tab, k);
            tabs.addTab(tab);
        }
        tabs.selectTab(pager.getCurrentItem());
        tabs.listener = position -> pager.b(position, true);
        pager.registerOnPageChangeCallback(tabs::selectTab);
    }
}
