/*
 * Handles item taps on the symptom screen according to mode. In mode 0 the tapped item is a group
 * name: "skin" opens the skin menu if a non-empty codec file exists in the app's external files
 * directory, and otherwise shows a download notice. Any other group loads its distinct symptoms,
 * sorts them, and places them in the activity's symptom list. Every other mode opens the symptom
 * detail screen, passing the tapped item as the "name" extra.
 */
package ui.list;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.syberix.doctor.f_symptom.sym_main;
import com.syberix.doctor.f_symptom.sym_main_onclickonsymptom.sym_dss_main;
import com.syberix.doctor.k_skin.skin_datadownloadnotice;
import com.syberix.doctor.k_skin.skin_menu;

import adapter.DrugAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

public final class SymptomItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * 0 means the list shows groups; any other value means it shows individual symptoms.
     */
    public final int mode;
    public final sym_main activity;

    public SymptomItemClickListener(sym_main activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override public final void onItemClick(AdapterView parent, View v, int position, long id) {
        switch (this.mode) {
            case 0: final String groupName = (String) parent.getItemAtPosition(position);
                Intent intent;
                if ("skin".equals(groupName)) {
                    File codecFile = new File(activity.getExternalFilesDir(null).toString() + "/codec");
                    // The file must exist, be a regular file and hold at least one byte before the
                    // skin menu opens.
                    if (codecFile.exists() && codecFile.isFile() && codecFile.length() > 0) {
                        intent = new Intent(activity, skin_menu.class);
                        activity.startActivity(intent);
                        return;
                    }
                    else {
                        intent = new Intent(activity, skin_datadownloadnotice.class);
                        activity.startActivity(intent);
                        return;
                    }
                }
                // The group name is placed between double quotes as a LIKE pattern.
                String query = " SELECT DISTINCT sym FROM sym WHERE grp LIKE \"" + groupName + "\"";
                // The group "all" replaces the filtered query with one that selects every distinct
                // symptom.
                if (groupName.equals("all")) {
                    query = "SELECT DISTINCT sym FROM sym";
                }
                final ArrayList<String> data = activity.database.queryList(query);
                // Removes duplicates again and sorts alphabetically, so ["fever", "cough",
                // "fever"] becomes ["cough", "fever"].
                final HashSet<String> names = new HashSet<>(data);
                final ArrayList<String> sorted = new ArrayList<>(names);
                Collections.sort(sorted);
                final DrugAdapter adapter = new DrugAdapter(
                        activity,
                        sorted,
                        2);
                // Swapping the adapter turns the same list into a symptom list. Mode is fixed per
                // listener, so a later tap still goes through mode 0.
                activity.symptomList.setAdapter(adapter);
                return;
            // Any mode other than 0 treats the tapped item as a symptom name and opens its detail
            // screen.
            default: final String name = (String) parent.getItemAtPosition(position);
                intent = new Intent(activity, sym_dss_main.class);
                intent.putExtra("name", name);
                activity.startActivity(intent);
        }
    }
}
