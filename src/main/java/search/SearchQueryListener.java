/*
 * Sends every text change, and every submit, to the list of the owner that its kind names, casting
 * the owner to that type. Kinds 2, 3 and 5, and any kind not handled by another case, pass the
 * text to the DrugAdapter already set on that owner's ListView. Kind 4 filters
 * AllDiseaseFragment's two parallel lists itself and sets a new DiseaseAdapter holding only the
 * matches.
 */
package search;

import android.widget.ListView;
import android.widget.SearchView;

import adapter.DrugAdapter;

import app.disease.fragments.AllDiseaseFragment;
import app.disease.fragments.DiseaseAdapter;

import com.syberix.doctor.e_drug.drugdetail;
import com.syberix.doctor.f_symptom.sym_main;
import com.syberix.doctor.h_prescription.prescriptionmain;
import com.syberix.doctor.j_dict.Dict;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Filters its owner's list by the typed text, as it is typed; an empty text shows all. The kind
 * names the owner: 2 drugdetail, 3 sym_main, 4 AllDiseaseFragment, 5 prescriptionmain, 6 Dict.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final Object owner;
    public final int kind;

    public SearchQueryListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        switch (kind) {
            case 2:
                // Through filter, these owners' lists must hold a DrugAdapter, or the cast throws.
                filter(((drugdetail) owner).drugListView, text);
                break;
            case 3:
                filter(((sym_main) owner).symptomList, text);
                break;
            case 4: {
                AllDiseaseFragment fragment = (AllDiseaseFragment) owner;
                // dataLists holds names at index 0 and samples at index 1, parallel by position,
                // so each kept sample is the one at the index of the matching name.
                ArrayList names = (ArrayList) fragment.dataLists.get(0);
                ArrayList samples = (ArrayList) fragment.dataLists.get(1);
                ArrayList<String> shownNames = new ArrayList<>();
                ArrayList<String> shownSamples = new ArrayList<>();
                for (int i = 0; i < names.size(); i++) {
                    // A contains test that ignores case, in the root locale: "FEV" matches
                    // "Fever". An empty text is contained in every name, so all rows come back.
                    if (((String) names.get(i)).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                        shownNames.add((String) names.get(i));
                        shownSamples.add((String) samples.get(i));
                    }
                }
                // The new adapter holds only the matches, while dataLists stays whole, so a
                // shorter text later widens the list again.
                fragment.recyclerView.setAdapter(new DiseaseAdapter(fragment.i(), shownNames, shownSamples));
                break;
            }
            case 5:
                filter(((prescriptionmain) owner).listView, text);
                break;
            // Any kind other than 2, 3, 4 and 5 is cast to Dict.
            default:
                filter(((Dict) owner).listView, text);
        }
        // Returning true tells the SearchView that the change was handled.
        return true;
    }

    /**
     * Works only when the list's adapter is a DrugAdapter, because the cast throws otherwise.
     */
    public static void filter(ListView list, String text) {
        ((DrugAdapter) list.getAdapter()).filter(text);
    }
}
