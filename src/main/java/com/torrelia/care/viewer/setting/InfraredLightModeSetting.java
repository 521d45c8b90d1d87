/*
 * Chooses how a camera's infrared light behaves: a timed full-colour schedule or automatic
 * switching. On open, DeviceManager checks the day/night schedule and reports through ModeHandler,
 * which ticks the matching row and stores the state in the static irAuto. The timed choice syncs
 * timers through TimerPolicyController for old devices or LedTimerManager for others. The
 * automatic choice sets the SDK IR mode and deletes the two day/night timer policies. After
 * success each path waits two seconds, then returns "IRLed10" or "autoIR" in the "ir_mode" extra
 * with RESULT_OK.
 */
package com.torrelia.care.viewer.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.device.policy.LedTimerManager;
import app.device.policy.TimerPolicyController;
import app.track.PageTrack;
import app.util3.TextStyleUtil;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.manager.DeviceManager;

import callback.ResultCallback;

import java.lang.ref.WeakReference;

@PageTrack
public class InfraredLightModeSetting extends BaseActivity {
    private String mDeviceId;
    private Handler mHandler;
    /**
     * Static, so the last reported state is shared by every instance and outlives this screen.
     * Until a 303 message arrives it is false, and back reports "autoIR".
     */
    private static boolean irAuto = false;
    private ImageView ir_close_10_iv;
    private ImageView ir_auto_iv;


    /**
     * Built in onCreate on the main thread, so its messages and the delayed finish tasks run there
     * and can touch the views directly.
     */
    public static class ModeHandler extends Handler {

        public InfraredLightModeSetting activity;

        public ModeHandler(InfraredLightModeSetting activity) {
            this.activity = new WeakReference<InfraredLightModeSetting>(activity).get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // 303: day/night switch state reported by the device
            if (msg.what == 303) {
                // msg.obj must be a non-null Boolean; true ticks the timed row and false the
                // automatic row.
                irAuto = (Boolean) msg.obj;
                if (irAuto) {//开
                    activity.ir_close_10_iv.setImageResource(R.mipmap.select);
                    activity.ir_auto_iv.setImageResource(R.drawable.unselect);
                } else { // 关
                    activity.ir_close_10_iv.setImageResource(R.drawable.unselect);
                    activity.ir_auto_iv.setImageResource(R.mipmap.select);
                }
            }

        }

    }



    private void initView() {
        ir_close_10_iv = findViewById(R.id.ir_close_10_iv);
        findViewById(R.id.ir_close_10).setOnClickListener(v -> closeIRLed10());
        findViewById(R.id.ir_auto).setOnClickListener(v -> autoIRLed());
        ir_auto_iv = findViewById(R.id.ir_auto_iv);

        TextView mannualTitle = findViewById(R.id.textView16);
        TextView mannualCon = findViewById(R.id.textView17);
        TextStyleUtil.setAutoSizeText(mannualTitle,mannualTitle.getTextSize());
        TextStyleUtil.setAutoSizeText(mannualCon,mannualCon.getTextSize());

        // Only this call receives the handler, so mHandler must already exist when initView runs.
        DeviceManager.getInstance().checkDayNightSchedule(mDeviceId, mHandler);
    }

    // 手动10关 ,
    public void closeIRLed10() {
        progressDialogs();

        ResultCallback callback = new ResultCallback() {
            @Override
            public void onFail() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);

            }

            @Override
            public void onSuccess() {
                // Records FULLCOLOR in the SDK's camera info for this device. It then waits two
                // seconds before closing the dialog and returning "IRLed10".
                ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().setCurIRWorkMode(IRModeEnum.FULLCOLOR.intValue());

                mHandler.postDelayed(() -> finishCloseIRSwitch(), 2000);
            }

            public final void finishCloseIRSwitch() {
                dismissDialog();
                backPressed("IRLed10");
            }
        };
        // Old devices sync through TimerPolicyController, others schedule through LedTimerManager
        // with the time zone, and both report to the same callback.
        if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId)) {
            TimerPolicyController mTimerPolicyController = new TimerPolicyController(mDeviceId);
            mTimerPolicyController.syncDnsetTimer(callback);
        } else {
            LedTimerManager timerManager = new LedTimerManager(mDeviceId);
            timerManager.scheduleWithTimeZone(callback);
        }
    }

    //自动调整光亮
    public void autoIRLed() {
        progressDialogs();
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setCamIRMode(IRModeEnum.AUTO, new IResultCallback() {
            @Override
            public void onSuccess() {
                ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().setCurIRWorkMode(IRModeEnum.AUTO.intValue());
                // Both default day/night timer policies are deleted with no callback, so their
                // outcome does not change the result.
                DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_1.intValue(), null);
                DeviceManager.getInstance().deleteTimerPolicy(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_2.intValue(), null);
                mHandler.postDelayed(() -> finishAutoIRSwitch(), 2000);
            }

            @Override
            public void onError(int errorCode) {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }


            //等待2s
            private void finishAutoIRSwitch() {
                dismissDialog();
                backPressed("autoIR");
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.infrared_light_mode_setting);
        // The handler is created before initView passes it to the schedule check, and mDeviceId is
        // read before that check for the same reason.
        mHandler = new ModeHandler(this);
        setTitleContent(R.string.infrared_light_switch_label);
        mDeviceId = getIntent().getStringExtra("deviceId");
        initView();
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back reports the mode from irAuto: true gives "IRLed10" and false gives "autoIR",
        // matching the row the handler ticked.
        backPressed(irAuto ? "IRLed10" : "autoIR");
    }

    /**
     * Back, the back layout and both success paths end here, so each returns RESULT_OK with an
     * "ir_mode" string.
     */
    private void backPressed(String irMode) {
        Intent intent = new Intent();
        intent.putExtra("ir_mode", irMode);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.back_layout) {
            backPressed(irAuto ? "IRLed10" : "autoIR");
        }
    }
}
