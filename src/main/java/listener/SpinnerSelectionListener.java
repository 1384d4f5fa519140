/*
 * Answers a selection in one of dss_gen2's spinners by querying its db and refilling another of
 * its views. Kind 0 turns the chosen word into a LIKE pattern on the search word and fills the
 * second spinner with the matching distinct generics, sorted. Any other kind takes the chosen text
 * as a generic and fills the list view with that generic's Book2 rows through a ResultAdapter.
 */
package listener;

import android.R;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import adapters.ResultAdapter;

import com.syberix.doctor.g_disease.rx.dss_gen2;

import java.util.ArrayList;

/**
 * dss_gen2's spinners. Kind 0, "single" or "multiple": the second spinner lists the generics that
 * are the drug's search word, or that hold it among others. Kind 1, a generic: the list shows its
 * brands.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final dss_gen2 activity;
    public final int kind;

    public SpinnerSelectionListener(dss_gen2 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String choice = String.valueOf(parent.getItemAtPosition(position));
        if (kind == 0) {
            // "single" uses the search word itself as the whole LIKE pattern; any other choice
            // wraps it in %, so "para" becomes "%para%" and also matches generics that hold it
            // among other words.
            String pattern = choice.equals("single") ? activity.searchWord : "%" + activity.searchWord + "%";
            // get(0) is the one selected column, generic.
            ArrayList<String> generics = activity.db.queryColumns(
                    "SELECT DISTINCT generic FROM Book2 WHERE generic LIKE ? ORDER BY generic", new String[]{pattern}).get(0);
            activity.spinnerSecond.setAdapter(new ArrayAdapter<>(activity, R.layout.simple_spinner_dropdown_item, generics));
        } else {
            // The choice goes in as the LIKE pattern with no %, so only generics equal to it
            // match, without regard to ASCII letter case.
            ArrayList<ArrayList<String>> brands = activity.db.queryColumns(
                    "SELECT brand, company, packing, mrpprice, unitprice FROM Book2 WHERE generic LIKE ?", new String[]{choice});
            // The five columns come back as parallel lists in select order: brand, company,
            // packing, mrpprice, unitprice.
            activity.listView.setAdapter(new ResultAdapter(activity, brands.get(0), brands.get(1), brands.get(2),
                    brands.get(3), brands.get(4), 0));
        }
    }

    /**
     * When nothing is selected, the views keep what they last showed.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
