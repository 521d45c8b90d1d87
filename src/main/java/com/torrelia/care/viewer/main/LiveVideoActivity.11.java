package com.torrelia.care.viewer.main;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentTransaction;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.tools.RvsVideoManager;
import com.hm.base.BaseApplication;
import com.torrelia.care.view.LiveVideoBottomTabView;
import com.torrelia.care.view.LiveVideoDogControlView;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.main.videoFun.ImmersionModeFragment;
import com.torrelia.care.viewer.main.videoFun.VideoFunctionFragment;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.view.WelnoToTimeView;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import callback.AiDogControlListener;
import callback.DeviceOpenStateListener;
import callback.ResultCallback;

import app.device.policy.LedTimerManager;
import app.device.policy.TimerPolicyController;
import app.device3.DensityUtils;
import app.track.PageTrack;
import app.util3.ActivityLifecycleHelper;
import app.util3.MediaShareUtils;
import app.util3.PrefsHelper;

import kotlin.Pair;

import binding.BindView;
import binding.PageAnnotation;

/**
 * Live camera view screen; also the listener for render-view first-frame, talk-volume, video-rate,
 * failure, config-update and status callbacks, so those arrive on this activity.
 */
@PageTrack
@PageAnnotation
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener,
        ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener,
        IFailureLisener, IDeviceCfgUpdateListener, IDeviceStatusListener {

    protected String mDeviceId;

    protected int mDisplayWidth;

    @BindView
    public ZJMediaRenderView hmMediaRenderView;

    @BindView
    LinearLayout back_ll;

    ConstraintLayout bottom_ll;

    LiveVideoBottomTabView mic_imgBtn;

    @BindView
    LinearLayout mic_layout;

    @BindView
    RelativeLayout relative_up;

    ConstraintLayout relative_down;

    @BindView
    RelativeLayout land_screen_rl;

    @BindView
    View bottom_view;

    @BindView
    ImageButton fullScreen_imgBtn;

    public boolean fishEyeCamera;

    @BindView
    ConstraintLayout ptz_layout;

    @BindView
    RelativeLayout title_rl;
    @BindView
    RelativeLayout video_bg_rl;
    @BindView
    View control_content_layout;
    @BindView
    View light_setting;

    @BindView
    ImageView light_open_1_iv;
    @BindView
    ImageView light_open_3_iv;
    @BindView
    ImageView light_open_6_iv;
    @BindView
    ImageView light_open_10_iv;
    @BindView
    ImageView light_auto_iv;
    @BindView
    ImageView light_ir_iv;

    @BindView
    RelativeLayout double_screen_title_rl;
    @BindView
    LinearLayout quality_btn_ll;
    @BindView
    LiveVideoDogControlView lvDogControl;
    private WelnoToTimeView mNew_light_setting;

    int currentMode = VideoPlayModeSelector.standardMode();
    public boolean deviceOpenFlag;
    @BindView
    RelativeLayout land_left_rocker_rl;

    @BindView
    Group fish_zoom_layout;

    double currVideoZoomScale;

    public boolean oneStream;
    ConstraintLayout double_call_layout;
    ImmersionModeFragment immersionModeFragment;
    private PopupWindow landCallPop;
    public ChangeVideoZoomView change_video_zoom;

    public boolean isLandZoomShowing;

    private TextView vertical_land_network_speed;
    private TextView vertical_land_network_speed_dog;
    private CheckBox navigation_3d;
    private CheckBox move_position_3D;
    private View navigation_3d_view;
    private View land_zoom_layout;
    private boolean zoomDevice;

    private ConstraintLayout vertical_device_status;
    private LedTimerManager ledTimerManager;
    private TimerPolicyController oldLedTimerManager;
    private boolean isDoubleScreenPlay;
    private boolean isOldDevice;
    private CameraBean mCameraBean;
    private DeviceTypeEnum deviceType;
    private boolean hasMultipleCamera;
    private VideoFunctionFragment videoFunctionFragment;
    private RvsVideoManager rvsVideoManager;
    private boolean isSupportRvsVideo;
    private boolean isAiDogControl = false;
    boolean recording = false;
    private AppCompatTextView electronic_zoom_icon;
    private View setting_rl;
    private ViewGroup recordCapturePromptLayoutParent;
    private RelativeLayout.LayoutParams title_params;
    private RelativeLayout.LayoutParams video_bg_params;

    protected int lightInterval;

    private void setFishEyeCameraTitle() {
        double_screen_title_rl.setVisibility(View.GONE);
        title_rl.setVisibility(View.VISIBLE);
        int titleHeight = MediaShareUtils.getStatusBarHeight(this);
        title_params = (RelativeLayout.LayoutParams) title_rl.getLayoutParams();
        title_params.topMargin = titleHeight;
        title_rl.setLayoutParams(title_params);
        video_bg_params.height = mDisplayWidth;
        video_bg_params.removeRule(RelativeLayout.BELOW);
        title_rl.setBackgroundResource(R.color.fish_camera_title_color);
        back_ll.setBackgroundResource(R.color.trans);
        setting_rl.setBackgroundResource(R.color.trans);
        land_left_rocker_rl.setVisibility(View.GONE);
        fish_zoom_layout.setVisibility(View.VISIBLE);
    }


    /**
     * 设置功能model视图
     */
    private void setFunctionFragment(boolean isShow) {
        // The fragment is built and committed only once; later calls just toggle
        // control_content_layout, so listeners and arguments set here are not refreshed on repeat
        // calls.
        if (null == videoFunctionFragment) {
            videoFunctionFragment = new VideoFunctionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("deviceId", mDeviceId);
            videoFunctionFragment.setArguments(bundle);
            videoFunctionFragment.setMediaRenderView(hmMediaRenderView);
            // The saved sound type is keyed per device and per user token, so the same device
            // under another account restores its own setting; 0 is used when nothing was saved.
            String keyPrefix = mDeviceId + ZJViewerSdk.getInstance().getUserInstance().getUserToken();
            int restoredSoundType = PrefsHelper.getInstanceForName(BaseApplication.getInstance(), keyPrefix).getInt("current_account_device_mutate", 0);
            // Applied to the render view before the fragment is attached, so playback starts with
            // the restored sound type.
            hmMediaRenderView.setSoundType(restoredSoundType);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.C(R.id.control_content_layout, videoFunctionFragment);
            transaction.q();
            videoFunctionFragment.loadDeviceFunctions(mDeviceId, this::onDeviceFunctionResult);
            videoFunctionFragment.setFunctionValueListener(this::onFunctionValueChanged);
            videoFunctionFragment.setDeviceOpenStateListener(new DeviceOpenStateListener() {
                @Override
                public void onDeviceOpenStateChanged(boolean onOffFlag) {
                    // The flag is stored before branching so immersionModeFragment below receives
                    // the new state.
                    deviceOpenFlag = onOffFlag;
                    if (onOffFlag) {
                        setCameraOpenSuccess();
                    } else {
                        // A running recording is stopped before the stream, so it is not left
                        // recording a closed stream.
                        if (recording) {
                            stopRecordVideo();
                        }
                        if (hmMediaRenderView != null) {
                            hmMediaRenderView.stopStream();
                        }
                    }
                    if (immersionModeFragment != null) {
                        immersionModeFragment.setDeviceOpenFlag(deviceOpenFlag);
                    }
                    // onStart is re-run directly to refresh the screen for the new open or closed
                    // state.
                    onStart();
                }
            });
            videoFunctionFragment.setAiDogControlListener(new AiDogControlListener() {
                @Override
                public void onAiDogControl() {
                    isAiDogControl = true;
                    // Forces landscape and then rebuilds the layout; isAiDogControl also keeps
                    // quality_btn_ll hidden when the screen later returns to portrait.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    changeScreen();
                }
            });
        }
        if (isShow) {
            control_content_layout.setVisibility(View.VISIBLE);
        } else {
            control_content_layout.setVisibility(View.GONE);
        }
    }


    private void setImmersionLayoutView() {
        // Looked up once from ptz_layout and cached for later calls.
        if (electronic_zoom_icon == null) {
            electronic_zoom_icon = ptz_layout.findViewById(R.id.electronic_zoom_icon);
        }
        //直播页沉浸模式
        if (currentMode == VideoPlayModeSelector.immersionMode()) {
            // In immersion mode the quality buttons are moved from their usual parent into the
            // immersion fragment; a view may have only one parent, so it must be removed first.
            recordCapturePromptLayoutParent.removeView(quality_btn_ll);
            immersionModeFragment.addQualityButtonLayout(quality_btn_ll);
            //已经设置缩放比例
            if (getScaleType() > 0) {
                immersionModeFragment.setVideoZoomScale(currVideoZoomScale);
            }
        } else if (currentMode == VideoPlayModeSelector.simpleMode()) {
            // Posted so the layout update runs after video_bg_rl has been laid out.
            video_bg_rl.post(this::updateVideoLayoutForPlayMode);
        } else if (currentMode == VideoPlayModeSelector.standardMode()) {
            checkShowZoomIcon();
            setZoomIconLayout(currentMode);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) quality_btn_ll.getLayoutParams();
            params.bottomMargin = DensityUtils.dpToPx(this, 14.0F);
            quality_btn_ll.setLayoutParams(params);
        }
    }

    private void setIrMode() {
        progressDialogs();
        // 104 and 105 are the auto and IR values also used in setSelectIrMode; both first delete
        // the white-lamp timer policy and only set the IR mode once that succeeds. Any other value
        // just closes the progress dialog.
        if (lightInterval == 104) {
            ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).deleteTimerPolicy(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue(), new IResultCallback() {

                @Override
                public void onError(int errorCode) {
                    dismissDialog();
                    // On a failed delete the IR mode is left unchanged.
                    showToast(R.string.warnning_request_failed);
                }

                @Override
                public void onSuccess() {
                    setLightAuto();
                }
            });
        } else if (lightInterval == 105) {
            ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).deleteTimerPolicy(DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue(), new IResultCallback() {

                @Override
                public void onError(int errorCode) {
                    dismissDialog();
                    showToast(R.string.warnning_request_failed);
                }

                @Override
                public void onSuccess() {
                    setLightIR();
                }
            });
        } else {
            dismissDialog();
        }
    }


    private void setLightAuto() {
        light_setting.setVisibility(View.GONE);
        mNew_light_setting.setVisibility(View.GONE);
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onSuccess() {
                // lightInterval is updated only after the device confirms, so a failure leaves the
                // previous selection showing.
                lightInterval = 104;
                immersionModeFragment.setLightIcon(R.drawable.ic_lighton_selector);
                dismissDialog();
            }

            @Override
            public void onFail() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        };
        // Old devices go through oldLedTimerManager, newer ones through ledTimerManager; the
        // matching manager must be set for the current device type.
        if (isOldDevice) {
            oldLedTimerManager.setIRMode(IRModeEnum.AUTO, resultCallback);
        } else {
            ledTimerManager.setIRMode(IRModeEnum.AUTO, resultCallback);
        }
    }

    private void setLightIR() {
        light_setting.setVisibility(View.GONE);
        mNew_light_setting.setVisibility(View.GONE);
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onSuccess() {
                lightInterval = 105;
                immersionModeFragment.setLightIcon(R.drawable.ic_lighton_selector);
                dismissDialog();
            }

            @Override
            public void onFail() {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
            }
        };
        if (isOldDevice) {
            // The IR choice uses AUTO_NOLAMP, while setLightAuto uses AUTO.
            oldLedTimerManager.setIRMode(IRModeEnum.AUTO_NOLAMP, resultCallback);
        } else {
            ledTimerManager.setIRMode(IRModeEnum.AUTO_NOLAMP, resultCallback);
        }
    }

    private void setMicTabLayoutVisibility(boolean cameraOpenSuccess) {
        if (cameraOpenSuccess) {
            // With RVS video, the two-way call layout replaces the mic tab; without it the mic tab
            // copies the mic button's visibility. Both stay hidden until the camera opens.
            if (isSupportRvsVideo) {
                mic_layout.setVisibility(View.GONE);
                double_call_layout.setVisibility(View.VISIBLE);
            } else {
                mic_layout.setVisibility(mic_imgBtn.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                double_call_layout.setVisibility(View.GONE);
            }
        } else {
            mic_layout.setVisibility(View.GONE);
            double_call_layout.setVisibility(View.GONE);
        }
    }


    private void setOrientationPortrait() {
        // The whole portrait switch is wrapped so that an exception from any view step is logged
        // instead of crashing the screen.
        try {
            if (landCallPop != null && landCallPop.isShowing()) {
                landCallPop.dismiss();
            }
            // Zoom devices leave 3D navigation unchecked and disabled in portrait, while
            // navigation_3d_view stays clickable.
            if (zoomDevice) {
                navigation_3d.setChecked(false);
                navigation_3d.setEnabled(false);
                navigation_3d_view.setClickable(true);
            }
            vertical_device_status.setVisibility(View.VISIBLE);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Clears only the fullscreen bit and keeps the other window flags.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN); // 取消全屏
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // title_rl is looked up again and reassigned here; the title is set up only when the
            // view exists.
            if ((title_rl = (RelativeLayout) findViewById(R.id.title_rl)) != null) {
                if (isDoubleScreenPlay) {
                    showDoubleScreenTitle();
                } else if (fishEyeCamera) {
                    setFishEyeCameraTitle();
                }
            }
            // The double-screen title is shown for every non-fisheye camera, even after
            // setFishEyeCameraTitle or showDoubleScreenTitle above.
            if (double_screen_title_rl != null && !fishEyeCamera) {
                double_screen_title_rl.setVisibility(View.VISIBLE);
            }
            if (lvDogControl != null) {
                lvDogControl.setVisibility(View.GONE);
            }
            // Picture doorbells never show the full-screen or quality buttons; quality is also
            // hidden for single-stream devices and during AI dog control.
            if (deviceType != DeviceTypeEnum.PICTURE_DOORBELL) {
                if (fullScreen_imgBtn != null) {
                    fullScreen_imgBtn.setVisibility(View.VISIBLE);
                }
                if (!oneStream && quality_btn_ll != null && !isAiDogControl) {
                    quality_btn_ll.setVisibility(View.VISIBLE);
                }
            }
            bottom_ll.setVisibility(View.VISIBLE);
            bottom_view.setVisibility(View.VISIBLE);

            // A fisheye camera keeps a square video area (height = mDisplayWidth) under a colored
            // status bar, without the BELOW rule, so the video runs up behind the title.
            if (fishEyeCamera) {
                ActivityLifecycleHelper.with(this).setStatusBarDarkFont(true).apply();
                getWindow().setStatusBarColor(getResources().getColor(R.color.fish_camera_title_color));
                if (title_rl != null) {
                    title_params = (RelativeLayout.LayoutParams) title_rl.getLayoutParams();
                    title_params.topMargin = MediaShareUtils.getStatusBarHeight(this);
                    title_rl.setLayoutParams(title_params);
                    title_rl.setBackgroundResource(R.color.fish_camera_title_color);
                }
                if (video_bg_params != null) {
                    video_bg_params.height = mDisplayWidth;
                    video_bg_params.removeRule(RelativeLayout.BELOW);
                    back_ll.setBackgroundResource(R.color.trans);
                    if (setting_rl != null) {
                        setting_rl.setBackgroundResource(R.color.trans);
                    }
                }
            } else {
                // Non-fisheye cameras size the video either for the double-screen view or with
                // setVideoHeight, then restore any electronic zoom.
                if (isDoubleScreenPlay) {
                    initHumanRegionUI();
                } else {
                    setVideoHeight();
                }
                // The zoom icon is checked only when the device reports a zoom type other than 0
                // or supports rectification.
                if (DeviceManager.getInstance().getZoomType(mDeviceId) != 0 || mCameraBean.supportRectifyAbility()) {
                    checkShowZoomIcon();
                }
                if (change_video_zoom != null) {
                    change_video_zoom.restoreZoom();
                }
            }
            // The video layout params are applied once, after both branches have changed them.
            if (video_bg_params != null) {
                video_bg_rl.setLayoutParams(video_bg_params);
            }
            if (land_screen_rl != null) {
                land_screen_rl.setVisibility(View.GONE);
            }
            if (relative_up != null) {
                relative_up.setVisibility(View.GONE);
            }
            if (relative_down != null) {
                relative_down.setVisibility(View.GONE);
            }
            // All landscape-only controls are hidden and the landscape zoom flag is reset, so the
            // zoom panel is closed after rotating back.
            isLandZoomShowing = false;
            if (land_left_rocker_rl != null) {
                land_left_rocker_rl.setVisibility(View.GONE);
            }
            if (land_zoom_layout != null) {
                land_zoom_layout.setVisibility(View.GONE);
            }
            if (vertical_land_network_speed != null) {
                vertical_land_network_speed.setVisibility(View.VISIBLE);
            }
            // 3D positioning is turned off only for multi-camera devices that have the dog speed
            // view.
            if (vertical_land_network_speed_dog != null && hasMultipleCamera) {
                move_position_3D.setEnabled(false);
                hmMediaRenderView.showLand3DPosition(false);
            }
            // In portrait, gestures are turned off, VR mode returns to SideHemisphereCamber and
            // the GL render camera id is reset.
            hmMediaRenderView.setSupportGestureDetector(false);
            hmMediaRenderView.switchVRMode(VRMode.SideHemisphereCamber);
            hmMediaRenderView.resetGLRenderCamId();
        } catch (Exception e) {
            ZJLog.d("LiveVideoActivity", "setOrientationPortrait failed e = " + e.getMessage());
        }
    }


    private void setRvsVideoParam() {
        // The push video parameters come from rvsVideoManager and are sent only when RVS video is
        // supported.
        if (isSupportRvsVideo) {
            Pair<Integer, Integer> resolutionRatio = rvsVideoManager.getResolutionRatio();
            ZJViewerSdk.getInstance().getStreamInstance().setPushVideoParam(resolutionRatio.getFirst(), resolutionRatio.getSecond(), rvsVideoManager.getDecAbilityEnum());
        }
    }


    /**
     * 显示当前选中的灯光模式
     */
    private void setSelectIrMode() {
        // Newer devices use the WelnoToTimeView. Old devices use the fixed icon list, where
        // every icon is cleared and then the one matching lightInterval 100 to 105 is marked; any
        // other value leaves all unmarked.
        if (!isOldDevice) {
            ZJLog.d("updateWhiteLightOpenFlag121", "success lightInterval =" + lightInterval);
            mNew_light_setting.init(this, mDeviceId, 0);
        } else {
            light_setting.setVisibility(View.VISIBLE);

            light_open_1_iv.setImageResource(R.drawable.unselect);
            light_open_3_iv.setImageResource(R.drawable.unselect);
            light_open_6_iv.setImageResource(R.drawable.unselect);
            light_open_10_iv.setImageResource(R.drawable.unselect);
            light_auto_iv.setImageResource(R.drawable.unselect);
            light_ir_iv.setImageResource(R.drawable.unselect);
            switch (lightInterval) {
                case 100:
                    light_open_1_iv.setImageResource(R.mipmap.select);
                    break;
                case 101:
                    light_open_3_iv.setImageResource(R.mipmap.select);
                    break;
                case 102:
                    light_open_6_iv.setImageResource(R.mipmap.select);
                    break;
                case 103:
                    light_open_10_iv.setImageResource(R.mipmap.select);
                    break;
                case 104:
                    //自动模式
                    light_auto_iv.setImageResource(R.mipmap.select);
                    break;
                case 105:
                    //红外模式
                    light_ir_iv.setImageResource(R.mipmap.select);
                    break;
            }
        }
    }

}
