/*
 * Drives one camera tile in the four-video layout. The binding is tied to this presenter and to an
 * ActionViewModel, and most setters forward to that view model only while a device with a
 * non-empty ID is attached. setLocalData is the entry point: it removes any earlier render view,
 * resets state on null data, loads device info and abilities, reads the camera-open flag and sets
 * up a new stream. onConnectFailed starts the real-time stream when the device is online with its
 * camera open, and arms a 15-second timer. onFirstVideoFrameShow cancels that timer; otherwise
 * stopStreamAfterTimeout stops the stream.
 */
package app.groupvideo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import app.binding.FourVideoLayoutBinding;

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

public class LiveVideoPresenter extends LiveVideoHelper implements View.OnTouchListener {
    /**
     * Mirrors the SDK's camera-open flag. updateCameraState, onStreamStopped and onConnectFailed
     * refresh it, and onStreamStarted forces it true.
     */
    public boolean isCameraOpen;
    public int viewState = 0;
    public boolean isOnline;
    /**
     * Taken just before startRealTimeStream. A start at 1000 ms and a first frame at 3400 ms give
     * a firstFrameDelay of 2400.
     */
    public long streamStartTime;
    public long firstFrameDelay;
    public long firstFrameTime;
    public boolean isLoading;
    public FourVideoLayoutBinding binding;
    /**
     * The pending 15-second give-up timer. It is disposed before a new one is armed and when the
     * first frame shows, so at most one is live.
     */
    public Disposable timeoutDisposable;
    public final CareViewerApplication app;
    public boolean isVrCamera;
    public boolean isWaitingFrame;
    public boolean isTalkEnabled;
    /**
     * True only after setLocalData accepted non-null data. It is false when the presenter is built
     * without a device ID and after isLocalRecording receives null.
     */
    public boolean hasDevice;
    public LiveVideoPresenter(GroupLiveVideoActivity1 activity, LocalDataGroupBean deviceData,

                              FourVideoLayoutBinding binding) {
        this.activity = activity;
        this.binding = binding;
        binding.setViewModel(this);
        // The view model must exist before setLocalData runs, because that call and every guarded
        // setter write to it.
        this.player = new ActionViewModel();
        binding.setPresenter(player);
        app = CareViewerApplication.getInstance();
        bindTouchListeners();
        // Data whose device ID is null or empty counts as no device: the view model is put in its
        // playing state and no render view is made.
        if(deviceData != null && !TextUtils.isEmpty(deviceData.getDeviceID())) {
            setLocalData(deviceData);
        } else {
            hasDevice = false;
            player.setPlaying(true);
        }

    }
    @Override
    public void setOrientation(int scaleTag) {
        binding.videoBox6.setPadding(scaleTag, scaleTag, scaleTag, scaleTag);
    }
    @Override
    public void setVideoQuality(int videoTag) {
        binding.videoTitle.setText(videoTag);
    }


    @Override
    public String getCameraTag() {
        return deviceData.getUuid();
    }

    @Override
    public void openCamera() {
        super.openCamera();
        if(player.isCameraEnabled()) {
            player.setCameraState(false);
        }
    }

    @Override
    public View findViewByTag(String tag) {
        // Known tags map to fixed containers, and any other tag falls back to the binding root. A
        // null tag makes the string switch throw NullPointerException.
        switch (tag) {
            case "online":
                return binding.videoBox3;
            case "coloseView":
                return binding.videoBox2;
            case "root":
                return binding.videoBox6;
        }
        return binding.getRoot();
    }
    @Override
    public boolean isLocalRecording(LocalDataGroupBean deviceData) {
        // Serves as setLocalData's null check. On null it drops the render view, puts the view
        // model in its playing state, clears every device field and returns false so no stream is
        // built. Non-null data passes through unchanged.
        if (deviceData == null) {
            renderView = null;
            player.setPlaying(true);
            hasDevice = false;
            this.deviceData = null;
            deviceId = null;
            deviceName=null;
            return false;
        }
        return true;
    }
    @Override
    public void setMuted(boolean muted) {
        if (!hasDeviceId()) {
            return;
        }
        player.setMuted(muted);
    }
    @Override
    public void setTalkEnabled(boolean enabled) {
        if (!hasDeviceId()) {
            return;
        }
        player.setTalkEnabled(enabled);
    }
    @Override
    public ZJMediaRenderView getVideoView() {
        return renderView;
    }
    @Override
    public void setPlaying(boolean isPlaying) {
        if (!hasDeviceId()) {
            return;
        }
        player.setPlaying(isPlaying);
    }
    @Override
    public boolean isOnline() {
        // Asks DeviceManager each time; the isOnline field is never assigned in this class.
        return DeviceManager.getInstance().isDeviceUsable(deviceId);
    }
    @Override
    public int getDeviceIndex() {
        return 4;
    }
    public void setName(String name) {
        if (!hasDeviceId()) {
            return;
        }
        player.setTitle(name);
    }
    public String getDeviceId2() {
        if (deviceData != null && !TextUtils.isEmpty(deviceData.getDeviceID())) {
            return deviceData.getDeviceID();
        }
        return null;
    }

    public boolean updateCameraState() {
        return isCameraOpen = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().isCameraOpenFlag();
    }
    public void clearBackground() {
        if (renderView != null) {
            renderView.setBackground(null);
        }
    }
    @Override
    public ProgressBar getLoadingBar() {
        return binding.videoProgress2;
    }
    @Override
    public void onProgressChange(int progress) {
        // A value of -2 hides the bar and 0 leaves it as it is. Any other value is shown as
        // progress, so 40 sets the bar to 40.
        if (progress == -2) {
            binding.videoProgress2.setVisibility(View.GONE);
        } else if (progress != 0) {
            binding.videoProgress2.setProgress(progress);
        }
    }
    @Override
    public void setCameraState(boolean isOpen) {
        if (!hasDeviceId()) {
            return;
        }
        // Also skipped while the device is offline, so an offline tile keeps the camera state it
        // last showed.
        if (!isOnline()) {
            return;
        }
        player.setCameraState(isOpen);
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (!hasDeviceId()) {
            return;
        }
        player.setLoading(isLoading);
        // The icon is tagged with deviceId whether loading starts or stops. Turning loading off
        // does not hide the icon here.
        binding.videoIcon2.setTag(deviceId);
        if (isLoading) {
            binding.videoIcon2.setVisibility(View.VISIBLE);
            binding.videoIcon2.setTag(deviceId);
            // The placeholder is set first, and then LiveImageManager is asked to show the
            // device's thumbnail in the same view.
            binding.videoIcon2.setImageResource(com.torrelia.login.R.mipmap.demo_video_thumbnail);
            activity.setDisableViewVisible(true);
            if (deviceId != null) {
                LiveImageManager.getInstance().showThumbnail(deviceId, binding.videoIcon2);
            }
        }
    }

    @Override
    public void setControlsVisible(boolean visible) {
        if (!hasDeviceId()) {
            return;
        }
        if (!isOnline()) {
            return;
        }
        player.setControlsVisible(visible);
    }

    @Override
    public void setRecordingState(boolean isRecoding) {
        if (!hasDeviceId()) {
            return;
        }
        player.setRecording(isRecoding);
    }

    @Override
    public void setConnectFailVisible(boolean visible) {
        if (!hasDeviceId()) {
            return;
        }
        player.setConnectFailVisible(visible);
    }

    /**
     * Consumer for the timer; the emitted Long is ignored. It stops the stream, hides the
     * controls, shows the connect-fail state and removes the activity overlay.
     */
    public final void stopStreamAfterTimeout(Long tick) throws Exception {
        renderView.stopStream();
        setControlsVisible(false);
        setConnectFailVisible(true);
        activity.setDisableViewVisible(false);
        isWaitingFrame = false;
    }

    @Override
    public void closeVideo(int deviceIndex) {
        // If the inherited isDeviceReady check passes, only the share notice is shown and the tile
        // stays open. Otherwise the activity shows its close layout and openColoseDevice receives
        // deviceIndex.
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
    public final void showShareNotice() {
        // 通知
        String nickName = null;
        // The name comes from the owner's share nickname, or else the mobile from the same card,
        // or else the default people label. A missing config or card goes straight to the label.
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
        // The assignment in the condition stores the SDK flag and branches on it. The view model
        // gets the inverse: false when the camera is open, true when it is closed.
        if (isCameraOpen = getCamInfo(deviceId).isCameraOpenFlag()) {
            setCameraState(false);
        } else {
            setCameraState(true);
        }
    }

    @Override
    public void showError(String msg) {
        // The msg argument is not read; setLocalData passes deviceId. This method refreshes online
        // status, loading state, device info, the display name and the ability flags from the SDK.
        isActive = isOnline();
        setLoading(!isActive);
        IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        IZJViewerIoT viewerIot = ZJViewerSdk.getInstance().newIoTInstance(deviceId);
        deviceBean = device.getDeviceInfo();
        String name = deviceBean.getDeviceName();
        // A null or empty SDK name falls back to the default new-device name resource.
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
        // Continues if the view model is ready. If it is not, it continues only when the SDK says
        // the camera is open; that read also refreshes isCameraOpen.
        if (!player.isReady() && !updateCameraState()) {
            return;
        }
        if (!isOnline()) {
            player.setControlsVisible(false);
            player.setConnectFailVisible(false);
            player.setLoading(true);
            activity.setDisableViewVisible(true);
            setCameraState(false);
        } else {
            player.setConnectFailVisible(false);
            player.setLoading(false);
            activity.setDisableViewVisible(true);
            isCameraOpen = getCamInfo(deviceId).isCameraOpenFlag();
            // Online with the camera open: the camera flag and close layout are cleared, the start
            // time is recorded, and the stream starts on the inherited stream index.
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
                // The timer fires once on the main thread after 15 seconds, so
                // stopStreamAfterTimeout can update views directly.
                timeoutDisposable = Observable.timer(15L, TimeUnit.SECONDS, AppExecutors.mainThread())
                        .subscribe(this::stopStreamAfterTimeout);
            } else {
                setControlsVisible(false);
                activity.setDisableViewVisible(false);
            }
        }
    }

    @Override
    public void onVideoStateChanged(int status) {

    }

    @Override
    public void onFirstVideoFrameShow() {
        // The timer is disposed first so that the timeout cannot stop a stream that has started
        // showing frames.
        isWaitingFrame = false;
        firstFrameTime = System.currentTimeMillis();
        // A second clock read is used, so firstFrameDelay can be a millisecond larger than
        // firstFrameTime minus streamStartTime.
        firstFrameDelay = System.currentTimeMillis() - streamStartTime;
        if (timeoutDisposable != null) {
            timeoutDisposable.dispose();
        }
        renderView.activateVoice();
        renderView.changeTimeOSDSize(12.0f);
        player.setConnectFailVisible(false);
        setControlsVisible(false);
        activity.setDisableViewVisible(false);
    }


    @Override
    public void onClick(View view) {

    }

    public final void bindTouchListeners() {
        binding.videoBox2.setOnTouchListener(this);
        binding.videoIcon1.setOnTouchListener(this);
        binding.videoBox3.setOnTouchListener(this);
        binding.videoBox1.setOnTouchListener(this);
        binding.videoBox6.setOnTouchListener(this);
    }

    @Override
    public void setStreamStatus(int stringId) {
        if (!hasDeviceId()) {
            return;
        }
        player.setStreamStatus(getString2(stringId));
    }

    @Override
    public void setViewHidden(boolean hidden, int type) {
        // Only a hidden view whose type is the close-video or added-device ID gets the selection
        // frame. Any other call, including hidden false, resets both boxes to the plain colour.
        if (hidden && (type == com.sqcom.shangqing.R.id.colose_video)) {
            binding.videoBox2.setBackgroundResource(R.drawable.close_select_shape);
        } else if (hidden && (type == com.sqcom.shangqing.R.id.added_device_img)) {
            binding.videoBox1.setBackgroundResource(R.drawable.close_select_shape);
        } else {
            binding.videoBox2.setBackgroundColor(activity.getResources().getColor(R.color.color_343434));
            binding.videoBox1.setBackgroundColor(activity.getResources().getColor(R.color.color_343434));
        }
    }
    public final String getString2(int resId) {
        return app.getResources().getString(resId);
    }
    public final boolean hasDeviceId() {
        if (deviceData != null) {
            return !TextUtils.isEmpty(deviceData.getDeviceID());
        } else {
            return false;
        }
    }
    @Override
    public void setLocalData(LocalDataGroupBean localData) {
        // The old render view is stopped and removed first, even when localData is null, so
        // switching devices never leaves two views in the container.
        if (renderView != null) {
            renderView.stopStream();
            binding.videoBox6.removeView(renderView);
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
        // Inserted at child index 1, so it draws after the container's first child and before any
        // later ones.
        binding.videoBox6.addView(renderView, 1);
        recordTimeText = binding.titleText;
        recordTipLayout = binding.videoBox5;
        renderView.setOnTouchListener(this);
        // The order matters. showError loads online status and device info, updateCameraState
        // reads the flag, onStreamStopped pushes it to the view model, startStream initialises the
        // stream, and controls appear only if the device is online.
        showError(deviceId);
        updateCameraState();
        onStreamStopped();
        startStream();
        setControlsVisible(true);
    }

    private void startStream() {
        // Panoramic lenses use VR mode SideHemisphereCamber and others use None. This presenter is
        // passed to initStream and also set as the view's click listener.
        VRMode vrMode = isVrCamera ? VRMode.SideHemisphereCamber : VRMode.None;
        renderView.initStream(deviceId, vrMode, null, this, null);
        renderView.setOnClickListener(this);
    }
}
