package com.torrelia.care.viewer.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;
import app.common.StorageUtil;
import app.track.PageTrack;
import app.util3.DateUtil2;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum;
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum;
import com.torrelia.care.view.LiveVideoBottomTabView;
import com.torrelia.care.view.LiveVideoDogControlView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.main.videoFun.ImmersionModeFragment;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.utils.VideoResampleUtils;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import rx.RxImageSource;
import java.lang.ref.WeakReference;
import java.util.List;
import binding.BindView;
import binding.PageAnnotation;

@PageTrack
@PageAnnotation
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener,
    View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback,
    VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener, IDeviceStatusListener {

    private String TAG = "LiveVideoActivity";

    private ImageView landSoundIcon;

    private ImageView landSoundIconDog;

    //window UI
    @BindView
    View disable_view;

    @BindView
    View loading_video_layout;

    @BindView
    ProgressBar loading_progressbar;

    @BindView
    TextView awaken_device_tv;

    @BindView
    RelativeLayout title_rl;

    @BindView
    RelativeLayout double_screen_title_rl;

    @BindView
    public ZJMediaRenderView hmMediaRenderView;

    @BindView
    ImageButton fullScreen_imgBtn;

    @BindView
    ImageButton sound_imgBtn;

    @BindView
    ImageView last_image_iv;

    @BindView
    ImageButton capture_imgBtn;

    @BindView
    RelativeLayout recording_rl;

    @BindView
    TextView recording_time_tv;

    @BindView
    ImageView landscape_record_video;

    public boolean showImage = true;

    LiveVideoBottomTabView ptz_imgBtn;

    public boolean irAuto = true;

    private View preset_bit_favorites;

    private View middle_control_layout;

    ImmersionModeFragment immersionModeFragment;

    private boolean isHD;// 是否是高清

    protected String mDeviceId;

    protected DeviceBean deviceInfo;

    public boolean tempPlayAudio;

    public boolean onStop;

    public boolean playAudio;

    private boolean isTalking = false;

    private ProgressBar sound_progress;

    /** 单双屏幕切换 */
    int currentMode = VideoPlayModeSelector.getSingleScreenMode();

    private boolean isDoubleScreenPlay;

    // 视频放大的倍数
    private float mCurrentZoomScale = 1f;

    float mStepZoomScale = 1f;

    private boolean isZoomScaling = false;

    private boolean isDuplex = false;

    private boolean isHmMediaRenderViewClick = false;

    private PresetFragment presetFragment;

    // 录制视频
    @BindView
    ImageButton record_imgBtn;

    boolean recording = false;

    boolean recordResult;

    @BindView
    CheckBox change_inner_record_mode;

    private boolean isTimer;

    LiveVideoHandler mHandler;

    @BindView
    LiveVideoDogControlView lvDogControl;// 狗眼控制

    protected int lightInterval;

    private boolean isStream16to18;

    private RecordTimeRunnable mTimeRunnable;

    protected String sharePath;

    private CameraBean mCameraBean;

    private IRModeEnum irMode = IRModeEnum.AUTO;

    private boolean hasMultipleCamera;

    private boolean isPause = false;

    protected long startStreamTime;

    protected long downTime;

    private long currentSecond = 0;

    private AwakeAbilityEnum awakeAbility;

    private List<RxImageSource<Boolean>> multiObservableList;

    private boolean mIsClickPackage;

    public boolean exit;

    public void showPresetFragment(boolean show) {
        if (presetFragment == null) {
            presetFragment = new PresetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("deviceId", mDeviceId);
            presetFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().u();
            fragmentTransaction.C(R.id.preset_bit_favorites, presetFragment);
            fragmentTransaction.q();
        }
        if (show) {
            preset_bit_favorites.setVisibility(View.VISIBLE);
            // 当前是双屏并且不是单屏幕展示才隐藏底栏
            if (isDoubleScreenPlay && currentMode == VideoPlayModeSelector.getDoubleScreenMode()) {
                middle_control_layout.setVisibility(View.GONE);
            }
        } else {
            preset_bit_favorites.setVisibility(View.GONE);
            middle_control_layout.setVisibility(View.VISIBLE);
        }
    }

    //显示正在唤醒，loading缓存
    public void showWaitDlg() {
        isHmMediaRenderViewClick = false;
        lvDogControl.setGroupVisible(View.GONE);
        if (showImage) {
            showImage = false;
            last_image_iv.setVisibility(View.VISIBLE);
        }

        disable_view.setVisibility(View.VISIBLE);
        loading_progressbar.setVisibility(View.VISIBLE);
        if (loading_video_layout != null) {
            loading_video_layout.setVisibility(View.VISIBLE);
        }

        awaken_device_tv.setVisibility(View.VISIBLE);
        if (awakeAbility.intValue() == AwakeAbilityEnum.LOCAL_AWAKE.intValue()
            || awakeAbility.intValue() == AwakeAbilityEnum.SUPPROT_AWAKE.intValue()
            || DeviceManager.getInstance().getDeviceState(mDeviceId) == DeviceStatusEnum.SLEEP.intValue()) {
            awaken_device_tv.setText(R.string.text_wake_device);
        } else {
            awaken_device_tv.setText(R.string.speed_cache_loading);
        }
    }


    /**
     * 录制时间
     */
    public static class RecordTimeRunnable implements Runnable {

        public RecordTimeRunnable(LiveVideoActivity activity) {
            // WeakReference.get() is called at once, so the field holds a strong reference to the
            // activity and it stays reachable while this runnable is queued on the handler.
            this.activity = new WeakReference<>(activity).get();
        }

        public LiveVideoActivity activity;

        @Override
        public void run() {
            // Counts elapsed recording time in milliseconds: each tick adds 1000, so after three
            // ticks the value is 3000 and formatDuration renders three seconds.
            activity.currentSecond += 1000;
            String sCurrentTime = DateUtil2.formatDuration(activity.currentSecond);
            activity.recording_time_tv.setText(sCurrentTime);
            // The next tick is posted only while not paused, so a pause stops the count and the
            // shown time stays at its last value.
            if (!activity.isPause) {
                activity.mHandler.postDelayed(this, 1000);
            }
            // The immersion fragment is dereferenced without a null check, so it must exist before
            // recording starts.
            activity.immersionModeFragment.setRecordingTime(sCurrentTime);
        }
    }


    public static class IrModeUpdateListener implements IDeviceCfgUpdateListener {

        public final LiveVideoActivity activity;

        public final String deviceId;

        public IrModeUpdateListener(LiveVideoActivity liveVideoActivity, String deviceId) {
            // As with the record runnable, the weak reference is read straight away and the
            // activity is held strongly.
            this.activity = new WeakReference<>(liveVideoActivity).get();
            this.deviceId = deviceId;
        }

        @Override
        public void onDeviceConfigUpdate(String deviceId, DeviceCfgItemEnum deviceCfgItemEnum) {
            // The current IR mode is read before the device id and item checks, so a device query
            // runs on every config update, even for other devices or items.
            IRModeEnum mode = ZJViewerSdk.getInstance().newDeviceInstance(this.deviceId).getCamInfo()
                .getCurIRWorkMode();
            IRModeEnum preMode = activity.irMode;
            // The mode is updated only for this listener's device, only for CAMERA items and only
            // when it differs from the cached mode.
            if (!TextUtils.isEmpty(this.deviceId) && this.deviceId.equals(deviceId) && deviceCfgItemEnum == DeviceCfgItemEnum.CAMERA && mode != activity.irMode) {
                new StringBuilder().append("irMode:").append(preMode);
                activity.irMode = ZJViewerSdk.getInstance().newDeviceInstance(this.deviceId).getCamInfo()
                    .getCurIRWorkMode();
            }
        }
    }

    /**
     * 响应视频放大操作
     */
    public class LandBigZoomTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            // Zoom type 2 drives the lens itself; type 1 scales the rendered picture; any other
            // type lets the touch fall through unconsumed.
            int zoomType = DeviceManager.getInstance().getZoomType(mDeviceId);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Cancels the delayed runnable while the button is held; ACTION_UP or
                    // ACTION_CANCEL posts it again after 5 seconds.
                    mHandler.removeCallbacks(runnable);
                    if (zoomType == 2) {
                        if (mCameraBean != null) {
                            // Bit 2 of the zoom ability selects timer-driven stepping; otherwise
                            // one continuous lens command starts on press and stops on release.
                            if ((mCameraBean.getZoomAbility() & 2) == 2) {
                                startTimerForSpecified(1);
                                break;
                            }
                            // Press sends start (1) with direction 1 for zoom in; release sends 0
                            // with the same direction to stop the lens.
                            hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), mCameraBean.getCamid(), mCameraBean.getZoomLensId(),
                                1, 1, 0.0);
                        }
                        break;
                    } else {
                        return false;
                    }

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Reposted on both release and cancel, so a gesture cancelled by the system
                    // still restores the delayed runnable.
                    mHandler.postDelayed(runnable, 5000L);
                    ZJLog.d(TAG, "type:" + zoomType + "//mZoomInVideoImg.OnTouch");
                    if (zoomType == 2) {
                        if (mCameraBean != null) {
                            if ((mCameraBean.getZoomAbility() & 2) == 2) {
                                stopTimerForSpecified();
                                break;
                            }
                            hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), mCameraBean.getCamid(), mCameraBean.getZoomLensId(),
                                0, 1, 0.0);
                        }
                        break;
                    } else if (zoomType == 1 && !isZoomScaling) {
                        mStepZoomScale = 1f;
                        if (mCurrentZoomScale < 10f) {
                            setZoomScale(0);
                        }
                        break;
                    } else {
                        return false;
                    }

                default:
                    return false;
            }

            return true;
        }
    }

    /**
     * 响应视频缩小操作
     */
    public class LandSmallZoomTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            int zoomType = DeviceManager.getInstance().getZoomType(mDeviceId);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mHandler.removeCallbacks(runnable);
                    if (zoomType == 2) {
                        // Unlike the zoom-in listener there is no null check on mCameraBean here,
                        // so this path assumes the camera bean is loaded whenever the zoom type is
                        // 2.
                        if ((mCameraBean.getZoomAbility() & 2) == 2) {
                            startTimerForSpecified(2);
                            break;
                        }
                        // Direction 2 is zoom out; press sends 1 to start and release sends 0 to
                        // stop.
                        hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), mCameraBean.getCamid(), mCameraBean.getZoomLensId(), 1, 2,
                            0.0);
                        break;
                    } else {
                        return false;
                    }

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    mHandler.postDelayed(runnable, 5000L);
                    ZJLog.d(TAG, "type:" + zoomType + "//mZoomOutVideoImg.OnTouch");
                    if (zoomType == 2) {
                        if ((mCameraBean.getZoomAbility() & 2) == 2) {
                            stopTimerForSpecified();
                            break;
                        }
                        hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), mCameraBean.getCamid(), mCameraBean.getZoomLensId(), 0, 2,
                            0.0);
                        break;
                    } else if (zoomType == 1 && !isZoomScaling) {
                        mStepZoomScale = 1f;
                        // Zooming out stops at 1x, the unzoomed size.
                        if (mCurrentZoomScale > 1f) {
                            setZoomScale(1);
                        }
                        break;
                    } else {
                        return false;
                    }

                default:
                    return false;
            }
            return true;
        }
    }

    /**
     * 录制一个视频
     */
    public void startRecordVideo() {
        // Recording needs available external storage; without it no timer, file or UI state is
        // changed.
        if (!StorageUtil.isStorageAvailable()) {
            showToast(R.string.sd_card_not_exist);
            return;
        }

        // Removing before posting keeps a single timer chain running if recording starts again.
        mHandler.removeCallbacks(mTimeRunnable);
        mHandler.post(mTimeRunnable);

        recording = true;
        recordResult = false;

        boolean isJpeg = DeviceManager.getInstance().isJpegEncoded(mDeviceId);
        // The file name is a compact timestamp with a "_jpeg" suffix for JPEG-encoded devices,
        // which lets later handling tell the two encodings apart.
        sharePath = StorageUtil.getCachePath("Care/app_cache/local/video") + "/" + DateUtil2.getCurrentTimeCompact() + (isJpeg ? "_jpeg" : "")
            + ".mp4";
        // Clears observables from any earlier recording before the new one starts.
        multiObservableList.clear();
        // Resampling is decided from the stream that is playing when recording begins, and it is
        // captured for the finish callback.
        boolean isNeedResample = VideoResampleUtils.INSTANCE.needsResample(mDeviceId, hmMediaRenderView.getStreamIndex());

        hmMediaRenderView.startLocalRecord(sharePath, (status, filePath) -> onLocalRecordFinished(isNeedResample, status, filePath));

        // Keeps the delayed runnable from firing while recording; stopRecordVideo posts it again
        // after 5 seconds.
        mHandler.removeCallbacks(runnable);

        record_imgBtn.setImageResource(R.drawable.recording_on_select);
        landscape_record_video.setImageResource(R.mipmap.land_record_video_on);

        recording_rl.setVisibility(View.VISIBLE);

        // The mode checkbox is unchecked while recording and checked again on stop, so its state
        // mirrors the recording state in reverse.
        change_inner_record_mode.setChecked(false);

    }

    public void startTalk() {
        downTime = System.currentTimeMillis();
        sound_progress.setVisibility(View.VISIBLE);
        VoicePlayAbilityEnum voicePlayAbilityEnum = ZJViewerSdk.getInstance()
            .newDeviceInstance(mDeviceId).getCamInfo().getVoicePlayAbility();
        ZJLog.e(TAG, "voicePlayAbility:" + voicePlayAbilityEnum);
        // Half-duplex devices cannot play and capture at the same time, so speaker audio is muted
        // and other controls are disabled for the talk.
        if (!isDuplex) {
            hmMediaRenderView.startMute();
            sound_imgBtn.setImageResource(R.drawable.sound_close_selector);
            landSoundIcon.setImageResource(R.mipmap.land_close_sound_icon);
            landSoundIconDog.setImageResource(R.mipmap.land_close_sound_icon);
            // stopTalk re-enables exactly these five controls under the same isDuplex condition;
            // keep the two lists matched.
            sound_imgBtn.setClickable(false);
            ptz_imgBtn.setClickable(false);
            fullScreen_imgBtn.setClickable(false);
            capture_imgBtn.setClickable(false);
            record_imgBtn.setClickable(false);
        }
        isTalking = true;
        hmMediaRenderView.startTalk();

    }

    public void startVideo() {
        // Once the activity is exiting, no new stream is started.
        if (exit) {
            return;
        }
        onStop = false;
        startStreamTime = System.currentTimeMillis();
        record_imgBtn.setImageResource(R.drawable.recording_close_selector);
        int streamIndex = getStreamIndex();
        // Stream 0 counts as standard definition and any other index as HD; devices with three
        // streams always show as HD.
        isHD = streamIndex == 0 ? false : true;
        if (NativeMedia.hasThreeStream) {
            isHD = true;
        }
        hmMediaRenderView.startRealTimeStream(streamIndex, this);
        setVideoStreamUI(true, isHD);
    }

    public void stopRecordVideo() {
        recording_rl.setVisibility(View.GONE);
        mHandler.removeCallbacks(mTimeRunnable);
        // Resets the counter so the next recording's time starts from zero.
        currentSecond = 0;
        mHandler.postDelayed(runnable, 5000L);
        recording = false;
        hmMediaRenderView.stopLocalRecord();

        record_imgBtn.setImageResource(R.drawable.recording_close_selector);
        landscape_record_video.setImageResource(R.mipmap.land_record_video_off);
        change_inner_record_mode.setChecked(true);
    }

    public static class LiveVideoHandler extends Handler {

        public LiveVideoHandler(LiveVideoActivity liveVideoActivity) {
            // The weak reference is read at once, so the handler holds the activity strongly.
            this.activity = new WeakReference<>(liveVideoActivity).get();
        }

        public LiveVideoActivity activity;

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                // 200 means a capture succeeded, 400 means saving a photo failed, and 303 carries
                // the IR auto flag as a Boolean in obj.
                case 200:
                    activity.showCapturePrompt();
                    if (activity.immersionModeFragment != null) {
                        activity.immersionModeFragment.showCapturePrompt();
                    }
                    break;
                case 400:
                    activity.showToast(R.string.warnning_save_photo_failed);
                    break;
                case 303:
                    Boolean irModeAuto = (Boolean) message.obj;
                    activity.irAuto = irModeAuto;
                    break;


            }
        }
    }

    public void stopTalk() {
        if (!isDuplex) {
            sound_imgBtn.setClickable(true);
            ptz_imgBtn.setClickable(true);
            fullScreen_imgBtn.setClickable(true);
            capture_imgBtn.setClickable(true);
            record_imgBtn.setClickable(true);
        }
        // Orientation is unlocked again only when a title bar is shown, meaning the view is not in
        // full screen.
        if (title_rl.getVisibility() != View.GONE || double_screen_title_rl.getVisibility() != View.GONE) {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        // A press shorter than 500 ms warns the user, but the talk is still ended.
        if (System.currentTimeMillis() - downTime < 500) {
            showToast(R.string.warning_hold_to_talk_period_too_short);
        }
        touchUp();
    }

    public void touchUp() {
        if (hmMediaRenderView != null) {
            // After talking, the speaker is restored to the user's playAudio choice, since
            // startTalk may have muted it.
            if (!playAudio) {
                if (sound_imgBtn != null) {
                    sound_imgBtn.setImageResource(R.drawable.sound_close_selector);
                }
                if (landSoundIcon != null) {
                    landSoundIcon.setImageResource(R.mipmap.land_close_sound_icon);
                }
                if (landSoundIconDog != null) {
                    landSoundIconDog.setImageResource(R.mipmap.land_close_sound_icon);
                }
                hmMediaRenderView.startMute();
            } else {
                if (sound_imgBtn != null) {
                    sound_imgBtn.setImageResource(R.drawable.sound_open_selector);
                }
                if (landSoundIcon != null) {
                    landSoundIcon.setImageResource(R.mipmap.land_open_sound_icon);
                }
                if (landSoundIconDog != null) {
                    landSoundIconDog.setImageResource(R.mipmap.land_open_sound_icon);
                }
                hmMediaRenderView.stopMute();
            }
            isTalking = false;
            hmMediaRenderView.stopTalk();
        }
    }

    public void soundOfforOn() {
        soundOfforOn(false);
    }

    public void soundOfforOn(boolean isTwoTo) {
        // Internal toggles pass true so that tempPlayAudio keeps the user's choice from before the
        // toggle.
        if (!isTwoTo) {
            tempPlayAudio = playAudio;
        }
        if (playAudio) {

            playAudio = false;
            sound_imgBtn.setImageResource(R.drawable.sound_close_selector);
            landSoundIcon.setImageResource(R.mipmap.land_close_sound_icon);
            landSoundIconDog.setImageResource(R.mipmap.land_close_sound_icon);
            hmMediaRenderView.startMute();
        } else {

            playAudio = true;
            sound_imgBtn.setImageResource(R.drawable.sound_open_selector);
            landSoundIcon.setImageResource(R.mipmap.land_open_sound_icon);
            landSoundIconDog.setImageResource(R.mipmap.land_open_sound_icon);
            hmMediaRenderView.stopMute();
        }
        if (immersionModeFragment != null) {
            immersionModeFragment.updateSpeakerIcon();
        }
    }

    public void setLightAuto(View v) {
        // While a timer is active, only the pending IR selection is recorded: 104 is auto and 105
        // is IR, and no dialog is shown.
        if (isTimer) {
            lightInterval = 104;
            setSelectIrMode();
            return;
        } else {
            progressDialogs();
            setLightAuto();
        }
    }

    public void setLightIR(View v) {
        if (isTimer) {
            lightInterval = 105;
            setSelectIrMode();
            return;
        } else {
            progressDialogs();
            setLightIR();
        }
    }

    private int getDoubleVideoScreenMode() {
        // Devices with several cameras or a 16-to-18 stream use modes 2 and 4 instead of 1 and 0.
        return !hasMultipleCamera && !isStream16to18 ? 1
            : 2;
    }

    private int getSingleVideoScreenMode() {
        return !hasMultipleCamera && !isStream16to18 ? 0
            : 4;
    }

    private void resetClickPackageFlag() {
        mIsClickPackage = false;
    }

    private static void onUpdateDialogClick(View view) {
    }

    private static void onTimerSpecifiedError(Throwable throwable) throws Exception {
    }

    public int getCurrentMode() {
        return currentMode;
    }
}
