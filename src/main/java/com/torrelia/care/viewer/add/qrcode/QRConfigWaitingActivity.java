/*
 * Waits for a device configured through QR Wi-Fi setup to come online. A Timer polls DeviceManager
 * every three seconds on its own thread. Once the state is CANUSE or ONLINE, it cancels polling,
 * returns to the main screen and finishes. A 90-second timeout on the main handler stops polling
 * and swaps the waiting views for a failure group with a retry button. Retry reopens the QR flow
 * in Wi-Fi mode for the same device id.
 */
package com.torrelia.care.viewer.add.qrcode;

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
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;

import java.util.Timer;
import java.util.TimerTask;

public class QRConfigWaitingActivity extends BaseActivity {
    private ImageView search_wifi_iv;
    private TextView percentage_text_tv;
    private String mDeviceId;
    private Timer timer = new Timer();
    private Handler handler = new Handler(Looper.getMainLooper());
    private AnimationDrawable animation;
    private Group connect_failed_group;
    private TextView wait_desc_tv;
    private Button retry_btn;

    /**
     * Runs on the Timer's background thread, not the UI thread. It cancels both the task and the
     * timer, so no further poll runs once the device is usable.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Polls the device named by the "deviceId" intent extra.
            int deviveState = DeviceManager.getInstance().getDeviceState(mDeviceId);
            if (deviveState == DeviceStatusEnum.CANUSE.intValue() || deviveState == DeviceStatusEnum.ONLINE.intValue()) {
                timerTask.cancel();
                timer.cancel();
                backToMainActivity();
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.ap_setting_watting);
        setTitleContent(R.string.client_ap_setting_connect_ipc_loading_title);
        this.initView();
    }

    /**
     * Posted on the main handler, so the view updates here run on the UI thread; it is removed in
     * onDestroy so it does not fire after the activity is destroyed.
     */
    Runnable TimeoutRunnable = new Runnable() {
        // Stopping the timer first keeps a late poll from navigating away after the failure views
        // are shown.
        @Override
        public void run() {
            ZJLog.e(TAG, "qrcode set wifi time out!");
            timerTask.cancel();
            timer.cancel();
            stopAnimation();
            search_wifi_iv.setVisibility(View.GONE);
            wait_desc_tv.setVisibility(View.GONE);
            findViewById(R.id.linear).setVisibility(View.GONE);
            percentage_text_tv.setVisibility(View.GONE);
            connect_failed_group.setVisibility(View.VISIBLE);
        }
    };


    private void initView() {
        // The id comes from the intent and is null when the extra is missing.
        mDeviceId = getIntent().getStringExtra("deviceId");
        percentage_text_tv = findViewById(R.id.percentage_text_tv);
        connect_failed_group = findViewById(R.id.connect_failed_group);
        wait_desc_tv = findViewById(R.id.wait_desc_tv);
        search_wifi_iv = findViewById(R.id.search_wifi_iv);
        retry_btn = findViewById(R.id.retry_btn);
        retry_btn.setOnClickListener(this);
        findViewById(R.id.select_other_tv).setVisibility(View.GONE);
        percentage_text_tv.setVisibility(View.VISIBLE);
        percentage_text_tv.setText(R.string.client_ap_setting_connect_ipc_loading_wait_tips1);
        startAnimation();
        // With a 90000 ms timeout and a 3000 ms period starting at 0, the device gets about 30
        // polls before the failure view appears.
        this.handler.postDelayed(this.TimeoutRunnable, 90000L);
        timer.schedule(timerTask, 0, 3000);
    }

    private void startAnimation() {
        // The image's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        this.animation = (AnimationDrawable) this.search_wifi_iv.getBackground();
        this.search_wifi_iv.setVisibility(View.VISIBLE);
        this.animation.start();
    }

    private void stopAnimation() {
        // Posted to the main handler, so the stop runs on the UI thread whichever thread calls
        // this method.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                animation.stop();
            }
        });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Either back control cancels the flow and returns to the main screen.
        if (id == R.id.back_btn || id == R.id.back_layout) {
            userCancel();
        } else if (id == R.id.retry_btn) {
            // Retry restarts QR setup in Wi-Fi mode, carrying the device id and the "wifi_device"
            // type.
            Intent intent = new Intent(this,QRAddMainActivity.class);
            intent.putExtra("qr_setwifi",true);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("device_type","wifi_device");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        userCancel();
    }

    private void userCancel() {
        backToMainActivity();
        finish();
    }

    /**
     * The timer and the timeout runnable are cancelled here, so they do not continue after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
        // A null token removes every pending callback and message on this handler, including the
        // timeout and any queued animation stop.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventTracker.flushEvents(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.initTracker(this);
    }
}
