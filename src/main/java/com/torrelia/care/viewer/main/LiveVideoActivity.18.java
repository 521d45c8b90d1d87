package com.torrelia.care.viewer.main;

import ad.AdManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindView;
import binding.PageAnnotation;
import app.callstate.CallState;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum;
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.ui.cameraview.record.CameraView;
import com.hm.base.BaseApplication;
import com.hm.base.utils.KdToast;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.dialogmarketing.util.MarketingSpKt;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.main.videoFun.ImmersionModeFragment;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.base.BasicActivity;
import com.torrelia.framwork.bean.MarketingInfoBean;
import com.torrelia.framwork.view.WelnoToTimeView;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import app.config2.AssetJsonLoader;
import io.reactivex.disposables.Disposable;
import java.lang.ref.WeakReference;
import java.util.Timer;
import app.track.PageTrack;
import util.NavigationBarUtils;

@PageTrack
@PageAnnotation
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener,
        ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener,
        IDeviceCfgUpdateListener, IDeviceStatusListener {

    private String TAG = "LiveVideoActivity";

    private IZJViewerDevice viewerDevice;
    protected DeviceBean deviceInfo;
    protected String mDeviceId;

    private Handler timerHandler = new Handler(Looper.getMainLooper());
    private ProgressBar sound_progress;
    @BindView
    View light_setting;
    private WelnoToTimeView mNew_light_setting;
    private boolean isDuplex = false;//是否支持双向通话
    private boolean isSupportRvsVideo = false;
    private RelativeLayout.LayoutParams video_bg_params;

    LiveVideoHandler mHandler;
    private PresetFragment presetFragment;//预置位
    private static int time = 5;
    private boolean canChangePlayMode = false;
    private boolean isAiDogControl = false;

    private PageFunctionModel pageFunctionModel;
    private boolean isMarketingFinish = false;

    private boolean isLowPower = false;
    private AwakeAbilityEnum awakeAbility;
    private Timer timer = new Timer();
    private LiveVideoVrPtzTask vrPtzTimerTask;
    public boolean exit;
    boolean recording = false;
    private boolean isVideoPlay = false;
    @BindView
    public ZJMediaRenderView hmMediaRenderView;
    public boolean isDuplexTalk = false;
    public ChangeVideoZoomView change_video_zoom;

    @BindView
    RelativeLayout title_rl;
    @BindView
    TextView awaken_device_tv;
    @BindView
    RelativeLayout double_screen_title_rl;
    @BindView
    RelativeLayout video_bg_rl;
    @BindView
    LinearLayout land_quality_btn_ll;
    ConstraintLayout bottom_ll;
    @BindView
    View bottom_view;
    ConstraintLayout relative_down;

    @BindView
    LinearLayout quality_btn_ll;
    private ConstraintLayout vertical_device_status;
    private View mHuman_region_title_rl;
    private PopupWindow landCallPop;
    private String adCode;
    private MarketingInfoBean dialogBean;
    /**
     * 设备是否有多摄像头
     */
    private boolean hasMultipleCamera;

    private TextView vertical_land_network_speed;
    private TextView vertical_land_network_speed_dog;

    private CameraView cameraView;
    private AppCompatTextView electronic_zoom_icon;
    protected long enterTime;
    ImmersionModeFragment immersionModeFragment;
    private boolean isDoubleScreenPlay;
    private IrModeUpdateListener liveVideoIDeviceCfgUpdateListener;
    protected long loadingDuration;
    private CameraBean mCameraBean;
    private ConstraintLayout mDeviceTrafficTips;
    protected int mDisplayHeight;
    protected int mDisplayWidth;
    private RecordTimeRunnable mTimeRunnable;
    public boolean oneStream;
    public boolean playAudio;
    private Disposable resampleMp4FileDisposable;
    protected long startStreamTime;
    public boolean supportPtz;
    private boolean talkAutoPlayAudio;
    private boolean zoomDevice;
    private boolean isTalking = false;
    protected int orientationStatus = 1;
    private IRModeEnum irMode = IRModeEnum.AUTO;
    private boolean isPause = false;
    Runnable hideRunnable;

    /**
     * 导航栏返回横屏适配
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 开启沉浸模式后：横屏--> 竖屏 重新显示状态栏和导航栏
        super.onConfigurationChanged(newConfig);
        // While paused, a switch to landscape is undone by forcing portrait and skipping all
        // landscape layout work below.
        if (isPause && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Leaving landscape always drops the AI-dog control state, so the next landscape entry
            // starts with the common landscape UI unless it is set again.
            isAiDogControl = false;
        }
        KdToast.cancelToast();
        // Pending hide tasks are cancelled before the layout is rebuilt, so a delayed hide cannot
        // act on views of the previous orientation.
        mHandler.removeCallbacks(hideRunnable);
        hidePrompt();
        // 切换横竖屏移除定时任务
        if (isDoubleScreenPlay) {
            // In double-screen play every callback and message on this handler is cleared, not
            // only the hide task, including any pending recording tick.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (recording) {
            // Removing before posting keeps exactly one recording-time tick chain running after
            // the layout switch, instead of adding a second one.
            mHandler.removeCallbacks(mTimeRunnable);
            mHandler.post(mTimeRunnable);
        }
        // The orientation is read from the current resources, not from newConfig; any value other
        // than portrait is treated as landscape.
        int orientation = getResources().getConfiguration().orientation;
        orientationStatus = orientation == Configuration.ORIENTATION_PORTRAIT ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE;
        hmMediaRenderView.orientationChanged(orientationStatus);

        if (cameraView != null) {
            cameraView.setOrientationStatus(orientationStatus);
        }

        //视频播放模式判断，false为单屏 ，true为手机双屏
        boolean isSingleMode = VideoPlayModeSelector.getSingleScreenMode() == (canChangePlayMode ? VideoPlayModeSelector.getPlayMode(mDeviceId)
                : VideoPlayModeSelector.getResolvedPlayMode(mDeviceId));
        // After this negation the variable is true when the mode is not single-screen, which
        // selects the double-screen mode below.
        isSingleMode = !isSingleMode;

        int videoScreenMode = isSingleMode ? getDoubleVideoScreenMode() : getSingleVideoScreenMode();

        hmMediaRenderView.setVideoScreenMode(videoScreenMode);
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                defaultElectronicCruise();
                setOrientationPortrait();
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                // Devices with rectify ability stop zooming through the bottom GL renderer in
                // landscape.
                if (mCameraBean != null && mCameraBean.supportRectifyAbility()) {
                    hmMediaRenderView.setZoomUseBottomGLRenderer(false);
                }
                pauseElectronicCruise();
                if (hasMultipleCamera) {
                    hmMediaRenderView.showLand3DPosition(false);
                }
                vertical_device_status.setVisibility(View.GONE);
                if (vertical_land_network_speed != null) {
                    vertical_land_network_speed.setVisibility(View.GONE);
                }
                if (vertical_land_network_speed_dog != null) {
                    vertical_land_network_speed_dog.setVisibility(View.GONE);
                }
                if (light_setting != null) {
                    light_setting.setVisibility(View.GONE);
                }
                if (mNew_light_setting != null) {
                    mNew_light_setting.setVisibility(View.GONE);
                }
                // The fullscreen flag is applied twice, once through the attributes and once
                // through setFlags; together with no-limits layout the video can extend under the
                // system bars.
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attributes);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                hmMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_CENTER);
                if (video_bg_params != null) {
                    // The video background fills the whole screen in landscape; the stored params
                    // object is changed in place and then set again on the view.
                    video_bg_params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    video_bg_params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                if (video_bg_rl != null) {
                    video_bg_rl.setLayoutParams(video_bg_params);
                }
                if (title_rl != null) {
                    title_rl.setVisibility(View.GONE);
                }

                double_screen_title_rl.setVisibility(View.GONE);
                if (bottom_ll != null) {
                    bottom_ll.setVisibility(View.GONE);
                    bottom_view.setVisibility(View.GONE);
                }
                if (land_quality_btn_ll != null) {
                    // Landscape quality buttons appear only for multi-stream devices and only
                    // outside AI-dog control; with a single stream they are always hidden.
                    if (!oneStream) {
                        if (!isAiDogControl) {
                            land_quality_btn_ll.setVisibility(View.VISIBLE);
                        }
                    } else {
                        land_quality_btn_ll.setVisibility(View.GONE);
                    }

                }
                if (sound_progress != null) {
                    sound_progress.setVisibility(View.GONE);
                }
                if (quality_btn_ll != null) {
                    quality_btn_ll.setVisibility(View.GONE);
                }
                if (isAiDogControl) {
                    aiDogLandUi();
                } else {
                    comLandUi();
                }
                // On devices with a navigation bar, the right margin and padding reserve its
                // height so landscape controls stay clear of it.
                if (NavigationBarUtils.hasNavigationBar()) {
                    int rightHeight = NavigationBarUtils.getNavigationBarHeight();
                    if (land_quality_btn_ll != null) {
                        ViewGroup.MarginLayoutParams ll = (ViewGroup.MarginLayoutParams) land_quality_btn_ll.getLayoutParams();
                        ll.rightMargin = rightHeight;
                        land_quality_btn_ll.setLayoutParams(ll);
                    }
                    if (relative_down != null) {
                        relative_down.setPadding(0, 0, rightHeight, 0);
                    }
                }
                // The landscape controls are scheduled to hide after 5 seconds, which is 5 × 1000
                // ms.
                mHandler.postDelayed(runnable, 5 * 1000);
                hmMediaRenderView.setSupportGestureDetector(true);

                // Landscape always switches to the SideHemisphereEx VR mode and resets the GL
                // render camera.
                hmMediaRenderView.switchVRMode(VRMode.SideHemisphereEx);
                hmMediaRenderView.resetGLRenderCamId();
                break;


        }
        // This runs for every orientation, after the portrait or landscape branch.
        reLayoutCameraViewPassivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The low-power flag starts true, so onDeviceStatusChange skips its online, offline and
        // sleep handling until the flag is cleared.
        isLowPower = true;
        // Screen size is measured once here and is not refreshed when the orientation changes.
        setContentView(true, getLayoutRes());
        DisplayMetrics dm = new DisplayMetrics();//获取屏幕信息
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDisplayWidth = dm.widthPixels;
        mDisplayHeight = dm.heightPixels;
        pageFunctionModel = AssetJsonLoader.loadPageFunctionModel(this);
        // This must be read before initValue and initDoubleVideoPlay, since the play-mode choice
        // depends on it.
        canChangePlayMode = pageFunctionModel.getLiveVideo().getCanChangePlayMode();
        initValue(getIntent());

        initDoubleVideoPlay();

        threeNavigation();
        setIsBackgroundCall(true);//App退到后台是否可以呼叫
        BasicActivity.Companion.register(this);
        // The listener is created after initValue so that it holds the device id from the intent;
        // onDestroy unregisters it.
        liveVideoIDeviceCfgUpdateListener = new IrModeUpdateListener(this, mDeviceId);
        ZJViewerSdk.getInstance().registerDeviceCfgUpdateListener(liveVideoIDeviceCfgUpdateListener);
        ZJViewerSdk.getInstance().registerDeviceStatusListener(this);
        AdManager.instance.showInterstitialAd(this, "live_interstitial", false, null);
        initAdView();
    }

    @Override
    public void onDestroy() {
        ZJLog.i(TAG, "onDestroy");
        stopTimerForSpecified();
        BaseApplication.getInstance().removeActivity(this);
        if (presetFragment != null) {
            presetFragment.onDestroy();
        }
        // time is static, so resetting it here also affects any other instance of this activity.
        time = 0;
        super.onDestroy();
        if (vrPtzTimerTask != null) {
            vrPtzTimerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (resampleMp4FileDisposable != null && !resampleMp4FileDisposable.isDisposed()) {
            resampleMp4FileDisposable.dispose();
        }
        // Shared state is cleared after super.onDestroy: no weak notice, no settings target page
        // and no current call device.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        NotificationManager.getInstance().setWeakNotice(false);
        settingGotoPageable("");
        CallState.setCurrentDeviceId("");
        if (liveVideoIDeviceCfgUpdateListener != null) {
            ZJViewerSdk.getInstance().unregisterDeviceCfgUpdateListener(liveVideoIDeviceCfgUpdateListener);
        }
        if (cameraView != null) {
            cameraView.onDestroy();
        }
        ZJViewerSdk.getInstance().unregisterDeviceStatusListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In landscape, Back does not leave the page; it returns to portrait and turns on
            // immersion mode again after 2 seconds.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (landCallPop != null && landCallPop.isShowing()) {
                    landCallPop.dismiss();
                }
                //开启沉浸模式后：横屏--> 竖屏 重新显示状态栏和导航栏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mHandler.postDelayed(() -> {
                    //开启沉浸模式
                    initImmersionMode();
                }, 2 * 1000);
                return true;
            } else {
                // A marketing dialog can delay exit once. When it has been shown, the next Back
                // exits and clears the flag.
                if (isMarketingFinish) {
                    isMarketingFinish = false;
                    exit();
                    return true;
                } else if (dialogBean != null && dialogBean.getImageTitleBean() != null
                        && dialogBean.getImageTitleBean().getStrategy_type() == 0 && dialogBean.getImageTitleBean().getPage_name().equals("P19") && MarketingSpKt.getMarketing(this, adCode + dialogBean.getImageTitleBean().getStrategy_type() + dialogBean.getImageTitleBean().getAdId() + dialogBean.getImageTitleBean().getPage_name()) != null && !MarketingSpKt.getMarketing(this, adCode + dialogBean.getImageTitleBean().getStrategy_type() + dialogBean.getImageTitleBean().getAdId() + dialogBean.getImageTitleBean().getPage_name()).isShow()) {
                    isMarketingFinish = true;
                    isShowMarketing(dialogBean);
                    return true;
                } else {
                    exit();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onLongClick(View v) {
        // Push-to-talk on long press is only for devices without two-way audio and without reverse
        // video; the return value of true consumes the press in every case.
        if (!isSupportRvsVideo && !isDuplex) {
            checkAudioPermission(() -> startTalkOnLongPress());
        }
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The old stream and any recording are stopped before initValue replaces the device, so
        // neither continues for the previous device.
        if (hmMediaRenderView != null) {
            hmMediaRenderView.stopStream();
        }
        if (recording) {
            stopRecordVideo();
        }
        initValue(intent);

        initDoubleVideoPlay();

        // deviceInfo must be set by initValue at this point, or this line throws.
        if (!deviceInfo.isSupport4G()) {
            mDeviceTrafficTips.setVisibility(View.GONE);
        }
        ZJLog.e(TAG, "onNewIntent");
        settingGotoPageable(mDeviceId);
        CallState.setCurrentDeviceId(mDeviceId);
        // onStart is called directly to restart playback for the new device without going through
        // the lifecycle.
        onStart();
        // The preset fragment belongs to the old device, so it is destroyed and cleared, then
        // reopened for PTZ devices.
        if (presetFragment != null) {
            presetFragment.onDestroy();
            presetFragment = null;
        }
        if (supportPtz) {
            clickPtzBtn();
        }
    }

    /**
     * Listens for camera config changes for one device and copies the current IR work mode into
     * the activity.
     */
    public static class IrModeUpdateListener implements IDeviceCfgUpdateListener {
        public final LiveVideoActivity activity;
        public final String deviceId;

        public IrModeUpdateListener(LiveVideoActivity activity, String deviceId) {
            // get() is called at once, so the field holds a strong reference to the activity.
            this.activity = new WeakReference<>(activity).get();
            this.deviceId = deviceId;
        }

        @Override
        public void onDeviceConfigUpdate(String deviceId, DeviceCfgItemEnum cfgItemEnum) {
            // The IR mode is queried for the stored device id before checking whether the event
            // concerns that device.
            IRModeEnum irModeEnum = ZJViewerSdk.getInstance().newDeviceInstance(this.deviceId).getCamInfo().getCurIRWorkMode();
            IRModeEnum irMode = activity.irMode;
            // The mode is updated only for CAMERA events of the listener's own device when the
            // value differs.
            if (!TextUtils.isEmpty(this.deviceId) && this.deviceId.equals(deviceId) && cfgItemEnum == DeviceCfgItemEnum.CAMERA && irModeEnum != activity.irMode) {
                new StringBuilder().append("irMode:").append(irMode);
                activity.irMode = ZJViewerSdk.getInstance().newDeviceInstance(this.deviceId).getCamInfo().getCurIRWorkMode();
            }
        }
    }

    @Override
    public void onDeviceConfigUpdate(String deviceId, DeviceCfgItemEnum cfgItemEnum) {
        IRModeEnum irModeEnum = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurIRWorkMode();
        // When the IR mode changed, only the IR mode is updated; the zoom refresh below runs only
        // for camera updates with an unchanged IR mode.
        if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(deviceId) && cfgItemEnum == DeviceCfgItemEnum.CAMERA && irModeEnum != this.irMode) {
            new StringBuilder().append("irMode:").append(this.irMode);
            this.irMode = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurIRWorkMode();
        } else if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(deviceId) && cfgItemEnum == DeviceCfgItemEnum.CAMERA) {
            viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
            zoomDevice = viewerDevice.isZoomDevice();
            mCameraBean = viewerDevice.getCameraBean(true);
            // Bit 2 of the zoom ability gates the zoom sync, and only positive current zoom values
            // are applied.
            if (change_video_zoom != null && (mCameraBean.getZoomAbility() & 2) == 2) {
                if (mCameraBean.getCurZoom() > 0) {
                    change_video_zoom.setZoom(mCameraBean.getCurZoom());
                }
            }

        }
    }

    @Override
    public void onDeviceStatusChange(String iotId, String deviceId, DeviceStatusEnum deviceStatusEnum) {
        // Status changes are handled only while the low-power flag is false; each branch sets it
        // true again, so it acts once per clearing.
        if (!isLowPower) {
            if (deviceStatusEnum == DeviceStatusEnum.ONLINE && !TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(deviceId)) {
                isLowPower = true;
                // The stream is reloaded on ONLINE only when the awaken text view is tagged
                // LOCAL_AWAKE.
                if ("LOCAL_AWAKE".equals((String) awaken_device_tv.getTag())) {
                    initLoadingVideoUI();
                    refrenshDeviceStatus();
                }
            } else if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(deviceId) && (DeviceStatusEnum.OFFLINE.intValue() == deviceStatusEnum.intValue() || DeviceStatusEnum.SLEEP.intValue() == deviceStatusEnum.intValue())) {
                isLowPower = true;
                initLoadingVideoUI();
            }
        }
        // CANUSE for this device always triggers a network status fetch with argument 3, whatever
        // the low-power flag is.
        if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.equals(deviceId) && deviceStatusEnum == DeviceStatusEnum.CANUSE) {
            getDeviceNetworkStatus(3);
        }
    }

    @Override
    public void onFirstVideoFrameShow() {
        // For locally awakened devices the quality button stays inactive until video appears.
        if (awakeAbility == AwakeAbilityEnum.LOCAL_AWAKE) {
            quality_btn_ll.setClickable(true);
            quality_btn_ll.setBackgroundResource(R.mipmap.quality_bg);
        }
        //等首帧显示了才显示播放界面，否则先显示失败界面
        isVideoPlay = true;
        if (immersionModeFragment != null) {
            immersionModeFragment.setupGestureZoom();
        }
        if (isDoubleScreenPlay) {
            if (mHuman_region_title_rl != null) {
                if (mHuman_region_title_rl.getVisibility() == View.VISIBLE) {
                    // All pending timer tasks are dropped so that only one 5 s hide of the
                    // human-region title remains.
                    timerHandler.removeCallbacksAndMessages(null);
                    timerHandler.postDelayed(() -> hideHumanRegionTitle(), 5 * 1000);
                }
            }
        }
        initLensView(true);
        enterTime = System.currentTimeMillis();
        // Load time is measured from the stream start to the first frame; enterTime marks the
        // start of viewing.
        loadingDuration = System.currentTimeMillis() - startStreamTime;

        hmMediaRenderView.activateVoice();
        if (playAudio || talkAutoPlayAudio) {
            // An active two-way talk session survives the first frame; otherwise talk is stopped.
            // Audio is unmuted when audio playback or talk auto-play is set.
            if (isTalking && isDuplexTalk) {


            } else {
                isTalking = false;
                hmMediaRenderView.stopTalk();
            }
            hmMediaRenderView.stopMute();
        } else {
            hmMediaRenderView.startMute();
        }
        dismissBottomWaitBg();

        if (electronic_zoom_icon != null) {
            electronic_zoom_icon.setEnabled(true);
        }
        defaultElectronicCruise();
        // Rectify-capable cameras reset zoom to 1.0 on each first frame, so change_video_zoom must
        // exist for them.
        if (mCameraBean != null && mCameraBean.supportRectifyAbility()) {
            change_video_zoom.setZoom(1.0);
        }
        checkAutoOpenVideoCall();
        captureImageSaveToLocal();
        setRvsVideoParam();
    }

}
