/*
 * Lets the user pick an alarm recording duration of 0, 15, 30 or 45 seconds and hands it back as
 * the alarm_duration result. onCreate reads the starting value from the same extra before
 * initView, which checks the matching toggle; a value outside these four leaves the toggles as the
 * layout set them. Tapping a row checks only its toggle, stores its seconds and finishes at once.
 * Back press or the back row returns the current value unchanged.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import app.track.PageTrack;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

@PageTrack
public class AlarmDurationSetting extends BaseActivity {
    private RelativeLayout duration_0s_layout, duration_15s_layout, duration_30s_layout, duration_45s_layout;
    private ToggleButton duration_0s_toggle, duration_15s_toggle, duration_30s_toggle, duration_45s_toggle;
    /**
     * Seconds; this must be read from the intent before initView, because the switch there uses
     * it.
     */
    private int duration;

    /**
     * Shared exit for every path except appBackgroudFinish. It always sets RESULT_OK, so even
     * backing out returns a value: the incoming one when nothing was tapped.
     */
    private void backPressed() {
        Intent intent = new Intent();
        intent.putExtra("alarm_duration", duration);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initView() {
        duration_0s_toggle = findViewById(R.id.duration_0s_toggle);
        duration_15s_toggle = findViewById(R.id.duration_15s_toggle);
        duration_30s_toggle = findViewById(R.id.duration_30s_toggle);
        duration_45s_toggle = findViewById(R.id.duration_45s_toggle);

        duration_0s_layout = findViewById(R.id.duration_0s_layout);
        duration_15s_layout = findViewById(R.id.duration_15s_layout);
        duration_30s_layout = findViewById(R.id.duration_30s_layout);
        duration_45s_layout = findViewById(R.id.duration_45s_layout);

        duration_0s_layout.setOnClickListener(this);
        duration_15s_layout.setOnClickListener(this);
        duration_30s_layout.setOnClickListener(this);
        duration_45s_layout.setOnClickListener(this);

        // One of the four toggles ends up checked, matching the stored seconds; for example, 30
        // checks only the 30 s row.
        switch (duration) {
            case 0:
                duration_0s_toggle.setChecked(true);
                duration_15s_toggle.setChecked(false);
                duration_30s_toggle.setChecked(false);
                duration_45s_toggle.setChecked(false);
                break;
            case 15:
                duration_0s_toggle.setChecked(false);
                duration_15s_toggle.setChecked(true);
                duration_30s_toggle.setChecked(false);
                duration_45s_toggle.setChecked(false);
                break;
            case 30:
                duration_0s_toggle.setChecked(false);
                duration_15s_toggle.setChecked(false);
                duration_30s_toggle.setChecked(true);
                duration_45s_toggle.setChecked(false);
                break;
            case 45:
                duration_0s_toggle.setChecked(false);
                duration_15s_toggle.setChecked(false);
                duration_30s_toggle.setChecked(false);
                duration_45s_toggle.setChecked(true);
                break;
            // Any other value, such as 20, checks nothing here, and leaving without a tap still
            // sends 20 back.
            default:
                break;
        }
    }

    @Override
    public void appBackgroudFinish() {
        // Finishes without setResult, so unlike a back press the caller receives no alarm_duration
        // extra.
        finish();
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_layout:
                // A click on back_layout returns the current duration, the same as onBackPressed.
                backPressed();
                break;
            case R.id.duration_0s_layout:
                // Each row sets the toggles, stores its value and finishes, so the choice is
                // returned the moment it is tapped, with no separate save step.
                duration_0s_toggle.setChecked(true);
                duration_15s_toggle.setChecked(false);
                duration_30s_toggle.setChecked(false);
                duration_45s_toggle.setChecked(false);
                duration = 0;
                backPressed();
                break;
            case R.id.duration_15s_layout:
                duration_0s_toggle.setChecked(false);
                duration_15s_toggle.setChecked(true);
                duration_30s_toggle.setChecked(false);
                duration_45s_toggle.setChecked(false);
                duration = 15;
                backPressed();
                break;
            case R.id.duration_30s_layout:
                duration_0s_toggle.setChecked(false);
                duration_15s_toggle.setChecked(false);
                duration_30s_toggle.setChecked(true);
                duration_45s_toggle.setChecked(false);
                duration = 30;
                backPressed();
                break;
            case R.id.duration_45s_layout:
                duration_0s_toggle.setChecked(false);
                duration_15s_toggle.setChecked(false);
                duration_30s_toggle.setChecked(false);
                duration_45s_toggle.setChecked(true);
                duration = 45;
                backPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.alarm_duration_setting);
        setTitleContent(R.string.alarm_record_duration_label);
        // Defaults to 0 seconds when the caller passes no alarm_duration extra.
        duration = getIntent().getIntExtra("alarm_duration", 0);
        initView();

    }
}
