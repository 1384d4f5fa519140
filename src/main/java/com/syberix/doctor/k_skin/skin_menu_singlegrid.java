/*
 * Shows a grid of the images linked to one skin group, which comes in the intent's name extra. It
 * first collects the group's skinimageid values from the skin table, then builds a query for those
 * ids on the image table. It hands the titles and images that ImageCache returns to ImageAdapter.
 */
package com.syberix.doctor.k_skin;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.GridView;

import detail.ImageAdapter;

import com.syberix.doctor.R;

import base.BaseActivity;

import java.util.ArrayList;

import data.DatabaseHelper;
import data.ImageCache;

public class skin_menu_singlegrid extends BaseActivity {
    public ImageCache imageRepo;
    public DatabaseHelper dbHelper;
    public GridView gridView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots of the grid and stops it from showing on non-secure
        // displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_skin_menu_singlegrid);

        Bundle bundle = this.getIntent().getExtras();
        String name = bundle.getString("name");

        gridView = findViewById(R.id.skinmenusingle);
        imageRepo = ImageCache.getInstance(this);
        dbHelper = DatabaseHelper.getInstance(this);

        ArrayList idList;
        String query = " SELECT skinimageid FROM skin where skingroup =?";
        SQLiteDatabase db = dbHelper.database;
        // The group name is bound as a parameter, and a null name is sent as the text "null".
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(name)});
        if (cursor.moveToFirst()) {
            idList = new ArrayList();
            do {
                // Ids are read as int, so each one is added to the list as an Integer.
                idList.add(cursor.getInt(0));
            } while (cursor.moveToNext());
        } else {
            idList = new ArrayList();
        }
        cursor.close();

        // builds "id1 or id=id2 or id=...0" so the trailing "or id=" is closed by 0
        StringBuilder ids = new StringBuilder();
        for (Object id : idList) {
            ids.append(id).append(" or id=");
        }

        // With ids 3 and 7 this gives "select * from image where id=3 or id=7 or id=0". With no
        // ids it is just "id=0".
        String query2 = "select * from image where id=" + ids + "0";
        ArrayList imageGroup = imageRepo.loadImages(query2);

        // loadImages is expected to return two parallel lists: titles at index 0 and images at
        // index 1.
        ArrayList imageTitles = (ArrayList) imageGroup.get(0);
        ArrayList imageList = (ArrayList) imageGroup.get(1);
        ImageAdapter imageAdapter = new ImageAdapter(this, imageTitles, imageList, 1);
        gridView.setAdapter(imageAdapter);

    }

}
