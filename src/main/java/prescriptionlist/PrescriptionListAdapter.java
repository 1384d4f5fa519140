/*
 * Shows causes as the first line of two-line rows and builds the second line from the other three
 * lists at the same position.
 */
package prescriptionlist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Prescription rows: the cause, then the first drug's generic name, brand and dose.
 */
public final class PrescriptionListAdapter extends ArrayAdapter<String> {

    public final List<String> genericNames;
    public final List<String> brandNames;
    public final List<String> doses;

    public PrescriptionListAdapter(Activity activity, List<String> causes, List<String> genericNames,
            List<String> brandNames, List<String> doses) {
        super(activity, android.R.layout.simple_list_item_2, android.R.id.text1, causes);
        this.genericNames = genericNames;
        this.brandNames = brandNames;
        this.doses = doses;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // All three extra lists must be at least as long as causes, because each is read at the
        // row's position. Generic "G", brand "B" and dose "D" give "G (B)  D", with two spaces
        // before the dose.
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(android.R.id.text2)).setText(
                genericNames.get(position) + " (" + brandNames.get(position) + ")  " + doses.get(position));
        return row;
    }
}
