package recycler;

import android.view.View;

/**
 * Stand-in for AndroidX's RecyclerView.ViewHolder: one row view, reused for other positions.
 */
public class ItemViewHolder {

    public final View itemView;

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
