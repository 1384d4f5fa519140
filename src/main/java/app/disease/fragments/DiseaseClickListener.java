/*
 * Starts a detail screen for a tapped row and passes the row's displayed name as the "name" extra.
 * The holder supplies the TextView to read, and its adapter supplies the activity to launch from.
 */
package app.disease.fragments;

import android.content.Intent;
import android.view.View;

import com.syberix.doctor.g_disease.disease_onclick.dss_detail;
import com.syberix.doctor.g_disease.rx.dss_gen;

public final class DiseaseClickListener implements View.OnClickListener {
    public final DiseaseViewHolder holder;
    public final int mode;

    public DiseaseClickListener(DiseaseViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The view holder sets the mode: 0 opens dss_gen, any other value dss_detail.
        switch (this.mode) {
            case 0: {
                Intent intent = new Intent(holder.adapter.activity, dss_gen.class);
                // The name is read from the TextView at click time, not when the listener is
                // built, so a recycled holder passes the row it shows now.
                intent.putExtra("name", holder.nameView.getText().toString());
                holder.adapter.activity.startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(holder.adapter.activity, dss_detail.class);
                intent.putExtra("name", holder.nameView.getText().toString());
                holder.adapter.activity.startActivity(intent);
                return;
            }
        }
    }
}
