/*
 * Seeds dictdb with three word/meaning pairs, then checks that Dict lists the words, filters them
 * by query and can empty the list. A tap then opens Dict_dis showing the meaning.
 */
package com.syberix.doctor.j_dict;

import static com.syberix.doctor.d_pharmacy.PharmacyTest.names;
import static com.syberix.doctor.d_pharmacy.PharmacyTest.start;
import static com.syberix.doctor.d_pharmacy.PharmacyTest.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.syberix.doctor.R;

import data.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DictTest {

    /**
     * Starts Dict_dis with the given intent and returns the text in dict_dis_txt.
     */
    static String detail(Intent intent) {
        return ((TextView) start(Dict_dis.class, intent).findViewById(R.id.dict_dis_txt)).getText().toString();
    }

    @Test
    public void wordsFilterAndATapShowsTheDetail() {
        DatabaseHelper.initialize(RuntimeEnvironment.getApplication()).database.execSQL(
                "INSERT INTO dictdb VALUES ('Anemia','Low haemoglobin'), ('Angina','Chest pain'), ('Edema','Swelling')");
        Dict dict = start(Dict.class, new Intent());
        assertEquals("Anemia;Angina;Edema;", names(dict.listView));
        dict.searchView.setQuery("ang", false);
        assertEquals("Angina;", names(dict.listView));
        dict.searchView.setQuery("gout", false);
        assertEquals("", names(dict.listView));
        // Restores the "ang" filter so position 0 is Angina when tapped; the tap must map the
        // filtered position, giving "Chest pain".
        dict.searchView.setQuery("ang", false);

        assertEquals("Chest pain", detail(tap(dict, dict.listView, 0)));
        // A word not in dictdb opens with empty text instead of failing.
        assertEquals("", detail(new Intent().putExtra("name", "Gout")));
    }
}
