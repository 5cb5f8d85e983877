/*
 * Loads the config, then shows the game page in a WebView registered for WeChat results.
 */
package com.prinetro.fire233;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.prinetro.fire233.sdk.GameSDKAndroid;

/**
 * The launcher: reads the config and shows the game page at its index url.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first: loadUrl below reads the index url it sets.
        new MCConfigXmlParser().parse(this);

        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // A later launch replaces this page as the target.
        GameSDKAndroid.setWebView(webView);
        webView.loadUrl(MCConfig.getInstance().getMcIndexUrl());
    }
}
