package com.torrelia.care.viewer.main;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import annotation.BackgroundTask;
import binding.BindView;
import binding.PageAnnotation;
import callback.MultiLightTimeSettingCallback;
import callback.ResultCallback;
import app.callstate.CallState;
import app.callstate.DeviceEvent;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.hm.base.BaseApplication;
import com.torrelia.care.view.LiveVideoBottomTabView;
import com.torrelia.care.view.LiveVideoDogControlView;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.main.videoFun.ImmersionModeFragment;
import com.torrelia.care.viewer.main.videoFun.VideoCallViewModel;
import com.torrelia.framwork.dialog.WelnoToTimeSelectDialog;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.framwork.view.WelnoToTimeView;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import app.common.AnimatorHelper;
import app.util.ExecutorHolder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.device.policy.LedTimerManager;
import led.OldLedTimerManager;
import org.greenrobot.eventbus.EventBus;
import app.track.PageTrack;
import app.util3.DecimalFormatUtil;
import app.util3.PrefsHelper;

/**
 * 实时视频（视频播放、视频截图、视频录制、对讲）
 */
@PageAnnotation
@PageTrack
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback,
        VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener, IDeviceStatusListener {
    private String TAG = "LiveVideoActivity";
    protected String mDeviceId;
    @BindView
    public ZJMediaRenderView hmMediaRenderView;
    /**
     * 对讲的Progressbar
     */
    private ProgressBar sound_progress;
    /**
     * 闪烁灯UI
     */
    @BindView
    ImageButton light_imgBtn;
    @BindView
    View light_setting;

    /**
     * 视频连接失败的的显示View
     */
    @BindView
    LinearLayout connect_fail_view;
    // 没有连接DAC的View
    @BindView
    RelativeLayout no_dac_view;
    // 关闭摄像头的View
    @BindView
    LinearLayout device_close_rl;
    @BindView
    View disable_view;

    public ChangeVideoZoomView change_video_zoom;
    /**
     * UI处理Handler
     */
    LiveVideoHandler mHandler;
    /**
     * 是否分享
     */
    public boolean isShared;
    // recycler_view中DAC
    private List<HubIoTBean> dacInfoList = new ArrayList<>();
    @BindView
    LinearLayout quality_btn_ll;
    private TextView vertical_land_network_speed;
    private TextView land_network_speed;
    private ImageView landSoundIcon;
    @BindView
    SwitchCompat device_switch;
    @BindView
    TextView open_device_tv;
    // 灯光时间设置弹框
    private WelnoToTimeSelectDialog welnoToTimeSelectDialog;
    protected int lightInterval;
    private static int time = 5;
    /**
     * 设备对应的CameraBean
     */
    private CameraBean mCameraBean;
    private boolean isSupportRvsVideo;
    protected String sharePath;
    protected DeviceBean deviceInfo;
    /**
     * 记录方向 横屏或者竖屏
     */
    protected int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    /**
     * 标志当前设备是否打开
     */
    public boolean deviceOpenFlag;
    /**
     * 记录当前打开视频窗口的百分比
     */
    double currVideoZoomScale;
    /**
     * 是否支持闪烁灯
     */
    public boolean supportWhiteLamp;
    /**
     * 是否为狗设备
     */
    private boolean isAiDog = false;
    /**
     * 标记是否为遥控器模式
     */
    private boolean isAiDogControl = false;
    ImmersionModeFragment immersionModeFragment;
    LiveVideoBottomTabView dunction_imgBtn;
    //狗遥控器界面
    @BindView
    LiveVideoDogControlView lvDogControl;
    boolean isMeasured = false;
    private VideoCallViewModel callViewModel;
    private boolean isDoubleScreenPlay;
    private boolean isOldDevice;
    private IZJViewerIoT izjViewerIoT;
    private ImageView landSoundIconDog;
    private TextView land_network_speed_dog;
    private LedTimerManager ledTimerManager;
    @BindView
    View loading_video_layout;
    private ConstraintLayout mDeviceTrafficTips;
    private DialogManager mLoadingDialog;
    private WelnoToTimeView mNew_light_setting;
    private OldLedTimerManager oldLedTimerManager;
    public boolean onStop;
    public boolean playAudio;
    @BindView
    RecyclerView recycler_view;
    @BindView
    ImageButton sound_imgBtn;
    private TextView vertical_land_network_speed_dog;
    private boolean isDuplex = false;
    private boolean canChangePlayMode = false;
    boolean recording = false;
    boolean gotoSetting = false;
    private boolean isGotoTimerLine = false;
    public boolean isDuplexTalk = false;
    private boolean isPause = false;

    @Override
    public void onPause() {
        ZJLog.e(TAG, "onPause");
        super.onPause();
        isPause = true;
        pauseElectronicCruise();
        // The bus is unregistered on every pause. onResume registers again only when not already
        // registered, because EventBus refuses a second registration of the same subscriber.
        EventBus.getDefault().unregister(this);
        // Landscape is dropped on pause so the page comes back in portrait. The layout is switched
        // along with the requested orientation.
        if (deviceOpenFlag && orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            changeScreen();
        }
        if (mNew_light_setting != null && mNew_light_setting.getVisibility() == View.VISIBLE) {
            mNew_light_setting.hide();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        CallState.reset(mDeviceId);
        // This keeps portrait unless the device is an AI dog in remote-control mode. That matches
        // onStart, which asks for landscape only in that case.
        if (!isAiDog || !isAiDogControl) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            changeScreen();
        }
        EventTracker.flushEvents(this);
        ZJLog.e(TAG, "onResume");
        // 检测商情数据
        initMarketData();
        // 判断是否需要标注
        markingDialog();
        if (deviceOpenFlag) {
            // Returning after a stop puts the disabled overlay back and starts the loading UI
            // again, because the stream was stopped in onStop.
            if (onStop) {
                disable_view.setVisibility(View.VISIBLE);
                initLoadingVideoUI();
            }
        }
        // The talk bar left visible outside duplex talk means half-duplex talk was still running,
        // so talk is stopped here.
        if (!isDuplexTalk && sound_progress.getVisibility() == View.VISIBLE) {
            sound_progress.setVisibility(View.GONE);
            stopTalk();
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (sound_progress != null) {
                sound_progress.setVisibility(View.GONE);
            }
            if (quality_btn_ll != null) {
                quality_btn_ll.setVisibility(View.GONE);
            }
        }
        // 事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 电子巡航默认处理
        defaultElectronicCruise();
        // The light-time dialog is created only once and reused on later resumes.
        if (welnoToTimeSelectDialog == null) {
            welnoToTimeSelectDialog = new WelnoToTimeSelectDialog(this, mDeviceId, false);
            welnoToTimeSelectDialog.setWelnoToTimeSettingCallback(new MultiLightTimeSettingCallback() {
                @Override
                public void onConfirm(@NonNull String selectedIndex) {
                    // Any change made in the dialog stores the same value, whatever index was
                    // selected, and then refreshes the IR mode selection.
                    lightInterval = 108;
                    setSelectIrMode();
                }

                @Override
                public void onCancel() {
                }
            });
        }
        if (dunction_imgBtn != null) { // 小红点的显隐
            Boolean booleanOrDefault = PrefsHelper.getInstance(BaseApplication.getInstance()).getBooleanOrDefault(mDeviceId, false);
            dunction_imgBtn.isShowTag(booleanOrDefault);
        }
    }

    @Override
    public void onStart() {
        AnimatorHelper.reset();
        ZJLog.e(TAG, "onStart");
        // 如果设备关闭摄像头，显示关闭设备的视图
        refreshDeviceCloseView(device_close_rl, device_switch, open_device_tv);
        super.onStart();

        sound_progress.setVisibility(View.GONE);
        if (isAiDog && isAiDogControl) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setOrientationPortrait();
        }
        if (playAudio) {
            sound_imgBtn.setImageResource(R.drawable.sound_open_selector);
            landSoundIcon.setImageResource(R.mipmap.land_open_sound_icon);
            landSoundIconDog.setImageResource(R.mipmap.land_open_sound_icon);
        } else {
            sound_imgBtn.setImageResource(R.drawable.sound_close_selector);
            landSoundIcon.setImageResource(R.mipmap.land_close_sound_icon);
            landSoundIconDog.setImageResource(R.mipmap.land_close_sound_icon);
        }

        // gotoSetting is cleared here only when the white lamp is supported. Otherwise it stays
        // set, and initIrLed below keeps being skipped.
        if (gotoSetting) {
            if (supportWhiteLamp) {
                gotoSetting = false;
            }
        }

        // The play mode is restored only after a stop, and only for double-screen play. When the
        // mode may be changed, the stored mode is used; otherwise the resolved one is used.
        if (onStop && isDoubleScreenPlay) {
            switchPlayMode(canChangePlayMode ? VideoPlayModeSelector.getPlayMode(mDeviceId) : VideoPlayModeSelector.getResolvedPlayMode(mDeviceId));
        }
        getLightInterval();
        initMonitorTimePeriodEvent();
        // The IR LED is not initialised again when coming back from the timeline or from settings.
        // The timeline flag is consumed here, so this skip happens once.
        if (!isGotoTimerLine && !gotoSetting) {
            initIrLed();
        } else {
            isGotoTimerLine = false;
        }
    }

    @Override
    public void onStop() {
        ZJLog.e(TAG, "onStop");
        super.onStop();
        // An active recording is ended before the activity stops, so it never keeps running in the
        // background.
        if (recording) {
            stopRecordVideo();
        }
        // The onStop flag makes the stream stop only once per stop. onResume and onStart read the
        // same flag to rebuild the loading UI and restore the play mode after coming back.
        if (!onStop) {
            onStop = true;
            hmMediaRenderView.stopStream();
        }
    }

    /**
     * 声音滚动条的
     *
     */
    @Override
    public void onProgressChange(int progress) {
        // -2 hides the talk progress bar and 0 leaves it as it is. Any other value shows the bar
        // with that progress. Every value, -2 and 0 included, is still passed to the immersion
        // fragment.
        if (progress == -2) {
            sound_progress.setVisibility(View.GONE);
        } else if (progress != 0) {
            sound_progress.setVisibility(View.VISIBLE);
            sound_progress.setProgress(progress);
        }
        immersionModeFragment.setDownloadProgress(progress);
    }

    /**
     * 申请读取媒体权限后分享录像或截图
     */
    public void onRecordCaptureShare() {
        // Whether the share target is a recording or a snapshot is decided only by the "_jpeg.mp4"
        // marker in the path. Any other path is treated as an image and asks for the image-read
        // permission instead of the video-read one.
        boolean isVideo = sharePath.contains("_jpeg.mp4");
        String permission;
        if (isVideo) {
            permission = android.Manifest.permission.READ_MEDIA_VIDEO;
        } else {
            permission = android.Manifest.permission.READ_MEDIA_IMAGES;
        }
        requestPermission(permission, getString(R.string.no_device_storage_limit_savingvideos),
                this::shareByVideo);
    }

    @BackgroundTask
    public void release() {
        // releaseRun goes to the shared executor, while the render view is stopped and destroyed
        // on the calling thread. The two steps are not ordered against each other.
        ExecutorHolder.Companion.getInstance().getExecutor().execute(this::releaseRun);

        if (hmMediaRenderView != null) {
            hmMediaRenderView.stopStream();
            hmMediaRenderView.destroy();
        }
    }

    public void setChangeVideoZoom() {
        // Devices with rectify ability report the render view's electronic zoom. Zoom type 1
        // reports the stored window scale instead. Any other device leaves the zoom control
        // unchanged.
        if (mCameraBean != null && mCameraBean.supportRectifyAbility()) {
            String formatDouble = DecimalFormatUtil.getInstance().normalizeDigits(String.valueOf(hmMediaRenderView.getElectronicZoom()));
            change_video_zoom.setZoom(Float.parseFloat(formatDouble));
        } else if (DeviceManager.getInstance().getZoomType(mDeviceId) == 1) {
            String formatDouble = DecimalFormatUtil.getInstance().formatDouble(currVideoZoomScale);
            change_video_zoom.setZoom(Float.parseFloat(formatDouble));
        }
    }

    @Override
    public void onVideoRate(long rate) {
        // The rate is divided by 1024, then by 2, using integer division. For example, 2048000
        // gives 1000 and shows "1000KB/S"; any rate below 2048 shows "0KB/S". The same text is
        // written to all four speed labels.
        land_network_speed.setText(String.valueOf(rate / 1024 / 2).concat("KB/S"));
        land_network_speed_dog.setText(String.valueOf(rate / 1024 / 2).concat("KB/S"));
        vertical_land_network_speed.setText(String.valueOf(rate / 1024 / 2).concat("KB/S"));
        vertical_land_network_speed_dog.setText(String.valueOf(rate / 1024 / 2).concat("KB/S"));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action_id = v.getId();
        // This stops the parent from taking the gesture while a mic button is pressed. ACTION_MOVE
        // hands interception back to the parent for the mic buttons only, so dragging off them can
        // still scroll the parent.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        try {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // In duplex mode a press cancels every pending message and callback on the
                    // handler, not only the delayed runnable.
                    if (isDuplex) {
                        mHandler.removeCallbacksAndMessages(null);
                        return false;
                    }
                    if (action_id == R.id.mic_image || action_id == R.id.landscape_mic_image || action_id == R.id.change_inner_voice_mode) {
                        mHandler.removeCallbacks(runnable);
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (action_id == R.id.mic_image || action_id == R.id.landscape_mic_image || action_id == R.id.change_inner_voice_mode) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (action_id == R.id.mic_image || action_id == R.id.landscape_mic_image || action_id == R.id.change_inner_voice_mode) {
                        // In landscape, on a device that supports this video mode, releasing a mic
                        // button posts a ringing event instead of ending or toggling talk.
                        if (isSupportRvsVideo && orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                            callViewModel.postEvent(DeviceEvent.Ringing.INSTANCE);
                        } else {
                            if (!isDuplex) {
                                mHandler.postDelayed(runnable, 5000L);
                                stopTalk();
                            } else {
                                // A cancelled gesture never toggles duplex talk; only a real lift
                                // does.
                                if (event.getAction() != MotionEvent.ACTION_CANCEL) {
                                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                        duplexDeviceTalk();
                                    } else {
                                        // In portrait, the toggle happens only when the lift point
                                        // falls inside the button's bounds. Lifting after sliding
                                        // away leaves the talk state unchanged.
                                        float x1 = event.getRawX();
                                        float y1 = event.getRawY();
                                        int[] location = new int[2];
                                        v.getLocationOnScreen(location);
                                        if (x1 >= v.getLeft() && x1 <= v.getRight() && y1 >= location[1] && y1 <= location[1] + v.getHeight()) {
                                            duplexDeviceTalk();
                                        }
                                    }
                                    // The 5000 ms runnable is posted again only when talk ended up
                                    // off. It is removed first so only one delayed run stays
                                    // queued.
                                    if (!isDuplexTalk) {
                                        mHandler.removeCallbacks(runnable);
                                        mHandler.postDelayed(runnable, 5000L);
                                    }
                                }
                            }
                        }
                    }
                    return false;
            }
        } catch (IllegalArgumentException e) {
            return true;
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isMeasured) {
            //初次显示情况
            isMeasured = true;
        }
        // 开启提示流量消耗弹框
        if (hasFocus && !is4GDeviceWired()) {
            if (deviceInfo != null && deviceInfo.isSupport4G()) {
                // time is static, so this check is shared by every instance of the activity. The
                // traffic tip appears only while time equals 5, and only when it is currently
                // GONE.
                if (time == 5) {
                    if (mDeviceTrafficTips != null && mDeviceTrafficTips.getVisibility() == View.GONE) {
                        mDeviceTrafficTips.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void openAppUpdateDialog(String title, String salePriceStr, String originPriceStr, String link, boolean autoHide) {
        DialogManager dialogManager = DialogManager.getInstance8();
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_guide_buy_layout, null);
        dialogManager.showDialogNoDismiss(this, mView);

        TextView salePriceTv = mView.findViewById(R.id.sale_price_tv);
        TextView originPriceTv = mView.findViewById(R.id.origin_price_tv);
        salePriceTv.setText(salePriceStr);
        originPriceTv.setText(originPriceStr);
        ConstraintLayout priceBg = mView.findViewById(R.id.price_cl);

        mView.findViewById(R.id.d_close_iv)
                .setOnClickListener(v -> onGuideBuyCloseClick(dialogManager, v));

        // With autoHide the price area is hidden and has no click handler. Otherwise it is shown
        // and opens the purchase action when tapped.
        if (autoHide) {
            priceBg.setVisibility(View.GONE);
        } else {
            priceBg.setVisibility(View.VISIBLE);
            priceBg.setOnClickListener(view -> onGuideBuyPriceClick(view));
        }
        // Existing dialogs are shown only after the content and listeners are wired up.
        dialogManager.showExistingDialogs();
    }

    /**
     * 开启闪烁灯点击事件（1）
     *
     */
    public void openLight1(View view) {
        mLoadingDialog.showLoading(this);
        light_setting.setVisibility(View.GONE);
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onFail() {
                mLoadingDialog.dismissDialogs();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissDialogs();
                // Each openLight variant stores its own lightInterval value only after the device
                // confirms. On failure the previous value and icon are kept.
                lightInterval = 100;
                light_imgBtn.setImageResource(R.drawable.light_one);
            }
        };
        // Old devices go through the legacy timer manager. Both managers get the same count and
        // the same callback.
        if (isOldDevice) {
            oldLedTimerManager.openLight(1, resultCallback);
        } else {
            ledTimerManager.openLight(1, resultCallback);
        }
    }


    /**
     * 开启闪烁灯点击事件（10）
     *
     */
    public void openLight10(View view) {
        mLoadingDialog.showLoading(this);
        light_setting.setVisibility(View.GONE);
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onFail() {
                mLoadingDialog.dismissDialogs();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissDialogs();
                lightInterval = 103;
                light_imgBtn.setImageResource(R.drawable.light_ten);
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.openLight(10, resultCallback);
        } else {
            ledTimerManager.openLight(10, resultCallback);
        }
    }

    /**
     * 开启闪烁灯点击事件（3）
     *
     */
    public void openLight3(View view) {
        mLoadingDialog.showLoading(this);
        light_setting.setVisibility(View.GONE);
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onFail() {
                mLoadingDialog.dismissDialogs();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissDialogs();
                lightInterval = 101;
                light_imgBtn.setImageResource(R.drawable.light_three);
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.openLight(3, resultCallback);
        } else {
            ledTimerManager.openLight(3, resultCallback);
        }
    }

    /**
     * 开启闪烁灯点击事件（6）
     *
     */
    public void openLight6(View view) {
        mLoadingDialog.showLoading(this);
        light_setting.setVisibility(View.GONE);
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onFail() {
                mLoadingDialog.dismissDialogs();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissDialogs();
                lightInterval = 102;
                light_imgBtn.setImageResource(R.drawable.light_six);
            }
        };
        if (isOldDevice) {
            oldLedTimerManager.openLight(6, resultCallback);
        } else {
            ledTimerManager.openLight(6, resultCallback);
        }
    }

    /**
     * 重新连接点击事件
     *
     */
    public void reConnect(View view) {
        // The fail view is hidden before loading starts, so the two never show at the same time.
        connect_fail_view.setVisibility(View.GONE);
        loading_video_layout.setVisibility(View.VISIBLE);
        initLoadingVideoUI();
    }

    /**
     * 刷新recyclerView显示
     *
     */
    public void refreshDACRecyclerView() {
        List<HubIoTBean> ioTList = izjViewerIoT.getIoTHubInfo().getIoTList();
        // A null or empty hub list leaves the old dacInfoList entries in place but hidden behind
        // the no-device view.
        if (ioTList != null && ioTList.size() > 0) {
            dacInfoList.clear();
            dacInfoList.addAll(ioTList);
            //过滤某些类型不显示
            Iterator<HubIoTBean> iterator = dacInfoList.iterator();
            while (iterator.hasNext()) {
                HubIoTBean next = iterator.next();
                if (next.getIoTType() == AIIoTTypeEnum.MOTION || next.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL) {
                    iterator.remove();
                }
            }
            if (dacInfoList.size() > 0) {
                compareDacInfoList(dacInfoList);
                no_dac_view.setVisibility(View.GONE);
                recycler_view.setVisibility(View.VISIBLE);
            } else {
                no_dac_view.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }
        } else {
            no_dac_view.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }
    }

    /**
     * 如果设备关闭摄像头，显示关闭设备的视图和“打开设备”开关
     *
     */
    public boolean refreshDeviceCloseView(View deviceCloseView, SwitchCompat device_switch, View share_disable_view) {
        // This both updates the deviceOpenFlag field and returns it, so callers and later
        // lifecycle checks see the same value.
        deviceOpenFlag = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isCameraOpenFlag();
        ZJLog.i(TAG, "deviceOpenFlag:" + deviceOpenFlag);
        if (!deviceOpenFlag) {
            // 是AI狗
            if (isAiDogControl) {
                lvDogControl.setGroupVisible(View.VISIBLE);
                lvDogControl.setOnlyReturn();
            }
            deviceCloseView.setVisibility(View.VISIBLE);
            if (disable_view != null)
                disable_view.setVisibility(View.VISIBLE);
            // Shared viewers cannot reopen the camera, so both the switch and the extra view are
            // hidden for them.
            if (isShared) {
                device_switch.setVisibility(View.GONE);
                share_disable_view.setVisibility(View.GONE);
            } else {
                device_switch.setChecked(false);
                // The listener is set again on every refresh and replaces the previous one.
                device_switch.setOnCheckedChangeListener((buttonView, isChecked) -> onDeviceSwitchCheckedChanged(buttonView, isChecked));
            }
        } else {
            deviceCloseView.setVisibility(View.GONE);
        }
        return deviceOpenFlag;
    }

    public void showInfraredSetting(View view) {
        alartIrDialog();
    }

    public void showLightSetting(View view) {
        // The setting panel is shown first, and then the current IR mode is marked in it.
        mNew_light_setting.setVisibility(View.VISIBLE);
        setSelectIrMode();
    }
}
