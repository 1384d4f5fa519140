/*
 * Builds two-line brand rows. ArrayAdapter fills the first line from names, and getView fills the
 * second line with the details found at the same index in the other parallel lists. The lists are
 * public fields, so tap handlers such as g3_2.openAlternatives can read a row's values by its
 * position.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Brand rows: the name, then what is known of it (company, packing, MRP, unit price). Lists
 * other than the names may be null.
 */
public final class ResultAdapter extends ArrayAdapter<String> {

    public final List<String> names;
    public final List<String> companies;
    public final List<String> packings;
    public final List<String> prices;
    public final List<String> unitPrices;
    public final int mode;

    public ResultAdapter(Activity activity, List<String> names, List<String> companies, List<String> packings,
            List<String> prices, List<String> unitPrices, int mode) {
        // The adapter's items are the names list itself, so every other non-null list must be
        // indexed like it and hold at least as many entries.
        super(activity, android.R.layout.simple_list_item_2, android.R.id.text1, names);
        this.names = names;
        this.companies = companies;
        this.packings = packings;
        this.prices = prices;
        this.unitPrices = unitPrices;
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        StringBuilder details = new StringBuilder();
        // For company "C", packing null, price "12" and unit price "1.2", the second line reads "C
        // MRP 12  Unit 1.2".
        append(details, "", companies, position);
        append(details, "", packings, position);
        append(details, "MRP ", prices, position);
        append(details, "Unit ", unitPrices, position);
        ((TextView) row.findViewById(android.R.id.text2)).setText(details);
        return row;
    }

    public static void append(StringBuilder details, String label, List<String> values, int position) {
        // A null list or a null entry is skipped. The two-space separator is added only once text
        // exists, so the line never starts with spaces.
        if (values != null && values.get(position) != null) {
            details.append(details.length() > 0 ? "  " : "").append(label).append(values.get(position));
        }
    }
}
