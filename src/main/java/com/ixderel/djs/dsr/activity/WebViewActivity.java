package com.ixderel.djs.dsr.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixderel.djs.dsr.R;

/**
 * Shows one web page (the fee calculators) in a WebView; links open in the same view and the
 * back key walks back through them before closing the screen.
 */
public class WebViewActivity extends AppCompatActivity {
    private static final String PARAMS_URL = "PARAMS_URL";
    private WebView mWebView;

    public static void startWeb(String url, Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(PARAMS_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra(PARAMS_URL));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
