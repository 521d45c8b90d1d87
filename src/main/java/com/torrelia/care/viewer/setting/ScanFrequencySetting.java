/*
 * Offers 50 Hz and 60 Hz, checks the one passed in, and finishes with the tapped value. initOption
 * sets up each toggle, and both the rows and the toggles lead to select, which sets the result and
 * finishes.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.torrelia.care.viewer.main.base.BaseActivity;

import app.binding.ScanFrequencySettingBinding;

/**
 * 扫描频率选择：50Hz 或 60Hz，当前值打开；点选后带 scan_frequency 返回。
 */
public class ScanFrequencySetting extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScanFrequencySettingBinding binding = ScanFrequencySettingBinding.inflate(getLayoutInflater());
        setContentView(false, binding.getRoot());
        // A missing extra means 50 Hz is shown as current; a value other than 50 or 60 leaves both
        // toggles off.
        int frequency = getIntent().getIntExtra("scan_frequency", 50);
        initOption(binding.frequency50hzToggle, 50, frequency);
        initOption(binding.frequency60hzToggle, 60, frequency);
        binding.frequency50hzLayout.setOnClickListener(v -> select(50));
        binding.frequency60hzLayout.setOnClickListener(v -> select(60));
    }

    private void initOption(ToggleButton toggle, int value, int frequency) {
        toggle.setTextOn(value + "Hz");
        // The label is the same in both states, so checking does not change the text.
        toggle.setTextOff(value + "Hz");
        toggle.setChecked(value == frequency);
        // The toggle gets its own listener too, so a tap on the toggle itself also returns a
        // value.
        toggle.setOnClickListener(v -> select(value));
    }

    private void select(int frequency) {
        setResult(RESULT_OK, new Intent().putExtra("scan_frequency", frequency));
        finish();
    }
}
