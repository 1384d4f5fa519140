/*
 * Reloads pres_individual's prescription list each time its type spinner changes. onItemSelected
 * queries the prescription rows for the activity's disease and the chosen type, stores the four
 * column lists on the activity, and shows them through a new PrescriptionListAdapter. The kind
 * field is stored, but every selection is handled as the type spinner's.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import com.syberix.doctor.h_prescription.priscriptionListclick.pres_individual;

import java.util.ArrayList;

import prescriptionlist.PrescriptionListAdapter;

/**
 * The app's spinner choices; the kind names the spinner. Kind 2 is pres_individual's type
 * spinner: the list shows the chosen type's prescriptions.
 */
public final class h2_2 implements AdapterView.OnItemSelectedListener {

    public final Object owner;
    public final int kind;

    public h2_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        pres_individual activity = (pres_individual) owner;
        // The values are bound arguments, so LIKE matches them exactly unless they contain % or _.
        // The four selected columns give the four lists in this order.
        ArrayList<ArrayList<String>> rows = activity.db.queryColumns(
                "SELECT cause, first_generic_name, first_brand_name, first_drug_dose FROM prescription"
                        + " WHERE disease LIKE ? AND disease_type LIKE ?",
                new String[]{String.valueOf(activity.disease), String.valueOf(parent.getItemAtPosition(position))});
        activity.causes = rows.get(0);
        activity.genericNames = rows.get(1);
        activity.brandNames = rows.get(2);
        activity.doses = rows.get(3);
        activity.listView.setAdapter(new PrescriptionListAdapter(activity, rows.get(0), rows.get(1), rows.get(2), rows.get(3)));
    }

    /**
     * When nothing is selected, the last list shown stays in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
