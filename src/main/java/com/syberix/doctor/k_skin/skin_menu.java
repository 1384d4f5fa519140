/*
 * Lists the distinct skin groups from the skin table and passes item taps to g3_2. After that it
 * asks for the external storage write permission if it has not been granted.
 */
package com.syberix.doctor.k_skin;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import androidx.appcompat.widget.g3_2;

import com.syberix.doctor.R;

import base.BaseActivity;

import java.util.ArrayList;

import version.VersionCheck;

import data.DatabaseHelper;

import adapter.DrugAdapter;

import permission.PermissionRationale;
import permission.PermissionRequests;

import checks.PermissionChecks;

public class skin_menu extends BaseActivity {
    public ListView listView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_menu);

        listView = findViewById(R.id.skinmenulist);
        // DISTINCT lists each group once, however many skin rows share it.
        ArrayList groupList = DatabaseHelper.getInstance(this).queryList(" SELECT DISTINCT skingroup from skin ");
        DrugAdapter drugAdapter = new DrugAdapter(this, groupList, 6);
        listView.setAdapter(drugAdapter);

        listView.setOnItemClickListener(new g3_2(this, 12));

        if (PermissionChecks.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The two permission names differ, so the equals test is false and the rationale check
            // runs every time the permission is missing.
            if (VersionCheck.supportsNotificationPermission()
                    || !TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionRationale.shouldShow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // Request code 100 comes back with the user's answer in the activity's
            // permission-result callback.
            PermissionRequests.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }

    }
}
