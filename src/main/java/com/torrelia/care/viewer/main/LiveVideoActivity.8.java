package com.torrelia.care.viewer.main;

import android.animation.AnimatorSet;
import android.content.res.Configuration;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import app.callstate.FlagEvent;
import app.common.ToastUtil;
import app.track.PageTrack;
import app.util3.DecimalFormatUtil;
import app.util3.PrefsHelper;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.LensBean;
import com.evlevio.smarthome.viewer.business.impl.AudioDevice;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.ui.cameraview.record.CameraView;
import com.evlevio.smarthome.viewer.ui.cameraview.record.SubViewMoveLayout;
import com.torrelia.care.view.MicCallTabView;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.dialogmarketing.bean.MarketingBean;
import com.torrelia.care.viewer.dialogmarketing.util.MarketingSpKt;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.main.videoFun.VideoFunctionFragment;
import com.torrelia.framwork.bean.MarketingInfoBean;
import com.torrelia.framwork.manager.AdvertisingManager;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.hubiotmodule.camera_device.setting.entity.PresetModel;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import com.torrelia.hubiotmodule.view.RockerView;

import java.util.concurrent.TimeUnit;
import kotlin.Unit;

import executors.AppExecutors;

import ui.banner.BannerLog;

import binding.BindView;
import binding.PageAnnotation;
import animation.AnimationBinding;

@PageTrack
@PageAnnotation
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener, IDeviceStatusListener {

    @BindView
    public ZJMediaRenderView hmMediaRenderView;
    @BindView
    RelativeLayout relative_up;
    ConstraintLayout relative_down;
    @AnimationBinding
    public Animation slide_up_in;
    @AnimationBinding
    public Animation slide_left_in;
    @AnimationBinding
    public Animation slide_right_in;
    @AnimationBinding
    public Animation slide_left_out;

    LiveVideoHandler mHandler;

    protected String mDeviceId;
    TextView mLiveVideoLenText;
    public ChangeVideoZoomView change_video_zoom;

    @BindView
    RelativeLayout land_left_rocker_rl;
    @BindView
    RockerView rocker_view;
    @BindView
    ImageView landscape_mic_image;


    /**
     * 声麦状态变化时显隐的 CameraView 容器
     */
    private SubViewMoveLayout cameraRoot;

    private CameraView cameraView;

    private TextView callTimerTv;
    private TextView landCallTimerTv;

    private Group openCallGroup;
    private Group notOpenCallGroup;
    private MicCallTabView cameraSwitchBtn;
    private MicCallTabView micSwitchBtn;
    private ImageView landCameraSwitch;
    private ImageView landMicSwitch;
    private VideoFunctionFragment videoFunctionFragment;

    private CheckBox landZoomIcon, navigation_3d;
    private View land_zoom_layout;

    private View position_3d_prompt_layout;
    private View position_3d_prompt_black_layout;
    public boolean isLandZoomShowing;
    private View added_preset_icon;

    private String adCode;
    private DialogManager formDeviceCallDialog;
    private int isAutoVideoCall;
    double currVideoZoomScale;
    private MarketingInfoBean dialogBean;
    protected int orientationStatus = Configuration.ORIENTATION_PORTRAIT;
    int currentMode = VideoPlayModeSelector.getSingleScreenMode();

    public boolean showLandPtz; //是否显示横屏方向控制

    /**
     * true: 声音开 false:声音关
     */
    public boolean playAudio;
    public boolean tempPlayAudio;

    /**
     * 根据状态更新通话 UI
     */
    private void updateCallViews(Integer callStatus) {
        // Maps the call status code to the portrait and landscape call controls. In 0 no call is
        // open and the camera preview container is hidden. In 3 camera and mic are both on. In 4
        // both are off. In 1 only the mic is on, and in 2 only the camera is on. Any other value
        // changes nothing. Unboxing a null Integer here throws.
        switch (callStatus) {
            case 0:
                notOpenCallGroup.setVisibility(View.VISIBLE);
                openCallGroup.setVisibility(View.GONE);
                cameraRoot.setVisibility(View.GONE);
                landCameraSwitch.setVisibility(View.GONE);
                landMicSwitch.setVisibility(View.GONE);
                landscape_mic_image.setImageResource(R.drawable.land_new_hold_talk_selector);
                break;
            case 3:
                notOpenCallGroup.setVisibility(View.INVISIBLE);
                openCallGroup.setVisibility(View.VISIBLE);
                cameraRoot.setVisibility(View.VISIBLE);
                cameraSwitchBtn.updateUI(getString(R.string.text_camera_on), R.drawable.ic_camera_open, R.drawable.live_video_mic_open_bg);
                micSwitchBtn.updateUI(getString(R.string.text_microphone_on), R.drawable.ic_mic_open, R.drawable.live_video_mic_open_bg);
                landCameraSwitch.setVisibility(View.VISIBLE);
                landMicSwitch.setVisibility(View.VISIBLE);
                landCameraSwitch.setImageResource(R.drawable.landscape_ic_video_on);
                landMicSwitch.setImageResource(R.drawable.land_hold_talk_press);
                landscape_mic_image.setImageResource(R.mipmap.land_ic_speak_on);
                break;
            case 4:
                notOpenCallGroup.setVisibility(View.INVISIBLE);
                openCallGroup.setVisibility(View.VISIBLE);
                cameraRoot.setVisibility(View.GONE);
                cameraSwitchBtn.updateUI(getString(R.string.text_camera_off), R.drawable.ic_camera_close, R.drawable.live_video_mic_close_bg);
                micSwitchBtn.updateUI(getString(R.string.text_microphone_off), R.drawable.ic_mic_close, R.drawable.live_video_mic_close_bg);
                landCameraSwitch.setVisibility(View.VISIBLE);
                landMicSwitch.setVisibility(View.VISIBLE);
                landCameraSwitch.setImageResource(R.mipmap.landscape_ic_video_off);
                landMicSwitch.setImageResource(R.mipmap.landscape_ic_mic_off);
                landscape_mic_image.setImageResource(R.mipmap.land_ic_speak_on);
                break;
            case 1:
                notOpenCallGroup.setVisibility(View.INVISIBLE);
                openCallGroup.setVisibility(View.VISIBLE);
                cameraRoot.setVisibility(View.GONE);
                cameraSwitchBtn.updateUI(getString(R.string.text_camera_off), R.drawable.ic_camera_close, R.drawable.live_video_mic_close_bg);
                micSwitchBtn.updateUI(getString(R.string.text_microphone_on), R.drawable.ic_mic_open, R.drawable.live_video_mic_open_bg);
                landCameraSwitch.setVisibility(View.VISIBLE);
                landMicSwitch.setVisibility(View.VISIBLE);
                landCameraSwitch.setImageResource(R.mipmap.landscape_ic_video_off);
                landMicSwitch.setImageResource(R.drawable.land_hold_talk_press);
                landscape_mic_image.setImageResource(R.mipmap.land_ic_speak_on);
                break;
            case 2:
                notOpenCallGroup.setVisibility(View.INVISIBLE);
                openCallGroup.setVisibility(View.VISIBLE);
                cameraRoot.setVisibility(View.VISIBLE);
                cameraSwitchBtn.updateUI(getString(R.string.text_camera_on), R.drawable.ic_camera_open, R.drawable.live_video_mic_open_bg);
                micSwitchBtn.updateUI(getString(R.string.text_microphone_off), R.drawable.ic_mic_close, R.drawable.live_video_mic_close_bg);
                landCameraSwitch.setVisibility(View.VISIBLE);
                landMicSwitch.setVisibility(View.VISIBLE);
                landCameraSwitch.setImageResource(R.drawable.landscape_ic_video_on);
                landMicSwitch.setImageResource(R.mipmap.landscape_ic_mic_off);
                landscape_mic_image.setImageResource(R.mipmap.land_ic_speak_on);
                break;
        }
    }

    private void updateCallTimer(String timeText) {
        callTimerTv.setText(timeText);
        landCallTimerTv.setText(timeText);
    }

    private void updateCallTimerVisibility(Boolean visibility) {
        callTimerTv.setVisibility(visibility ? View.VISIBLE : View.GONE);
        landCallTimerTv.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    private void handleFlagEvent(FlagEvent event) {
        if (event instanceof FlagEvent.Dismissed) {
            showImmCallDialog();
        } else if (event instanceof FlagEvent.Cleared) {
            landscape_mic_image.setFocusable(true);
            showLandCallPopup();
        } else if (event instanceof FlagEvent.Unflagged) {//开启关闭cameraView
            FlagEvent.Unflagged unflagged = (FlagEvent.Unflagged) event;
            if (unflagged.getValue()) {
                // If the preview is already running, nothing is done, so the camera view is not
                // laid out or started a second time.
                if (cameraView.isPreViewing()) {
                    return;
                }
                // The camera view is laid out before the preview starts, so the preview opens at
                // the current position and size.
                reLayoutCameraView();
                cameraView.startPreView();
            } else {
                cameraView.stopPreView();
            }
        } else if (event instanceof FlagEvent.Pair2) {//麦克风控制
            FlagEvent.Pair2 micControl = (FlagEvent.Pair2) event;
            if (micControl.getValue()) {
                // The count carried by the event is passed through when the audio record stream
                // resumes.
                AudioDevice.getInstance().resumeAudioRecordRevStream(micControl.getCount());
            } else {
                AudioDevice.getInstance().pauseAudioRecordRevStream();
            }
        } else if (event instanceof FlagEvent.Stopped) {
            // Restores the sound state saved when the call started.
            this.playAudio = tempPlayAudio;
            soundOfforOn(true);
        } else if (event instanceof FlagEvent.Started) {
            if (videoFunctionFragment != null) {
                videoFunctionFragment.onCallStarted();
            }
            isAutoVideoCall = 0;
            // Saves the inverse of the current sound flag and then forces playAudio to false
            // before toggling. The Stopped branch writes tempPlayAudio back, so the start and stop
            // steps must stay paired in this order.
            tempPlayAudio = !playAudio;
            playAudio = false;
            soundOfforOn(true);
        } else if (event instanceof FlagEvent.Payload) { // 检测通话状态
            FlagEvent.Payload payload = (FlagEvent.Payload) event;
            checkNeedShowCurrVideoCallDialog(payload.getEventBean());
        } else if (event instanceof FlagEvent.Reset) { // 通话超时
            if (formDeviceCallDialog != null && formDeviceCallDialog.isDialogShowing()) {
                formDeviceCallDialog.dismissDialogs();
            }
            ToastUtil.showToast(getString(R.string.curr_video_call_timeout));
        } else if (event instanceof FlagEvent.Paused) {
            hangUpCurrVideoCall();
        } else if (event instanceof FlagEvent.Flagged) {//麦克风状态
            FlagEvent.Flagged flagged = (FlagEvent.Flagged) event;
            if (flagged.getValue()) {
                ToastUtil.showToast(getString(R.string.toast_microphone_on_2));
            } else {
                ToastUtil.showToast(getString(R.string.toast_microphone_off_2));
            }
        } else if (event instanceof FlagEvent.Single) {//开关摄像头
            FlagEvent.Single single = (FlagEvent.Single) event;
            if (single.getValue()) {
                ToastUtil.showToast(getString(R.string.toast_camera_on_2));
            } else {
                ToastUtil.showToast(getString(R.string.toast_camera_off_2));
            }
        } else if (event instanceof FlagEvent.Pending) {//显示弹窗
            FlagEvent.Pending nodRequired2 = (FlagEvent.Pending) event;
            if (nodRequired2.getValue()) {
                progressDialogs();
            } else {
                dismissDialog();
            }
        }
    }

    private void resetZoomScale() {
        hmMediaRenderView.setZoomScale(false, 1.0);
    }

    private void onPlayModeSelected(Integer mode) {
        currentMode = mode;
        // In scale type 1 the zoom control is reset to 1.0 at once. The render view's zoom is
        // reset after 1000 ms through the handler, so that reset lands after the mode switch
        // below.
        if (getScaleType() == 1) {
            change_video_zoom.setZoom(1.0);
            mHandler.postDelayed(this::resetZoomScale, 1000L);
        }
        switchPlayMode(mode);
        // Only the single-screen mode restores the immersive layout. Every mode re-lays out the
        // camera view afterwards.
        if (mode.intValue() == VideoPlayModeSelector.getSingleScreenMode()) {
            setImmersionLayoutView();
        }
        reLayoutCameraViewPassivity();
    }

    private void onLandZoomChanged(CompoundButton button, boolean checked) {
        isLandZoomShowing = checked;
        // Echoes the state back to the icon so the two stay in step when this is called with a
        // state that differs from the icon.
        landZoomIcon.setChecked(isLandZoomShowing);
        if (isLandZoomShowing) {
            // Zoom and 3D positioning are exclusive: showing zoom unchecks the 3D toggle.
            navigation_3d.setChecked(false);
            land_zoom_layout.setVisibility(View.VISIBLE);
            relative_down.setVisibility(View.GONE);
            land_left_rocker_rl.setVisibility(showLandPtz ? View.VISIBLE : View.GONE);
            // Any pending auto-hide is removed before the new one is posted, so only one 5000 ms
            // hide timer is ever queued.
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, 5000);

        } else {
            land_zoom_layout.setVisibility(View.GONE);
            relative_down.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示内部视频事件
     */
    private void onInnerVideoChanged(CompoundButton button, boolean checked) {
        hmMediaRenderView.showInnerVideo(checked);
    }

    private void on3DPositionChanged(CompoundButton button, boolean checked) {
        hmMediaRenderView.showLand3DPosition(checked);
    }

    private void onPrompt3DDismissed(View v) {
        position_3d_prompt_layout.setVisibility(View.GONE);
        position_3d_prompt_black_layout.setVisibility(View.GONE);
        // Once dismissed, the 3D prompt is never shown again.
        PrefsHelper.getInstance(this).putBoolean("position_3d_prompt", true);
    }

    /**
     * Turns 3D positioning on the render view on or off. The first-use prompt shows only when the
     * camera reports bit 0 of its 3D-position support flags and the prompt has not yet been
     * dismissed.
     */
    private void onLand3DSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        hmMediaRenderView.set3DPositionSwitch(isChecked);
        IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        CameraBean camBean = device.getCamInfo(device.getCameraID(true));
        // Bit 0x01 of the support flags marks 3D positioning as supported. Other bits are ignored
        // here.
        if (camBean != null && (camBean.getSupport3dpositon() & 0x01) == 0x01) {
            // The "position_3d_prompt" preference is written as true only when the prompt is
            // dismissed, so the prompt appears once per install.
            if (!PrefsHelper.getInstance(this).getBooleanOrDefault("position_3d_prompt", false)) {
                position_3d_prompt_layout.setVisibility(View.VISIBLE);
                position_3d_prompt_black_layout.setVisibility(View.VISIBLE);
            }
        }
        if (isChecked) {
            if (hmMediaRenderView != null) {
                // Electronic zoom goes back to 1 while 3D positioning is active, and the zoom
                // panel is unchecked.
                hmMediaRenderView.setElectronicZoom(1);
            }
            landZoomIcon.setChecked(false);
            // The top bar slides in only if it was hidden, so an already visible bar does not
            // replay the animation.
            if (relative_up.getVisibility() == View.GONE) {
                relative_up.startAnimation(slide_up_in);
                relative_up.setVisibility(View.VISIBLE);
            }
            relative_down.setVisibility(View.GONE);
            land_zoom_layout.setVisibility(View.GONE);
            if (showLandPtz) {
                if (land_left_rocker_rl.getVisibility() == View.VISIBLE) {
                    land_left_rocker_rl.startAnimation(slide_left_out);
                }
            }

            land_left_rocker_rl.setVisibility(View.GONE);
            // The auto-hide timer is cancelled so the 3D mode controls stay on screen.
            mHandler.removeCallbacks(runnable);
        } else {
            if (relative_up.getVisibility() == View.GONE) {
                relative_up.startAnimation(slide_up_in);
                relative_up.setVisibility(View.VISIBLE);
            }
            if (relative_down.getVisibility() == View.GONE) {
                relative_down.startAnimation(slide_right_in);
            }
            relative_down.setVisibility(View.VISIBLE);
            land_zoom_layout.setVisibility(View.GONE);
            if (showLandPtz) {
                // With landscape PTZ on, this branch toggles the rocker: a hidden rocker slides in
                // and a visible one is hidden.
                if (land_left_rocker_rl.getVisibility() == View.GONE) {
                    land_left_rocker_rl.startAnimation(slide_left_in);
                    land_left_rocker_rl.setVisibility(View.VISIBLE);  //显示左边上下左右箭头
                } else {
                    land_left_rocker_rl.setVisibility(View.GONE);
                }
            } else {
                land_left_rocker_rl.setVisibility(View.GONE);
            }
            mHandler.removeCallbacks(runnable);
            // Restarts the 5000 ms auto-hide timer for the landscape controls.
            mHandler.postDelayed(runnable, 5000);
        }
        // The field follows the 3D switch state, not the zoom checkbox state.
        isLandZoomShowing = isChecked;
    }


    private void onCameraStatusChanged(int integer) {
        // The landscape camera controls are refreshed only in landscape. In portrait the status is
        // ignored.
        if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
            refreshLandCameraUIStatus(integer);
        }
    }

    private void onCruiseStateChanged(boolean isOpenCruise) {

        new StringBuilder().append("isOpenCruise:").append(isOpenCruise);
        if (videoFunctionFragment != null) {
            videoFunctionFragment.setCruiseOpen(isOpenCruise);
        }
    }

    /**
     * Orders lenses by ascending focal length. For example, 2.8 compared with 4.0 gives -1.
     */
    private static int compareFocalLength(LensBean a, LensBean b) {
        if (a.getFocalLength() > b.getFocalLength()) {
            return 1;
        }
        return a.getFocalLength() < b.getFocalLength() ? -1 : 0;
    }

    private void updateZoomLabel(Float zoom) {
        // Keeps the zoom as a double for the label and for the zoom control. A zoom of 2.5 is
        // shown as "2.5x", with the number formatted by DecimalFormatUtil.
        currVideoZoomScale = zoom.doubleValue();
        String value = DecimalFormatUtil.getInstance().formatDouble(currVideoZoomScale);
        ZJLog.d("DeviceZoomValue", "zoomValue:" + value);
        mLiveVideoLenText.setText(String.format("%sx", value));
        change_video_zoom.setZoom(currVideoZoomScale);
    }

    private static void onAdCloseClicked(AnimatorSet animatorSet, View view) {
        // Ad state 2 is stored when the ad is closed. The show handler stores state 0.
        AdvertisingManager.Companion.setAdState(2);
        animatorSet.start();
    }

    private static void onAdPackUpClicked(AnimatorSet animatorSet, AnimatorSet animatorSetPackUp, View view) {
        animatorSet.start();
        animatorSetPackUp.start();
    }

    private static void onAdShowClicked(AnimatorSet animatorSet, AnimatorSet animatorSetPackUp, View view) {
        // The show animation starts 220 ms after the pack-up animation, so the two do not run over
        // each other.
        AppExecutors.getInstance().getMainThread().postDelayed(animatorSet::start, 220, TimeUnit.MILLISECONDS);
        animatorSetPackUp.start();
        AdvertisingManager.Companion.setAdState(0);

    }

    private void applyPresetState(int type, PresetModel tag) {
        // Type 1 turns preset controls off and resets zoom to 1. Any other type turns them on.
        if (type == 1) {
            // 关
            rocker_view.setEnable(false);
            added_preset_icon.setEnabled(false);
            change_video_zoom.setZoom(1);
        } else {
            // 开
            rocker_view.setEnable(true);
            added_preset_icon.setEnabled(true);
            // Only a preset focal length of at least 1 is applied to the zoom. A non-numeric value
            // makes parseFloat throw.
            if (tag != null && Float.parseFloat(tag.getFocalLength()) >= 1) {
                change_video_zoom.setZoom(Float.parseFloat(tag.getFocalLength()));
                new StringBuilder().append("model.getFocalLength = ").append(tag.getFocalLength());
            }
        }
    }

    private void updatePresetLayout(int type, PresetModel tag) {
        // The change is posted to the main thread because the caller may be on another thread and
        // views must be changed on the UI thread.
        AppExecutors.getInstance().getMainThread().execute(() -> applyPresetState(type, tag));
    }

    /**
     * Counts how often this marketing entry has been seen, keyed by ad code, strategy type, ad id
     * and page name, and keeps that count in shared preferences. A new key starts at count 1. A
     * higher rule_update_times resets the count to 1 and stores the new update count. Otherwise,
     * while the entry is not yet shown, the count rises by one and the stored update count is
     * kept. The Unit return type lets it serve as a Kotlin callback, and it always returns null.
     */
    private Unit handleMarketing(MarketingInfoBean marketingInfoBean) {

        dialogBean = new MarketingInfoBean();
        dialogBean.setImageTitleBean(marketingInfoBean.getImageTitleBean());
        dialogBean.getImageTitleBean().getAfter_click_action();
        String key = adCode
                + dialogBean.getImageTitleBean().getStrategy_type()
                + dialogBean.getImageTitleBean().getAdId()
                + dialogBean.getImageTitleBean().getPage_name();
        if (MarketingSpKt.getMarketing(this, key) == null) {
            MarketingSpKt.putMarketing(this, key, new MarketingBean(1, false, dialogBean.getImageTitleBean().getRule_update_times()));
        } else if (dialogBean.getImageTitleBean().getRule_update_times() > MarketingSpKt.getMarketing(this, key).getUpdateCount()) {
            MarketingSpKt.putMarketing(this, key, new MarketingBean(1, false, dialogBean.getImageTitleBean().getRule_update_times()));
        } else if (!MarketingSpKt.getMarketing(this, key).isShow()) {
            int count = MarketingSpKt.getMarketing(this, key).getCount() + 1;
            MarketingSpKt.putMarketing(this, key, new MarketingBean(count, false, MarketingSpKt.getMarketing(this, key).getUpdateCount()));
        }
        BannerLog.logDebug("LiveVideoActivity requestMarketAd marketingInfoBean$" + marketingInfoBean);
        // 仅当页面为 P19 时判断是否显示营销弹窗
        if (dialogBean != null && dialogBean.getImageTitleBean() != null && dialogBean.getImageTitleBean().getPage_name().equals("P19")) {
            isShowMarketing(dialogBean);
        }
        return null;
    }

    private void onPromptTimeout() {
        hidePrompt();
    }
}
