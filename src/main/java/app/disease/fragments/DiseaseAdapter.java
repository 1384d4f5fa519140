/*
 * Turns two parallel lists into rows of the samplerawfordisease layout. The row count comes from
 * names, and each bound row shows the name and description at the same index. Each row's
 * DiseaseViewHolder reaches back to this adapter's activity to start screens.
 */
package app.disease.fragments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syberix.doctor.R;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

import java.util.ArrayList;

public final class DiseaseAdapter extends ItemAdapter {
    public final ArrayList names;
    public final ArrayList samples;
    public final Activity activity;

    @Override
    public final int getItemCount() {
        // samples must hold at least this many entries, or binding a row past its end throws
        // IndexOutOfBoundsException.
        return names.size();
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns nothing but DiseaseViewHolder.
        DiseaseViewHolder viewHolder = (DiseaseViewHolder)holder;
        String name = (String)names.get(position);
        String sample = (String)samples.get(position);
        viewHolder.nameView.setText(name);
        viewHolder.sampleView.setText(sample);
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.samplerawfordisease, parent, false);
        return new DiseaseViewHolder(this, view);
    }

    public DiseaseAdapter(FragmentActivity activity, ArrayList names, ArrayList samples) {

        // The caller's lists are stored as given, not copied.
        this.names = names;
        this.samples = samples;
        this.activity = activity;
    }

}
