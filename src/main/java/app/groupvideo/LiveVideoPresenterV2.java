/*
 * Drives the single-camera tile. The binding is tied to this presenter and to an ActionViewModel,
 * and setters forward to that view model only while a device with a non-empty ID is attached.
 * setLocalData removes any earlier render view, resets state on null data, loads device info and
 * abilities, reads the camera-open flag and initialises a new stream. onConnectFailed starts the
 * real-time stream when the device is online with its camera open, and arms a 15-second timer that
 * onFirstVideoFrameShow cancels or stopStreamAfterTimeout acts on. After the first frame, the
 * activity's disable overlay is cleared two seconds later through the inherited mainHandler.
 */
package app.groupvideo;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import app.binding.OneVideoLayoutBinding;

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

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import app.user.config.UserConfigManager;

import app.viewmodel.ActionViewModel;

import app.util3.PrefsHelper;

import executors.AppExecutors;

public class LiveVideoPresenterV2 extends LiveVideoHelper implements View.OnTouchListener {
    /**
     * Mirrors the SDK camera-open flag. updateCameraState, onStreamStopped and onConnectFailed
     * refresh it, and onStreamStarted sets it true.
     */
    public boolean isCameraOpen;
    public int viewState = 0;
    public boolean isOnline;
    /**
     * Recorded just before startRealTimeStream. For example, a start at 5000 ms and a first frame
     * at 6200 ms give a firstFrameDelay of 1200.
     */
    public long streamStartTime;
    public long firstFrameDelay;
    public long firstFrameTime;
    public boolean isLoading;
    public OneVideoLayoutBinding binding;
    /**
     * The live give-up timer, if any. It is disposed before re-arming and on the first frame, so
     * only one can be pending.
     */
    public Disposable timeoutDisposable;
    public final CareViewerApplication app;
    public boolean isVrCamera;
    public boolean isWaitingFrame;
    public boolean isTalkEnabled;
    public boolean hasDevice;
    @SuppressLint("ClickableViewAccessibility")
    public LiveVideoPresenterV2(GroupLiveVideoActivity1 activity, LocalDataGroupBean deviceData,
                                OneVideoLayoutBinding binding) {
        this.activity = activity;
        this.binding = binding;
        binding.setVideoInfo(this);
        // The view model is created before setLocalData, which writes to it straight away.
        this.player = new ActionViewModel();
        binding.setPresenter(player);
        app = CareViewerApplication.getInstance();
        bindTouchListeners();
        // A null or empty device ID leaves the tile empty: the view model is put in its playing
        // state and hasDevice stays false.
        if (deviceData != null && !TextUtils.isEmpty(deviceData.getDeviceID())) {
            setLocalData(deviceData);
        } else {
            player.setPlaying(true);
            hasDevice = false;
        }
    }
    /**
     * The guard used by most setters. It is true only for non-null data with a non-empty device
     * ID.
     */
    private boolean hasDeviceId() {
        if (deviceData != null) {
            return !TextUtils.isEmpty(deviceData.getDeviceID());
        } else {
            return false;
        }
    }

    public void setTalkEnabled(boolean isTalkEnabled) {
        if (!hasDeviceId()) {
            return;
        }
        player.setTalkEnabled(isTalkEnabled);
    }

    @Override
    public void setLocalData(LocalDataGroupBean localData) {
        // The previous render view is stopped and removed even when localData is null, so the
        // panel never holds two render views.
        if (renderView != null) {
            renderView.stopStream();
            binding.fourthPanel.removeView(renderView);
        }
        if (!isLocalRecording(localData)) {
            return;
        }
        renderView = createRenderView();
        player.setPlaying(false);
        deviceData = localData;
        deviceId = localData.getDeviceID();
        deviceName = deviceData.getGroupID();
        // Resets the preference stored under this device's ID to 0.
        PrefsHelper.getInstance(activity).putValue(deviceId, 0);
        hasDevice = true;
        isVrCamera = DeviceManager.getInstance().isPanoramicLens(deviceId);
        // Insertion at child index 1 puts the render view after the panel's first child in drawing
        // order.
        binding.fourthPanel.addView(renderView, 1);
        recordTimeText = binding.secondTitle;
        recordTipLayout = binding.thirdPanel;
        renderView.setOnTouchListener(this);
        // The order matters. showError loads online status and device info, updateCameraState
        // reads the flag, onStreamStopped sends its inverse to the view model, initPlayer sets up
        // the stream, and controls show only when the device is online.
        showError(deviceId);
        updateCameraState();
        onStreamStopped();
        initPlayer();
        setControlsVisible(true);
        // Once a device is attached, the second container gets the selection frame.
        binding.secondContainer.setBackgroundResource(R.drawable.close_select_shape);
    }

    private void initPlayer() {
        // Panoramic lenses use VR mode SideHemisphereCamber and others use None. The presenter
        // itself is passed to initStream and set as the click listener.
        VRMode vrMode = isVrCamera ? VRMode.SideHemisphereCamber : VRMode.None;
        renderView.initStream(deviceId, vrMode, null, this, null);
        renderView.setOnClickListener(this);
    }

    @Override
    public boolean isDeviceOnline(String deviceId) {
        // Does the same DeviceManager lookup as isOnline, but for any ID the caller passes.
        return DeviceManager.getInstance().isDeviceUsable(deviceId);
    }

    @Override
    public int getDeviceIndex() {
        return 1;
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        if (!hasDeviceId()) {
            return;
        }
        player.setPlaying(isPlaying);
    }

    public String getDeviceIdOrNull() {
        // Returns null, never an empty string, when no usable device ID is attached.
        if (deviceData != null && !TextUtils.isEmpty(deviceData.getDeviceID())) {
            return deviceData.getDeviceID();
        }
        return null;
    }

    public boolean updateCameraState() {
        // Stores and returns the flag in one expression, getting a fresh device instance from the
        // SDK on every call.
        return isCameraOpen = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().isCameraOpenFlag();
    }

    public void addRenderView(ZJMediaRenderView renderView) {
        // Uses the same child index 1 as setLocalData, so the render view sits at the same place
        // in the panel.
        binding.fourthPanel.addView(renderView, 1);
    }

    @Override
    public String getCameraTag() {
        return deviceData.getUuid();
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
    public View findViewByTag(String tag) {
        // Known tags map to fixed containers, and any other tag gets the binding root. A null tag
        // throws NullPointerException in the string switch.
        switch (tag) {
            case "online":
                return binding.secondPanel;
            case "coloseView":
                return binding.secondContainer;
            case "root":
                return binding.fourthPanel;
        }
        return binding.getRoot();
    }

    @Override
    public ProgressBar getLoadingBar() {
        return binding.secondProgress;
    }

    @Override
    public void onProgressChange(int progress) {
        // A value of -2 hides the bar and 0 changes nothing. Any other value, for example 75,
        // becomes the bar's progress.
        if (progress == -2) {
            binding.secondProgress.setVisibility(View.GONE);
        } else if (progress != 0) {
            binding.secondProgress.setProgress(progress);
        }
    }

    @Override
    public void setCameraState(boolean isOpen) {
        if (!hasDeviceId()) {
            return;
        }
        // Skipped while the view model reports hidden. Unlike the four-tile presenter, online
        // status is not checked here, and the thumbnail icon is hidden before the state is
        // forwarded.
        if (player.isHidden()) {
            return;
        }
        binding.secondIcon.setVisibility(View.GONE);
        player.setCameraState(isOpen);
    }

    public void setName(String name) {
        if (!hasDeviceId()) {
            return;
        }
        player.setTitle(name);
    }

    @Override
    public void setStreamStatus(int stringId) {
        if (!hasDeviceId()) {
            return;
        }
        player.setStreamStatus(getString3(stringId));
    }

    private String getString3(int resId) {
        return app.getResources().getString(resId);
    }

    public void clearBackground() {
        if (renderView != null) {
            renderView.setBackground(null);
        }
    }

    @Override
    public boolean isLocalRecording(LocalDataGroupBean data) {
        // Resets every device field and returns false on null, which makes setLocalData stop
        // before building a stream. Non-null data is accepted without changes.
        if (data == null) {
            renderView = null;
            player.setPlaying(true);
            hasDevice = false;
            deviceData = null;
            deviceId = null;
            deviceName=null;
            return false;
        }
        return true;
    }

    @Override
    public void setControlsVisible(boolean visible) {
        if (!hasDeviceId()) {
            return;
        }
        // An offline device never shows controls, even when setLocalData asks for them.
        if (!isOnline()) {
            return;
        }
        player.setControlsVisible(visible);
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (!hasDeviceId()) {
            return;
        }
        player.setLoading(isLoading);
        // The icon is tagged on every call. Only the loading case shows the placeholder and
        // requests the device thumbnail, and the activity overlay is not touched here.
        binding.secondIcon.setTag(deviceId);
        if (isLoading) {
            binding.secondIcon.setVisibility(View.VISIBLE);
            binding.secondIcon.setTag(deviceId);
            binding.secondIcon.setImageResource(com.torrelia.login.R.mipmap.demo_video_thumbnail);
            if (deviceId != null) {
                LiveImageManager.getInstance().showThumbnail(deviceId, binding.secondIcon);
            }
        }
    }

    @Override
    public void setRecordingState(boolean isRecoding) {
        if (!hasDeviceId()) {
            return;
        }
        player.setRecording(isRecoding);
    }

    @Override
    public void closeVideo(int deviceIndex) {
        // If the inherited isDeviceReady check passes, the share notice replaces closing.
        // Otherwise the activity shows its close layout and openColoseDevice gets deviceIndex.
        if (isDeviceReady(deviceId)) {
            showShareNotice();
        } else {
            activity.showDeviceCloseRl(true);
            activity.openColoseDevice(deviceIndex);
        }

    }

    /**
     * dec: 分享通知
     */
    private void showShareNotice() {
        // 通知
        String nickName = null;
        // The name is the owner's share nickname, or else that card's mobile, or else the default
        // people label. A missing config or card goes directly to the label.
        UserConfig userConfig = UserConfigManager.getInstance(activity).getShareUserConfig(deviceData.getOwnerID());
        if (userConfig != null) {
            UserVCardBean vCardBean = userConfig.getShareVCardInfo();
            if (vCardBean != null) {
                nickName = vCardBean.getNickName();
                if (TextUtils.isEmpty(nickName)) {
                    nickName = vCardBean.getMobile();
                }
            }
        }
        if (TextUtils.isEmpty(nickName)) {
            nickName = app.getResources().getString(R.string.share_default_people_label);
        }
        String noticeTemplate = activity.getString(R.string.device_sharedevice_notice);
        // format inserts the chosen name into the template's format specifier before the toast is
        // shown with the application context.
        String notice = String.format(noticeTemplate, nickName);
        if (TextUtils.isEmpty(notice)) {
            noticeTemplate.replace("[]",app.getResources().getString(R.string.share_default_people_label));
        }
        showCenteredToast(app, notice);
    }

    @Override
    public void onStreamStarted() {
        isCameraOpen = true;
    }


    @Override
    public void onStreamStopped() {
        // The assignment inside the condition both saves the SDK flag and selects the branch. The
        // view model receives the inverse value.
        if (isCameraOpen = getCamInfo(deviceId).isCameraOpenFlag()) {
            setCameraState(false);
        } else {
            setCameraState(true);
        }
    }

    @Override
    public void showError(String msg) {
        // The msg argument is not read. The method refreshes online status, loading, device info,
        // the display name (falling back to the default new-device name) and the ability flags.
        isActive = isOnline();
        setLoading(!isActive);
        IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        IZJViewerIoT viewerIot = ZJViewerSdk.getInstance().newIoTInstance(deviceId);
        deviceBean = device.getDeviceInfo();
        String name = deviceBean.getDeviceName();
        deviceTag = TextUtils.isEmpty(name) ? activity.getString(R.string.default_new_device_name) : name;
        CameraBean camBean = device.getCamInfo();
        InnerIoTInfo iotBean = viewerIot.getInnerIoTInfo();
        viewerIot.getIoTHubInfo();
        // Abilities are stored as follows: hub IoT in isCapturing, IR LED in isSavingSnapshot,
        // white lamp in isVisible, attached PTZ in isTalking and PTZ in isStreaming.
        isCapturing = DeviceAbilityTools.INSTANCE.isSupportHubIot(deviceId);
        isSavingSnapshot = DeviceAbilityTools.INSTANCE.isSupportIRLed(deviceId);
        isVisible = DeviceAbilityTools.INSTANCE.isSupportWhiteLamp(deviceId);
        isTalking = iotBean.isSupportAttachPtz();
        isStreaming = camBean.isSupportPtz();

    }

    @Override
    public void onConnectFailed() {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // Continues when the view model is ready. If it is not, it continues only if the SDK
        // reports the camera open, and that read also updates isCameraOpen.
        if (!player.isReady() && !updateCameraState()) {
            return;
        }
        // Offline: the controls and fail banner are hidden, loading and the activity overlay are
        // shown, and no stream starts.
        if (!isOnline()) {
            player.setControlsVisible(false);
            player.setConnectFailVisible(false);
            player.setLoading(true);
            activity.setDisableViewVisible(true);
        } else {
            player.setConnectFailVisible(false);
            player.setLoading(false);
            activity.setDisableViewVisible(true);
            isCameraOpen = getCamInfo(deviceId).isCameraOpenFlag();
            // Online with the camera open: the camera flag and close layout are cleared, the start
            // time is taken, and the stream starts on the inherited stream index with a callback
            // that uses the same progress rules as onProgressChange.
            if (isCameraOpen) {
                if (player.isCameraEnabled()) {
                    player.setCameraState(false);
                    hideDeviceCloseLayout();
                }
                streamStartTime = System.currentTimeMillis();
                renderView.startRealTimeStream(getStreamIndex(deviceId), new ZJMediaRenderView.TalkVolumeCallback() {
                    @Override
                    public void onProgressChange(int progress) {
                        ProgressBar progressBar = getLoadingBar();
                        if (progress == -2) {
                            progressBar.setVisibility(View.GONE);
                        } else if (progress != 0) {
                            progressBar.setProgress(progress);
                        }
                    }
                });
                // Give up on the stream if no frame arrives within 15 seconds
                if (timeoutDisposable != null) {
                    timeoutDisposable.dispose();
                }
                // Emits once after 15 seconds on the main thread, so the consumer may update
                // views. It runs only if no first frame disposed it first.
                timeoutDisposable = Observable.timer(15L, TimeUnit.SECONDS, AppExecutors.mainThread()).subscribe(this::stopStreamAfterTimeout);
            } else {
                setControlsVisible(false);
                activity.setDisableViewVisible(false);
            }
        }
    }
    /**
     * Consumer for the timer; the Long value is ignored. It stops the stream, hides the controls,
     * shows the connect-fail state and clears the activity overlay.
     */
    public final void stopStreamAfterTimeout(Long value) throws Exception {
        renderView.stopStream();
        setControlsVisible(false);
        setConnectFailVisible(true);
        activity.setDisableViewVisible(false);
        isWaitingFrame = false;
    }

    @Override
    public void onVideoStateChanged(int status) {
    }

    @Override
    public void onFirstVideoFrameShow() {
        // Disposing the timer here keeps the timeout from stopping a stream that is already
        // showing frames.
        isWaitingFrame = false;
        firstFrameTime = System.currentTimeMillis();
        // Uses its own clock read, so it can be a millisecond above firstFrameTime minus
        // streamStartTime.
        firstFrameDelay = System.currentTimeMillis() - streamStartTime;
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }
        renderView.activateVoice();
        renderView.changeTimeOSDSize(12.0f);
        player.setConnectFailVisible(false);
        setControlsVisible(false);
        // The progress bar is hidden as soon as the first frame shows. The activity overlay stays
        // up for two more seconds, until hideLoadingView runs on the inherited mainHandler.
        binding.secondProgress.setVisibility(View.GONE);
        mainHandler.postDelayed(() -> {
            hideLoadingView();
        }, 2000L);
    }

    @Override
    public void onClick(View view) {

    }

    private void bindTouchListeners() {
        // Five views send touches to this presenter; the render view is registered later in
        // setLocalData.
        binding.secondContainer.setOnTouchListener(this);
        binding.firstIcon.setOnTouchListener(this);
        binding.secondPanel.setOnTouchListener(this);
        binding.firstContainer.setOnTouchListener(this);
        binding.fourthPanel.setOnTouchListener(this);
    }

    @Override
    public void setViewHidden(boolean hidden, int type) {
        // Only a hidden view of the close-video or added-device type gets the selection frame.
        // Every other call resets both containers to the plain colour.
        if (hidden && (type == com.sqcom.shangqing.R.id.colose_video)) {
            binding.secondContainer.setBackgroundResource(R.drawable.close_select_shape);
        } else if (hidden && (type == com.sqcom.shangqing.R.id.added_device_img)) {
            binding.firstContainer.setBackgroundResource(R.drawable.close_select_shape);
        } else {
            binding.secondContainer.setBackgroundColor(activity.getResources().getColor(R.color.color_343434));
            binding.firstContainer.setBackgroundColor(activity.getResources().getColor(R.color.color_343434));
        }
    }

    @Override
    public void setVideoQuality(int videoTag) {
        // setText with an int reads videoTag as a string resource ID.
        binding.firstTitle.setText(videoTag);
    }

    @Override
    public void openCamera() {
        super.openCamera();
        // After the inherited open step, the view model's camera flag is cleared if it was set.
        if(player.isCameraEnabled()) {
            player.setCameraState(false);
        }
    }

    @Override
    public void setOrientation(int scaleTag) {
        // The same value pads all four sides of the render panel.
        binding.fourthPanel.setPadding(scaleTag, scaleTag, scaleTag, scaleTag);
    }

    @Override
    public void setMuted(boolean muted) {
        if (!hasDeviceId()) {
            return;
        }
        player.setMuted(muted);
    }

    @Override
    public void setConnectFailVisible(boolean visible) {
        if (!hasDeviceId()) {
            return;
        }
        player.setConnectFailVisible(visible);
    }

    public final void hideLoadingView() {
        activity.setDisableViewVisible(false);
    }
}
