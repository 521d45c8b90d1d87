/*
 * Settings screen for an energy-saving camera device. It covers camera position (up or down),
 * infrared light mode, scan frequency, microphone, talk volume, doorbell ring, status light and an
 * ultra energy-saving switch. onCreate calls initView to bind views and listeners first, then
 * initData, which reads camera and IoT hub state from the SDK and fills the widgets. User edits
 * update fields here, and some also write straight into the cached CameraBean (mic, volume) or the
 * inner IoT info (status lamp). Infrared mode and scan frequency are chosen in child screens
 * started with request codes 1000 and 1001 and read back in onActivityResult. The title's
 * right-hand save text and option_layout both call progressDialogs.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.track.PageTrack;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.InversionTypeEnum;
import com.evlevio.smarthome.viewer.constant.IoTSwitchStatusEnum;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

import device.cache.DeviceConfigCache;

import java.util.Iterator;
import java.util.List;

import androidx.annotation.NonNull;

@PageTrack
public class DeviceConfigSettingSaveEnergyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, IResultCallback {

    private int mCameraId;
    private String mDeviceId;
    /**
     * Holds IoTSwitchStatusEnum OPEN or CLOSE as an int for the doorbell ring; stays at its
     * default 0 when the hub list has no INNER_DOORBELL entry.
     */
    private int doorbellAlarmFlag;
    // 镜头位置
    private int rotateMode = InversionTypeEnum.VERTICAL_UP.intValue();

    /**
     * An IRModeEnum value as an int; initData replaces this default with the camera's current
     * mode.
     */
    private int irMode = IRModeEnum.AUTO.intValue();
    private boolean audioOpenFlag,ledOpenFlag;
    /**
     * Scan frequency in Hz, taken from the camera and later from the ScanFrequencySetting result.
     */
    private int scanFrequency;
    /**
     * Set to 0 when the ultra energy-saving switch is on and 1 when it is off; it is never loaded
     * from the device, so the switch starts checked.
     */
    private int energySavingLevel;
    private CameraBean cameraInfo;

    View device_position_view;
    View infrared_light_view;
    View scan_frequency_view;
    View device_position_select_bg;
    View position_up_view, position_down_view;
    SwitchCompat audio_switch,doorbell_ring_switch;
    Group doorbell_ring_group;
    SwitchCompat status_light_switch;
    SwitchCompat ultra_save_energy_switch;
    ImageView position_up_iv, position_down_iv;
    ImageButton close_select_imgBtn;
    SeekBar talk_volume_seekBar;
    TextView talk_volume_tv, position_up_tv, position_down_tv;
    // 位置显示
    TextView device_position_tv;
    TextView infrared_light_tv;
    TextView scan_frequency_tv;
    private ConstraintLayout device_position_select_layout;
    private IZJViewerIoT izjViewerIoT;
    /**
     * First INNER_DOORBELL entry in the hub's IoT list, or null when there is none; null hides the
     * doorbell row.
     */
    private HubIoTBean doorbellDacInfo;
    /**
     * Talk volume on a 0..10 scale; the seek bar shows it as volume*10.
     */
    private int volume;


    /**
     * Writes into views bound by initView, so it must run after initView; the device comes from
     * the "deviceId" intent extra.
     */
    private void initData() {
        mDeviceId = getIntent().getStringExtra("deviceId");
        mCameraId = getIntent().getIntExtra("cameraId",0);
        IZJViewerDevice izjViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId);
        izjViewerIoT = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId);
        // The returned CameraBean is kept and later changed in place by the mic switch and the
        // volume seek bar.
        cameraInfo = izjViewerDevice.getCamInfo();
        audioOpenFlag = cameraInfo.isMicOpenFlag();
        volume = cameraInfo.getCurVolume();

        ledOpenFlag = DeviceAbilityTools.INSTANCE.isSupportStatusLamp(mDeviceId);


        List<HubIoTBean> deviceConfigDacIotBeans = izjViewerIoT
                .getIoTHubInfo().getIoTList();
        // Stops at the first INNER_DOORBELL entry and maps its boolean open flag to OPEN or CLOSE;
        // an empty or null list leaves doorbellDacInfo null.
        if (deviceConfigDacIotBeans != null && deviceConfigDacIotBeans.size() > 0) {
            for (HubIoTBean hubIoTBean : deviceConfigDacIotBeans) {
                if (hubIoTBean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL) {
                    doorbellDacInfo = hubIoTBean;
                    doorbellAlarmFlag = hubIoTBean.getOpenFlag() ? IoTSwitchStatusEnum.OPEN.intValue() : IoTSwitchStatusEnum.CLOSE.intValue();
                    break;
                }
            }
        }

        // These reads replace the field defaults. Only VERTICAL_UP and VERTICAL_DOWN update the
        // position views below; any other rotate mode leaves them as laid out.
        rotateMode = cameraInfo.getCurInversionType();
        irMode = cameraInfo.getCurIRWorkMode().intValue();
        scanFrequency = cameraInfo.getCurScanFrequency();

        // 初始化设备方向选择
        if (rotateMode == InversionTypeEnum.VERTICAL_UP.intValue()) {
            device_position_tv.setText(getString(R.string.setting_camera_position_up));
            position_up_view.setBackgroundResource(R.drawable.device_position_bg);
            position_up_iv.setImageResource(R.drawable.position_up);
            position_up_tv.setText(getString(R.string.setting_camera_position_up));
            position_down_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
            position_down_iv.setImageResource(R.drawable.position_down_unselected);
            position_down_tv.setText(getString(R.string.setting_camera_position_up_down));
        } else if (rotateMode == InversionTypeEnum.VERTICAL_DOWN.intValue()) {
            device_position_tv.setText(getString(R.string.setting_camera_position_up_down));
            position_up_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
            position_up_iv.setImageResource(R.drawable.position_up_unselected);
            position_up_tv.setText(getString(R.string.setting_camera_position_up));
            position_down_view.setBackgroundResource(R.drawable.device_position_bg);
            position_down_iv.setImageResource(R.drawable.position_down);
            position_down_tv.setText(getString(R.string.setting_camera_position_up_down));
        }

        // MIC开关
        audio_switch.setChecked(audioOpenFlag);


        // Clamps to 0..10 so the progress stays within 0..100; for example, a stored 12 shows as
        // 10 with progress 100, and -3 shows as 0.
        if (volume < 0) {
            volume = 0;
        }
        if (volume > 10) {
            volume = 10;
        }
        talk_volume_tv.setText(String.valueOf(volume));
        talk_volume_seekBar.setProgress(volume*10);
        // The listener is attached after setProgress, so setting the initial position does not
        // fire it.
        talk_volume_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress / 10 is already integer division, so floor changes nothing: for
                // example, 57 gives 5. Every change, user-driven or not, is written into
                // cameraInfo at once.
                volume = (int) Math.floor(progress / 10);
                talk_volume_tv.setText(String.valueOf(volume));
                cameraInfo.setCurVolume(volume);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The Group hides or shows every view of the doorbell row together.
        if (doorbellDacInfo == null) {
            doorbell_ring_group.setVisibility(View.GONE);
        } else {
            doorbell_ring_group.setVisibility(View.VISIBLE);
        }

        // doorbellAlarmFlag holds the doorbell's own ring state, read with doorbellDacInfo above.
        doorbell_ring_switch.setChecked(doorbellAlarmFlag == IoTSwitchStatusEnum.OPEN.intValue() ? true : false);

        // 状态灯开关
        status_light_switch.setChecked(ledOpenFlag);

        // 初始化红外灯选择
        if (irMode == IRModeEnum.AUTO.intValue()) {
            infrared_light_tv.setText(R.string.speed_playback_smart_label);
        } else if (irMode == IRModeEnum.IR.intValue()) {
            infrared_light_tv.setText(R.string.switch_on_label);
        } else {
            infrared_light_tv.setText(R.string.switch_off_label);
        }
        // 扫描频率
        scan_frequency_tv.setText(scanFrequency + "Hz");

        // Checked when energySavingLevel is 0, which with no load from the device is always the
        // case on entry.
        ultra_save_energy_switch.setChecked(energySavingLevel == 0);
    }

    /**
     * Binds every view and registers this activity as both the click listener and the
     * checked-change listener for them.
     */
    private void initView() {
        device_position_view = findViewById(R.id.device_position_view);
        infrared_light_view = findViewById(R.id.infrared_light_view);
        scan_frequency_view = findViewById(R.id.scan_frequency_view);
        device_position_select_bg = findViewById(R.id.device_position_select_bg);
        position_up_view = findViewById(R.id.position_up_view);
        position_down_view = findViewById(R.id.position_down_view);
        audio_switch = (SwitchCompat) findViewById(R.id.audio_switch);
        doorbell_ring_switch = (SwitchCompat) findViewById(R.id.doorbell_ring_switch);
        status_light_switch = (SwitchCompat) findViewById(R.id.status_light_switch);
        ultra_save_energy_switch = (SwitchCompat) findViewById(R.id.ultra_save_energy_switch);
        position_up_iv = (ImageView) findViewById(R.id.position_up_iv);
        position_down_iv = (ImageView) findViewById(R.id.position_down_iv);
        close_select_imgBtn = (ImageButton) findViewById(R.id.close_select_imgBtn);
        talk_volume_tv = (TextView) findViewById(R.id.talk_volume_tv);
        position_up_tv = (TextView) findViewById(R.id.position_up_tv);
        position_down_tv = (TextView) findViewById(R.id.position_down_tv);
        device_position_tv = (TextView) findViewById(R.id.device_position_tv);
        infrared_light_tv = (TextView) findViewById(R.id.infrared_light_tv);
        scan_frequency_tv = (TextView) findViewById(R.id.scan_frequency_tv);
        talk_volume_seekBar = (SeekBar) findViewById(R.id.talk_volume_seekBar);
        doorbell_ring_group = (Group) findViewById(R.id.doorbell_ring_group);
        device_position_select_layout = (ConstraintLayout) findViewById(R.id.device_position_select_layout);


        device_position_view.setOnClickListener(this);
        infrared_light_view.setOnClickListener(this);
        scan_frequency_view.setOnClickListener(this);
        close_select_imgBtn.setOnClickListener(this);
        position_up_view.setOnClickListener(this);
        position_down_view.setOnClickListener(this);
        // Switch changes reach onCheckedChanged, which ignores changes not made by a press, so the
        // setChecked calls in initData do not trigger it.
        audio_switch.setOnCheckedChangeListener(this);
        doorbell_ring_switch.setOnCheckedChangeListener(this);
        status_light_switch.setOnCheckedChangeListener(this);
        ultra_save_energy_switch.setOnCheckedChangeListener(this);
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Result of the InfraredLightModeSetting screen started with code 1000; a missing
            // "ir_mode" extra keeps the current irMode.
            case 1000:
                if (resultCode == RESULT_OK) {
                    irMode = data.getIntExtra("ir_mode", irMode);
                    // Uses the same label mapping as initData: AUTO shows the smart label, IR
                    // shows on, and any other mode shows off.
                    if (irMode == IRModeEnum.AUTO.intValue()) {
                        infrared_light_tv.setText(R.string.speed_playback_smart_label);
                    } else if (irMode == IRModeEnum.IR.intValue()) {
                        infrared_light_tv.setText(R.string.switch_on_label);
                    } else {
                        infrared_light_tv.setText(R.string.switch_off_label);
                    }
                }
                break;

            case 1001:
                if (resultCode == RESULT_OK) {
                    scanFrequency = data.getIntExtra("scan_frequency",
                            scanFrequency);
                    // Only 50 is shown as 50Hz; every other value is shown as 60Hz, whereas
                    // initData prints the raw value.
                    if (scanFrequency == 50) {
                        scan_frequency_tv.setText("50Hz");

                    } else {
                        scan_frequency_tv.setText("60Hz");
                    }
                }
                break;

            default:
                break;
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        // Only changes made by the user pressing the switch pass; programmatic setChecked calls
        // return here.
        if (!buttonView.isPressed()) {
            return;
        }
        switch (id) {
            case R.id.audio_switch:
                audioOpenFlag = isChecked;
                // Stored only in the cached cameraInfo; nothing here sends it to the device.
                cameraInfo.setMicOpenFlag(audioOpenFlag);
                break;
            case R.id.doorbell_ring_switch: {
                // Mirrors the switch as OPEN or CLOSE in doorbellAlarmFlag.
                doorbellAlarmFlag = isChecked ? IoTSwitchStatusEnum.OPEN.intValue() : IoTSwitchStatusEnum.CLOSE.intValue();
                List<HubIoTBean> deviceConfigDacIotBeans = DeviceConfigCache.getInstance().getDeviceConfig(mDeviceId).getHubIoTList();
                if (deviceConfigDacIotBeans != null && deviceConfigDacIotBeans.size() > 0) {
                    for (HubIoTBean hubIoTBean : deviceConfigDacIotBeans) {
                        if (hubIoTBean.getIoTType() == AIIoTTypeEnum.INNER_DOORBELL) {
                            break;
                        }
                    }
                }
                break;
            }
            case R.id.status_light_switch:
                ledOpenFlag = isChecked;
                // The lamp flag goes into the inner IoT info of the field instance and then of a
                // fresh SDK instance; the local declared next shadows the field for the rest of
                // the method.
                izjViewerIoT.getInnerIoTInfo().setSupportStatusLamp(ledOpenFlag);
                IZJViewerIoT izjViewerIoT = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId);
                izjViewerIoT.getInnerIoTInfo().setSupportStatusLamp(ledOpenFlag);
                break;
            case R.id.ultra_save_energy_switch:
                // An unchecked switch gives level 1 and a checked switch gives 0.
                energySavingLevel = !isChecked ? 1 : 0;
                break;
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Same progressDialogs call as rightClick.
            case R.id.option_layout:
                progressDialogs();
                break;
            case R.id.device_position_view:
                // Shows or hides the position picker and its backdrop together.
                if (device_position_select_layout.getVisibility() == View.VISIBLE) {
                    device_position_select_bg.setVisibility(View.GONE);
                    device_position_select_layout.setVisibility(View.GONE);
                } else {
                    device_position_select_bg.setVisibility(View.VISIBLE);
                    device_position_select_layout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.infrared_light_view:
                // Passes the current irMode to InfraredLightModeSetting; the choice comes back
                // under request code 1000.
                Intent intent = new Intent(DeviceConfigSettingSaveEnergyActivity.this,
                        InfraredLightModeSetting.class);
                intent.putExtra("ir_mode", irMode);
                startActivityForResult(intent, 1000);
                break;
            case R.id.scan_frequency_view:
                Intent intent1 = new Intent(DeviceConfigSettingSaveEnergyActivity.this,
                        ScanFrequencySetting.class);
                // The current frequency is passed to ScanFrequencySetting and comes back under
                // request code 1001.
                intent1.putExtra("scan_frequency", scanFrequency);
                startActivityForResult(intent1, 1001);
                break;
            case R.id.close_select_imgBtn:
                // Hides the picker and refreshes the summary text from rotateMode; other rotate
                // modes leave the text unchanged.
                device_position_select_bg.setVisibility(View.GONE);
                device_position_select_layout.setVisibility(View.GONE);
                if(rotateMode==InversionTypeEnum.VERTICAL_UP.intValue()){
                    device_position_tv.setText(getString(R.string.setting_camera_position_up));
                }else if(rotateMode==InversionTypeEnum.VERTICAL_DOWN.intValue()){
                    device_position_tv.setText(getString(R.string.setting_camera_position_up_down));
                }

                break;
            case R.id.position_up_view:
                // Picking a tile only changes rotateMode and restyles both tiles so that only one
                // looks selected; nothing is sent to the device here.
                rotateMode = InversionTypeEnum.VERTICAL_UP.intValue();
                device_position_tv.setText(getString(R.string.setting_camera_position_up));

                position_up_view.setBackgroundResource(R.drawable.device_position_bg);
                position_up_iv.setImageResource(R.drawable.position_up);
                position_up_tv.setText(getString(R.string.setting_camera_position_up));

                position_down_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
                position_down_iv.setImageResource(R.drawable.position_down_unselected);
                position_down_tv.setText(getString(R.string.setting_camera_position_up_down));
                break;
            case R.id.position_down_view:
                rotateMode = InversionTypeEnum.VERTICAL_DOWN.intValue();
                device_position_tv.setText(getString(R.string.setting_camera_position_up_down));

                position_up_view.setBackgroundResource(R.drawable.device_position_unselected_bg);
                position_up_iv.setImageResource(R.drawable.position_up_unselected);
                position_up_tv.setText(getString(R.string.setting_camera_position_up));
                position_down_view.setBackgroundResource(R.drawable.device_position_bg);
                position_down_iv.setImageResource(R.drawable.position_down);
                position_down_tv.setText(getString(R.string.setting_camera_position_up_down));
                break;
        }
    }

    /**
     * Both IResultCallback methods are empty, so results delivered to this activity cause no
     * change.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(int errorCode) {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.save_energy_device_config_main);
        setTitleContent(R.string.device_setting_label);
        setRightText(R.string.save_btn);
        // initView must run before initData, because initData fills views that initView binds.
        initView();
        initData();
    }


    @Override
    public void rightClick(@NonNull View view) {
        progressDialogs();
    }
}
