/*
 * Drives one tile of a group live-video screen. It binds a device record to a newly created render
 * view, pushes UI state into an ActionViewModel that the layout binding reads, and starts the
 * real-time stream. Construction calls setLocalData, which drops any old render view, loads device
 * info and capability flags, reads the camera-open flag and initializes the stream.
 * onConnectFailed later starts the stream itself and arms a 15-second timer, which
 * onFirstVideoFrameShow cancels. Most UI setters do nothing until a device with a non-empty ID is
 * bound, as checked by hasDevice, and they share the inherited deviceId, deviceData and renderView
 * fields.
 */
package app.groupvideo;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import app.binding.TwoVideoLayoutBinding;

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

public class GroupLiveVideoLitePresenter extends LiveVideoHelper {
    /**
     * Cleared by onStreamTimeout and onFirstVideoFrameShow; nothing in this class sets it to true.
     */
    public boolean isVideoLoading=false;
    public TwoVideoLayoutBinding viewBinding;

    public int loadingState = 0;
    public boolean isRecording3;
    /**
     * Stamped just before startRealTimeStream in onConnectFailed and used as the base of
     * firstFrameDelay.
     */
    public long streamStartTime;
    public long firstFrameTime;
    /**
     * Milliseconds from stream start to first frame: a start at 10000 ms and a first frame at
     * 11250 ms give 1250.
     */
    public long firstFrameDelay;
    public boolean isStreamStarted;
    public boolean isLoading = false;

    /**
     * The pending 15-second timeout; before a new timer is armed, any earlier one is disposed, so
     * only one is live.
     */
    public Disposable timeoutDisposable;
    public CareViewerApplication app;
    /**
     * True once setLocalData has bound a device; false when construction or isLocalRecording finds
     * no device data.
     */
    public boolean isDeviceBound = false;
    /**
     * Set from the panoramic-lens check in setLocalData and read by initVideoStream to choose the
     * VR mode.
     */
    public boolean isVrCamera = false;
    /**
     * Last known camera-open flag. It is refreshed from the SDK camera info by
     * refreshCameraOpenState, onStreamStopped and onConnectFailed, and forced to true by
     * onStreamStarted.
     */
    public boolean cameraOpen;

    /**
     * The binding gets the player model and this presenter before touch listeners are attached.
     * Null data or an empty device ID leaves the tile unbound, with the player marked playing, and
     * setLocalData is skipped.
     */
    public GroupLiveVideoLitePresenter(GroupLiveVideoActivity1 activity, LocalDataGroupBean deviceData, TwoVideoLayoutBinding viewBinding) {
        this.activity = activity;
        this.viewBinding = viewBinding;
        this.player = new ActionViewModel();
        this.viewBinding.setPresenter(player);
        this.viewBinding.setVideoInfo(this);
        app = CareViewerApplication.getInstance();

        // Listeners are attached before any device binding, so an empty tile still receives
        // touches.
        bindTouchListeners();

        if (deviceData == null || TextUtils.isEmpty(deviceData.getDeviceID())) {
            isDeviceBound = false;
            player.setPlaying(true);
        } else {
            setLocalData(deviceData);
        }
    }

    /**
     * Guard for most UI setters: true only when deviceData is present and its device ID is
     * non-empty.
     */
    private boolean hasDevice() {
        return deviceData != null && !TextUtils.isEmpty(deviceData.getDeviceID());
    }
    /**
     * Runs when the 15-second timer fires before a first frame arrives. It stops the stream, hides
     * the controls and shows the connect-fail state; the timer tick argument is ignored.
     */
    private void onStreamTimeout(Long aLong) throws Exception {
        renderView.stopStream();
        setControlsVisible(false);
        setConnectFailVisible(true);
        isVideoLoading = false;
    }


    /**
     * A panoramic lens gets SideHemisphereCamber, any other camera gets VRMode.None. This
     * presenter is passed as the stream's listener argument. Needs renderView and deviceId set, so
     * it runs at the end of setLocalData.
     */
    private void initVideoStream() {
        if(isVrCamera) {
            renderView.initStream(deviceId, VRMode.SideHemisphereCamber, null, this, null);
        }else {
            renderView.initStream(deviceId, VRMode.None, null, this, null);
        }
        renderView.setOnClickListener(this);
    }

    /**
     * Picks the name for the share toast: the shared user's nickname, else the mobile number, else
     * the default people label. With no share config, or a vCard whose nickname and mobile are
     * both empty, the default label is used. The name is then formatted into the notice template.
     */
    private void showShareNotice() {
        String iotID = deviceData.getOwnerID();
        String nickName = null;
        UserConfig entity = UserConfigManager.getInstance(activity).getShareUserConfig(iotID);
        if (null != entity) {
            UserVCardBean vCardBean = entity.getShareVCardInfo();
            if (null != vCardBean) {
                nickName = vCardBean.getNickName();
                if (TextUtils.isEmpty(nickName))
                    nickName = vCardBean.getMobile();
            }
        }
        if (TextUtils.isEmpty(nickName)) {
            nickName = getString5(R.string.share_default_people_label);
        }
        String noticeTemplate = activity.getString(R.string.device_sharedevice_notice);
        String tips = String.format(noticeTemplate, nickName);
        if (TextUtils.isEmpty(tips)) {
            noticeTemplate.replace("[]", getString5(R.string.share_default_people_label));
        }
        showCenteredToast(app, tips);
    }

    /**
     * Resolves strings through the application's resources rather than the activity's.
     */
    private String getString5(int resId){
        return app.getResources().getString(resId);
    }


    /**
     * Five views of the layout send their touch events to this presenter.
     */
    private void bindTouchListeners() {

        viewBinding.secondContainer.setOnTouchListener(this);
        viewBinding.firstIcon.setOnTouchListener(this);
        viewBinding.secondPanel.setOnTouchListener(this);
        viewBinding.firstContainer.setOnTouchListener(this);
        viewBinding.fourthPanel.setOnTouchListener(this);

    }


    /**
     * The old render view is stopped and removed first, so a rebind never leaves two views in
     * fourthPanel. This happens even when the new data is null. deviceId must be assigned before
     * showError, refreshCameraOpenState, onStreamStopped and initVideoStream, because each of them
     * reads it.
     */
    @Override
    public void setLocalData(LocalDataGroupBean deviceData) {
        if (renderView != null) {
            renderView.stopStream();
            viewBinding.fourthPanel.removeView(renderView);
        }
        // Null data clears the binding inside isLocalRecording and ends the method here.
        if (!isLocalRecording(deviceData)) return;

        renderView = createRenderView();
        player.setPlaying(false);
        this.deviceData = deviceData;
        deviceId = deviceData.getDeviceID();
        deviceName = this.deviceData.getGroupID();
        // Resets the preference value stored under this device ID to 0.
        PrefsHelper.getInstance(activity).putValue(deviceId, 0);
        isDeviceBound = true;
        isVrCamera = DeviceManager.getInstance().isPanoramicLens(deviceId);
        // Inserted at child index 1, so it follows the panel's first child in drawing order.
        viewBinding.fourthPanel.addView(renderView, 1);

        // Hands the record-time label and record-tip panel to the inherited fields.
        recordTimeText = viewBinding.secondTitle;
        recordTipLayout = viewBinding.thirdPanel;

        renderView.setFocusableInTouchMode(false);
        renderView.setSelected(false);
        renderView.setOnTouchListener(this);

        // Loads device info and sets loading from the online state. The camera-open flag is then
        // refreshed and the camera-closed overlay updated before the stream is initialized and the
        // controls are shown.
        showError(deviceId);
        refreshCameraOpenState();
        onStreamStopped();
        initVideoStream();
        setControlsVisible(true);

    }

    /**
     * Removes the render view's background; does nothing while no render view exists.
     */
    public void clearBackground() {
        if (renderView != null) {
            renderView.setBackground(null);
        }
    }

    public void setDeviceStatus(String status) {
        if(hasDevice()) {
            player.setDeviceStatus(status);
        }
    }

    @Override
    public void setPlaying(boolean playing) {
        if(hasDevice()) {
            player.setPlaying(playing);
        }
    }

    /**
     * Skipped while the player is hidden. Otherwise it hides the thumbnail icon and then passes
     * the closed flag to the player.
     */
    @Override
    public void setCameraState(boolean closed) {
        if(hasDevice()) {
            if(!player.isHidden()) {
                viewBinding.secondIcon.setVisibility(View.GONE);
                player.setCameraState(closed);
            }
        }
    }

    @Override
    public void setConnectFailVisible(boolean visible) {
        if(hasDevice()) {
            player.setConnectFailVisible(visible);
        }
    }

    /**
     * resId is resolved to a string, which becomes the player's title.
     */
    @Override
    public void setStreamStatus(int resId) {
        if(hasDevice()) {
            String title = getString5(resId);
            player.setTitle(title);
        }
    }

    /**
     * Checks the ID it is given, not the bound device.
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
     * Runs for both true and false. Each call shows secondIcon with the placeholder image, tags it
     * with the device ID and asks LiveImageManager to show that device's thumbnail in it.
     */
    @Override
    public void setLoading(boolean isLoading) {
        if(hasDevice()) {
            player.setLoading(isLoading);
            viewBinding.secondIcon.setVisibility(View.VISIBLE);
            viewBinding.secondIcon.setTag(deviceId);
            viewBinding.secondIcon.setImageResource(com.torrelia.login.R.mipmap.demo_video_thumbnail);

            if(deviceId != null) {
                LiveImageManager.getInstance().showThumbnail(deviceId, viewBinding.secondIcon);
            }

        }
    }

    @Override
    public void setRecordingState(boolean recording) {
        if(hasDevice()) {
            player.setRecording(recording);
        }
    }

    // Loads the device info and capability flags of the bound device
    @Override
    public void showError(String id) {
        // isActive takes the online state, and loading is shown only when the device is offline.
        // The id parameter is not read; the deviceId field is used.
        setLoading(!(isActive = isOnline()));
        IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        IZJViewerIoT iot = ZJViewerSdk.getInstance().newIoTInstance(deviceId);
        // deviceBean and deviceTag are assigned inline; an empty device name falls back to the
        // default new-device label.
        if (TextUtils.isEmpty(deviceTag = (deviceBean = device.getDeviceInfo()).getDeviceName())) {
            deviceTag = activity.getString(R.string.default_new_device_name);
        }
        CameraBean camInfo = device.getCamInfo();
        InnerIoTInfo innerIoTInfo = iot.getInnerIoTInfo();
        DeviceAbilityTools tools = DeviceAbilityTools.INSTANCE;
        // Capability results go into inherited fields as named here: hub IoT into isCapturing, IR
        // LED into isSavingSnapshot, white lamp into isVisible, attach-PTZ into isTalking and PTZ
        // into isStreaming.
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
        // The SDK flag is stored in cameraOpen and tested in one step: an open camera clears the
        // closed state, a closed one sets it.
        if (cameraOpen = getCamInfo(deviceId).isCameraOpenFlag()) {
            setCameraState(false);
        } else {
            setCameraState(true);
        }
    }

    /**
     * Highlights secondContainer or firstContainer when hide is true and the id matches. In any
     * other case, including hide false, both containers go back to the plain background color.
     */
    @Override
    public void setViewHidden(boolean hide, int id) {
        if (hide && id == com.sqcom.shangqing.R.id.colose_video) {
            viewBinding.secondContainer.setBackgroundResource(R.drawable.close_select_shape);
        } else if (hide && id == com.sqcom.shangqing.R.id.added_device_img) {
            viewBinding.firstContainer.setBackgroundResource(R.drawable.close_select_shape);
        } else {
            viewBinding.secondContainer.setBackgroundColor(activity.getResources().getColor(R.color.color_343434));
            viewBinding.firstContainer.setBackgroundColor(activity.getResources().getColor(R.color.color_343434));
        }
    }

    @Override
    public void setVideoQuality(int qualityResId) {
        viewBinding.firstTitle.setText(qualityResId);
    }

    @Override
    public void onVideoStateChanged(int value) {

    }


    /**
     * After the base behaviour, the camera-closed state is cleared only while the player is marked
     * playing.
     */
    @Override
    public void openCamera() {
        super.openCamera();
        if (player.isPlaying()) {
            player.setCameraState(false);
        }
    }

    /**
     * The same padding is applied on all four sides of the video panel.
     */
    @Override
    public void setOrientation(int padding) {
        viewBinding.fourthPanel.setPadding(padding, padding, padding, padding);
    }

    @Override
    public void setMuted(boolean isMuted) {
        if(hasDevice()) {
            player.setMuted(isMuted);
        }
    }

    /**
     * Returns true only for non-null data. For null it drops the render view reference, marks the
     * player playing and clears the device fields, leaving the tile unbound.
     */
    @Override
    public boolean isLocalRecording(LocalDataGroupBean deviceData) {
        boolean isRecording = deviceData != null;
        if (!isRecording) {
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
     * A ready device shows the share toast; otherwise the activity shows its close layout and
     * opens the close flow for the given tile index.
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
    @Override
    public void onConnectFailed() {
        // Exits when there is no device, or when the player has not failed and the camera is
        // closed. Offline devices show loading and disable overlays.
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
        viewBinding.secondIcon.setVisibility(View.GONE);
        player.setLoading(false);
        // The camera flag is read again once the device is known to be online, since the stream
        // starts only when it is open.
        cameraOpen = getCamInfo(deviceId).isCameraOpenFlag();

        if (cameraOpen) {
            if (player.isPlaying()) {
                player.setCameraState(false);
                hideDeviceCloseLayout();
            }

            streamStartTime = System.currentTimeMillis();
            // The stream index comes from the base getStreamIndex. Progress -2 hides the bar, 0 is
            // ignored, and any other value, such as 40, becomes the bar's progress.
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
            // Fires onStreamTimeout on the AppExecutors scheduler after 15 seconds unless
            // onFirstVideoFrameShow disposes it first.
            timeoutDisposable = Observable.timer(15, TimeUnit.SECONDS, AppExecutors.scheduler())
                    .subscribe(aLong -> onStreamTimeout(aLong));
        } else {
            // With the camera closed, no stream is started and the controls are hidden.
            setControlsVisible(false);
        }
    }
    @Override
    public void onClick(View v) {

    }
    /**
     * Disposing the timer here stops the timeout from tearing down a stream that is already
     * showing frames. The activity's disable view is hidden at once.
     */
    @Override
    public void onFirstVideoFrameShow() {
        isVideoLoading = false;
        setControlsVisible(false);
        Log.e("onFirstVideoFrameShow2", "loading video success");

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
        activity.setDisableViewVisible(false);
    }



    /**
     * Same progress rule as the stream callback, applied to secondProgress: -2 hides it, 0 is
     * ignored.
     */
    @Override
    public void onProgressChange(int value) {
        if(value == -2) {
            viewBinding.secondProgress.setVisibility(View.GONE);
        }else if(value != 0) {
            viewBinding.secondProgress.setProgress(value);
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

    /**
     * Returns null, not an empty string, when there is no device data or the ID is empty.
     */
    public String getDeviceId4() {
        if (deviceData == null || TextUtils.isEmpty(deviceData.getDeviceID())) return null;
        return deviceData.getDeviceID();
    }

    /**
     * Fixed tile index for this presenter.
     */
    @Override
    public int getDeviceIndex() {
        return 2;
    }


    /**
     * Asks a fresh SDK device instance for its camera info, caches the open flag in cameraOpen and
     * returns it; deviceId must already be set.
     */
    public boolean refreshCameraOpenState() {
        ZJViewerSdk sdk = ZJViewerSdk.getInstance();
        IZJViewerDevice device = sdk.newDeviceInstance(deviceId);
        CameraBean cameraDeviceInfo = device.getCamInfo();
        cameraOpen = cameraDeviceInfo.isCameraOpenFlag();
        return cameraOpen;
    }

    @Override
    public ProgressBar getLoadingBar() {
        return viewBinding.secondProgress;
    }

    @Override
    public String getCameraTag() {
        return deviceData.getUuid();
    }

    /**
     * Maps the tag strings to the video panel, the close container and the online panel, and any
     * other tag to the binding root. As a Java string switch, it needs a non-null tag.
     */
    @Override
    public View findViewByTag(String tag) {
        switch (tag) {
            case "root":
                return viewBinding.fourthPanel;
            case "coloseView":
                return viewBinding.secondContainer;
            case "online":
                return viewBinding.secondPanel;
            default:
                return viewBinding.getRoot();
        }
    }

    /**
     * Ignored until a device is bound.
     */
    public void setTalkEnabled(boolean enabled) {
        if (hasDevice()) {
            player.setTalkEnabled(enabled);
        }
    }



}
