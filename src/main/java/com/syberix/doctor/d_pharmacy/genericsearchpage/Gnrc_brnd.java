/*
 * Lists Book2 rows whose generic name matches the name extra, optionally narrowed to one dosage
 * form. onCreate reads name, form and boxtxt from the intent, picks one of three query shapes,
 * runs it through the shared DatabaseHelper, feeds five column lists to ResultAdapter and passes
 * this and 1 to g3_2 as the row click listener.
 */
package com.syberix.doctor.d_pharmacy.genericsearchpage;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.widget.g3_2;

import com.syberix.doctor.R;

import e.q;

import java.util.ArrayList;

import data.DatabaseHelper;

import adapters.ResultAdapter;

public class Gnrc_brnd extends q {

    public DatabaseHelper database;
    public ListView resultList;
    public String name;
    public String form;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Create Generic Search Result Page
        super.onCreate(savedInstanceState);

        // Set Layout
        setContentView(R.layout.activity_genericsearchresult);

        // Get Data From Intent
        name = getIntent().getExtras().getString("name");
        form = getIntent().getExtras().getString("form");
        // form and boxtxt are used with equals below, so both extras must be present; a missing
        // one throws NullPointerException before any query is built.
        String checkIfAll = getIntent().getExtras().getString("boxtxt");

        // Buld String
        String query = "";
        // Worked cases: form "all" with boxtxt "x" gives GENERIC LIKE "name" only; form "tablet"
        // with boxtxt "x" adds AND FORMTRIM LIKE "tablet"; boxtxt "empty" falls to the last branch
        // and ignores form whatever it holds.
        if (form.equals("all") && !checkIfAll.equals("empty")){
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append(" SELECT * FROM Book2 WHERE GENERIC LIKE \"");
            queryBuilder.append(name == null ? null : name.replace("\"", "\"\""));
            queryBuilder.append("\"");
            query = queryBuilder.toString();
        } else if ((!form.equals("all")) && !checkIfAll.equals("empty")){
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append(" SELECT * FROM Book2 WHERE GENERIC LIKE \"");
            queryBuilder.append(name == null ? null : name.replace("\"", "\"\""));
            queryBuilder.append("\" AND FORMTRIM LIKE \"");
            // form gets the same quote doubling as name, so tab"s becomes tab""s and stays inside
            // the literal; % and _ are left as LIKE wildcards.
            queryBuilder.append(form.replace("\"", "\"\""));
            queryBuilder.append("\"");
            query = queryBuilder.toString();
        } else{
            StringBuilder queryBuilder = new StringBuilder();
            queryBuilder.append(" SELECT * FROM Book2 WHERE GENERIC LIKE \"");
            queryBuilder.append(name == null ? null : name.replace("\"", "\"\""));
            queryBuilder.append("\"");
            query = queryBuilder.toString();
        }

        // Connect To Database
        database = DatabaseHelper.getInstance(this);

        // Link View
        resultList = findViewById(R.id.brandraw3);

        // Get Data From Database
        ArrayList<ArrayList<String>> listSet = database.queryColumns(query);
        // Columns are used by position: index 0 feeds the name list and 2 to 4 the pack, MRP and
        // unit lists, so fewer than five lists throws IndexOutOfBoundsException here.
        ArrayList<String> nameList = listSet.get(0);
        ArrayList<String> compList = listSet.get(1);
        ArrayList<String> packList = listSet.get(2);
        ArrayList<String> mrpList = listSet.get(3);
        ArrayList<String> unitList = listSet.get(4);

        // Set Up Adapter
        ResultAdapter resultAdapter = new ResultAdapter(this, nameList, null, packList, mrpList, unitList, 1);
        resultList.setAdapter(resultAdapter);

        // Set Up OnItemClickListener
        resultList.setOnItemClickListener(new g3_2(this, 1));
    }
}
