/*
 * Lets the user pick one of three alarm sensitivity levels and hands the choice back to the caller
 * as an activity result. onCreate reads the current level and an alarm-type string from the
 * launching intent, then initView wires the three rows and checks the toggle that matches the
 * level. Tapping a row stores that level and returns at once through backPressed, while system
 * back returns the level unchanged.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.evlevio.smarthome.viewer.constant.Sensitivity;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import app.track.PageTrack;

@PageTrack
public class SensitivitySettingActivity extends BaseActivity {

    private ToggleButton low_toggle, middle_toggle, high_toggle;
    private RelativeLayout sensitivity_low_layout, sensitivity_middle_layout, sensitivity_high_layout;
    /**
     * Read from the intent extra "4000"; only whether it equals "ebike_alarm" matters, because
     * that picks the result code in backPressed.
     */
    private String sensitivityAlarmType;
    /**
     * Integer level taken from the Sensitivity constants; it defaults to LOW when the caller
     * passes none, and every result returns it.
     */
    private int sensitivity;

    /**
     * Always sends the current level under "sensitivity", changed or not; the result code is 1010
     * for the "ebike_alarm" type and 1000 for any other, including a null type.
     */
    private void backPressed() {
        Intent intent = new Intent();
        intent.putExtra("sensitivity", sensitivity);
        if ("ebike_alarm".equals(sensitivityAlarmType)) {
            setResult(1010, intent);
        } else {
            setResult(1000, intent);
        }
        finish();
    }

    private void initView() {
        low_toggle = findViewById(R.id.low_toggle);
        middle_toggle = findViewById(R.id.middle_toggle);
        high_toggle = findViewById(R.id.high_toggle);
        sensitivity_low_layout = findViewById(R.id.sensitivity_low_layout);
        sensitivity_middle_layout = findViewById(R.id.sensitivity_middle_layout);
        sensitivity_high_layout = findViewById(R.id.sensitivity_high_layout);
        sensitivity_low_layout.setOnClickListener(this);
        sensitivity_middle_layout.setOnClickListener(this);
        sensitivity_high_layout.setOnClickListener(this);
        // Thresholds are checked from HIGH down, so a level between two constants shows the lower
        // one, and anything under MIDDLE, even below LOW, shows the low toggle.
        if (sensitivity >= Sensitivity.HIGH.intValue()) {
            low_toggle.setChecked(false);
            middle_toggle.setChecked(false);
            high_toggle.setChecked(true);
        } else if (sensitivity >= Sensitivity.MIDDLE.intValue()) {
            low_toggle.setChecked(false);
            middle_toggle.setChecked(true);
            high_toggle.setChecked(false);
        } else {
            low_toggle.setChecked(true);
            middle_toggle.setChecked(false);
            high_toggle.setChecked(false);
        }
    }

    /**
     * Ends without setting a result, unlike the back paths, so the caller receives no level.
     */
    @Override
    public void appBackgroudFinish() {
        finish();
    }
    @Override
    public void onBackPressed() {
        backPressed();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Each row checks its own toggle, clears the other two, records its level and returns
        // immediately.
        if (id == R.id.sensitivity_low_layout) {
            low_toggle.setChecked(true);
            middle_toggle.setChecked(false);
            high_toggle.setChecked(false);
            sensitivity = Sensitivity.LOW.intValue();
            backPressed();
        } else if (id == R.id.sensitivity_middle_layout) {
            low_toggle.setChecked(false);
            middle_toggle.setChecked(true);
            high_toggle.setChecked(false);
            sensitivity = Sensitivity.MIDDLE.intValue();
            backPressed();
        } else if (id == R.id.sensitivity_high_layout) {
            low_toggle.setChecked(false);
            middle_toggle.setChecked(false);
            high_toggle.setChecked(true);
            sensitivity = Sensitivity.HIGH.intValue();
            backPressed();
        } else if (id == R.id.back_layout) {
            backPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.sensitivity_setting_layout);
        setTitleContent(R.string.alarm_sensitivity_label);
        sensitivityAlarmType = getIntent().getStringExtra("4000");
        sensitivity = getIntent().getIntExtra("sensitivity", Sensitivity.LOW.intValue());
        initView();
    }
}
