/*
 * Tests the symptom list, its group and search filters, the symptom tabs screen and sym_dss, using
 * DiseaseTest's helpers. Those helpers start activities and then idle the main looper for one
 * second, list a ListView's rows, and report the next started screen as its simple class name plus
 * one extra. Every test starts from sym, diseasedetail and sym_main rows inserted before it, and
 * the skin group also depends on the codec image file.
 */
package com.syberix.doctor.f_symptom;

import static com.syberix.doctor.g_disease.DiseaseTest.named;
import static com.syberix.doctor.g_disease.DiseaseTest.next;
import static com.syberix.doctor.g_disease.DiseaseTest.rows;
import static com.syberix.doctor.g_disease.DiseaseTest.settle;
import static com.syberix.doctor.g_disease.DiseaseTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.syberix.doctor.R;
import com.syberix.doctor.f_symptom.sym_main_onclickonsymptom.sym_dss;
import com.syberix.doctor.f_symptom.sym_main_onclickonsymptom.sym_dss_main;
import com.syberix.doctor.g_disease.DiseaseTest;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SymptomTest {

    @Before
    public void fill() {
        // cough has two diseases, Asthma with history text and Pneumonia without; Thirst is the
        // only systemic symptom.
        DiseaseTest.fill("sym VALUES ('wheeze','chest','<p>onset?</p>','Asthma','1'),"
                + "('cough','chest','<p>sputum?</p>','Asthma','1'),('cough','chest',null,'Pneumonia','2'),"
                + "('Thirst','systemic',null,'Diabetes','3')",
                "diseasedetail (disease, diseaseid, diseaseinoneword) VALUES ('Asthma','1','airway'),('Pneumonia','2','infection')",
                "sym_main VALUES ('cough, wheeze','Asthma'),('fever','Malaria')");
    }

    @Test
    public void groupsFilterSearchAndOpenASymptom() {
        sym_main screen = start(sym_main.class, null);
        // The symptom list starts in insertion order, and the group list holds 18 entries.
        assertEquals(List.of("wheeze", "cough", "Thirst"), rows(screen.symptomList));
        assertEquals(18, screen.groupList.getCount());
        View band = screen.groupList.getAdapter().getView(1, null, screen.groupList);
        assertEquals(0xFFF2E13F, ((ColorDrawable) band.getBackground()).getColor());
        // Group 9 narrows to the two chest symptoms, sorted; group 0 shows all three, where Thirst
        // sorts before cough, as an uppercase letter orders before a lowercase one.
        screen.groupList.performItemClick(null, 9, 0);
        assertEquals(List.of("cough", "wheeze"), rows(screen.symptomList));
        screen.groupList.performItemClick(null, 0, 0);
        assertEquals(List.of("Thirst", "cough", "wheeze"), rows(screen.symptomList));
        // The uppercase query "WHE" still matches wheeze, and clearing it restores all three.
        screen.searchView.setQuery("WHE", false);
        assertEquals(List.of("wheeze"), rows(screen.symptomList));
        screen.searchView.setQuery("", false);
        assertEquals(3, screen.symptomList.getCount());

        // A long click on row 1 opens a web search for cough; a plain click opens sym_dss_main,
        // and peekNextStartedActivity leaves that intent queued so next can still consume it while
        // open is reused to start the tabs screen.
        screen.symptomList.getOnItemLongClickListener().onItemLongClick(screen.symptomList, null, 1, 0);
        assertEquals("webview https://www.google.com/search?q=cough", next(screen, "website_address"));
        screen.symptomList.performItemClick(null, 1, 0);
        Intent open = shadowOf(screen).peekNextStartedActivity();
        assertEquals("sym_dss_main cough", next(screen, "name"));

        sym_dss_main tabs = start(sym_dss_main.class, open);
        ViewGroup tabLayout = tabs.findViewById(R.id.sym_main_tabLayout);
        assertEquals(2, tabLayout.getChildCount());
        ListView diseases = tabs.findViewById(R.id.sym_dss_fragment_listview);
        // The disease tab lists both diseases of cough, and a row's one-word text comes from
        // diseasedetail.
        assertEquals(List.of("Asthma", "Pneumonia"), rows(diseases));
        View row = diseases.getAdapter().getView(1, null, diseases);
        assertEquals("infection", ((TextView) row.findViewById(R.id.sym_dss_sampleraw1)).getText().toString());
        // A row click opens the detail, the image opens the drugs screen and a long click opens an
        // image search, each for that disease.
        row.findViewById(R.id.sym_dss_samplelayout).performClick();
        assertEquals("dss_detail Pneumonia", next(tabs, "name"));
        row.findViewById(R.id.sym_dssimageView).performClick();
        assertEquals("dss_gen Pneumonia", next(tabs, "name"));
        row.findViewById(R.id.sym_dss_samplelayout).performLongClick();
        assertEquals("webview https://www.google.com/search?tbm=isch&q=Pneumonia", next(tabs, "website_address"));
        // The second tab shows the history text of cough's Asthma row; settle lets the tab switch
        // finish before the web view is read.
        tabLayout.getChildAt(1).performClick();
        settle();
        WebView history = tabs.findViewById(R.id.historytaking_webview);
        assertEquals("<p>sputum?</p>", shadowOf(history).getLastLoadData().data);
    }

    @Test
    public void skinGroupOpensTheMenuOnlyWithTheImageDatabase() {
        sym_main screen = start(sym_main.class, null);
        // Group 17 depends on the codec file: without it the download notice opens, and once
        // images() has written it the skin menu opens; both show null because no name extra is
        // sent.
        screen.groupList.performItemClick(null, 17, 0);
        assertEquals("skin_datadownloadnotice null", next(screen, "name"));
        DiseaseTest.images("(1,'hand')");
        screen.groupList.performItemClick(null, 17, 0);
        assertEquals("skin_menu null", next(screen, "name"));
    }

    @Test
    public void symDssListsTheDiseasesOfASymptom() {
        // sym_dss lists the diseases of one symptom, and an unknown symptom gives an empty list.
        sym_dss screen = start(sym_dss.class, named("wheeze"));
        assertEquals(List.of("Asthma"), rows(screen.listView));
        screen.listView.performItemClick(null, 0, 0);
        assertEquals("dss_detail Asthma", next(screen, "name"));
        assertEquals(0, start(sym_dss.class, named("itch")).listView.getCount());
    }
}
