/*
 * Shows the P_NAME extra as the title and loads the P_LINK extra's URL into a WebView that fills
 * the screen.
 */
package com.brogrammer.marathinews.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the paper P_LINK, titled P_NAME.
 */
public class PaperViewActivity extends AppCompatActivity {

    /**
     * ScreensTest reads the last loaded URL through this field.
     */
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("P_NAME"));

        webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("P_LINK"));
    }
}
