/*
 * Drives one video tile in a multi-device live view: it turns touches and clicks into selecting,
 * closing or adding a device, warns about offline devices, and runs the tile's stream, talk, mute,
 * snapshot and local recording. Subclasses provide the view side through the abstract hooks, and
 * shared screen UI goes through the hosting activity. The double-tap time and the recording flag
 * are static, so every tile instance shares them. Recording has a fixed order: startRecording
 * posts the elapsed-time task and stopRecording removes it. Release grabs a last frame as the
 * device snapshot before stopping and destroying the render view.
 */
package app.groupvideo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import device.cache.DeviceConfigCache;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.hm.base.BaseApplication;
import com.hm.base.R;
import com.torrelia.care.viewer.main.GroupLiveVideoActivity1;
import com.torrelia.framwork.bean.DeviceConfig;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.LiveImageManager;
import com.torrelia.hubiotmodule.camera_device.model.LocalDataGroupBean;

import app.common.ToastUtil;
import app.common.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.UiThread;

import app.viewmodel.ActionViewModel;

import app.util3.DateUtil2;
import app.util3.PrefsHelper;
import app.util3.MediaShareUtils;
import app.util3.StringUtils;

import org.androidannotations.annotations.Background;
import app.listener.LiveVideoListener;

/**
 * 直播视频页面帮助类
 */
@EBean
public abstract class LiveVideoHelper
        implements View.OnClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback,
        ZJMediaRenderView.TalkVolumeCallback, LiveVideoListener, View.OnTouchListener {

    // ====== 常量 ======
    public static final long CLICK_INTERVAL_MS = 200L;
    /**
     * Static, so a double tap is measured against the last touch on any tile, not only this one;
     * it is reset to 0 after a double tap so a third quick tap does not count again.
     */
    public static long lastClickTime;

    // ====== 布局引用 ======
    public TextView recordTimeText;
    public RelativeLayout recordTipLayout;
    public LocalDataGroupBean deviceData;
    /**
     * Bound to the main looper, so the recording timer ticks and the activity's runnable run on
     * the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    // ====== 状态标志 ======
    public boolean isStreaming;
    public boolean isTalking;
    public boolean isSavingSnapshot;
    /**
     * Static flag shared by all tiles; onTouch reads it to ask for confirmation before switching
     * away while a recording runs.
     */
    public static boolean isRecording;
    /**
     * timerTask reschedules itself only while this is false.
     */
    public boolean isRunning = false;
    /**
     * Elapsed recording time in milliseconds: each timer tick adds 1000, and stopRecording resets
     * it to 0.
     */
    public long recordElapsed = 0L;

    // ====== 其他字段 ======
    public GroupLiveVideoActivity1 activity;
    /**
     * Root of the inflated "recording in progress" prompt; setRecordingLayoutWidth does nothing
     * while it is null.
     */
    public View promptView;
    public ActionViewModel player;
    public String deviceId;
    /**
     * Capture, recording, stream switching and release use this field, while talk, mute and
     * stopStream go through getVideoView() instead.
     */
    public ZJMediaRenderView renderView;
    public boolean isExiting;
    public String deviceTag;
    /**
     * Set in releaseVideoResources; once true, stopStream no longer touches the video view.
     */
    public boolean isReleased;
    public boolean isActive;
    public String savedPath;
    public boolean isVisible;
    public boolean isPlaying;
    public String deviceName;
    public DeviceBean deviceBean;
    public boolean isCapturing;

    // ====== 抽象方法 ======
    /** 设置本地数据 */
    public abstract void setLocalData(LocalDataGroupBean data);

    public abstract void setPlaying(boolean playing);

    public abstract void setCameraState(boolean state);

    public abstract void closeVideo(int deviceIndex);

    public abstract void setStreamStatus(int status);

    public abstract void setLoading(boolean loading);

    public abstract void showError(String msg);

    public abstract void setMuted(boolean muted);

    public abstract void onConnectFailed();

    public abstract void setVideoQuality(int quality);

    public abstract void setOrientation(int orientation);

    public abstract void setControlsVisible(boolean visible);

    public abstract void setConnectFailVisible(boolean visible);

    public abstract boolean isLocalRecording(LocalDataGroupBean data);

    public abstract ZJMediaRenderView getVideoView();

    public abstract int getDeviceIndex();

    public abstract boolean isOnline();

    public abstract void setRecordingState(boolean recording);

    public abstract ProgressBar getLoadingBar();

    public abstract String getCameraTag();

    public abstract View findViewByTag(String tag);

    public abstract void onStreamStopped();

    public abstract void onStreamStarted();

    public abstract void setViewHidden(boolean hidden, int viewId);

    public abstract void setTalkEnabled(boolean enabled);

    // ====== 点击/触摸事件 ======
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The event is never consumed; every path returns false.
        int action = event.getAction();
        long currentTimeMillis = System.currentTimeMillis();
        // Touches on the close and add buttons skip the double-tap and landscape handling below.
        if (v.getId() != com.sqcom.shangqing.R.id.colose_video
                && v.getId() != com.sqcom.shangqing.R.id.added_device_img) {
            // Double-tap detection only applies to ACTION_DOWN on the tile that is already
            // selected.
            if (action == MotionEvent.ACTION_DOWN
                    && !TextUtils.isEmpty(this.activity.getCurrentDeviceId())
                    && this.activity.getCurrentDeviceId().equals(this.deviceId)) {
                // 双击进入全屏
                if (currentTimeMillis - lastClickTime < CLICK_INTERVAL_MS) {
                    setControlsVisible(false);
                    activity.screenAll(v);
                    lastClickTime = 0;
                    return false;
                }
                // A single down on the selected tile runs the activity's landscape animation
                // instead.
                this.activity.landscapeViewAnimate();
            }
        }
        // For the selected tile, or for any action other than UP, only an UP does anything: it
        // runs handleViewAction. An UP on a non-selected tile falls to the branches below.
        if ((!TextUtils.isEmpty(this.activity.getCurrentDeviceId())
                        && this.activity.getCurrentDeviceId().equals(this.deviceId))
                || action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_UP) {
                this.handleViewAction(v);
            }
        } else if (isRecording) {
            if (!TextUtils.isEmpty(this.activity.getCurrentDeviceId())
                    && this.activity.getCurrentDeviceId().equals(this.deviceId)) {
                return false;
            }
            // 正在录像时切换设备，先提示确认
            this.promptView =
                    LayoutInflater.from(this.activity)
                            .inflate(
                                    com.sqcom.shangqing.R.layout.recording_video_propmt_layout, null, false);
            // The prompt takes three quarters of the display dimension that matches the current
            // orientation: the width in portrait, the height in landscape.
            if (activity.orientationStatus
                    == Configuration.ORIENTATION_PORTRAIT) {
                setRecordingLayoutWidth(activity.mDisplayWidth);
            } else {
                setRecordingLayoutWidth(activity.mDisplayHeight);
            }

            final AlertDialog dialog =
                    new AlertDialog.Builder(activity, R.style.dialogNoBg).create();
            // AlertDialog builds its content when it is first shown, so the custom view is
            // installed on the window after show() to replace that default content.
            dialog.show();
            this.promptView
                    .findViewById(com.sqcom.shangqing.R.id.cancel)
                    .setOnClickListener((view) -> {cancelDialog(dialog, view);});
            this.promptView
                    .findViewById(com.sqcom.shangqing.R.id.yes)
                    .setOnClickListener(
                                    (view) -> {
                                        // Confirming stops the recording, then performs the switch
                                        // the tap asked for, then closes the dialog.
                                        this.activity.stopRecordVideo(0);
                                        this.handleViewAction(v);
                                        dialog.dismiss();
                                    });
            ((TextView) this.promptView.findViewById(com.sqcom.shangqing.R.id.msg)).setText(
                            String
                                    .format(
                                            this.activity
                                                    .getString(
                                                            R.string
                                                                    .device_localrecording_tips),
                                            TextUtils.isEmpty(
                                                            this.activity
                                                                    .getCurrentDeviceId())
                                                    ? this.activity
                                                            .getString(
                                                                    R.string
                                                                            .default_new_device_name)
                                                    : this.activity
                                                            .getCurrentSelectVideo(
                                                                    this.activity
                                                                            .getCurrentDeviceId())
                                                            .deviceName));
            // The window is widened to MATCH_PARENT so the prompt can use its three-quarter-width
            // inner layout.
            Window window = dialog.getWindow();
            window.setContentView(this.promptView);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        } else {
            // Not recording: an offline tile first gets its "online" tagged view highlighted, then
            // the action runs.
            if (!this.isOnline()) {
                this.findViewByTag("online").setBackgroundResource(
                                R.drawable.device_select_shape);
            }
            this.handleViewAction(v);
        }
        // Every path that does not return early stores this event's time for the next double-tap
        // check.
        lastClickTime = currentTimeMillis;
        return false;
    }

    /**
     * Cancelling only closes the dialog; the recording keeps running and no switch happens.
     */
    public static void cancelDialog(final AlertDialog dialog, View view) {
        dialog.cancel();
    }


    /**
     * Integer arithmetic: a width of 1080 gives 810. The root of promptView must be a LinearLayout
     * for the cast below.
     */
    public void setRecordingLayoutWidth(int width) {
        if (this.promptView != null) {
            View subView = this.promptView.findViewById(com.sqcom.shangqing.R.id.recording_layout);
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) subView.getLayoutParams();
            layoutParams.width = width * 3 / 4;
            subView.setLayoutParams(layoutParams);
            ((LinearLayout) this.promptView).setGravity(Gravity.CENTER);
        }
    }

    /**
     * Dispatches on the view id. The close, add and offline branches fall through to the common
     * tail at the end, while any other view selects this tile and returns early.
     */
    public final void handleViewAction(final View view) {
        // Read once before branching; the add branch and the default branch use it to set the
        // activity's related UI.
        boolean isDeviceUsable = DeviceManager.getInstance().isDeviceUsable(this.deviceId);
        if (view.getId() == com.sqcom.shangqing.R.id.colose_video) {
            // The camera-open state comes from the SDK's camera info, which openCamera also sets.
            boolean isCameraOpened = this.getCamInfo(this.deviceId).isCameraOpenFlag();
            this.setViewHidden(true, com.sqcom.shangqing.R.id.colose_video);
            this.activity.setDisableViewVisible(true);
            this.activity.setRelativeUI(isCameraOpened);
            this.activity.deviceListFragmentAnimator(false);
        } else if (view.getId() == com.sqcom.shangqing.R.id.added_device_img) {
            // Opens the add-device screen for this tile's index, then hides the add button.
            this.activity.startForActivity(this.getDeviceIndex());
            this.setViewHidden(true, com.sqcom.shangqing.R.id.added_device_img);
            this.activity.showDeviceCloseRl(false);
            this.activity.setDisableViewVisible(true);
            this.activity.setRelativeUI(isDeviceUsable);
        } else if (view.getId() == com.sqcom.shangqing.R.id.online_video) {
            // The offline message depends on whether the device info reports 4G support.
            boolean isSupport4G =
                    ZJViewerSdk.getInstance()
                            .newDeviceInstance(this.deviceId)
                            .getDeviceInfo()
                            .isSupport4G();
            if (isSupport4G) {
                ToastUtil.show(this.activity.getString(com.sqcom.shangqing.R.string.warnning_4gdevice_offline));
            } else {
                ToastUtil.show(this.activity.getString(R.string.warnning_streamer_offline));
            }
            this.findViewByTag("online").setBackgroundResource(R.drawable.device_select_shape);
            this.activity.setDisableViewVisible(true);
            this.activity.setRelativeUI(false);
            this.activity.deviceListFragmentAnimator(false);
        } else {
            // The default branch selects this tile and mutes the previous sound. It calls
            // soundOfforOn(false) only when the stored per-device flag is true.
            this.activity.deviceListFragmentAnimator(false);
            this.activity.showDeviceCloseRl(false);
            this.activity.setRelativeUI(isDeviceUsable);
            this.activity.stopSound();
            this.activity.setSelectStatus(
                    this.getDeviceIndex(), this.deviceTag, this.deviceId);
            this.activity.setDisableViewVisible(false);
            // The key joins the prefix and the device id, e.g. device "abc" gives
            // "sound_switchabc"; when the key is absent the value is false.
            if (PrefsHelper.getInstance(this.activity).getBooleanOrDefault("sound_switch" + this.deviceId, false)) {
                this.activity.soundOfforOn(false);
            }
            return;
        }
        // The tail shared by the close, add and offline branches; it also clears the stored sound
        // flag for this device.
        this.activity.soundOfforOn(true);
        this.activity.setSelectStatus(
                this.getDeviceIndex(), this.deviceTag, this.deviceId);
        PrefsHelper.getInstance(this.activity).putBoolean("sound_switch" + this.deviceId, false);
    }

    /**
     * Looks up the framework's "message" text id to center the text. When the toast has no view,
     * or the text view is not found, it is shown uncentered.
     */
    public static void showCenteredToast(Context context, String msg) {
        Toast toast =
                Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        int messageId =
                Resources.getSystem().getIdentifier("message", "id", "android");
        if (toast.getView() != null) {
            TextView textView = (TextView) toast.getView().findViewById(messageId);
            if (textView != null) {
                textView.setGravity(Gravity.CENTER);
            }
        }
        toast.show();
    }

    /**
     * Uses the application instance, so it needs no activity.
     */
    public static void showToast(int resId) {
        Toast.makeText(BaseApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public void hideDeviceCloseLayout() {
        this.activity.showDeviceCloseRl(false);
        this.activity.setDisableViewVisible(false);
    }

    /** 播放器是否活跃 */
    public boolean isPlayerActive() {
        // Counts as active while still connecting as well as while playing; false when there is no
        // player.
        return this.player != null && (this.player.isPlaying() || this.player.isConnecting());
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Reads the cached config for the given id.
     */
    public DeviceConfig getDeviceConfig(String deviceId) {
        return DeviceConfigCache.getInstance().getDeviceConfig(deviceId);
    }

    /**
     * A new SDK device instance is made on each call; the camera info is read from it.
     */
    public CameraBean getCamInfo(String deviceId) {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo();
    }

    /**
     * A stored 2 (HD) gives stream 0, a stored 1 (VGA) stream 1, and 0 or below uses the
     * device default. The default is 0 for single-stream cameras or panoramic lenses, otherwise 1.
     * For example, a stored 0 on a two-stream non-panoramic camera gives 1.
     */
    public int getStreamIndex(String deviceId) {
        int storedQuality =
                PrefsHelper.getInstance(BaseApplication.getInstance()).getIntOrDefault(
                                this.deviceId + "StreamIndex", 0);
        // Any stored value other than 2 maps to stream 1 here, e.g. a stored 3 gives 1, but it is
        // used only when the stored value is above 0.
        int storedStreamIndex = storedQuality == 2 ? 0 : 1;
        return storedQuality > 0
                ? storedStreamIndex
                : ZJViewerSdk.getInstance()
                                        .newDeviceInstance(this.deviceId)
                                        .getCamInfo()
                                        .getStreamCount()
                                == 1
                        ? 0
                        : DeviceManager.getInstance().isPanoramicLens(this.deviceId) ? 0 : 1;
    }

    /**
     * The result is DeviceManager's shared-device check for the id.
     */
    public boolean isDeviceReady(String deviceId) {
        return DeviceManager.getInstance().isShareDevice(deviceId);
    }

    /**
     * Same usability check that handleViewAction uses for the selected-tile UI.
     */
    public boolean isDeviceOnline(String deviceId) {
        return DeviceManager.getInstance().isDeviceUsable(deviceId);
    }

    public void setRenderBackground() {
        this.activity.setRenderBG(this);
    }

    /**
     * The view fills its parent and is set to intercept events.
     */
    public ZJMediaRenderView createRenderView() {
        ZJMediaRenderView videoView = new ZJMediaRenderView(this.activity);
        videoView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setInterceptEvent(true);
        return videoView;
    }

    /**
     * Sets the open flag both in DeviceManager and in the SDK camera info, so handleViewAction and
     * refreshCameraState, which read the SDK copy, see it.
     */
    public void openCamera() {
        DeviceManager.getInstance().setCameraOpenFlag(getDeviceId(), true);
        this.getCamInfo(this.deviceId)
                .setCameraOpenFlag(true); // 设置状态为开启
    }

    /**
     * This wrapper and the three after it do nothing when getVideoView() returns null.
     */
    public void startTalk2() {
        if (this.getVideoView() != null) {
            this.getVideoView().startTalk();
        }
    }

    public void stopTalk2() {
        if (this.getVideoView() != null) {
            this.getVideoView().stopTalk();
        }
    }

    public void startMute2() {
        if (this.getVideoView() != null) {
            this.getVideoView().startMute();
        }
    }

    public void stopMute2() {
        if (this.getVideoView() != null) {
            this.getVideoView().stopMute();
        }
    }

    /**
     * Skipped after release, when the render view may already be destroyed.
     */
    public void stopStream() {
        if (!this.isReleased) {
            ZJMediaRenderView videoView = this.getVideoView();
            if (videoView != null) {
                videoView.stopStream();
            }
        }
    }

    @Background
    public void releaseInBackground() {
        new Thread(this::releaseVideoResources).start();
    }

    /**
     * Marks the helper as exiting before starting the release off the calling thread.
     */
    public void onExit() {
        ZJLog.i("TwoVideoUiHelp", "exit LiveVideoActivity");
        this.isExiting = true;
        this.releaseInBackground();
    }

    /**
     * The last frame is captured before the stream stops, so the device keeps a fresh snapshot.
     * Panoramic frames are converted first, and the store is posted to the UI thread.
     */
    public final void releaseVideoResources() {
        if (this.renderView != null) {
            Bitmap captureVideoImage = this.renderView.captureVideoImage();
            if (captureVideoImage != null) {
                if (DeviceManager.getInstance().isPanoramicLens(this.deviceId)) {
                    captureVideoImage = StringUtils.convertBitmap(captureVideoImage);
                }
                final Bitmap bitmap = captureVideoImage;
                this.activity.runOnUiThread(
                        () -> this.saveCapturedBitmap(bitmap));
            }
            // isReleased is set before stopping, so later stopStream calls leave the view alone.
            this.isReleased = true;
            this.renderView.stopStream();
            this.renderView.destroy();
            if (this.renderView != null) {
                this.renderView.destroy();
            }
        }
    }

    /**
     * Replaces the device's stored snapshot in LiveImageManager.
     */
    public final void saveCapturedBitmap(Bitmap bitmap) {
        LiveImageManager.getInstance().updateSnapshot(deviceId, bitmap);
    }

    /**
     * Same store as saveCapturedBitmap, but annotated to run on the UI thread.
     */
    @UiThread
    public void saveBitmapOnUi(Bitmap bitmap) {
        LiveImageManager.getInstance().updateSnapshot(deviceId, bitmap);
    }

    /**
     * Passes the inverse of the SDK camera-open flag, looked up by deviceData's id; e.g. a flag of
     * true calls setCameraState(false).
     */
    public void refreshCameraState(boolean keepEnabled) {
        this.setCameraState(
                !ZJViewerSdk.getInstance()
                        .newDeviceInstance(this.deviceData.getDeviceID())
                        .getCamInfo()
                        .isCameraOpenFlag());
        // Only on the selected tile, and only when keepEnabled is false, it shows the disable view
        // and highlights the close control.
        if (!TextUtils.isEmpty(this.activity.getCurrentDeviceId())
                && this.activity.getCurrentDeviceId().equals(this.deviceId)
                && !keepEnabled) {
            this.activity.setDisableViewVisible(true);
            this.findViewByTag("coloseView").setBackgroundResource(
                            R.drawable.close_select_shape);
        }
    }

    /**
     * Lets code off the main thread, such as the record result callback, show a resource toast.
     */
    public void showToastOnUi(final int resId) {
        this.activity.runOnUiThread(
                () -> showToast(resId)
        );
    }

    public Bitmap captureVideoFrame() {
        return this.renderView.captureVideoImage();
    }

    public void capturePhoto() {
        boolean saved;
        File file = null;
        // The file name is the compact current time plus ".jpg" in the local picture directory;
        // savedPath keeps it for shareSavedFile.
        String photoPath =
                StorageUtil.getStorageDir("Care/app_cache/local/picture").getAbsolutePath()
                        + "/"
                        + DateUtil2.getCurrentTimeCompact()
                        + ".jpg";
        this.savedPath = photoPath;
        FileOutputStream fileOutputStream = null;
        try {
            file = new File(photoPath);
            fileOutputStream = new FileOutputStream(file);
            // A full-quality JPEG of the current frame; any exception here, including a missing
            // frame, marks the capture as failed.
            this.renderView
                    .captureVideoImage()
                    .compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        } finally {
            // The stream is flushed and closed whether or not the write succeeded.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        if (saved) {
            this.activity.showCapturePrompt();
        } else {
            this.activity.showToast(R.string.warnning_save_photo_failed);
            // On failure a partly written file is deleted so no broken image remains.
            if (file != null && file.exists()) {
                file.delete();
            }
        }
    }

    public void startRecording() {
        if (StorageUtil.isStorageAvailable()) {
            // Removing before posting ensures a repeated start never runs two timer chains.
            this.mainHandler.removeCallbacks(this.timerTask);
            this.mainHandler.post(this.timerTask);
            isRecording = true;
            boolean isJpegEncoded =
                    DeviceManager.getInstance().isJpegEncoded(this.deviceId);
            // JPEG-encoded devices get a "_jpeg" marker, e.g. "<time>_jpeg.mp4"; others get
            // "<time>.mp4".
            this.savedPath =
                    StorageUtil.getStorageDir("Care/app_cache/local/video")
                            + "/"
                            + DateUtil2.getCurrentTimeCompact()
                            + (isJpegEncoded ? "_jpeg" : "")
                            + ".mp4";
            this.renderView.startLocalRecord(
                    this.savedPath,
                    (code, savePath) -> this.handleRecordResult(code, savePath));
            // The activity's runnable is held back while recording; stopRecording posts it again
            // after 5000 ms.
            this.mainHandler.removeCallbacks(this.activity.getRunnable());
            this.activity.setRecordUI(true);
            setRecordingState(true);
            return;
        }
        // Without usable storage nothing starts, and only a toast is shown.
        this.activity.showToast(R.string.sd_card_not_exist);
    }

    /**
     * An empty path means the recording failed; otherwise the file goes to the activity for
     * resampling.
     */
    public final void handleRecordResult(int code, String savePath) {
        if (TextUtils.isEmpty(savePath)) {
            this.showToastOnUi(R.string.warnning_save_movie_failed);
        } else {
            this.activity.handleVideoReSample(savePath);
        }
    }

    /**
     * Stops the timer and resets the elapsed time before stopping the local record and restoring
     * the record UI.
     */
    public void stopRecording() {
        this.recordTipLayout.setVisibility(View.GONE);
        this.mainHandler.removeCallbacks(this.timerTask);
        this.recordElapsed = 0L;
        this.mainHandler.postDelayed(this.activity.getRunnable(), 5000L);
        isRecording = false;
        this.renderView.stopLocalRecord();
        this.activity.setRecordUI(false);
    }

    /**
     * The first tick runs as soon as it is posted, so right after starting the display already
     * shows 1000 ms, then 2000 ms a second later.
     */
    public Runnable timerTask =
            new Runnable() {
                @Override
                public void run() {
                    recordElapsed += 1000;
                    recordTimeText.setText(
                            DateUtil2.formatDuration(recordElapsed));
                    if (!isRunning) {
                        mainHandler.postDelayed(this, 1000L);
                    }
                }
            };

    /**
     * Shares whatever savedPath was set last, either the photo or the recording.
     */
    public void shareSavedFile() {
        MediaShareUtils.shareFile(this.activity, this.savedPath);
    }

    /**
     * The connect-failure overlay hides itself, shows the controls and calls the subclass retry
     * hook; the close button closes the given tile.
     */
    public void handleViewClick(View view, String deviceId, int deviceIndex) {
        int id = view.getId();
        if (id == com.sqcom.shangqing.R.id.connect_fail_view) {
            this.setConnectFailVisible(false);
            this.setControlsVisible(true);
            this.onConnectFailed();
        } else if (id != com.sqcom.shangqing.R.id.added_device_img && id == com.sqcom.shangqing.R.id.colose_video) {
            this.closeVideo(deviceIndex);
        }
    }

    /**
     * Index values follow getStreamIndex: 0 for HD or single-stream cameras, 1 for VGA.
     */
    public void switchStream(int streamIndex) {
        this.renderView.switchStream(streamIndex);
    }
}
