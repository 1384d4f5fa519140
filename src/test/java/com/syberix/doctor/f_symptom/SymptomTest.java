package com.syberix.doctor.f_symptom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.syberix.doctor.R;
import com.syberix.doctor.d_pharmacy.brand.webview;
import com.syberix.doctor.f_symptom.sym_main_onclickonsymptom.sym_dss;
import com.syberix.doctor.f_symptom.sym_main_onclickonsymptom.sym_dss_main;
import com.syberix.doctor.g_disease.disease_onclick.dss_detail;
import com.syberix.doctor.g_disease.rx.dss_gen;
import com.syberix.doctor.k_skin.skin_datadownloadnotice;
import com.syberix.doctor.k_skin.skin_menu;

import data.DatabaseHelper;
import data.ImageCache;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SymptomTest {

    @Before
    public void fill() {
        DatabaseHelper db = DatabaseHelper.initialize(RuntimeEnvironment.getApplication());
        ImageCache.initialize(RuntimeEnvironment.getApplication());
        db.database.execSQL("INSERT INTO sym VALUES ('wheeze','chest','<p>onset?</p>','Asthma','1'),"
                + "('cough','chest','<p>sputum?</p>','Asthma','1'),('cough','chest',null,'Pneumonia','2'),"
                + "('Thirst','systemic',null,'Diabetes','3')");
        db.database.execSQL("INSERT INTO diseasedetail (disease, diseaseid, diseaseinoneword) VALUES"
                + " ('Asthma','1','airway'),('Pneumonia','2','infection')");
        db.database.execSQL("INSERT INTO sym_main VALUES ('cough, wheeze','Asthma'),('fever','Malaria')");
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static List<Object> rows(ListView list) {
        List<Object> rows = new ArrayList<>();
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            rows.add(list.getAdapter().getItem(k));
        }
        return rows;
    }

    @Test
    public void groupsFilterSearchAndOpenASymptom() {
        sym_main screen = start(sym_main.class, null);
        assertEquals(List.of("wheeze", "cough", "Thirst"), rows(screen.symptomList));
        assertEquals(18, screen.groupList.getCount());
        View band = screen.groupList.getAdapter().getView(1, null, screen.groupList);
        assertEquals(0xFFF2E13F, ((ColorDrawable) band.getBackground()).getColor());

        screen.groupList.performItemClick(null, 9, 0);
        assertEquals(List.of("cough", "wheeze"), rows(screen.symptomList));
        screen.groupList.performItemClick(null, 0, 0);
        assertEquals(List.of("Thirst", "cough", "wheeze"), rows(screen.symptomList));

        screen.searchView.setQuery("WHE", false);
        assertEquals(List.of("wheeze"), rows(screen.symptomList));
        screen.searchView.setQuery("", false);
        assertEquals(3, screen.symptomList.getCount());

        screen.symptomList.getOnItemLongClickListener().onItemLongClick(screen.symptomList, null, 1, 0);
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(webview.class.getName(), search.getComponent().getClassName());
        assertEquals("https://www.google.com/search?q=cough", search.getStringExtra("website_address"));

        screen.symptomList.performItemClick(null, 1, 0);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(sym_dss_main.class.getName(), open.getComponent().getClassName());
        assertEquals("cough", open.getStringExtra("name"));

        sym_dss_main tabs = start(sym_dss_main.class, open);
        TabLayout tabLayout = tabs.findViewById(R.id.sym_main_tabLayout);
        assertEquals(2, tabLayout.getChildCount());
        ListView diseases = tabs.findViewById(R.id.sym_dss_fragment_listview);
        assertEquals(List.of("Asthma", "Pneumonia"), rows(diseases));
        View row = diseases.getAdapter().getView(1, null, diseases);
        assertEquals("infection", ((TextView) row.findViewById(R.id.sym_dss_sampleraw1)).getText().toString());
        row.findViewById(R.id.sym_dss_samplelayout).performClick();
        assertEquals(dss_detail.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        row.findViewById(R.id.sym_dssimageView).performClick();
        assertEquals(dss_gen.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        row.findViewById(R.id.sym_dss_samplelayout).performLongClick();
        assertEquals("https://www.google.com/search?tbm=isch&q=Pneumonia",
                shadowOf(tabs).getNextStartedActivity().getStringExtra("website_address"));
        tabLayout.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView history = tabs.findViewById(R.id.historytaking_webview);
        assertEquals("<p>sputum?</p>", shadowOf(history).getLastLoadData().data);
    }

    @Test
    public void skinGroupOpensTheMenuOnlyWithTheImageDatabase() throws Exception {
        sym_main screen = start(sym_main.class, null);
        screen.groupList.performItemClick(null, 17, 0);
        assertEquals(skin_datadownloadnotice.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        try (FileOutputStream out = new FileOutputStream(new File(screen.getExternalFilesDir(null), "codec"))) {
            out.write(1);
        }
        screen.groupList.performItemClick(null, 17, 0);
        assertEquals(skin_menu.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void symDssListsTheDiseasesOfASymptom() {
        sym_dss screen = start(sym_dss.class, new Intent().putExtra("name", "wheeze"));
        assertEquals(List.of("Asthma"), rows(screen.listView));
        screen.listView.performItemClick(null, 0, 0);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(dss_detail.class.getName(), open.getComponent().getClassName());
        assertEquals("Asthma", open.getStringExtra("name"));
        assertEquals(0, start(sym_dss.class, new Intent().putExtra("name", "itch")).listView.getCount());
    }
}
