/*
 * Menu screen that offers sharing by account or by QR code. Each option passes this screen's
 * extras on to the chosen screen and opens it for a result under its own request code, 2000 for
 * account and 1000 for QR. When either screen returns RESULT_OK this screen finishes, so going
 * back skips the menu.
 */
package com.torrelia.care.viewer.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

public class ShareWaysActivity extends BaseActivity {

    private LinearLayout share_by_qrcode_ll;
    private LinearLayout share_by_account_ll;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.share_by_account_ll:
                Intent shareByAccountIntent = new Intent(this, ShareByAccountActivity.class);
                shareByAccountIntent.putExtras(getIntent());
                // The request code 2000 must match the case in onActivityResult that closes this
                // screen.
                startActivityForResult(shareByAccountIntent, 2000);
                break;

            case R.id.share_by_qrcode_ll:
                Intent shareByQRCodeIntent = new Intent(this, ShareByQrCodeActivity.class);
                shareByQRCodeIntent.putExtras(getIntent());
                // The request code 1000 must match the case in onActivityResult that closes this
                // screen.
                startActivityForResult(shareByQRCodeIntent, 1000);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.share_ways_layout);
        setTitleContent(R.string.share_select_options_title);
        initView();

    }

    private void initView() {
        share_by_qrcode_ll = findViewById(R.id.share_by_qrcode_ll);
        share_by_account_ll = findViewById(R.id.share_by_account_ll);
        share_by_qrcode_ll.setOnClickListener(this);
        share_by_account_ll.setOnClickListener(this);
    }

    /**
     * Any result other than RESULT_OK, such as the user backing out, keeps the menu open so
     * another way can be chosen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;

            case 2000:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }
}
