/*
 * Inflates the medicine screen and fills its RecyclerView through DiseaseAdapter. It also fills
 * the side ListView with labelled icons through symptom.DiseaseAdapter. Taps on that side list go
 * to a g3_2 listener that receives this fragment and the number 6. The list is reloaded from the
 * database on every call to y.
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

/**
 * Medicine list read from pair 2 and 3, with twelve category filters.
 */
public class MedicineFragment extends Fragment {


    public RecyclerView listView;
    /**
     * Initialised while the fragment object is constructed, so the helper exists before y runs.
     */
    public final DatabaseHelper database = DatabaseHelper.getInstance(m());
    public ArrayList dataLists;
    public ListView groupList;
    public static final int defaultPosition = 0;

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        this.dataLists = database.getDiseaseLists();
        // attachToRoot is false because the returned view is attached by the caller.
        View view = inflater.inflate(R.layout.fragment_medfragment, container, false);
        this.groupList = view.findViewById(R.id.newdisease_grouplist);
        this.listView = view.findViewById(R.id.newdisease_listview);
        m();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        this.listView.setLayoutManager(linearLayoutManager);
        // Index 2 holds the names and index 3 the descriptions shown beside them.
        ArrayList names = (ArrayList)dataLists.get(2);
        ArrayList descriptions = (ArrayList)dataLists.get(3);
        FragmentActivity activity = this.i();
        DiseaseAdapter adapter = new DiseaseAdapter(activity,names,descriptions);
        this.listView.setAdapter(adapter);


        // Labels and icons line up by index: for example, index 3 "cvs" pairs with cardiac and
        // index 11 "toxin" with toxic. "all" stays at index 0, as in every category fragment here.
        String[] categories = new String[] { "all", "neurology", "endocrine metabolism", "cvs", "resp", "hematology", "git", "nephrology", "infection", "musculo skeletal", "oncology", "toxin"  };
        int[]   icons =  new int[] { R.drawable.all, R.drawable.cns, R.drawable.metabolic, R.drawable.cardiac, R.drawable.resp, R.drawable.blood, R.drawable.git, R.drawable.kidney, R.drawable.infection, R.drawable.ortho, R.drawable.cancer, R.drawable.toxic};

        FragmentActivity groupActivity = i();
        symptom.DiseaseAdapter categoryAdapter = new symptom.DiseaseAdapter(groupActivity, categories, icons);
        groupList.setAdapter(categoryAdapter);


        // Each category fragment passes its own number to g3_2. This one passes 6, while
        // gynecology, pediatrics, psychiatry and surgery pass 5, 7, 8 and 9.
        groupList.setOnItemClickListener(new g3_2(this, 6));


        return view;
    }
}
