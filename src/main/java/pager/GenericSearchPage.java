/*
 * Lists distinct Book2 generics that contain the search text and opens Gnrc_brnd for a tapped one,
 * passing the form chosen in the spinner and the last typed text. The spinner is filled once in y,
 * with "all" first and then each distinct non-null formtrim. onQueryTextChange stores the text in
 * the field before rebuilding the list. The click listener reads that field, so the extra it sends
 * matches the query behind the rows shown.
 */
package pager;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.syberix.doctor.R;
import com.syberix.doctor.d_pharmacy.genericsearchpage.Gnrc_brnd;

import data.DatabaseHelper;

import java.util.ArrayList;

/**
 * Generic search: the generics whose name holds the typed text, and a form ("all" or one form). A
 * tap opens the generic's brands, of the chosen form when text was typed ("boxtxt" is "empty"
 * when none was).
 */
public final class GenericSearchPage extends Fragment implements SearchView.OnQueryTextListener {

    public ListView list;
    public Spinner form;
    public String text = "";

    @Override
    public View y(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.page_search, container, false);
        list = view.findViewById(R.id.page_list);
        form = view.findViewById(R.id.page_form);
        ArrayList<String> forms = new ArrayList<>();
        forms.add("all");
        // NOT NULL keeps null forms out of the spinner, and the sorted forms follow "all", which
        // stays at position 0.
        forms.addAll(DatabaseHelper.getInstance(m()).queryList("SELECT DISTINCT formtrim FROM Book2 WHERE formtrim NOT NULL ORDER BY formtrim"));
        form.setAdapter(new ArrayAdapter<>(i(), android.R.layout.simple_spinner_dropdown_item, forms));
        form.setVisibility(View.VISIBLE);
        ((SearchView) view.findViewById(R.id.page_searchbx)).setOnQueryTextListener(this);
        // The empty query runs first, so the list starts with every generic and text is "" until
        // the user types.
        onQueryTextChange("");
        // The extras are read at tap time: the spinner's current item, and the text of the last
        // query.
        list.setOnItemClickListener((parent, row, position, id) -> i().startActivity(new Intent(i(), Gnrc_brnd.class)
                .putExtra("name", String.valueOf(parent.getItemAtPosition(position)))
                .putExtra("form", String.valueOf(form.getSelectedItem()))
                .putExtra("boxtxt", text.isEmpty() ? "empty" : text)));
        return view;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // The text is stored before the list is rebuilt, so a tap always reports the text of the
        // query that produced the rows.
        this.text = text;
        // get(0) is the only selected column, generic.
        list.setAdapter(new ArrayAdapter<>(i(), android.R.layout.simple_list_item_1, DatabaseHelper.getInstance(m()).queryColumns(
                "SELECT DISTINCT generic FROM Book2 WHERE generic LIKE ? ORDER BY generic", new String[]{"%" + text + "%"}).get(0)));
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        return onQueryTextChange(text);
    }
}
