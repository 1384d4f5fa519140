/*
 * Shows psychiatric entries from pairs 4 and 5 of the database lists, next to a ListView of
 * fourteen labelled categories. Tapping a category calls a g3_2 listener that was built with this
 * fragment and 8. Names and descriptions go into DiseaseAdapter, and the category arrays go into
 * symptom.DiseaseAdapter.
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

public class PsychiatryFragment extends Fragment {
    public RecyclerView listView;

    /**
     * Obtained during object construction, before the first call to y.
     */
    public final DatabaseHelper database = DatabaseHelper.getInstance(m());
    public ArrayList dataLists;
    public ListView groupList;
    public static final int defaultPosition = 0;

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        // Fetched again on each call to y rather than kept from an earlier view.
        this.dataLists = database.getDiseaseLists();
        View view = inflater.inflate(R.layout.fragment_fragment_psy, container, false);
        this.groupList = view.findViewById(R.id.f3_grouplist);
        this.listView = view.findViewById(R.id.f3_listview);
        m();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        this.listView.setLayoutManager(linearLayoutManager);
        // Index 4 holds the names and index 5 their descriptions.
        ArrayList names = (ArrayList)dataLists.get(4);
        ArrayList descriptions = (ArrayList)dataLists.get(5);
        FragmentActivity activity = this.i();
        DiseaseAdapter adapter = new DiseaseAdapter(activity,names,descriptions);
        this.listView.setAdapter(adapter);


        // The fourteen labels pair with the icons by index. For example, index 7 "somatic" uses
        // pain and index 3 "other" uses lier, so a change to one array must be made at the same
        // position in the other.
        String[] categories = new String[] { "all", "addiction", "sexual", "other", "genetic", "impulsive", "mood", "somatic", "anxiety", "eating", "sleep", "personality", "cognitive", "psychotic" };
        int[]   icons =  new int[] {R.drawable.all, R.drawable.addiction, R.drawable.r, R.drawable.lier, R.drawable.gen, R.drawable.imp, R.drawable.mood, R.drawable.pain, R.drawable.anxiety, R.drawable.eat, R.drawable.sleep, R.drawable.per, R.drawable.cog, R.drawable.mad};

        FragmentActivity groupActivity = this.i();
        symptom.DiseaseAdapter categoryAdapter = new symptom.DiseaseAdapter( groupActivity, categories, icons);
        groupList.setAdapter( categoryAdapter);

        // This fragment's number for g3_2 is 8.
        groupList.setOnItemClickListener(new g3_2(this, 8));


        return view;
    }

}
