package com.torrelia.care.viewer.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import animation.AnimationBinding;
import binding.BindView;
import binding.PageAnnotation;
import callback.DialogCallback;
import app.callstate.CallState;
import app.callstate.DeviceEvent;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean;
import com.evlevio.smarthome.viewer.business.impl.AudioDevice;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.torrelia.care.view.LiveVideoBottomTabView;
import com.torrelia.care.view.zoom.ChangeVideoZoomView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.main.videoFun.VideoCallViewModel;
import com.torrelia.care.viewer.main.videoFun.VideoFunctionFragment;
import com.torrelia.care.viewer.preset.PresetFragment;
import com.torrelia.care.viewer.push.mediapush.PushRealTimeVideoActivity;
import com.torrelia.care.viewer.user.VideoListActivity;
import com.torrelia.care.viewer.webview.ShowWebViewActivity;
import com.torrelia.framwork.dialog.WelnoToTimeSelectDialog;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.timeLine.TimerLineActivity;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;
import app.device.policy.WelnotoViewModel;
import app.util3.PrefsHelper;
import app.track.PageTrack;
import app.url.UrlHelper;

/**
 * Live-view screen for a single camera. This method sends every clickable control to its action by
 * view id; the portrait and landscape copies of a control share one branch.
 */
@PageAnnotation
@PageTrack
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener,
        View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback,
        ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener,
        IDeviceStatusListener {

    @BindView
    ImageButton sound_imgBtn;
    @BindView
    ImageButton record_imgBtn;
    @BindView
    CheckBox change_inner_record_mode;
    @BindView
    ImageButton capture_imgBtn;
    @BindView
    RelativeLayout no_dac_view;
    @BindView
    RelativeLayout dac_layout;
    LiveVideoBottomTabView dac_imgBtn;
    LiveVideoBottomTabView ptz_imgBtn;
    LiveVideoBottomTabView mic_imgBtn;
    LiveVideoBottomTabView dunction_imgBtn;
    LiveVideoBottomTabView play_back_btn;
    @BindView
    LinearLayout record_capture_prompt_close;
    @BindView
    LinearLayout record_capture_prompt_look;
    @BindView
    LinearLayout record_capture_prompt_share;
    @BindView
    LinearLayout back_ll;
    @BindView
    LinearLayout double_screen_back_ll;
    @BindView
    ImageButton fullScreen_imgBtn;
    @BindView
    LinearLayout quality_btn_ll;
    @BindView
    public ZJMediaRenderView hmMediaRenderView;

    @BindView
    LinearLayout land_quality_btn_ll;
    @BindView
    ImageView landscape_record_video;
    @BindView
    ImageView landscape_mic_image;

    LiveVideoHandler mHandler;
    @BindView
    View control_content_layout;
    private View added_preset_icon;
    private AppCompatTextView electronic_zoom_icon;
    private View live_video_setting_iv;
    private View double_screen_live_video_setting_iv;
    private View middle_control_layout;

    @BindView
    View light_setting;
    @BindView
    ConstraintLayout weak_alarm_view;
    @BindView
    ImageButton weak_close_btn;
    @BindView
    View disable_view;
    @BindView
    LinearLayout infrared_setting;
    @BindView
    Button ir_cancel_btn;
    @BindView
    ImageView land_record_capture_prompt_close;
    ConstraintLayout land_record_capture_prompt_layout;
    TextView land_record_capture_prompt_look;
    TextView land_record_capture_prompt_share;
    private View ptz_ability_layout;
    private View video_ic_buzzer_layout;
    private View land_video_ic_buzzer_layout;
    private AppCompatTextView land_video_ic_buzzer_countdown;
    @AnimationBinding
    public Animation alpha_out, slide_up_alpha_out;
    boolean recording = false;
    boolean gotoSetting = false;

    @BindView
    ConstraintLayout ptz_layout;
    private PresetFragment presetFragment;
    private boolean isGotoTimerLine = false;

    private WelnotoViewModel mWhiteLightTimePeriodMannage;
    private WelnoToTimeSelectDialog welnoToTimeSelectDialog;
    private ImageView landSoundIcon;
    private ImageView landSoundIconDog;
    public boolean apMode;
    private boolean isClickPreset;
    private VideoCallViewModel callViewModel;
    private PopupWindow landCallPop;
    private TextView live_direction_recovery_view;
    private boolean isStream16to18;

    public ChangeVideoZoomView change_video_zoom;
    double currVideoZoomScale;
    protected String deviceName;
    public boolean fishEyeCamera;
    private boolean hasMultipleCamera;
    private boolean isHD;
    private boolean isTimer;
    protected int lightInterval;
    private CameraBean mCameraBean;
    protected String mDeviceId;
    public boolean onStop;
    protected String pairDeviceId;
    protected int promptType;
    private VideoFunctionFragment videoFunctionFragment;
    private VideoPlayModeSelector videoPlayModeSelector;
    protected String weakDeviceId;
    Runnable hideRunnable;

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Any click except the play-mode controls brings the middle control layout back into view
        // if it was hidden, so the play-mode selector can open without changing that layout.
        if (id != R.id.video_paly_mode_iv && id != R.id.play_mode_select) {
            if (middle_control_layout.getVisibility() == View.GONE) {
                middle_control_layout.setVisibility(View.VISIBLE);
            }
        }

        if ((id == R.id.back_ll || id == R.id.double_screen_back_ll)) {
            finishToDialog();
        } else if (id == R.id.live_video_setting_iv || id == R.id.double_screen_live_video_setting_iv) {
            gotoSetting();
        } else if (id == R.id.sound_imgBtn || id == R.id.landSoundIcon || id == R.id.landSoundIconDog) {
            soundOfforOn();
        } else if (id == R.id.video_ic_buzzer_layout || id == R.id.land_video_ic_buzzer_layout
                || id == R.id.land_video_ic_buzzer_countdown) {
            // A local copy of the fragment reference is null-checked before attaching it to this
            // activity.
            VideoFunctionFragment videoFunctionFragment = this.videoFunctionFragment;
            if (videoFunctionFragment != null) {
                videoFunctionFragment.attachActivity(this);
            }
        } else if (id == R.id.landscape_record_video
                || id == R.id.record_imgBtn || id == R.id.change_inner_record_mode) {
            if (recording) {
                stopRecordVideo();
            } else {
                startRecordVideo();
            }

        } else if (id == R.id.capture_imgBtn
                || id == R.id.landscape_cap_img || id == R.id.change_inner_screenshot_mode) {

            captureImage();

        } else if (id == R.id.fullScreen_imgBtn) {
            // Orientation is requested before changeScreen, so the layout switch runs against the
            // new orientation. The landscape back button does the same in reverse.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            changeScreen();
        } else if (id == R.id.custom_time_period_iv) {
            // The time-select dialog opens only when isTimer is set and the dialog exists.
            // Otherwise the custom period value 108 is applied through setSelectIrMode.
            if (isTimer && welnoToTimeSelectDialog != null) {
                welnoToTimeSelectDialog.createDialog();
            } else {
                // custom time period
                lightInterval = 108;
                setSelectIrMode();
            }
        } else if (id == R.id.land_back_ll || id == R.id.land_back_ll_dog) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            changeScreen();
        } else if (id == R.id.quality_btn_ll || id == R.id.land_quality_btn_ll) {
            // Switching quality flips isHD and shows disable_view while the stream changes. The
            // choice is stored per device under the key mDeviceId + "one_video_stream", as 1 for
            // HD and 0 otherwise.
            isHD = !isHD;
            disable_view.setVisibility(View.VISIBLE);
            setVideoStreamUI(false, isHD);
            PrefsHelper.getInstance(this).putInt(mDeviceId + "one_video_stream", isHD ? 1 : 0);
        } else if (id == R.id.record_capture_prompt_look || id == R.id.land_record_capture_prompt_look) {
            // promptType 1 and 2 each open the video list with the same type value. Any other
            // value opens nothing, but the landscape prompt is still hidden.
            if (promptType == 1) {
                startActivity(new Intent(this, VideoListActivity.class).putExtra("type", 1));
            } else if (promptType == 2) {
                startActivity(new Intent(this, VideoListActivity.class).putExtra("type", 2));
            }
            // The fade-out animation runs only when the prompt is visible, so a prompt that is
            // already hidden does not animate again.
            if (land_record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
                land_record_capture_prompt_layout.startAnimation(alpha_out);
                land_record_capture_prompt_layout.setVisibility(View.GONE);
            }
        } else if (id == R.id.record_capture_prompt_share || id == R.id.land_record_capture_prompt_share) {
            onRecordCaptureShare();
        } else if (id == R.id.new_light_ok_btn) {
            setIrMode();
        } else if (id == R.id.record_capture_prompt_close || id == R.id.land_record_capture_prompt_close) {

            // The pending auto-hide is removed before hiding by hand, so the delayed hide cannot
            // run a second time later.
            mHandler.removeCallbacks(hideRunnable);
            hidePrompt();

        } else if (id == R.id.ptz_imgBtn) {
            // Choosing any bottom tab clears isClickPreset. Only the added-preset icon sets it to
            // true.
            isClickPreset = false;
            clickPtzBtn();
            isShowSlidingView(true);
            ptz_imgBtn.setSelectedStatus(true);
            mic_imgBtn.setSelectedStatus(false);
            dac_imgBtn.setSelectedStatus(false);
        } else if (id == R.id.mic_imgBtn) {
            isClickPreset = false;
            ptz_layout.setVisibility(View.GONE);
            ptz_ability_layout.setVisibility(View.GONE);
            setMicTabLayoutVisibility(true);
            dac_layout.setVisibility(View.GONE);
            control_content_layout.setVisibility(View.GONE);
            ptz_imgBtn.setSelectedStatus(false);
            mic_imgBtn.setSelectedStatus(true);
            dac_imgBtn.setSelectedStatus(false);
            dunction_imgBtn.setSelectedStatus(false);
            play_back_btn.setSelectedStatus(false);
            isShowSlidingView(false);

        } else if (id == R.id.dac_imgBtn) {
            isClickPreset = false;
            ptz_layout.setVisibility(View.GONE);
            setMicTabLayoutVisibility(false);
            dac_layout.setVisibility(View.VISIBLE);
            ptz_ability_layout.setVisibility(View.GONE);
            control_content_layout.setVisibility(View.GONE);
            ptz_imgBtn.setSelectedStatus(false);
            mic_imgBtn.setSelectedStatus(false);
            dac_imgBtn.setSelectedStatus(true);
            dunction_imgBtn.setSelectedStatus(false);
            play_back_btn.setSelectedStatus(false);
            isShowSlidingView(false);

        } else if (id == R.id.dunction_imgBtn) {

            selectFuction();

        } else if (id == R.id.play_back_btn) {
            // a channel of a recorder: playback needs storage on the recorder itself
            if (!TextUtils.isEmpty(mDeviceId) && mDeviceId.contains("_")) {
                String[] slice_deviceId = mDeviceId.split("_");
                if (slice_deviceId != null && slice_deviceId.length > 0) {
                    String deviceId = slice_deviceId[0];
                    NvrStorageBean nvrStorageBean =
                            ZJViewerSdk.getInstance().newNVRDeviceInstance(deviceId).getNvrStorage();
                    // A null storage bean or zero storage nodes shows an information dialog with
                    // only a confirm button and returns, so the timeline screen is never opened
                    // for that device.
                    if (nvrStorageBean == null || nvrStorageBean.getStorageNodes().size() <= 0) {

                        DialogManager dialogManager = DialogManager.getInstance8();
                        dialogManager.showUtilDialog(this, new DialogCallback() {
                            @Override
                            public void onConfirm() {
                                dialogManager.dismissDialogs();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        dialogManager.setTitle(R.string.prompt);
                        dialogManager.setContentText(R.string.wrap_text_no_storage_playback);
                        dialogManager.setLeftButtonVisible(false);
                        dialogManager.setRightButtonText(R.string.confirm_know_btn);
                        dialogManager.setRightButtonTextColor(R.color.color_007AFF);
                        return;
                    }
                }
            }
            // This flag is set before leaving, so later lifecycle code can tell a move to the
            // timeline apart from other exits.
            isGotoTimerLine = true;
            // For a fisheye camera the live stream is stopped before the timeline opens. For other
            // cameras it is left running.
            if (fishEyeCamera) {
                hmMediaRenderView.stopStream();
            }
            // Active two-way audio is torn down first, so the audio device is released before the
            // timeline screen starts playback.
            if (CallState.isAudioActive()) {
                AudioDevice.getInstance().destroyAudio();
            }
            Intent intent = new Intent(this, TimerLineActivity.class);
            intent.putExtra("groupId", DeviceManager.getInstance().getCameraGroupId(mDeviceId));
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("from_live_video", fishEyeCamera);
            intent.putExtra("device_name", DeviceManager.getInstance().getDeviceDisplayName(mDeviceId));
            intent.putExtra("time_line_mode", 1003);
            intent.putExtra("isfisheyecamera", DeviceManager.getInstance().isPanoramicLens(mDeviceId));
            startActivity(intent);
        } else if (id == R.id.no_dac_view) {
            // In AP mode the DAC store page is not loaded and a toast is shown instead. Otherwise
            // the web view opens the suite URL formatted with the current language.
            if (apMode) {
                showToast(R.string.ap_mode_not_visit_dac_detail_tips);
            } else {
                Intent intent = new Intent(this, ShowWebViewActivity.class);
                intent.putExtra("web_url", String.format(UrlHelper.ioTSuitUrl(), ZJUtil.getCurLanguage()));
                intent.putExtra("title", getString(R.string.tabbar_store_title));
                startActivity(intent);
            }
        } else if (id == R.id.light_setting) {
            light_setting.setVisibility(View.GONE);
        } else if (id == R.id.infrared_setting) {
            infrared_setting.setVisibility(View.GONE);
        } else if (id == R.id.light_cancel_btn) {
            light_setting.setVisibility(View.GONE);
        } else if (id == R.id.new_light_cancel_btn) {
            // Cancelling the new light dialog resets lightInterval to the value saved for this
            // device, dropping any unsaved choice.
            lightInterval = mWhiteLightTimePeriodMannage.getLightInterval(mDeviceId);
        } else if (id == R.id.ir_cancel_btn) {
            infrared_setting.setVisibility(View.GONE);
        } else if (id == R.id.weak_alarm_view) {
            if (weak_alarm_view.getVisibility() == View.VISIBLE) {
                weak_alarm_view.startAnimation(slide_up_alpha_out);
                weak_alarm_view.setVisibility(View.GONE);
            }

            // The live-video screen opens only when pairDeviceId differs from mDeviceId and either
            // pairDeviceId is set, or mDeviceId is empty, or mDeviceId differs from weakDeviceId.
            // Otherwise a toast is shown and the stream keeps running. This assumes mDeviceId is
            // not null, because equals is called on it first.
            if (!mDeviceId.equals(pairDeviceId) &&
                    (!TextUtils.isEmpty(pairDeviceId) ||
                            (TextUtils.isEmpty(mDeviceId) || !mDeviceId.equals(weakDeviceId)))) {
                Intent intent = new Intent(this, PushRealTimeVideoActivity.class);
                intent.putExtra("state", -1);
                // pairDeviceId takes priority. weakDeviceId is used only when no pair id is set.
                intent.putExtra("deviceId", TextUtils.isEmpty(pairDeviceId) ? weakDeviceId : pairDeviceId);
                startActivity(intent);
                // onStop is set and the render view stops streaming before returning, so the
                // stream does not keep playing behind the other screen.
                onStop = true;
                hmMediaRenderView.stopStream();
            } else {
                showToast(getString(R.string.weak_notice_watch_video_tips, deviceName));
            }

        } else if (id == R.id.weak_close_btn) {
            if (weak_alarm_view.getVisibility() == View.VISIBLE) {
                weak_alarm_view.startAnimation(slide_up_alpha_out);
                weak_alarm_view.setVisibility(View.GONE);
            }

        } else if (id == R.id.electronic_zoom_icon) {
            // The zoom branch needs both the render view and the zoom control. mCameraBean is
            // dereferenced inside without a null check.
            if (hmMediaRenderView != null && change_video_zoom != null) {
                change_video_zoom.setVisibility(View.VISIBLE);
                setChangeVideoZoom();
                // Bit 0x02 of the zoom ability marks support for changing the zoom factor. Only
                // then is the current scale applied to the zoom view; otherwise the view opens at
                // its default.
                if ((mCameraBean.getZoomAbility() & 0x02) == 0x02) { // 若具备倍数变化能力，改变当前倍数
                    change_video_zoom.setZoom(currVideoZoomScale);
                }
            }

        } else if (id == R.id.live_direction_recovery_view) {
            if (presetFragment != null) {
                presetFragment.positionCorrection();
            }
        } else if (id == R.id.added_preset_icon) {
            isClickPreset = true;
            showPresetFragment(true);
        } else if (id == R.id.video_paly_mode_iv || id == R.id.play_mode_select) {
            // The selector is created once and reused. Its callback is set again on every show.
            if (videoPlayModeSelector == null) {
                videoPlayModeSelector = new VideoPlayModeSelector();
            }
            // The last argument is true only for a single-camera device whose stream is not
            // flagged as 16to18.
            videoPlayModeSelector.show(this, mDeviceId, !hasMultipleCamera && !isStream16to18);
            videoPlayModeSelector.setModeCallback(this::changePlayMode);
        } else if (id == R.id.landscape_mic_image) {
            // A second tap on the landscape mic closes the open call popup and returns without
            // changing the call state. The first tap raises a Ringing event on the call view
            // model.
            if (landCallPop != null && landCallPop.isShowing()) {
                landCallPop.dismiss();
                return;
            }
            callViewModel.updateState(DeviceEvent.Ringing.INSTANCE);
        }

    }

}
