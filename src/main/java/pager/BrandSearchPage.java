/*
 * Lists Book2 brands whose name contains the search text, refreshing on every keystroke and on
 * submit, and opens alternativebrand for a tapped row. onQueryTextChange replaces the brands field
 * and sets a new adapter over it. The click listener reads that same field, so a tap uses the rows
 * currently shown.
 */
package pager;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;

import adapters.ResultAdapter;

import com.syberix.doctor.R;
import com.syberix.doctor.d_pharmacy.brand.alternative.alternativebrand;

import data.DatabaseHelper;

import java.util.ArrayList;

/**
 * Brand search: the brands whose name holds the typed text; a tap opens the brands that share
 * its generic.
 */
public final class BrandSearchPage extends Fragment implements SearchView.OnQueryTextListener {

    public ListView list;
    public ArrayList<ArrayList<String>> brands;

    @Override
    public View y(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.page_search, container, false);
        list = view.findViewById(R.id.page_list);
        ((SearchView) view.findViewById(R.id.page_searchbx)).setOnQueryTextListener(this);
        // The empty query runs first, so brands is filled before any tap and the list opens with
        // every brand whose name is not null.
        onQueryTextChange("");
        // Column indexes follow the select order: 5 is generic, 0 brand, 1 company, 3 mrpprice
        // sent as "price" and 2 packing sent as "quantity".
        list.setOnItemClickListener((parent, row, position, id) -> i().startActivity(new Intent(i(), alternativebrand.class)
                .putExtra("generic", brands.get(5).get(position))
                .putExtra("brand", brands.get(0).get(position))
                .putExtra("company", brands.get(1).get(position))
                .putExtra("price", brands.get(3).get(position))
                .putExtra("quantity", brands.get(2).get(position))));
        return view;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // The text is bound as a parameter and wrapped in %, so "amo" matches any brand that
        // contains it; a % or _ the user types still acts as a LIKE wildcard.
        brands = DatabaseHelper.getInstance(m()).queryColumns(
                "SELECT brand, company, packing, mrpprice, unitprice, generic FROM Book2 WHERE brand LIKE ? ORDER BY brand",
                new String[]{"%" + text + "%"});
        list.setAdapter(new ResultAdapter(i(), brands.get(0), brands.get(1), brands.get(2), brands.get(3), brands.get(4), 0));
        // Returning true marks the change as handled here.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        return onQueryTextChange(text);
    }
}
