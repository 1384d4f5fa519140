/*
 * Shows pediatric entries from pairs 10 and 11 of the database lists in a vertical RecyclerView.
 * Next to it is a ListView of thirteen category labels, each drawn with an icon. A tap on a
 * category goes to a g3_2 listener given this fragment and 7. The data is fetched again on every
 * call to y.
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

public class PediatricsFragment extends Fragment {
    public RecyclerView listView;
    public final DatabaseHelper database = DatabaseHelper.getInstance(m());
    public ArrayList dataLists;
    public static final int defaultPosition = 0;
    public ListView groupList;

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        // Pairs 10 and 11 are taken from this fresh result, not from a cached list.
        this.dataLists = database.getDiseaseLists();
        View view = inflater.inflate(R.layout.fragment_fragment_pedia, container, false);
        this.groupList = view.findViewById(R.id.f6_grouplist);
        this.listView = view.findViewById(R.id.f6_listview);
        m();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        this.listView.setLayoutManager(linearLayoutManager);
        // Index 10 holds the names and index 11 the descriptions at matching positions.
        ArrayList names = (ArrayList)dataLists.get(10);
        ArrayList descriptions = (ArrayList)dataLists.get(11);
        FragmentActivity activity = this.i();
        DiseaseAdapter adapter = new DiseaseAdapter(activity,names,descriptions);
        this.listView.setAdapter(adapter);


        // The first ten labels and icons match MedicineFragment's list. After them come "skin",
        // "toxin" and "genetic", which use the skin, toxic and gen icons at indices 10 to 12.
        String[] categories = new String[] { "all", "neurology", "endocrine metabolism", "cvs", "resp", "hematology", "git", "nephrology", "infection", "musculo skeletal", "skin", "toxin", "genetic" };
        // The icons stay index-aligned with the labels, so both arrays have thirteen entries.
        int[]   icons =  new int[] {R.drawable.all, R.drawable.cns, R.drawable.metabolic, R.drawable.cardiac, R.drawable.resp, R.drawable.blood, R.drawable.git, R.drawable.kidney, R.drawable.infection, R.drawable.ortho, R.drawable.skin, R.drawable.toxic, R.drawable.gen};


        FragmentActivity groupActivity = this.i();
        symptom.DiseaseAdapter categoryAdapter = new symptom.DiseaseAdapter(groupActivity, categories, icons);
        groupList.setAdapter(categoryAdapter);

        // The number 7 is the value this fragment passes to g3_2.
        groupList.setOnItemClickListener(new g3_2(this, 7));


        return view;
    }


}
