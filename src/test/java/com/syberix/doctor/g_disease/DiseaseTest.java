package com.syberix.doctor.g_disease;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.disease.fragments.DiseaseAdapter;

import com.google.android.material.tabs.TabLayout;
import com.syberix.doctor.R;
import com.syberix.doctor.g_disease.disease_onclick.dss_detail;
import com.syberix.doctor.g_disease.rx.dss_gen;

import data.DatabaseHelper;
import data.ImageCache;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiseaseTest {

    @Before
    public void fill() {
        ImageCache.initialize(RuntimeEnvironment.getApplication());
        DatabaseHelper.initialize(RuntimeEnvironment.getApplication()).database.execSQL(
                "INSERT INTO diseasedetail (disease, diseaseinoneword, category, grp) VALUES"
                + " ('Migraine','headache','medicine','neurology'),('Asthma','airway','medicine','resp'),"
                + "('Phobia','fear','psychiatry','anxiety'),('Mania','elation','psychiatry','mood'),"
                + "('Hernia','bulge','surgery','GIT'),('Goitre','neck lump','surgery','endocrine'),"
                + "('Eclampsia','fits','gynecology','obstetric'),('Fibroid','mass','gynecology','gynec'),"
                + "('Croup','bark','pediatrics','resp'),('Rickets','bowing','pediatrics','musculo skeletal'),"
                + "('Acne','pimples','skin',null)");
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static List names(RecyclerView list) {
        return ((DiseaseAdapter) list.getAdapter()).names;
    }

    @Test
    public void tabsListTheirPairsAndFilterByCategory() {
        Disease screen = Robolectric.buildActivity(Disease.class).setup().get();
        settle();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(7, tabs.getChildCount());
        assertEquals("Psychiatry", ((TextView) tabs.getChildAt(2)).getText());

        RecyclerView all = screen.findViewById(R.id.f1_listview1);
        assertEquals(11, names(all).size());
        View row = all.getChildAt(0);
        assertEquals("Acne", ((TextView) row.findViewById(R.id.diseasesampleraw)).getText().toString());
        assertEquals("pimples", ((TextView) row.findViewById(R.id.diseasesampleraw1)).getText().toString());

        int[] lists = {R.id.newdisease_listview, R.id.f3_listview, R.id.f4_listview, R.id.f5_listview, R.id.f6_listview};
        int[] groups = {R.id.newdisease_grouplist, R.id.f3_grouplist, R.id.f4_grouplist, R.id.f5_grouplist, R.id.f6_grouplist};
        int[] tapped = {4, 6, 2, 2, 9};
        String[][] shown = {{"Asthma", "Migraine"}, {"Mania", "Phobia"}, {"Goitre", "Hernia"}, {"Eclampsia", "Fibroid"}, {"Croup", "Rickets"}};
        for (int tab = 1; tab <= 5; tab++) {
            tabs.getChildAt(tab).performClick();
            settle();
            RecyclerView list = screen.findViewById(lists[tab - 1]);
            assertEquals(List.of(shown[tab - 1]), names(list));
            ListView groupList = screen.findViewById(groups[tab - 1]);
            groupList.performItemClick(null, tapped[tab - 1], 0);
            assertEquals(List.of(shown[tab - 1][tab == 5 ? 1 : 0]), names(list));
            groupList.performItemClick(null, 0, 0);
            assertEquals(2, names(list).size());
        }
        tabs.getChildAt(6).performClick();
        settle();
        assertEquals(List.of("Acne"), names(screen.findViewById(R.id.f5_listview)));
    }

    @Test
    public void searchAndRowTaps() {
        Disease screen = Robolectric.buildActivity(Disease.class).setup().get();
        settle();
        RecyclerView all = screen.findViewById(R.id.f1_listview1);
        android.widget.SearchView search = screen.findViewById(R.id.f1_searchbx);
        search.setQuery("IA", false);
        assertEquals(List.of("Eclampsia", "Hernia", "Mania", "Phobia"), names(all));
        search.setQuery("zz", false);
        assertEquals(0, names(all).size());
        search.setQuery("", false);
        assertEquals(11, names(all).size());

        settle();
        View row = all.getChildAt(1);
        row.findViewById(R.id.diseasesamplelayout).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(dss_detail.class.getName(), open.getComponent().getClassName());
        assertEquals("Asthma", open.getStringExtra("name"));
        row.findViewById(R.id.diseaseimageView).performClick();
        assertEquals(dss_gen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        row.findViewById(R.id.diseasesamplelayout).performLongClick();
        assertEquals("https://www.google.com/search?tbm=isch&q=Asthma",
                shadowOf(screen).getNextStartedActivity().getStringExtra("website_address"));
    }
}
