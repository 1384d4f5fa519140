/*
 * Shows the brand, generic and company names passed in by the launching intent, then lists every
 * BOOK2 row whose generic column matches that generic name. onCreate does all the work in one
 * pass: it reads the extras, fills the three header texts, builds a LIKE query, gets column lists
 * from the shared DatabaseHelper and hands them to ResultAdapter.
 */
package com.syberix.doctor.d_pharmacy.brand.alternative;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.syberix.doctor.R;

import e.q;

import java.util.ArrayList;

import data.DatabaseHelper;

import adapters.ResultAdapter;

public class alternativebrand extends q {

    public ListView alternativeList;
    public TextView genericText, brandText, companyText;

    public String generic, brand, company;
    public DatabaseHelper database;


    @Override

    public final void onCreate(Bundle savedInstanceState) {

        // Create alternativebrand
        super.onCreate(savedInstanceState);

        // Set Content View
        setContentView(R.layout.activity_alternativebrand);

        // Link View
        alternativeList = findViewById(R.id.alternative_list);
        brandText = findViewById(R.id.text_alt);
        genericText = findViewById(R.id.text_alt1);
        companyText = findViewById(R.id.text_alt2);

        // Init DatabaseHelper
        this.database = DatabaseHelper.getInstance(this);

        // Get Data From Intent
        generic = getIntent().getExtras().getString("generic");
        // getExtras() must be non-null, so the intent has to carry extras; a missing key only
        // gives a null string, which setText shows as empty.
        brand = getIntent().getExtras().getString("brand");
        company = getIntent().getExtras().getString("company");

        // Set Brand, Generic and Company Name
        brandText.setText(brand);
        genericText.setText(generic);
        companyText.setText(company);

        // Build Query
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT * from BOOK2 WHERE generic like\"");
        // Embedded double quotes are doubled so the value stays inside the quoted literal, e.g. 5"
        // tab becomes 5"" tab; a null generic is appended as the text null. No other character is
        // escaped, so a % or _ in the name still acts as a LIKE wildcard.
        queryBuilder.append(generic == null ? null : generic.replace("\"", "\"\""));
        queryBuilder.append("\"");
        String query = queryBuilder.toString();

        // Query Data From Database
        ArrayList<ArrayList<String>> listSet = database.queryColumns(query);

        // Init ArrayList
        ArrayList<String> brandList = listSet.get(0);
        // Lists are taken by position, so the table's column order decides which list is which; a
        // result with fewer than five lists throws IndexOutOfBoundsException here, before the
        // adapter is set.
        ArrayList<String> companyList = listSet.get(1);
        ArrayList<String> packingList = listSet.get(2);
        ArrayList<String> mrppriceList = listSet.get(3);
        ArrayList<String> unitpriceList = listSet.get(4);

        // Set Adapter
        ResultAdapter resultAdapter = new ResultAdapter(this,brandList,null, packingList, mrppriceList, unitpriceList, 1);
        alternativeList.setAdapter(resultAdapter);
    }
}
