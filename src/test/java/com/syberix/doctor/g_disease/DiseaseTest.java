/*
 * Tests the disease tabs, the search, the detail page and the chain from a disease to its drugs
 * and brands, and holds static helpers the symptom tests also use. fill initializes the image
 * cache and database helper and runs each argument after "INSERT INTO". images writes the codec
 * SQLite file, start builds an activity and then settles the main looper for one simulated second,
 * and next consumes the last started intent into a short string for one-line asserts. Every test
 * here runs against the same inserted diseases, search words and Book2 brands.
 */
package com.syberix.doctor.g_disease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.disease.fragments.DiseaseAdapter;

import com.syberix.doctor.R;
import com.syberix.doctor.g_disease.disease_onclick.dss_detail;
import com.syberix.doctor.g_disease.rx.dss_gen;
import com.syberix.doctor.g_disease.rx.dss_gen2;

import data.DatabaseHelper;
import data.ImageCache;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiseaseTest {

    /**
     * Each argument is a table, optional column list and VALUES clause; ImageCache is initialized
     * alongside the database helper before any insert runs.
     */
    public static void fill(String... inserts) {
        ImageCache.initialize(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = DatabaseHelper.initialize(RuntimeEnvironment.getApplication()).database;
        for (String insert : inserts) {
            db.execSQL("INSERT INTO " + insert);
        }
    }

    public static Intent named(String name) {
        return new Intent().putExtra("name", name);
    }

    /** The image database, rows of (id, title) with the same 4 bytes each. */
    public static void images(String rows) {
        // rows is a VALUES list such as "(1,'hand')", whose unnamed columns SQLite names column1
        // and column2; every row gets the same 4-byte blob.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "codec");
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            db.execSQL("CREATE TABLE image (id INTEGER, title TEXT, image BLOB)");
            db.execSQL("INSERT INTO image SELECT column1, column2, x'89504E47' FROM (VALUES " + rows + ")");
        }
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Unlike PharmacyTest.start, the intent is used as given and may be null.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    public static void settle() {
        // Idling for one second also runs tasks delayed up to that long, not just those already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The screen the activity started last and its extra of the key given. */
    public static String next(Activity activity, String key) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The regex strips everything up to the last dot, leaving for example "dss_gen2"; a
        // missing extra appears as "null" through string concatenation.
        return intent.getComponent().getClassName().replaceAll(".*\\.", "") + " " + intent.getStringExtra(key);
    }

    public static List<Object> rows(ListView list) {
        List<Object> rows = new ArrayList<>();
        // getItemAtPosition returns the adapter's objects in list order.
        for (int k = 0; k < list.getCount(); k++) {
            rows.add(list.getItemAtPosition(k));
        }
        return rows;
    }

    static List names(Activity screen, int list) {
        // Returns the names list held by the RecyclerView's DiseaseAdapter, which the tests
        // compare against expected order.
        return ((DiseaseAdapter) ((RecyclerView) screen.findViewById(list)).getAdapter()).names;
    }

    @Before
    public void fill() {
        // Asthma has two rows, the first with every section and the second with only another
        // symptom and drug, so its detail and drug lists show two entries. Ten more diseases put
        // two in each of five categories with distinct groups, and Acne is in skin with no group.
        // Book2 gives salbutamol two brands, a combined generic one more, and adds an unrelated
        // brand.
        fill("diseasedetail (disease, diseaseinoneword, category, grp, introkey, introvalue, introimage, symkey, symvalue,"
                + " examination, examimage, ddkey, ddvalue, mxkey, mxvalue, drugname) VALUES ('Asthma','airway','medicine','resp',"
                + "'Definition','reversible narrowing','1','Wheeze','on breathing out','Airway disease','2','COPD','in smokers',"
                + "'Relievers','when needed','salbutamol'),('Asthma',null,null,null,null,null,null,'Cough','at night',null,null,null,null,null,null,'budesonide')",
                "diseasedetail (disease, diseaseinoneword, category, grp) VALUES ('Migraine','headache','medicine','neurology'),"
                + "('Phobia','fear','psychiatry','anxiety'),('Mania','elation','psychiatry','mood'),"
                + "('Hernia','bulge','surgery','GIT'),('Goitre','neck lump','surgery','endocrine'),"
                + "('Eclampsia','fits','gynecology','obstetric'),('Fibroid','mass','gynecology','gynec'),"
                + "('Croup','bark','pediatrics','resp'),('Rickets','bowing','pediatrics','musculo skeletal'),"
                + "('Acne','pimples','skin',null)",
                "diseasesearchword VALUES ('salbutamol','salbutamol')",
                "Book2 (brand, generic) VALUES ('Ventolin','salbutamol'),('Asthalin','salbutamol'),"
                + "('Duolin','salbutamol + ipratropium'),('Nexium','esomeprazole')");
    }

    @Test
    public void tabsListTheirPairsAndFilterByCategory() {
        Disease screen = start(Disease.class, null);
        ViewGroup tabs = screen.findViewById(R.id.tabLayout);
        // There are seven tabs; the first lists 11 names, so Asthma's two rows appear once, and no
        // one-word sample is an empty string.
        assertEquals(7, tabs.getChildCount());
        DiseaseAdapter all = (DiseaseAdapter) ((RecyclerView) screen.findViewById(R.id.f1_listview1)).getAdapter();
        assertEquals(11, all.names.size());
        assertFalse(all.samples.contains(""));
        int[] lists = {R.id.newdisease_listview, R.id.f3_listview, R.id.f4_listview, R.id.f5_listview, R.id.f6_listview};
        int[] groups = {R.id.newdisease_grouplist, R.id.f3_grouplist, R.id.f4_grouplist, R.id.f5_grouplist, R.id.f6_grouplist};
        // On tabs 1 to 5 each list starts with its category's two diseases, and tapping the group
        // at the given position keeps one of them: tab / 5 is 0 for tabs 1 to 4, keeping the
        // first, and 1 on tab 5, keeping Rickets. Group 0 then restores both.
        int[] tapped = {4, 6, 2, 2, 9};
        String[] shown = {"Asthma Migraine", "Mania Phobia", "Goitre Hernia", "Eclampsia Fibroid", "Croup Rickets"};
        for (int tab = 1; tab <= 5; tab++) {
            tabs.getChildAt(tab).performClick();
            settle();
            List<String> both = List.of(shown[tab - 1].split(" "));
            assertEquals(both, names(screen, lists[tab - 1]));
            ListView groupList = screen.findViewById(groups[tab - 1]);
            groupList.performItemClick(null, tapped[tab - 1], 0);
            assertEquals(both.subList(tab / 5, tab / 5 + 1), names(screen, lists[tab - 1]));
            groupList.performItemClick(null, 0, 0);
            assertEquals(both, names(screen, lists[tab - 1]));
        }
        // The last tab is read through f5_listview as well and holds only Acne.
        tabs.getChildAt(6).performClick();
        settle();
        assertEquals(List.of("Acne"), names(screen, R.id.f5_listview));
    }

    @Test
    public void searchAndRowTaps() {
        Disease screen = start(Disease.class, null);
        SearchView search = screen.findViewById(R.id.f1_searchbx);
        // The search matches a substring regardless of case: "IA" finds four names, sorted, and
        // "zz" finds none.
        search.setQuery("IA", false);
        assertEquals(List.of("Eclampsia", "Hernia", "Mania", "Phobia"), names(screen, R.id.f1_listview1));
        search.setQuery("zz", false);
        assertEquals(0, names(screen, R.id.f1_listview1).size());
        search.setQuery("", false);
        // Clearing the search and settling lets the RecyclerView lay out its rows; child 1 is
        // Asthma, after Acne.
        settle();
        View row = ((ViewGroup) screen.findViewById(R.id.f1_listview1)).getChildAt(1);
        assertEquals("airway", ((TextView) row.findViewById(R.id.diseasesampleraw1)).getText().toString());
        row.findViewById(R.id.diseasesamplelayout).performClick();
        assertEquals("dss_detail Asthma", next(screen, "name"));
        row.findViewById(R.id.diseaseimageView).performClick();
        assertEquals("dss_gen Asthma", next(screen, "name"));
        row.findViewById(R.id.diseasesamplelayout).performLongClick();
        assertEquals("webview https://www.google.com/search?tbm=isch&q=Asthma", next(screen, "website_address"));
    }

    @Test
    public void detailFillsItsSectionsAndImages() {
        // Three images are written before the detail opens, and the lowercase name still finds
        // Asthma.
        images("(1,'peak flow'),(2,'chest'),(3,'other')");
        dss_detail screen = start(dss_detail.class, named("asthma"));
        assertEquals("Definition", screen.firstList.getItemAtPosition(0));
        // Row 1 of the second list takes its value from Asthma's second row; separators 3 and 5
        // end up with no height while separator 2 has some.
        TextView value = screen.secondList.getAdapter().getView(1, null, screen.secondList).findViewById(android.R.id.text2);
        assertEquals("at night", value.getText().toString());
        assertEquals("Airway disease", screen.title.getText().toString());
        assertEquals(0, screen.findViewById(R.id.separator3).getHeight());
        assertEquals(0, screen.findViewById(R.id.separator5).getHeight());
        assertTrue(screen.findViewById(R.id.separator2).getHeight() > 0);
        assertEquals(1, screen.imageGrid1.getCount());
        assertEquals(0, screen.imageGrid3.getCount());
    }

    @Test
    public void detailWithoutImagesOrSymptoms() {
        // Without the codec file the first image grid gets no adapter. Migraine has no symptom
        // rows and Flu has no row at all; both open a web search for the name and finish.
        assertNull(start(dss_detail.class, named("Asthma")).imageGrid1.getAdapter());
        for (String name : new String[] {"Migraine", "Flu"}) {
            dss_detail screen = start(dss_detail.class, named(name));
            assertEquals("webview https://www.google.com/search?q=" + name, next(screen, "website_address"));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void drugsOfADiseaseLeadToBrands() {
        // Asthma's two rows give two drugs, and clicking the first row opens brands for
        // salbutamol. Migraine has none, so listView stays null and a text placeholder is the
        // content's first child.
        dss_gen drugs = start(dss_gen.class, named("Asthma"));
        assertEquals(2, drugs.listView.getCount());
        drugs.listView.getAdapter().getView(0, null, drugs.listView).performClick();
        assertEquals("dss_gen2 salbutamol", next(drugs, "name"));
        dss_gen none = start(dss_gen.class, named("Migraine"));
        assertNull(none.listView);
        ViewGroup placeholder = (ViewGroup) ((ViewGroup) none.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("No drugs are listed for this disease yet.", ((TextView) placeholder.getChildAt(0)).getText());

        dss_gen2 brands = start(dss_gen2.class, named("salbutamol"));
        // The second spinner offers the two generics containing salbutamol, plain first; choosing
        // the combined one leaves its single brand, whose tap opens alternatives for that generic.
        // Choosing position 1 of the first spinner narrows the second to plain salbutamol.
        assertEquals(2, brands.spinnerSecond.getCount());
        assertEquals("Ventolin", brands.listView.getItemAtPosition(0));
        brands.spinnerSecond.setSelection(1);
        settle();
        assertEquals(1, brands.listView.getCount());
        brands.listView.performItemClick(null, 0, 0);
        assertEquals("alternativebrand salbutamol + ipratropium", next(brands, "generic"));
        brands.spinnerFirst.setSelection(1);
        settle();
        assertEquals(1, brands.spinnerSecond.getCount());
        assertEquals("salbutamol", brands.spinnerSecond.getSelectedItem());
    }
}
