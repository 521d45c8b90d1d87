package com.torrelia.care.viewer.main;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import anim.InjectAnimation;
import app.device.policy.LedTimerManager;
import app.device.policy.TimerPolicyController;
import app.track.PageTrack;
import app.track.Payload;
import app.util3.ActivityLifecycleHelper;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.StreamBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum;
import com.evlevio.smarthome.viewer.constant.I4GNoticeType;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.torrelia.care.view.LiveVideoDogControlView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.main.videoFun.ImmersionModeFragment;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.manager.LensManager;
import com.torrelia.framwork.manager.LiveImageManager;
import com.torrelia.hubiotmodule.view.RockerView;

import java.util.List;

import binding.BindView;
import binding.PageAnnotation;
import org.greenrobot.eventbus.EventBus;

@PageTrack
@PageAnnotation
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener,
        ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener,
        IDeviceCfgUpdateListener, IDeviceStatusListener {

    private String TAG = LiveVideoActivity.class.getSimpleName();


    protected int mDisplayWidth;
    @BindView
    public ZJMediaRenderView hmMediaRenderView;
    public boolean isLandZoomShowing;
    LiveVideoHandler mHandler;
    ImmersionModeFragment immersionModeFragment;
    protected DeviceBean deviceInfo;
    protected String deviceName, mDeviceId;
    @BindView
    RelativeLayout land_left_rocker_rl;
    @BindView
    RockerView rocker_view;
    @BindView
    RelativeLayout land_screen_rl;
    private CheckBox navigation_3d;
    @BindView
    RelativeLayout video_bg_rl;
    private RelativeLayout.LayoutParams video_bg_params;
    @BindView
    ImageView last_image_iv;
    @BindView
    RelativeLayout double_screen_title_rl, relative_up, title_rl;
    @BindView
    TextView camera_name, double_screen_camera_name, record_capture_prompt_label;
    public boolean supportRd, supportIRLed, supportWhiteLamp, supportAttachPTZ, supportPtz, supportBuzzer;
    private View added_preset_icon, ptz_ability_layout;//预置点图标、云台能力布局
    public boolean fishEyeCamera;
    public boolean deviceOpenFlag;
    @BindView
    SwitchCompat device_switch;
    @BindView
    LinearLayout device_close_rl;
    @BindView
    TextView open_device_tv;
    @BindView
    TextView land_camera_name_dog, land_camera_name;
    public boolean showLandPtz;
    ConstraintLayout relative_down;
    private View land_small_zoom, land_big_zoom, land_video_ic_buzzer_layout, land_zoom_layout;
    @InjectAnimation
    public Animation slide_left_out;
    @InjectAnimation
    public Animation slide_left_in;
    @InjectAnimation
    public Animation slide_right_out;
    @InjectAnimation
    public Animation slide_right_in;
    @InjectAnimation
    public Animation slide_up_in;
    @InjectAnimation
    public Animation slide_up_out;
    private TextView live_direction_recovery_view;
    protected int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    private LensManager mLensManager;
    private CameraBean mCameraBean;
    private boolean zoomDevice;
    private IZJViewerDevice viewerDevice;
    private IZJViewerIoT izjViewerIoT;
    private boolean isOldDevice;
    private LedTimerManager ledTimerManager;
    private TimerPolicyController oldLedTimerManager;
    private PopupWindow landCallPop;
    private boolean isDuplex = false; // 设备双工模式
    private boolean canChangePlayMode = false; // 当前是否可以切换模式

    private boolean isDoubleScreenPlay;//是否双摄洞察
    private PageFunctionModel pageFunctionModel;
    private AwakeAbilityEnum awakeAbility;
    private boolean isAiDogControl = false;
    @BindView
    LiveVideoDogControlView lvDogControl;
    private ConstraintLayout mDeviceTrafficTips;


    @SuppressLint("ClickableViewAccessibility")
    public void initView() {
        land_screen_rl = findViewById(R.id.land_screen_rl);
        relative_up = findViewById(R.id.relative_up);
        relative_down = findViewById(R.id.relative_down);
        land_left_rocker_rl = findViewById(R.id.land_left_rocker_rl);
        mDeviceTrafficTips = findViewById(R.id.device_traffic_tips);
        lvDogControl = findViewById(R.id.lvDogControl);
        //判断是否显示双摄切换按钮
        View video_paly_mode_iv = findViewById(R.id.video_paly_mode_iv);
        View play_mode_select = findViewById(R.id.play_mode_select);
        View video_ic_buzzer_group = findViewById(R.id.video_ic_buzzer_group);
        // The play-mode switch is shown only when the page is double-screen and mode switching is
        // allowed. The click listeners are attached either way.
        if (isDoubleScreenPlay && canChangePlayMode) {
            video_paly_mode_iv.setVisibility(View.VISIBLE);
            play_mode_select.setVisibility(View.VISIBLE);
        } else {
            video_paly_mode_iv.setVisibility(View.GONE);
            play_mode_select.setVisibility(View.GONE);
        }
        play_mode_select.setOnClickListener(this);
        video_paly_mode_iv.setOnClickListener(this);
        //一键报警展示情况
        if (DeviceAbilityTools.INSTANCE.isSupportOneKeyAlarm(mDeviceId)) {
            video_ic_buzzer_group.setVisibility(View.GONE);
            land_video_ic_buzzer_layout.setVisibility(View.VISIBLE);
        } else {
            video_ic_buzzer_group.setVisibility(View.GONE);
            land_video_ic_buzzer_layout.setVisibility(View.GONE);
        }

        mLensManager = LensManager.getDefault();
        added_preset_icon = findViewById(R.id.added_preset_icon);
        ptz_ability_layout = findViewById(R.id.ptz_ability_layout);
        live_direction_recovery_view = findViewById(R.id.live_direction_recovery_view);
        camera_name.setText(deviceName);
        double_screen_camera_name.setText(deviceName);
        land_camera_name.setText(deviceName);
        land_camera_name_dog.setText(deviceName);
        video_bg_params = (RelativeLayout.LayoutParams) video_bg_rl.getLayoutParams();
        // Only the width is forced to the display width; the height comes from setVideoHeight or
        // the layout.
        if (video_bg_params != null) {
            video_bg_params.width = mDisplayWidth;
        }
        // 鱼眼功能
        if (fishEyeCamera) {
            setAlarmMarginTop(true);
            ActivityLifecycleHelper.with(this).setEnabled(true).apply();
            getWindow().setStatusBarColor(getResources().getColor(R.color.fish_camera_title_color));
            setFishEyeCameraTitle();
            setDirectionTouchListener();
            rocker_view.setAreaBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rocker_area_bg_fish, null));
        } else if (isDoubleScreenPlay) {//只对双摄做处理
            initHumanRegionUI();
        } else {
            double_screen_title_rl.setVisibility(View.VISIBLE);
            title_rl.setVisibility(View.GONE);
            setVideoHeight();
            if (hmMediaRenderView != null) {
                hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
                hmMediaRenderView.enableGestureZoom(true);
            }
        }
        video_bg_rl.setLayoutParams(video_bg_params);
        record_capture_prompt_label.setTextColor(getResources().getColor(R.color.white));
        initEvent();
        LandBigZoomTouchListener landBigZoomTouchListener = new LandBigZoomTouchListener();
        LandSmallZoomTouchListener landSmallZoomTouchListener = new LandSmallZoomTouchListener();
        land_small_zoom.setOnTouchListener(landSmallZoomTouchListener);
        land_big_zoom.setOnTouchListener(landBigZoomTouchListener);
        refreshDeviceCloseView(device_close_rl, device_switch, open_device_tv);
        initHmGLMediaView();
        initRockerView();
        // This relies on loadDeviceConfig having already set viewerDevice. Only the first stream's
        // video size is used for the ratio.
        List<StreamBean> streamerList = viewerDevice.getCamInfo().getStreamerList();
        float videoWidth = 0;
        float videoHeight = 0;
        if (streamerList != null && streamerList.size() > 0) {
            videoWidth = streamerList.get(0).getVideoParam().getVideoWidth();
            videoHeight = streamerList.get(0).getVideoParam().getVideoHeight();
        }
        // Falls back to 16:9 when there is no stream or either size is zero, which also avoids
        // dividing by zero. For example, a 1920x1080 stream gives about 1.78, so a view 540 px
        // high asks for a last image about 960 px wide.
        float ratio = videoWidth == 0 || videoHeight == 0 ? 16 / 9f : videoWidth / videoHeight;
        if (!isDoubleScreenPlay) {
            int videoViewHeight = video_bg_params.height;
            int videoViewWidth = (int) (videoViewHeight * ratio);
            // The awake ability is read from the SDK only if nothing set it earlier, so a value
            // assigned before initView is kept.
            if (awakeAbility == null) {
                awakeAbility = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getAwakeAbility();
            }
            // The cached last image is loaded only when the REMOTE_AWAKE bit is not set in the
            // awake ability mask. Devices that have that bit skip it.
            if ((awakeAbility.intValue() & AwakeAbilityEnum.REMOTE_AWAKE.intValue()) != AwakeAbilityEnum.REMOTE_AWAKE.intValue()) {
                LiveImageManager.getInstance().loadLastImage(mDeviceId, last_image_iv, videoViewWidth, videoViewHeight);
            }
        }

        if (pageFunctionModel.getLiveVideo().isIoTSuit()) {
            initRecyclerView();
        }

        // The 4G traffic tips and notice listener apply only to 4G devices that are not wired.
        if (deviceInfo.isSupport4G() && !is4GDeviceWired()){
            deviceTrafficTips(mDeviceTrafficTips);
            // Only EXPIRING and INSUFFICIENT notices refresh the traffic tips. Every notice type,
            // including the empty branches, still posts the 1013 payload.
            ZJViewerSdk.getInstance().register4GPackageNoticeListener((deviceId, content, noticeType) -> {
                ZJLog.d("on4GPackageNotice", "noticeType = " + noticeType);
                if (noticeType.intValue() == I4GNoticeType.EXPIRING.intValue()) {
                    deviceTrafficTips(mDeviceTrafficTips);
                } else if (noticeType.intValue() == I4GNoticeType.EXPIRED.intValue()) {

                } else if (noticeType.intValue() == I4GNoticeType.INSUFFICIENT.intValue()) {
                    deviceTrafficTips(mDeviceTrafficTips);
                } else if (noticeType.intValue() == I4GNoticeType.DEPLETED.intValue()) {

                } else if (noticeType.intValue() == I4GNoticeType.CARD_ERROR.intValue()) {

                }
                EventBus.getDefault().post(new Payload<>(1013));
            });
        }


        initMonitorTimePeriodEvent();
        setFunctionFragment(false);
        initPresetLayout();
        initDeviceView();
        rockerViewReSize();
    }

    public void loadDeviceConfig(final String deviceId) {
                this.izjViewerIoT = ZJViewerSdk.getInstance().newIoTInstance(deviceId);
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        zoomDevice = viewerDevice.isZoomDevice();
        mCameraBean = viewerDevice.getCameraBean(true);
        isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        isDuplex = DeviceAbilityTools.INSTANCE.isDuplex(mDeviceId);
        // Exactly one LED timer helper is created, depending on whether the device is old. The
        // other stays null, so callers must check isOldDevice first.
        if (isOldDevice) {
            oldLedTimerManager = new TimerPolicyController(mDeviceId);
        } else {
                        ledTimerManager = new LedTimerManager(mDeviceId);
        }
        this.deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo();
        // The name passed in wins. If it is empty, the device's stored name is used, and then the
        // default string.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = this.deviceInfo.getDeviceName();
            if (TextUtils.isEmpty(deviceName)) {
                deviceName = getString(R.string.default_new_device_name);
            }
        }
        // immersionModeFragment must already exist when this runs.
        immersionModeFragment.setDeviceName(deviceName);
        CameraBean camInfo = viewerDevice.getCamInfo();
        InnerIoTInfo innerIoTInfo = izjViewerIoT.getInnerIoTInfo();
        supportRd = DeviceAbilityTools.INSTANCE.isSupportHubIot(mDeviceId);
        supportIRLed = DeviceAbilityTools.INSTANCE.isSupportIRLed(mDeviceId);
        supportWhiteLamp = DeviceAbilityTools.INSTANCE.isSupportWhiteLamp(mDeviceId);
        supportAttachPTZ = innerIoTInfo.isSupportAttachPtz();
        supportBuzzer = innerIoTInfo.isSupportBuzzer();
        this.supportPtz = camInfo.isSupportPtz();
        // Landscape PTZ controls appear if either built-in PTZ or attached PTZ is supported.
        showLandPtz = supportPtz || supportAttachPTZ;
        ZJLog.e(TAG, "showLandPtz" + showLandPtz + "supportRd:" + supportRd + ",supportIRLed:" + supportIRLed + ",supportWhiteLamp:" + supportWhiteLamp + ",supportAttachPTZ:" + supportAttachPTZ + ",supportPtz:" + supportPtz + ",fishEyeCamera" + fishEyeCamera);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Light intervals are reloaded only for result code 2020 with non-null data. Other results
        // are ignored.
        if (resultCode == 2020) {
            if (data != null) {
                getLightInterval();
            }
        }
    }
    /**
     * 处理横屏控件的显示隐藏动画
     */
    public void landscapeViewAnimate() {
        // Nothing changes in portrait or while the 3D view is checked.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//只处理横屏
            if (!navigation_3d.isChecked()) {//3d视图不做控制区操作
                //AI狗横屏控制
                if (isAiDogControl) {
                    // In AI dog mode only the dog control view is toggled. The title icon is
                    // hidden when the device is closed and left to the view otherwise.
                    lvDogControl.setGroupVisible(null);
                    lvDogControl.titleIconVisible(deviceOpenFlag ? null : View.GONE);
                } else {
                    // 横屏控制和底下滑动菜单
                    if (relative_up.getVisibility() == View.GONE) {
                        relative_up.startAnimation(slide_up_in);
                        relative_up.setVisibility(View.VISIBLE);
                        // The zoom layout and the bottom menu are never shown together.
                        // isLandZoomShowing picks which one appears.
                        if (isLandZoomShowing) {
                            // The slide-in animation plays only when the view was gone, so an
                            // already visible view does not replay it.
                            if (land_zoom_layout.getVisibility() == View.GONE) {
                                land_zoom_layout.startAnimation(slide_right_in);
                            }
                            land_zoom_layout.setVisibility(View.VISIBLE);
                            relative_down.setVisibility(View.GONE);
                        } else {
                            land_zoom_layout.setVisibility(View.GONE);
                            if (relative_down.getVisibility() == View.GONE) {
                                relative_down.startAnimation(slide_right_in);
                            }
                            relative_down.setVisibility(View.VISIBLE);
                        }
                        //云台方向键
                        if (showLandPtz) {
                            land_left_rocker_rl.startAnimation(slide_left_in);
                            land_left_rocker_rl.setVisibility(View.VISIBLE);
                        } else {
                            land_left_rocker_rl.setVisibility(View.GONE);
                        }
                        checkCallTimerMargin(true);
                        // Schedules the automatic hide after 5 seconds. The hide branch removes
                        // it, so a hidden bar is not hidden again later.
                        mHandler.postDelayed(runnable, 5000);// 5秒后执行runnable
                        // The orientation status is recorded only on the show path.
                        orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
                    } else {
                        // The landscape call popup is dismissed before the top bar slides away.
                        if (landCallPop != null && landCallPop.isShowing()) {
                            landCallPop.dismiss();
                        }
                        relative_up.startAnimation(slide_up_out);
                        relative_up.setVisibility(View.GONE);
                        //底部变焦图标处理动画
                        if (isLandZoomShowing && land_zoom_layout.getVisibility() == View.VISIBLE) {
                            land_zoom_layout.startAnimation(slide_right_out);
                        } else if (!isLandZoomShowing && relative_down.getVisibility() == View.VISIBLE) {
                            relative_down.startAnimation(slide_right_out);
                        }
                        relative_down.setVisibility(View.GONE);
                        land_zoom_layout.setVisibility(View.GONE);
                        //云台方向键
                        if (showLandPtz && land_left_rocker_rl.getVisibility() == View.VISIBLE) {
                            land_left_rocker_rl.startAnimation(slide_left_out);
                        }
                        land_left_rocker_rl.setVisibility(View.GONE);
                        checkCallTimerMargin(false);
                        mHandler.removeCallbacks(runnable);//取消5秒倒计时
                    }
                }
            }
        }
    }


}
