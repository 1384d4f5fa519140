/*
 * Seeds the prescription table, then drives the disease list activity and the per-disease activity
 * through Robolectric, using start and names from PharmacyTest. The list shows each disease once,
 * with Asthma before Fever even though Fever was inserted first, and the search view narrows it.
 * Clicking a row starts pres_individual, which is checked for its title, its type spinner and the
 * list rows for the selected type. That includes a spinner change and a disease whose rows all
 * have an empty third value.
 */
package com.syberix.doctor.h_prescription;

import static com.syberix.doctor.d_pharmacy.PharmacyTest.names;
import static com.syberix.doctor.d_pharmacy.PharmacyTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syberix.doctor.h_prescription.priscriptionListclick.pres_individual;

import data.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionTest {

    /**
     * Builds one "text1|text2;" entry per adapter position by asking the adapter for each view, so
     * it doesn't depend on layout; an empty adapter gives "", which is what the Cold check
     * expects.
     */
    static String rows(ListView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.append(((TextView) row.findViewById(android.R.id.text1)).getText()).append('|')
                    .append(((TextView) row.findViewById(android.R.id.text2)).getText()).append(';');
        }
        return rows.toString();
    }

    @Test
    public void diseasesFilterAndARowOpensItsTypes() {
        // The third value orders the types: Fever has 1 and 2, and the Old row with '' is expected
        // to be dropped. That is why Fever shows 2 spinner entries, although it has three rows.
        // Row text joins values 4, 5, 6 and 7 as "Viral|Paracetamol (Napa)  500 mg", with two
        // spaces before the dose.
        DatabaseHelper.initialize(RuntimeEnvironment.getApplication()).database.execSQL("INSERT INTO prescription VALUES"
                + " ('Fever','Adult','1','Viral','Paracetamol','Napa','500 mg'),"
                + " ('Fever','Child','2','Viral','Paracetamol','Napa syrup','5 ml'),"
                + " ('Fever','Old','','Viral','x','x','x'),"
                + " ('Asthma','Adult','1','Allergy','Salbutamol','Ventolin','2 puffs')");
        prescriptionmain main = start(prescriptionmain.class, new Intent());
        assertEquals("Asthma;Fever;", names(main.listView));
        // The lower-case query still matches "Fever", so the filter ignores case; passing false
        // sets the text without submitting.
        main.searchView.setQuery("fev", false);
        assertEquals("Fever;", names(main.listView));

        // Position 0 is taken from the filtered adapter, so the click must open Fever, not Asthma.
        main.listView.getAdapter().getView(0, null, main.listView).performClick();
        // Launches the intent the click actually started, so the extras pres_individual reads are
        // the ones the list set.
        pres_individual fever = start(pres_individual.class, shadowOf(main).getNextStartedActivity());
        assertEquals("Fever", fever.titleView.getText().toString());
        // Types in drug_index order; one without a drug_index is left out.
        assertEquals(2, fever.typeSpinner.getCount());
        assertEquals("Viral|Paracetamol (Napa)  500 mg;", rows(fever.listView));

        fever.typeSpinner.setSelection(1);
        // Idling the main looper lets the pending selection handling run before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Viral|Paracetamol (Napa syrup)  5 ml;", rows(fever.listView));

        // A disease whose rows all lack a drug_index opens with no type and an empty list.
        DatabaseHelper.getInstance(null).database.execSQL("INSERT INTO prescription VALUES ('Cold','Adult','','Viral','x','x','x')");
        // Started directly with a name extra rather than through the list.
        pres_individual cold = start(pres_individual.class, new Intent().putExtra("name", "Cold"));
        assertEquals(0, cold.typeSpinner.getCount());
        assertEquals("", rows(cold.listView));
    }
}
