package com.torrelia.care.viewer.main;

import android.Manifest;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import binding.LiveVideoMainBinding;
import callback.DialogActionCallback;
import callback.ResultCallback;
import app.common.StorageUtil;
import app.common.ToastUtil;
import androidx.core.content.ContextCompat;
import app.devicedialog.NightModeDialog;
import executors.AppExecutors;
import inject.BackgroundTask;
import binding.BindView;
import binding.PageAnnotation;
import app.callback2.PermissionCallbackAdapter;
import app.callback2.PermissionRequester;
import app.device.policy.LedTimerManager;
import app.device.policy.WelnotoViewModel;
import app.device.policy.TimerPolicyController;
import io.reactivex.Observable;
import schedulers.BackgroundSchedulers;
import app.track.PageTrack;
import app.util3.DateUtil2;
import app.util3.PrefsHelper;
import app.viewmodel.StatusModel;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.FunctionFailureEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.hm.base.AppManager;
import com.hm.base.utils.KdToast;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.main.videoFun.ImmersionModeFragment;
import com.torrelia.care.viewer.main.videoFun.VideoFunctionFragment;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.framwork.dialog.PermissionTopRemarkDialog;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@PageTrack
@PageAnnotation
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener, IDeviceStatusListener {
    @BindView
    public ZJMediaRenderView hmMediaRenderView;
    ImmersionModeFragment immersionModeFragment;
    @BindView
    LinearLayout quality_btn_ll;
    @BindView
    LinearLayout infrared_setting;
    @BindView
    ConstraintLayout ptz_layout;
    @BindView
    ImageView landscape_mic_image;
    @BindView
    ImageView mic_image;
    @BindView
    RelativeLayout double_screen_title_rl;
    @BindView
    RelativeLayout title_rl;
    LiveVideoHandler mHandler;
    public boolean apMode;
    protected int lightInterval;
    protected String mDeviceId;
    /**
     * 外部分享的图片保存路径
     */
    protected String sharePath;
    public boolean exit;
    private boolean talkAutoPlayAudio;
    private LedTimerManager ledTimerManager;
    private boolean isOldDevice = false;
    private boolean isClickPreset;
    private boolean isDoubleScreenPlay;
    private IZJViewerDevice viewerDevice;
    private String TAG = "LiveVideoActivity";
    private boolean hasMultipleCamera;
    private CameraBean mCameraBean;
    private List<LensBean> mLensList;
    private DialogManager mLoadingDialog;
    public boolean irAuto = true;
    protected int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    private PresetFragment presetFragment;
    private NightModeDialog infraredModeSelectDialog;
    int currentMode = VideoPlayModeSelector.getDefaultMode();
    private ViewGroup recordCapturePromptLayoutParent;
    private View middle_control_layout;
    private VideoFunctionFragment videoFunctionFragment;
    private IRModeEnum irMode = IRModeEnum.AUTO;
    private AppCompatTextView duplexing_device_intercomb_prompt;
    private View video_ic_buzzer_layout;
    private AppCompatImageView video_ic_buzzer_iv;
    private AppCompatTextView video_ic_buzzer_tv;
    private View land_video_ic_buzzer_layout;
    public boolean isDuplexTalk = false;
    private TimerPolicyController oldLedTimerManager;
    private PermissionTopRemarkDialog mPermissionTopRemarkDialog;
    private WelnotoViewModel mWhiteLightTimePeriodMannage;

    /**
     * Cruise is paused and the render camera id is reset before the mode changes, so the standard
     * and default branches can restart cruise in a known state. currentMode is set before
     * selectPlayModel, so code reached from it sees the new mode.
     */
    private void switchPlayMode(Integer playMode) {
        pauseElectronicCruise();
        if (hmMediaRenderView != null) {
            hmMediaRenderView.resetGLRenderCamId();
        }
        currentMode = playMode;
        selectPlayModel(playMode);
        if (playMode == VideoPlayModeSelector.getStandardMode()) {
            setZoomIconLayout(playMode);
            initHumanRegionUI();
            if (middle_control_layout != null) {
                // In standard mode, the middle controls are hidden only when a preset was clicked
                // during double-screen play.
                if (isClickPreset) {
                    middle_control_layout.setVisibility(isDoubleScreenPlay ? View.GONE : View.VISIBLE);
                } else {
                    middle_control_layout.setVisibility(View.VISIBLE);
                }
            }
            checkShowZoomIcon();
            defaultElectronicCruise();
            // The 3D position overlay is turned on only for multi-camera devices in portrait.
            if (hasMultipleCamera && orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
                hmMediaRenderView.showLand3DPosition(true);
            }
        } else {
            if (playMode == VideoPlayModeSelector.getDefaultMode()) {
                setZoomIconLayout(playMode);
                defaultElectronicCruise();
                if (middle_control_layout != null) {
                    middle_control_layout.setVisibility(View.VISIBLE);
                }
            }
            // Devices without rectify ability switch to the double-screen title bar in every
            // non-standard mode.
            if (mCameraBean != null && !mCameraBean.supportRectifyAbility()) {
                double_screen_title_rl.setVisibility(View.VISIBLE);
                title_rl.setVisibility(View.GONE);
            }
            setVideoHeight();
            // Single-screen mode and gesture zoom apply only outside double-screen play.
            if (hmMediaRenderView != null && !isDoubleScreenPlay) {
                hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
                hmMediaRenderView.enableGestureZoom(true);
            }
        }
        if (quality_btn_ll != null) {
            // The quality bar lives in exactly one container at a time: the immersion fragment in
            // immersion mode, otherwise recordCapturePromptLayoutParent. It is always detached
            // first, because adding a view that still has a parent throws IllegalStateException.
            ViewParent parent = quality_btn_ll.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(quality_btn_ll);
            }
            // The view was just detached from whatever parent it had, so this second remove finds
            // nothing when that parent was this container; it is there so the add below never hits
            // a view that still has a parent.
            recordCapturePromptLayoutParent.removeView(quality_btn_ll);
            if (playMode == VideoPlayModeSelector.getImmersionMode()) {
                if (immersionModeFragment != null) {
                    immersionModeFragment.attachQualityView(quality_btn_ll);
                }
            } else {
                recordCapturePromptLayoutParent.addView(quality_btn_ll);
                if (playMode == VideoPlayModeSelector.getDefaultMode()) {
                    setImmersionLayoutView();
                }
            }
        }
    }

    private void threeNavigation() {
        if (TextUtils.isEmpty(mDeviceId)) {
            return;
        }
        IZJViewerDevice viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        ArrayList<CameraBean> lens = viewerDevice.getCamInfos();
        if (lens != null && lens.size() > 0) {
            for (CameraBean bean : lens) {
                // Bit 0x02 of the 3D positioning capability selects the lenses that get the
                // one-time guide. The loop breaks at the first such lens, so at most one dialog is
                // shown per call.
                if ((bean.getSupport3dpositon() & 0x02) == 0x02) {
                    // The shown-flag is keyed per device id, so each device shows the guide once.
                    // It is written right after the dialog is built, not when it is closed.
                    if (!PrefsHelper.getInstance(this).getBooleanOrDefault("Showed3DDialog" + mDeviceId, false)) {
                        View mFiveLayerView = View.inflate(this, R.layout.live_video_3d_line_dialog, null);
                        DialogManager manager = DialogManager.getInstance8().showCancelableDialog(this, mFiveLayerView, true, new DialogActionCallback() {
                            @Override
                            public void onCancel() {
                                if (ptz_layout != null) {
                                    // Relayout is posted to ptz_layout so the rocker and zoom
                                    // icons are resized after the dialog's removal has been laid
                                    // out.
                                    ptz_layout.post(this::relayoutControls);
                                }
                            }

                            public final void relayoutControls() {
                                rockerViewReSize();
                                setZoomIconLayout(currentMode);
                            }
                        });
                        mFiveLayerView.findViewById(R.id.close_iv).setOnClickListener(v -> dismissThreeDDialog(manager, v));
                        PrefsHelper.getInstance(this).putBoolean("Showed3DDialog" + mDeviceId, true);
                    }
                    break;
                }
            }
        }
    }

    public void addPreset() {
        // Six presets is the cap. A null presetFragment skips the check and lets the add go ahead.
        if (presetFragment != null && presetFragment.getPresetSize() == 6) {
            KdToast.showToast(R.string.preset_most_six);
            return;
        }
        mLoadingDialog.showLoading(this);
        // The frame image is produced on the io scheduler and handed back on the main thread,
        // where the loading dialog shown above is expected to be closed.
        Observable.create(emitter -> emitPresetImage(emitter)).subscribeOn(BackgroundSchedulers.io()).observeOn(AppExecutors.mainThread()).subscribe(bitmap -> onPresetImageReady(bitmap));
    }

    /**
     * 弹出红外模式选择窗口
     */
    public void alartIrDialog() {
        if (infraredModeSelectDialog == null) {
            infraredModeSelectDialog = new NightModeDialog(this, mDeviceId, mode -> onIrModeSelected(mode));
        }
        infraredModeSelectDialog.show();
    }

    @Override
    public void appBackgroudFinish() {
        // Backgrounding closes the page unless it is already exiting or running in AP mode.
        if (!exit && !apMode) {
            exit();
        }
    }

    public void autoIRLed(View view) {
        progressDialogs();
        infrared_setting.setVisibility(View.GONE);
        if (viewerDevice != null) {
            // Sends irMode, which is AUTO unless changed elsewhere. On success the two day/night
            // timer policies are deleted and irAuto is cleared. With no device, the progress
            // dialog stays open.
            viewerDevice.setCamIRMode(irMode, new IResultCallback() {

                @Override
                public void onError(int i) {
                    dismissDialog();
                    showToast(R.string.warnning_request_failed);
                }

                @Override
                public void onSuccess() {
                    dismissDialog();
                    irAuto = false;
                    DeviceManager.getInstance().deleteTimerPolicy2(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_1.intValue(), null);
                    DeviceManager.getInstance().deleteTimerPolicy2(mDeviceId, DefaultPolicyIDEnum.TIME_DNSET_2.intValue(), null);
                }
            });
        }
    }

    /**
     * 截取摄像机最新的帧图像
     */
    @BackgroundTask
    public void captureImage() {
        List<Bitmap> bitmap = hmMediaRenderView.captureVideoImages();
        if (bitmap != null && bitmap.size() > 0) {
            sharePath = "";
            // Null frames are counted rather than treated as errors. Only when every frame is null
            // (failCont equals the list size) is 400 sent. A write exception sends 400 at once and
            // stops the loop, and the check after the loop then sends 200 or 400 as well.
            int failCont = 0;
            for (int i = 0; i < bitmap.size(); i++) {
                Bitmap b = bitmap.get(i);
                if (b == null) {
                    failCont++;
                    continue;
                }
                FileOutputStream fos = null;
                try {
                    // The file name joins a compact timestamp with the frame index, so frames from
                    // one capture share a prefix and do not overwrite each other.
                    String picPath = StorageUtil.getDirectory("Care/app_cache/local/picture").getAbsolutePath() + "/" + DateUtil2.getCurrentTimeCompact() + "_" + i + ".jpg";
                    // sharePath takes the first saved image, then is overwritten by index 1 when
                    // two or more frames exist. With three frames, the shared file is the one
                    // ending "_1.jpg". If frame 0 is null, the first saved frame fills it before
                    // index 1 can.
                    if (TextUtils.isEmpty(sharePath) || (bitmap.size() > 1 && i == 1)) {
                        sharePath = picPath;
                    }
                    File f = new File(picPath);
                    fos = new FileOutputStream(f);
                    b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } catch (Exception e) {
                    ZJLog.d("captureImage", "exception = " + e);
                    mHandler.sendEmptyMessage(400);
                    e.printStackTrace();
                    break;
                } finally {
                    if (fos != null) {
                        try {
                            fos.flush();
                            fos.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (failCont >= bitmap.size()) {
                mHandler.sendEmptyMessage(400);
            } else {
                mHandler.sendEmptyMessage(200);
            }
        } else {
            mHandler.sendEmptyMessage(400);
        }
    }

    public void changeDeviceOpenFlag() {
        showWaitDlg();
        if (videoFunctionFragment != null) {
            videoFunctionFragment.updateOpenFlag(true);
        }
    }

    /**
     * 切换屏幕
     */
    public void changeScreen() {
        // The 2000 ms delay gives the rotation time to settle before views are resized.
        mHandler.postDelayed(() -> resizeAfterScreenChange(), 2000);
    }

    public void checkAudioAndCameraPermissions(Runnable runnable) {
        // Camera permission is asked first; the granted callback then goes on, presumably to the
        // audio check.
        checkCameraPermission(() -> onCameraPermissionGranted(runnable));
    }

    /**
     * 检查录音权限
     */
    public void checkAudioPermission(Runnable onGranted) {
        // The result of this check is not used; requestPermissionWithRetry decides. The last flag
        // passes whether the screen is landscape.
        ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        PermissionRequester.Companion.requestPermissionWithRetry(this, String.format(getString(R.string.wrap_title_allow_mic), getString(R.string.app_name_pro)), getString(R.string.audio_permission_propmt), Manifest.permission.RECORD_AUDIO, orientationStatus == Configuration.ORIENTATION_LANDSCAPE, new PermissionCallbackAdapter() {
            @Override
            public void onResult(@NonNull List<String> permissions, boolean isPositive) {
                // The top remark dialog is dismissed on every permission outcome, so it never
                // stays over the system prompt.
                if (mPermissionTopRemarkDialog != null) {
                    mPermissionTopRemarkDialog.dismiss();
                }
                super.onResult(permissions, isPositive);
            }

            @Override
            public void onComplete() {
                onGranted.run();
            }

            @Override
            public boolean isEnabled() {
                if (mPermissionTopRemarkDialog != null) {
                    mPermissionTopRemarkDialog.dismiss();
                }
                return super.isEnabled();
            }
        });
    }

    /**
     * 检查相机权限
     */
    public void checkCameraPermission(Runnable onGranted) {
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        PermissionRequester.Companion.requestPermissionWithRetry(this, String.format(getString(R.string.wrap_title_allow_camera), getString(R.string.app_name_pro)), getString(R.string.permission_camera), Manifest.permission.CAMERA, orientationStatus == Configuration.ORIENTATION_LANDSCAPE, new PermissionCallbackAdapter() {
            @Override
            public void onResult(@NonNull List<String> permissions, boolean isPositive) {
                if (mPermissionTopRemarkDialog != null) {
                    mPermissionTopRemarkDialog.dismiss();
                }
                super.onResult(permissions, isPositive);
            }

            @Override
            public void onComplete() {
                if (mPermissionTopRemarkDialog != null) {
                    mPermissionTopRemarkDialog.dismiss();
                }
                onGranted.run();
            }

            @Override
            public boolean isEnabled() {
                if (mPermissionTopRemarkDialog != null) {
                    mPermissionTopRemarkDialog.dismiss();
                }
                return super.isEnabled();
            }
        });
    }

    /**
     * 关闭夜视
     */
    public void closeIRLed10(View view) {
        mLoadingDialog.showLoading(this);
        infrared_setting.setVisibility(View.GONE);
        ResultCallback callback = new ResultCallback() {

            @Override
            public void onFail() {
                mLoadingDialog.dismissDialogs();
                showToast(R.string.warnning_request_failed);
            }

            @Override
            public void onSuccess() {
                mLoadingDialog.dismissDialogs();
                irAuto = true;
            }

        };
        // Old devices sync the day/night timer through TimerPolicyController, newer ones through
        // LedTimerManager. The one for the other kind is expected to be null.
        if (isOldDevice) {
            oldLedTimerManager.syncDnsetTimer(callback);
        } else {
            ledTimerManager.syncDnsetTimer(callback);
        }
    }

    public void duplexDeviceTalk() {
        // When starting, isDuplexTalk flips right away, before the permission result and before
        // startDuplexTalk runs. When stopping, the mic and buzzer controls are restored and
        // touchUp ends the talk.
        if (!isDuplexTalk) {
            checkAudioPermission(() -> startDuplexTalk());
        } else {
            talkAutoPlayAudio = false;
            mic_image.setImageResource(R.drawable.hold_talk_selector);
            landscape_mic_image.setImageResource(R.drawable.land_new_hold_talk_selector);
            land_video_ic_buzzer_layout.setEnabled(true);
            video_ic_buzzer_iv.setImageResource(R.mipmap.video_ic_buzzer);
            video_ic_buzzer_layout.setEnabled(true);
            video_ic_buzzer_tv.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
            duplexing_device_intercomb_prompt.setText(R.string.click_open_intercom);
            touchUp();
        }
        isDuplexTalk = !isDuplexTalk;
        immersionModeFragment.updateIntercomState();
    }

    public void exit() {
        // Marks the previous page to show an ad on return, and the app-grade prompt too when it is
        // CareMainActivity.
        if (AppManager.getInstance().getPreviousActivity() != null && AppManager.getInstance().getPreviousActivity() instanceof BaseActivity) {
            ((BaseActivity) AppManager.getInstance().getPreviousActivity()).setShowAd(true);
            if (AppManager.getInstance().getPreviousActivity() instanceof CareMainActivity) {
                ((BaseActivity) AppManager.getInstance().getPreviousActivity()).setShowAppGrade(true);
            }
        }
        ZJLog.i(TAG, "exit LiveVideoActivity");
        // exit is set before release so appBackgroudFinish will not call exit a second time.
        exit = true;
        release();
        finish();
    }

    @Override
    public void failureAlert(FunctionFailureEnum error) {
        if (error == FunctionFailureEnum.IN_CRUISE) {
            KdToast.showToast(R.string.preset_function_intelligent_settings_tips5, R.mipmap.preset_cruising_warning_icon);
        } else if (error == FunctionFailureEnum.THREE_D_NOT_SUPPORTED_ZOOM) {
            ToastUtil.show(this, R.string.threed_not_supported_zoom);
        }
    }

    public View getLayoutRes() {
        LiveVideoMainBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.live_video_main, null, false);
        binding.statusLayout.setModel(new StatusModel());
        return binding.getRoot();
    }

    public void getLightInterval() {
        if (!isOldDevice) {
            lightInterval = mWhiteLightTimePeriodMannage.getLightInterval(mDeviceId);
        } else {
            lightInterval = DeviceManager.getInstance().getWhiteLampCode(mDeviceId);
        }
        selectLightImgButIcon();
    }

    // 多镜头返回1，单镜头可变焦返回2，否则返回0
    public int getScaleType() {
        if (mCameraBean == null) {
            IZJViewerDevice viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
            mCameraBean = viewerDevice.isZoomDevice() ? viewerDevice.getCameraBean(true) : viewerDevice.getCamInfo();
        }
        if (mLensList == null) {
            mLensList = mCameraBean.getLensList();
        }
        if (mLensList != null && mLensList.size() > 0) {
            if (mLensList.size() > 1) {
                return 1;
            }
            LensBean lensBean = mLensList.get(0);
            if (lensBean.getMinfocalLength() < lensBean.getMaxfocalLength()) {
                return 2;
            }
        }
        return 0;
    }

}
