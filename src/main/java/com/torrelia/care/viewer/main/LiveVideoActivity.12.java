package com.torrelia.care.viewer.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import androidx.annotation.Nullable;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.torrelia.care.pay.model.SuborderRespData;
import com.torrelia.care.view.MicCallTabView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cloud.CloudBuyActivity;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.network.model.PayInfoBean;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import app.common.ToastUtil;
import app.model.defaults.SdkLogger;
import app.track.PageTrack;
import app.url.UrlHelper;
import app.util.ExecutorHolder;
import app.util3.MediaShareUtils;
import app.util3.ScreenUtils;
import background.BackgroundSchedulers;
import reactive.RxTimer;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;
import executors.AppExecutors;
import payment.dialog.BuyCloudDialogManager;
import paycallback.OnPayResultListener;
import binding.BindView;
import binding.PageAnnotation;
import animation.AnimationBinding;

/**
 * 直播播放
 *
 */
@PageTrack
@PageAnnotation
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener,
    View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback,
    VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener,IDeviceStatusListener {

    protected String sharePath;

    private Disposable getZoomValTimerDisposable;

    private View mHuman_region_title_rl;

    @BindView
    public ZJMediaRenderView hmMediaRenderView;
    @BindView
    ImageView landscape_mic_image;

    @BindView
    TextView current_quality_tv;
    @BindView
    LinearLayout record_capture_prompt_layout;
    @BindView
    TextView record_capture_prompt_label;

    ConstraintLayout land_record_capture_prompt_layout;
    @BindView
    TextView land_record_capture_prompt_label;
    @AnimationBinding
    public Animation alpha_in;
    @AnimationBinding
    public Animation slide_up_alpha_in;
    @AnimationBinding
    public Animation slide_up_alpha_out;
    @BindView
    TextView land_current_quality_tv;


    protected int promptType;
    /**
     * 屏幕宽
     */
    protected int mDisplayWidth;
    protected String mDeviceId;
    protected int orientationStatus = Configuration.ORIENTATION_PORTRAIT;

    // 收取云服务引导
    private BuyCloudDialogManager mBuyCloudDialogManager;

    MainHandler mHandler;
    private Handler timerHandler = new Handler(Looper.getMainLooper());
    private IZJViewerDevice viewerDevice;
    private CameraBean mCameraBean;

    private RelativeLayout.LayoutParams video_bg_params;
    private PopupWindow landCallPop;
    private MicCallTabView videoCallBtn,voiceCallBtn;
    private ConstraintLayout mDeviceTrafficTips;
    private static int time = 5;
    int  currentMode =  VideoPlayModeSelector.getSingleScreenMode();
    private boolean isDoubleScreenPlay;
    private float mCurrentZoomScale  = 1.0f;
    private AppCompatTextView electronic_zoom_icon;
    private DeviceTypeEnum deviceType;

    /**
     * Sets the video container height as a fraction of screen width, so the ratio decides the
     * aspect of the preview. Returns early when the layout params are not yet bound. The first
     * matching branch wins: rectify-capable cameras in single-screen mode, then "BL-" versions,
     * then picture doorbells, then the default.
     */
    private void setVideoHeight(){
        if(null==video_bg_params) {
            return;
        }
        // Creates a fresh device instance only to read the version string. An empty or null
        // version skips the "BL-" branch.
        String deviceVersionStr = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getDeviceVersion();
        if(null!=mCameraBean&&mCameraBean.supportRectifyAbility() && currentMode == VideoPlayModeSelector.getSingleScreenMode()) {
            hmMediaRenderView.setZoomUseBottomGLRenderer(false);
            hmMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.CENTER_CROP);
            if (ScreenUtils.isAllScreen()) {
                video_bg_params.height = mDisplayWidth ;
            } else {
                // On a 1080 px wide screen this gives 864 px; on all-screen phones the view is
                // square, 1080 px.
                video_bg_params.height = (int) (mDisplayWidth * 0.8f);
            }
        } else if(!TextUtils.isEmpty(deviceVersionStr) && deviceVersionStr.contains("BL-")){
            hmMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_CENTER);
            // With a width of 1080 this gives 626 px.
            video_bg_params.height = (int) (mDisplayWidth * 0.58);
        }else if(deviceType == DeviceTypeEnum.PICTURE_DOORBELL) {
            hmMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_CENTER);
            video_bg_params.height = (int) (mDisplayWidth * 0.75);

        }else {
            hmMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_CENTER);
            // 0.562 is close to 16:9, so 1080 px wide gives 606 px.
            video_bg_params.height = (int) (mDisplayWidth * 0.562);
        }
    }


    private void setVideoStreamUI(boolean isClick, boolean isHD) {
        // The label shows the stream the user can switch to, not the current one. When isHD is
        // true it reads the VGA label.
        current_quality_tv.setText(isHD ? R.string.streamer_qulity_label_vga : R.string.streamer_qulity_label_hd);
        land_current_quality_tv.setText(isHD ? R.string.streamer_qulity_label_vga : R.string.streamer_qulity_label_hd);
        // A click has already switched the stream elsewhere, so only a non-click update asks the
        // render view to switch. 1 selects HD and 0 selects the other stream.
        if (!isClick) {
            hmMediaRenderView.switchStream(isHD ? 1 : 0);
        }
    }

    /**
     * Repositions the zoom and preset icons in their ConstraintLayout for the play mode. It does
     * nothing on all-screen devices.
     */
    private void setZoomIconLayout(int mode) {
        // The parent is read before the null check below, so electronic_zoom_icon must already be
        // bound.
        ConstraintLayout container = (ConstraintLayout) electronic_zoom_icon.getParent();
        if (!ScreenUtils.isAllScreen()) {
            if (mode == VideoPlayModeSelector.getDoubleScreenMode()) {
                // In double-screen mode the zoom icon is shown only for cameras without rectify
                // ability. mCameraBean must not be null here.
                if (electronic_zoom_icon != null && !mCameraBean.supportRectifyAbility()) {
                    electronic_zoom_icon.setVisibility(View.VISIBLE);
                    ConstraintSet set = new ConstraintSet();
                    // Each ConstraintSet clones the container after the previous set has been
                    // applied. This lets the preset icon chain to the zoom icon's new position.
                    set.clone(container);
                    set.connect(R.id.electronic_zoom_icon, ConstraintSet.TOP, 0, ConstraintSet.TOP);
                    // The zoom icon sits above the preset icon and the two are chained vertically.
                    set.connect(R.id.electronic_zoom_icon, ConstraintSet.BOTTOM, R.id.added_preset_icon, ConstraintSet.TOP);
                    set.connect(R.id.electronic_zoom_icon, ConstraintSet.START, R.id.rocker_view, ConstraintSet.END);
                    set.connect(R.id.electronic_zoom_icon, ConstraintSet.END, 0, ConstraintSet.END);
                    set.applyTo(container);
                    ConstraintSet set1 = new ConstraintSet();
                    set1.clone(container);
                    set1.connect(R.id.added_preset_icon, ConstraintSet.TOP, R.id.electronic_zoom_icon, ConstraintSet.BOTTOM);
                    set1.connect(R.id.added_preset_icon, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
                    set1.connect(R.id.added_preset_icon, ConstraintSet.START, R.id.rocker_view, ConstraintSet.END);
                    set1.connect(R.id.added_preset_icon, ConstraintSet.END, 0, ConstraintSet.END);
                    set1.applyTo(container);
                }
            } else {
                ConstraintSet set = new ConstraintSet();
                set.clone(container);
                set.connect(R.id.electronic_zoom_icon, ConstraintSet.TOP, 0, ConstraintSet.TOP);
                set.connect(R.id.electronic_zoom_icon, ConstraintSet.START, R.id.rocker_view, ConstraintSet.END);
                set.connect(R.id.electronic_zoom_icon, ConstraintSet.END, 0, ConstraintSet.END);
                set.applyTo(container);
                ConstraintSet set1 = new ConstraintSet();
                set1.clone(container);
                // In other modes the preset icon is centred vertically on its own, independent of
                // the zoom icon.
                set1.connect(R.id.added_preset_icon, ConstraintSet.TOP, 0, ConstraintSet.TOP);
                set1.connect(R.id.added_preset_icon, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM);
                set1.connect(R.id.added_preset_icon, ConstraintSet.START, R.id.rocker_view, ConstraintSet.END);
                set1.connect(R.id.added_preset_icon, ConstraintSet.END, 0, ConstraintSet.END);
                set1.applyTo(container);
            }
        }
    }

    float mStepZoomScale = 1.0f;
    private boolean isZoomScaling = false;
    // 每100ms按0.05逐步缩放，直到步长用完
    private void setZoomScale(int scroll) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ending here clears isZoomScaling, so callers can tell when the animation has
                // finished.
                if(mStepZoomScale <= 0) {
                    isZoomScaling = false;
                    mHandler.removeCallbacks(this);
                    return;
                }
                isZoomScaling = true;
                // A scroll value of 0 zooms in; any other value zooms out.
                if (scroll == 0) {
                    mCurrentZoomScale += 0.05f;
                } else {
                    mCurrentZoomScale -= 0.05f;
                }
                // The scale keeps changing in single-screen mode, but it is only pushed to the
                // render view in the other modes.
                if(currentMode != VideoPlayModeSelector.getSingleScreenMode()) {
                    hmMediaRenderView.setZoomScale(true, mCurrentZoomScale);
                }
                mStepZoomScale -= 0.05f;
                setZoomScale(scroll);
            }
        }, 100);
    }
    /**
     * Recordings named "_jpeg.mp4" are converted to a "_format.mp4" path on a background executor
     * before sharing. Other files are shared directly. sharePath must not be null.
     */
    private void shareByVideo(){
        if(sharePath.contains("_jpeg.mp4")){
            progressDialogs();
            String formatPath = sharePath.replace("_jpeg.mp4", "_format.mp4");
            LiveVideoActivity activity = this;
            ExecutorHolder.Companion.peekInstance().getExecutor().execute(() -> activity.shareFormattedVideo(formatPath, activity));
        }else{
            MediaShareUtils.shareFile(this,sharePath);
        }

    }
    private void showCapturePrompt(){
        // promptType 2 marks a capture prompt and 1 marks a record prompt. Both show the same
        // text.
        promptType = 2;
        if(orientationStatus == Configuration.ORIENTATION_PORTRAIT){
            record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            record_capture_prompt_layout.startAnimation(alpha_in);
            record_capture_prompt_layout.setVisibility(View.VISIBLE);
        }else{
            land_record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            land_record_capture_prompt_layout.startAnimation(alpha_in);
            land_record_capture_prompt_layout.setVisibility(View.VISIBLE);
        }
        // Removing the pending hide first restarts the 5 second window, so repeated prompts are
        // not hidden early.
        mHandler.removeCallbacks(hideRunnable);
        mHandler.postDelayed(hideRunnable, 5000);
    }
    private void showDoubleScreenTitle() {
        // The title toggles only during double-screen play in portrait. Every toggle clears all
        // timerHandler callbacks.
        if (isDoubleScreenPlay && orientationStatus != Configuration.ORIENTATION_LANDSCAPE) {
            if (mHuman_region_title_rl.getVisibility() == View.VISIBLE) {
                mHuman_region_title_rl.setAnimation(slide_up_alpha_out);
                mHuman_region_title_rl.setVisibility(View.GONE);
                timerHandler.removeCallbacksAndMessages(null);
            } else {
                mHuman_region_title_rl.setAnimation(slide_up_alpha_in);
                mHuman_region_title_rl.setVisibility(View.VISIBLE);
                timerHandler.removeCallbacksAndMessages(null);
                // Showing the title arms a 5 second timeout. Hiding it cancels that timeout.
                timerHandler.postDelayed(() -> onDoubleScreenTitleTimeout(), 5000);
            }
        }
    }
    private void showRecordPrompt() {
        promptType = 1;
        if(orientationStatus == Configuration.ORIENTATION_PORTRAIT){
            record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            record_capture_prompt_layout.startAnimation(alpha_in);
            record_capture_prompt_layout.setVisibility(View.VISIBLE);
        }else{
            land_record_capture_prompt_label.setText(getResources().getString(R.string.client_save_video_suc_tips));
            land_record_capture_prompt_layout.startAnimation(alpha_in);
            land_record_capture_prompt_layout.setVisibility(View.VISIBLE);
        }
        mHandler.removeCallbacks(hideRunnable);
        mHandler.postDelayed(hideRunnable, 5000);
    }

    Runnable hideRunnable;

    /**
     * Counts the static time down once per second, then fades out the traffic tips over 500 ms and
     * hides them. Because time is static and never reset here, a later call fades almost at once.
     */
    private void startTime() {
        mHandler.postDelayed(new Runnable() {
            public void run() {
                if (time != 0) {
                    startTime();
                    time--;
                } else {
                    mDeviceTrafficTips.animate().setDuration(500).alpha(0).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            mDeviceTrafficTips.setVisibility(View.GONE);
                        }
                    });
                    mHandler.removeCallbacks(this);
                }
            }
        }, 1000);
    }


    /**
     * 获取指定缩放值
     */
    private void startTimerForSpecified(int zoomVal) {
        // The camera config is refreshed on every start. Zoom tracking runs only when bit value 2
        // is set in the zoom ability.
        mCameraBean = viewerDevice.getCameraBean(true);
        if((mCameraBean.getZoomAbility() & 2) == 2) {
            int startZoomVal = DeviceManager.getInstance().getMaxFocalLength2(mDeviceId);
            //缩放值变化的趋势
            changeZoomForSpecified(zoomVal, startZoomVal);
            int finalStartZoomVal = startZoomVal;
            // Polls every 100 ms. Ticks are delivered on the main thread so the handlers can touch
            // views. stopTimerForSpecified must dispose the timer.
            getZoomValTimerDisposable = RxTimer.interval(100, TimeUnit.MILLISECONDS).subscribeOn(BackgroundSchedulers.io())
                .observeOn(AppExecutors.mainThread())
                .subscribe(
                    tick -> onZoomValTimerTick(zoomVal, finalStartZoomVal, tick),
                    error -> onZoomValTimerError(error));
        }
    }

    /**
     * 停止定时获取指定缩放值
     */
    private void stopTimerForSpecified() {
        // Safe to call repeatedly, or before any timer has been started.
        if (getZoomValTimerDisposable != null && !getZoomValTimerDisposable.isDisposed()) {
            getZoomValTimerDisposable.dispose();
        }
    }

    private void showImmCallDialog() {
        DialogManager dialog = DialogManager.getInstance8();

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_immersion_call_layout, null);
        dialog.showBottomDialog(this, dialogView);

        dialogView.findViewById(R.id.cancelBtn).setOnClickListener(v -> onImmCallCancelClick(dialog, v));
        dialogView.findViewById(R.id.videoCallBtn).setOnClickListener(v -> onImmVideoCallClick(dialog, v));
        dialogView.findViewById(R.id.voiceCallBtn).setOnClickListener(v -> onImmVoiceCallClick(dialog, v));
    }

    private void showLandCallPopup() {
        // Stops a second popup from stacking on one that is already showing.
        if(null!=landCallPop&&landCallPop.isShowing()){
            return;
        }
        // Cancels the pending runnable while the popup is open.
        mHandler.removeCallbacks(runnable);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_land_call_layout,null);

        int width = (int) getResources().getDimension(R.dimen.dp_120);
        int height = (int) getResources().getDimension(R.dimen.dp_102);
        landCallPop = new PopupWindow(contentView,width,height);

        contentView.findViewById(R.id.videoCallBtn).setOnClickListener(v -> onLandVideoCallClick(v));
        contentView.findViewById(R.id.voiceCallBtn).setOnClickListener(v -> onLandVoiceCallClick(v));

        landCallPop.setOnDismissListener(() -> onLandCallPopupDismiss());
        Rect outRect = new Rect();
        landscape_mic_image.getGlobalVisibleRect(outRect);

        // Places the popup 20dp to the left of the mic icon, with its bottom edge aligned to the
        // icon's bottom, in screen coordinates.
        int x = (int) (outRect.left - getResources().getDimension(R.dimen.dp_20) - width);
        int y = (outRect.bottom) - height ;
        landCallPop.showAtLocation(landscape_mic_image, Gravity.NO_GRAVITY, x, y);
    }
    private void showOtherPayDialog(String tipsStr, PayInfoBean payInfoBean, Boolean isManual) {
        // An empty or null pay list shows no dialog. Only a manual request reports failure, using
        // code -1.
        if (payInfoBean.getPay() == null || payInfoBean.getPay().size() == 0) {
            if (isManual) {
                onPayFail(-1);
            }
            return;
        }
        mBuyCloudDialogManager.showPayDialog(this, payInfoBean,
            new OnPayResultListener() {
                @Override
                public void onError(int errorCode) {
                    SdkLogger.instance.debugWithTag("LiveVideoBuy", "orderType:1102，errorCode：" + errorCode);
                    onPayFail(errorCode);
                }

                @Override
                public void onPayInfo(@Nullable PayInfoBean bean) {
                }

                @Override
                public void onPaySuccess(@Nullable SuborderRespData data) {
                    // The code assumes data is non-null on success, despite the annotation.
                    startOrderDetail(data.getOrderno());
                    SdkLogger.instance.debugWithTag("LiveVideoBuy", "orderType:1101，errorCode：");
                    ToastUtil.show(R.string.order_paid_success);
                }
            });
    }
    private void startOrderDetail(String orderNo){
        Intent intent = new Intent(this, CloudBuyActivity.class);
        intent.putExtra("device_name",getIntent().getStringExtra("device_name"));
        intent.putExtra("deviceId",mDeviceId);
        intent.putExtra("intent_form_bt_add_list",false);
        intent.putExtra("web_url", UrlHelper.cloudServiceOrderUrl(orderNo));
        intent.putExtra("intent_not_goto_main",true);
        intent.putExtra("from_where", "P19");
        startActivity(intent);
    }
}
