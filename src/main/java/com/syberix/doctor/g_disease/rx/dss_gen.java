/*
 * Lists the drug names recorded for the disease in the "name" extra and shows them through a
 * DrugAdapter, or shows the working layout when the query returns no rows.
 */
package com.syberix.doctor.g_disease.rx;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ListView;

import com.syberix.doctor.R;

import base.BaseActivity;

import java.util.ArrayList;

import data.DatabaseHelper;

import adapter.DrugAdapter;

public class dss_gen extends BaseActivity {

    public ListView listView;
    public DatabaseHelper db;

    public String disease;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        Bundle extras = getIntent().getExtras();
        disease = extras.getString("name");
        // select from source to show
        db = DatabaseHelper.getInstance(this);
        // The name goes inside double quotes with each embedded double quote doubled, so it stays
        // one literal; LIKE matches the whole name, ignoring ASCII case, unless the name holds %
        // or _.
        String sql = "" +
                " SELECT drugname FROM diseasedetail" +
                " WHERE disease LIKE \"" + String.valueOf(disease).replace("\"", "\"\"") + "\" AND drugname IS NOT NULL";
        ArrayList dssAllGen = db.queryList(sql);
        if (dssAllGen.size() == 0) {
            setContentView(R.layout.working);
        } else {
            setContentView(R.layout.activity_dss_gen);
            listView = findViewById(R.id.dss_gen_listview);
            DrugAdapter dssGenAdapter = new DrugAdapter(this, dssAllGen, 3);
            listView.setAdapter(dssGenAdapter);
        }
    }
}
