package com.torrelia.care.viewer.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import binding.BindView;
import binding.PageAnnotation;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.hm.base.BaseApplication;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.utils.EmptyAnimatorListener;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import androidx.core.content.ContextCompat;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import app.track.PageTrack;
import app.util3.DecimalFormatUtil;
import app.util3.ScreenUtils;

@PageTrack
@PageAnnotation
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener
        , ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback
        , VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener, IDeviceStatusListener {
    protected String mDeviceId;
    @BindView
    public ZJMediaRenderView hmMediaRenderView;
    @BindView
    ProgressBar loading_progressbar;
    @BindView
    ConstraintLayout ptz_layout;
    @BindView
    LinearLayout quality_btn_ll;
    @BindView
    ImageButton light_imgBtn;
    @BindView
    ImageButton infrared_imgBtn;
    @BindView
    RelativeLayout title_rl;
    @BindView
    RelativeLayout double_screen_title_rl;
    @BindView
    TextView awaken_device_tv;
    @BindView
    View disable_view;
    public boolean supportIRLed, supportWhiteLamp;
    private String TAG = "LiveVideoActivity";
    private AwakeAbilityEnum awakeAbility;
    private AppCompatImageView load_video_img_icon;
    private RelativeLayout.LayoutParams video_bg_params;
    int currentMode = VideoPlayModeSelector.getSingleScreenMode();
    /**
     * 当前屏幕宽度
     */
    protected int mDisplayWidth;
    private CameraBean mCameraBean;
    private PageFunctionModel pageFunctionModel;
    private List<LensBean> mLensList;
    TextView mLiveVideoLenText;
    private AppCompatTextView electronic_zoom_icon;
    private CheckBox landZoomIcon;

    public ChangeVideoZoomView change_video_zoom;
    private View mHuman_region_title_rl;
    double currVideoZoomScale;
    private boolean isLandSupportZoom = false;
    /**
     * 是否是低功耗设备
     */
    private boolean isLowPower = false;
    private String adCode;

    private ConstraintLayout liveAdPopupCL;
    private ImageView liveAdPopupCloseIv;
    private ImageView livePackUpIv;
    private RecyclerView liveAdRv;

    private IRModeEnum irMode = IRModeEnum.AUTO;

    private void initHumanRegionUI() {
        mHuman_region_title_rl = title_rl;
        setVideoHeight();

        // Rectify-capable devices take precedence over every zoom rule below. Gesture zoom is off
        // and zoom goes through the bottom GL renderer.
        if (mCameraBean != null && mCameraBean.supportRectifyAbility()) {
            hmMediaRenderView.enableGestureZoom(false);
            hmMediaRenderView.setZoomUseBottomGLRenderer(true);
        } else if (!ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).isZoomDevice()) {
            // Both branches enable gesture zoom, so when mCameraBean is non-null the result does
            // not depend on bit 2 of getSupport3dpositon(). When mCameraBean is null, neither
            // branch runs.
            if (mCameraBean != null && (mCameraBean.getSupport3dpositon() & 2) == 2) {
                hmMediaRenderView.enableGestureZoom(true);
            } else if (mCameraBean != null && (mCameraBean.getSupport3dpositon() & 2) != 2) {
                hmMediaRenderView.enableGestureZoom(true);
            }
            // The zoom-type check runs after the capability checks, so zoom type 1 always turns
            // gesture zoom off again, whatever the branches above set.
            if (DeviceManager.getInstance().getZoomType(mDeviceId) == 1) {
                hmMediaRenderView.enableGestureZoom(false);
            }
        }
        // In double-screen mode the human-region title is always shown. Single-screen mode shows
        // it only for devices with rectify ability 1, and shows the double-screen title otherwise.
        if (currentMode != VideoPlayModeSelector.getSingleScreenMode()) {
            double_screen_title_rl.setVisibility(View.GONE);
            mHuman_region_title_rl.setVisibility(View.VISIBLE);
            hmMediaRenderView.setVideoScreenMode(getDoubleVideoScreenMode());
            if (NativeMedia.hasThreeStream) {
                // With three streams the double-screen area is mDisplayWidth times 0.84375, cast
                // down to int. For example, 1080 px gives 911 px, and 1.128 below gives 1218 px
                // for the same width.
                video_bg_params.height = (int) (mDisplayWidth * 0.84375d);
            } else {
                video_bg_params.height = (int) (mDisplayWidth * 1.128d);
            }
            if (mCameraBean != null && mCameraBean.supportRectifyAbility()) {
                hmMediaRenderView.setZoomUseBottomGLRenderer(true);
            }
        } else {
            if (currentMode != VideoPlayModeSelector.getSingleScreenMode()) {
                double_screen_title_rl.setVisibility(View.GONE);
                mHuman_region_title_rl.setVisibility(View.VISIBLE);
                hmMediaRenderView.setVideoScreenMode(getDoubleVideoScreenMode());
            } else {
                if (ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getRectifyAbility() == 1) {
                    double_screen_title_rl.setVisibility(View.GONE);
                    mHuman_region_title_rl.setVisibility(View.VISIBLE);
                } else {
                    double_screen_title_rl.setVisibility(View.VISIBLE);
                    mHuman_region_title_rl.setVisibility(View.GONE);
                }
                hmMediaRenderView.setVideoScreenMode(getSingleVideoScreenMode());
            }
        }
    }

    private void initIrLed() {
        // The lamp buttons appear only when the page configuration allows them. A white lamp takes
        // precedence over IR, and the IR mode is read from the device only when IR is supported.
        if (pageFunctionModel.getLiveVideo().getIrLedBtn()) {
            if (supportWhiteLamp) {
                light_imgBtn.setVisibility(View.VISIBLE);
                infrared_imgBtn.setVisibility(View.GONE);
                getLightInterval();
            } else {
                light_imgBtn.setVisibility(View.GONE);
                if (supportIRLed) {
                    infrared_imgBtn.setVisibility(View.VISIBLE);
                    irMode = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurIRWorkMode();
                }
            }
        } else {
            light_imgBtn.setVisibility(View.GONE);
            infrared_imgBtn.setVisibility(View.GONE);
        }

    }

    private void initLensView(boolean isCreate) {
        // mCameraBean is dereferenced here before the null check on the next lines, so this method
        // requires a non-null mCameraBean.
        mLensList = mCameraBean.getLensList();
        int zoomType = DeviceManager.getInstance().getZoomType(mDeviceId);
        if (mCameraBean != null && mCameraBean.supportRectifyAbility()) {
            checkShowZoomIcon();
        } else {
            if (zoomType == 2) {
                hmMediaRenderView.enableGestureZoom(true);
                if (ptz_layout.getVisibility() == View.VISIBLE) {
                    checkShowZoomIcon();
                }
            } else if (zoomType == 1) {
                isShowSlidingView(true);
                hmMediaRenderView.enableGestureZoom(false);
            } else {
                isShowSlidingView(false);
            }
        }

        if (mLensList != null) {
            // The list is sorted in place, so after this mLensList.get(0) is the lens that
            // compareLens orders first. That is the lens the current lens id is compared against
            // below.
            Collections.sort(mLensList, (o1, o2) -> compareLens(o1, o2));
            // The lens label appears only when bit 2 or bit 4 of the zoom ability is set, for
            // example ability 6 or 2 or 4. Ability 1 alone does not show it.
            if ((mCameraBean.getZoomAbility() & 2) == 2 || (mCameraBean.getZoomAbility() & 4) == 4) {
                if (mLiveVideoLenText != null) {
                    mLiveVideoLenText.setVisibility(View.VISIBLE);
                    int LensId = mLensList.get(0).getLensId();
                    ZJLog.e(TAG, "initLensView: cameraBean.getCurLensId():" + mCameraBean.getCurLensId());
                    // On first creation the stored scale is always restored. Later calls use the
                    // device's current zoom unless it is still on the first-sorted lens.
                    if (isCreate) {
                        change_video_zoom.setZoom(currVideoZoomScale);
                    } else {
                        if (mCameraBean.getCurLensId() == LensId) {
                            change_video_zoom.setZoom(currVideoZoomScale);
                        } else {
                            change_video_zoom.setZoom(mCameraBean.getCurZoom());
                        }
                    }
                    // The label shows currVideoZoomScale, not getCurZoom(), so after
                    // setZoom(getCurZoom()) the text can differ from the control until
                    // currVideoZoomScale changes.
                    String srtZoomLen = DecimalFormatUtil.getInstance().formatDouble(currVideoZoomScale);
                    if (mLiveVideoLenText != null) {
                        mLiveVideoLenText.setText(srtZoomLen.concat("x"));
                    }
                    if (hmMediaRenderView != null) {
                        hmMediaRenderView.setDeviceZoomCallback(focusLenghFloat -> {
                            onDeviceZoomChanged(focusLenghFloat);
                        });
                    }
                }
            }
        }


        // The listener choice mirrors the branches at the top: rectify first, then zoom type 2 or
        // 1. For any other zoom type the previously set listener is left in place.
        ChangeVideoZoomView.ChangeVideoZoomListener listener = null;
        if (mCameraBean.supportRectifyAbility()) {
            listener = fishEyeZoomListener;
        } else {
            if (zoomType == 2) {
                listener = new DeviceZoomListener();
            } else if (zoomType == 1) {
                listener = changCamZoomListener;
            }
        }
        if (listener != null) {
            change_video_zoom.setChangeVideoZoomListener(listener);
        }

        landZoomIcon.setVisibility(isLandSupportZoom ? View.VISIBLE : View.GONE);
    }

    ChangeVideoZoomView.ChangeVideoZoomListener fishEyeZoomListener;

    ChangeVideoZoomView.ChangeVideoZoomListener changCamZoomListener;

    /**
     * The handler reads the activity through the public field set in the constructor. Every
     * message case dereferences it.
     */
    public static class LiveVideoHandler extends Handler {
        public LiveVideoActivity activity;

        public LiveVideoHandler(LiveVideoActivity liveVideoActivity) {
            WeakReference<LiveVideoActivity> weakReference =
                    new WeakReference<LiveVideoActivity>(liveVideoActivity);
            activity = weakReference.get();
        }

        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message codes: 200 means a capture succeeded, 400 means saving the photo failed,
                // and 303 carries a Boolean IR-auto flag in msg.obj. Any other code is ignored.
                case 200:
                    activity.showCapturePrompt();
                    if (activity.immersionModeFragment !=null) {
                        activity.immersionModeFragment.onCaptureSuccess();
                    }
                    break;
                case 400:
                    activity.showToast(R.string.warnning_save_photo_failed);

                    break;
                case 303:
                    // msg.obj must be a non-null Boolean for this case. Any other object fails the
                    // cast or the unboxing.
                    activity.irAuto = (boolean) msg.obj;
                    break;
                default:
                    break;
            }

        }
    }

    private void initLiveAdCloseAnim() {
        ObjectAnimator closeScaleXAnim = ObjectAnimator.ofFloat(liveAdPopupCloseIv, "scaleX", 1f, 0f);
        ObjectAnimator closeScaleYAnim = ObjectAnimator.ofFloat(liveAdPopupCloseIv, "scaleY", 1f, 0f);

        ObjectAnimator popupScaleXAnim = ObjectAnimator.ofFloat(liveAdPopupCL, "scaleX", 1f, 0f);
        ObjectAnimator popupScaleYAnim = ObjectAnimator.ofFloat(liveAdPopupCL, "scaleY", 1f, 0f);
        ObjectAnimator popupAlphaAnim = ObjectAnimator.ofFloat(liveAdPopupCL, "alpha", 1f, 0f);
        ObjectAnimator closeAlphaAnim = ObjectAnimator.ofFloat(liveAdPopupCloseIv, "alpha", 1f, 0f);

        AnimatorSet liveAdCloseAnimSet = new AnimatorSet();
        liveAdCloseAnimSet.playTogether(closeScaleXAnim, closeScaleYAnim, popupScaleXAnim, popupScaleYAnim, popupAlphaAnim, closeAlphaAnim);
        liveAdCloseAnimSet.setDuration(300);
        liveAdCloseAnimSet.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // The views are hidden only when the animation ends, and rockerViewReSize runs
                // afterwards so the layout is measured without them.
                liveAdPopupCL.setVisibility(View.GONE);
                liveAdPopupCloseIv.setVisibility(View.GONE);
                rockerViewReSize();
            }
        });

        liveAdPopupCloseIv.setOnClickListener(v -> onLiveAdCloseClick(liveAdCloseAnimSet, v));
    }

    private void initLiveAdPackUpAnim() {
        // The off-screen offset is the screen width minus 35dp. The list slides right by this
        // much, while the pack-up button moves only 54dp.
        int publicX = (int) (ScreenUtils.getScreenWidth() - getResources().getDimension(R.dimen.dp_35));

        ObjectAnimator liveAdRvAnim = ObjectAnimator.ofFloat(liveAdRv, "translationX", 0, publicX);
        ObjectAnimator livePackUpIvAnim = ObjectAnimator.ofFloat(livePackUpIv, "translationX", 0, getResources().getDimension(R.dimen.dp_54));

        ObjectAnimator closeScaleXAnim = ObjectAnimator.ofFloat(liveAdPopupCloseIv, "scaleX", 0f, 1f);
        ObjectAnimator closeScaleYAnim = ObjectAnimator.ofFloat(liveAdPopupCloseIv, "scaleY", 0f, 1f);

        ObjectAnimator popupScaleXAnim = ObjectAnimator.ofFloat(liveAdPopupCL, "scaleX", 0f, 1f);
        ObjectAnimator popupScaleYAnim = ObjectAnimator.ofFloat(liveAdPopupCL, "scaleY", 0f, 1f);
        ObjectAnimator popupAlphaAnim = ObjectAnimator.ofFloat(liveAdPopupCL, "alpha", 0f, 1f);
        ObjectAnimator closeAlphaAnim = ObjectAnimator.ofFloat(liveAdPopupCloseIv, "alpha", 0f, 1f);

        AnimatorSet packUpAnimSet = new AnimatorSet();
        packUpAnimSet.playTogether(liveAdRvAnim, livePackUpIvAnim);
        packUpAnimSet.setDuration(300);
        packUpAnimSet.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                liveAdRv.setVisibility(View.GONE);
                livePackUpIv.setVisibility(View.GONE);
                rockerViewReSize();
            }
        });

        // The popup starts 220 ms after the 300 ms slide-out, so it begins to appear before the
        // list has finished moving away.
        AnimatorSet showPopupAnimSet = new AnimatorSet();
        showPopupAnimSet.playTogether(closeScaleXAnim, closeScaleYAnim, popupScaleXAnim, popupScaleYAnim, popupAlphaAnim, closeAlphaAnim);
        showPopupAnimSet.setDuration(300);
        showPopupAnimSet.setStartDelay(220L);
        showPopupAnimSet.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                liveAdPopupCL.setVisibility(View.VISIBLE);
                liveAdPopupCloseIv.setVisibility(View.VISIBLE);
            }
        });

        livePackUpIv.setOnClickListener((View v) -> onLivePackUpClick(packUpAnimSet, showPopupAnimSet, v));
    }

    private void initLiveAdShowAnim() {
        int publicX = (int) (ScreenUtils.getScreenWidth() - getResources().getDimension(R.dimen.dp_35));

        // This reverses the pack-up animation. The list and button slide back in from the same
        // offsets, while the popup shrinks and fades at the same time.
        ObjectAnimator liveAdRvAnim = ObjectAnimator.ofFloat(liveAdRv, "translationX", publicX, 0);
        ObjectAnimator livePackUpIvAnim = ObjectAnimator.ofFloat(livePackUpIv, "translationX", getResources().getDimension(R.dimen.dp_54), 0);

        ObjectAnimator closeScaleXAnim = ObjectAnimator.ofFloat(liveAdPopupCloseIv, "scaleX", 1f, 0f);
        ObjectAnimator closeScaleYAnim = ObjectAnimator.ofFloat(liveAdPopupCloseIv, "scaleY", 1f, 0f);

        ObjectAnimator popupScaleXAnim = ObjectAnimator.ofFloat(liveAdPopupCL, "scaleX", 1f, 0f);
        ObjectAnimator popupScaleYAnim = ObjectAnimator.ofFloat(liveAdPopupCL, "scaleY", 1f, 0f);
        ObjectAnimator popupAlphaAnim = ObjectAnimator.ofFloat(liveAdPopupCL, "alpha", 1f, 0f);
        ObjectAnimator closeAlphaAnim = ObjectAnimator.ofFloat(liveAdPopupCloseIv, "alpha", 1f, 0f);

        AnimatorSet showAnimSet = new AnimatorSet();
        showAnimSet.playTogether(liveAdRvAnim, livePackUpIvAnim);
        showAnimSet.setDuration(300);
        showAnimSet.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                liveAdRv.setVisibility(View.VISIBLE);
                livePackUpIv.setVisibility(View.VISIBLE);
            }
        });

        AnimatorSet hidePopupAnimSet = new AnimatorSet();
        hidePopupAnimSet.playTogether(closeScaleXAnim, closeScaleYAnim, popupScaleXAnim, popupScaleYAnim, popupAlphaAnim, closeAlphaAnim);
        hidePopupAnimSet.setDuration(300);
        hidePopupAnimSet.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // The popup becomes INVISIBLE rather than GONE, so it keeps its layout space. The
                // close button, by contrast, is removed.
                liveAdPopupCL.setVisibility(View.INVISIBLE);
                liveAdPopupCloseIv.setVisibility(View.GONE);
            }
        });

        liveAdPopupCL.setOnClickListener((View v) -> onLiveAdPopupClick(showAnimSet, hidePopupAnimSet, v));
    }

    private void initLoadingVideoUI() {
        // Only a sleeping device branches on its awake ability. Any other state starts playback
        // directly with an empty tag.
        int deviceStatus = DeviceManager.getInstance().getDeviceState(mDeviceId);
        awakeAbility = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo().getAwakeAbility();
        if (deviceStatus == DeviceStatusEnum.SLEEP.intValue()) {
            if (awakeAbility == AwakeAbilityEnum.REMOTE_AWAKE) {
                awaken_device_tv.setText(R.string.text_wake_device);
                // The tag string records which awake path was taken, so later code can read it
                // from awaken_device_tv.
                awaken_device_tv.setTag("REMOTE_AWAKE");
                showWaitDlg();
                lowPowerStartVideo();
            } else if (awakeAbility == AwakeAbilityEnum.LOCAL_AWAKE) {
                // For a locally awakened device, playback does not start. Quality selection is
                // disabled, and the sleeping prompt and placeholder icon replace the progress bar.
                isLowPower = false;
                quality_btn_ll.setClickable(false);
                quality_btn_ll.setBackgroundColor(ContextCompat.getColor(this, R.color.color_555555));
                disable_view.setVisibility(View.VISIBLE);
                awaken_device_tv.setVisibility(View.VISIBLE);
                loading_progressbar.setVisibility(View.GONE);
                load_video_img_icon.setVisibility(View.VISIBLE);
                awaken_device_tv.setText(R.string.live_video_sleeping);
                awaken_device_tv.setTag("LOCAL_AWAKE");
            } else {
                showWaitDlg();
                lowPowerStartVideo();
            }
        } else {
            awaken_device_tv.setTag("");
            showWaitDlg();
            lowPowerStartVideo();
        }
    }

    private void initMarketData() {
        // The ad code depends only on the build flavour reported by BaseApplication.
        adCode = BaseApplication.isGooglePlayVersion() ? "Android_en_sale_window_realtime" : "Android_cn_sale_window_realtime";
    }

    private void initMonitorTimePeriodEvent() {
        mLiveVideoLenText = (TextView) findViewById(R.id.live_video_len_text);
        electronic_zoom_icon = (AppCompatTextView) findViewById(R.id.electronic_zoom_icon);
        electronic_zoom_icon.setOnClickListener(this);
        // The electronic zoom icon starts disabled.
        electronic_zoom_icon.setEnabled(false);
        change_video_zoom = (ChangeVideoZoomView) findViewById(R.id.change_video_zoom);
        // For zoom type 2, bit 2 of the zoom ability selects a continuous range from 1 to the
        // device's maximum focal length. Bit 1 instead uses step buttons with no range. The bit-2
        // check is made first.
        if (DeviceManager.getInstance().getZoomType(mDeviceId) == 2 && (mCameraBean.getZoomAbility() & 2) == 2) {
            int maxfocalLength = DeviceManager.getInstance().getMaxFocalLength2(mDeviceId);
            change_video_zoom.setZoomInfo(1, maxfocalLength, true);
        } else if (DeviceManager.getInstance().getZoomType(mDeviceId) == 2 && (mCameraBean.getZoomAbility() & 1) == 1) {
            change_video_zoom.setZoomInfo(0, 0, false);
            change_video_zoom.setZoomBtnTouchListener(new LandSmallZoomTouchListener(), new LandBigZoomTouchListener());
        } else {
            if (mCameraBean != null) {
                // Fisheye zoom is fixed at 1 to 3x. Other cameras get a range only when
                // getMaxZoom() is above 1, and are otherwise left unconfigured.
                if (mCameraBean.supportRectifyAbility()) {//鱼眼
                    change_video_zoom.setZoomInfo(1, 3, true);
                } else if (mCameraBean.getMaxZoom() > 1) {
                    change_video_zoom.setZoomInfo(1, mCameraBean.getMaxZoom(), true);
                }
            }
        }
    }

}
