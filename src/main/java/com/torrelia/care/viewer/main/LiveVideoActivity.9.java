package com.torrelia.care.viewer.main;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.hm.base.BaseApplication;
import com.hm.base.utils.KdToast;
import com.torrelia.care.view.LiveVideoBottomTabView;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.main.videoFun.ImmersionModeFragment;
import com.torrelia.care.viewer.main.videoFun.VideoCallViewModel;
import com.torrelia.care.viewer.main.videoFun.VideoFunctionFragment;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.LensManager;
import com.torrelia.framwork.manager.MarketingManager;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import com.torrelia.hubiotmodule.view.RockerView;

import app.adapter.IoTDeviceAdapter;
import animation.AnimationBinding;
import binding.BindView;
import binding.PageAnnotation;
import call.CallAction;
import callback.ActionCallback;
import app.device3.DensityUtils;
import app.util3.MediaShareUtils;
import app.common.ToastUtil;
import app.track.PageTrack;

@PageTrack
@PageAnnotation
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener,
        View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback,
        VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener, IDeviceStatusListener {
    private String TAG = LiveVideoActivity.class.getSimpleName();

    private String adCode;
    @BindView
    TextView camera_name;
    @BindView
    SwitchCompat device_switch;
    @BindView
    TextView double_screen_camera_name;
    @BindView
    RelativeLayout double_screen_title_rl;
    @BindView
    public ZJMediaRenderView hmMediaRenderView;
    private boolean isClickPreset;
    private boolean isDoubleScreenPlay;
    @BindView
    TextView land_camera_name;
    @BindView
    TextView land_camera_name_dog;
    @BindView
    ImageView landscape_mic_image;
    private AppCompatImageView load_video_img_icon;
    private View mHuman_region_title_rl;
    private LensManager mLensManager;
    @BindView
    LinearLayout quality_btn_ll;
    @BindView
    RockerView rocker_view;
    @BindView
    RelativeLayout title_rl;
    @BindView
    RelativeLayout video_bg_rl;
    private IZJViewerDevice viewerDevice;
    protected int orientationStatus = 1;
    int currentMode = VideoPlayModeSelector.getSingleScreenMode();

    private IoTDeviceAdapter recyclerAdapter;
    protected String mDeviceId;
    protected String deviceName;

    private void onViewerSettingsResult(ActivityResult result) {
        // Assumes viewerDevice was set before settings could be opened; getDeviceInfo is called on
        // it without a null check.
        IZJViewerDevice viewerDevice = this.viewerDevice;
        DeviceBean deviceBean = viewerDevice.getDeviceInfo();
        // An empty name from the device keeps the current title, so all four title views and the
        // immersion fragment keep showing the same name.
        if (!TextUtils.isEmpty(deviceBean.getDeviceName())) {
            deviceName = deviceBean.getDeviceName();
            double_screen_camera_name.setText(deviceName);
            camera_name.setText(deviceName);
            land_camera_name.setText(deviceName);
            land_camera_name_dog.setText(deviceName);
            immersionModeFragment.setDeviceName(deviceName);
        }

        // When the play mode cannot be changed by the user, the resolved mode is used instead of
        // the stored one; the same rule is applied in the render view click handler so both agree.
        int currentPlayMode = canChangePlayMode ? VideoPlayModeSelector.getPlayMode(mDeviceId) : VideoPlayModeSelector.getResolvedPlayMode(mDeviceId);
        // Only a real change triggers switchPlayMode, so returning from settings with the same
        // mode does not rebuild the video layout.
        if (currentMode != currentPlayMode) {
            currentMode = currentPlayMode;
            switchPlayMode(currentPlayMode);
        }
        if (null != videoFunctionFragment) {
            videoFunctionFragment.refreshUi();
        }

    }

    public boolean deviceOpenFlag;

    @AnimationBinding
    public Animation slide_up_alpha_out;

    public ChangeVideoZoomView change_video_zoom;
    ImmersionModeFragment immersionModeFragment;

    private VideoFunctionFragment videoFunctionFragment;

    LiveVideoHandler mHandler;

    private boolean isHmMediaRenderViewClick = false;

    LiveVideoBottomTabView dunction_imgBtn;

    public View.OnClickListener videoCallClickListener;
    public View.OnClickListener voiceClickListener;

    private void startVoiceCall() {
        hmMediaRenderView.activateVoice();
        callViewModel.sendAction(CallAction.StartVoiceCall.INSTANCE);
    }

    private void onVoiceCallClick(View v) {
        if (checkFastClick()) {
            return;
        }
        checkAudioPermission(() -> startVoiceCall());
    }

    private void startVideoCall() {
        hmMediaRenderView.activateVoice();
        callViewModel.sendAction(CallAction.StartVideoCall.INSTANCE);
    }

    private void onVideoCallClick(View v) {
        if (checkFastClick()) {
            return;
        }
        checkAudioAndCameraPermissions(() -> startVideoCall());
    }

    private void onHangUpClick(View v) {
        if (checkFastClick()) {
            return;
        }
        callViewModel.sendAction(CallAction.HangUp.INSTANCE);
    }

    private void onToggleSpeakerClick(View v) {
        if (checkFastClick()) {
            return;
        }
        callViewModel.sendAction(CallAction.ToggleSpeaker.INSTANCE);
    }

    private void toggleCamera() {
        callViewModel.sendAction(CallAction.ToggleCamera.INSTANCE);
    }

    private void onToggleCameraClick(View v) {
        if (checkFastClick()) {
            return;
        }
        checkCameraPermission(() -> toggleCamera());
    }

    private static void dismissImmCallDialog(DialogManager dialogManager, View view) {
        dialogManager.dismissDialogs();
    }

    private void onVideoCallItemClick(DialogManager dialogManager, View v) {
        videoCallClickListener.onClick(v);
        dialogManager.dismissDialogs();
    }

    private void onVoiceItemClick(DialogManager dialogManager, View v) {
        voiceClickListener.onClick(v);
        dialogManager.dismissDialogs();
    }

    private static void dismissNavigationDialog(DialogManager dialogManager, View view) {
        dialogManager.dismissDialogs();
    }

    private void onLandVideoCallClick(View v) {
        videoCallClickListener.onClick(v);
        landCallPop.dismiss();
    }

    private void onLandVoiceClick(View v) {
        voiceClickListener.onClick(v);
        landCallPop.dismiss();
    }

    private PopupWindow landCallPop;

    private void enableLandMicDelayed() {
        landscape_mic_image.setFocusable(false);
        // The landscape mic becomes unfocusable here, and runnable is posted to run 5000 ms later
        // on mHandler.
        mHandler.postDelayed(runnable, 5000);
    }

    private boolean isVideoPlay = false;

    private void onRecordFinished(boolean b, int i, String filePath) {
        // The recording callback can arrive after the activity is gone, so no toast or resample is
        // started then.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // An empty path means the recording was not saved.
        if (TextUtils.isEmpty(filePath)) {
            showToast(R.string.warnning_save_movie_failed);
            return;
        }

        handleVideoReSample(filePath, b);
    }

    private void onZoomTimerTick(int value, int zoomType, Long aLong) throws Exception {
        changeZoomForSpecified(value, zoomType);
    }

    private boolean isLowPower = false;
    private void lowPowerStartVideo() {
        load_video_img_icon.setVisibility(View.GONE);
        // Low power devices are woken first; the video starts only in the callback, and only when
        // deviceOpenFlag is set.
        DeviceManager.getInstance().wakeDeviceForMode(mDeviceId, false, new ActionCallback() {
            @Override
            public void onReady() {
                isLowPower = false;
                // A sleep-awakeable device is queried for its network status only once it reports
                // CANUSE; other devices are always queried.
                if (DeviceManager.getInstance().isSleepAwakeable(mDeviceId)) {
                    if (DeviceManager.getInstance().getDeviceState(mDeviceId) == DeviceStatusEnum.CANUSE.intValue()) {
                        getDeviceNetworkStatus(3);
                    }
                } else {
                    getDeviceNetworkStatus(3);
                }
                hmMediaRenderView.setOnClickListener(v -> {
                    // While the device is open, taps are ignored unless isHmMediaRenderViewClick
                    // allows them; a closed device always reacts.
                    if (!isHmMediaRenderViewClick && deviceOpenFlag) {
                        return;
                    }
                    landscapeViewAnimate();
                    // 广角展示单屏时，点击视频区域才出现
                    if (ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getRectifyAbility() == 1) {
                        showDoubleScreenTitle();
                    } else if (isDoubleScreenPlay) {
                        int playMode = canChangePlayMode ? VideoPlayModeSelector.getPlayMode(mDeviceId) : VideoPlayModeSelector.getResolvedPlayMode(mDeviceId);
                        if (playMode != VideoPlayModeSelector.getSingleScreenMode()) {
                            showDoubleScreenTitle();
                        }
                    }
                });

                if (deviceOpenFlag) {
                    startVideo();
                }
            }
        });
    }

    private boolean hasMultipleCamera;

    private boolean canChangePlayMode = false;

    private boolean isAiDog = false;
    private boolean isAiDogControl = false;

    private boolean isMarketingFinish = false;

    private void markingDialog() {
        isMarketingFinish = false;
        // A null device id is sent as an empty string so the marketing request always gets a
        // non-null id.
        String deviceId = mDeviceId == null ? "" : mDeviceId;
        MarketingManager.Companion.getInstance().requestMarketingInfo(deviceId, "P19", adCode, bean -> onMarketingInfoLoaded(bean));
    }

    private void onPayFail(int errorCode) {
        // Error 2201 means order creation failed and 2205 means the item was already bought; every
        // other code shows the generic payment failure.
        if (errorCode == 2201) {
            ToastUtil.show(BaseApplication.getInstance(), R.string.create_orderid_fail);
        } else if (errorCode == 2205) {
            haveAlreadyPurchased();
        } else {
            ToastUtil.show(BaseApplication.getInstance(), R.string.order_paid_fail);
        }
    }

    private void onRecordVideoResult() {
        stopRecordVideo();
        showRecordPrompt();
        if (immersionModeFragment != null) {
            immersionModeFragment.refreshRecordState();
        }
    }

    private void startVideoAndOrient() {
        startVideo();
        //AI产品，横屏不竖屏
        if (isAiDogControl && isAiDog) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }
    }

    private boolean onUpDirectionTouch(View v, MotionEvent event) {
        // Only down and up are handled; a cancelled gesture sends no stop. Returning false lets
        // the view keep handling the touch.
        switch (event.getAction()) {
            // 触摸屏幕时刚刚开始，处理 down 事件
            case MotionEvent.ACTION_DOWN:
                VirtualJoysticControlStart(VRVirtualJoysticDirection.Up);
                break;
            // 离开屏幕的一瞬间，处理 up 事件
            case MotionEvent.ACTION_UP:
                VirtualJoysticControlStop();
                break;
            default:
                break;
        }
        return false;
    }

    private boolean onDownDirectionTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // 触摸屏幕时刚刚开始，处理 down 事件
            case MotionEvent.ACTION_DOWN:
                VirtualJoysticControlStart(VRVirtualJoysticDirection.Down);
                break;
            // 离开屏幕的一瞬间，处理 up 事件
            case MotionEvent.ACTION_UP:
                VirtualJoysticControlStop();
                break;
            default:
                break;
        }
        return false;
    }

    private AppCompatTextView land_video_ic_buzzer_countdown;

    private void onFunctionVisibilityChanged(Boolean aBoolean) {
        if (!aBoolean) {
            dunction_imgBtn.setVisibility(View.GONE);
        } else {
            dunction_imgBtn.setVisibility(View.VISIBLE);
        }

    }

    private void onBuzzerCountdownChanged(Integer integer) {
        // Any value of 0 or more shows the countdown, for example 5 shows "5s"; -1 or less hides
        // it.
        if (integer > -1) {
            land_video_ic_buzzer_countdown.setVisibility(View.VISIBLE);
            land_video_ic_buzzer_countdown.setText(integer + "s");
        } else {
            land_video_ic_buzzer_countdown.setVisibility(View.GONE);
            land_video_ic_buzzer_countdown.setText(integer + "s");
        }

    }

    private void updateImmersionQualityLayout() {
        setZoomIconLayout(currentMode);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) quality_btn_ll.getLayoutParams();
        // The quality buttons sit 15 dp above the vertical middle of the video area; for a 600 px
        // area at density 2 the bottom margin is 300 + 30 = 330 px.
        layoutParams.bottomMargin = video_bg_rl.getHeight() / 2 + DensityUtils.dpToPx(LiveVideoActivity.this, 15.0F);
        quality_btn_ll.setLayoutParams(layoutParams);
    }

    private void shareConvertedVideo(String destPath, Activity activity) {
        // The MJPEG recording is converted to H.264 before sharing; if conversion fails, the
        // original file at sharePath is shared instead.
        boolean ret = ZJViewerSdk.getInstance().getStreamInstance().formatMp4MJpegToH264(sharePath, destPath);
        ZJLog.i(TAG, "formatMp4MJpegToH264 srcPath = " + sharePath + ", destPath = " + destPath + ", ret = " + ret);
        // The progress dialog is dismissed on the UI thread because this method may run on another
        // thread.
        runOnUiThread(this::dismissDialog);
        MediaShareUtils.shareFile(activity, ret ? destPath : sharePath);

    }

    protected String sharePath;
    private VideoCallViewModel callViewModel;

    private void resetZoomScale() {
        hmMediaRenderView.setZoomScale(false, 1);
    }

    private void applyPlayMode(int mode) {
        // Re-applying the current mode is a no-op; currentMode is assigned only after this check,
        // so callers must not set it first.
        if (currentMode == mode) {
            return;
        }
        // Electronic cruise is stopped before the layout changes and restarted by
        // defaultElectronicCruise in the single and double screen branches; the immersion branch
        // does not restart it.
        pauseElectronicCruise();
        if (null != hmMediaRenderView) {
            hmMediaRenderView.resetGLRenderCamId();
        }

        currentMode = mode;
        int playMode = getScaleType();
        // For scale type 1 the zoom control is reset to 1 at once, while the render view scale is
        // reset 1000 ms later, after the new layout has been applied.
        if (playMode == 1) {
            change_video_zoom.setZoom(1);
            mHandler.postDelayed(() -> resetZoomScale(), 1000);
        }
        int currentSingleScreenMode = VideoPlayModeSelector.getSingleScreenMode();
        if (mode == currentSingleScreenMode) {
            // Rectify ability 1 marks a wide angle lens: its single screen shows the human region
            // title instead of the double screen title.
            int rectifyAbility = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getRectifyAbility();
            if (rectifyAbility == 1 ) {
                // 广角
                double_screen_title_rl.setVisibility(View.GONE);
                mHuman_region_title_rl.setVisibility(View.VISIBLE);
            } else {
                double_screen_title_rl.setVisibility(View.VISIBLE);
                mHuman_region_title_rl.setVisibility(View.GONE);
            }
            title_rl.setVisibility(View.GONE);
            setVideoHeight();
            if (hmMediaRenderView != null) {
                hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
                // 缩放类型为 1 时关闭手势缩放
                hmMediaRenderView.enableGestureZoom(getScaleType() != 1);
            }
            setImmersionLayoutView();
            if (middle_control_layout != null) {
                middle_control_layout.setVisibility(View.VISIBLE);
            }
            defaultElectronicCruise();
        } else if (mode == VideoPlayModeSelector.getDoubleScreenMode()) {

            initHumanRegionUI();
            setImmersionLayoutView();
            if (middle_control_layout != null) {
                // After a preset click, the middle controls are hidden only while double screen
                // play is active.
                if (isClickPreset) {
                    middle_control_layout.setVisibility(isDoubleScreenPlay ? View.GONE : View.VISIBLE);
                } else {
                    middle_control_layout.setVisibility(View.VISIBLE);
                }

            }
            defaultElectronicCruise();
            if (hasMultipleCamera) {
                // The 3D position overlay is shown only in portrait and only for devices with more
                // than one camera.
                if (orientationStatus == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    hmMediaRenderView.showLand3DPosition(true);
                }
            }
        } else if (mode == VideoPlayModeSelector.getImmersionScreenMode()) {
            // Immersion mode clears the video container before selectPlayModel fills it again; the
            // other modes keep their views.
            if(null != video_bg_rl){
                video_bg_rl.removeAllViews();
            }
            selectPlayModel(mode);
            setImmersionLayoutView();
            if (hasMultipleCamera) {
                if (orientationStatus == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    hmMediaRenderView.showLand3DPosition(true);
                }
            }
        }
        // Zoom is restored and the camera views are laid out again for every mode that passes the
        // early return.
        if(null != change_video_zoom) {
            change_video_zoom.restoreZoom();
        }
        reLayoutCameraViewPassivity();
    }

    private void restoreZoomScale() {
        // In single screen mode the render view zoom is left untouched.
        if (currentMode != VideoPlayModeSelector.getSingleScreenMode()) {
            hmMediaRenderView.setZoomScale(true, 1);
        }
    }

    private CameraBean mCameraBean;
    @BindView
    ConstraintLayout ptz_layout;

    /**
     * 根据分辨画幅，暂停电子巡航功能
     */
    private void pauseElectronicCruise() {
        // Auto PTZ movement exists only on lenses with rectify ability, so the stop is skipped
        // otherwise and when the view or device id is missing.
        if (mCameraBean != null && mCameraBean.supportRectifyAbility() && !TextUtils.isEmpty(mDeviceId) && hmMediaRenderView != null) {
            hmMediaRenderView.stopAutoPtzMove();

        }
    }

    private void hideHumanRegionTitle() {
        mHuman_region_title_rl.setAnimation(slide_up_alpha_out);
        mHuman_region_title_rl.setVisibility(View.GONE);
    }

    private void hideDoubleScreenHumanRegionTitle() {
        mHuman_region_title_rl.setAnimation(slide_up_alpha_out);
        mHuman_region_title_rl.setVisibility(View.GONE);
    }

    private void restoreAutoRotation() {
        // Free rotation is restored only when system auto-rotate is on (value 1); otherwise the
        // requested orientation stays as it is.
        if (Settings.System.getInt(
                getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0
        ) == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    private void activateVoiceAndTalk() {
        hmMediaRenderView.activateVoice();
        startTalk();
    }

    private static void dismissUpdateDialog(DialogManager dialogManager, View view) {
        dialogManager.dismissDialogs();
    }

    private void onDeviceSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // Only user-driven toggles act: isPressed() is false when the switch state is set from
        // code, so programmatic setChecked calls never wake the device here.
        if (!buttonView.isPressed()) {
            return;
        }
        if (id == R.id.device_switch) {
            if (isChecked) {
                DeviceManager.getInstance().wakeDeviceForMode(mDeviceId, false, new ActionCallback() {
                    @Override
                    public void onReady() {
                        immersionModeFragment.showVideoLoading();

                        changeDeviceOpenFlag();

                    }
                });
            }
        }
    }

    private void onLandCameraNameClick(View view) {
        KdToast.showToastCenter(LiveVideoActivity.this, getString(R.string.screen_not_3d_center_prompt));
    }

    private void clearCachesAndResetLens() {
        // Glide clearDiskCache does disk work and must not run on the main thread.
        Glide.get(LiveVideoActivity.this).clearDiskCache();

        // A snapshot is saved only while video is playing, so there is a frame to capture.
        if (hmMediaRenderView != null && isVideoPlay) {
            captureImageSaveToLocal();
        }

        if (null != recyclerAdapter) {
            recyclerAdapter.release();
        }

        if (mLensManager != null) {
            // The default lens goes back to index 0; the lens view is rebuilt only on success, and
            // a failure is only logged.
            mLensManager.setDefaultLens(mDeviceId, 0, true,new IResultCallback() {
                @Override
                public void onError(int errorCode) {
                    ZJLog.d("setDefaultLensId", "setDefaultLensId failed errorCode =" + errorCode);
                }

                @Override
                public void onSuccess() {
                    initLensView(false);
                    ZJLog.d("setDefaultLensId", "setDefaultLensId success");
                }
            });
        }

    }

    private View middle_control_layout;

    private void resizeRockerView() {
        Rect ptzLayoutRect = new Rect();
        ptz_layout.getGlobalVisibleRect(ptzLayoutRect);
        // The rocker view must fit inside the visible PTZ area minus 10 dp. With a 400 px area and
        // 20 px for 10 dp the limit is 380 px.
        int height = (int) ((ptzLayoutRect.bottom - ptzLayoutRect.top) - getResources().getDimension(R.dimen.dp_10));
        ViewGroup.LayoutParams rockerViewLayoutParams = rocker_view.getLayoutParams();
        // The rocker view only ever shrinks, to a square; a smaller rocker view is left unchanged.
        if (rockerViewLayoutParams.height > height) {
            rockerViewLayoutParams.width = height;
            rockerViewLayoutParams.height = height;
            rocker_view.setLayoutParams(rockerViewLayoutParams);
        }

    }

}
