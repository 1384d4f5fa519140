/*
 * Startup screen that makes sure the DatabaseHelper and the static AppState instance exist, then
 * starts a background thread with an i_2 built from this activity.
 */
package com.syberix.doctor.z_old;

import android.os.Bundle;

import androidx.activity.i_2;

import com.syberix.doctor.R;

import base.BaseActivity;

import data.DatabaseHelper;

import state.AppState;

public class splash2 extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        DatabaseHelper.getInstance(this);

        if (AppState.instance == null) {
            AppState.instance = new AppState();
        }
        new Thread(new i_2(this, 20)).start();

    }
}
