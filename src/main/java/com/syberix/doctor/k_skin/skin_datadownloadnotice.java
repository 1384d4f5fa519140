/*
 * Shows a fixed notice layout and does nothing else.
 */
package com.syberix.doctor.k_skin;

import android.os.Bundle;

import com.syberix.doctor.R;

import base.BaseActivity;

public class skin_datadownloadnotice extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_datadownloadnotice);

    }
}
