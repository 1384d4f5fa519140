/*
 * Lists every dictionary word from the dictdb table in a secure window, with a search box and item
 * taps handed to shared listener classes. The database helper is shared through getInstance, and
 * the list is filled once, when the activity is created.
 */
package com.syberix.doctor.j_dict;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.widget.g3_2;

import com.syberix.doctor.R;

import base.BaseActivity;

import java.util.ArrayList;

import data.DatabaseHelper;

import search.SearchQueryListener;

import adapter.DrugAdapter;

public class Dict extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public ListView listView; //普通用listView
    public SearchView searchView;
    public DatabaseHelper dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE marks the window content as secure, so the system blocks screenshots and
        // showing the window on non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_dict);
        listView = findViewById(R.id.dict_listview);
        dbHelper = DatabaseHelper.getInstance(this);
        searchView = findViewById(R.id.dict_searchbx);
        // All rows are loaded with no filter or ORDER BY, so the list keeps whatever order SQLite
        // returns.
        String query = " SELECT word FROM dictdb ";
        ArrayList words = dbHelper.queryList(query);
        DrugAdapter wordAdapter = new DrugAdapter(this, words, 5);
        listView.setAdapter(wordAdapter);
        // The numbers passed to DrugAdapter, SearchQueryListener and g3_2 are read by those
        // classes; this activity does not use them.
        searchView.setOnQueryTextListener(new SearchQueryListener(this, 6));

        listView.setOnItemClickListener(new g3_2(this, 11));

    }
}
