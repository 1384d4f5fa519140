/*
 * Runs the main menu screen. onCreate starts a VersionCheckTask thread, asks for write-storage
 * permission, and loads the banner and interstitial ads according to string flags in the data_xml
 * preferences. It then installs the toolbar as the action bar, adds a drawer toggle, and binds the
 * toolbar and five cards to MenuClickListener codes 0 to 5. The class is its own navigation
 * listener. Back closes the drawer first and otherwise needs two presses to exit, and the ad
 * fields set in onCreate are destroyed in onDestroy.
 */
package com.syberix.doctor.c_mainpage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.i_2;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import ads.AdLoader;

import c5.d_2;

import com.syberix.doctor.R;
import com.syberix.doctor.j_dict.Dict;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import e.a1_2;
import e.c_2;
import e.g_2;
import e.j0_2;
import e.q;
import e.v0_2;

import version.VersionCheck;

import app.update.MenuClickListener;
import app.update.VersionCheckTask;

import permission.PermissionRationale;
import permission.PermissionRequests;

import checks.PermissionChecks;

public class main extends q implements d_2   {

    /**
     * Stays null until onCreate finds the view; onBackPressed checks for null before using it.
     */
    public DrawerLayout drawerLayout = null;
    public NavigationView navigationView;
    public Toolbar toolbar;
    public int counter = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public CardView pharmacyCard;
    public CardView drugCard;
    public CardView symptomsCard;
    public CardView diseaseCard;
    public CardView prescriptionCard;
    public AdView adView;
    /**
     * Set by the first back press; while it is true, the next press exits.
     */
    public boolean backPressedOnce = false;
    /**
     * Like adView, set only when its preference flag is on, so onDestroy checks for null.
     */
    public InterstitialAd interstitialAd;

    @Override
    public final void onBackPressed() {

        // The start drawer comes from f(Gravity.START), and the test is false when there is none;
        // when DrawerLayout.o holds for it, the press goes to drawerLayout.d() and the exit logic
        // is skipped.
        if ((drawerLayout != null) && (drawerLayout.f(Gravity.START) != null ? DrawerLayout.o(drawerLayout.f(Gravity.START)) : false)) {
            drawerLayout.d();

        } else {
            if (backPressedOnce) {
                // A second press while the flag is set runs the default back handling and leaves
                // the screen.
                super.onBackPressed();
            } else {
                backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // new Handler() binds to the calling thread's looper, here the main thread, and
                // runs i_2(this, 16) 2000 ms later.
                new Handler().postDelayed(new i_2(this, 16), 2000);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Create and start a new thread
        new Thread(new VersionCheckTask(this,this)).start();

        // Both branches run only when write-storage permission is missing; a granted permission
        // skips them.
        if (!((PermissionChecks.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED))) {
            // Explain instead of asking again when a rationale should be shown
            if ((!VersionCheck.supportsNotificationPermission() && TextUtils.equals(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.WRITE_EXTERNAL_STORAGE)) ? false : PermissionRationale.shouldShow(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // The two permission names in the test differ, so its first operand is false and
                // the choice rests on PermissionRationale.shouldShow alone; when that is true,
                // this toast is shown instead of a new request.
                Toast.makeText(getApplicationContext(), "without Write External Storage permission,app can not write/store data in mobiles,grant permission in App Settings for complete functionality.", Toast.LENGTH_LONG).show();
            } else {
                // Request code 100 comes back with the result of this request.
                PermissionRequests.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }

        //Build Main Menu
        drawerLayout = findViewById(R.id.drawermain);
        navigationView = findViewById(R.id.navmain);
        toolbar = findViewById(R.id.main_toolbar);
        //Main Screen
        pharmacyCard = findViewById(R.id.pharmacy);
        drugCard = findViewById(R.id.drug);
        symptomsCard = findViewById(R.id.symptoms);
        diseaseCard = findViewById(R.id.disease);
        prescriptionCard = findViewById(R.id.prescription);
        //Advertisement flags

        //Banner
        LinearLayout bannerContainer = findViewById(R.id.banner_container_main);
        // Holds both ad objects; the fields below copy them only when their flags are on.
        AdLoader adLoader = new AdLoader(this, bannerContainer);



        SharedPreferences sharedPreferences = getSharedPreferences("data_xml", Context.MODE_PRIVATE);
        // Flags are stored as strings; a missing key reads as "true", so ads are on by default,
        // and any value other than true, in any letter case, turns one off. Only BannerMain and
        // InterstitialMain drive this screen.
        boolean bannerMainFAD = Boolean.parseBoolean(sharedPreferences.getString("BannerMain", "true"));
        boolean bannerPharmacySearchBrandwiseFAD = Boolean.parseBoolean(sharedPreferences.getString("BannerPharmacyBrandwise", "true"));
        boolean bannerPharmacySearchGenericwiseFAD = Boolean.parseBoolean(sharedPreferences.getString("BannerPharmacyGenericwise", "true"));
        boolean bannerDrugMainFAD = Boolean.parseBoolean(sharedPreferences.getString("BannerDrugMain", "true"));
        boolean bannerDrugIndividualFAD = Boolean.parseBoolean(sharedPreferences.getString("BannerDrugIndividual", "true"));
        boolean bannerSymptomsFAD = Boolean.parseBoolean(sharedPreferences.getString("BannerSymptoms", "true"));
        boolean bannerDiseaseFAD = Boolean.parseBoolean(sharedPreferences.getString("BannerDisease", "true"));
        boolean bannerDiseaseIndividualFAD = Boolean.parseBoolean(sharedPreferences.getString("BannerDiseaseIndividual", "true"));
        boolean bannerPrescriptionFAD = Boolean.parseBoolean(sharedPreferences.getString("BannerPrescription", "true"));
        boolean bannerPrescriptionIndividualFAD = Boolean.parseBoolean(sharedPreferences.getString("BannerPrescriptionIndividual", "true"));
        boolean interstitialMainFAD = Boolean.parseBoolean(sharedPreferences.getString("InterstitialMain", "true"));
        boolean interstitialPharmacySearchBrandwiseFAD = Boolean.parseBoolean(sharedPreferences.getString("InterstitialPharmacyBrandwise", "true"));
        boolean interstitialPharmacySearchGenericwiseFAD = Boolean.parseBoolean(sharedPreferences.getString("InterstitialPharmacyGenericwise", "true"));
        boolean interstitialDrugMainFAD = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDrugMain", "true"));
        boolean interstitialDrugIndividualFAD = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDrugIndividual", "true"));
        boolean interstitialSymptomsFAD = Boolean.parseBoolean(sharedPreferences.getString("InterstitialSymptoms", "true"));
        boolean interstitialDiseaseFAD = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDisease", "true"));
        boolean interstitialDiseaseIndividualFAD = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDiseaseIndividual", "true"));
        boolean interstitialPrescriptionFAD = Boolean.parseBoolean(sharedPreferences.getString("InterstitialPrescription", "true"));
        boolean interstitialPrescriptonIndividualFAD = Boolean.parseBoolean(sharedPreferences.getString("InterstitialPrescriptionIndividual", "true"));
        //Set Interstitial
        if (interstitialMainFAD) {
            // The field is copied before loading so onDestroy can destroy it later.
            interstitialAd = adLoader.interstitialAd;
            adLoader.loadInterstitialAd();
        }
        //Set Banner
        if (bannerMainFAD) {
            adView = adLoader.bannerAd;
            adLoader.loadBannerAd();
        }


        // Use the toolbar as the support action bar
        j0_2 delegate = (j0_2) t();
        // The toolbar is installed only when delegate.m is an Activity; otherwise this whole block
        // is skipped.
        if (delegate.m instanceof Activity) {
            delegate.D();
            a4.b_2 supportActionBar = delegate.r;
            if (supportActionBar instanceof a1_2) {
                // An a1_2 already in delegate.r makes installing the toolbar fail at once with
                // this message.
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            } else {
                delegate.s = null;
                // delegate.s is cleared and the old bar in delegate.r gets u() before it is
                // dropped.
                if(supportActionBar!=null){
                    supportActionBar.u();
                }

                delegate.r = null;
                if (toolbar != null) {
                    // The title comes from the Activity when delegate.m is one, else from
                    // delegate.t; the new bar's t is then copied into delegate.p.b.
                    v0_2 toolbarActionBar = new v0_2(toolbar, ((delegate.m instanceof Activity) ? ((Activity) delegate.m).getTitle() : delegate.t), delegate.p);
                    delegate.r = toolbarActionBar;
                    delegate.p.b = toolbarActionBar.t;
                    toolbar.setBackInvokedCallbackEnabled(true);
                } else {
                    // With no toolbar, delegate.r stays null and delegate.p.b is cleared.
                    delegate.p.b = null;
                }
                // Runs on both branches, after delegate.r has its final value.
                delegate.c();
            }
        }
        // Moves navigationView to the top of its parent's child order, so it is drawn over its
        // siblings and gets touches before them.
        navigationView.bringToFront();
        g_2 drawerToggle = new g_2(this, drawerLayout, toolbar);
        drawerLayout.a(drawerToggle);
        // Sync the toggle indicator with the current drawer state
        DrawerLayout toggleDrawer = drawerToggle.b;
        View startDrawer = toggleDrawer.f(Gravity.START);
        // The toggle starts at 1.0 when DrawerLayout.o holds for the start drawer, and at 0.0
        // otherwise or when there is no start drawer.
        drawerToggle.e((startDrawer != null ? DrawerLayout.o(startDrawer) : false) ? 1.0F : 0.0F);
        View currentStartDrawer = toggleDrawer.f(Gravity.START);
        // The same test picks e or d as the description passed to n below.
        int contentDescription = (currentStartDrawer != null ? DrawerLayout.o(currentStartDrawer) : false) ? drawerToggle.e : drawerToggle.d;
        c_2 actionBar = drawerToggle.a;
        // f is set after the first warning, so the message is logged at most once per toggle.
        if (!drawerToggle.f) {
            if (!(actionBar.m())) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                drawerToggle.f = true;
            }
        }
        actionBar.n(drawerToggle.c, contentDescription);
        navigationView.setNavigationItemSelectedListener(this);


        // Codes are 0 toolbar, 1 pharmacy, 2 drug, 3 disease, 4 symptoms and 5 prescription, so
        // disease and symptoms are bound in the reverse of their field order.
        toolbar.setOnClickListener(new MenuClickListener(this, 0));
        pharmacyCard.setOnClickListener(new MenuClickListener(this, 1));
        drugCard.setOnClickListener(new MenuClickListener(this, 2));
        diseaseCard.setOnClickListener(new MenuClickListener(this, 3));
        symptomsCard.setOnClickListener(new MenuClickListener(this, 4));
        prescriptionCard.setOnClickListener(new MenuClickListener(this, 5));

    }

    /**
     * A drawer item opens its screen, and the drawer closes.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Only nav_dict starts another screen, Dict; every other item only reaches
        // drawerLayout.d(). Returning true marks the item as selected.
        if (item.getItemId() == R.id.nav_dict) {
            startActivity(new Intent(this, Dict.class));
        }
        drawerLayout.d();
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the BannerMain flag was off, because onCreate then never assigned it.
        if (adView != null) {
            adView.destroy();
        }
        // Null when the InterstitialMain flag was off, for the same reason.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
