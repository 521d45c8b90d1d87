/*
 * Screen for choosing an outlet type among base, light and fan, with one toggle per row. onCreate
 * sets the layout and initView binds the toggles and rows. Each of the three rows gets the
 * activity as its click listener, and onClick only reads the clicked view's id. Pressing back
 * returns RESULT_OK with outletType in the result intent and closes the screen.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

public class OutLetTypeSelectActivity extends BaseActivity {

    private ToggleButton base_type_toggle;

    private ToggleButton light_type_toggle;

    private ToggleButton fan_type_toggle;

    private RelativeLayout base_type_layout;

    private RelativeLayout light_type_layout;

    private RelativeLayout fan_type_layout;

    private int outletType;

    /**
     * The extra key includes a trailing space, so whoever reads the result must use exactly
     * "outlet_type ".
     */
    private void backPressed() {
        Intent in = new Intent();
        in.putExtra("outlet_type ", outletType);
        setResult(RESULT_OK, in);
        finish();
    }

    private void initView() {
        base_type_toggle = (ToggleButton) findViewById(R.id.base_type_toggle);
        light_type_toggle = (ToggleButton) findViewById(R.id.light_type_toggle);
        fan_type_toggle = (ToggleButton) findViewById(R.id.fan_type_toggle);
        base_type_layout = (RelativeLayout) findViewById(R.id.base_type_layout);
        light_type_layout = (RelativeLayout) findViewById(R.id.light_type_layout);
        fan_type_layout = (RelativeLayout) findViewById(R.id.fan_type_layout);
        // Taps on any of the three rows reach this activity's onClick.
        base_type_layout.setOnClickListener(this);
        light_type_layout.setOnClickListener(this);
        fan_type_layout.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.outlet_type_select_layout);
        initView();
    }

}
