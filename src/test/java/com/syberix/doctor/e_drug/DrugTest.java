/*
 * Tests the drug list and the two drug pages on rows inserted into drugdetail and drugdetail_fram,
 * reusing PharmacyTest's start, names and tap. The HTML page is checked by the exact string handed
 * to the web view, which interleaves the nine fram pieces with the drug's h columns. The plain
 * page is read back through its nine text views in a fixed order.
 */
package com.syberix.doctor.e_drug;

import static com.syberix.doctor.d_pharmacy.PharmacyTest.names;
import static com.syberix.doctor.d_pharmacy.PharmacyTest.start;
import static com.syberix.doctor.d_pharmacy.PharmacyTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.syberix.doctor.R;

import data.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrugTest {

    @Before
    public void fill() {
        DatabaseHelper db = DatabaseHelper.initialize(RuntimeEnvironment.getApplication());
        // Paracetamol fills all 17 columns after its name; Omeprazole has empty strings and only
        // adds a second list entry.
        db.database.execSQL("INSERT INTO drugdetail VALUES ('Paracetamol','a1','a2','a3','a4','a5','a6','a7','a8',"
                + "'h0','h1','h2','h3','h4','h5','h6','h7','h8'), ('Omeprazole',"
                + "'','','','','','','','','','','','','','','','','')");
        db.database.execSQL("INSERT INTO drugdetail_fram VALUES ('<html><body><div>F0','F1','F2','F3','F4','F5','F6','F7','F8')");
    }

    @Test
    public void listFiltersAndATapOpensTheDrugPage() {
        drugdetail list = start(drugdetail.class, new Intent());
        assertEquals("Paracetamol;Omeprazole;", names(list.drugListView));
        // An uppercase query still matches, and clearing it restores the insertion order.
        list.searchView.setQuery("PARA", false);
        assertEquals("Paracetamol;", names(list.drugListView));
        list.searchView.setQuery("", false);
        assertEquals("Paracetamol;Omeprazole;", names(list.drugListView));

        drugdetail_individual_html page = start(drugdetail_individual_html.class, tap(list, list.drugListView, 0));
        // Each fram piece Fi is followed by hi, nine pairs in order, and the closing tags match
        // the ones opened by F0.
        assertEquals("<html><body><div>F0h0F1h1F2h2F3h3F4h4F5h5F6h6F7h7F8h8</div></body></html>",
                shadowOf(page.webView).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void plainPageFillsItsNineFields() {
        // The lowercase name still finds Paracetamol; the views show the name and a1 to a8.
        assertEquals("Paracetamol;a1;a2;a3;a4;a5;a6;a7;a8;", plainPage("paracetamol"));
        // A percent sign in the name is matched as itself, not as a wildcard.
        DatabaseHelper.getInstance(null).database.execSQL("INSERT INTO drugdetail (gen, action) VALUES"
                + " ('Dextrose 50%', 'strong'), ('Dextrose 5%', 'weak')");
        // Only the first 17 characters, "Dextrose 5%;" (12) plus "weak;" (5), are compared, so 5%
        // must pick its own row and not the 50% one.
        assertEquals("Dextrose 5%;weak;", plainPage("Dextrose 5%").substring(0, 17));
    }

    static String plainPage(String name) {
        drugdetail_individual page = start(drugdetail_individual.class, new Intent().putExtra("name", name));
        // The field ids in the order their texts are joined into the result.
        int[] fields = {R.id.drugnametxt, R.id.actiontxt, R.id.adultdosetxt, R.id.childdosetxt, R.id.renaldosetxt,
                R.id.contraindicationtxt, R.id.sideeffecttxt, R.id.precautiontxt, R.id.interactiontxt};
        StringBuilder shown = new StringBuilder();
        for (int field : fields) {
            shown.append(((TextView) page.findViewById(field)).getText()).append(';');
        }
        return shown.toString();
    }
}
