/*
 * Renders one drug as an HTML page in a WebView with screenshots blocked, then loads ads. onCreate
 * reads nine HTML fragments from drugdetail_fram and nine from the drugdetail row matching the
 * name extra, interleaves them frame-first into one document and loads it as data. Ad switches in
 * the data_xml preferences decide which ads load; onBackPressed walks WebView history before
 * leaving, and onDestroy frees whichever ads were stored.
 */
package com.syberix.doctor.e_drug;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.syberix.doctor.R;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import e.q;

import ads.AdLoader;

import java.util.ArrayList;

import data.DatabaseHelper;

public class drugdetail_individual_html extends q {
    // Set Up Ad
    public AdView bannerAd;
    public InterstitialAd interstitialAd;

    // Set Up Variable
    public WebView webView;
    public DatabaseHelper database;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Create drugdetail_individual_html
        super.onCreate(savedInstanceState);

        // Prevent Screenshot
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Set Content view
        setContentView(R.layout.activity_drugdetail_individual_html);

        // Link View
        webView = findViewById(R.id.drug_webview);

        // Connect To Database
        database = DatabaseHelper.getInstance(this);

        // Query Frame
        String query = "select * from drugdetail_fram";
        // Only the first nine values of the frame row are used, in the same order as the nine drug
        // columns selected below; a shorter row throws IndexOutOfBoundsException.
        ArrayList<String> frame = database.queryRow(query);
        String genericFramHTML = frame.get(0);
        String actionFramHTML = frame.get(1);
        String adultdoseFramHTML = frame.get(2);
        String childdoseFramHTML = frame.get(3);
        String renaldoseFramHTML = frame.get(4);
        String contraindicationFramHTML = frame.get(5);
        String sideeffectFramHTML = frame.get(6);
        String precautionFramHTML = frame.get(7);
        String interactionFramHTML = frame.get(8);

        // Query Drug AND Combine
        String name = getIntent().getExtras().getString("name");

        // Prepare Query String
        String query2 = "select gen_html,act_html,adu_html,chi_html,ren_html,con_html,sid_html,pre_html,int_html from drugdetail WHERE gen like \"" + (name == null ? null : name.replace("\"", "\"\"")) + "\"";

        // Get Data Drug
        ArrayList<String> drug = database.queryRow(query2);
        // query2 names its nine columns explicitly, so positions 0 to 8 here are fixed by that
        // SELECT list, not by the table layout. The name is matched with LIKE after doubling any
        // double quote; % and _ still act as wildcards, and a null name becomes the text null.
        String genericHTML = drug.get(0);
        String actionHTML = drug.get(1);
        String adultdoseHTML = drug.get(2);
        String childdoseHTML = drug.get(3);
        String renaldoseHTML = drug.get(4);
        String contraindicationHTML = drug.get(5);
        String sideeffectHTML = drug.get(6);
        String precautionHTML = drug.get(7);
        String interactionHTML = drug.get(8);

        // Combind Drug With Frame
        StringBuilder htmlBuilder = new StringBuilder();
        // Each frame fragment is followed by its drug fragment: frame 0, drug 0, frame 1, drug 1,
        // up to frame 8, drug 8, giving 18 pieces before the closing tags. Any null value is
        // appended as the text null.
        htmlBuilder.append(genericFramHTML);
        htmlBuilder.append(genericHTML);
        htmlBuilder.append(actionFramHTML);
        htmlBuilder.append(actionHTML);
        htmlBuilder.append(adultdoseFramHTML);
        htmlBuilder.append(adultdoseHTML);
        htmlBuilder.append(childdoseFramHTML);
        htmlBuilder.append(childdoseHTML);
        htmlBuilder.append(renaldoseFramHTML);
        htmlBuilder.append(renaldoseHTML);
        htmlBuilder.append(contraindicationFramHTML);
        htmlBuilder.append(contraindicationHTML);
        htmlBuilder.append(sideeffectFramHTML);
        htmlBuilder.append(sideeffectHTML);
        htmlBuilder.append(precautionFramHTML);
        htmlBuilder.append(precautionHTML);
        htmlBuilder.append(interactionFramHTML);
        htmlBuilder.append(interactionHTML);
        // Only closing tags are written here, so the matching opening html, body and div tags have
        // to come from the fetched fragments for the markup to balance.
        htmlBuilder.append("</div></body></html>");
        String html = htmlBuilder.toString();

        // Check Set Up Web Page
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView, which gives onBackPressed a
        // history to walk.
        webView.setWebViewClient(new WebViewClient());
        // A null base URL leaves the page at about:blank, so relative links or images in the
        // fragments have no base to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        webView.cancelLongPress();
        
        // Get Ad
        // Init
        LinearLayout bannerAdContainer = findViewById(R.id.banner_container_drugindividual);
        // Ads are set up after the page is loaded.
        AdLoader adLoader = new AdLoader(this,bannerAdContainer);

        // Check If Banner Ad can be Run
        SharedPreferences sharedPreferences = getSharedPreferences("data_xml", Context.MODE_PRIVATE);

        // Set Default Value
        String defaultBannerValue = "true";
        // Boolean.parseBoolean gives true only for "true" in any letter case, so a missing key
        // shows the ad and any other stored value hides it.
        String defaultInterstitialValue = "true";

        // Set Up Banner Ad
        boolean bannerDrugIndividualAd = Boolean.parseBoolean(sharedPreferences.getString("BannerDrugIndividual", defaultBannerValue));

        // Set Up Interstitial Ad
        boolean interstitialDrugIndividualAd = Boolean.parseBoolean(sharedPreferences.getString("InterstitialDrugIndividual", defaultInterstitialValue));

        // Initial Ad
        if (interstitialDrugIndividualAd){
            // The field is set only when the switch is on; a disabled ad leaves it null, which
            // onDestroy relies on.
            this.interstitialAd = adLoader.interstitialAd;
            adLoader.loadInterstitialAd();
        }

        if (bannerDrugIndividualAd){
            this.bannerAd = adLoader.bannerAd;
            adLoader.loadBannerAd();
        }
    }
    /**
     * The loaded document itself leaves no back entry, so history exists only after a link in the
     * page is followed; until then one back press closes the activity.
     */
    @Override
    public final void onBackPressed() {
        // Check If Can Back
        if(webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {

        // Destroy
        super.onDestroy();

        // Clean Up
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        // Each ad field is null-checked because it is filled only when its switch was on in
        // onCreate.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }
}
