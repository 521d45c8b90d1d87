package com.torrelia.care.viewer.main;

import app.callstate.CallState;
import app.callstate.DeviceEvent;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import b.ResultContracts;
import androidx.annotation.Nullable;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.VRVirtualJoysticDirection;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hm.base.AdAnalysisManager;
import com.hm.base.BaseApplication;
import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.care.view.LiveVideoBottomTabView;
import com.torrelia.care.view.LiveVideoDogControlView;
import com.torrelia.care.view.MicCallTabView;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.main.videoFun.VideoCallViewModel;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.network.model.PayInfoBean;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.framwork.view.BatteryView;
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel;

import app.common.DevConfig;
import app.common.ToastUtil;
import callback.DialogCallback;
import da.ModelCallback;
import app.track.PageTrack;
import ig.EditTextHelper;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.model.defaults.SdkLogger;
import ug.ThreadPoolManager;
import vc.PayDialogCallback;
import vc.PurchaseCallback;
import payment.dialog.BuyCloudDialogManager;
import app.util3.ClickThrottle2;
import app.util3.DecimalFormatUtil;

import binding.BindView;
import binding.PageAnnotation;
import animation.AnimationBinding;

@PageTrack
@PageAnnotation()
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback,
        ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener, IDeviceStatusListener {
    protected DeviceBean deviceInfo;
    @BindView
    View loading_video_layout;
    @BindView
    TextView awaken_device_tv;
    @BindView
    View control_content_layout;
    @BindView
    ProgressBar loading_progressbar;
    @BindView
    View disable_view;
    @BindView
    ConstraintLayout ptz_layout;
    private View ptz_ability_layout;
    private View land_zoom_layout;
    @BindView
    RelativeLayout land_screen_rl;
    @BindView
    LiveVideoDogControlView lvDogControl;
    @BindView
    ImageView last_image_iv;
    ConstraintLayout relative_down;
    @BindView
    RelativeLayout dac_layout;
    @BindView
    RelativeLayout relative_up;
    @BindView
    RelativeLayout land_left_rocker_rl;
    TextView mLiveVideoLenText;
    @BindView
    public ZJMediaRenderView hmMediaRenderView;
    protected String mDeviceId;
    // 大于0时自动开启通话 2:语音 其他:视频
    private int isAutoVideoCall;
    LiveVideoBottomTabView ptz_imgBtn;
    LiveVideoBottomTabView mic_imgBtn;
    LiveVideoBottomTabView dac_imgBtn;
    LiveVideoBottomTabView dunction_imgBtn;
    LiveVideoBottomTabView play_back_btn;
    private MicCallTabView videoCallBtn;
    private MicCallTabView voiceCallBtn;
    double currVideoZoomScale;
    @AnimationBinding
    public Animation alpha_out;
    private View added_preset_icon;
    LiveVideoHandler mHandler;
    private TextView live_direction_recovery_view;
    private AppCompatTextView electronic_zoom_icon; // 电子变焦图表
    private DialogManager formDeviceCallDialog;
    private TextView landCallTimerTv; // 横屏模式下的通话计时
    public boolean apMode;
    private PresetFragment presetFragment;
    public boolean deviceOpenFlag;
    public boolean showLandPtz;
    public boolean isLandZoomShowing;
    protected int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    private boolean isLandSupportZoom = false;// 横屏是否支持缩放
    private boolean isAiDog = false;
    private boolean isAiDogControl = false;
    private Timer timer = new Timer();
    private VideoCallViewModel callViewModel;
    private boolean isHmMediaRenderViewClick = false;
    private Disposable resampleMp4FileDisposable;

    public static class VrPtzTimerTask extends TimerTask {
        public VRVirtualJoysticDirection direction;
        public LiveVideoActivity activity;

        public VrPtzTimerTask(VRVirtualJoysticDirection direction, LiveVideoActivity activity) {
            this.direction = direction;
            // The weak reference is dereferenced straight away and the result is stored as a
            // strong field, so the task holds the activity strongly for as long as the timer keeps
            // it.
            WeakReference<LiveVideoActivity> mWeakRef = new WeakReference<LiveVideoActivity>(
                    activity);
            activity = mWeakRef.get();
            this.activity = activity;
        }

        @Override
        public void run() {
            // Runs on the Timer thread, not the main thread, and calls into the render view from
            // there.
            activity.hmMediaRenderView.simulatorVirtualJoysticControl(direction);
        }
    }

    private VrPtzTimerTask vrPtzTimerTask;

    /**
     * Starts continuous virtual joystick movement in one direction. VirtualJoysticControlStop must
     * be called to end it, or the timer keeps repeating the command.
     */
    private void VirtualJoysticControlStart(VRVirtualJoysticDirection direction) {
        if (vrPtzTimerTask != null) {
            vrPtzTimerTask.cancel();
        }

        vrPtzTimerTask = new VrPtzTimerTask(direction, this);
        // Runs the task immediately and then every 33 ms until it is cancelled, which is roughly
        // 30 joystick steps per second. Any previous task is cancelled first, so only one
        // direction is ever driven at a time; all tasks share the single timer thread.
        timer.schedule(vrPtzTimerTask, 0, 33);
    }

    /**
     * Only cancels the current task. The Timer itself stays alive, so later starts can reuse it.
     */
    private void VirtualJoysticControlStop() {
        if (vrPtzTimerTask != null) {
            vrPtzTimerTask.cancel();
        }
    }

    private final Runnable dismissWaitRunnable = new Runnable() {
        @Override
        public void run() {
            // Removes the pending runnable first so it cannot fire after the loading overlay has
            // been dismissed.
            mHandler.removeCallbacks(runnable);
            if (loading_progressbar.isShown()) {
                loading_progressbar.setVisibility(View.GONE);
            }
            if (loading_video_layout != null) {
                loading_video_layout.setVisibility(View.GONE);
            }
            // From here on, aiDogLandUi shows the AiDog control group, because the first frame has
            // been shown.
            isHmMediaRenderViewClick = true;
            awaken_device_tv.setVisibility(View.GONE);
            last_image_iv.setVisibility(View.GONE);
            disable_view.setVisibility(View.GONE);
            // 竖屏状态进行动画的显示
            if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
                disable_view.startAnimation(AnimationUtils.loadAnimation(LiveVideoActivity.this, R.anim.alpha_out));
            }
            // AiDog点击view显示
            if (isAiDog && isAiDogControl) {
                lvDogControl.setGroupVisible(View.VISIBLE);
                // When the device is not open, a null argument is passed rather than a visibility
                // constant.
                lvDogControl.titleIconVisible(deviceOpenFlag ? null : View.GONE);
            }
        }
    };

    private boolean isPause = false;
    private long currentSecond = 0L;

    private void addPresetPosition(Bitmap bitmap) {
        PresetModel data = new PresetModel();
        data.setFocalLength(String.valueOf(0.0F));
        data.setDeviceID(mDeviceId);
        if (presetFragment != null) {
            presetFragment.addPresetDialog(this, String.valueOf(0.0F), bitmap, new ModelCallback<PresetModel>() {
                @Override
                public void onSuccess(PresetModel ret) {
                    presetFragment.addPresetModel(ret);
                }

                @Override
                public void onError(int errorCode) {
                    showFaildToast(R.string.save_faild);
                }
            }, apMode);
        }
    }

    private void clickPtzBtn() {
        ptz_layout.setVisibility(View.VISIBLE);
        checkShowZoomIcon();
        boolean isShare = DeviceManager.getInstance().isShareDevice(mDeviceId);
        // Preset controls appear only when the preset page is enabled and the device supports
        // presets. Shared devices also hide the direction recovery view.
        if (DevConfig.obtain(this).isPresetPage()) {
            if (DeviceAbilityTools.INSTANCE.isSupportPreset(this, mDeviceId)) {
                added_preset_icon.setVisibility(View.VISIBLE);
                if (!isShare)
                    live_direction_recovery_view.setVisibility(View.VISIBLE);
                else
                    live_direction_recovery_view.setVisibility(View.GONE);
            } else
                added_preset_icon.setVisibility(View.GONE);
        } else
            added_preset_icon.setVisibility(View.GONE);
        // Opening the PTZ tab hides the other panels and deselects all the other tabs, so only one
        // tab is active at a time.
        setMicTabLayoutVisibility(false);
        dac_layout.setVisibility(View.GONE);
        control_content_layout.setVisibility(View.GONE);
        ptz_ability_layout.setVisibility(View.VISIBLE);
        ptz_imgBtn.setSelectedStatus(true);
        mic_imgBtn.setSelectedStatus(false);
        dac_imgBtn.setSelectedStatus(false);
        dunction_imgBtn.setSelectedStatus(false);
        play_back_btn.setSelectedStatus(false);
        isShowSlidingView(isLandSupportZoom);
    }

    /**
     * 横屏UI--通用
     */
    private void comLandUi() {
        if (land_screen_rl != null) // 横屏控制父views
            land_screen_rl.setVisibility(View.VISIBLE);

        if (relative_up != null)
            relative_up.setVisibility(View.VISIBLE);
        //下面的底部按钮区域,在非横屏缩放时显示,横屏缩放是隐藏
        if (relative_down != null)
            relative_down.setVisibility(isLandZoomShowing ? View.GONE : View.VISIBLE);

        //横屏缩放状态的缩放按钮布局
        if (land_zoom_layout != null)
            land_zoom_layout.setVisibility(isLandZoomShowing ? View.VISIBLE : View.GONE);

        //横屏方向转盘布局
        if (land_left_rocker_rl != null)
            land_left_rocker_rl.setVisibility(showLandPtz ? View.VISIBLE : View.GONE);

        if (lvDogControl != null)
            lvDogControl.setVisibility(View.GONE);
    }

    /**
     * 横屏UI
     */
    private void aiDogLandUi() {
        if (lvDogControl != null) {
            lvDogControl.setDid(mDeviceId);
            lvDogControl.setVisibility(View.VISIBLE);
            if (deviceOpenFlag)
                lvDogControl.setGroupVisible(isHmMediaRenderViewClick ? View.VISIBLE : View.GONE);
            else {
                lvDogControl.setGroupVisible(View.VISIBLE);
                lvDogControl.setOnlyReturn();
            }
        }
    }

    private void aiDogAnimationUi() {
        lvDogControl.setGroupVisible(View.GONE);
    }

    private void batteryCharing(BatteryView batteryView) {
        batteryView.setCharging(true);
        if (deviceInfo != null && deviceInfo.isSupportShowPowerAbility()) {
            batteryView.setPower(deviceInfo.getPowerLevel());
        } else {
            // Without power level support, a fixed 80 is shown while charging.
            batteryView.setPower(80);
        }
    }

    private boolean checkShowZoomIcon() {
        // Zoom bits 1, 2 and 4 and rectify support are checked. With none of them, the zoom icon
        // is hidden and landscape zoom is disabled. Otherwise the icon is shown.
        if (!((mCameraBean.getZoomAbility() & 2) == 2)
                && !((mCameraBean.getZoomAbility() & 1) == 1) && !((mCameraBean.getZoomAbility() & 4) == 4) && !mCameraBean.supportRectifyAbility()) {
            if (electronic_zoom_icon != null)
                electronic_zoom_icon.setVisibility(View.GONE);
            isLandSupportZoom = false;
            return false;
        }
        if (electronic_zoom_icon != null)
            electronic_zoom_icon.setVisibility(View.VISIBLE);

        // A device that supports rectification still shows the icon but never sets
        // isLandSupportZoom to true here. The value is left as it was and is not reset.
        if (!mCameraBean.supportRectifyAbility()) {// 不支持畸形校正的
            isLandSupportZoom = true;
        }
        return true;

    }

    private List<Observable<Boolean>> multiObservableList = new ArrayList();

    private EditTextHelper<Boolean> videoResampleObserver = new EditTextHelper<Boolean>() {

        @Override
        public void onSubscribe(Disposable d) {
            resampleMp4FileDisposable = d;
        }

        @Override
        public void onNext(Boolean aBoolean) {
            // A false value means the resampled video could not be saved. Only a true value goes
            // on to handle the recorded video.
            if (aBoolean) {
                onRecordVideoResult();
            } else {
                showToast(R.string.warnning_save_movie_failed);
            }
        }

        @Override
        public void onComplete() {
            // On completion the progress dialog is dismissed and the pending timer list is
            // cleared. onError only shows a toast and does not clear them.
            dismissDialog();
            multiObservableList.clear();
        }

        @Override
        public void onError(Throwable e) {
            showToast(R.string.warnning_save_movie_failed);
        }
    };

    private void changeZoomForSpecified(int zoomType, int maxValue) {
        if (zoomType == 1) {//放大
            currVideoZoomScale += 0.1;
        } else {//缩小
            currVideoZoomScale -= 0.1;
        }
        // Clamps the scale to the range [1, maxValue] after a 0.1 step. For example, 1.05 minus
        // 0.1 gives 0.95, which is raised to 1. With maxValue 4, 3.95 plus 0.1 gives 4.05, which
        // is capped at 4.
        if (currVideoZoomScale >= maxValue) {
            currVideoZoomScale = maxValue;
        } else if (currVideoZoomScale <= 1) {
            currVideoZoomScale = 1;
        }
        // Every press sends the clamped absolute scale, together with the zoom direction, to the
        // lens.
        hmMediaRenderView.setLenFocalLenth(deviceInfo.getDeviceId(), mCameraBean.getCamid(),
                mCameraBean.getZoomLensId(), 1, zoomType, currVideoZoomScale);
        // The label shows the formatted scale with an "x" suffix, for example "1.5x".
        String lenText = DecimalFormatUtil.getInstance().formatDouble(currVideoZoomScale);
        if (mLiveVideoLenText != null)
            mLiveVideoLenText.setText(lenText.concat("x"));
    }

    Runnable scaleResetRunnable = () -> resetScale();

    // 是否自动开启video call or voice
    private void checkAutoOpenVideoCall() {
        // Skips this when no auto call was requested (zero or negative) or when a call is already
        // in progress, so an existing call is not disturbed.
        if (isAutoVideoCall <= 0 || CallState.isCalling()) {
            return;
        }

        // Opens the mic tab first so the voice and video call buttons are reachable before they
        // are clicked.
        mic_imgBtn.performClick();

        // The value 2 means a voice call. Any other positive value starts a video call.
        if (isAutoVideoCall == 2) {
            voiceCallBtn.performClick();
        } else {
            videoCallBtn.performClick();
        }
    }

    private void checkCallTimerMargin(boolean isChange) {
        if (landCallTimerTv != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) landCallTimerTv.getLayoutParams();
            // Moves the landscape call timer 10 dp up when isChange is true and 10 dp down
            // otherwise.
            params.topMargin = ZJUtil.dp2px(BaseApplication.getInstance(), 10.0F) * (isChange ? -1 : 1);
            landCallTimerTv.setLayoutParams(params);
        }
    }

    private boolean checkFastClick() {
        // Treats clicks that come within 500 ms of the previous one as too fast, and shows a toast
        // when that happens.
        boolean isFastClick = ClickThrottle2.checkInterval(500);
        if (isFastClick) {
            ToastUtil.showTextToast("请勿快速连续点击!");
        }
        return isFastClick;
    }

    private void checkNeedShowCurrVideoCallDialog(EventBean eventBean) {
        // No incoming call prompt is shown while a call is already active.
        if (CallState.isCalling()) {
            return;
        }
        // The dialog is built once and reused. Its callbacks capture the eventBean from the first
        // call, so later events only reopen the existing dialog and the original event is what
        // gets answered or hung up.
        if (formDeviceCallDialog == null) {
            formDeviceCallDialog = DialogManager.newInstance();
            formDeviceCallDialog.showUtilDialog(this, new DialogCallback() {
                @Override
                public void onConfirm() {
                    // The result of the user's choice (1 answered, 0 hung up) is reported before
                    // any local call is started.
                    callViewModel.sendCallEvent(new DeviceEvent.EventReceived(1
                            , eventBean));
                    // The call state is checked again because a call may have begun while the
                    // dialog was open.
                    if (!CallState.isCalling()) {
                        mic_imgBtn.performClick();
                        // Event ID 103700 selects a voice call and a voice title. Every other
                        // event is treated as a video call.
                        if (eventBean.getEventId() == 103700) {
                            voiceCallBtn.performClick();
                        } else {
                            videoCallBtn.performClick();
                        }
                    }
                    formDeviceCallDialog.dismissDialogs();
                }

                @Override
                public void onCancel() {
                    callViewModel.sendCallEvent(new DeviceEvent.EventReceived(0
                            , eventBean));
                    formDeviceCallDialog.dismissDialogs();
                }
            });
            formDeviceCallDialog.setTitle(getString(eventBean.getEventId() == 103700 ? R.string.voice_calls : R.string.video_call_pop_title));
            formDeviceCallDialog.setContentText(getString(R.string.curr_video_call_push_content));
            formDeviceCallDialog.setLeftButtonText(getString(R.string.hang_up));
            formDeviceCallDialog.setRightButtonText(getString(R.string.doorbell_answer));
            formDeviceCallDialog.setLeftButtonTextColor(R.color.theme_color);
            formDeviceCallDialog.setRightButtonTextColor(R.color.theme_color);
            // The dialog cannot be dismissed by tapping outside it, so the user has to choose
            // answer or hang up.
            formDeviceCallDialog.setDialogsCancelable(false);
        } else if (!formDeviceCallDialog.isDialogShowing()) {
            formDeviceCallDialog.showExistingDialogs();
        }
    }

    public View.OnClickListener voiceClickListener = view -> onVoiceClick(view);

    public View.OnClickListener videoCallClickListener = view -> onVideoCallClick(view);

    public View.OnClickListener hangUpClickListener = view -> onHangUpClick(view);

    public View.OnClickListener micSwitchClickListener = view -> onMicSwitchClick(view);

    public View.OnClickListener cameraSwitchClickListener = view -> onCameraSwitchClick(view);

    ChangeVideoZoomView.ChangeVideoZoomListener fishEyeZoomListener = new ElectronicZoomListener(this);
    ChangeVideoZoomView.ChangeVideoZoomListener physicalZoomListener = new OpticalZoomListener(this);
    ChangeVideoZoomView.ChangeVideoZoomListener changCamZoomListener = new DigitalZoomListener(this);

    private boolean isPackageLoading = false;
    private BuyCloudDialogManager mBuyCloudDialogManager;
    private CameraBean mCameraBean;
    private boolean mIsClickPackage = false;
    private boolean mIsShowPackageLoading = false;
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ResultContracts.PickImageContract(), this::handleLauncherResult);
    Runnable hideRunnable = () -> hideControls();

    private void buyCloudPackage(PayInfoBean payInfoBean) {
        // The click flag is reset before the device ID check, so it is also cleared when no
        // purchase goes ahead.
        mIsClickPackage = false;
        if (TextUtils.isEmpty(mDeviceId)) return;
        AdAnalysisManager.INSTANCE.reportElement(payInfoBean.getPoid(), "P19");
        // Google Play builds create an order number locally and pay through Google. Other builds
        // show the in-app payment dialog instead.
        if (BaseApplication.isGooglePlayVersion()) {
            String dorderNo = mBuyCloudDialogManager.createOrderNo(payInfoBean);
            mBuyCloudDialogManager.setOrderNo(dorderNo);
            mBuyCloudDialogManager.googlePay(mDeviceId, dorderNo, payInfoBean, new PurchaseCallback<SuborderRespData>() {
                @Override
                public void onSuccess(@Nullable SuborderRespData result) {
                    ToastUtil.showResToast(R.string.order_paid_success);
                    // The order detail page is opened using the order number from the result.
                    startOrderDetail(result.getOrderno());
                }

                @Override
                public void onError(int errorCode) {
                    // Error 2205 means the package was already bought. This is handled separately
                    // from other payment failures.
                    if (errorCode == 2205) { //已购买
                        haveAlreadyPurchased();
                    } else {
                        // On Google Play, another payment method is offered only when more than
                        // one exists. Otherwise the failure is reported.
                        if (payInfoBean.getPay().size() > 1) {
                            showOtherPayDialog(mDeviceId, payInfoBean, true);
                        } else {
                            onPayFail(errorCode);
                        }
                    }
                }
            });
        } else {
            mBuyCloudDialogManager.showPayDialog(this, mDeviceId,
                    payInfoBean, new PayDialogCallback() {
                        @Override
                        public void onPaySuccess(@Nullable SuborderRespData result) {
                            SdkLogger.instance.debugWithTag("LiveVideoBuy", "orderType111:" + result.getSubscriptionType());
                            ToastUtil.showResToast(R.string.order_paid_success);
                            startOrderDetail(result.getOrderno());
                        }

                        @Override
                        public void onPayError(int errorCode) {
                            SdkLogger.instance.debugWithTag("LiveVideoBuy", "orderType:110，errorCode：" + errorCode);
                            if (errorCode == 2205) { //已购买
                                haveAlreadyPurchased();
                            } else {
                                // Outside Google Play, any failure other than 2205 offers the
                                // other payment methods.
                                showOtherPayDialog(mDeviceId, payInfoBean, true);
                            }
                        }

                        @Override
                        public void onOtherPay(@Nullable PayInfoBean result) {
                            showOtherPayDialog(mDeviceId, payInfoBean, false);
                        }
                    }, false);
        }

    }

    private void captureImageSaveToLocal() {
        // The captured image is saved on the I/O executor so the UI thread is not blocked.
        ThreadPoolManager.getInstance().getIoExecutor().execute(this::saveCapturedImage);
    }

}
