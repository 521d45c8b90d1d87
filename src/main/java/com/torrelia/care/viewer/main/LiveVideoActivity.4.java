package com.torrelia.care.viewer.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.callstate.CallState;
import app.callstate.DeviceEvent;
import app.common.ToastUtil;
import app.track.BindView;
import app.track.PageTrack;
import app.util3.PrefsHelper;
import app.util3.ScreenUtils;
import animation.AnimationBinding;
import payment.dialog.BuyCloudDialogManager;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AppSettingBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.evlevio.smarthome.viewer.tools.RvsVideoManager;
import com.evlevio.smarthome.viewer.ui.cameraview.record.CameraView;
import com.evlevio.smarthome.viewer.ui.cameraview.record.SubViewMoveLayout;
import com.evlevio.smarthome.viewer.ui.cameraview.utils.CameraUtils;
import com.hm.base.BaseApplication;
import com.torrelia.care.view.LiveVideoBottomTabView;
import com.torrelia.care.view.MicCallTabView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.main.videoFun.ImmersionModeFragment;
import com.torrelia.care.viewer.main.videoFun.VideoCallViewModel;
import com.torrelia.care.viewer.pay.PackageViewModel;
import com.torrelia.care.viewer.utils.VideoResampleUtils;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.manager.AdvertisingManager;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import callback.DialogCallback;
import binding.PageAnnotation;
import rx.EditTextHelper;
import io.reactivex.Observable;
import rxschedulers.BackgroundSchedulers;
import uithread.UiSchedulers;
import java.lang.ref.WeakReference;
import java.util.List;
import kotlin.Pair;
import video.ad.adapter.VideoAdAdapter;

@PageAnnotation
@PageTrack
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener,
        ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener, IDeviceStatusListener {

    private String TAG = LiveVideoActivity.class.getSimpleName();
    protected String mDeviceId;
    private CameraBean mCameraBean;
    @BindView
    TextView land_current_quality_tv;
    @BindView
    TextView current_quality_tv;
    @BindView
    LinearLayout land_quality_btn_ll;
    @BindView
    RelativeLayout dac_layout;
    @BindView
    LinearLayout quality_btn_ll;
    @BindView
    ConstraintLayout ptz_layout;
    @BindView
    ImageButton sound_imgBtn;
    @BindView
    LinearLayout record_capture_prompt_layout;
    ConstraintLayout land_record_capture_prompt_layout;
    @AnimationBinding
    public Animation alpha_out;
    LiveVideoBottomTabView play_back_btn;
    LiveVideoBottomTabView ptz_imgBtn;
    LiveVideoBottomTabView mic_imgBtn;
    LiveVideoBottomTabView dac_imgBtn;
    LiveVideoBottomTabView dunction_imgBtn;
    private View added_preset_icon;
    private ImageView landSoundIcon;
    private ImageView landSoundIconDog;
    public boolean oneStream;
    public boolean fishEyeCamera;
    public boolean playAudio;
    public boolean apMode;
    public boolean isShared;
    public boolean supportPtz;
    public boolean supportAttachPTZ;
    public boolean supportBuzzer;
    public boolean supportRd;
    private boolean isNvrSubDevice;
    private int isAutoVideoCall;
    private boolean hasMultipleCamera;
    @BindView
    public ZJMediaRenderView hmMediaRenderView;
    @BindView
    ImageView landscape_mic_image;

    @BindView
    LinearLayout mic_layout;
    int currentMode = VideoPlayModeSelector.getSingleScreenMode();
    private static boolean isPlayVideo;//是否为单画面播放模式
    private boolean canChangePlayMode = false;//是否能横/竖屏时切换画面
    ImmersionModeFragment immersionModeFragment;//沉浸模式
    private List<Observable<Boolean>> multiObservableList;
    private EditTextHelper<Boolean> videoResampleObserver;//收集重采样结果的Observer

    private RvsVideoManager rvsVideoManager;//连接Rvs相关
    private boolean isAiDogControl = false;//ai摄像机进入窄屏模式隐藏下部视角
    /******************************沉浸式双向语音******************************/

    private PageFunctionModel pageFunctionModel;

    private VideoCallViewModel callViewModel;
    private DialogManager formDeviceCallDialog;
    // 双向语音
    ConstraintLayout double_call_layout;
    private Group openCallGroup;
    private Group notOpenCallGroup;
    private MicCallTabView voiceCallBtn;
    private MicCallTabView videoCallBtn;
    private MicCallTabView hangUpBtn;
    private MicCallTabView cameraSwitchBtn;
    private ImageView landCameraSwitch;
    private MicCallTabView micSwitchBtn;
    private ImageView landMicSwitch;
    private TextView callTimerTv;
    private TextView landCallTimerTv;
    private CameraView cameraView;
    private SubViewMoveLayout cameraRoot;
    public View.OnClickListener voiceClickListener;
    public View.OnClickListener videoCallClickListener;
    public View.OnClickListener hangUpClickListener;
    public View.OnClickListener micSwitchClickListener;
    public View.OnClickListener cameraSwitchClickListener;

    /******************************沉浸式双向语音******************************/

    public static class LiveVideoHandler extends Handler {

        public LiveVideoActivity activity;

        public LiveVideoHandler(LiveVideoActivity activity) {
            WeakReference<LiveVideoActivity> mWeakReference = new WeakReference<>(activity);
            this.activity = mWeakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 200 means a capture was saved. The prompt is shown here and also in the
                // immersion fragment when it exists.
                case 200:
                    // 截图保存成功，显示提示
                    this.activity.showCapturePrompt();
                    if (activity.immersionModeFragment != null) {
                        activity.immersionModeFragment.showCapturePrompt();
                    }
                    break;
                // Message 400 means saving the photo failed.
                case 400:
                    this.activity.showToast(R.string.warnning_save_photo_failed);
                    break;
                case 303:
                    // 红外自动状态
                    boolean status = (boolean) msg.obj;
                    activity.irAuto = status;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Picks the stream to play and sets the quality labels to match. On return, 0 shows the HD
     * label and any other value the VGA label. A saved per-device choice is returned before the
     * labels are touched, so it keeps whatever labels they already had.
     */
    private int getStreamIndex() {
        int defaultIndex = 0;
        CameraBean cameraInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo();
        ZJLog.i(TAG, "getStreamIndex cameraInfo = " + cameraInfo.toString());
        int streamCount = cameraInfo.getStreamCount();
        // A camera with a single stream has no choice to offer. Both quality selectors are hidden,
        // the label reads VGA, and oneStream is recorded for later use.
        if (streamCount == 1) {
            oneStream = true;
            current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            land_current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            quality_btn_ll.setVisibility(View.GONE);
            land_quality_btn_ll.setVisibility(View.GONE);
            return 0;
        }
        // In AI narrow-screen mode the quality selectors stay hidden even when several streams
        // exist.
        if (!isAiDogControl) {
            quality_btn_ll.setVisibility(View.VISIBLE);
            land_quality_btn_ll.setVisibility(View.VISIBLE);
        }
        // AP mode always plays stream 0 and ignores any saved choice.
        if (apMode) {
            current_quality_tv.setText(R.string.streamer_qulity_label_hd);
            land_current_quality_tv.setText(R.string.streamer_qulity_label_hd);
            return 0;
        }
        // The key is the device id with "one_video_stream" appended, so device "A1" reads
        // "A1one_video_stream". The default of -1 means nothing has been saved yet.
        int deviceSavedIndex = PrefsHelper.getInstance(this).getInt(mDeviceId + "one_video_stream", -1);
        if (deviceSavedIndex != -1) {
            return deviceSavedIndex;
        }
        if (!fishEyeCamera) {
            AppSettingBean peerAppSetting = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getPeerAppSetting();
            // Without a peer app setting, non-fisheye cameras fall back to stream 1 (VGA). Fisheye
            // cameras keep stream 0.
            defaultIndex = peerAppSetting != null ? peerAppSetting.getPriorStreamID() : 1;
        }
        if (defaultIndex == 0) {
            current_quality_tv.setText(R.string.streamer_qulity_label_hd);
            land_current_quality_tv.setText(R.string.streamer_qulity_label_hd);
        } else {
            current_quality_tv.setText(R.string.streamer_qulity_label_vga);
            land_current_quality_tv.setText(R.string.streamer_qulity_label_vga);
        }
        return defaultIndex;
    }

    /**
     * 重采样
     *
     * @param requestPath      请求采样的云录像
     * @param showProgressBar  是否显示加载框
     */
    private void handleVideoReSample(String requestPath, boolean showProgressBar) {
        // With several cameras, each call adds one check to the list. Only the second call starts
        // the zip, which merges both results into the single observer, so the progress dialog
        // appears only then.
        if (hasMultipleCamera) {
            multiObservableList.add(VideoResampleUtils.INSTANCE.checkFileAsync(mDeviceId, requestPath, hmMediaRenderView.getStreamIndex()));
            if (multiObservableList.size() == 2) {
                if (showProgressBar) {
                    progressDialogs();
                }
                // The work runs on a background scheduler, and the result is delivered on the main
                // thread because the observer updates views.
                Observable.zip(multiObservableList, os -> mergeResampleResults(os))
                        .subscribeOn(BackgroundSchedulers.background())
                        .observeOn(UiSchedulers.main())
                        .subscribe(videoResampleObserver);
            }
        } else {
            // A single camera sends its one check straight to the shared observer.
            if (showProgressBar) {
                progressDialogs();
            }
            VideoResampleUtils.INSTANCE.checkFileAsync(mDeviceId, requestPath, hmMediaRenderView.getStreamIndex())
                    .subscribeOn(BackgroundSchedulers.background())
                    .observeOn(UiSchedulers.main())
                    .subscribe(videoResampleObserver);
        }
    }

    /**
     * 对当前的呼叫进行挂断
     */
    private void hangUpCurrVideoCall() {
        // 如果正在显示通话对话框，则关闭
        if (this.formDeviceCallDialog != null && this.formDeviceCallDialog.isDialogShowing()) {
            this.formDeviceCallDialog.dismissDialogs();
        }

        // 如果正在进行通话，则挂断
        if (CallState.isCalling()) {
            ToastUtil.show(this.getString(R.string.curr_video_call_dropped));
            // A Timeout event tells the call model to end the current call.
            callViewModel.dispatchEvent(DeviceEvent.Timeout.INSTANCE);
        }
    }

    /**
     * Shows a single-button notice that the item was already bought. Confirm closes the dialog,
     * and cancel does nothing.
     */
    private void haveAlreadyPurchased() {
        DialogManager dialog = DialogManager.getInstance8();
        dialog.showUtilDialog(this, new DialogCallback() {
            @Override
            public void onConfirm() {
                dialog.dismissDialogs();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setTitle(R.string.alert_title);
        dialog.setContentText(R.string.text_no_again);
        dialog.setLeftButtonVisible(false);
        dialog.setRightButtonText(R.string.confirm_know_btn);
        dialog.setRightButtonTextColor(R.color.color_1077ff);
    }

    private void hidePrompt() {
        if (record_capture_prompt_layout != null && record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
            // The fade-out starts before the view is set to GONE, so the animation still plays on
            // the hidden view.
            record_capture_prompt_layout.startAnimation(alpha_out);
            record_capture_prompt_layout.setVisibility(View.GONE);
        }

        if (land_record_capture_prompt_layout != null && land_record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
            land_record_capture_prompt_layout.startAnimation(alpha_out);
            land_record_capture_prompt_layout.setVisibility(View.GONE);
        }
    }

    private ImageView livePackUpIv, liveAdPopupCloseIv;
    private RecyclerView liveAdRv;
    private VideoAdAdapter liveAdAdapter;
    private ConstraintLayout liveAdPopupCL;
    private BuyCloudDialogManager mBuyCloudDialogManager;
    private PackageViewModel packageViewModel;

    /**
     * 初始化广告
     */
    private void initAdView() {
        liveAdRv = findViewById(R.id.liveAdRv);
        livePackUpIv = findViewById(R.id.livePackUpIv);
        liveAdPopupCloseIv = findViewById(R.id.liveAdPopupCloseIv);
        liveAdPopupCL = findViewById(R.id.liveAdPopupCL);

        initBuyData();
        initBuyObserver();
        initLiveAdPackUpAnim();
        initLiveAdShowAnim();
        initLiveAdCloseAnim();
        liveAdAdapter = new VideoAdAdapter();
        liveAdAdapter.setOnItemClickListener((adapter, view, position) -> onLiveAdItemClick(adapter, view, position));
        liveAdRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        liveAdRv.setAdapter(liveAdAdapter);
        livePackUpIv.setImageResource(BaseApplication.isGooglePlayVersion() ? R.mipmap.video_pic_retract_en : R.mipmap.video_pic_retract);
        liveAdRv.setVisibility(View.GONE);
        livePackUpIv.setVisibility(View.GONE);
        liveAdPopupCloseIv.setVisibility(View.GONE);
        liveAdPopupCL.setVisibility(View.GONE);
        AdvertisingManager.Companion instance = AdvertisingManager.Companion;
        // The ad is requested only when the ad state code is not 2, the screen is not narrow and
        // the camera is not in AP mode. All ad views start hidden, and onLiveAdShown receives the
        // ad id once the ad is shown.
        if (instance.getAdStateCode() != 2 && !ScreenUtils.isNarrowScreen() && !apMode) {
            // The ad slot id depends on whether this is the Google Play build.
            String avid = BaseApplication.isGooglePlayVersion() ? "pro_Android_en_live_mid_bar" : "pro_Android_cn_live_mid_bar";
            String sourcePage = "";
            String adKeySecret = "YOUR_AD_KEY";      //应用的adKey
            String apiKeySecret = "YOUR_API_KEY";   //应用的apiKey
            instance.getInstance3().buildAndRequestAd(BaseApplication.getInstance(), sourcePage, avid, adKeySecret, apiKeySecret,
                    () -> onLiveAdShown(avid));
        }
    }

    private void initBuyData() {
        mBuyCloudDialogManager = new BuyCloudDialogManager(this, mDeviceId);
        packageViewModel = new ViewModelProvider(this).get(PackageViewModel.class);
        // The package model observes this activity's lifecycle and uses the device's purchase
        // dialog manager.
        getLifecycle().addObserver(packageViewModel);
        packageViewModel.setMBuyCloudDialogManager(mBuyCloudDialogManager);
    }

    private void initBuyObserver() {
        packageViewModel.handleEvent(event -> onBuyEvent(event));
    }

    /**
     * 初始化音/视频通话控制层
     */
    private void initCallLayout() {
        // The call model is scoped to this activity and observes its lifecycle. It must exist
        // before the fragment receives it and before the observers attach.
        callViewModel = new ViewModelProvider(this).get(VideoCallViewModel.class);
        getLifecycle().addObserver(callViewModel);
        // The device status is sent first, so the model knows the device, auto-call setting and
        // audio state before any call event.
        callViewModel.dispatchEvent(new DeviceEvent.DeviceStatus(mDeviceId, isAutoVideoCall, playAudio));
        // immersionModeFragment must already be set, which initDoubleVideoPlay does. Otherwise
        // this line throws.
        immersionModeFragment.setCallViewModel(callViewModel);
        double_call_layout = findViewById(R.id.double_call_layout);
        notOpenCallGroup = findViewById(R.id.notOpenCallGroup);
        voiceCallBtn = findViewById(R.id.voiceCallBtn);
        voiceCallBtn.setOnClickListener(voiceClickListener);
        videoCallBtn = findViewById(R.id.videoCallBtn);
        videoCallBtn.setOnClickListener(videoCallClickListener);
        openCallGroup = findViewById(R.id.openCallGroup);
        hangUpBtn = findViewById(R.id.hangUpBtn);
        hangUpBtn.setOnClickListener(hangUpClickListener);
        cameraSwitchBtn = findViewById(R.id.cameraSwitchBtn);
        cameraSwitchBtn.setOnClickListener(cameraSwitchClickListener);
        landCameraSwitch = findViewById(R.id.landCameraSwitch);
        // Portrait and landscape switch controls share one listener, so both orientations act the
        // same way.
        landCameraSwitch.setOnClickListener(cameraSwitchClickListener);
        micSwitchBtn = findViewById(R.id.micSwitchBtn);
        micSwitchBtn.setOnClickListener(micSwitchClickListener);
        landMicSwitch = findViewById(R.id.landMicSwitch);
        landMicSwitch.setOnClickListener(micSwitchClickListener);
        callTimerTv = findViewById(R.id.callTimerTv);
        landCallTimerTv = findViewById(R.id.landCallTimerTv);
        cameraView = findViewById(R.id.cameraView);
        cameraRoot = findViewById(R.id.cameraRoot);
        // The local camera preview uses the same resolution ratio and decoder ability as the
        // remote stream. rvsVideoManager must be set before this method runs.
        Pair<Integer, Integer> sizeRatio = rvsVideoManager.getResolutionRatio();
        cameraView.initData(mDeviceId, CameraUtils.INSTANCE.getFrontCameraId(), false,
                sizeRatio.getFirst(), sizeRatio.getSecond(), rvsVideoManager.getDecAbilityEnum());
        initCallObserver();
    }

    /**
     * 初始化音/视频通话数据监听
     */
    private void initCallObserver() {
        // Only the flag event observer takes no lifecycle owner.
        callViewModel.observeCallState(this, callState -> onCallStateChanged(callState));
        callViewModel.observeCallTime(this, s -> onCallTimeChanged(s));
        callViewModel.observeCameraSwitchEnabled(this, aBoolean -> onCameraSwitchEnabledChanged(aBoolean));
        callViewModel.observeFlagEvent(flagEvent -> onCallFlagEvent(flagEvent));
    }

    /**
     * 初始化设备操作界面
     */
    private void initDeviceView() {
        // Pan-tilt, attached pan-tilt or fisheye cameras show the pan-tilt tab. It is preselected
        // only for real pan-tilt support, and only when no other tab is already selected.
        if (supportPtz || supportAttachPTZ) {
            ptz_imgBtn.setVisibility(View.VISIBLE);
            if (supportPtz && !mic_imgBtn.isSelectStatus() && !dac_imgBtn.isSelectStatus() && !dunction_imgBtn.isSelectStatus()) {
                ptz_imgBtn.setSelectedStatus(true);
            }
        } else {
            // Fisheye cameras always open on the pan-tilt tab and clear every other tab selection.
            if (fishEyeCamera) {//判断是否是鱼眼摄像头
                ptz_imgBtn.setVisibility(View.VISIBLE);
                ptz_imgBtn.setSelectedStatus(true);
                mic_imgBtn.setSelectedStatus(false);
                dac_imgBtn.setSelectedStatus(false);
                dunction_imgBtn.setSelectedStatus(false);
                play_back_btn.setSelectedStatus(false);
            } else {
                added_preset_icon.setVisibility(View.GONE);
                // With no voice playback and no buzzer, every mic entry is hidden.
                if (mCameraBean.getVoicePlayAbility().intValue() == VoicePlayAbilityEnum.NOT_SUPPORT.intValue() && !supportBuzzer) {
                    mic_imgBtn.setVisibility(View.GONE);
                    mic_layout.setVisibility(View.GONE);
                    landscape_mic_image.setVisibility(View.GONE);
                } else if (mCameraBean.getVoicePlayAbility().intValue() > VoicePlayAbilityEnum.NOT_SUPPORT.intValue()) {//设备支持说话或鸣笛
                    mic_layout.setVisibility(View.VISIBLE);//支持说话开启语音功能入口
                    landscape_mic_image.setVisibility(View.VISIBLE);
                } else {//其他的不支持说话的设备
                    double_call_layout.setVisibility(View.GONE);
                    setMicTabLayoutVisibility(true);//设置通话或功能栏显示在竖屏界面上
                    landscape_mic_image.setVisibility(View.INVISIBLE);
                }
                // Cameras with rectify ability open on the pan-tilt tab. The others open on the
                // mic tab.
                if (mCameraBean.supportRectifyAbility()) {
                    ptz_imgBtn.setVisibility(View.VISIBLE);
                    ptz_layout.setVisibility(View.VISIBLE);
                    setMicTabLayoutVisibility(false);
                    mic_imgBtn.setSelectedStatus(false);
                    ptz_imgBtn.setSelectedStatus(true);//登入界面的默认选择
                } else {
                    ptz_imgBtn.setVisibility(View.GONE);
                    ptz_layout.setVisibility(View.GONE);
                    mic_imgBtn.setSelectedStatus(true);
                    setMicTabLayoutVisibility(true);//设置通话或功能栏显示在竖屏界面上
                }
            }
            // When both the pan-tilt and mic tabs are hidden, the function tab becomes the
            // default, so one tab is always selected.
            if (ptz_imgBtn.getVisibility() == View.GONE && mic_imgBtn.getVisibility() == View.GONE) {
                setFunctionFragment(true);
                dunction_imgBtn.setSelectedStatus(true);
            }
        }

        // The dac controls appear only for a device that is not in AP mode, not shared, supports
        // rd and is part of an IoT suite.
        if (apMode || isShared || !supportRd || !pageFunctionModel.getLiveVideo().isIoTSuit()) {
            dac_layout.setVisibility(View.GONE);
            dac_imgBtn.setVisibility(View.GONE);
        } else {
            dac_imgBtn.setVisibility(View.VISIBLE);
        }

        // In AP mode, playback is available only with a TF card.
        if (apMode) {
            if (!DeviceAbilityTools.INSTANCE.isSupportTFCard(mDeviceId)) {
                play_back_btn.setVisibility(View.GONE);
            }
        }

        // For an NVR sub-device, playback stays visible if the NVR supports cloud or the
        // sub-device supports a card.
        if (isNvrSubDevice) {
            if (!DeviceAbilityTools.INSTANCE.isSupportCloud(mDeviceId) //NVR本身是否支持云服务 不支持则检测NVR子设备是否支持SD卡
                    && !DeviceAbilityTools.INSTANCE.isNVRSubSupportCard(mDeviceId)) {
                play_back_btn.setVisibility(View.GONE);
            }
        }

        initIrLed();
        // 判断在收音筒控制的显示隐藏时是否显示录音icon
        boolean supportPlayAudio = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isSupportMicrophone();
        sound_imgBtn.setVisibility(supportPlayAudio ? View.VISIBLE : View.GONE);
        landSoundIcon.setVisibility(supportPlayAudio ? View.VISIBLE : View.GONE);
        landSoundIconDog.setVisibility(supportPlayAudio ? View.VISIBLE : View.GONE);
    }

    /*
     * 初始化双画面播放相关
     */
    private void initDoubleVideoPlay() {
        // When orientation switching is allowed, the stored mode is used. Otherwise the mode is
        // resolved for this device.
        currentMode = canChangePlayMode ? VideoPlayModeSelector.getPlayMode(mDeviceId)
                : VideoPlayModeSelector.getResolvedPlayMode(mDeviceId);
        ImmersionModeFragment fragment = (ImmersionModeFragment)
                getSupportFragmentManager().findFragmentById(R.id.immersion_mode_fragment);
        immersionModeFragment = fragment;
        // Mode changes chosen in the fragment come back to this activity.
        fragment.setCallback(integer -> onPlayModeChanged(integer));
        // Every mode except immersion counts as single-screen playback. The field is static, so
        // the last opened page sets it for all instances.
        isPlayVideo = currentMode != VideoPlayModeSelector.getImmersionScreenMode();
        selectMode(currentMode);
    }

}
