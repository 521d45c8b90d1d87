/*
 * Shows three toggles for the push interval and returns the tapped one. The starting value comes
 * from the intent, and showInterval ticks the toggle that matches the current value. onClick maps
 * the tapped row to 0, 1 or 2 and finishes with it.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

import app.binding.PushIntervalSettingBinding;

/**
 * Picks how often alarm pushes may come: 0 high, 1 middle, 2 low. The choice goes back to the
 * alarm settings as "push_interval".
 */
public class PushIntervalSettingActivity extends BaseActivity {
    private PushIntervalSettingBinding binding;
    private int pushInterval;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PushIntervalSettingBinding.inflate(getLayoutInflater());
        setContentView(false, binding.getRoot());
        setTitleContent(R.string.push_interval);
        // Without the extra, the high interval, 0, is shown as chosen.
        pushInterval = getIntent().getIntExtra("push_interval", 0);
        binding.intervalHighLayout.setOnClickListener(this);
        binding.intervalMiddleLayout.setOnClickListener(this);
        binding.intervalLowLayout.setOnClickListener(this);
        showInterval();
    }

    private void showInterval() {
        // A value outside 0 to 2 leaves all three toggles off.
        binding.intervalHighToggle.setChecked(pushInterval == 0);
        binding.intervalMiddleToggle.setChecked(pushInterval == 1);
        binding.intervalLowToggle.setChecked(pushInterval == 2);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.interval_high_layout) {
            pushInterval = 0;
        } else if (id == R.id.interval_middle_layout) {
            pushInterval = 1;
        } else if (id == R.id.interval_low_layout) {
            pushInterval = 2;
        } else {
            return;
        }
        showInterval();
        Intent data = new Intent();
        data.putExtra("push_interval", pushInterval);
        // RESULT_OK is sent even if the row already chosen was tapped again.
        setResult(RESULT_OK, data);
        finish();
    }
}
