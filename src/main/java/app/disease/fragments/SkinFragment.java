/*
 * Shows skin entries from pairs 12 and 13 of the database lists in a vertical RecyclerView through
 * DiseaseAdapter. Unlike the other fragments here, it has no search box and no category list.
 */
package app.disease.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syberix.doctor.R;

import data.DatabaseHelper;

import java.util.ArrayList;

public class SkinFragment extends Fragment {
    public RecyclerView listView;
    public final DatabaseHelper database = DatabaseHelper.getInstance(m());
    public ArrayList dataLists;

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        // Every call to y reloads all the lists, even though only pairs 12 and 13 are used.
        this.dataLists = database.getDiseaseLists();
        View view = inflater.inflate(R.layout.fragment_fragment_skin, container, false);
        this.listView = view.findViewById(R.id.f5_listview);
        m();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        this.listView.setLayoutManager(linearLayoutManager);
        // Index 12 holds the names and index 13 their descriptions.
        ArrayList names = (ArrayList)dataLists.get(12);
        ArrayList descriptions = (ArrayList)dataLists.get(13);
        FragmentActivity activity = this.i();
        DiseaseAdapter adapter = new DiseaseAdapter(activity,names,descriptions);
        this.listView.setAdapter(adapter);
        return view;
    }


}
