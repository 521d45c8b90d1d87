/*
 * Lets the user pick one of three switch states (no change, on, off) for an IoT item. The three
 * toggles act as a single choice. onCreate reads the current flag from the launching intent and
 * then calls initView, which binds the rows and checks the toggle that matches the flag. Tapping a
 * row checks its toggle, stores the matching IoTSwitchStatusEnum value in openFlag, and hands it
 * back through saveConfig, which also closes the screen.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.evlevio.smarthome.viewer.constant.IoTSwitchStatusEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

public class DACSwitchActivity extends BaseActivity {

    private ToggleButton switch_no_change_toggle;
    private ToggleButton switch_on_toggle;
    private ToggleButton switch_off_toggle;
    private RelativeLayout switch_no_change_rl;
    private RelativeLayout switch_on_rl;
    private RelativeLayout switch_off_rl;
    /**
     * The current choice as an IoTSwitchStatusEnum int, and the only value sent back to the
     * caller.
     */
    private int openFlag;
    private boolean isDeviceSetting;
    private long dacId;
    private int dacType;
    private String deviceId;
    private int sceneId;

    /**
     * Reads openFlag to pick the checked toggle, so onCreate must call it only after the intent
     * extras have been read.
     */
    private void initView() {
        switch_no_change_toggle = (ToggleButton) findViewById(R.id.switch_no_change_toggle);
        switch_on_toggle = (ToggleButton) findViewById(R.id.switch_on_toggle);
        switch_off_toggle = (ToggleButton) findViewById(R.id.switch_off_toggle);
        switch_no_change_rl = (RelativeLayout) findViewById(R.id.switch_no_change_rl);
        switch_on_rl = (RelativeLayout) findViewById(R.id.switch_on_rl);
        switch_off_rl = (RelativeLayout) findViewById(R.id.switch_off_rl);

        switch_no_change_rl.setOnClickListener(this);
        switch_on_rl.setOnClickListener(this);
        switch_off_rl.setOnClickListener(this);

        // Any value other than NOTENABLE or OPEN, including the CLOSE default, ends in the last
        // branch with only the off toggle checked.
        if (openFlag == IoTSwitchStatusEnum.NOTENABLE.intValue()) {
            switch_no_change_toggle.setChecked(true);
            switch_on_toggle.setChecked(false);
            switch_off_toggle.setChecked(false);
        } else if (openFlag == IoTSwitchStatusEnum.OPEN.intValue()) {
            switch_no_change_toggle.setChecked(false);
            switch_on_toggle.setChecked(true);
            switch_off_toggle.setChecked(false);
        } else {
            switch_no_change_toggle.setChecked(false);
            switch_on_toggle.setChecked(false);
            switch_off_toggle.setChecked(true);
        }
    }

    /**
     * Returns RESULT_OK with the chosen openFlag under "iot_open_flag", the same key it was
     * passed in with.
     */
    private void saveConfig() {
        Intent data = new Intent();
        data.putExtra("iot_open_flag", openFlag);
        setResult(RESULT_OK, data);
        // Finishing right after setResult makes the caller receive the flag as soon as a row is
        // tapped; there is no separate confirm step.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so the caller gets RESULT_CANCELED and should keep
        // its previous flag.
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Each row case checks its own toggle, clears the other two, records the flag and
            // closes at once, so a tap both selects and confirms.
            case R.id.switch_off_rl:
                switch_no_change_toggle.setChecked(false);
                switch_on_toggle.setChecked(false);
                switch_off_toggle.setChecked(true);
                openFlag = IoTSwitchStatusEnum.CLOSE.intValue();
                saveConfig();
                break;

            // Leaves like onBackPressed, with no result set.
            case R.id.back_layout:
                finish();
                break;


            case R.id.switch_on_rl:
                switch_no_change_toggle.setChecked(false);
                switch_on_toggle.setChecked(true);
                switch_off_toggle.setChecked(false);
                openFlag = IoTSwitchStatusEnum.OPEN.intValue();
                saveConfig();
                break;


            case R.id.switch_no_change_rl:
                switch_no_change_toggle.setChecked(true);
                switch_on_toggle.setChecked(false);
                switch_off_toggle.setChecked(false);
                openFlag = IoTSwitchStatusEnum.NOTENABLE.intValue();
                saveConfig();
                break;


            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.sensor_switch_setting_layout);

        setTitleContent(R.string.scheduled_record_controller_span_switcher);
        deviceId = getIntent().getStringExtra("deviceId");
        // When the extra is missing the default is CLOSE, so initView shows the off toggle
        // checked.
        openFlag = getIntent().getIntExtra("iot_open_flag", IoTSwitchStatusEnum.CLOSE.intValue());
        // The id and type fall back to -1 when the caller does not pass them.
        dacId = getIntent().getLongExtra("iot_id", -1L);
        dacType = getIntent().getIntExtra("iot_type", -1);
        isDeviceSetting = getIntent().getBooleanExtra("intent_is_device_setting", false);
        initView();
    }

}
