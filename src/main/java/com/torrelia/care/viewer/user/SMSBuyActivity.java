/*
 * Adds its URL and buy type to its own intent before the parent's onCreate runs. It then watches
 * the parent's messages for the two codes that mark a purchase, and on finish returns RESULT_OK
 * with sms_num only if one of them was seen.
 */
package com.torrelia.care.viewer.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.torrelia.care.viewer.cloud.CloudBase;
import com.torrelia.care.viewer.cloud.CloudBuyActivity;

import app.url.UrlHelper;

/**
 * The SMS package page that the notices page opens by name: the cloud purchase page with the SMS
 * package URL and the SMS buy type. A package bought goes back with RESULT_OK and "sms_num", so the
 * notices page reads the SMS count again.
 */
public class SMSBuyActivity extends CloudBuyActivity {
    private boolean bought;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Put before super.onCreate so the extras are already on the intent when the parent sets
        // up.
        getIntent().putExtra("web_url", UrlHelper.smsPackageUrl()).putExtra("buy_type", CloudBase.BUY_TYPE_SMS);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void handleMsg(Message msg) {
        // 1 is a purchase paid, 1032 the page's finish after one.
        bought |= msg.what == 1 || msg.what == 1032;
        super.handleMsg(msg);
    }

    @Override
    public void finish() {
        // Without a purchase no result is set, so the caller gets the default RESULT_CANCELED.
        if (bought) {
            setResult(RESULT_OK, new Intent().putExtra("sms_num", true));
        }
        super.finish();
    }
}
