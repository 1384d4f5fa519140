/*
 * Startup screen that makes sure the shared DatabaseHelper and AppState instances exist, reads the
 * raw qr resource into a buffer and filters its bytes, then starts a background thread with an i_2
 * built from this activity.
 */
package com.syberix.doctor.z_old;

import android.os.Bundle;

import androidx.activity.i_2;

import com.syberix.doctor.R;

import base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import data.DatabaseHelper;

import state.AppState;

public class splash1 extends BaseActivity {
    public File file;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash1);
        DatabaseHelper.getInstance(getApplicationContext());
        getApplicationContext();
        // AppState is created lazily here and kept in a static field, so later screens use the
        // same instance.
        if (AppState.instance == null) {
            AppState.instance = new AppState();
        }
        AppState appState = AppState.instance;

        byte[] buffer = null;
        // try-with-resources closes the raw stream even when a read throws.
        try (InputStream raw = getResources().openRawResource(R.raw.qr)) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            buffer = new byte[50];
            int len;
            while ((len = raw.read(buffer)) > 0) { stream.write(buffer, 0, len); }
        } catch (IOException e) { e.printStackTrace(); }

        // keep only bytes in 1..127, skipping 7
        List<Byte> byteList = new ArrayList<Byte>();
        for(int i=0; i<buffer.length; i++) {
            if(buffer[i] >= 1 && buffer[i] <= 127 && buffer[i] != 7)
                byteList.add(Array.getByte(buffer, i));
        }

        // The bytes that are kept are copied into a plain array in their original order.
        byte[] utf8result = new byte[byteList.size()];
        for (int i = 0; i < utf8result.length; i++) { utf8result[i] = byteList.get(i); }

        appState.getClass();
        new Thread(new i_2(this, 18)).start();
    }
}
