/*
 * Shows a web page in a WebView with a default WebViewClient, so links open inside the view
 * instead of in a browser; back closes the screen.
 */
package com.torrelia.care.viewer.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.AboutMainBinding;
import app.url.UrlHelper;

import com.hm.base.BaseApplication;

/**
 * The "about" page in a web view, or the page given in the web_url extra (the cloud-playback
 * explanation opens it that way).
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutMainBinding binding = AboutMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backLayout.setOnClickListener(v -> finish());
        binding.webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("web_url");
        // An absent or empty web_url falls back to the about URL built from the app's version
        // name.
        binding.webView.loadUrl(TextUtils.isEmpty(url) ? UrlHelper.aboutUrl(BaseApplication.appVersionName()) : url);
    }
}
