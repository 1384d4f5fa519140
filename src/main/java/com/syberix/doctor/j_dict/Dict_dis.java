/*
 * Shows the detail text for one dictionary word, which comes in the intent's name extra, by
 * looking it up in dictdb.
 */
package com.syberix.doctor.j_dict;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.TextView;

import com.syberix.doctor.R;

import base.BaseActivity;

import data.DatabaseHelper;

public class Dict_dis extends BaseActivity {
    public DatabaseHelper dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dict_dis);
        Bundle bundle = this.getIntent().getExtras();
        // getExtras returns null when the intent has no extras, so this screen needs a name extra
        // to start.
        String name = bundle.getString("name");
        String detail = "";

        dbHelper = DatabaseHelper.getInstance(this);
        SQLiteDatabase db = dbHelper.database;
        String query = "SELECT detail FROM dictdb WHERE word like ?";
        // String.valueOf turns a null name into the text "null". LIKE with no wildcards matches
        // the whole word and, in SQLite, ignores ASCII case, so "Fever" finds "fever"; a % or _
        // inside the name acts as a wildcard.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(name)});
        // Only the first matching row is shown. With no match, detail stays empty and the text view
        // is left blank.
        if (cursor.moveToFirst()) {
            detail = cursor.getString(0);
        }
        cursor.close();

        TextView tv = findViewById(R.id.dict_dis_txt);
        tv.setText(detail);

    }

}
