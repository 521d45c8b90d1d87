/*
 * Sends the chosen SSID and password to the device with the SDK's changeWiFi and shows either the
 * waiting animation or a failure state. onCreate builds the views first, because setWiFi starts
 * the animation and the request. setWiFi reads the extras set by the WiFi list screen. A success
 * callback, or the SDK reporting the device as old, stops the animation and returns to the main
 * screen after two seconds. An error for any other device shows a failure group whose retry button
 * opens NetWorkInfoActivity. Device state events for this device are only logged.
 */
package com.torrelia.care.viewer.add.ap;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.setting.NetWorkInfoActivity;
import com.torrelia.framwork.bean.DeviceStateEvent;
import com.torrelia.framwork.manager.EventTracker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.track.PageTrack;

/**
 * 热点配置 - 配置中和结果
 */
@PageTrack
public class ApConfigWaitingActivity extends BaseActivity {
    private TextView wait_desc_tv;
    private TextView percentage_text_tv;
    private Button retry_btn;
    private Group connect_failed_group;
    private String mDeviceId;
    private String mGroupId;
    private String ssid;
    private String pwd;
    private ImageView search_wifi_iv;
    private AnimationDrawable animation;
    /**
     * A main-looper handler that delays the return to the main screen after success.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private void initView() {
        percentage_text_tv = findViewById(R.id.percentage_text_tv);
        retry_btn = findViewById(R.id.retry_btn);
        connect_failed_group = findViewById(R.id.connect_failed_group);
        wait_desc_tv = findViewById(R.id.wait_desc_tv);
        search_wifi_iv = findViewById(R.id.search_wifi_iv);
        retry_btn.setOnClickListener(this);
        animation = (AnimationDrawable) search_wifi_iv.getBackground();
        // This screen hides the choose-another-network option and shows the first waiting tip in
        // the percentage text.
        findViewById(R.id.select_other_tv).setVisibility(View.GONE);
        percentage_text_tv.setVisibility(View.VISIBLE);
        percentage_text_tv.setText(R.string.client_ap_setting_connect_ipc_loading_wait_tips1);

    }

    private void setWiFi() {
        mDeviceId = getIntent().getStringExtra("deviceId");
        mGroupId = getIntent().getStringExtra("groupId");
        ssid = getIntent().getStringExtra("ssid");
        pwd = getIntent().getStringExtra("wifi_pwd");
        ZJLog.i(TAG,"onCreate: deviceId="+mDeviceId+",ssid:"+ssid);
        startAnimation();
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).changeWiFi(ssid, pwd, new IResultCallback() {
            @Override
            public void onSuccess() {
                setWiFiSuccess();
            }

            @Override
            public void onError(int error) {
                // Errors are ignored for a device the SDK reports as old, because such a device is
                // already counted as a success right after the request is sent.
                if (!ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId)) {
                    stopAnimation();
                    search_wifi_iv.setVisibility(View.GONE);
                    wait_desc_tv.setVisibility(View.GONE);
                    findViewById(R.id.linear).setVisibility(View.GONE);
                    percentage_text_tv.setVisibility(View.GONE);
                    // All parts of the waiting state are hidden so that only the failure group,
                    // which holds the retry button, remains.
                    connect_failed_group.setVisibility(View.VISIBLE);
                }
            }
        });
        // Old devices do not wait for the callback at all: success is declared right after
        // changeWiFi is called.
        if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId)) {
            setWiFiSuccess();
        }
    }

    private void setWiFiSuccess() {
        stopAnimation();
        // The 2000 ms delay keeps the result on screen before going back to the main screen and
        // closing this one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                backToMainActivity();
                finish();
            }
        }, 2000);
    }

    private void startAnimation() {
        search_wifi_iv.setVisibility(View.VISIBLE);
        animation.start();
    }

    private void stopAnimation() {
        animation.stop();
    }

    private void userCancel() {
        backToMainActivity();
        finish();
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A back press, like a back_btn click, ends in userCancel, which also returns to the main
        // screen.
        userCancel();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.back_btn) {
            userCancel();
        }else if (id == R.id.retry_btn) {
            // Retry does not resend the settings; it opens NetWorkInfoActivity with the same
            // device and group ids and closes this screen.
            Intent intent = new Intent(this, NetWorkInfoActivity.class);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("groupId", mGroupId);
            startActivity(intent);
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_watting);
        setTitleContent(R.string.client_ap_setting_connect_ipc_loading_title);
        initView();
        setWiFi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceStateEvent(DeviceStateEvent event) {
        String deviceId = event.getDeviceId();
        // Events for other devices are ignored, and a matching state is only logged.
        if (!mDeviceId.equals(deviceId)) {
            return;
        }
        int state = event.getDeviceState();
        ZJLog.i(TAG,"setWiFi: onDeviceStateEvent deviceId="+mDeviceId+",state:"+state);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with initTracker in onResume: tracking starts on each resume and queued
        // events are flushed on each pause.
        EventTracker.flushEvents(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.initTracker(this);
    }
}
