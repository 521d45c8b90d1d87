/*
 * Lets the user pick the days of the week for an alarm, held as a bitmask in weekFlag where Monday
 * is 1, Tuesday 2 and so on up to Sunday 64. initView reads the starting mask, the caller's origin
 * and the device id from the intent, then clears the toggles of days missing from the mask. Each
 * tap on a day row flips that day's toggle and adds or subtracts its bit. Saving an empty mask is
 * refused. When the caller passed from_where 10000, the mask is written into the device's album
 * timer policy through the SDK before returning; otherwise it goes straight back as the activity
 * result.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.hm.HmSdk;
import com.hm.api.IHmDeviceAbility;
import com.hm.base.utils.JsonSerializer;
import com.hm.bean.AlbumBusModelInfo;
import com.hm.bean.TimerPolicy;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

import androidx.annotation.NonNull;

public class AlarmDateActivity extends BaseActivity {
    /**
     * Selected days as a sum of bits; for example, Monday and Sunday together give 1 + 64 = 65.
     */
    int weekFlag;

    ToggleButton sun_toggle, mon_toggle, tue_toggle, wed_toggle, thu_toggle, fri_toggle, sat_toggle;
    /**
     * Caller origin from the from_where extra; only the value 10000 makes saving go through the
     * device instead of returning at once.
     */
    private int mFrom = 0;
    /**
     * Device id from the intent; getStringExtra returns null when the extra is absent, which
     * replaces this empty default.
     */
    private String mDeviceId = "";

    private void initView() {
        sun_toggle = findViewById(R.id.sun_toggle);
        mon_toggle = findViewById(R.id.mon_toggle);
        tue_toggle = findViewById(R.id.tue_toggle);
        wed_toggle = findViewById(R.id.wed_toggle);
        thu_toggle = findViewById(R.id.thu_toggle);
        fri_toggle = findViewById(R.id.fri_toggle);
        sat_toggle = findViewById(R.id.sat_toggle);
        findViewById(R.id.sun_layout).setOnClickListener(this);
        findViewById(R.id.mon_layout).setOnClickListener(this);
        findViewById(R.id.tue_layout).setOnClickListener(this);
        findViewById(R.id.wed_layout).setOnClickListener(this);
        findViewById(R.id.thu_layout).setOnClickListener(this);
        findViewById(R.id.fri_layout).setOnClickListener(this);
        findViewById(R.id.sat_layout).setOnClickListener(this);
        View llContainerView = findViewById(R.id.option_layout);
        // Guarded so that a layout without the option row does not fail here.
        if (llContainerView != null) {
            llContainerView.setOnClickListener(this);
        }
        weekFlag = getIntent().getIntExtra("weekFlag", 0);
        mFrom = getIntent().getIntExtra("from_where", 0);
        mDeviceId = getIntent().getStringExtra("deviceId");
        // Must run after the toggles are looked up above, since checkContent changes their checked
        // state.
        checkContent(weekFlag);
    }

    private void setBussInfo(int weekFlag) {
        progressDialogs();
        // The success callback puts this copy into the result it sends back.
        final int week = weekFlag;
        // The default model carries only the device id; when the ability holds business JSON, the
        // whole object is replaced by the parsed one.
        AlbumBusModelInfo mAlbumBean = new AlbumBusModelInfo();
        mAlbumBean.setDid(mDeviceId);
        IHmDeviceAbility deviceAbility = HmSdk.Companion.getHmCamProvider();
        InnerIoTBean albumBean = deviceAbility
                        .getDeviceAbility(mDeviceId, AIIoTTypeEnum.AIIOT_TYPE_ALBUM);
        // With no album ability for this device, the dialog is closed and the screen stays open
        // with nothing saved.
        if (albumBean != null) {
            if (!TextUtils.isEmpty(albumBean.getBuss())) {
                mAlbumBean = JsonSerializer.fromJson(albumBean.getBuss(),
                        AlbumBusModelInfo.class);
            }
            // Only the first timer policy is changed, and the week is stored as its decimal
            // string, so Monday plus Wednesday, 1 + 4, becomes "5".
            TimerPolicy timerPolicy = mAlbumBean.getPhotoProperties().getTimerPolicys().get(0);
            timerPolicy.setWeek(week + "");
            HmSdk.Companion.getHmCamProvider().setAlbumBussInfo(mDeviceId, AIIoTTypeEnum.AIIOT_TYPE_ALBUM.intValue(),
                    0L,
                    mAlbumBean, new IResultCallback() {
                        @Override
                        public void onError(int errorCode) {
                            // On failure a toast is shown and the screen stays open.
                            showToast("设置失败!");
                            dismissDialog();
                        }

                        @Override
                        public void onSuccess() {
                            dismissDialog();
                            Intent intent = new Intent();
                            intent.putExtra("weekFlag", week);
                            // Success returns the mask under result code 9104 rather than
                            // RESULT_OK, so the caller has to check for that code.
                            setResult(9104, intent);
                            finish();
                        }
                    });
        } else {
            dismissDialog();
        }
    }

    // Bits 0..6 of the flag stand for Monday..Sunday
    public void checkContent(int flag) {
        // Reloads weekFlag from the intent, so the field holds the starting mask. Toggles are only
        // cleared here and never set, so days whose bits are set keep the checked state the layout
        // gave them.
        weekFlag = getIntent().getIntExtra("weekFlag", 0);
        if ((flag & 1) == 0) {
            mon_toggle.setChecked(false);
        }

        if ((flag & 2) == 0) {
            tue_toggle.setChecked(false);
        }

        if ((flag & 4) == 0) {
            wed_toggle.setChecked(false);
        }

        if ((flag & 8) == 0) {
            thu_toggle.setChecked(false);
        }
        if ((flag & 16) == 0) {
            fri_toggle.setChecked(false);
        }
        if ((flag & 32) == 0) {
            sat_toggle.setChecked(false);
        }
        if ((flag & 64) == 0) {
            sun_toggle.setChecked(false);
        }
    }

    /**
     * Flips the toggle and moves its bit into or out of weekFlag; temp must be that day's single
     * bit value. The sum stays right only while each toggle's checked state matches its bit.
     */
    public void setCheck(ToggleButton checkbox, int temp) {
        if (checkbox.isChecked()) {
            checkbox.setChecked(false);
            weekFlag = weekFlag - temp;
        } else {
            checkbox.setChecked(true);
            weekFlag = weekFlag + temp;
        }
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first; a clicked day row then matches at most one of the branches
        // below.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.mon_layout) {
            setCheck(mon_toggle, 1);
        }
        if (id == R.id.tue_layout) {
            setCheck(tue_toggle, 2);
        }
        if (id == R.id.wed_layout) {
            setCheck(wed_toggle, 4);
        }
        if (id == R.id.thu_layout) {
            setCheck(thu_toggle, 8);
        }
        if (id == R.id.fri_layout) {
            setCheck(fri_toggle, 16);
        }
        if (id == R.id.sat_layout) {
            setCheck(sat_toggle, 32);
        }
        if (id == R.id.sun_layout) {
            setCheck(sun_toggle, 64);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.alarmdatesetting);
        setRightText(R.string.save_btn);
        setTitleContent(R.string.alarm_setting_cell_select_date);
        initView();

    }

    @Override
    public void rightClick(@NonNull View view) {
        // An empty mask means no day was chosen, so a centered toast is shown and nothing is saved
        // or returned.
        if (weekFlag == 0) {
            Toast mToast = Toast.makeText(this, R.string.no_weekly_flag_warning_tips, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
            return;
        }
        if (mFrom == 10000) {
            setBussInfo(weekFlag);
            return;
        }
        // Any other origin gets the mask back directly with RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("weekFlag", weekFlag);
        setResult(RESULT_OK, intent);
        finish();
    }
}
