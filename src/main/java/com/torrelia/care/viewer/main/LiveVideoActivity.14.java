package com.torrelia.care.viewer.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener;
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener;
import com.evlevio.smarthome.viewer.callback.IFailureLisener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.tools.RvsVideoManager;
import com.hm.base.BaseApplication;
import com.torrelia.care.view.LiveVideoBottomTabView;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.main.videoFun.ImmersionModeFragment;
import com.torrelia.care.viewer.setting.NewDeviceSettingActivity;
import com.torrelia.hubiotmodule.nvrDevice.AIBoxDeviceSettingActivity;
import com.torrelia.hubiotmodule.nvrDevice.NvrSubDeviceSettingActivity;
import app.common.ToastUtil;

import org.greenrobot.eventbus.ThreadMode;

import app.util3.PrefsHelper;

import binding.BindView;

import app.track.PageTrack;
import app.track.Payload;
import app.adapter.IoTDeviceAdapter;
import binding.PageAnnotation;
import org.greenrobot.eventbus.Subscribe;

@PageTrack
@PageAnnotation
public class LiveVideoActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener, View.OnLongClickListener, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.TalkVolumeCallback, VideoRateLisener, IFailureLisener, IDeviceCfgUpdateListener, IDeviceStatusListener {

    //is apMode
    public boolean apMode;
    private boolean isVideoPlay = false;
    //***********************************变量区*************************************************
    // 设备deviceId
    protected String mDeviceId;
    //组id
    protected String groupId;

    protected String deviceName;
    private boolean isNvrSubDevice;
    // 通道id
    private int channelId;
    private boolean hasMultipleCamera;//鱼眼摄像机是否有多镜头

    private String subDeviceID;
    private boolean isLowPower = false;
    public boolean exit;
    public boolean onStop;
    public boolean fishEyeCamera;//鱼眼摄像机
    private IZJViewerIoT izjViewerIoT;
    private RvsVideoManager rvsVideoManager;
    private IoTDeviceAdapter recyclerAdapter;
    private DeviceTypeEnum deviceType;

    boolean gotoSetting = false;

    private View live_video_setting_iv, double_screen_live_video_setting_iv;
    private View video_ic_buzzer_layout;
    private View land_video_ic_buzzer_layout;
    private AppCompatTextView land_video_ic_buzzer_countdown;
    private View added_preset_icon;
    private TextView live_direction_recovery_view;
    private ActivityResultLauncher<Intent> launcher;

    @BindView
    LinearLayout back_ll;
    @BindView
    TextView camera_name;
    @BindView
    ImageButton capture_imgBtn;
    @BindView
    LinearLayout connect_fail_view;
    LiveVideoBottomTabView dac_imgBtn;
    @BindView
    LinearLayout double_screen_back_ll;
    @BindView
    TextView double_screen_camera_name;
    LiveVideoBottomTabView dunction_imgBtn;
    @BindView
    ImageButton fullScreen_imgBtn;
    @BindView
    public ZJMediaRenderView hmMediaRenderView;
    ImmersionModeFragment immersionModeFragment;
    @BindView
    LinearLayout infrared_setting;
    @BindView
    Button ir_cancel_btn;
    @BindView
    TextView land_camera_name;
    @BindView
    TextView land_camera_name_dog;
    @BindView
    LinearLayout land_quality_btn_ll;
    @BindView
    ImageView land_record_capture_prompt_close;
    TextView land_record_capture_prompt_look;
    TextView land_record_capture_prompt_share;
    @BindView
    ImageView landscape_mic_image;
    @BindView
    ImageView landscape_record_video;
    @BindView
    View light_setting;
    @BindView
    View loading_video_layout;
    @BindView
    ImageView mic_image;
    LiveVideoBottomTabView mic_imgBtn;
    LiveVideoBottomTabView play_back_btn;
    LiveVideoBottomTabView ptz_imgBtn;
    @BindView
    LinearLayout quality_btn_ll;
    @BindView
    LinearLayout record_capture_prompt_close;
    @BindView
    LinearLayout record_capture_prompt_look;
    @BindView
    LinearLayout record_capture_prompt_share;
    @BindView
    ImageButton record_imgBtn;
    @BindView
    ImageButton sound_imgBtn;
    @BindView
    ConstraintLayout weak_alarm_view;
    @BindView
    ImageButton weak_close_btn;



    public void gotoSetting() {
        // This flag is set before either screen opens. The 1053 event handler reads it, so leaving
        // for settings does not close this activity.
        gotoSetting = true;
        if (isNvrSubDevice) {
            // Sub-device ids take the form "<parentId>_<suffix>", so everything before the last
            // underscore is the parent device id. If mDeviceId has no underscore, lastIndexOf
            // returns -1 and substring throws.
            String id = mDeviceId.substring(0, mDeviceId.lastIndexOf('_'));
            IZJViewerDevice viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(id);
            // An AI box parent opens its own settings screen, and any other parent opens the
            // generic NVR sub-device settings. The choice follows the parent's type, not the
            // sub-device's.
            Class deviceClass = viewerDevice.getDeviceInfo().getDeviceType() == DeviceTypeEnum.AI_BOX ? AIBoxDeviceSettingActivity.class : NvrSubDeviceSettingActivity.class;
            Intent intent = new Intent(LiveVideoActivity.this, deviceClass);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", id);
            intent.putExtra("intent_sub_device_id", subDeviceID);
            intent.putExtra("device_name", deviceName);
            intent.putExtra("intent_sub_device_channel_id", channelId);
            intent.putExtra("check_device_version", getIntent().getStringExtra("check_device_version"));
            intent.putExtra("intent_sub_device", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(LiveVideoActivity.this, NewDeviceSettingActivity.class);
            intent.putExtra("groupId", groupId);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("ap_mode", apMode);
            intent.putExtra("from_live_video", true);
            // Only the non-NVR path goes through the result launcher, so just this branch gets a
            // result back from settings. The sub-device path uses a plain startActivity.
            launcher.launch(intent);
        }
    }

    /**
     * The handler runs on the main thread because every branch touches views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventOnMainThread(Payload workerPayload) {
        switch (workerPayload.getType()) {
            case 1020: // 设备名称更新
                // getData() is called without a null check, so a 1020 payload with no data throws
                // here.
                String name = workerPayload.getData().toString();
                // An empty name is ignored so all four title views keep the last known name.
                if (TextUtils.isEmpty(name)) return;
                deviceName = name;
                double_screen_camera_name.setText(deviceName);
                camera_name.setText(deviceName);
                land_camera_name.setText(deviceName);
                land_camera_name_dog.setText(deviceName);
                break;
            case 1052:
                refreshDACRecyclerView();
                break;
            case 1031:
                // When the IoT hub is disconnected, the adapter's polling is stopped before the
                // battery view is refreshed. The battery view is refreshed either way.
                if (!izjViewerIoT.getIoTHubInfo().isHubConnect())
                    recyclerAdapter.stopPolling();
                refreshBatteryView();
                break;
            case 1053:
                // Event 1053 closes the live view only when the device is not in AP mode, the
                // activity is not stopped, and the user has not gone to settings. Dropping any of
                // these checks would close the page under those conditions.
                if (!apMode && !onStop && !gotoSetting) exit();
                break;
        }
    }

    public void initEvent() {
        if (sound_imgBtn != null)
            sound_imgBtn.setOnClickListener(this);
        if (mic_image != null) {
            mic_image.setOnTouchListener(this);
            mic_image.setOnLongClickListener(this);
        }
        if (record_imgBtn != null)
            record_imgBtn.setOnClickListener(this);
        if (capture_imgBtn != null)
            capture_imgBtn.setOnClickListener(this);
        if (ptz_imgBtn != null)
            ptz_imgBtn.setOnClickListener(this);
        if (mic_imgBtn != null)
            mic_imgBtn.setOnClickListener(this);
        if (play_back_btn != null)
            play_back_btn.setOnClickListener(this);
        if (dac_imgBtn != null)
            dac_imgBtn.setOnClickListener(this);
        if (dunction_imgBtn != null) {
            dunction_imgBtn.setOnClickListener(this);
            // The saved flag is keyed by the device id alone and defaults to false. A device with
            // no stored value shows no tag.
            Boolean isTagShown = PrefsHelper.getInstance(BaseApplication.getInstance()).getBooleanOrDefault(mDeviceId, false);
            dunction_imgBtn.isShowTag(isTagShown);
        }
        if (light_setting != null) {
            light_setting.setOnClickListener(this);
        }
        if (infrared_setting != null)
            infrared_setting.setOnClickListener(this);
        if (ir_cancel_btn != null)
            ir_cancel_btn.setOnClickListener(this);
        if (weak_alarm_view != null)
            weak_alarm_view.setOnClickListener(this);
        if (weak_close_btn != null)
            weak_close_btn.setOnClickListener(this);
        if (record_capture_prompt_look != null)
            record_capture_prompt_look.setOnClickListener(this);
        if (record_capture_prompt_share != null)
            record_capture_prompt_share.setOnClickListener(this);
        if (record_capture_prompt_close != null)
            record_capture_prompt_close.setOnClickListener(this);
        if (land_record_capture_prompt_look != null)
            land_record_capture_prompt_look.setOnClickListener(this);
        if (land_record_capture_prompt_share != null)
            land_record_capture_prompt_share.setOnClickListener(this);
        if (land_record_capture_prompt_close != null)
            land_record_capture_prompt_close.setOnClickListener(this);
        if (fullScreen_imgBtn != null) {
            // Picture doorbells never show the full-screen button and get no click listener for
            // it. Every other type gets both.
            if (deviceType == DeviceTypeEnum.PICTURE_DOORBELL) {
                fullScreen_imgBtn.setVisibility(View.GONE);
            } else {
                fullScreen_imgBtn.setVisibility(View.VISIBLE);
                fullScreen_imgBtn.setOnClickListener(this);
            }
        }
        // This view and the others below that skip the null check are assumed to be present in
        // every layout that uses this activity.
        landscape_record_video.setOnClickListener(this);

        // With RVS video, a single click toggles landscape talk. Without it, talk is
        // press-and-hold, handled by the touch and long-click listeners instead.
        if (rvsVideoManager != null && rvsVideoManager.isSupportRvsVideo()) {
            // 支持RVS视频时点击对讲
            landscape_mic_image.setOnClickListener(this);
        } else {
            landscape_mic_image.setOnTouchListener(this);
            landscape_mic_image.setOnLongClickListener(this);
        }
        View view = findViewById(R.id.landscape_cap_img);
        if (view != null)
            view.setOnClickListener(this);
        if (quality_btn_ll != null)
            quality_btn_ll.setOnClickListener(this);
        if (land_quality_btn_ll != null)
            land_quality_btn_ll.setOnClickListener(this);
        View landBackView = findViewById(R.id.land_back_ll);
        View landBackDogView = findViewById(R.id.land_back_ll_dog);
        if (landBackView != null)
            landBackView.setOnClickListener(this);
        if (landBackDogView != null)
            landBackDogView.setOnClickListener(this);
        live_direction_recovery_view.setOnClickListener(this);
        if (back_ll != null)
            back_ll.setOnClickListener(this);
        if (double_screen_back_ll != null)
            double_screen_back_ll.setOnClickListener(this);

        live_video_setting_iv.setOnClickListener(this);
        double_screen_live_video_setting_iv.setOnClickListener(this);
        if (video_ic_buzzer_layout != null)
            video_ic_buzzer_layout.setOnClickListener(this);
        if (land_video_ic_buzzer_layout != null){
            land_video_ic_buzzer_layout.setOnClickListener(this);
            // The countdown is assumed to exist whenever the landscape buzzer layout exists,
            // because only the layout is checked for null.
            land_video_ic_buzzer_countdown.setOnClickListener(this);
        }
        if (added_preset_icon != null){
            added_preset_icon.setOnClickListener(this);
        }
    }

    public void initHmGLMediaView() {
        // Fish-eye cameras render in SideHemisphereCamber mode, and all others use None.
        VRMode mode = fishEyeCamera ? VRMode.SideHemisphereCamber : VRMode.None;
        hmMediaRenderView.initStream(mDeviceId, mode, hasMultipleCamera, null, this, new ZJMediaRenderView.PlayCallback() {
            @Override
            public void onPlayState(VODTypeEnum type, int errCode) {
                // A timeout counts as a connection failure only before the first frame has played.
                // A timeout after playback has started is ignored here.
                if (!isVideoPlay && errCode == ErrorEnum.TIME_OUT.intValue()) {
                    // The low-power flag is cleared when the connect-fail view is shown, and the
                    // loading view is hidden.
                    isLowPower = false;
                    connect_fail_view.setVisibility(View.VISIBLE);
                    loading_video_layout.setVisibility(View.GONE);
                    // The immersion fragment may not exist yet, so it is notified only when
                    // present.
                    if (immersionModeFragment != null) {
                        immersionModeFragment.showConnectFail();
                    }
                } else if (deviceType == DeviceTypeEnum.PICTURE_DOORBELL && type == VODTypeEnum.CREATE) {//图片门铃设备连接对讲创建不成功
                    // For picture doorbells, a failed talk session because of a speaker limit or a
                    // full session shows a toast and stops talking. Other error codes on CREATE
                    // are ignored.
                    if (ErrorEnum.ERR_SPEAK_LIMIT.intValue() == errCode || ErrorEnum.ERR_FULL.intValue() == errCode) {//对讲受限或人数已满
                        ToastUtil.show(getString(R.string.unable_to_intercom));
                        stopTalk();
                    }
                }
            }
        });
        // The same mode passed to initStream is applied again here, so both stay in sync.
        hmMediaRenderView.switchVRMode(mode);
        // The inner surface-change listener matters only for multi-lens fish-eye cameras.
        if (hasMultipleCamera) {
            hmMediaRenderView.setOnInnerGLSurfaceViewChangedListener(this::onInnerGLSurfaceViewChanged);
        }
        hmMediaRenderView.setFailureLisener(this);
        hmMediaRenderView.setVideoRateLisener(this);
        hmMediaRenderView.setOnAutoPtzListener(this::onAutoPtzChanged);
        // The loading UI is set up last, after the stream and its listeners are attached.
        initLoadingVideoUI();
    }

}
