/*
 * Drives one three-tile-layout slot of a group live-video screen, binding a device record to a
 * newly created render view and reflecting state through an ActionViewModel set on the layout
 * binding. The constructor binds touch listeners and, when device data with an ID is given, calls
 * setLocalData. That method releases any previous render view, loads device info and capability
 * flags, reads the camera-open flag and initializes the stream. onConnectFailed starts the
 * real-time stream and arms a 15-second timeout, which onFirstVideoFrameShow cancels before it
 * hides the activity's disable view two seconds later. Most UI setters act only while hasDevice
 * reports a bound device.
 */
package app.groupvideo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import app.binding.ThreeVideoLayoutBinding;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.hm.base.R;
import com.torrelia.care.modelBean.UserConfig;
import com.torrelia.care.viewer.main.CareViewerApplication;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.LiveImageManager;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;

import app.user.config.UserConfigManager;

import app.util3.PrefsHelper;

import app.viewmodel.ActionViewModel;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import executors.AppExecutors;

public class GroupLiveVideoPresenter extends LiveVideoHelper implements View.OnTouchListener {
    /**
     * Cleared by onStreamTimeout and onFirstVideoFrameShow; nothing in this class sets it to true.
     */
    public boolean isVideoLoading=false;
    public ThreeVideoLayoutBinding viewBinding;
    public boolean isLoading = false;
    public int loadingState = 0;
    public boolean isRecording2;
    /**
     * Stamped just before startRealTimeStream in onConnectFailed; firstFrameDelay is measured from
     * it.
     */
    public long streamStartTime;
    public long firstFrameTime;
    /**
     * Milliseconds from stream start to first frame: a start at 20000 ms and a first frame at
     * 20800 ms give 800.
     */
    public long firstFrameDelay;
    public boolean isStreamStarted;
    /**
     * The pending stream timeout; any earlier one is disposed before a new timer is stored, so at
     * most one stays live.
     */
    public Disposable timeoutDisposable;
    public final CareViewerApplication app;
    /**
     * True after setLocalData binds a device, false when construction or isLocalRecording finds no
     * data.
     */
    public boolean isDeviceBound = false;
    /**
     * Chooses the VR mode in initVideoStream; set from the panoramic-lens check.
     */
    public boolean isVrCamera = false;
    /**
     * Cached camera-open flag, refreshed from the SDK camera info in several places and set to
     * true by onStreamStarted.
     */
    public boolean cameraOpen;

    /**
     * Binds this presenter and the player model into the layout, then attaches touch listeners.
     * Missing data or an empty device ID leaves the slot unbound with the player marked playing,
     * and setLocalData is skipped.
     */
    public GroupLiveVideoPresenter(GroupLiveVideoActivity1 activity, LocalDataGroupBean deviceData, ThreeVideoLayoutBinding viewBinding) {
        this.activity = activity;
        this.viewBinding = viewBinding;
        this.viewBinding.setDevice(this);
        this.player = new ActionViewModel();
        this.viewBinding.setStatus(player);
        app = CareViewerApplication.getInstance();

        bindTouchListeners();

        if (deviceData == null || TextUtils.isEmpty(deviceData.getDeviceID())) {
            isDeviceBound = false;
            player.setPlaying(true);
        } else {
            setLocalData(deviceData);
        }
    }
    /**
     * Guard for the UI setters: true only when deviceData exists and has a non-empty device ID.
     */
    private boolean hasDevice() {
        return deviceData != null && !TextUtils.isEmpty(deviceData.getDeviceID());
    }

    private void hideDisableView()
    {
        activity.setDisableViewVisible(false);
    }

    /**
     * Stops the stream and removes the view from footerLayout; a null renderView is skipped. The
     * field itself is not cleared here.
     */
    private void releaseRenderView() {
        if (renderView != null) {
            renderView.stopStream();
            viewBinding.footerLayout.removeView(renderView);
        }
    }

    /**
     * Runs when 15 seconds pass without a first frame. It stops the stream, shows the connect-fail
     * state and hides the activity's disable view; the tick value is ignored.
     */
    private void onStreamTimeout(Long aLong) throws Exception {
        renderView.stopStream();
        setControlsVisible(false);
        setConnectFailVisible(true);
        activity.setDisableViewVisible(false);
        isVideoLoading = false;
    }

    /**
     * Name for the share toast: the shared user's nickname, else the mobile number, else the
     * default people label. A missing share config or an empty vCard ends with the default label,
     * which is formatted into the notice template.
     */
    private void showShareNotice() {
        String iotID = deviceData.getOwnerID();
        String nickName = null;
        UserConfig configEntityOfIot = UserConfigManager.getInstance(activity).getShareUserConfig(iotID);
        if (null != configEntityOfIot) {
            UserVCardBean uservCard = configEntityOfIot.getShareVCardInfo();
            if (null != uservCard) {
                nickName = uservCard.getNickName();
                if (TextUtils.isEmpty(nickName)) {
                    nickName = uservCard.getMobile();
                }
            }
        }
        if (TextUtils.isEmpty(nickName)) {
            nickName = getString4(R.string.share_default_people_label);
        }
        String noticeStr = activity.getString(R.string.device_sharedevice_notice);
        String content = String.format(noticeStr, nickName);
        if (TextUtils.isEmpty(content)) {
            noticeStr.replace("[]", getString4(R.string.share_default_people_label));
        }
        showCenteredToast(app, content);
    }

    /**
     * Reads strings from the application's resources, not the activity's.
     */
    private String getString4(int resId){
        return app.getResources().getString(resId);
    }

    /**
     * Panoramic lenses use SideHemisphereCamber, other cameras VRMode.None. Requires deviceId and
     * renderView, so it runs last in setLocalData.
     */
    private void initVideoStream() {
        VRMode vrMode = isVrCamera ? VRMode.SideHemisphereCamber : VRMode.None;
        renderView.initStream(deviceId, vrMode, null, this, null);
        renderView.setOnClickListener(this);
    }

    /**
     * Five layout views route their touches to this presenter's OnTouchListener.
     */
    private void bindTouchListeners() {

        viewBinding.secondContainer.setOnTouchListener(this);
        viewBinding.firstImage.setOnTouchListener(this);
        viewBinding.thirdContainer.setOnTouchListener(this);
        viewBinding.container.setOnTouchListener(this);
        viewBinding.footerLayout.setOnTouchListener(this);

    }

    public void setTalkEnabled(boolean enabled) {
        if (hasDevice()) {
            player.setTalkEnabled(enabled);
        }
    }
    /**
     * Null data is handled first. isLocalRecording releases the old render view and unbinds the
     * slot, so this method returns before creating anything. deviceId must be set before
     * showError, refreshCameraOpenState, onStreamStopped and initVideoStream, which all read it.
     */
    @Override
    public void setLocalData(LocalDataGroupBean deviceData) {
        if (!isLocalRecording(deviceData)) return;

        // Stops and detaches the previous view so a rebind leaves a single render view in
        // footerLayout.
        releaseRenderView();
        renderView = createRenderView();
        player.setPlaying(false);
        this.deviceData = deviceData;
        deviceId = deviceData.getDeviceID();
        deviceName = this.deviceData.getGroupID();
        // Resets the preference stored under this device ID to 0.
        PrefsHelper.getInstance(activity).putValue(deviceId, 0);
        isDeviceBound = true;
        isVrCamera = DeviceManager.getInstance().isPanoramicLens(deviceId);
        // Added at child index 1 of footerLayout, after its first child in drawing order.
        viewBinding.footerLayout.addView(renderView, 1);

        recordTimeText = viewBinding.secondLabel;
        recordTipLayout = viewBinding.overlayLayout;
        renderView.setOnTouchListener(this);

        // The capability load comes first. The camera-open refresh and the closed-overlay update
        // follow, then stream initialization, then the controls are shown.
        showError(deviceId);
        refreshCameraOpenState();
        onStreamStopped();
        initVideoStream();
        setControlsVisible(true);

    }
    @Override
    public void setPlaying(boolean playing) {
        if(hasDevice()) {
            player.setPlaying(playing);
        }
    }

    /**
     * Skipped while the player is hidden. Otherwise it hides the thumbnail image and passes the
     * closed flag on.
     */
    @Override
    public void setCameraState(boolean closed) {
        if(hasDevice()) {
            if(!player.isHidden()) {
                viewBinding.secondImage.setVisibility(View.GONE);
                player.setCameraState(closed);
            }
        }
    }

    /**
     * After updating the flag, the player is set on the binding again.
     */
    @Override
    public void setConnectFailVisible(boolean visible) {
        if(hasDevice()) {
            player.setConnectFailVisible(visible);
            viewBinding.setStatus(player);
        }
    }

    public void setDeviceStatus(String status) {
        if(hasDevice()) {
            player.setDeviceStatus(status);
        }
    }

    /**
     * Clears the render view's background; a no-op when there is no view.
     */
    public void clearBackground() {
        if (renderView != null) {
            renderView.setBackground(null);
        }
    }


    /**
     * The resource ID is turned into a string and used as the player's title.
     */
    @Override
    public void setStreamStatus(int resId) {
        if(hasDevice()) {
            String title = getString4(resId);
            player.setTitle(title);
        }
    }

    /**
     * Uses the ID passed in rather than the bound device.
     */
    @Override
    public boolean isDeviceOnline(String deviceId) {
        return DeviceManager.getInstance().isDeviceUsable(deviceId);
    }

    @Override
    public void setControlsVisible(boolean visible) {
        if(hasDevice()) {
            player.setVisible(visible);
        }
    }

    /**
     * Runs for both values of isLoading. secondImage is made visible with the placeholder
     * thumbnail and tagged with the device ID, and LiveImageManager is asked to load that device's
     * thumbnail when the ID is non-empty.
     */
    @Override
    public void setLoading(boolean isLoading) {
        if(hasDevice()) {
            player.setLoading(isLoading);
            viewBinding.secondImage.setVisibility(View.VISIBLE);
            viewBinding.secondImage.setTag(deviceId);
            viewBinding.secondImage.setImageResource(com.torrelia.login.R.mipmap.demo_video_thumbnail);
            if(!TextUtils.isEmpty(deviceId)) {
                LiveImageManager.getInstance().showThumbnail(deviceId, viewBinding.secondImage);
            }
        }
    }

    @Override
    public void setRecordingState(boolean hide) {
        if(hasDevice()) {
            player.setRecording(hide);
        }
    }

    // Loads the device info and capability flags of the bound device
    @Override
    public void showError(String id) {
        // Stores the online state in isActive and shows loading only while the device is offline.
        // The id argument is not read.
        setLoading(!(isActive = isOnline()));
        IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        IZJViewerIoT iot = ZJViewerSdk.getInstance().newIoTInstance(deviceId);
        // deviceBean and deviceTag are set inline; an empty device name becomes the default
        // new-device label.
        if (TextUtils.isEmpty(deviceTag = (deviceBean = device.getDeviceInfo()).getDeviceName())) {
            deviceTag = activity.getString(R.string.default_new_device_name);
        }
        CameraBean camInfo = device.getCamInfo();
        InnerIoTInfo innerIoTInfo = iot.getInnerIoTInfo();
        DeviceAbilityTools tools = DeviceAbilityTools.INSTANCE;
        // Results land in inherited fields as named: hub IoT in isCapturing, IR LED in
        // isSavingSnapshot, white lamp in isVisible, attach-PTZ in isTalking and PTZ in
        // isStreaming.
        isCapturing = tools.isSupportHubIot(deviceId);
        isSavingSnapshot = tools.isSupportIRLed(deviceId);
        isVisible = tools.isSupportWhiteLamp(deviceId);
        isTalking = innerIoTInfo.isSupportAttachPtz();
        isStreaming = camInfo.isSupportPtz();
    }

    @Override
    public void onStreamStarted() {
        cameraOpen = true;
    }

    // Shows the camera-closed state when the camera is switched off
    @Override
    public void onStreamStopped() {
        // Stores the SDK flag in cameraOpen and branches on it: open clears the closed state,
        // closed sets it.
        if (cameraOpen = getCamInfo(deviceId).isCameraOpenFlag()) {
            setCameraState(false);
        } else {
            setCameraState(true);
        }
    }

    /**
     * A hide request for either known id highlights secondContainer or container. Anything else,
     * including hide false, restores both to the plain color.
     */
    @Override
    public void setViewHidden(boolean hide, int id) {
        if (hide && id == com.sqcom.shangqing.R.id.colose_video) {
            viewBinding.secondContainer.setBackgroundResource(R.drawable.close_select_shape);
        } else if (hide && id == com.sqcom.shangqing.R.id.added_device_img) {
            viewBinding.container.setBackgroundResource(R.drawable.close_select_shape);
        } else {
            viewBinding.secondContainer.setBackgroundColor(activity.getResources().getColor(R.color.color_343434));
            viewBinding.container.setBackgroundColor(activity.getResources().getColor(R.color.color_343434));
        }
    }

    @Override
    public void setVideoQuality(int qualityResId) {
        viewBinding.firstLabel.setText(qualityResId);
    }

    @Override
    public void onVideoStateChanged(int value) {

    }


    /**
     * After the base behaviour, the closed state is cleared only while the player is playing.
     */
    @Override
    public void openCamera() {
        super.openCamera();
        if (player.isPlaying()) {
            player.setCameraState(false);
        }
    }

    @Override
    public void setOrientation(int padding) {
        new StringBuilder().append("padding = ").append(padding);
        // Equal padding on every side of the footer layout that holds the render view.
        viewBinding.footerLayout.setPadding(padding, padding, padding, padding);
    }

    @Override
    public void setMuted(boolean isMuted) {
        if(hasDevice()) {
            player.setMuted(isMuted);
        }
    }

    /**
     * True for any non-null data. Null releases and drops the render view, marks the player
     * playing and clears all device fields.
     */
    @Override
    public boolean isLocalRecording(LocalDataGroupBean deviceData) {
        boolean isRecording = deviceData != null;
        if (!isRecording) {
            releaseRenderView();
            renderView = null;
            player.setPlaying(true);
            isDeviceBound = false;
            this.deviceData = null;
            deviceId = null;
            deviceName = null;
            return false;
        }
        return true;
    }

    /**
     * A ready device gets the share toast; otherwise the activity opens its close layout for this
     * slot index.
     */
    @Override
    public void closeVideo(int deviceIndex) {
        if (isDeviceReady(deviceId)) {
            showShareNotice();
        } else {
            activity.showDeviceCloseRl(true);
            activity.openColoseDevice(deviceIndex);
        }
    }

    /**
     * Exits when there is no device, or when the player has not failed and the camera is closed.
     * Offline devices get the loading and disable overlays and no stream.
     */
    @Override
    public void onConnectFailed() {
        // The camera-open refresh runs only when the player has not failed, and it updates
        // cameraOpen as it checks.
        if (TextUtils.isEmpty(deviceId) || (!player.isFailed() && !refreshCameraOpenState())) return;

        if (!isOnline()) {
            // Device is offline
            player.setVisible(false);
            player.setConnectFailVisible(false);
            player.setLoading(true);
            activity.setDisableViewVisible(true);
            return;
        }

        // Device is online
        viewBinding.secondImage.setVisibility(View.GONE);
        player.setLoading(false);
        // The camera flag is read again after the online check, since only an open camera gets a
        // stream.
        cameraOpen = getCamInfo(deviceId).isCameraOpenFlag();

        if (cameraOpen) {
            if (player.isPlaying()) {
                player.setCameraState(false);
                hideDeviceCloseLayout();
            }

            streamStartTime = System.currentTimeMillis();
            // The stream index comes from getStreamIndex. The progress callback hides the bar on
            // -2, ignores 0 and shows any other value, such as 65, as progress.
            renderView.startRealTimeStream(getStreamIndex(deviceId), new ZJMediaRenderView.TalkVolumeCallback() {
                @Override
                public void onProgressChange(int value) {
                    ProgressBar loadingBar = getLoadingBar();
                    if (value == -2) {
                        loadingBar.setVisibility(View.GONE);
                    } else if (value != 0) {
                        loadingBar.setProgress(value);
                    }
                }
            });

            // Setup timeout handler
            if (timeoutDisposable != null) {
                timeoutDisposable.dispose();
            }
            // After 15 seconds on the AppExecutors scheduler the timer calls onStreamTimeout,
            // unless the first frame disposes it.
            timeoutDisposable = Observable.timer(15, TimeUnit.SECONDS, AppExecutors.scheduler())
                    .subscribe(aLong -> onStreamTimeout(aLong));
        } else {
            // A closed camera starts no stream and only hides the controls.
            setControlsVisible(false);
        }
    }
    @Override
    public void onClick(View v) {

    }
    /**
     * Cancelling the timer here keeps the timeout from stopping a stream that is already
     * rendering.
     */
    @Override
    public void onFirstVideoFrameShow() {
        isVideoLoading = false;
        // 记录第一帧显示时间并计算延迟
        firstFrameTime = System.currentTimeMillis();
        firstFrameDelay = System.currentTimeMillis() - streamStartTime;

        // 取消超时检测
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }

        // 启用语音
        renderView.activateVoice();
        // 设置OSD文本大小
        renderView.changeTimeOSDSize(12f);

        // 更新UI状态
        player.setConnectFailVisible(false);
        setControlsVisible(false);
        // The activity's disable view is hidden 2000 ms after the first frame, through the
        // inherited mainHandler.
        mainHandler.postDelayed(() -> {
            hideDisableView();
        }, 2000);
    }



    /**
     * -2 hides secondProgressBar, 0 leaves it unchanged, any other value becomes its progress.
     */
    @Override
    public void onProgressChange(int value) {
        if(value == -2) {
            viewBinding.secondProgressBar.setVisibility(View.GONE);
        }else if(value != 0) {
            viewBinding.secondProgressBar.setProgress(value);
        }
    }
    @Override
    public boolean isOnline() {
        return DeviceManager.getInstance().isDeviceUsable(deviceId);
    }

    @Override
    public ZJMediaRenderView getVideoView() {
        return renderView;
    }

    @Override
    public int getDeviceIndex() {
        // Fixed slot index for this presenter.
        return 3;
    }

    /**
     * Null when no device data or an empty ID is bound.
     */
    public String getDeviceId3() {
        if (deviceData == null || TextUtils.isEmpty(deviceData.getDeviceID())) return null;
        return deviceData.getDeviceID();
    }

    @Override
    public ProgressBar getLoadingBar() {
        return viewBinding.secondProgressBar;
    }


    /**
     * Queries a new SDK device instance for camera info, caches the open flag and returns it;
     * deviceId must already be set.
     */
    public boolean refreshCameraOpenState() {
        ZJViewerSdk sdk = ZJViewerSdk.getInstance();
        IZJViewerDevice device = sdk.newDeviceInstance(deviceId);
        CameraBean cameraDeviceInfo = device.getCamInfo();
        cameraOpen = cameraDeviceInfo.isCameraOpenFlag();
        return cameraOpen;
    }


    @Override
    public String getCameraTag() {
        return deviceData.getUuid();
    }
    /**
     * Maps "root", "coloseView" and "online" to footerLayout, secondContainer and thirdContainer;
     * any other tag gets the binding root. As a Java string switch, it requires a non-null tag.
     */
    @Override
    public View findViewByTag(String tag) {
        switch (tag) {
            case "root":
                return viewBinding.footerLayout;
            case "coloseView":
                return viewBinding.secondContainer;
            case "online":
                return viewBinding.thirdContainer;
            default:
                return viewBinding.getRoot();
        }
    }


}
