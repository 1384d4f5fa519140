/*
 * Shows the wait layout, then runs StartupTask with this activity on a separate thread, off the UI
 * thread.
 */
package com.syberix.doctor.b_wait;

import android.os.Bundle;

import com.syberix.doctor.R;

import e.q;

import app.startup.StartupTask;

public class a_wait extends q  {


    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wait);

        new Thread (new StartupTask(this)).start();



    }



}
