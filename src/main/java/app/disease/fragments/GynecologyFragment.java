/*
 * Shows gynecology entries from pairs 8 and 9 of the database lists in a RecyclerView, next to a
 * ListView of five category labels with icons. A tap on a category goes to a g3_2 listener built
 * with this fragment and the number 5. The other category fragments pass 6 to 9 instead.
 */
package app.disease.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.g3_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syberix.doctor.R;

import data.DatabaseHelper;

import java.util.ArrayList;

public class GynecologyFragment extends Fragment {


    public RecyclerView listView;
    public final DatabaseHelper database = DatabaseHelper.getInstance(m());
    public ArrayList dataLists;
    public static final int defaultPosition = 0;
    public ListView groupList;

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        // Reloaded on every call to y, so a recreated view picks up the current database contents.
        this.dataLists = database.getDiseaseLists();
        View view = inflater.inflate(R.layout.fragment_fragment_gyn, container, false);
        this.groupList = view.findViewById(R.id.f5_grouplist);
        this.listView = view.findViewById(R.id.f5_listview);
        m();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        this.listView.setLayoutManager(linearLayoutManager);
        // Index 8 holds the names and index 9 the matching descriptions.
        ArrayList names = (ArrayList)dataLists.get(8);
        ArrayList descriptions = (ArrayList)dataLists.get(9);
        FragmentActivity activity = this.i();
        DiseaseAdapter adapter = new DiseaseAdapter(activity,names,descriptions);
        this.listView.setAdapter(adapter);



        // Each label sits at the same index as its icon, for example index 2 "obstetric" with obs.
        // Adding a category means adding its icon at the same position.
        String[] categories = new String[] { "all", "gynec", "obstetric", "fetal", "oncology" };
        int[]   icons =  new int[] {R.drawable.all, R.drawable.genital, R.drawable.obs, R.drawable.fetus, R.drawable.cancer};


        FragmentActivity groupActivity = this.i();
        symptom.DiseaseAdapter categoryAdapter = new symptom.DiseaseAdapter(groupActivity, categories, icons);
        // The side list uses symptom.DiseaseAdapter, not this package's DiseaseAdapter, because it
        // is built from plain arrays of labels and icons.
        groupList.setAdapter(categoryAdapter);

        groupList.setOnItemClickListener(new g3_2(this, 5));

        return view;
    }
}
