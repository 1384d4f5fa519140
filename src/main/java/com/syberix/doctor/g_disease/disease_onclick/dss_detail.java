/*
 * Detail screen for one disease. onCreate binds the "name" extra as a LIKE argument against
 * diseasedetail and gathers each of the 18 selected columns' non-null values into its own list.
 * When no symptom keys come back, it opens the webview screen on a Google search for the name and
 * closes itself. Otherwise, six SectionAdapter lists show the key/value sections, and five image
 * grids are filled from ImageCache when its file exists and is non-empty. The static helpers size
 * each list and grid to its full content, and separators of empty sections are collapsed. Only an
 * interstitial ad is used, gated by InterstitialDiseaseIndividual.
 */
package com.syberix.doctor.g_disease.disease_onclick;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import detail.ImageAdapter;
import detail.SectionAdapter;

import com.syberix.doctor.R;
import com.syberix.doctor.d_pharmacy.brand.webview;
import com.facebook.ads.InterstitialAd;

import e.q;
import ads.AdLoader;

import java.util.ArrayList;

import data.DatabaseHelper;
import data.ImageCache;

public class dss_detail extends q {
    /**
     * Set only when the interstitial flag is true; onDestroy checks for null.
     */
    public InterstitialAd interstitialAd;
    /**
     * The six lists show, in order, the intro, symptom, dd, ix, mx and mxs sections, so the third
     * gets dd and the fourth ix, swapped from the SELECT column order.
     */
    public ListView firstList, secondList, thirdList, fourthList, fifthList, sixthList;
    /**
     * Grids one to five show the intro, exam, ix, dd and mx images.
     */
    public GridView imageGrid1, imageGrid2, imageGrid3, imageGrid4, imageGrid5;
    public TextView title;
    public DatabaseHelper database;
    public ImageCache imageCache = null;
    public String name;
    /**
     * Sets a ListView's height to the sum of all its rows plus dividers, so every row is laid out
     * at once. Each row is built with a null convertView and measured at most the screen width
     * wide, with unbounded height. Example: rows of 40, 60 and 50 px with a 2 px divider give 150
     * + 2 * 2 = 154 px. An empty adapter gives 0, and with no adapter nothing changes.
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int height = 0;
            for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(View.MeasureSpec.makeMeasureSpec(listView.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                height += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Dividers sit only between rows, so there is one fewer divider than rows, and none
            // when the list is empty.
            params.height = height + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
            listView.setLayoutParams(params);
            listView.requestLayout();
        }
    }

    /**
     * Sets a GridView's height from its first item only, assuming three columns and equal row
     * heights: the first item's height times the number of rows. Example: 5 items with a first
     * item 120 px tall give 2 rows, so 240 px. With no adapter or no items, the height is left as
     * it was.
     */
    public static void setGridViewHeight(GridView gridView) {
        int totalHeight = 0;
        ListAdapter gridViewAdapter = gridView.getAdapter();
        if (gridViewAdapter != null) {
            int itemCount = gridViewAdapter.getCount();
            int row = 0;
            if (itemCount != 0) {
                View listItem = gridViewAdapter.getView(row, null, gridView);
                // measure(0, 0) passes UNSPECIFIED for both axes, because a measure spec of 0 is
                // size 0 in UNSPECIFIED mode, so the item reports its natural size.
                listItem.measure(0, 0);
                totalHeight = listItem.getMeasuredHeight();
                if (itemCount > 3) { // three items per row
                    // Rounded-up division: 7 items give (7 + 2) / 3 = 3 rows, 6 items 2 rows. Up
                    // to 3 items give 1 row.
                    row = (itemCount + 2) / 3;
                } else {
                    row = 1;
                }
                totalHeight *= row;
                ViewGroup.LayoutParams params = gridView.getLayoutParams();
                params.height = totalHeight;
                gridView.setLayoutParams(params);
                gridView.requestLayout();
            }
        }
    }

    /**
     * Turns image ids into one OR query on the image table. Each id is appended as written, and an
     * empty id becomes id = 0 so every term stays well formed; the closing id = 0 ends the chain
     * after the last or. Example: ["12", "", "7"] gives select * from image where id = 12 or id =
     * 0 or id = 7 or id = 0, and an empty list gives select * from image where id = 0.
     */
    public static String buildImageQuery(ArrayList<String> imagesArray) {
        StringBuffer imagequeryBuffer = new StringBuffer();
        for (String imgid : imagesArray) {
            if (imgid.isEmpty()) {
                imagequeryBuffer.append("id = 0 or ");
            }else {
                imagequeryBuffer.append("id = " + imgid).append(" or ");
            }
        }
        return "select * from image where " + imagequeryBuffer.toString() + "id = 0";
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_dss_detail);
        Intent i = getIntent();  // getting intent data
        Bundle extras = i.getExtras();
        name = extras.getString("name");
        database = DatabaseHelper.getInstance(this);
        imageCache = ImageCache.getInstance(this);
        // No banner container is passed; only the loader's interstitial is used below.
        AdLoader adLoader = new AdLoader(this, null);
        // Of all the flags read here, only InterstitialDiseaseIndividual is used. A missing key
        // counts as "true", and any text other than "true" in some letter case counts as false.
        SharedPreferences sharedPreferences = this.getSharedPreferences("data_xml", Context.MODE_PRIVATE);
        Boolean bannerAdAllowed = Boolean.parseBoolean(sharedPreferences.getString("BannerMain", "true"));
        Boolean bannerAdAllowedBrandPharmacy = Boolean.parseBoolean(sharedPreferences.getString("BannerPharmacyBrandwise", "true"));
        Boolean bannerAdAllowedGenericPharmacy = Boolean.parseBoolean(sharedPreferences.getString("BannerPharmacyGenericwise", "true"));
        Boolean bannerAdAllowedBrandDrug = Boolean.parseBoolean(sharedPreferences.getString("BannerDrugMain", "true"));
        Boolean bannerAdAllowedGenericDrug = Boolean.parseBoolean(sharedPreferences.getString("BannerDrugIndividual", "true"));
        Boolean bannerAdAllowedSymptom = Boolean.parseBoolean(sharedPreferences.getString("BannerSymptoms", "true"));
        Boolean bannerAdAllowedDisease = Boolean.parseBoolean(sharedPreferences.getString("BannerDisease", "true"));
        Boolean bannerAdAllowedDiseaseIndividual = Boolean.parseBoolean(sharedPreferences.getString("BannerDiseaseIndividual", "true"));
        Boolean bannerAdAllowedPrescription = Boolean.parseBoolean(sharedPreferences.getString("BannerPrescription", "true"));
        Boolean bannerAdAllowedPrescriptionIndv = Boolean.parseBoolean(sharedPreferences.getString("BannerPrescriptionIndividual", "true"));
        Boolean doInterstitialAdMain = Boolean.parseBoolean(sharedPreferences.getString("InterstitialMain", "true"));
        Boolean doInterstitialAdPharmaBrand = Boolean.parseBoolean(sharedPreferences.getString("InterstitialPharmacyBrandwise", "true"));
        Boolean doInterstitialAdPharmaGeneric= Boolean.parseBoolean(sharedPreferences.getString("InterstitialPharmacyGenericwise", "true"));
        Boolean doInterstitialAdDrugMain = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDrugMain", "true"));
        Boolean doInterstitialAdDrugIndv = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDrugIndividual", "true"));
        Boolean doInterstitialAdDssDengine = Boolean.parseBoolean(sharedPreferences.getString("InterstitialSymptoms", "true"));
        Boolean doInterstitialAdDiseaseMain = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDisease", "true"));
        Boolean doInterstitialAdDiseaseMainIndv = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDiseaseIndividual", "true"));
        Boolean doInterstitialAdPresMain = Boolean.parseBoolean(sharedPreferences.getString("InterstitialPrescription", "true"));
        Boolean doInterstitialAdPresIndv = Boolean.parseBoolean(sharedPreferences.getString("InterstitialPrescriptionIndividual", "true"));




        if (doInterstitialAdDiseaseMainIndv){
            interstitialAd = adLoader.interstitialAd;
            adLoader.loadInterstitialAd();
        }
        // the disease name is bound as an argument rather than written into the SQL
        String query = " SELECT introkey,introvalue,introimage," +
                "symkey,symvalue,examination,examimage," +
                "ixkey,ixvalue,iximage," +
                "ddkey,ddvalue,ddimage," +
                "mxkey,mxvalue,mxskey,mxsvalue,mximage" +
                " from diseasedetail WHERE disease LIKE ?";
        // one list per selected column, holding the non-null values of every matching row
        int columnCount = 18;
        ArrayList<ArrayList<String>> columnLists = new ArrayList<>();
        // String.valueOf turns a null name into the text "null". With no % or _ in the name, LIKE
        // acts as a whole-value match, which SQLite compares case-insensitively for ASCII letters.
        Cursor cursor = database.database.rawQuery(query, new String[]{String.valueOf(name)});
        if (cursor.moveToFirst()) {
            for (int column = 0; column < columnCount; column++) {
                columnLists.add(new ArrayList<String>());
            }
            // moveToFirst already placed the cursor on row 0, so each pass reads the current row
            // and then advances. Because nulls are dropped, a position in one list need not match
            // the same position in another: a key list and its value list line up only where both
            // columns are null in the same rows.
            for (int row = 0; row < cursor.getCount(); row++) {
                for (int column = 0; column < columnCount; column++) {
                    String value = cursor.getString(column);
                    if (value != null) {
                        columnLists.get(column).add(value);
                    }
                }
                cursor.moveToNext();
            }
        } else {
            // no match: two empty lists take turns in the column slots
            ArrayList<String> emptyEven = new ArrayList<>();
            ArrayList<String> emptyOdd = new ArrayList<>();
            // Nine passes add two slots each, giving 18: even indexes all share one list and odd
            // indexes the other. Slot 3 is then empty, so this path always takes the search branch
            // below and never adds to the shared lists.
            for (int column = 0; column < columnCount; column += 2) {
                columnLists.add(emptyEven);
                columnLists.add(emptyOdd);
            }
        }
        cursor.close();
        ArrayList<String> introParentKeys  = columnLists.get(0);
        ArrayList<String> introChildValues  = columnLists.get(1);
        ArrayList<String> introChildImages  = columnLists.get(2);
        ArrayList<String> symptomParentKeys  = columnLists.get(3);
        ArrayList<String> symptomChildValues  = columnLists.get(4);
        ArrayList<String> titleDetail  = columnLists.get(5);
        ArrayList<String> examChildImages  = columnLists.get(6);
        ArrayList<String> ixParentKeys  = columnLists.get(7);
        ArrayList<String> ixChildValues  = columnLists.get(8);
        ArrayList<String> ixChildImages  = columnLists.get(9);
        ArrayList<String> ddParentKeys  = columnLists.get(10);
        ArrayList<String> ddChildValues  = columnLists.get(11);
        ArrayList<String> ddChildImages  = columnLists.get(12);
        ArrayList<String> mxParentKeys  = columnLists.get(13);
        ArrayList<String> mxChildValues  = columnLists.get(14);
        ArrayList<String> mxsParentKeys  = columnLists.get(15);
        ArrayList<String> mxsChildValues  = columnLists.get(16);
        ArrayList<String> mxChildImages  = columnLists.get(17);
        // No symptom keys means there is nothing to show. Uri.encode escapes the name for the
        // query string, so "heart failure" becomes heart%20failure, and finish() removes this
        // screen so Back does not return to it.
        if (symptomParentKeys.size() == 0) {
            Intent intent = new Intent(this, webview.class);
            intent.putExtra("website_address", "https://www.google.com/search?q="+Uri.encode(name));
            startActivity(intent);
            finish();
        }else {
            // Appending "" guarantees that index 0 exists. With values ["Title", ...], get(0) is
            // still "Title"; with none, it is "", which later hides the title row.
            titleDetail.add("");
            String titleText = titleDetail.get(0);
            firstList = findViewById(R.id.id1);
            secondList = findViewById(R.id.id2);
            thirdList = findViewById(R.id.id3);
            fourthList = findViewById(R.id.id4);
            fifthList = findViewById(R.id.id5);
            sixthList = findViewById(R.id.id6);
            title = findViewById(R.id.id7);
            imageGrid1 = findViewById(R.id.grid1);
            imageGrid2 = findViewById(R.id.grid2);
            imageGrid3 = findViewById(R.id.grid3);
            imageGrid4 = findViewById(R.id.grid4);
            imageGrid5 = findViewById(R.id.grid5);

            // Grids are filled only when the image cache file exists and has content; otherwise
            // they get no adapter and their height is not touched.
            if (imageCache.file.length() > 0 && imageCache.file.exists()) {
                String introimagequery =  buildImageQuery(introChildImages);
                String examQuery = buildImageQuery(examChildImages);
                String ixQuery = buildImageQuery(ixChildImages);
                String ddQuery = buildImageQuery(ddChildImages);
                String mxQuery = buildImageQuery(mxChildImages);
                // Index 0 and index 1 of a loadImages result are two lists that one ImageAdapter
                // takes together, and each query is run twice, once for each list.
                ArrayList<String> introImgArry = (ArrayList<String>) imageCache.loadImages(introimagequery).get(0);
                ArrayList<String> examArry = (ArrayList<String>) imageCache.loadImages(examQuery).get(0);
                ArrayList<String> ixArry = (ArrayList<String>) imageCache.loadImages(ixQuery).get(0);
                ArrayList<String> ddArry = (ArrayList<String>) imageCache.loadImages(ddQuery).get(0);
                ArrayList<String> mxArry = (ArrayList<String>) imageCache.loadImages(mxQuery).get(0);
                ArrayList<String> introurlImgArry = (ArrayList<String>) imageCache.loadImages(introimagequery).get(1);
                ArrayList<String> examurlImgArry = (ArrayList<String>) imageCache.loadImages(examQuery).get(1);
                ArrayList<String> ixurlImgArry = (ArrayList<String>) imageCache.loadImages(ixQuery).get(1);
                ArrayList<String> ddurlImgArry = (ArrayList<String>) imageCache.loadImages(ddQuery).get(1);
                ArrayList<String> mxurlImgArry = (ArrayList<String>) imageCache.loadImages(mxQuery).get(1);
                ImageAdapter introImgAdapter = new ImageAdapter(this, introImgArry, introurlImgArry, 0);
                ImageAdapter examImgAdapter = new ImageAdapter(this, examArry, examurlImgArry, 0);
                ImageAdapter ixImgAdapter = new ImageAdapter(this, ixArry, ixurlImgArry, 0);
                ImageAdapter ddImgAdapter = new ImageAdapter(this, ddArry, ddurlImgArry, 0);
                ImageAdapter mxImgAdapter = new ImageAdapter(this, mxArry, mxurlImgArry, 0);
                imageGrid1.setAdapter(introImgAdapter);
                imageGrid2.setAdapter(examImgAdapter);
                imageGrid3.setAdapter(ixImgAdapter);
                imageGrid4.setAdapter(ddImgAdapter);
                imageGrid5.setAdapter(mxImgAdapter);
                // Heights are set after setAdapter because setGridViewHeight measures through the
                // adapter.
                setGridViewHeight(imageGrid1);
                setGridViewHeight(imageGrid2);
                setGridViewHeight(imageGrid3);
                setGridViewHeight(imageGrid4);
                setGridViewHeight(imageGrid5);
            }

            SectionAdapter introAdapter = new SectionAdapter(this, this, introParentKeys, introChildValues, 0);
            SectionAdapter symptomAdapter = new SectionAdapter(this, this, symptomParentKeys, symptomChildValues, 1);
            SectionAdapter ddAdapter = new SectionAdapter(this, this, ddParentKeys, ddChildValues, 2);
            SectionAdapter ixAdapter = new SectionAdapter(this, this, ixParentKeys, ixChildValues, 3);
            SectionAdapter mxAdapter = new SectionAdapter(this, this, mxParentKeys, mxChildValues, 4);
            SectionAdapter mxsAdapter = new SectionAdapter(this, this, mxsParentKeys, mxsChildValues, 5);
            firstList.setAdapter(introAdapter);
            secondList.setAdapter(symptomAdapter);
            thirdList.setAdapter(ddAdapter);
            fourthList.setAdapter(ixAdapter);
            fifthList.setAdapter(mxAdapter);
            sixthList.setAdapter(mxsAdapter);
            // An empty title leaves the TextView's text unchanged; its row is collapsed further
            // down.
            if (!titleText.isEmpty()) {
                title.setText(titleText);
            }
            // Must follow setAdapter, because setListViewHeight does nothing while a list has no
            // adapter.
            setListViewHeight(firstList);
            setListViewHeight(secondList);
            setListViewHeight(thirdList);
            setListViewHeight(fourthList);
            setListViewHeight(fifthList);
            setListViewHeight(sixthList);
            TextView firstsection = findViewById(R.id.separator);
            TextView secondsection = findViewById(R.id.separator1);
            TextView thirdsection = findViewById(R.id.separator2);
            TextView fourthsection = findViewById(R.id.separator3);
            TextView fifthsection = findViewById(R.id.separator4);
            TextView sixthsection = findViewById(R.id.separator5);
            TextView seventhsection = findViewById(R.id.separator7);
            // Each separator pairs with the list in the same position, so thirdsection goes with
            // dd and fourthsection with ix; setHeight(0) collapses a header whose section has no
            // keys.
            if (introParentKeys.size() == 0) {
                firstsection.setHeight(0);
            }
            if (symptomParentKeys.size() == 0) {
                secondsection.setHeight(0);
            }
            if (ixParentKeys.size() == 0) {
                fourthsection.setHeight(0);
            }
            if (ddParentKeys.size() == 0) {
                thirdsection.setHeight(0);
            }
            if (mxParentKeys.size() == 0) {
                fifthsection.setHeight(0);
            }
            if (mxsParentKeys.size() == 0) {
                sixthsection.setHeight(0);
            }
            // With no title, both the title text and separator7 are collapsed to zero height.
            if (titleText.isEmpty()) {
                seventhsection.setHeight(0);
                title.setHeight(0);
            }
        }


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Only the interstitial needs releasing, since this screen keeps no banner.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
