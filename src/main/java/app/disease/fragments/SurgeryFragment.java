/*
 * Shows surgical entries from pairs 6 and 7 of the database lists in a RecyclerView. Next to it is
 * a ListView of fifteen categories, each with an icon. A tap on a category goes to a g3_2 listener
 * built with this fragment and 9. The lists are reloaded on each call to y.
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

public class SurgeryFragment extends Fragment {
    public RecyclerView listView;
    /**
     * Set while the fragment is constructed, so it is ready before y runs.
     */
    public final DatabaseHelper database = DatabaseHelper.getInstance(m());
    public ArrayList dataLists;
    public static final int defaultPosition = 0;
    public ListView groupList;

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        this.dataLists = database.getDiseaseLists();
        View view = inflater.inflate(R.layout.fragment_fragment_sur, container, false);
        this.groupList = view.findViewById(R.id.f4_grouplist);
        this.listView = view.findViewById(R.id.f4_listview);
        m();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        this.listView.setLayoutManager(linearLayoutManager);
        // Index 6 holds the names and index 7 the matching descriptions.
        ArrayList names = (ArrayList)dataLists.get(6);
        ArrayList descriptions = (ArrayList)dataLists.get(7);
        FragmentActivity activity = this.i();
        DiseaseAdapter adapter = new DiseaseAdapter(activity,names,descriptions);
        this.listView.setAdapter(adapter);


        // Each label is matched to the icon at the same index. Several labels share an icon:
        // "upper gi", "GIT" and "colorectal" at indices 4 to 6 all use git, and "trauma" and
        // "orthopedics" at 11 and 12 both use ortho. Only the label tells those entries apart.
        String[] categories = new String[] { "all", "breast", "endocrine", "cvs", "upper gi", "GIT", "colorectal", "urology", "skin", "pedia sur", "neurosur", "trauma", "orthopedics", "eye", "ENT"};
        int[]   icons =  new int[] {R.drawable.all, R.drawable.breast, R.drawable.endocrine, R.drawable.cardiac, R.drawable.git, R.drawable.git, R.drawable.git, R.drawable.kidney, R.drawable.skin, R.drawable.fetus, R.drawable.cns, R.drawable.ortho, R.drawable.ortho, R.drawable.eye, R.drawable.ear };

        FragmentActivity groupActivity = this.i();
        symptom.DiseaseAdapter categoryAdapter = new symptom.DiseaseAdapter(groupActivity, categories, icons);
        groupList.setAdapter(categoryAdapter);

        // This fragment passes 9 to g3_2, the highest of the category fragments' numbers.
        groupList.setOnItemClickListener(new g3_2(this, 9));

        return view;
    }

}
