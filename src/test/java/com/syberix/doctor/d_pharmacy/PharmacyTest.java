/*
 * Exercises the pharmacy screens on three Book2 rows inserted before each test: the brand and
 * generic tabs, the generic-to-brand result list, the alternative brands screen and the web view.
 * The start, names and tap helpers are public and static so DrugTest can reuse them. tap returns
 * the intent a list click started, and start launches that intent as a new activity, so screens
 * are chained without real navigation.
 */
package com.syberix.doctor.d_pharmacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager2.adapter.d_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syberix.doctor.R;
import com.syberix.doctor.d_pharmacy.brand.alternative.alternativebrand;
import com.syberix.doctor.d_pharmacy.brand.webview;
import com.syberix.doctor.d_pharmacy.genericsearchpage.Gnrc_brnd;

import data.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PharmacyTest {

    @Before
    public void fill() {
        // Columns follow the table order; the assertions below use the first as brand, the second
        // as company, the sixth as generic and the seventh as form. Napa and Ace share
        // Paracetamol, while Seclo's generic and capsule form keep it out of their results.
        DatabaseHelper.initialize(RuntimeEnvironment.getApplication()).database.execSQL("INSERT INTO Book2 VALUES"
                + " ('Napa','Beximco','10 tabs','12','1.2','Paracetamol','tablet'),"
                + " ('Ace','Square','100 ml','30','0.3','Paracetamol','syrup'),"
                + " ('Seclo','Square','14 caps','70','5','Omeprazole','capsule')");
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass replaces any component already in the intent with the screen to build, so a
        // tapped intent can be started directly; idling afterwards runs work posted during setup.
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static String names(ListView list) {
        StringBuilder names = new StringBuilder();
        // Joins each adapter item's string form with a trailing semicolon, for example
        // "Ace;Napa;Seclo;", so one comparison checks both order and count.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.append(list.getAdapter().getItem(i)).append(';');
        }
        return names.toString();
    }

    public static Intent tap(Activity activity, ListView list, int position) {
        // The row view comes from the adapter and the position doubles as the id; the returned
        // intent is removed from the activity's started queue.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    static View page(pharmacy activity, int position) {
        // The pager adapter is cast to d_2 to reach its pages list, so a tab's widgets can be
        // found without swiping.
        return ((d_2) ((ViewPager2) activity.findViewById(R.id.view_pager1)).getAdapter()).pages.get(position);
    }

    @Test
    public void brandTabListsBrandsAndOpensTheSameGenericBrands() {
        pharmacy activity = start(pharmacy.class, new Intent());
        TabLayout tabs = activity.findViewById(R.id.tabLayout1);
        // The tab layout is expected to hold two TextView children directly, Brand then Generic.
        assertEquals(2, tabs.getChildCount());
        assertEquals("Brand", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Generic", ((TextView) tabs.getChildAt(1)).getText().toString());

        ListView brands = page(activity, 0).findViewById(R.id.page_list);
        // Brands are sorted by name, and the lowercase query "nap" still matches Napa.
        assertEquals("Ace;Napa;Seclo;", names(brands));
        ((SearchView) page(activity, 0).findViewById(R.id.page_searchbx)).setQuery("nap", false);
        assertEquals("Napa;", names(brands));

        // Tapping Napa opens its alternatives, which show its brand, generic and company and list
        // both Paracetamol brands with Napa first.
        alternativebrand alternatives = start(alternativebrand.class, tap(activity, brands, 0));
        assertEquals("Napa", alternatives.brandText.getText().toString());
        assertEquals("Paracetamol", alternatives.genericText.getText().toString());
        assertEquals("Beximco", alternatives.companyText.getText().toString());
        assertEquals("Napa;Ace;", names(alternatives.alternativeList));
    }

    @Test
    public void genericTabFiltersByFormOnlyWhenTextWasTyped() {
        pharmacy activity = start(pharmacy.class, new Intent());
        ListView generics = page(activity, 1).findViewById(R.id.page_list);
        assertEquals("Omeprazole;Paracetamol;", names(generics));

        // Row 1 is Paracetamol; with nothing typed the intent carries form "all" and boxtxt
        // "empty", and the result lists both Paracetamol brands.
        Intent all = tap(activity, generics, 1);
        assertEquals("all", all.getStringExtra("form"));
        assertEquals("empty", all.getStringExtra("boxtxt"));
        assertEquals("Napa;Ace;", names(start(Gnrc_brnd.class, all).resultList));

        ((SearchView) page(activity, 1).findViewById(R.id.page_searchbx)).setQuery("para", false);
        ((Spinner) page(activity, 1).findViewById(R.id.page_form)).setSelection(3);
        // After filtering by "para" only Paracetamol remains, now at row 0, and the result keeps
        // just the tablet brand.
        Intent tablets = tap(activity, generics, 0);
        assertEquals("tablet", tablets.getStringExtra("form"));
        Gnrc_brnd result = start(Gnrc_brnd.class, tablets);
        assertEquals("Napa;", names(result.resultList));

        // A form with nothing typed is ignored.
        assertEquals("Napa;Ace;", names(start(Gnrc_brnd.class, tablets.putExtra("boxtxt", "empty")).resultList));

        // Tapping a result opens alternatives with generic and brand extras but no company extra.
        Intent alternatives = tap(result, result.resultList, 0);
        assertEquals(alternativebrand.class.getName(), alternatives.getComponent().getClassName());
        assertEquals("Paracetamol", alternatives.getStringExtra("generic"));
        assertEquals("Napa", alternatives.getStringExtra("brand"));
        assertNull(alternatives.getStringExtra("company"));
    }

    @Test
    public void webviewLoadsItsAddressAndClosesWithoutOne() {
        // The address extra is loaded into the web view; without the extra the screen finishes at
        // once.
        webview page = start(webview.class, new Intent().putExtra("website_address", "https://example.org/"));
        assertEquals("https://example.org/", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(start(webview.class, new Intent()).isFinishing());
    }
}
