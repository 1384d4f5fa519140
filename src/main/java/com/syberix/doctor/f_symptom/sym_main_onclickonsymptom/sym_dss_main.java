/*
 * Opens a tabbed view for one symptom name. The "name" extra is copied into a new Bundle under the
 * key "word", which SymptomPagerAdapter receives along with this activity. The ViewPager2 it feeds
 * is tied to the TabLayout through an l_2 object built with a TabConfigurator of mode 9.
 */
package com.syberix.doctor.f_symptom.sym_main_onclickonsymptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;

import tabs.TabConfigurator;

import com.syberix.doctor.R;
import com.google.android.material.tabs.TabLayout;

import e.q;

import k5.l_2;

import symptom.SymptomPagerAdapter;

public class sym_dss_main extends q {
    public String name;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.sym_main_activity);
        Intent i = getIntent();  // getting intent data
        Bundle extras = i.getExtras();
        name = extras.getString("name");
        Bundle bundle = new Bundle();
        bundle.putString("word", name);
        SymptomPagerAdapter sectionsPagerAdapter = new SymptomPagerAdapter(this, bundle);
        ViewPager2 viewPager = findViewById(R.id.sym_main_view_pager);
        // Keeps up to three pages on each side of the visible one created, so neighbouring tabs
        // are built before the user swipes to them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.sym_main_tabLayout);
        new l_2(tabs, viewPager, new TabConfigurator(this, 9))
                .a();
    }
}
