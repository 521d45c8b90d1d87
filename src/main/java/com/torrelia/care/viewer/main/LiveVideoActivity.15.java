package com.torrelia.care.viewer.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.evlevio.smarthome.viewer.tools.RvsVideoManager;
import com.evlevio.smarthome.viewer.ui.cameraview.utils.CameraUtils;
import com.hm.base.utils.KdToast;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.push.mediapush.NotificationManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import com.torrelia.hubiotmodule.view.RockerView;

import binding.BindView;
import binding.PageAnnotation;
import app.track.PageTrack;

@PageTrack
@PageAnnotation
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener,
        View.OnTouchListener, View.OnLongClickListener,
        ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener, IDeviceStatusListener {

    public boolean apMode;
    public boolean isShared;
    protected String groupId;
    protected String deviceName;
    protected String mDeviceId;
    private DeviceTypeEnum deviceType;
    private int isAutoVideoCall;
    private boolean hasMultipleCamera;
    private boolean isStream16to18;
    //广角摄像头
    public boolean fishEyeCamera;
    //是否开启音频
    public boolean playAudio;
    protected DeviceBean deviceInfo;
    double currVideoZoomScale;
    LiveVideoHandler mHandler;
    //对讲
    private boolean isTalking = false;
    //rvs视频盒子
    private RvsVideoManager rvsVideoManager;
    private boolean isNvrSubDevice;
    private boolean isDoubleScreenPlay;
    private boolean isSupportRvsVideo;
    private String subDeviceID;
    private int channelId;
    @BindView
    public ZJMediaRenderView hmMediaRenderView;
    private IZJViewerDevice viewerDevice;
    private PresetFragment presetFragment;

    @BindView
    RockerView rocker_view;

    @BindView
    RockerView land_left_rocker;
    //上下左右控制图标
    @BindView
    ImageView control_up_pressed_iv, control_left_pressed_iv, control_right_pressed_iv, control_down_pressed_iv;
    //横屏上下左右控制图标
    @BindView
    ImageView land_left_control_up_pressed_iv, land_left_control_left_pressed_iv, land_left_control_right_pressed_iv, land_left_control_down_pressed_iv;
    //云镜转速
    int ctrlPtzSpeed = 10;

    //播放模式（单双屏）
    int currentMode = VideoPlayModeSelector.getSingleScreenMode();
    private boolean canChangePlayMode = false;
    private CameraBean mCameraBean;
    private boolean isAiDog = false;
    private boolean isAiDogControl = false;

    /**
     * Both rockers report state changes, not continuous positions, so each direction change sends
     * one start command and release sends one stop. The portrait rocker picks fisheye, rectified
     * or PTZ control; the landscape rocker only picks fisheye or PTZ.
     */
    public void initRockerView() {
        rocker_view.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        rocker_view.setDirectionMode(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.RockerCallback() {
            @Override
            public void onDirectionChanged(RockerView.Direction direction) {
                // While intelligent cruise is running, manual moves are refused with a toast, so a
                // joystick drag cannot fight the cruise. All four checks must hold; a null
                // presetFragment lets the move through.
                if (ZJViewerSdk.getInstance().getPresetInstance(LiveVideoActivity.this).isSupportIntelligentCruise(mDeviceId) && presetFragment != null
                        && presetFragment.isWhetherSupportCruise() && presetFragment.isItCruising()) {
                    KdToast.showToast(R.string.preset_function_intelligent_settings_tips5, R.mipmap.preset_cruising_warning_icon);
                    return;
                }
                switch (direction) {
                    case DIRECTION_UP:
                        control_up_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        // Fisheye lenses have no motor, so up and down map to zoom in and out of
                        // the virtual view rather than tilt.
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.ScalePlus);
                        } else if (mCameraBean.supportRectifyAbility()) {
                            hmMediaRenderView.startPtzMove(PTZCtrlTypeEnum.UP, 10, 20, currentMode == VideoPlayModeSelector.getDoubleScreenMode());
                        } else {
                            // 360 is the move amount handed to the device with the adjustable
                            // ctrlPtzSpeed. This branch needs viewerDevice to be set and also
                            // needs mCameraBean non-null to reach it.
                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.UP, 360, ctrlPtzSpeed, null);
                        }

                        break;
                    case DIRECTION_DOWN:
                        control_down_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.ScaleSub);
                        } else if (mCameraBean.supportRectifyAbility()) {
                            hmMediaRenderView.startPtzMove(PTZCtrlTypeEnum.DOWN, 10, 20, currentMode == VideoPlayModeSelector.getDoubleScreenMode());
                        } else {
                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, ctrlPtzSpeed, null);
                        }

                        break;
                    case DIRECTION_LEFT:
                        control_left_pressed_iv.setVisibility(View.VISIBLE);
                        control_right_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.Left);
                        } else if (mCameraBean.supportRectifyAbility()) {
                            hmMediaRenderView.startPtzMove(PTZCtrlTypeEnum.LEFT, 10, 20, currentMode == VideoPlayModeSelector.getDoubleScreenMode());
                        } else {
                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, ctrlPtzSpeed, null);
                        }
                        break;
                    case DIRECTION_RIGHT:
                        control_right_pressed_iv.setVisibility(View.VISIBLE);
                        control_left_pressed_iv.setVisibility(View.GONE);
                        control_up_pressed_iv.setVisibility(View.GONE);
                        control_down_pressed_iv.setVisibility(View.GONE);
                        if (fishEyeCamera) {
                            VirtualJoysticControlStart(VRVirtualJoysticDirection.Right);
                        } else if (mCameraBean.supportRectifyAbility()) {
                            hmMediaRenderView.startPtzMove(PTZCtrlTypeEnum.RIGHT, 10, 20, currentMode == VideoPlayModeSelector.getDoubleScreenMode());
                        } else {
                            viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, ctrlPtzSpeed, null);
                        }
                        break;
                    default:
                        break;
                }
            }

            // Reset only clears the pressed highlights; it sends no stop, so stopping is left to
            // onRelease.
            @Override
            public void onReset() {
                control_up_pressed_iv.setVisibility(View.GONE);
                control_left_pressed_iv.setVisibility(View.GONE);
                control_right_pressed_iv.setVisibility(View.GONE);
                control_down_pressed_iv.setVisibility(View.GONE);
            }

            @Override
            public void onRelease() {
                control_up_pressed_iv.setVisibility(View.GONE);
                control_left_pressed_iv.setVisibility(View.GONE);
                control_right_pressed_iv.setVisibility(View.GONE);
                control_down_pressed_iv.setVisibility(View.GONE);
                if (fishEyeCamera) {
                    VirtualJoysticControlStop();
                } else if (mCameraBean.supportRectifyAbility()) {
                    hmMediaRenderView.stopPtzMove();
                } else {
                    // During a cruise, no stop is sent, so releasing the stick does not end the
                    // cruise.
                    if (presetFragment != null && presetFragment.isItCruising()) {
                        return;
                    }
                    viewerDevice.stopCtrlPtz(null);
                }

            }
        });

        land_left_rocker.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
        land_left_rocker.setDirectionMode(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, new RockerView.RockerCallback() {
            @Override
            public void onDirectionChanged(RockerView.Direction direction) {
                // Same cruise guard as the portrait rocker, so landscape moves are refused the
                // same way.
                if (ZJViewerSdk.getInstance().getPresetInstance(LiveVideoActivity.this).isSupportIntelligentCruise(mDeviceId) && presetFragment != null
                        && presetFragment.isWhetherSupportCruise() && presetFragment.isItCruising()) {
                    KdToast.showToast(R.string.preset_function_intelligent_settings_tips5, R.mipmap.preset_cruising_warning_icon);
                    return;
                }
                switch (direction) {
                    case DIRECTION_UP:
                        land_left_control_up_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        // The landscape rocker always uses speed 10 and has no fisheye or rectify
                        // branch on start, even though its release does check fisheye.
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.UP, 360, 10, null);
                        break;
                    case DIRECTION_DOWN:
                        land_left_control_down_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.DOWN, 360, 10, null);
                        break;
                    case DIRECTION_LEFT:
                        land_left_control_left_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_right_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.LEFT, 360, 10, null);
                        break;
                    case DIRECTION_RIGHT:
                        land_left_control_right_pressed_iv.setVisibility(View.VISIBLE);
                        land_left_control_left_pressed_iv.setVisibility(View.GONE);
                        land_left_control_up_pressed_iv.setVisibility(View.GONE);
                        land_left_control_down_pressed_iv.setVisibility(View.GONE);
                        viewerDevice.startCtrlPtz(PTZCtrlTypeEnum.RIGHT, 360, 10, null);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onReset() {
                // Cancels any pending delayed runnable so a reset does not fire it.
                mHandler.removeCallbacks(runnable);
                land_left_control_up_pressed_iv.setVisibility(View.GONE);
                land_left_control_left_pressed_iv.setVisibility(View.GONE);
                land_left_control_right_pressed_iv.setVisibility(View.GONE);
                land_left_control_down_pressed_iv.setVisibility(View.GONE);
            }

            @Override
            public void onRelease() {
                // Removing first keeps only one pending runnable, so it runs 5000 ms after the
                // last release, not after the first.
                mHandler.removeCallbacks(runnable);
                mHandler.postDelayed(runnable, 5000);
                land_left_control_up_pressed_iv.setVisibility(View.GONE);
                land_left_control_left_pressed_iv.setVisibility(View.GONE);
                land_left_control_right_pressed_iv.setVisibility(View.GONE);
                land_left_control_down_pressed_iv.setVisibility(View.GONE);
                if (fishEyeCamera) {
                    VirtualJoysticControlStop();
                } else {
                    // As in portrait, no PTZ stop is sent while cruising, but the delayed runnable
                    // above is still queued.
                    if (presetFragment != null && presetFragment.isItCruising()) {
                        return;
                    }
                    viewerDevice.stopCtrlPtz(null);
                }
            }
        });
    }

    public void initValue(Intent intent) {
        isNvrSubDevice = intent.getBooleanExtra("intent_sub_device", false);
        subDeviceID = intent.getStringExtra("intent_sub_device_id");
        groupId = intent.getStringExtra("groupId");
        deviceName = intent.getStringExtra("device_name");
        // -1 means no channel was passed, which is the case for devices that are not NVR
        // sub-devices.
        channelId = intent.getIntExtra("intent_sub_device_channel_id", -1);
        mDeviceId = intent.getStringExtra("deviceId");
        // 0 is the default when the caller did not ask for an automatic video call.
        isAutoVideoCall = intent.getIntExtra("autoVideoCall", 0);
        isAiDogControl = intent.getBooleanExtra("is_land", false);
        // canChangePlayMode is still false at this point unless set before this call, so the
        // NoLocal lookup is the one used. This must run after mDeviceId is read, or both lookups
        // get null.
        isDoubleScreenPlay = canChangePlayMode ? VideoPlayModeSelector.isDoubleScreenPlay(mDeviceId) : VideoPlayModeSelector.isDoubleScreenPlayNoLocal(mDeviceId);
        isShared = DeviceManager.getInstance().isShareDevice(mDeviceId);
        apMode = intent.getBooleanExtra("ap_mode", false);
        ZJLog.i("LiveVideoActivity", "deviceId:" + mDeviceId + ",isShared:" + isShared + ",apMode:" + apMode);
        fishEyeCamera = DeviceManager.getInstance().isPanoramicLens(mDeviceId);
        // Notifications are switched to weak mode when live view opens, so alerts do not interrupt
        // playback.
        NotificationManager.getInstance().setWeakNotice(true);
        // This local shadows the viewerDevice field, so the field used by the rocker callbacks is
        // not assigned here.
        IZJViewerDevice viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        deviceInfo = viewerDevice.getDeviceInfo();
        // A second device instance is created here only to read the type; deviceInfo above already
        // holds the same device's info.
        deviceType = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getDeviceType();
        isAiDog = deviceType == DeviceTypeEnum.AI_DOG;
        CameraBean camInfo;
        if (viewerDevice.isZoomDevice()) {
            camInfo = viewerDevice.getCameraBean(true);
        } else {
            camInfo = viewerDevice.getCamInfo();
        }
        // Zoom ability is read as bit flags: 0 means no zoom, and only bit 2 (general zoom) makes
        // the current zoom count. Any other nonzero value without bit 2 still starts the scale at
        // 1.
        if (camInfo.getZoomAbility() == 0) {// 不支持变倍
            currVideoZoomScale = 1;
        } else if ((camInfo.getZoomAbility() & 2) == 2) {// 一般变倍
            // A reported current zoom of 0 is treated as 1, so the starting scale is never 0.
            currVideoZoomScale = camInfo.getCurZoom() == 0 ? 1 : camInfo.getCurZoom();
        } else {
            currVideoZoomScale = 1;
        }
        hasMultipleCamera = DeviceAbilityTools.INSTANCE.hasMultipleCamera(mDeviceId);
        isStream16to18 = DeviceAbilityTools.INSTANCE.isStream16_18(mDeviceId);
        rvsVideoManager = new RvsVideoManager(mDeviceId);
        // RVS video needs both device support and a usable camera on the phone; if either is
        // missing, the flag stays false.
        isSupportRvsVideo = rvsVideoManager.isSupportRvsVideo() && CameraUtils.INSTANCE.checkCameraHardware();
        // Talk and audio always start off for each new intent, so no state carries over from a
        // previous device.
        isTalking = false;
        playAudio = false;
    }

}
