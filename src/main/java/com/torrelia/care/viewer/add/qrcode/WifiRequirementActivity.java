/*
 * Shows a full-screen Wi-Fi requirement help page. When launched with EXTRA_FROM equal to 2, it
 * hides one item and renumbers the next two by swapping digits in their text.
 */
package com.torrelia.care.viewer.add.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import alarm.ExtraKeys;
import app.util3.MediaShareUtils;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

public class WifiRequirementActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent; only the value 2 changes the page.
        int from = intent.getIntExtra(ExtraKeys.EXTRA_FROM, 0);
        setContentView(false, R.layout.wifi_requirement);
        setTitleContent(R.string.root_sidebar_help_btn);
        MediaShareUtils.setFullScreen(this, true);
        if (from == 2) {
            findViewById(R.id.textView21).setVisibility(View.GONE);
            TextView textView23 = findViewById(R.id.textView23);
            // Each item after the hidden one moves down by one number; String.replace changes
            // every matching character in the text, not only the leading number.
            textView23.setText(textView23.getText().toString().replace("2", "1"));

            TextView textView29 = findViewById(R.id.textView29);
            textView29.setText(textView29.getText().toString().replace("3", "2"));

        }
    }
}
