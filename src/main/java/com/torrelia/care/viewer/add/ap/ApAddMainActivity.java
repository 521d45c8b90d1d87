/*
 * Starting screen of AP-mode device adding, where the user must tick a checkbox before the next
 * button becomes usable. Pressing next either opens ApAddSelectWiFiActivity or, when the phone has
 * no connection, a dialog that sends the user to the system Wi‑Fi settings. Back, from the back
 * button or the hardware key, returns to the main activity. Event tracking is tied to the
 * resume/pause pair.
 */
package com.torrelia.care.viewer.add.ap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.manager.EventTracker;

import app.util3.MediaShareUtils;
import app.util3.NetworkHelper;

public class ApAddMainActivity extends BaseActivity implements
        CompoundButton.OnCheckedChangeListener {

    private CheckBox checkbox;

    private  Button next_btn;
    private TextView textView2;
    /**
     * Keeps the next button's enabled state and look in step with the checkbox: ticked gives the
     * normal selector background, unticked the gray one, so the button never looks active while it
     * is disabled.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        next_btn.setEnabled(isChecked);
        next_btn.setBackgroundResource((isChecked?R.drawable.care_btn_selector:R.drawable.care_btn_gray_selector));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_btn:
                // A network type of -1 is treated as no connection. The next step needs the phone
                // on Wi‑Fi, so the user is prompted instead of moving on.
                if (NetworkHelper.getNetworkType(this) == -1) {
                    openConnectWifiDialog();
                } else {
                    Intent intent = new Intent(this, ApAddSelectWiFiActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.back_btn:
                backToMainActivity();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_main);
        setTitleContent(R.string.client_ap_setting_change_ipc_info_title);
        checkbox=(CheckBox) findViewById(R.id.checkbox);
        next_btn=(Button) findViewById(R.id.next_btn);
        textView2=(TextView) findViewById(R.id.textView2);
        next_btn.setOnClickListener(this);
        checkbox.setOnCheckedChangeListener(this);
        textView2.setText(Html.fromHtml(getResources().getString(R.string.ap_setting_wifi_tips2)));
        MediaShareUtils.setFullScreen(this, true);
        findViewById(R.id.next_btn).setOnClickListener(this);
    }

    /**
     * backToMainActivity runs on the back key, but the event is still passed to the superclass
     * handler afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToMainActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears the tracking user id set in onResume and flushes queued events, so the label is
     * attached only while this screen is in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventTracker.clearUserId("AP添加");
        EventTracker.flushEvents(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.setUserId("AP添加");
        EventTracker.initTracker(this);
    }

    /**
     * The dialog cannot be cancelled, so the user must press OK, which opens the system Wi‑Fi
     * settings. No result is awaited, so nothing on this screen is refreshed when the user
     * returns.
     */
    public void openConnectWifiDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(R.string.connect_phone_to_wifi_tips);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok_btn,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog dialog1 = builder.create();
                        dialog1.dismiss();
                        startActivity(new Intent(
                                Settings.ACTION_WIFI_SETTINGS));
                    }
                });
        builder.show();
    }
}
