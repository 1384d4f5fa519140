/*
 * Click handler that starts an activity from the adapter's activity, passing the clicked row's
 * text as the "name" extra. Mode 0, used for the row icon, opens dss_gen; any other mode, used for
 * the row itself, opens dss_detail.
 */
package symptom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syberix.doctor.g_disease.disease_onclick.dss_detail;
import com.syberix.doctor.g_disease.rx.dss_gen;

public final class DssClickListener implements View.OnClickListener {
    public final int mode;

    public final DiseaseAdapter adapter;

    public final TextView textView;

    public DssClickListener(DiseaseAdapter adapter, TextView textView,int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        switch (mode){
            case 0:{
                // adapter.primary is an Activity only for adapters built with the disease-list
                // constructor.
                Intent intent = new Intent((Activity) adapter.primary, dss_gen.class);
                // The text is read when the click happens, not when the listener was created.
                intent.putExtra("name", textView.getText().toString());
                ((Activity) adapter.primary).startActivity(intent);
                break;
            }
            default:{
                Intent intent = new Intent((Activity) adapter.primary, dss_detail.class);
                intent.putExtra("name", textView.getText().toString());
                ((Activity) adapter.primary).startActivity(intent);
                break;
            }
        }
    }
}
