/*
 * Handles item taps for many lists through one listener, and the kind given by whoever installs it
 * picks the branch. onItemClick reads the tapped row as text. It then starts a screen with that
 * text as the "name" extra, opens the alternatives screen with the brand row's details, or gives a
 * disease tab's RecyclerView a new adapter holding the tapped group's diseases. Each branch casts
 * owner to the activity or fragment its kind expects, so a listener built with another owner type
 * throws ClassCastException on the first tap.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import adapters.ResultAdapter;

import androidx.recyclerview.widget.RecyclerView;

import app.disease.fragments.DiseaseAdapter;
import app.disease.fragments.GynecologyFragment;
import app.disease.fragments.MedicineFragment;
import app.disease.fragments.PediatricsFragment;
import app.disease.fragments.PsychiatryFragment;
import app.disease.fragments.SurgeryFragment;

import com.syberix.doctor.d_pharmacy.brand.alternative.alternativebrand;
import com.syberix.doctor.d_pharmacy.genericsearchpage.Gnrc_brnd;
import com.syberix.doctor.e_drug.drugdetail_individual_html;
import com.syberix.doctor.g_disease.disease_onclick.dss_detail;
import com.syberix.doctor.g_disease.rx.dss_gen2;
import com.syberix.doctor.j_dict.Dict_dis;
import com.syberix.doctor.k_skin.skin_menu_singlegrid;

import androidx.fragment.app.Fragment;

import data.DatabaseHelper;

import java.util.ArrayList;

/**
 * The app's list taps; the kind names the list. A row opens the screen it names (1 and 10 a
 * brand's alternatives, 3 a drug, 4 a disease, 11 a word, 12 a skin group), and kinds 5 to 9 show
 * the tapped category of their disease tab.
 */
public final class g3_2 implements AdapterView.OnItemClickListener {

    public final Object owner;
    public final int kind;

    public g3_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // String.valueOf turns a null item into the text "null" instead of failing.
        String item = String.valueOf(parent.getItemAtPosition(position));
        switch (kind) {
            case 1:
                // Kind 1 takes the generic from Gnrc_brnd's name field, while kind 10 takes it
                // from dss_gen2's second spinner selection.
                openAlternatives((ResultAdapter) parent.getAdapter(), position, ((Gnrc_brnd) owner).name);
                break;
            case 3:
                open(drugdetail_individual_html.class, item);
                break;
            case 4:
                open(dss_detail.class, item);
                break;
            case 5:
                showCategory((GynecologyFragment) owner, ((GynecologyFragment) owner).listView, "gynecology", item);
                break;
            case 6:
                showCategory((MedicineFragment) owner, ((MedicineFragment) owner).listView, "medicine", item);
                break;
            case 7:
                showCategory((PediatricsFragment) owner, ((PediatricsFragment) owner).listView, "pediatrics", item);
                break;
            case 8:
                showCategory((PsychiatryFragment) owner, ((PsychiatryFragment) owner).listView, "psychiatry", item);
                break;
            case 9:
                showCategory((SurgeryFragment) owner, ((SurgeryFragment) owner).listView, "surgery", item);
                break;
            case 10:
                openAlternatives((ResultAdapter) parent.getAdapter(), position,
                        String.valueOf(((dss_gen2) owner).spinnerSecond.getSelectedItem()));
                break;
            case 11:
                open(Dict_dis.class, item);
                break;
            // Kind 12, and any kind not listed above, opens the skin group screen.
            default:
                open(skin_menu_singlegrid.class, item);
        }
    }

    public void open(Class<?> screen, String name) {
        // Here owner must be an Activity, so only lists hosted directly by an activity can use
        // these kinds.
        Activity activity = (Activity) owner;
        activity.startActivity(new Intent(activity, screen).putExtra("name", name));
    }

    /**
     * Opens the brands that share the tapped brand's generic.
     */
    public void openAlternatives(ResultAdapter brands, int position, String generic) {
        // Reads names, companies, prices and packings at the tapped position. A null companies
        // list sends a null company extra.
        Activity activity = (Activity) owner;
        activity.startActivity(new Intent(activity, alternativebrand.class)
                .putExtra("generic", generic)
                .putExtra("brand", brands.names.get(position))
                .putExtra("company", brands.companies == null ? null : brands.companies.get(position))
                .putExtra("price", brands.prices.get(position))
                .putExtra("quantity", brands.packings.get(position)));
    }

    /**
     * The tapped label becomes the group. For example, tapping "cvs" in the medicine tab queries
     * category "medicine" with group "cvs", which keeps diseases whose grp matches "cvs". Index 0
     * of the result holds the names and index 1 the descriptions, in the order DiseaseAdapter
     * takes them.
     */
    public static void showCategory(Fragment fragment, RecyclerView list, String category, String group) {
        ArrayList<ArrayList<String>> diseases = DatabaseHelper.getInstance(fragment.m()).queryDiseases(category, group);
        list.setAdapter(new DiseaseAdapter(fragment.i(), diseases.get(0), diseases.get(1)));
    }
}
