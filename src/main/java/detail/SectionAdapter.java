/*
 * Shows one section's keys as the first line of two-line rows; the second line shows the value at
 * the same position.
 */
package detail;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One section of a disease's detail: each row a key with its value below.
 */
public final class SectionAdapter extends ArrayAdapter<String> {

    public final Activity activity;
    public final List<String> values;
    public final int section;

    public SectionAdapter(Context context, Activity activity, List<String> keys, List<String> values, int section) {
        super(context, android.R.layout.simple_list_item_2, android.R.id.text1, keys);
        this.activity = activity;
        this.values = values;
        this.section = section;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // values may be shorter than keys, and a row with no value gets an empty second line
        // instead of an index error; with three keys and two values, the third row shows only its
        // key.
        View row = super.getView(position, convertView, parent);
        ((TextView) row.findViewById(android.R.id.text2)).setText(position < values.size() ? values.get(position) : "");
        return row;
    }
}
