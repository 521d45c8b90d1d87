/*
 * Presents an on/off choice for the human trace setting and returns it to the caller. onCreate
 * reads the current flag from the "iot_open_flag" extra, defaulting to off, and initView checks
 * the matching toggle. Picking either row, the back button or system back returns through
 * backPressed with RESULT_OK and the flag under the same key.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import app.track.PageTrack;

@PageTrack
public class SwitchSelectionActivity extends BaseActivity {

    private ToggleButton open_toggle, close_toggle;
    private RelativeLayout open_layout, close_layout;
    private boolean humanTraceFlag;

    /**
     * Every exit path except appBackgroudFinish reports RESULT_OK with the flag, whether or not it
     * changed.
     */
    private void backPressed() {
        Intent intent = new Intent();
        intent.putExtra("iot_open_flag", humanTraceFlag);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initView() {
        open_toggle = findViewById(R.id.open_toggle);
        close_toggle = findViewById(R.id.close_toggle);
        open_layout = findViewById(R.id.open_layout);
        close_layout = findViewById(R.id.close_layout);
        open_layout.setOnClickListener(this);
        close_layout.setOnClickListener(this);
        if (humanTraceFlag) {
            open_toggle.setChecked(true);
            close_toggle.setChecked(false);
        } else {
            open_toggle.setChecked(false);
            close_toggle.setChecked(true);
        }
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    /**
     * Unlike the other setting screens, this one does not call super.onClick and handles back_btn
     * itself; choosing a row sets the flag and returns at once.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            backPressed();
        } else if (id == R.id.open_layout) {
            open_toggle.setChecked(true);
            close_toggle.setChecked(false);
            humanTraceFlag = true;
            backPressed();
        } else if (id == R.id.close_layout) {
            open_toggle.setChecked(false);
            close_toggle.setChecked(true);
            humanTraceFlag = false;
            backPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.switch_selection_main);
        setTitleContent(R.string.human_trace_label);
        humanTraceFlag = getIntent().getBooleanExtra("iot_open_flag", false);
        initView();
    }
}
