/*
 * Shows the page whose address arrives in the webUrl intent extra in a WebView below a toolbar.
 * onCreate inflates the layout, then initData reads the extra and finds the views, then initWidget
 * wires the back button, sets a title for two known pages and loads the address. initWidget needs
 * the views and url that initData sets, so the order in onCreate matters.
 */
package com.melnovio.weather;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.b.common.util.StatusBarUtils;

public class WebActivity extends BaseActivity {

    private String url;
    private WebView webView;
    private Toolbar toolbar;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initData();
        initWidget();
    }

    protected void initData() {
        // The extra is required: if it is absent, url is null and the equals check in initWidget
        // throws.
        url = getIntent().getStringExtra("webUrl");
        webView = findViewById(R.id.web_view);
        toolbar = findViewById(R.id.toolbar);
    }

    protected void initWidget() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // The toolbar's navigation button closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                finish();
            }
        });
        // Only these two exact addresses get a title; any other address keeps whatever title the
        // layout gives the toolbar.
        if (url.equals("http://weather-app.example/privacy")) {
            toolbar.setTitle(R.string.title_privacy_policy);
        } else if (url.equals("http://weather-app.example/service")) {
            toolbar.setTitle(R.string.title_term_of_service);
        }
        // Links followed inside the page load in this same WebView rather than in another app;
        // returning true marks the load as handled here.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);
    }
}
