/*
 * Lists the diseases whose symptom text contains the search word from the fragment arguments. View
 * creation runs a query joining matching symptom rows to disease details, then hands the two
 * result columns to a DiseaseAdapter in disease-list mode.
 */
package symptom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.syberix.doctor.R;

import java.util.ArrayList;

import data.DatabaseHelper;

public class DiseaseListFragment extends Fragment {

    public String searchWord;
    public ListView listView;
    public DatabaseHelper database;

    @Override
    public final View y(
            LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.sym_dss_fragment_diseaselist,container,false);
        searchWord=i.getString("word");

        listView=rootView.findViewById(R.id.sym_dss_fragment_listview);

        database=DatabaseHelper.getInstance(m());
        // double quotes in the word are doubled so it stays inside the quoted pattern
        String query="SELECT c.dss,b.diseaseinoneword from (SELECT dss,diseaseid from sym where sym like \"%"+String.valueOf(searchWord).replace("\"","\"\"")+"%\" and dss NOTNULL) c LEFT join (SELECT disease,diseaseinoneword,diseaseid from diseasedetail where diseaseinoneword NOTNULL) b on c.diseaseid = b.diseaseid";
        // The result is used as columns in select order: index 0 holds the dss names and index 1
        // the one-word descriptions, which the adapter reads at the same position.
        ArrayList<ArrayList<String>> diseaseAndDescription =database.queryColumns(query);
        DiseaseAdapter adapter=new DiseaseAdapter(i(),diseaseAndDescription.get(0),diseaseAndDescription.get(1));
        listView.setAdapter(adapter);
        return rootView;
    }
}
