/*
 * Shows the full disease list. Each call to y reloads all lists from DatabaseHelper and puts pair
 * 0 (names) and 1 (descriptions) into a vertical RecyclerView through DiseaseAdapter. Text typed
 * in the search box is handed to a search.SearchQueryListener, which is given this fragment and
 * the number 4.
 */
package app.disease.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syberix.doctor.R;

import data.DatabaseHelper;

import java.util.ArrayList;

public class AllDiseaseFragment extends Fragment {
    public SearchView searchView;
    public RecyclerView recyclerView;
    /**
     * Set once while the fragment object is being constructed, before y ever runs.
     */
    public final DatabaseHelper database = DatabaseHelper.getInstance(m());
    public ArrayList dataLists;

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        this.dataLists = database.getDiseaseLists();
        // attachToRoot is false because the caller attaches the returned view, and attaching it
        // here as well would add it to the container twice.
        View view = inflater.inflate(R.layout.fragment_allfragment, container, false);
        this.searchView = view.findViewById(R.id.f1_searchbx);
        this.recyclerView = view.findViewById(R.id.f1_listview1);
        m();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // Index 0 holds the names and index 1 their descriptions, matched by position.
        ArrayList names = (ArrayList)dataLists.get(0);
        ArrayList descriptions = (ArrayList)dataLists.get(1);
        FragmentActivity activity = this.i();
        DiseaseAdapter adapter = new DiseaseAdapter(activity,names,descriptions);
        this.recyclerView.setAdapter(adapter);
        this.searchView.setOnQueryTextListener(new search.SearchQueryListener(this, 4));
        return view;
    }
}
