package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.syberix.doctor.g_disease.rx.dss_gen2;
import com.syberix.doctor.h_prescription.priscriptionListclick.pres_individual;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A list of names, one row each. The mode names the list: 1 drugs, 2 symptoms, 3 a disease's
 * drugs (a tap opens dss_gen2), 4 prescription diseases (a tap opens pres_individual), 5 words,
 * 6 skin groups. filter shows the names holding a text.
 */
public final class DrugAdapter extends ArrayAdapter<String> {

    public final Activity activity;
    public final List<String> all;
    public final int mode;

    public DrugAdapter(Activity activity, List<String> names, int mode) {
        super(activity, android.R.layout.simple_list_item_1, new ArrayList<>(names));
        this.activity = activity;
        this.all = names;
        this.mode = mode;
    }

    /**
     * Shows the names that hold the text, ignoring case; an empty text shows all.
     */
    public void filter(String text) {
        String wanted = text.toLowerCase(Locale.ROOT);
        clear();
        for (String name : all) {
            if (name != null && name.toLowerCase(Locale.ROOT).contains(wanted)) {
                add(name);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        if (mode == 3 || mode == 4) {
            String name = getItem(position);
            row.setOnClickListener(v -> activity.startActivity(
                    new Intent(activity, mode == 3 ? dss_gen2.class : pres_individual.class).putExtra("name", name)));
        }
        return row;
    }
}
