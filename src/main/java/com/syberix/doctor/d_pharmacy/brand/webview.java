package com.syberix.doctor.d_pharmacy.brand;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syberix.doctor.R;

import e.q;

/**
 * Opens the page named by the "website_address" extra. Links stay inside the view, and Back walks
 * its history before leaving.
 */
public class webview extends q {
    // Declare Variable
    public WebView webView;
    // Handle Back button Click
    @Override
    public final void onBackPressed() {
        // Get Page and Check If Can Go Back
        if(webView.canGoBack()) {
            // Go Back 1 Page
            webView.goBack();
        } else {
            // Default Back Behaviour
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Create webview
        super.onCreate(savedInstanceState);

        // Get Data From Intent
        Intent intent = getIntent();
        String webAddress = intent.getStringExtra("website_address");

        // If Web Address is null or empty
        if (webAddress == null || webAddress.isEmpty()){
            // Returns before setContentView, so a null or empty address closes the screen without
            // building the view or loading anything.
            finish();
            return;
        }

        // Set Content View
        setContentView(R.layout.content_webview);

        // Init
        webView = findViewById(R.id.webview);
        // JavaScript is turned on here, so pages that need scripts still render.
        webView.getSettings().setJavaScriptEnabled(true);

        // Keep Navigation Inside The WebView
        webView.setWebViewClient(new WebViewClient());

        // Load Url
        webView.loadUrl(webAddress);
    }
}
