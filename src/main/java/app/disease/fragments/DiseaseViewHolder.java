/*
 * Looks up a row's views once per holder so that binding only sets text. It also wires the row's
 * gestures: a tap on the image uses mode 0, a tap on the row layout uses mode 1, and a long press
 * goes to symptom.ImageSearchLongClickListener.
 */
package app.disease.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syberix.doctor.R;

import recycler.ItemViewHolder;

public final class DiseaseViewHolder extends ItemViewHolder {
    public final TextView nameView;
    public final TextView sampleView;
    public final DiseaseAdapter adapter;

    public DiseaseViewHolder(DiseaseAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The image view is needed only to attach its listener, so it is not kept as a field.
        ImageView imageView = view.findViewById(R.id.diseaseimageView);
        nameView = view.findViewById(R.id.diseasesampleraw);
        sampleView = view.findViewById(R.id.diseasesampleraw1);
        View constraintLayout = view.findViewById(R.id.diseasesamplelayout);
        imageView.setOnClickListener(new DiseaseClickListener(this, 0));
        constraintLayout.setOnLongClickListener(new symptom.ImageSearchLongClickListener(1, this, adapter));
        constraintLayout.setOnClickListener(new DiseaseClickListener(this, 1));
    }
}
