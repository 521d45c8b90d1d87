package com.torrelia.care.viewer.main;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.evlevio.smarthome.viewer.ui.cameraview.record.CameraView;
import com.evlevio.smarthome.viewer.ui.cameraview.record.SubViewMoveLayout;
import com.hm.base.BaseApplication;
import com.torrelia.care.view.LiveVideoBottomTabView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.main.videoFun.ImmersionModeFragment;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.framwork.view.BatteryView;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import java.lang.ref.WeakReference;
import animation.AnimationBinding;
import binding.BindView;
import binding.PageAnnotation;
import app.device.policy.WelnotoViewModel;
import app.track.PageTrack;
import app.util3.ActivityLifecycleHelper;
import utils.DateUtil;

@PageTrack()
@PageAnnotation
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener, IDeviceStatusListener {

    private String TAG = "LiveVideoActivity";
    private IZJViewerDevice viewerDevice;

    @BindView
    RelativeLayout video_bg_rl;
    private CheckBox change_inner_video_mode;

    private BatteryView batteryView3;
    private BatteryView vertical_batteryView3;

    private CheckBox move_position_3D, navigation_3d;
    private View navigation_3d_view;
    private View land_zoom_layout;
    private View ptz_ability_layout;
    @BindView
    ConstraintLayout ptz_layout;
    @BindView
    RelativeLayout relative_up;
    ConstraintLayout relative_down;
    @BindView
    ImageButton direction_up_imgBtn;
    @BindView
    ImageButton direction_down_imgBtn;
    @BindView
    ImageButton light_imgBtn;

    @BindView
    RelativeLayout land_left_rocker_rl;
    @BindView
    RelativeLayout dac_layout;
    @BindView
    LinearLayout device_close_rl;

    LiveVideoBottomTabView ptz_imgBtn;
    LiveVideoBottomTabView mic_imgBtn;
    LiveVideoBottomTabView dac_imgBtn;
    LiveVideoBottomTabView dunction_imgBtn;
    LiveVideoBottomTabView play_back_btn;

    @AnimationBinding
    public Animation slide_left_in;
    @AnimationBinding
    public Animation slide_right_in;
    @AnimationBinding
    public Animation slide_up_in;

    protected int mDisplayWidth;
    protected int mDisplayHeight;
    @BindView
    public ZJMediaRenderView hmMediaRenderView;

    private SubViewMoveLayout cameraRoot;
    private CameraView cameraView;
    protected String mDeviceId;
    public boolean isLandZoomShowing;

    private boolean hasMultipleCamera, zoomDevice, isStream16to18;
    private BatteryView batteryView3Dog;
    private ImageView batteryCharingDogIv;
    private ImageView vertical_batteryCharingIv;
    LiveVideoHandler mHandler;
    private ImageView batteryCharingIv;
    private RecordTimeRunnable mTimeRunnable;
    private DialogManager mLoadingDialog;
    private WelnotoViewModel mWhiteLightTimePeriodMannage;
    private static int time = 5;
    private RelativeLayout.LayoutParams video_bg_params;

    private void reLayoutCameraView() {
        if (cameraView == null) return;
        // Assumes cameraView sits in a FrameLayout. Any other parent type makes this cast throw.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.cameraView.getLayoutParams();
        if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.topMargin = 0;
            layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        } else {
            layoutParams.gravity = Gravity.END;
            if (currentMode == VideoPlayModeSelector.getSingleScreenMode()) {
                // In single-screen mode, the 120dp camera view is centered vertically in the video
                // area and pushed down by 44dp. For example, a 600 px video area with a 120dp view
                // equal to 360 px gives (600 - 360) / 2 = 120, so the top margin is 44dp plus 120
                // px.
                int topMargin = (int) ((video_bg_params.height - getResources().getDimension(R.dimen.dp_120)) / 2.0F);
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.dp_44) + topMargin;
            } else if (currentMode == VideoPlayModeSelector.getDoubleScreenMode()) {
                layoutParams.topMargin = (int) getResources().getDimension(R.dimen.dp_52);
            } else if (immersionModeFragment != null && currentMode == VideoPlayModeSelector.getImmersionScreenMode()) {
                Rect rect = immersionModeFragment.getMediaRenderRect();
                // Uses integer division, so the width is truncated before scaling. For example,
                // 1080 / 16 * 18 = 1215, and half of that is 607.
                int topMargin = (int) (((mDisplayWidth / 16 * 18) / 2 - getResources().getDimension(R.dimen.dp_120)) / 2);
                // When the render rect starts at the top, the margin is taken from the leftover
                // screen height, split evenly, plus 27dp.
                if (rect.top != 0) {
                    layoutParams.topMargin = (int) (rect.top - getResources().getDimension(R.dimen.dp_27) + topMargin);
                } else {
                    int topMargin2 = (int) ((mDisplayHeight - (rect.bottom - rect.top)) / 2);
                    layoutParams.topMargin = (int) (topMargin2 + getResources().getDimension(R.dimen.dp_27));
                }

            }
        }
        this.cameraView.setLayoutParams(layoutParams);
    }

    private void reLayoutCameraViewPassivity() {
        // Skips the relayout while the camera overlay is hidden or not created.
        if (cameraRoot == null || cameraRoot.getVisibility() != View.VISIBLE) return;
        reLayoutCameraView();
    }

    private void refrenshDeviceStatus() {
        // Reads the camera ID of viewerDevice with the argument true. It then redraws the camera
        // controls for that camera first and the battery icons second.
        refreshLandCameraUIStatus(viewerDevice.getCameraID(true));
        refreshBatteryView();
    }

    private void refreshBatteryView() {
        // Fetches a fresh device instance by mDeviceId rather than using the cached deviceInfo, so
        // the icons show the SDK's current values. If getDeviceInfo returns null, the calls below
        // throw.
        DeviceBean deviceBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
        // Four cases keep the landscape, dog and vertical battery icons in step. Powered with a
        // battery shows the charging style. Powered without a battery hides everything. Unpowered
        // without a battery hides everything. Unpowered with a battery shows the level, or the
        // charging style when the level is 0 or below.
        if (deviceBean.isPowerSupply()) {
            if (deviceBean.isHasBattery()) {
                batteryView3.setVisibility(View.VISIBLE);
                batteryView3Dog.setVisibility(View.VISIBLE);
                vertical_batteryView3.setVisibility(View.VISIBLE);
                batteryCharing(batteryView3);
                batteryCharing(batteryView3Dog);
                batteryCharingIv.setVisibility(View.VISIBLE);
                batteryCharingDogIv.setVisibility(View.VISIBLE);
                batteryCharing(vertical_batteryView3);
                vertical_batteryCharingIv.setVisibility(View.VISIBLE);
            } else {
                batteryView3.setVisibility(View.GONE);
                batteryView3Dog.setVisibility(View.GONE);
                vertical_batteryView3.setVisibility(View.GONE);
                batteryCharingIv.setVisibility(View.GONE);
                batteryCharingDogIv.setVisibility(View.GONE);
                vertical_batteryCharingIv.setVisibility(View.GONE);

            }
        } else if (!deviceBean.isHasBattery()) {
            batteryView3.setVisibility(View.GONE);
            batteryView3Dog.setVisibility(View.GONE);
            vertical_batteryView3.setVisibility(View.GONE);
            batteryCharingIv.setVisibility(View.GONE);
            batteryCharingDogIv.setVisibility(View.GONE);
            vertical_batteryCharingIv.setVisibility(View.GONE);
        } else if (deviceBean.getPowerLevel() > 0) {
            batteryView3.setVisibility(View.VISIBLE);
            batteryView3Dog.setVisibility(View.VISIBLE);
            batteryView3.setCharging(false);
            batteryView3Dog.setCharging(false);
            batteryView3.setPower(deviceBean.getPowerLevel());
            batteryView3Dog.setPower(deviceBean.getPowerLevel());
            vertical_batteryView3.setVisibility(View.VISIBLE);
            vertical_batteryView3.setCharging(false);
            vertical_batteryView3.setPower(deviceBean.getPowerLevel());
            batteryCharingIv.setVisibility(View.GONE);
            batteryCharingDogIv.setVisibility(View.GONE);
            vertical_batteryCharingIv.setVisibility(View.GONE);
        } else {
            batteryView3.setVisibility(View.VISIBLE);
            batteryView3Dog.setVisibility(View.VISIBLE);
            vertical_batteryView3.setVisibility(View.VISIBLE);
            batteryCharing(batteryView3);
            batteryCharing(batteryView3Dog);
            batteryCharing(vertical_batteryView3);
            batteryCharingIv.setVisibility(View.VISIBLE);
            batteryCharingDogIv.setVisibility(View.VISIBLE);
            vertical_batteryCharingIv.setVisibility(View.VISIBLE);
        }
    }

    private void refreshLandCameraUIStatus(int currentRenderCamera) {
        // true hides the landscape PTZ rocker
        boolean supportWhitePositionMove = false;
        // The inner video mode toggle applies only to devices with more than one camera or with
        // the 16:18 stream.
        if (hasMultipleCamera || isStream16to18) {
            change_inner_video_mode.setVisibility(View.VISIBLE);
        } else {
            change_inner_video_mode.setVisibility(View.GONE);
        }
        String deviceId = mDeviceId;
        // With an empty device ID, none of the 3D and navigation controls are touched.
        // supportWhitePositionMove then stays false, so showLandPtz depends only on the PTZ
        // support flags.
        if (!TextUtils.isEmpty(deviceId)) {
            CameraBean cameraBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo(currentRenderCamera);
            IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
            int displayCamera = device.getCameraID(false);
            int deviceCameraCount = device.getDeviceCamCount();
            // getSupport3dpositon is a bit mask. Bit 0x02 enables 3D positioning, and bit 0x01
            // enables position-only movement. Position-only movement is checked first and wins
            // when both bits are set.
            boolean support3dv = (cameraBean.getSupport3dpositon() & 0x02) == 0x02;
            boolean supportOnlyPositionMove = (cameraBean.getSupport3dpositon() & 0x01) == 0x01;
            if (supportOnlyPositionMove) {
                // The camera being rendered is the one the device reports as its display camera.
                boolean isPal = displayCamera == currentRenderCamera;
                navigation_3d.setVisibility(View.VISIBLE);
                navigation_3d_view.setVisibility(View.VISIBLE);
                navigation_3d_view.setOnClickListener(view -> onNavigation3dViewClick(view));
                if (isPal) {
                    // On the display camera of a device with more than one camera, tapping to move
                    // replaces the rocker, so the landscape rocker is hidden.
                    supportWhitePositionMove = (deviceCameraCount > 1);
                    navigation_3d.setEnabled(true);
                    navigation_3d_view.setClickable(false);
                    if (zoomDevice) {
                        // On a zoom device, gesture PTZ is turned off on the display camera, where
                        // 3D navigation is active, and turned on for the other camera.
                        hmMediaRenderView.enableGesturePtz(false);
                    }
                } else {
                    supportWhitePositionMove = false;
                    navigation_3d.setEnabled(false);
                    navigation_3d_view.setClickable(true);
                    if (zoomDevice) {
                        hmMediaRenderView.enableGesturePtz(true);
                    }
                }
                // Clears any checked 3D navigation whenever the camera changes, so the toggle
                // never stays on for a camera that was not re-evaluated.
                if (navigation_3d.isChecked()) navigation_3d.setChecked(false);
                hmMediaRenderView.setZoomUseBottomGLRenderer(true);
            } else if (hasMultipleCamera || support3dv) {
                if (support3dv) {
                    move_position_3D.setVisibility(View.VISIBLE);
                }
                if (displayCamera == currentRenderCamera) {
                    navigation_3d.setEnabled(true);
                    navigation_3d_view.setClickable(false);
                } else {
                    navigation_3d.setVisibility(View.GONE);
                }
                navigation_3d_view.setVisibility(View.GONE);

                // A multi-camera device whose current camera reports a mask of 0 cannot do
                // position moves from this screen.
                if (hasMultipleCamera && cameraBean.getSupport3dpositon() == 0) {
                    move_position_3D.setEnabled(false);
                    move_position_3D.setChecked(false);
                    supportWhitePositionMove = false;
                } else if ((viewerDevice.isZoomDevice()) ? (displayCamera == currentRenderCamera) : currentRenderCamera != 0) {
                    move_position_3D.setEnabled(true);
                    move_position_3D.setChecked(false);
                    supportWhitePositionMove = true;
                } else {
                    move_position_3D.setEnabled(false);
                    move_position_3D.setChecked(false);
                    supportWhitePositionMove = false;
                }
            } else {
                move_position_3D.setVisibility(View.GONE);
                supportWhitePositionMove = false;
            }
        }

        // The landscape rocker is shown when the device has either kind of PTZ and no tap-to-move
        // mode is active.
        showLandPtz = ((!supportPtz && !supportAttachPTZ) || supportWhitePositionMove) ? false : true;
        // In portrait, only the flags above are updated. The overlay views and the auto-hide timer
        // are left alone.
        if (orientationStatus != Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }

        land_zoom_layout.setVisibility(View.GONE);

        // Each slide-in animation runs only when its view goes from GONE to visible. This stops
        // repeated refreshes from replaying the animation.
        if (relative_up.getVisibility() == View.GONE) {
            relative_up.startAnimation(slide_up_in);
            relative_up.setVisibility(View.VISIBLE);
        }

        if (isLandZoomShowing) {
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

        if (showLandPtz) {
            if (land_left_rocker_rl.getVisibility() == View.GONE) {
                land_left_rocker_rl.startAnimation(slide_left_in);
                land_left_rocker_rl.setVisibility(View.VISIBLE);
            }
        } else {
            land_left_rocker_rl.setVisibility(View.GONE);
        }
        // Restarts the 5000 ms auto-hide countdown. Removing the pending callback first keeps only
        // one hide scheduled.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 5000);

    }

    private void rockerViewReSize() {
        if (currentMode == VideoPlayModeSelector.getDoubleScreenMode()) {
            // Posted so the rocker is sized after ptz_layout has been laid out and has its
            // measured size.
            ptz_layout.post(() -> applyRockerViewSize());
        }
    }

    private void selectMode(int cureentMode) {

        video_bg_rl = findViewById(R.id.video_bg_rl);

        // Every mode switch discards the old render view and creates a new one. The old view is
        // detached first so it does not stay attached in the previous container.
        if (hmMediaRenderView != null) {
            ((ViewGroup) hmMediaRenderView.getParent()).removeView(hmMediaRenderView);
            hmMediaRenderView = null;
        }
        hmMediaRenderView = new ZJMediaRenderView(this, mDeviceId);
        hmMediaRenderView.setGunAndBallCamera(hasMultipleCamera);
        hmMediaRenderView.setStream16_18(isStream16to18);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        hmMediaRenderView.setLayoutParams(layoutParams);

        // Must run after the new render view is created, because it attaches or hands over that
        // view.
        selectPlayModel(cureentMode);
        mHandler = new LiveVideoHandler(this);
        mTimeRunnable = new RecordTimeRunnable(this);
        mLoadingDialog = DialogManager.getInstance();
        time = 5;
        mWhiteLightTimePeriodMannage = WelnotoViewModel.create(BaseApplication.getInstance(), mDeviceId);
        loadDeviceConfig(mDeviceId);
        initFindVeiws();
        initView();

        boolean isClickNotify = getIntent().getBooleanExtra("intent_click_notifacetion", false);
        ZJLog.e(TAG, "onCreate  isClickNotify = " + isClickNotify);
        if (isClickNotify) {
            setOrientationPortrait();
        }
        settingGotoPageable(mDeviceId);

        // currentMode is updated last, so the setup steps above still see the previous mode.
        currentMode = cureentMode;
    }

    private void selectPlayModel(int cureentMode) {

        if (cureentMode == VideoPlayModeSelector.getImmersionScreenMode()) {
            // The immersion fragment takes over the render view, so the inline container is
            // cleared. Playback starts there only if video was playing and the device is open.
            immersionModeFragment.setupDevice(mDeviceId, hmMediaRenderView, isPlayVideo && deviceOpenFlag ? true : false, hasMultipleCamera);
            if (video_bg_rl != null) {
                video_bg_rl.removeAllViews();
            }
            immersionModeFragment.getView().setVisibility(View.VISIBLE);
            ActivityLifecycleHelper.setStatusBarColor(this, false, com.torrelia.care.viewer.R.color.color_000000);
        } else {
            if (cureentMode == VideoPlayModeSelector.getSingleScreenMode()) {
                hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
            } else {
                hmMediaRenderView.setVideoScreenMode(getDoubleVideoScreenMode());
            }
            // Attaches the render view only when the container is empty, so a view that is already
            // in place is not added twice.
            if (video_bg_rl.getChildCount() == 0) {

                if ((ViewGroup) hmMediaRenderView.getParent() != null) {
                    ((ViewGroup) hmMediaRenderView.getParent()).removeView(hmMediaRenderView);
                }
                video_bg_rl.removeAllViews();
                video_bg_rl.addView(hmMediaRenderView);
            }

            isPlayVideo = true;
            immersionModeFragment.getView().setVisibility(View.GONE);
            ActivityLifecycleHelper.setStatusBarColor(this, true, com.torrelia.care.viewer.R.color.color_FFFFFF);
        }
    }


    public static class LiveVideoHandler extends Handler {
        public LiveVideoActivity activity;

        public LiveVideoHandler(LiveVideoActivity activity) {
            // The WeakReference is resolved straight away, so this field holds a strong reference
            // to the activity.
            this.activity = new WeakReference<>(activity).get();

        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message codes: 200 shows the capture prompt, 303 carries a boolean stored in
                // irAuto, and 400 reports a failed photo save.
                case 200:
                    activity.showCapturePrompt();
                    if (activity.immersionModeFragment != null) {
                        activity.immersionModeFragment.showCapturePrompt();
                    }
                    break;
                case 303:
                    activity.irAuto = (boolean) msg.obj;
                    break;
                case 400:
                    activity.showToast(R.string.warnning_save_photo_failed);
                    break;
            }
        }
    }

    public static class RecordTimeRunnable implements Runnable {
        public LiveVideoActivity activity;

        public RecordTimeRunnable(LiveVideoActivity activity) {
            this.activity = new WeakReference<>(activity).get();
        }

        @Override
        public void run() {
            // Adds one second per tick. The count is kept in milliseconds for formatDuration.
            activity.currentSecond += 1000;
            String showTime = DateUtil.formatDuration(activity.currentSecond);
            activity.recording_time_tv.setText(showTime);
            // Rescheduling stops once isPause is set. The tick that is running still updates the
            // display.
            if (!activity.isPause) {
                activity.mHandler.postDelayed(this, 1000);
            }
            activity.immersionModeFragment.setRecordingTime(showTime);
        }
    }

    private static boolean isPlayVideo;
    public boolean deviceOpenFlag;

    protected int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    int currentMode = VideoPlayModeSelector.getSingleScreenMode();
    ImmersionModeFragment immersionModeFragment;

    private void selectFuction() {
        ptz_layout.setVisibility(View.GONE);
        setMicTabLayoutVisibility(false);
        dac_layout.setVisibility(View.GONE);
        ptz_ability_layout.setVisibility(View.GONE);
        setFunctionFragment(true);
        ptz_imgBtn.setSelectedStatus(false);
        mic_imgBtn.setSelectedStatus(false);
        dac_imgBtn.setSelectedStatus(false);
        dunction_imgBtn.setSelectedStatus(true);
        play_back_btn.setSelectedStatus(false);
        isShowSlidingView(false);
    }

    private void selectLightImgButIcon() {
        if (supportWhiteLamp) {
            EnergyInfoBean energyInfoBean = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getEnergyInfo();
            // In super-low-energy mode the light button is disabled, but it still gets its icon.
            if (energyInfoBean != null && energyInfoBean.isSupportModeAbility() && energyInfoBean.getCurModelId() == EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()) {
                light_imgBtn.setEnabled(false);
            } else {
                light_imgBtn.setEnabled(true);
            }
            // Maps lightInterval codes 100 to 103 to their icons. Any other value leaves the
            // current icon unchanged.
            int imgid = -1;
            switch (lightInterval) {
                case 100:
                    imgid = R.drawable.light_one;
                    break;
                case 101:
                    imgid = R.drawable.light_three;
                    break;
                case 102:
                    imgid = R.drawable.light_six;
                    break;
                case 103:
                    imgid = R.drawable.light_ten;
                    break;
            }
            if (-1 == imgid) return;
            light_imgBtn.setImageResource(imgid);
        }
    }

    public boolean showLandPtz;
    public boolean supportPtz;
    public boolean supportAttachPTZ;
    public boolean supportWhiteLamp;
    protected int lightInterval;

    protected DeviceBean deviceInfo;

    private void setCameraOpenSuccess() {
        if (deviceInfo != null) {
            // Marks the camera as open only after the device info has loaded.
            viewerDevice.getCamInfo().setCameraOpenFlag(true);
        }
        if (currentMode == VideoPlayModeSelector.getImmersionScreenMode()) {
            immersionModeFragment.onCameraOpened();
        }
        device_close_rl.setVisibility(View.GONE);
        // Waits 500 ms after the UI has been switched to the open state before running the
        // follow-up work.
        mHandler.postDelayed(() -> afterCameraOpenSuccess(), 500L);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setDirectionTouchListener() {
        direction_up_imgBtn.setOnTouchListener((v, event) -> onDirectionUpTouch(v, event));

        direction_down_imgBtn.setOnTouchListener((v, event) -> onDirectionDownTouch(v, event));
    }

}
