/*
 * Sets up a screen for the disease in the "name" extra. It looks up a search word for that value
 * in diseasesearchword and fills the first spinner with two modes. It then attaches listeners
 * built from this activity to both spinners and to the list.
 */
package com.syberix.doctor.g_disease.rx;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.g3_2;

import com.syberix.doctor.R;

import listener.SpinnerSelectionListener;

import base.BaseActivity;

import java.util.ArrayList;

import data.DatabaseHelper;

public class dss_gen2 extends BaseActivity {

    public ListView listView;
    public Spinner spinnerFirst, spinnerSecond;
    public DatabaseHelper db;

    public String disease;
    public String searchWord;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dss_gen2);
        Bundle extras = getIntent().getExtras();
        disease = extras.getString("name");
        listView = findViewById(R.id.dss_gen2_listview);
        spinnerSecond = findViewById(R.id.dss_gen2_spn2);
        spinnerFirst = findViewById(R.id.dss_gen2_spn1);

        db = DatabaseHelper.getInstance(this);
        String text = "";

        String sql = " SELECT searchword FROM diseasesearchword WHERE drug LIKE ?";
        // The value is bound as a query argument, and String.valueOf turns a missing extra into
        // "null"; only the first matching row is read, and searchWord stays empty when none
        // matches.
        Cursor cursor = db.database.rawQuery(sql, new String[]{String.valueOf(disease)});
        if (cursor.moveToFirst()) {
            text = cursor.getString(0);
        }
        cursor.close();

        searchWord = text;

        // first spinner: single / multiple
        ArrayList<String> modes = new ArrayList<String>();
        // Insertion order sets the positions: "multiple" is position 0, so it is the entry
        // selected when the adapter is set.
        modes.add("multiple");
        modes.add("single");
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, modes);
        spinnerFirst.setAdapter(modeAdapter);
        spinnerFirst.setOnItemSelectedListener(new SpinnerSelectionListener(this,0));
        spinnerSecond.setOnItemSelectedListener(new SpinnerSelectionListener(this,1));
        listView.setOnItemClickListener(new g3_2(this,10));

    }
}
