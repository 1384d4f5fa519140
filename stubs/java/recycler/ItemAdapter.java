package recycler;

import android.database.DataSetObservable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for AndroidX's RecyclerView.Adapter: the rows of a list. Observers that register with
 * observable are told when its rows change.
 */
public abstract class ItemAdapter {

    public final DataSetObservable observable = new DataSetObservable();

    public abstract int getItemCount();

    public abstract ItemViewHolder onCreateViewHolder(RecyclerView parent, int viewType);

    public abstract void onBindViewHolder(ItemViewHolder holder, int position);
}
