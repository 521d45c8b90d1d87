/*
 * Shows a help page whose text is chosen by the "device_type" extra. "4g_device" replaces two tip
 * lines, and "Visual_doorbell_device" replaces four lines and hides a fifth; both hide the link
 * that otherwise opens the device-type selection screen.
 */
package com.torrelia.care.viewer.add.qrcode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.addDevice.AddSelectDeviceTypeActivity1;
import com.torrelia.care.viewer.main.base.BaseActivity;

public class CantListenToneActivity extends BaseActivity {
    private String mDeviceType;

    @Override
    public void onCreate(Bundle saveBundle) {
        super.onCreate(saveBundle);
        // Read before initView, which branches on it. A missing extra leaves it null, and the
        // constant-first equals checks then keep the layout's default text.
        mDeviceType = getIntent().getStringExtra("device_type");
        setContentView(false, R.layout.cant_liten_prompt_tone);
        setTitleContent(R.string.root_sidebar_help_btn);
        initView();
    }

    private void initView() {
        TextView textView18 = findViewById(R.id.textView18);
        TextView textView21 = findViewById(R.id.textView21);
        TextView textView23 = findViewById(R.id.textView23);
        TextView textView29 = findViewById(R.id.textView29);
        TextView textView37 = findViewById(R.id.textView37);
        TextView selectOtherTV = findViewById(R.id.select_other_tv);
        selectOtherTV.setOnClickListener(this::selectOtherWay);
        // Both special types hide the select-other link, so selectOtherWay is reachable only for
        // other or missing device types.
        if ("4g_device".equals(mDeviceType)) {
            textView29.setText(getResources().getString(R.string.camera_connected_failed_tips3));
            textView37.setText(getResources().getString(R.string.camera_connected_failed_tips4));
            selectOtherTV.setVisibility(View.GONE);
        } else if ("Visual_doorbell_device".equals(mDeviceType)) {
            textView18.setText(R.string.hlep_no_prompts);
            textView21.setText(R.string.not_hear_ok_detail_tips1);
            textView23.setText(R.string.not_hear_ok_detail_tips2);
            textView29.setText(R.string.not_hear_ok_detail_tips3);
            textView37.setVisibility(View.GONE);
            selectOtherTV.setVisibility(View.GONE);
        }
    }

    /**
     * 其他方式添加
     */
    public void selectOtherWay(View view) {
        // Opens the selection screen on top without finishing, so Back returns to this help page.
        startActivity(new Intent(this, AddSelectDeviceTypeActivity1.class));
    }
}
