/*
 * Loads the chat URL into the bound web view. When a file chooser returns, it feeds the picked
 * URIs to the web view's pending upload callback and then clears that callback.
 */
package com.torrelia.care.viewer.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import app.binding.ServiceWebViewBinding;
import app.url.UrlHelper;

import com.torrelia.care.viewer.main.base.BaseActivity;

/**
 * The customer-service chat: the chat page for the signed-in user in a web view that can pick
 * or capture files for upload; the picked files come back through onActivityResult.
 */
public class ServiceWebViewActivity extends BaseActivity {
    private ServiceWebViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ServiceWebViewBinding.inflate(getLayoutInflater());
        setContentView(false, binding.getRoot());
        binding.titleInclude.backBtn.setOnClickListener(v -> finish());
        binding.webService.loadUrl(UrlHelper.chatUrl(""));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these three request codes are passed on to the web view; other results go no
        // further than super.
        if (requestCode == 65534 || requestCode == 65532 || requestCode == 65530) {
            ValueCallback<Uri[]> upload = binding.webService.getmUploadMessageForAndroid5();
            if (upload != null) {
                // parseResult turns the result into a URI array, or null when the pick was
                // cancelled, and the page needs this reply to finish its file request.
                upload.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                // Cleared after the reply so the callback is answered only once and the next
                // chooser can set its own.
                binding.webService.setmUploadMessageForAndroid5(null);
            }
        }
    }
}
