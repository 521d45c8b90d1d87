/*
 * Live-view screen for one camera, opened with "deviceId" and "state" intent extras. It starts a
 * real-time stream in a ZJMediaRenderView and offers press-to-talk, a mute toggle and a JPEG
 * snapshot. Those controls stay unclickable until onFirstVideoFrameShow enables them and starts
 * the elapsed-time chronometer. It changes NotificationManager flags while open: weak notice is
 * set in onCreate, full-screen alerts are turned off in onResume, and stopStream sets both back.
 * stopStream runs from the close tap or from onDestroy, and isFinishClick keeps onDestroy from
 * running it after a tap.
 */
package com.torrelia.care.viewer.push.mediapush;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.CareViewerApplication;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.main.ViewerSdkHelper;
import com.torrelia.framwork.manager.DeviceManager;

import app.common.StorageUtil;
import app.util3.DateUtil2;

import java.io.File;
import java.io.FileOutputStream;

public class PushRealTimeVideoActivity extends BaseActivity implements ZJMediaRenderView.FirstVideoFrameShowCallback {
    private RelativeLayout stop_stream_view;
    private ProgressBar loading_progressbar;//预览加载框
    private ImageView human_detect_iv, mute_iv, talk_iv, capture_iv;
    private ZJMediaRenderView hmMediaRenderView;
    /**
     * Bound to the main looper, so posting through it moves view updates onto the UI thread
     * whatever thread delivers the first-frame callback.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * False pairs with startMute() and the sound-off icon, the state set at the first frame. True
     * pairs with stopMute() and the sound-on icon.
     */
    private boolean isMuted;
    /**
     * Defaults to -1 when the extra is absent. Any value of 0 or above makes stopStream return to
     * the main activity before finishing.
     */
    private int state;
    private String deviceId;
    private TextView device_name_tv;
    private long enterTime;
    private IZJViewerDevice izjViewerDevice;
    private IZJViewerIoT izjViewerIoT;
    private Chronometer chronometer;
    private boolean isFinishClick;
    private boolean oldSDKVersion;
    /**
     * Set when the stream is requested. loadingDuration is the gap between this and the first
     * frame, e.g. 1000 and 3500 give 2500 ms.
     */
    private long startStreamTime;
    private long loadingDuration;
    private DeviceBean mDeviceInfo;
    private HubIoTBean mMotionDacInfo;
    private boolean fishEyeCamera;
    /**
     * Tracks whether the talk button is still held, so a permission grant that arrives after
     * release does not start talking.
     */
    private boolean talkPressed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before setContentView, because Android throws if a window feature is requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(true, R.layout.real_time_layout);
        ViewerSdkHelper.getInstance(CareViewerApplication.getInstance());
        NotificationManager.getInstance().setWeakNotice(true);
        deviceId = getIntent().getStringExtra("deviceId");
        // The panoramic-lens check decides both the VR mode and which stream index is requested.
        fishEyeCamera = DeviceManager.getInstance().isPanoramicLens(deviceId);//是否是全景设备
        izjViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        izjViewerIoT = ZJViewerSdk.getInstance().newIoTInstance(deviceId);
        mDeviceInfo = izjViewerDevice.getDeviceInfo();
        mMotionDacInfo = izjViewerIoT.getIoTHubInfo().getHubIotBean(AIIoTTypeEnum.MOTION);
        initView();
        initHmGLMediaView();
    }

    private void initView() {
        state = getIntent().getIntExtra("state", -1);
        device_name_tv = (TextView) findViewById(R.id.device_name_tv);
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        loading_progressbar = (ProgressBar) findViewById(R.id.loading_progressbar);
        stop_stream_view = (RelativeLayout) findViewById(R.id.stop_stream_view);
        human_detect_iv = (ImageView) findViewById(R.id.human_detect_iv);
        mute_iv = (ImageView) findViewById(R.id.mute_iv);
        talk_iv = (ImageView) findViewById(R.id.talk_iv);
        capture_iv = (ImageView) findViewById(R.id.capture_iv);
        // Disabled until the first video frame arrives, so audio and capture calls are not made
        // before the stream renders.
        mute_iv.setClickable(false);
        talk_iv.setClickable(false);
        capture_iv.setClickable(false);
        String deviceName = DeviceManager.getInstance().getDeviceDisplayName(deviceId);
        // Falls back to the default device name when the display name is null or empty.
        device_name_tv.setText(TextUtils.isEmpty(deviceName) ? getString(R.string.default_new_device_name) : deviceName);
        hmMediaRenderView = (ZJMediaRenderView) findViewById(R.id.hmMediaRenderView);

        initEvent();
    }

    /**
     * Single-stream cameras and panoramic cameras use stream 0. Every other camera uses stream 1,
     * e.g. two streams and no fisheye gives 1.
     */
    private int getStreamIndex() {
        int iStreamIndex;
        if (ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getStreamCount() == 1) {
            iStreamIndex = 0;
        } else {
            if (fishEyeCamera) {
                iStreamIndex = 0;
            } else {
                iStreamIndex = 1;
            }
        }
        return iStreamIndex;
    }

    private void initHmGLMediaView() {
        VRMode vrMode = fishEyeCamera ? VRMode.SideHemisphereCamber : VRMode.None;
        // Passing this registers the activity as the first-frame callback. initStream has to
        // precede startRealTimeStream on the same view.
        hmMediaRenderView.initStream(deviceId, vrMode, null, this, null);
        hmMediaRenderView.startRealTimeStream(getStreamIndex(), null);
        hmMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_XY);
        startStreamTime = System.currentTimeMillis();
    }

    @Override
    public void onFirstVideoFrameShow() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                enterTime = System.currentTimeMillis();
                loadingDuration = System.currentTimeMillis() - startStreamTime;
                loading_progressbar.setVisibility(View.GONE);
                // Resetting the base to now makes the chronometer count from 00:00 at the first
                // rendered frame, not at activity start.
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.start();
                hmMediaRenderView.activateVoice();
                // Puts the audio into the state that isMuted=false represents, matching the
                // initial icon.
                hmMediaRenderView.startMute();
                mute_iv.setClickable(true);
                talk_iv.setClickable(true);
                capture_iv.setClickable(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Full-screen push alerts stay off while this screen is in the foreground. stopStream
        // turns them back on.
        NotificationManager.getInstance().setFullScreenAlert(false);
    }

    private void initEvent() {
        // Press-to-talk: talking starts on press after the audio permission is granted and stops
        // on release or cancel. The touch is consumed so the release is always delivered.
        talk_iv.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    talkPressed = true;
                    requestPermission(
                            Manifest.permission.RECORD_AUDIO,
                            getString(R.string.audio_permission_propmt),
                            () -> {
                                // The permission dialog can outlast the touch. If the finger was
                                // already lifted, ACTION_UP has cleared talkPressed and the grant
                                // is ignored.
                                if (!talkPressed) {
                                    return;
                                }
                                hmMediaRenderView.activateVoice();
                                startTalk();
                            });
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    talkPressed = false;
                    stopTalk();
                    break;
            }
            return true;
        });
        //人体检测
        human_detect_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mute_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips isMuted and applies the matching render-view call and icon, so later
                // stopTalk can restore the same state.
                if (isMuted) {
                    isMuted = false;
                    hmMediaRenderView.startMute();
                    mute_iv.setImageResource(R.drawable.push_sound_off_selector);
                } else {
                    isMuted = true;
                    hmMediaRenderView.stopMute();
                    mute_iv.setImageResource(R.drawable.push_sound_on_selector);
                }
            }
        });
        capture_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
        stop_stream_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFinishClick = true;
                stopStream();
            }
        });
    }

    /**
     * 设置喊话
     */
    private void startTalk() {
        // During talk the mute button is locked and startMute is applied; stopTalk later restores
        // the user's chosen state from isMuted.
        mute_iv.setImageResource(R.drawable.push_talk_mute);
        mute_iv.setClickable(false);
        hmMediaRenderView.startMute();
        hmMediaRenderView.startTalk();
    }

    private void stopTalk() {
        hmMediaRenderView.stopTalk();
        // Reapplies whichever audio state isMuted records, then unlocks the mute button.
        if (isMuted) {
            hmMediaRenderView.stopMute();
            mute_iv.setImageResource(R.drawable.push_sound_on_selector);
        } else {
            hmMediaRenderView.startMute();
            mute_iv.setImageResource(R.drawable.push_sound_off_selector);
        }
        mute_iv.setClickable(true);
    }

    /**
     * 实时图片捕获
     */
    private void capture() {
        String pathStr = StorageUtil.getAppDir("Care/app_cache/local/picture").getAbsolutePath() + "/" + DateUtil2.getCurrentTimeCompact() + ".jpg";
        FileOutputStream outputStream = null;
        boolean saveFailed = false;
        try {
            File file = new File(pathStr);
            outputStream = new FileOutputStream(file);
            // If no frame can be captured and this is null, compress throws, the catch sets
            // saveFailed, and the failure toast is shown.
            Bitmap bitmap = hmMediaRenderView.captureVideoImage();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (Exception e) {
            e.printStackTrace();
            saveFailed = true;
        } finally {
            // Runs even after a failed compress, so the stream opened on the file is flushed and
            // closed in both cases.
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (saveFailed) {
            showToast(R.string.warnning_save_photo_failed);
            return;
        }
        showToast(R.string.client_save_video_suc_tips);
    }

    private void stopStream() {
        // Reverses the notification flags set in onCreate and onResume before the stream is torn
        // down.
        NotificationManager.getInstance().setFullScreenAlert(true);
        NotificationManager.getInstance().setWeakNotice(false);
        chronometer.stop();
        hmMediaRenderView.stopStream();
        hmMediaRenderView.destroy();
        // A state of 0 or more means the screen was opened with a state extra, so it returns to
        // the main activity before closing.
        if (state >= 0) {
            backToMainActivity();
            this.finish();
            com.hm.hrouter.utils.OverrideTransition.overrideActivityTransition(this, false, R.anim.alpha_in, R.anim.alpha_out);
        } else {
            this.finish();
            com.hm.hrouter.utils.OverrideTransition.overrideActivityTransition(this, false, R.anim.alpha_in, R.anim.alpha_out);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen by any route finishes it, and onDestroy then stops the stream if the
        // close button was not used.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A close tap already ran stopStream; this check stops it from stopping and destroying the
        // render view a second time.
        if (!isFinishClick)
            stopStream();
    }
}
