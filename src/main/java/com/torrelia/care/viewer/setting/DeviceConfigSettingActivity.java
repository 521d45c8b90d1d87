/*
 * Shows and edits the camera settings of one device, whose id arrives in the launch intent.
 * onCreate reads the intent extras and then runs initView before initData. initView binds widgets
 * and click handlers and chooses visibility from the device's abilities; initData then loads the
 * device's cached camera state into those widgets. The WDR, HDR, OSD and status-lamp switches
 * write to the device as soon as they change. Position, mic, volume, open flag, IR mode and the
 * white-light timer are held in fields until Save runs the chain rightClick, saveConfig,
 * saveDeviceConfig, otherSetting, nextStep, where each step starts the next only after its own
 * device call succeeds. Sub-screens opened through the shared launcher report back by result code,
 * and finish() may restore the IR mode and close the light policy before the screen closes.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;

import app.callstate.AssetTimeKt;

import app.binding.DeviceConfigMainBinding;

import event.LocalSoundEvent;
import com.evlevio.smarthome.viewer.callback.IResultValueCallback;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.DeviceBean;
import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.InversionTypeEnum;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.evlevio.smarthome.viewer.tools.RvsVideoManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hm.base.BaseApplication;
import com.hm.base.utils.KdToast;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.care.viewer.setting.gunball.GunBallCheckingActivity;
import com.torrelia.custommodule.model.PageFunctionModel;
import com.torrelia.framwork.bean.output.CommonOutputParam;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.utiles.DialogManager;
import com.torrelia.framwork.view.BottomDialog;
import com.torrelia.framwork.view.WhiteLightTimeView;
import com.torrelia.hubiotmodule.camera_device.setting.MultAreaSettingActivity;
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.OneKeyAlarmSettingActivity;
import com.torrelia.hubiotmodule.lightSource.ActivityInfraredLightSetting;
import com.torrelia.hubiotmodule.pictureDoorbell.ActivityInfraredModeSetting;
import com.torrelia.hubiotmodule.videoPlayMode.PowerRateModeSelector;
import com.torrelia.hubiotmodule.videoPlayMode.VideoPlayModeSelector;

import app.config2.AssetJsonLoader;

import callback.DialogCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.hm.base.utils.JsonSerializer;

import app.model.defaults.SdkLogger;

import solvenex.SolveNexDialog;

import app.device.policy.LedTimerManager;
import app.device.policy.WelnotoViewModel;
import app.device.policy.TimerPolicyController;

import app.track.PageTrack;

/**
 * Settings screen for one camera device, covering position, light modes, dynamic range, privacy
 * area, screen timeout and power frequency. It registers itself as the checked-change listener of
 * the audio switch only; every other switch gets its own anonymous listener.
 */
@PageTrack
public class DeviceConfigSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Device id from the "deviceId" intent extra. It is set in onCreate before initView, which
     * passes it to setting_time_view and the ability checks.
     */
    private String mDeviceId;
    /**
     * Snapshot of the camera info taken in initData. saveDeviceConfig compares switchTwo against
     * its open flag, and the privacy, OSD and power-rate code read from it.
     */
    private CameraBean mCameraInfo;
    SwitchCompat audio_switch;
    ImageButton close_select_imgBtn;
    private ConstraintLayout device_position_select_layout;
    ImageView device_position_select_bg;
    RelativeLayout device_position_rl;
    ImageView position_up_iv;
    ImageView position_down_iv;
    TextView position_up_tv;
    TextView position_down_tv;
    TextView device_position_tv;
    AppCompatTextView infrared_light_status;
    TextView multi_light_tv;
    SwitchCompat filter_humanoid_switch;
    SwitchCompat height_switch;
    View position_up_view;
    View position_down_view;
    private BottomDialog mBottomDialog;
    RelativeLayout infrared_light_mode_layout;
    RelativeLayout multi_light_rl;
    View wide_dynamic_layout;
    View height_dynamic_layout;
    /**
     * SDK handle for this device, created at the start of initData. Every save step and finish()
     * use it, so none of them may run before initData.
     */
    private IZJViewerDevice viewerDevice;
    /**
     * Volume waiting to be saved. It is seeded from the device only when volume setting is
     * supported, and saveConfig sends it only when it differs from the device's current volume.
     */
    private int selectCurVolume;
    SeekBar bell_volume_seekbar;
    /**
     * True when the white-light timer applies to this device. It decides whether nextStep saves
     * the time view and whether finish() runs the light-policy cleanup.
     */
    private boolean isTimer;
    /**
     * Only one of these two timer managers is created, chosen in initData by whether the SDK
     * reports an old device.
     */
    private LedTimerManager ledTimerManager;
    private TimerPolicyController oldLedTimerManager;

    /**
     * IR mode waiting to be saved. It starts as AUTO, initData replaces it with the device's
     * current mode, and infrared or light results from the launcher change it. rightClick and
     * nextStep send it to the device.
     */
    private IRModeEnum irMode = IRModeEnum.AUTO;
    private ImageView ir_close_10_iv = null;
    private ImageView ir_auto_iv = null;
    RelativeLayout volume_setting_layout;
    private boolean supportVolumeSetting;
    RelativeLayout voice_rl;
    RelativeLayout device_switch_layout;
    private DeviceConfigMainBinding mDataBind;
    /**
     * Bit mask of the camera orientation. Code tests it with & against VERTICAL_UP and
     * VERTICAL_DOWN, and newer devices also carry the MIRROR_ENABLE bit.
     */
    private int inversionType = InversionTypeEnum.VERTICAL_UP.intValue() | InversionTypeEnum.MIRROR_ENABLE.intValue();
    private boolean isOldDevice = false;
    /**
     * Screen-timeout entries parsed from an asset JSON file. An entry's index lines up with the
     * same index in the auto_screen_time string array that rvsScreenTimeUI uses for labels.
     */
    private ArrayList<AutoScreenData> autoScreenData;
    private RvsVideoManager rvsVideoManager;
    private DeviceTypeEnum mDeviceType;
    TextView turnOffCurrValueTv;
    RelativeLayout turnOffDeviceScreenLayout;
    View other_device_config;
    View doorbell_device_config;
    private boolean isApMode;
    private WelnotoViewModel mWhiteLightTimePeriodMannage;
    private boolean isSupportWhiteLamp;
    private WhiteLightTimeView setting_time_view;
    View line6;
    /**
     * Light switch state read once from the time view at the end of setup. finish() runs its
     * cleanup only while this is false.
     */
    private boolean isLightSwitchOpen = false;
    RelativeLayout vFlickerAdjustmentLayout;
    RelativeLayout vPowerRateLayout;
    SwitchCompat vFlickerAdjustmentSc;
    TextView vPowerRateValueTv;
    View vPowerRateLineView;
    View privacy_area_layout;
    TextView privacy_area_status_tv;
    RelativeLayout gun_ball_location_rl;
    private int mCameraId;
    SwitchCompat osdOpenFlagSc;
    View osd_setting_layout;
    View line5;
    View one_key_alarm_layout;
    /**
     * Mic flag waiting to be saved. The audio switch updates it, and otherSetting sends it only
     * when it differs from the device's cached flag.
     */
    private boolean audioOpenFlag;
    /**
     * Set by the two IR choices in onClick and read by showInfraredSetting. The ir_close_10 choice
     * sets it to true and ir_auto sets it to false.
     */
    private boolean irAuto;
    private PageFunctionModel pageFunctionModel;
    /**
     * Page feature flag loaded in onCreate before initView. initScreenMode shows the screen-mode
     * row only when this flag is set and the device supports double screen.
     */
    private boolean canChangePlayMode = false;
    /**
     * Orientation dialog, created on the first tap of a position row and reused on later taps.
     */
    private SolveNexDialog solveNex;


    /**
     * Sends the camera open flag to the device. On success it updates the cached camera info,
     * shows the matching open or close tip and then passes control to the caller's callback. On
     * failure it dismisses the progress dialog, sets switchTwo back to the opposite of the
     * requested value and passes the error code on.
     */
    private void changeDeviceOpenFlag(boolean opened, final IResultCallback callback) {
        viewerDevice.setCameraOpenFlag(opened, new IResultCallback() {
            @Override
            public void onSuccess() {
                // Keeps the SDK's cached flag in step with the device, so later reads of
                // getCamInfo see the new state.
                viewerDevice.getCamInfo().setCameraOpenFlag(opened);
                if (opened) {
                    showToast(R.string.open_device_show_tips);
                } else {
                    showToast(R.string.close_device_show_tips);
                }
                callback.onSuccess();
            }

            @Override
            public void onError(int errorCode) {
                dismissDialog();
                showToast(R.string.warnning_request_failed);
                // Sets the switch back to the state the device still has, so the screen does not
                // show a change that failed.
                mDataBind.mainContent.switchTwo.setChecked(!opened);
                callback.onError(errorCode);
            }
        });
    }

    /**
     * Turns an IR mode integer into its status label. As a side effect it stores AUTO or FULLCOLOR
     * into irMode, but leaves irMode unchanged for IR and AUTO_NOLAMP. For example, FULLCOLOR
     * gives the keep_close label and sets irMode to FULLCOLOR, while an unknown value gives the
     * auto label and leaves irMode as it was.
     */
    private String getInfraredModeText(final int modeValue) {
        String modeText = getString(R.string.battery_mode_auto_switch_title);
        if (IRModeEnum.AUTO.intValue() == modeValue) {
            irMode = IRModeEnum.AUTO;
            modeText = getString(R.string.battery_mode_auto_switch_title);
        } else if (IRModeEnum.IR.intValue() == modeValue || IRModeEnum.AUTO_NOLAMP.intValue() == modeValue) {
            modeText = getString(R.string.keep_open);
        } else if (IRModeEnum.FULLCOLOR.intValue() == modeValue) {
            irMode = IRModeEnum.FULLCOLOR;
            modeText = getString(R.string.keep_close);
        }
        return modeText;
    }

    /**
     * Loads the device's cached state into the widgets bound by initView, so it must run after
     * initView. It also creates the device handle, the timer manager and the white-light view
     * model that the save chain and finish() use later.
     */
    private void initData() {
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        // supportVolumeSetting is assigned in initView, which is why that method has to run first.
        if (supportVolumeSetting) {
            bell_volume_seekbar.setProgress(viewerDevice.getDeviceVolume());
            selectCurVolume = viewerDevice.getDeviceVolume();
        }
        DeviceBean deviceInfo = viewerDevice.getDeviceInfo();
        String compandId = viewerDevice.getDeviceInfo().getCompanyId();
        mCameraInfo = viewerDevice.getCamInfo();
        boolean oldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        // The timer applies when full-colour mode is 1. It also applies when the mode is 0, the
        // company id matches this one fixed id and the device is not old.
        isTimer = (mCameraInfo.getFullColorMode() == 1) || ((mCameraInfo.getFullColorMode() == 0) && "0000213ed0cdb8bc".equals(compandId) && !oldDevice);
        mDeviceType = deviceInfo.getDeviceType();
        irMode = mCameraInfo.getCurIRWorkMode();
        // Doorbells, NVRs and AI boxes hide the device on/off row and the voice row. The null
        // checks cover layouts that do not contain these views, since findViewById then returns
        // null.
        if (DeviceTypeEnum.PICTURE_DOORBELL == mDeviceType || DeviceTypeEnum.NVR == mDeviceType || DeviceTypeEnum.AI_BOX == mDeviceType) {
            if (device_switch_layout != null) {
                device_switch_layout.setVisibility(View.GONE);
            }
            if (voice_rl != null) {
                voice_rl.setVisibility(View.GONE);
            }
        }
        // Devices with no inversion ability hide the orientation row, so the orientation views set
        // further down stay out of sight.
        if (mCameraInfo.getInversionAbility() == InversionTypeEnum.NOT_SUPPORT.intValue()) {
            device_position_rl.setVisibility(View.GONE);
        }
        if (other_device_config != null) {
            other_device_config.setVisibility(View.VISIBLE);
            doorbell_device_config.setVisibility(View.GONE);
        }
        initIrMode();
        initWdrSetting();
        initHdrSetting();
        initPrivacyArea();
        // The old-device flag picks the timer manager here. In the light-interval lookup below it
        // also picks which source the interval is read from.
        isOldDevice = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId);
        if (isOldDevice) {
            oldLedTimerManager = new TimerPolicyController(mDeviceId);
        } else {
            ledTimerManager = new LedTimerManager(mDeviceId);
        }
        audioOpenFlag = mCameraInfo.isMicOpenFlag();
        inversionType = mCameraInfo.getCurInversionType();
        mWhiteLightTimePeriodMannage = WelnotoViewModel.create(BaseApplication.getInstance(), mDeviceId);
        isSupportWhiteLamp = DeviceAbilityTools.INSTANCE.isSupportWhiteLamp(mDeviceId);
        // The time view is wired to the device only when both the timer and a white lamp apply.
        // Otherwise the view and its divider line are hidden.
        if (isTimer && isSupportWhiteLamp) {
            setting_time_view.setDevice(this, mDeviceId);
        } else {
            setting_time_view.setVisibility(View.GONE);
            line6.setVisibility(View.GONE);
        }
        // Read after setDevice has wired the view, so it reflects the device's state when the
        // screen opens. finish() checks it later.
        isLightSwitchOpen = setting_time_view.getLightSwitchIsChecked();
        // A device with a white lamp shows the multi-light row with a label taken from its light
        // interval code. A device without one shows the infrared row instead, but only if it has
        // an IR LED.
        if (isSupportWhiteLamp) {
            multi_light_rl.setVisibility(View.VISIBLE);
            if (isSupportWhiteLamp) {
                int lightInterval;
                // Old devices read the interval from DeviceManager; newer ones read it from the
                // welnoto view model.
                if (!isOldDevice) {
                    lightInterval = mWhiteLightTimePeriodMannage.getLightInterval(mDeviceId);
                } else {
                    lightInterval = DeviceManager.getInstance().getWhiteLampCode(mDeviceId);
                }
                // Maps the interval code to a label; for example, 102 shows the six-hour label and
                // 104 shows auto mode. The same mapping is used for the 1001 result in the
                // launcher. Code 106 and any unlisted code leave the label as it is in the layout.
                switch (lightInterval) {
                    case 100:
                        multi_light_tv.setText(R.string.open_white_light_one_hour_label);
                        break;
                    case 101:
                        multi_light_tv.setText(R.string.open_white_light_three_hour_label);
                        break;
                    case 102:
                        multi_light_tv.setText(R.string.open_white_light_six_hour_label);
                        break;
                    case 103:
                        multi_light_tv.setText(R.string.open_white_light_ten_hour_label);
                        break;
                    case 104:
                        multi_light_tv.setText(R.string.light_auto_mode);
                        break;
                    case 107:
                        multi_light_tv.setText(R.string.white_light_on_time);
                        break;
                    case 105:
                        multi_light_tv.setText(R.string.night_mode_setting_bw_mode);
                        break;
                    case 108:
                        multi_light_tv.setText(R.string.light_colorful_mode);
                        break;
                    default:
                        break;
                }
            } else {
                if (irMode == IRModeEnum.AUTO_NOLAMP) {
                    multi_light_tv.setText(R.string.light_infrared_mode);
                } else if (irMode == IRModeEnum.FULLCOLOR) {
                    multi_light_tv.setText(R.string.light_colorful_mode);
                } else {
                    multi_light_tv.setText(R.string.light_auto_mode);
                }
            }
        } else {
            if (multi_light_rl != null) {
                multi_light_rl.setVisibility(View.GONE);
            }
            // For a device without a white lamp, IR LED support alone decides whether the infrared
            // mode row is shown.
            boolean supportIR = DeviceAbilityTools.INSTANCE.isSupportIRLed(mDeviceId);
            if (infrared_light_mode_layout != null) {
                if (supportIR) {
                    infrared_light_mode_layout.setVisibility(View.VISIBLE);
                } else {
                    infrared_light_mode_layout.setVisibility(View.GONE);
                }
            }
        }
        audio_switch.setChecked(audioOpenFlag);
        // VERTICAL_UP is checked first, so a mask with both bits set shows as upright. A mask with
        // neither bit set leaves the orientation views as they are in the layout.
        if ((inversionType & InversionTypeEnum.VERTICAL_UP.intValue()) > 0) {
            device_position_tv.setText(getString(R.string.text_camera_upright));
            position_up_view.setBackgroundResource(R.drawable.device_position_bg);
            position_up_iv.setImageResource(R.drawable.position_up);
            position_down_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
            position_down_iv.setImageResource(R.drawable.position_down_unselected);
        } else if ((inversionType & InversionTypeEnum.VERTICAL_DOWN.intValue()) > 0) {
            device_position_tv.setText(getString(R.string.text_camera_reversed));
            position_up_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
            position_up_iv.setImageResource(R.drawable.position_up_unselected);
            position_down_view.setBackgroundResource(R.drawable.device_position_bg);
            position_down_iv.setImageResource(R.drawable.position_down);
        }
        // switchTwo starts at the device's open flag, so saveDeviceConfig sends a change only when
        // the user toggles it.
        mDataBind.mainContent.switchTwo.setChecked(mCameraInfo.isCameraOpenFlag());
        setIndicatorLight();
        initFlickerAdjustment(mCameraInfo);
    }

    /**
     * Shows the power-frequency row and its divider only when the camera has the anti-flicker
     * ability. The label is the current scan frequency followed by "Hz", for example 50 becomes
     * "50Hz".
     */
    private void initFlickerAdjustment(CameraBean cameraBean) {
        if (cameraBean.supportAntiFlickerAbility()) {
            vPowerRateLineView.setVisibility(View.VISIBLE);
            vPowerRateLayout.setVisibility(View.VISIBLE);

            SdkLogger.instance.debugWithTag("", "");
            vPowerRateValueTv.setText(String.valueOf(cameraBean.getCurScanFrequency()) + "Hz");
        } else {
            vPowerRateLineView.setVisibility(View.GONE);
            vPowerRateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the HDR row only when the device supports HDR. Each toggle then saves to the device
     * right away rather than waiting for Save.
     */
    private void initHdrSetting() {
        if (DeviceAbilityTools.INSTANCE.isSupportHDR(mDeviceId)) {
            height_dynamic_layout.setVisibility(View.VISIBLE);
            boolean hdrOpen = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isHdrOpenFlag();
            height_switch.setChecked(hdrOpen);
            // The listener is attached after setChecked, so setting the starting value does not
            // send a save to the device.
            height_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    progressDialogs();
                    // The value comes from the switch itself, and the device call needs no Save
                    // press; the progress dialog is dismissed in both callbacks.
                    ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setDeviceCameraHDR(height_switch.isChecked(), new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            KdToast.showSuccessToast(R.string.warnning_save_successfully);
                            dismissDialog();
                        }

                        @Override
                        public void onError(int errorCode) {
                            KdToast.showFaildToast(R.string.save_faild);
                            dismissDialog();
                        }
                    });
                }
            });
        }
    }

    /**
     * Fills the infrared status label from the IR mode that initData loaded. getInfraredModeText
     * may store the same mode back into irMode.
     */
    private void initIrMode() {
        String modeText = getInfraredModeText(irMode.intValue());
        infrared_light_status.setText(modeText);
    }

    /**
     * Shows the OSD watermark row when the device supports the custom switch, starts the switch
     * from the camera info, and saves each later toggle at once. If the camera info is missing,
     * the switch starts unchecked.
     */
    private void initOSDWatermark() {
        if (DeviceAbilityTools.INSTANCE.isSupportCustomSwitch(mDeviceId)) {
            osd_setting_layout.setVisibility(View.VISIBLE);
            osd_setting_layout.setOnClickListener(this);
            boolean isSupportOSDSwitch = false;
            if (mCameraInfo != null) {
                isSupportOSDSwitch = mCameraInfo.isSupportOSDSwitch();
            }
            osdOpenFlagSc.setChecked(isSupportOSDSwitch);
            // Attached after the starting value is set, so only changes made later reach the
            // device.
            osdOpenFlagSc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    progressDialogs();
                    ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setCamOSDSwitch(1, osdOpenFlagSc.isChecked(), new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            KdToast.showSuccessToast(R.string.warnning_save_successfully);
                            dismissDialog();
                        }

                        @Override
                        public void onError(int errorCode) {
                            KdToast.showFaildToast(R.string.save_faild);
                            dismissDialog();
                        }
                    });
                }
            });
        } else {
            osd_setting_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the privacy-area row for devices that support privacy masks and sets its status label
     * from the cached privacy list. Tapping the row opens the area editor, which reports back with
     * result code 1012.
     */
    private void initPrivacyArea() {
        if (DeviceAbilityTools.INSTANCE.isSupportPrivacyMask(mDeviceId)) {
            privacy_area_layout.setVisibility(View.VISIBLE);
            privacy_area_layout.setOnClickListener(this);
            setAreaStatusUI();
        } else {
            privacy_area_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the timeout entries from the asset file only once, so later calls reuse the cached
     * list. RvsVideoManager then decides whether the screen-off row is shown, and the current
     * screen time fills its label.
     */
    private void initRvsVideoView() {
        if (autoScreenData == null) {
            final String json = AssetTimeKt.readAssetText(BaseApplication.getInstance());
            final Type type = new TypeToken<ArrayList<AutoScreenData>>() {
            }.getType();
            autoScreenData = (ArrayList<AutoScreenData>) new Gson().fromJson(json, type);
        }
        rvsVideoManager = new RvsVideoManager(mDeviceId);
        turnOffDeviceScreenLayout.setVisibility(rvsVideoManager.isSupportRvsVideo() ? View.VISIBLE : View.GONE);
        final int screenTime = rvsVideoManager.getScreenTime();
        rvsScreenTimeUI(screenTime);
    }

    /**
     * Shows the play-mode row only when the device supports double screen and the page
     * configuration allows changing the play mode. In that case the original switch is hidden, the
     * title is changed and the current mode's label is shown.
     */
    private void initScreenMode(View containerView, TextView screenModeTitle, SwitchCompat doubleScreenSwitch,
                                View doubleScreenArrowIv, TextView doubleScreenModeTv) {
        if (DeviceAbilityTools.INSTANCE.isSupportDoubleScreen(mDeviceId) && canChangePlayMode) {
            VideoPlayModeSelector selector = new VideoPlayModeSelector();
            int myPlayMode = VideoPlayModeSelector.getPlayMode(mDeviceId);
            doubleScreenSwitch.setVisibility(View.GONE);
            screenModeTitle.setText(R.string.screen_mode);
            setScreenMode(myPlayMode, doubleScreenModeTv);
            // Each tap gives the selector a new callback and then opens it. The callback updates
            // the label and sets result 1001 for the screen that opened this one.
            containerView.setOnClickListener(v -> {
                selector.setModeCallback(new LocalSoundEvent() {
                    @Override
                    public void onModeSelected(int mode) {
                        setScreenMode(mode, doubleScreenModeTv);
                        setResult(1001);
                    }
                });
                DeviceAbilityTools deviceAbilityTools = DeviceAbilityTools.INSTANCE;
                boolean hasMultipleCamera = deviceAbilityTools.hasMultipleCamera(mDeviceId);
                boolean isStream16_18 = deviceAbilityTools.isStream16_18(mDeviceId);
                // The last argument is true only for a device with a single camera that is not a
                // 16/18 stream device.
                selector.show(this, mDeviceId, !hasMultipleCamera && !isStream16_18);
            });
            containerView.setVisibility(View.VISIBLE);
        } else {
            containerView.setVisibility(View.GONE);
        }
    }

    /**
     * Binds every widget and click handler and decides ability-based visibility. onCreate calls it
     * after mDeviceId and canChangePlayMode are set and before initData, which reads many of the
     * fields it assigns.
     */
    private void initView() {
        bell_volume_seekbar = findViewById(R.id.bell_volume_seekbar);
        volume_setting_layout = findViewById(R.id.volume_setting_layout);
        device_position_rl = findViewById(R.id.device_position_rl);
        device_switch_layout = findViewById(R.id.device_switch_layout);
        voice_rl = findViewById(R.id.voice_rl);
        infrared_light_status = findViewById(R.id.infrared_light_status);
        multi_light_rl = findViewById(R.id.multi_light_rl);
        wide_dynamic_layout = findViewById(R.id.wide_dynamic_layout);
        height_dynamic_layout = findViewById(R.id.height_dynamic_layout);
        filter_humanoid_switch = findViewById(R.id.filter_humanoid_switch);
        height_switch = findViewById(R.id.height_switch);
        infrared_light_mode_layout = findViewById(R.id.infrared_light_mode_layout);
        audio_switch = findViewById(R.id.audio_switch);
        device_position_select_bg = findViewById(R.id.device_position_select_bg);
        position_up_iv = findViewById(R.id.position_up_iv);
        position_down_iv = findViewById(R.id.position_down_iv);
        position_up_tv = findViewById(R.id.position_up_tv);
        position_down_tv = findViewById(R.id.position_down_tv);
        device_position_tv = findViewById(R.id.device_position_tv);
        multi_light_tv = findViewById(R.id.multi_light_tv);
        position_up_view = findViewById(R.id.position_up_view);
        position_down_view = findViewById(R.id.position_down_view);
        close_select_imgBtn = findViewById(R.id.close_select_imgBtn);
        one_key_alarm_layout = findViewById(R.id.one_key_alarm_layout);
        privacy_area_layout = findViewById(R.id.privacy_area_layout);
        privacy_area_status_tv = findViewById(R.id.privacy_area_status_tv);
        other_device_config = findViewById(R.id.other_device_config);
        doorbell_device_config = findViewById(R.id.doorbell_device_config);
        turnOffCurrValueTv = findViewById(R.id.turnOffCurrValueTv);
        turnOffDeviceScreenLayout = findViewById(R.id.turnOffDeviceScreenLayout);
        turnOffDeviceScreenLayout.setOnClickListener(this);
        vFlickerAdjustmentLayout = findViewById(R.id.flicker_adjustment_layout);
        vPowerRateLayout = findViewById(R.id.power_rate_layout);
        vFlickerAdjustmentSc = findViewById(R.id.flicker_adjustment_switch);
        vPowerRateValueTv = findViewById(R.id.power_rate_value_tv);
        vPowerRateLineView = findViewById(R.id.power_rate_line);
        vPowerRateLayout.setOnClickListener(this);
        osd_setting_layout = findViewById(R.id.osd_setting_layout);
        osdOpenFlagSc = findViewById(R.id.osd_setting_switch);
        View welnoToIv = findViewById(R.id.multi_light_iv);

        View doubleScreenSettings = findViewById(R.id.double_screen_settings);
        TextView doubleScreenTips = findViewById(R.id.double_screen_tips);
        SwitchCompat doubleScreenSwitch = findViewById(R.id.double_screen_switch);
        View doubleScreenArrowIv = findViewById(R.id.double_screen_arrow_iv);
        TextView doubleScreenModeTv = findViewById(R.id.double_screen_mode_tv);
        setting_time_view = findViewById(R.id.setting_time_view);
        // Needs mDeviceId, which onCreate reads before calling initView.
        setting_time_view.setDevice(this, mDeviceId);
        line6 = findViewById(R.id.line6);
        gun_ball_location_rl = findViewById(R.id.gun_ball_location_rl);
        gun_ball_location_rl.setOnClickListener(this);
        View gun_ball_location_arrow_iv = findViewById(R.id.gun_ball_location_arrow_iv);
        gun_ball_location_arrow_iv.setOnClickListener(this);
        boolean isSupport = DeviceAbilityTools.INSTANCE.isSupportOneKeyAlarmSetting(mDeviceId);
        one_key_alarm_layout.setVisibility(isSupport ? View.VISIBLE : View.GONE);
        one_key_alarm_layout.setOnClickListener(this);
        initScreenMode(doubleScreenSettings, doubleScreenTips, doubleScreenSwitch, doubleScreenArrowIv,
                doubleScreenModeTv);
        device_position_select_layout = findViewById(R.id.device_position_select_layout);
        device_position_rl.setOnClickListener(this);
        // In super-low-energy mode, on a device that supports energy modes, the multi-light arrow
        // is hidden and the row gets no click handler. In every other case the row opens the light
        // settings.
        EnergyInfoBean energyInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getEnergyInfo();
        if (energyInfo != null && energyInfo.isSupportModeAbility() && energyInfo.getCurModelId() == EnergyModeEnum.SUPER_LOW_ENERGY_MODE.intValue()) {
            welnoToIv.setVisibility(View.GONE);
        } else {
            multi_light_rl.setOnClickListener(this);
        }
        close_select_imgBtn.setOnClickListener(this);
        audio_switch.setOnCheckedChangeListener(this);
        position_up_view.setOnClickListener(this);
        position_down_view.setOnClickListener(this);
        mDataBind.mainContent.layoutEight.setOnClickListener(this);
        // Assigned here, before initData reads it to decide whether to seed the volume seek bar.
        supportVolumeSetting = DeviceAbilityTools.INSTANCE.isSupportVolumeSetting(mDeviceId);
        initRvsVideoView();
        // The volume row is hidden here, after the support check and whatever its value.
        volume_setting_layout.setVisibility(View.GONE);

        // The gun-ball location check is offered only when the device's screen-split setting
        // reports four eyes.
        if (ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getPeerAppSetting().getScreenSplit().isFourEyes(mDeviceId)) {
            gun_ball_location_rl.setVisibility(View.VISIBLE);
        } else {
            gun_ball_location_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as initHdrSetting, for wide dynamic range: shown only with the WDR ability,
     * started from the cached flag, and each toggle saved to the device right away.
     */
    private void initWdrSetting() {
        if (DeviceAbilityTools.INSTANCE.isSupportWDR(mDeviceId)) {
            wide_dynamic_layout.setVisibility(View.VISIBLE);
            boolean wdrOpen = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isWdrOpenFlag();
            filter_humanoid_switch.setChecked(wdrOpen);
            filter_humanoid_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    progressDialogs();
                    ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId)
                            .setDeviceCameraWDR(filter_humanoid_switch.isChecked(), new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    KdToast.showSuccessToast(R.string.warnning_save_successfully);
                                    dismissDialog();
                                }

                                @Override
                                public void onError(int errorCode) {
                                    KdToast.showFaildToast(R.string.save_faild);
                                    dismissDialog();
                                }
                            });
                }
            });
        }
    }

    /**
     * Last step of the Save chain. Without a white lamp, it sends irMode only when it differs from
     * the device's current IR mode. Then, if the timer applies, it saves the time view before
     * closing. With a white lamp it skips the IR write and goes straight to the timer save or to
     * closing. Every failure dismisses the dialog, shows a toast and keeps the screen open.
     */
    private void nextStep() {
        if (!isSupportWhiteLamp) {
            IRModeEnum curMode = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurIRWorkMode();
            if (curMode != irMode) {
                viewerDevice.setCamIRMode(irMode, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        if (isTimer) {
                            setting_time_view.saveTime(new IResultCallback() {
                                @Override
                                public void onError(int error) {
                                    dismissDialog();
                                    showToast(R.string.warnning_request_failed);
                                }

                                @Override
                                public void onSuccess() {
                                    // Stores the saved mode into the cached camera info, so later
                                    // reads of the IR cut mode match what was sent.
                                    viewerDevice.getCamInfo().setIRCutMode(irMode.intValue());
                                    dismissDialog();
                                    // Calls super.finish() directly, which skips the overridden
                                    // finish() and its check that could send the IR mode again and
                                    // close the light policy after a successful save.
                                    DeviceConfigSettingActivity.super.finish();
                                }
                            });
                        } else {
                            dismissDialog();
                            // Goes through the overridden finish(), so the light-policy cleanup
                            // can still run here if its conditions hold.
                            finish();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        dismissDialog();
                        showToast(R.string.warnning_request_failed);
                    }
                });
            } else {
                dismissDialog();
                finish();
            }
        } else {
            if (isTimer) {
                setting_time_view.saveTime(new IResultCallback() {
                    @Override
                    public void onError(int error) {
                        dismissDialog();
                        showToast(R.string.warnning_request_failed);
                    }

                    @Override
                    public void onSuccess() {
                        viewerDevice.getCamInfo().setIRCutMode(irMode.intValue());
                        dismissDialog();
                        DeviceConfigSettingActivity.super.finish();

                    }
                });
            } else {
                dismissDialog();
                finish();
            }
        }
    }

    /**
     * Fourth step of the Save chain. It sends the mic flag only when it differs from the device's
     * cached flag and then moves on to nextStep. A failure stops the chain with a toast.
     */
    private void otherSetting() {
        if (ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo()
                .isMicOpenFlag() != audioOpenFlag) {
            viewerDevice.setMicOpenFlag(audioOpenFlag, new IResultCallback() {

                @Override
                public void onSuccess() {
                    nextStep();
                }

                @Override
                public void onError(int errorCode) {
                    dismissDialog();
                    showToast(R.string.warnning_request_failed);
                }
            });
        } else {
            nextStep();
        }
    }

    /**
     * Sets the screen-timeout label for a value in seconds. The first string-array entry is shown
     * by default, and nothing more happens when there are no entries. Otherwise the first entry
     * whose seconds equal the value picks the label at the same index; for example, a match at
     * index 2 shows stringArray[2]. The lookup relies on the string array having an item for every
     * index that is reached.
     */
    private void rvsScreenTimeUI(int currValue) {
        String[] stringArray = getResources().getStringArray(R.array.auto_screen_time);
        turnOffCurrValueTv.setText(stringArray[0]);
        if (autoScreenData == null || autoScreenData.size() <= 0) {
            return;
        }
        for (int k = 0; k < autoScreenData.size(); k++) {
            AutoScreenData autoScreenData = this.autoScreenData.get(k);
            if (currValue == autoScreenData.getSeconds()) {
                // the "never" entry uses its own localized label
                if (TextUtils.equals(autoScreenData.getDesc(), "\u6c38\u4e0d")) {
                    turnOffCurrValueTv.setText(R.string.text_never);
                } else {
                    turnOffCurrValueTv.setText(stringArray[k]);
                }
                break;
            }
        }
    }

    /**
     * Second step of the Save chain. It sends the chosen volume only when volume setting is
     * supported and the value has changed. A failure only dismisses the progress dialog, with no
     * toast, and the later steps do not run.
     */
    private void saveConfig() {
        if (supportVolumeSetting && selectCurVolume != viewerDevice.getDeviceVolume()) {
            viewerDevice.setVolume(selectCurVolume, new IResultCallback() {

                @Override
                public void onSuccess() {
                    saveDeviceConfig();
                }

                @Override
                public void onError(int errorCode) {
                    dismissDialog();
                }
            });
        } else {
            saveDeviceConfig();
        }
    }

    /**
     * Third step of the Save chain. It sends the open flag only when switchTwo differs from the
     * cached flag, and otherwise goes straight on to otherSetting.
     */
    private void saveDeviceConfig() {
        if (mCameraInfo.isCameraOpenFlag() != mDataBind.mainContent.switchTwo.isChecked()) {
            changeDeviceOpenFlag(mDataBind.mainContent.switchTwo.isChecked(), new IResultCallback() {
                @Override
                public void onSuccess() {
                    otherSetting();
                }

                @Override
                public void onError(int errorCode) {
                    dismissDialog();
                }
            });
        } else {
            otherSetting();
        }
        // This check runs right after the request is sent, not after it completes, so the tip is
        // shown whenever the switch differs from the cached flag at that moment.
        if (mCameraInfo.isCameraOpenFlag() != mDataBind.mainContent.switchTwo.isChecked()) {
            if (mDataBind.mainContent.switchTwo.isChecked()) {
                showToast(R.string.open_device_show_tips);
            } else {
                showToast(R.string.close_device_show_tips);
            }
        }
    }

    /**
     * The label says the area is set when the cached camera info has a privacy list with at least
     * one entry. A missing camera info, a null list or an empty list all give the not-set label.
     */
    private void setAreaStatusUI() {
        if (mCameraInfo != null && mCameraInfo.getPrivacyList() != null && mCameraInfo.getPrivacyList().size() > 0) {
            SdkLogger.instance.debugWithTag(TAG, "PrivacyList().size():" + mCameraInfo.getPrivacyList().size());
            privacy_area_status_tv.setText(R.string.privacy_area_had_set);
        } else {
            SdkLogger.instance.debugWithTag(TAG, "===============");
            privacy_area_status_tv.setText(R.string.privacy_area_not_set);
        }
    }

    /**
     * Shows the status-lamp switch only when the device supports a status lamp. It goes in the
     * main list when other_device_config is visible and in the top bar otherwise, starts on when
     * the LED status is 1, and sends each user toggle to the IoT lamp control as "1" or "0".
     */
    private void setIndicatorLight() {
        IZJViewerIoT iotDevice = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId);
        DeviceBean deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getDeviceInfo();
        if (DeviceAbilityTools.INSTANCE.isSupportStatusLamp(mDeviceId)) {
            if (other_device_config.getVisibility() == View.VISIBLE) {
                mDataBind.mainContent.layoutEleven.setVisibility(View.VISIBLE);
                mDataBind.mainContent.dividerTwo.setVisibility(View.VISIBLE);
                mDataBind.mainContent.switchSeven.setChecked(deviceInfo.getCurLedStatus() == 1);
                mDataBind.mainContent.switchSeven.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The pressed check ignores changes made in code, such as the setChecked
                        // that follows a failure, so they are not sent back to the device.
                        if (!buttonView.isPressed()) {
                            return;
                        }
                        progressDialogs();
                        iotDevice.ctrlAIIotDevice(AIIoTTypeEnum.INNER_STATE_LAMP, 0, JsonSerializer.toJson(new CommonOutputParam(isChecked ? "1" : "0")), new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                dismissDialog();
                            }

                            @Override
                            public void onError(int errorCode) {
                                dismissDialog();
                                showToast(getString(R.string.warnning_request_failed) + ",error:" + errorCode);
                                // On failure the switch is set back to its previous state, and the
                                // isPressed guard keeps that change from being sent.
                                mDataBind.mainContent.switchSeven.setChecked(!isChecked);
                            }
                        });
                    }
                });
            } else {
                mDataBind.topBar.layoutAction.setVisibility(View.VISIBLE);
                mDataBind.topBar.switchEnable.setChecked(deviceInfo.getCurLedStatus() == 1);
                mDataBind.topBar.switchEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!buttonView.isPressed()) {
                            return;
                        }
                        progressDialogs();
                        iotDevice.ctrlAIIotDevice(AIIoTTypeEnum.INNER_STATE_LAMP, 0, JsonSerializer.toJson(new CommonOutputParam(isChecked ? "1" : "0")), new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                dismissDialog();
                            }

                            @Override
                            public void onError(int errorCode) {
                                dismissDialog();
                                showToast(getString(R.string.warnning_request_failed) + ",error:" + errorCode);
                                mDataBind.mainContent.switchSeven.setChecked(!isChecked);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Sends the scan rate chosen in the selector. The label changes only after the device
     * confirms, for example "60Hz" when 60 is saved, and a failure leaves the old label in place
     * with a toast.
     */
    private void setPowerRate(String powerRate) {
        ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setCameraScanRate(mDeviceId, powerRate, new IResultCallback() {
            @Override
            public void onSuccess() {
                vPowerRateValueTv.setText(powerRate + "Hz");
            }

            @Override
            public void onError(int errorCode) {
                showToast(R.string.save_faild);
            }
        });
    }

    /**
     * Labels single, double and immersion mode. Any other value leaves the label as it was.
     */
    private void setScreenMode(int screenMode, TextView statusTv) {
        if (screenMode == VideoPlayModeSelector.getSingleScreenMode()) {
            statusTv.setText(R.string.video_single_mode);
        } else if (screenMode == VideoPlayModeSelector.getDoubleScreenMode()) {
            statusTv.setText(R.string.video_double_mode);
        } else if (screenMode == VideoPlayModeSelector.getImmersionScreenMode()) {
            statusTv.setText(R.string.video_immersion_mode);
        }
    }

    /**
     * Asks whether to run the gun-ball location check. Confirm closes the dialog and opens the
     * checking screen with the device id and the AP-mode flag, and cancel only closes the dialog.
     */
    private void showGunBallLocationDialog() {
        DialogManager dialogManager = DialogManager.getInstance();
        DialogCallback dialogCallback = new DialogCallback() {
            @Override
            public void onConfirm() {
                dialogManager.dismissDialogs();
                Intent intent = new Intent(DeviceConfigSettingActivity.this, GunBallCheckingActivity.class);
                intent.putExtra("deviceId", mDeviceId);
                intent.putExtra("ap_mode", isApMode);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                dialogManager.dismissDialogs();
            }
        };
        // The dialog is created first, then given its title, text, button labels and colours, and
        // only then shown, so the setters act on the dialog that is displayed.
        dialogManager.showUtilDialogWithOverlay(DeviceConfigSettingActivity.this, false, dialogCallback);
        dialogManager.setTitle(R.string.alert_title);
        dialogManager.setContentText(R.string.gun_ball_location_check_tips);
        dialogManager.setLeftButtonText(R.string.no_check_camera);
        dialogManager.setRightButtonText(R.string.start_check_camera);
        dialogManager.setLeftButtonTextColor(R.color.theme_color);
        dialogManager.setRightButtonTextColor(R.color.theme_color);
        dialogManager.showExistingDialogs();
    }

    /**
     * Opens the power-rate selector with the camera's current scan frequency as the starting
     * choice. The mode picked is sent through setPowerRate as a decimal string.
     */
    private void showPowerModeDialog() {
        PowerRateModeSelector selector = new PowerRateModeSelector();
        int powerRate = mCameraInfo.getCurScanFrequency();
        selector.setPlayModeListener(new LocalSoundEvent() {
            @Override
            public void onModeSelected(int mode) {
                setPowerRate(String.valueOf(mode));
            }
        });
        selector.showSelector(this, mDeviceId, powerRate);
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    /**
     * Closing with the light switch off, on a timer device whose time view supports light control,
     * first sends the device's current IR mode and then closes the light-policy time. Every
     * success or failure path ends in super.finish(); the return keeps the screen open until those
     * callbacks run. In all other cases the screen closes at once.
     */
    @Override
    public void finish() {
        if (!isLightSwitchOpen && isTimer && setting_time_view != null && setting_time_view.isLightControlSupported()) {
            progressDialogs();
            IRModeEnum curMode = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getCurIRWorkMode();
            viewerDevice.setCamIRMode(curMode, new IResultCallback() {
                @Override
                public void onSuccess() {
                    setting_time_view.closeLightPolicyTime(new IResultCallback() {
                        @Override
                        public void onError(int error) {
                            dismissDialog();
                            DeviceConfigSettingActivity.super.finish();
                        }

                        @Override
                        public void onSuccess() {
                            dismissDialog();
                            DeviceConfigSettingActivity.super.finish();
                        }
                    });
                }

                @Override
                public void onError(int errorCode) {
                    dismissDialog();
                    DeviceConfigSettingActivity.super.finish();
                }
            });
            return;
        }
        super.finish();
    }

    /**
     * Holds the audio switch value until Save. The isPressed check ignores changes made in code,
     * such as setChecked in initData.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int resId = buttonView.getId();
        if (!buttonView.isPressed()) {
            return;
        }
        if (resId == R.id.audio_switch) {
            audioOpenFlag = isChecked;
        }
    }

    /**
     * Handles taps on the rows that were given this activity as their click listener. Some rows
     * open sub-screens through the launcher, and some change the pending state held in fields.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        int resId = v.getId();
        switch (resId) {

            // The ir_auto choice stores false and the ir_close_10 choice stores true. Both refresh
            // the status row and dismiss the bottom dialog if one exists.
            case R.id.ir_auto:
                irAuto = false;
                showInfraredSetting();
                if (mBottomDialog != null) {
                    mBottomDialog.dismiss();
                }
                break;

            case R.id.ir_close_10:
                irAuto = true;
                showInfraredSetting();
                if (mBottomDialog != null) {
                    mBottomDialog.dismiss();
                }
                break;

            case R.id.ir_cancel_btn:

                if (mBottomDialog != null) {
                    mBottomDialog.dismiss();
                }
                break;

            // Passes the current IR mode so the sub-screen can open with it selected. The reply
            // comes back to the launcher.
            case R.id.infrared_light_mode_layout:
                Intent infraredLightIntent = new Intent(DeviceConfigSettingActivity.this,
                        ActivityInfraredLightSetting.class);
                infraredLightIntent.putExtra("deviceId", mDeviceId);
                infraredLightIntent.putExtra("infrared_mode", irMode.intValue());
                launcher.launch(infraredLightIntent);
                break;

            case R.id.doorbell_infrared_light_mode_layout:
                Intent intent = new Intent(DeviceConfigSettingActivity.this, ActivityInfraredModeSetting.class);
                intent.putExtra("deviceId", mDeviceId);
                launcher.launch(intent);
                break;

            // Hides the position picker and sets the label back to the orientation held in
            // inversionType.
            case R.id.close_select_imgBtn:
                device_position_select_bg.setVisibility(View.GONE);
                device_position_select_layout.setVisibility(View.GONE);
                if ((inversionType & InversionTypeEnum.VERTICAL_UP.intValue()) > 0) {
                    device_position_tv.setText(getString(R.string.text_camera_upright));
                } else if ((inversionType & InversionTypeEnum.VERTICAL_DOWN.intValue()) > 0) {
                    device_position_tv.setText(getString(R.string.text_camera_reversed));
                }
                break;

            // Old devices store only the vertical bit, while newer devices also set the mirror
            // bit. The label and the two selection views are updated to show the choice.
            case R.id.position_up_view:
                if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId)) {
                    inversionType = InversionTypeEnum.VERTICAL_UP.intValue();
                } else {
                    inversionType = InversionTypeEnum.VERTICAL_UP.intValue() | InversionTypeEnum.MIRROR_ENABLE.intValue();
                }
                device_position_tv.setText(getString(R.string.setting_camera_position_up));
                position_up_view.setBackgroundResource(R.drawable.device_position_bg);
                position_up_iv.setImageResource(R.drawable.position_up);
                position_down_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
                position_down_iv.setImageResource(R.drawable.position_down_unselected);
                break;

            // A device with a white lamp opens the extended light screen. Otherwise the basic
            // light screen opens and is given the current IR mode. Both reply through the
            // launcher.
            case R.id.multi_light_rl:
                if (isSupportWhiteLamp) {
                    Intent whiteLightIntent = new Intent(DeviceConfigSettingActivity.this,
                            WelnoToSettingActivityEx.class);
                    whiteLightIntent.putExtra("deviceId", mDeviceId);
                    launcher.launch(whiteLightIntent);
                } else {
                    Intent lightIntent = new Intent(DeviceConfigSettingActivity.this,
                            WelnoToSettingActivity.class);
                    lightIntent.putExtra("ir_mode", irMode.intValue());
                    lightIntent.putExtra("deviceId", mDeviceId);
                    launcher.launch(lightIntent);
                }
                break;

            case R.id.position_down_view:
                if (ZJViewerSdk.getInstance().getOldInstance().isOldDevice(mDeviceId)) {
                    inversionType = InversionTypeEnum.VERTICAL_DOWN.intValue();
                } else {
                    inversionType = InversionTypeEnum.VERTICAL_DOWN.intValue() | InversionTypeEnum.MIRROR_ENABLE.intValue();
                }
                device_position_tv.setText(getString(R.string.text_camera_reversed));
                position_up_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
                position_up_iv.setImageResource(R.drawable.position_up_unselected);
                position_down_view.setBackgroundResource(R.drawable.device_position_bg);
                position_down_iv.setImageResource(R.drawable.position_down);
                break;
            // Both position rows open the same orientation dialog. Its result mask sets the label,
            // with the up bit checked before the down bit, and then replaces inversionType.
            case R.id.device_position_rl:
            case R.id.doorbell_device_position_rl:
                if (solveNex == null) {
                    solveNex = new SolveNexDialog();
                }
                solveNex.showWithCallback(this, mDeviceId, new IResultValueCallback<Integer>() {
                    @Override
                    public void onResult(Integer integer) {
                        if ((integer & InversionTypeEnum.VERTICAL_UP.intValue()) > 0) {
                            device_position_tv.setText(getString(R.string.text_camera_upright));
                        } else if ((integer & InversionTypeEnum.VERTICAL_DOWN.intValue()) > 0) {
                            device_position_tv.setText(getString(R.string.text_camera_reversed));
                        }
                        inversionType = integer;
                    }
                });
                break;
            case R.id.turnOffDeviceScreenLayout:
                Intent screenSettingIntent = new Intent(this, AutoTurnOffScreenActivity.class);
                screenSettingIntent.putExtra("deviceId", mDeviceId);
                launcher.launch(screenSettingIntent);
                break;
            case R.id.privacy_area_layout:
                SdkLogger.instance.debugWithTag("tester", "privacy_area_layout");
                Intent areaIntent = new Intent(this, MultAreaSettingActivity.class);
                areaIntent.putExtra("deviceId", mDeviceId);
                launcher.launch(areaIntent);
                break;

            case R.id.power_rate_layout:
                showPowerModeDialog();
                break;
            case R.id.gun_ball_location_rl:
            case R.id.gun_ball_location_arrow_iv:
                showGunBallLocationDialog();
                break;
            // Started with startActivity instead of the launcher, so this screen receives no
            // result from it.
            case R.id.one_key_alarm_layout:
                Intent oneKeyAlarmSettingIntent = new Intent(this, OneKeyAlarmSettingActivity.class);
                oneKeyAlarmSettingIntent.putExtra("deviceId", mDeviceId);
                oneKeyAlarmSettingIntent.putExtra("ap_mode", isApMode);
                startActivity(oneKeyAlarmSettingIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the intent extras and the page configuration before initView and initData, because
     * both use mDeviceId and initScreenMode reads canChangePlayMode. The right-hand title text is
     * the Save action that rightClick handles.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, (mDataBind = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.device_config_main, null, false)).getRoot());
        setTitleContent(R.string.device_settings);
        setRightText(R.string.save_btn);
        mDeviceId = getIntent().getStringExtra("deviceId");
        mCameraId = getIntent().getIntExtra("cameraId", 0);
        isApMode = getIntent().getBooleanExtra("ap_mode", false);
        pageFunctionModel = AssetJsonLoader.loadPageFunctionModel(this);
        canChangePlayMode = pageFunctionModel.getLiveVideo().getCanChangePlayMode();
        initView();
        initData();
    }

    /**
     * Starts the Save chain behind a progress dialog that a later step dismisses. A device with an
     * IR LED and no white lamp has its IR mode sent first; if that fails, the chain stops with a
     * toast. Any other device starts straight at saveConfig.
     */
    @Override
    public void rightClick(@NonNull View v) {
        progressDialogs();
        boolean supportIR = DeviceAbilityTools.INSTANCE.isSupportIRLed(mDeviceId);
        if (!isSupportWhiteLamp && supportIR) {
            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).setCamIRMode(irMode, new IResultCallback() {
                @Override
                public void onSuccess() {
                    saveConfig();
                }

                @Override
                public void onError(int errorCode) {
                    dismissDialog();
                    showToast(R.string.warnning_request_failed);
                }
            });
        } else {
            saveConfig();
        }
    }

    /**
     * Registered in a field initializer, so registration happens while the activity is
     * constructed, before it is started. It sorts replies by result code: 999 is the screen time,
     * 1010 the infrared mode, 1000 the light IR mode, 1001 the light interval and 1012 the privacy
     * status. A reply without data is only logged.
     */
    private ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result != null) {
                    SdkLogger.instance.debugWithTag(TAG, "launcher result");
                    Intent data = result.getData();
                    SdkLogger.instance.debugWithTag(TAG, "launcher resultCode:" + result.getResultCode());
                    if (data != null) {
                        SdkLogger.instance.debugWithTag(TAG, "launcher data is not null:" + result.getResultCode());
                        if (999 == result.getResultCode()) {
                            // Defaults to 30 seconds when the extra is missing, and the label is
                            // then found by rvsScreenTimeUI.
                            final int screenTime = data.getIntExtra("intent_screen_second", 30);
                            rvsScreenTimeUI(screenTime);
                        } else if (1010 == result.getResultCode()) {
                            int modeValue = data.getIntExtra("infrared_mode",
                                    IRModeEnum.AUTO.intValue());
                            // The mode becomes the pending irMode, which rightClick or nextStep
                            // sends on Save.
                            irMode = IRModeEnum.vauleOfInt(modeValue);
                            getInfraredModeText(modeValue);
                            String modeText = getInfraredModeText(modeValue);
                            infrared_light_status.setText(modeText);
                        } else if (1000 == result.getResultCode()) {
                            int value = data.getIntExtra("ir_mode", irMode.intValue());
                            irMode = IRModeEnum.vauleOfInt(value);
                            // Same labels as the device-without-white-lamp case: AUTO_NOLAMP shows
                            // infrared, FULLCOLOR shows colourful, and any other mode shows auto.
                            if (irMode == IRModeEnum.AUTO_NOLAMP) {
                                multi_light_tv.setText(R.string.light_infrared_mode);
                            } else if (irMode == IRModeEnum.FULLCOLOR) {
                                multi_light_tv.setText(R.string.light_colorful_mode);
                            } else {
                                multi_light_tv.setText(R.string.light_auto_mode);
                            }
                        } else if (1001 == result.getResultCode()) {
                            // A missing extra defaults to 104, which shows the auto label. The
                            // codes follow the same table as initData.
                            int value = data.getIntExtra("light_interval", 104);
                            switch (value) {
                                case 100:
                                    multi_light_tv.setText(R.string.open_white_light_one_hour_label);
                                    break;
                                case 101:
                                    multi_light_tv.setText(R.string.open_white_light_three_hour_label);
                                    break;
                                case 102:
                                    multi_light_tv.setText(R.string.open_white_light_six_hour_label);
                                    break;
                                case 103:
                                    multi_light_tv.setText(R.string.open_white_light_ten_hour_label);
                                    break;
                                case 104:
                                    multi_light_tv.setText(R.string.light_auto_mode);
                                    break;
                                case 107:
                                    multi_light_tv.setText(R.string.white_light_on_time);
                                    break;
                                case 105:
                                    multi_light_tv.setText(R.string.night_mode_setting_bw_mode);
                                    break;
                                case 108:
                                    multi_light_tv.setText(R.string.light_colorful_mode);
                                    break;
                                default:
                                    break;
                            }
                        } else if (1012 == result.getResultCode()) {
                            // 1 means an area is set and 2 means none is set. A missing extra (-1)
                            // or any other value leaves the label unchanged.
                            int privacyStatus = data.getIntExtra("detection_action", -1);
                            if (privacyStatus == 1) {
                                privacy_area_status_tv.setText(R.string.privacy_area_had_set);
                            } else if (privacyStatus == 2) {
                                privacy_area_status_tv.setText(R.string.privacy_area_not_set);
                            }
                        }
                    } else {
                        SdkLogger.instance.debugWithTag(TAG, "launcher data is null:" + result.getResultCode());
                    }
                }
            });

    /**
     * Shows the IR choice held in irAuto on the status label and on the two selection icons. The
     * two icons need to be bound before this runs.
     */
    public void showInfraredSetting() {
        if (irAuto) {
            infrared_light_status.setText(R.string.close_infrared_ten_label);
            ir_close_10_iv.setImageResource(R.mipmap.select);
            ir_auto_iv.setImageResource(R.drawable.unselect);
        } else {
            infrared_light_status.setText(R.string.speed_playback_smart_label);
            ir_close_10_iv.setImageResource(R.drawable.unselect);
            ir_auto_iv.setImageResource(R.mipmap.select);
        }
    }
}
