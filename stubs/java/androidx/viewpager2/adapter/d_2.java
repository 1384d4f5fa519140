package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

/**
 * Stand-in for AndroidX's FragmentStateAdapter: pages of a FragmentActivity, one Fragment each.
 * a() is the page count and m(position) makes a page's fragment; each fragment is made, attached
 * and created once, and its view is hosted in the page that shows its position.
 */
public abstract class d_2 extends ItemAdapter {

    public final FragmentActivity activity;
    public final SparseArray<View> pages = new SparseArray<>();

    public d_2(FragmentActivity activity) {
        this.activity = activity;
    }

    public abstract int a();

    public abstract Fragment m(int position);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        FrameLayout page = new FrameLayout(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ItemViewHolder(page);
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        FrameLayout page = (FrameLayout) holder.itemView;
        page.removeAllViews();
        if (pages.indexOfKey(position) < 0) {
            Fragment fragment = m(position);
            fragment.host = activity;
            fragment.x(null);
            pages.put(position, fragment.y(activity.getLayoutInflater(), page));
        }
        View view = pages.get(position);
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            page.addView(view);
        }
    }
}
