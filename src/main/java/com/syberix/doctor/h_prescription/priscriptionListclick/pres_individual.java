/*
 * Shows the prescriptions recorded for the disease in the "name" extra: a title, a spinner of its
 * disease types, and a list of cause, generic name, brand name and dose for the chosen type.
 * onCreate fills the spinner from one query and then calls loadPrescriptions for the first type.
 * That method turns a four-column result into four parallel lists stored in fields, which
 * PrescriptionListAdapter then receives. Banner and interstitial ads load only when the
 * PrescriptionIndividual switches are on, and onDestroy frees them.
 */
package com.syberix.doctor.h_prescription.priscriptionListclick;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.h2_2;

import com.syberix.doctor.R;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import prescriptionlist.PrescriptionListAdapter;

import base.BaseActivity;

import ads.AdLoader;

import java.util.ArrayList;

import data.DatabaseHelper;

public class pres_individual extends BaseActivity {

    public DatabaseHelper db;
    public String disease;

    public TextView titleView;
    public ListView listView;
    public Spinner typeSpinner;

    /**
     * These are parallel lists: index i of causes, genericNames, brandNames and doses all come
     * from the i-th result row, and rows holds the four lists in that order.
     */
    public ArrayList rows, causes, genericNames, brandNames, doses;

    // ads
    public AdView adView;
    /**
     * Null unless the InterstitialPrescriptionIndividual switch is on; adView likewise depends on
     * BannerPrescriptionIndividual.
     */
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        setContentView(R.layout.activity_prescription);
        // title
        Bundle extras = getIntent().getExtras();
        disease = extras.getString("name");

        titleView = findViewById(R.id.presc_title);
        typeSpinner = findViewById(R.id.presc_spinner);
        listView = findViewById(R.id.presc_list);

        db = DatabaseHelper.getInstance(this);
        titleView.setText(disease);

        // type spinner

        String sql = "" +
                "SELECT DISTINCT disease_type from prescription " +
                "WHERE disease like ? " +
                "AND drug_index is not NULL " +
                "and not drug_index like \"\"  " +
                "ORDER by  drug_index asc";
        // The name is bound as an argument, so quotes in it need no escaping; a missing extra is
        // bound as the text "null".
        Cursor cursor = db.database.rawQuery(sql, new String[]{String.valueOf(disease)});
        ArrayList types = new ArrayList();
        if (cursor.moveToFirst()) {
            // getCount bounds the loop, so each row is read once, starting from the first; with no
            // rows the spinner gets an empty list.
            for (int i = 0; i < cursor.getCount(); i++) {
                String row = cursor.getString(0);
                types.add(row);
                cursor.moveToNext();
            }
        }
        cursor.close();
        // type adapter and initial request for first spinner element
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, types);
        typeSpinner.setAdapter(typeAdapter);

        // After setAdapter the spinner selects position 0, so the list first shows the first type.
        // With no type, getSelectedItem returns null, which String.valueOf turns into "null".
        String selectedType = String.valueOf(typeSpinner.getSelectedItem());
        String sql2 = "" +
                "SELECT cause, first_generic_name, first_brand_name,first_drug_dose from prescription " +
                "WHERE disease like ? " +
                "and disease_type like ?";
        // This must run before the adapter is built, since causes, genericNames, brandNames and
        // doses are null until it sets them.
        loadPrescriptions(sql2, new String[]{String.valueOf(disease), selectedType});

        // The adapter holds the list objects current at this point; later calls to
        // loadPrescriptions put new lists in the fields instead of filling these ones.
        PrescriptionListAdapter presAdapter = new PrescriptionListAdapter(this, causes, genericNames, brandNames, doses);
        listView.setAdapter(presAdapter);

        //listener
        typeSpinner.setOnItemSelectedListener(new h2_2(this, 2));

        // ads
        LinearLayout adContainer = findViewById(R.id.banner_container_presc_indv);
        AdLoader adLoader = new AdLoader(this, adContainer);
        // Only the two PrescriptionIndividual switches decide below, and a missing key counts as
        // on.
        SharedPreferences sharedPreferences = getSharedPreferences("data_xml", MODE_PRIVATE);
        boolean smartMain = Boolean.parseBoolean(sharedPreferences.getString("BannerMain", "true"));
        boolean smartBrandwise = Boolean.parseBoolean(sharedPreferences.getString("BannerPharmacyBrandwise", "true"));
        boolean smartGenericwise = Boolean.parseBoolean(sharedPreferences.getString("BannerPharmacyGenericwise", "true"));
        boolean smartDrugMain = Boolean.parseBoolean(sharedPreferences.getString("BannerDrugMain", "true"));
        boolean smartDrugIndividual = Boolean.parseBoolean(sharedPreferences.getString("BannerDrugIndividual", "true"));
        boolean smartSymptoms = Boolean.parseBoolean(sharedPreferences.getString("BannerSymptoms", "true"));
        boolean smartDisease = Boolean.parseBoolean(sharedPreferences.getString("BannerDisease", "true"));
        boolean smartDiseaseIndividual = Boolean.parseBoolean(sharedPreferences.getString("BannerDiseaseIndividual", "true"));
        boolean smartPrescription= Boolean.parseBoolean(sharedPreferences.getString("BannerPrescription", "true"));
        boolean smartPrescriptionIndividual= Boolean.parseBoolean(sharedPreferences.getString("BannerPrescriptionIndividual", "true"));

        boolean interstitialMain = Boolean.parseBoolean(sharedPreferences.getString("InterstitialMain", "true"));
        boolean interstitialBrandwise = Boolean.parseBoolean(sharedPreferences.getString("InterstitialPharmacyBrandwise", "true"));
        boolean interstitialGenericwise = Boolean.parseBoolean(sharedPreferences.getString("InterstitialPharmacyGenericwise", "true"));
        boolean interstitialDrugMain = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDrugMain", "true"));
        boolean interstitialDrugIndividual = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDrugIndividual", "true"));
        boolean interstitialSymptoms = Boolean.parseBoolean(sharedPreferences.getString("InterstitialSymptoms", "true"));
        boolean interstitialDisease = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDisease", "true"));
        boolean interstitialDiseaseIndividual = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDiseaseIndividual", "true"));
        boolean interstitialPrescription = Boolean.parseBoolean(sharedPreferences.getString("InterstitialPrescription", "true"));
        boolean interstitialPrescriptionIndividual = Boolean.parseBoolean(sharedPreferences.getString("InterstitialPrescriptionIndividual", "true"));

        if (interstitialPrescriptionIndividual){
            // Taken from the loader so onDestroy can free it.
            interstitialAd = adLoader.interstitialAd;
            adLoader.loadInterstitialAd();
        }
        if (smartPrescriptionIndividual){
            adView = adLoader.bannerAd;
            adLoader.loadBannerAd();
        }
    }

    /**
     * Runs a query with no bound arguments, so sql must contain no ? placeholders and must return
     * cause, generic name, brand name and dose as its first four columns, in that order.
     */
    public final void loadPrescriptions(String sql) {
        loadPrescriptions(sql, null);
    }

    /**
     * Reads every row into four column lists and stores them in rows and the four named fields,
     * replacing the earlier lists.
     */
    private void loadPrescriptions(String sql, String[] args) {

        // With null args rawQuery binds nothing; onCreate passes the disease and type for the two
        // placeholders in sql2.
        Cursor cursor = db.database.rawQuery(sql, args);
        ArrayList allArrays = new ArrayList();

        // With no rows allArrays gets four empty lists, so the list shows nothing.
        if (cursor.moveToFirst()) {
            ArrayList columnOneValues = new ArrayList();
            ArrayList columnTwoValues = new ArrayList();
            ArrayList columnThreeValues = new ArrayList();
            ArrayList columnFourValues = new ArrayList();
            // Example: two rows give four lists of size two, and causes.get(1) and doses.get(1)
            // belong to the second row.
            for (int i = 0; i < cursor.getCount(); i++) {
                String columnOne = cursor.getString(0);
                String columnTwo = cursor.getString(1);
                String columnThree = cursor.getString(2);
                String columnFour = cursor.getString(3);
                columnOneValues.add(columnOne);
                columnTwoValues.add(columnTwo);
                columnThreeValues.add(columnThree);
                columnFourValues.add(columnFour);
                cursor.moveToNext();
            }
            allArrays.add(columnOneValues);
            allArrays.add(columnTwoValues);
            allArrays.add(columnThreeValues);
            allArrays.add(columnFourValues);
        } else {
            for (int column = 0; column < 4; column++) {
                allArrays.add(new ArrayList());
            }
        }
        cursor.close();
        rows = allArrays;

        // These casts rely on rows holding exactly the four lists built above, in column order.
        causes = (ArrayList) rows.get(0);
        genericNames = (ArrayList) rows.get(1);
        brandNames = (ArrayList) rows.get(2);
        doses = (ArrayList) rows.get(3);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Either ad may be null when its switch was off, hence the checks.
        if (adView != null){
            adView.destroy();
        }
        if (interstitialAd != null){
            interstitialAd.destroy();
        }
    }

}
