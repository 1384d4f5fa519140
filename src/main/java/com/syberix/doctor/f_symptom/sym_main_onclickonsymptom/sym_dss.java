/*
 * Shows the dss values for one symptom. It takes the "name" extra from the starting intent and
 * selects dss from the sym_main table wherever the sym_main column contains that name. The rows go
 * to a DiseaseAdapter on the list, whose item clicks go to a g3_2 listener built with 4.
 */
package com.syberix.doctor.f_symptom.sym_main_onclickonsymptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.appcompat.widget.g3_2;

import com.syberix.doctor.R;

import e.q;

import java.util.ArrayList;

import data.DatabaseHelper;

import symptom.DiseaseAdapter;

public class sym_dss extends q {
    public ListView listView;
    public DatabaseHelper database;
    public String name;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_sym_dss);
        Intent i = getIntent();  // getting intent data
        Bundle extras = i.getExtras();
        // The starting intent must carry extras, since getString is called directly on the Bundle
        // that getExtras returns.
        name = extras.getString("name");
        listView = findViewById(R.id.sym_dss_listview);
        database = DatabaseHelper.getInstance(this);
        // quotes in the name are doubled so it stays a single SQL string literal
        String query = " SELECT dss FROM sym_main WHERE sym_main LIKE \"%" + (name == null ? null : name.replace("\"", "\"\"")) + "%\"";
        // The % on both sides matches the name anywhere in the column, so "fever" also finds "high
        // fever".
        ArrayList<String> list = database.queryList(query);
        DiseaseAdapter adapter = new DiseaseAdapter(this,list,null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new g3_2(this,4));
    }
}
