/*
 * Lets the user view and edit one peripheral attached to a hub device: a sensor, an outlet or a
 * doorbell, picked by the type and id in the launching intent. initData reads the SDK's IoT list
 * and alarm policies into fields, and initView then fills the layout from them, so it must run
 * second. Either switch goes through operation(), which may first turn off protection mode, and
 * then sends a control command (outlet) or a whole alarm policy (others). A failed send moves the
 * switch back. Save stores the pairing in preferences and renames the peripheral. Delete removes
 * it from the hub, the local cache, its alarm policies and the protection lists.
 */
package com.torrelia.care.viewer.setting;

import app.callback.RecordCallback;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.IoTStatusType;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.bean.PairInfo;
import com.torrelia.framwork.bean.output.BuzzerOutputParam;
import com.torrelia.framwork.bean.output.CommonOutputParam;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;

import device.cache.DeviceConfigCache;

import app.devicedialog.CommonDialogs;

import app.device.policy.AlarmPolicyFactory;

import app.track.PageTrack;
import app.track.Payload;

import app.util3.PrefsHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import androidx.annotation.NonNull;

import com.hm.base.utils.JsonSerializer;

/**
 * One screen per peripheral, keyed by hub id plus peripheral type and id. It listens to both
 * switches through onCheckedChanged, and routes clicks through the onClick override of
 * BaseActivity.
 */
@PageTrack
public class EditDACActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private TextView sensor_switch_tv, titleText, alarm_switch_tv, electricity_tv, device_name_tv, pair_desc_tv, alarm_status_tv, outlet_used_tv, outlet_type_tv;
    private Button delete_dac_btn;
    private SwitchCompat dac_switch, buzzer_switch;
    private ImageView dac_type_iv, pair_line;
    private EditText dac_name_et;
    private LinearLayout not_outlet_ll, outlet_ll;
    private RelativeLayout outlet_type_rl, pair_device_rl;

    private String mDeviceId;// 中控设备ID
    private String mPairDeviceId;//配对设备ID

    /**
     * Both SDK handles are bound to mDeviceId in initData. They are used for the hub info,
     * removal, renaming and the outlet control command.
     */
    private IZJViewerIoT viewerIoT;
    private IZJViewerPolicy viewerPolicy;

    private HubIoTBean jackIoTBean;

    /**
     * IoTType and IoTId together identify the peripheral. Lookups in the IoT list, the alarm
     * policies, the device cache and the protection lists match on both fields, while pairing
     * entries match on IoTId alone. Both are -1 when the intent lacks them.
     */
    private int IoTType;
    private long IoTId;
    private String IoTName = "";
    private int IoTStatus;
    /**
     * Set only from a matching IoT list entry. Otherwise it stays 0, which initView shows as low
     * power.
     */
    private int powerLevel; // 外设状态， 即电池电量

    private boolean openFlag;  //是否开启
    private boolean buzzerFlag; // 是否开启了报警声音
    /**
     * Builds a default policy for this type and id whenever no stored policy exists or the stored
     * one has no events.
     */
    private AlarmPolicyFactory policyManager;

    /**
     * The first stored policy matching type and id, or one built on the first switch tap. Both
     * switch handlers change this same object and send the whole of it, so each send also carries
     * the other switch's current state.
     */
    private AlarmPolicyBean alarmPolicyBean;

    /**
     * Loaded in initData for non-outlet types. Afterwards it is only checked for null when an
     * open-flag send succeeds.
     */
    private List<AlarmPolicyBean> alarmPolicyList;

    /**
     * Pairing entries stored under the key mDeviceId in the "sp_pair_info" preferences. They are
     * changed in memory and written back as a whole list.
     */
    private List<PairInfo> pairInfoList;

    /**
     * initData must run before initView, because initView reads IoTType, IoTName, IoTStatus,
     * powerLevel, openFlag and buzzerFlag. setRightText adds the save action, which arrives in
     * rightClick.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.edit_dac_layout);
        titleText = getTitleContentView();
        setRightText(R.string.save_btn);
        initData();
        initView();

    }

    /**
     * Finds the views, then fills labels, icon and title per peripheral type. For an outlet it
     * hides the pairing row and swaps the sensor panel for the outlet panel. It finishes by
     * setting both switches from the flags.
     */
    private void initView() {
        sensor_switch_tv = findViewById(R.id.sensor_switch_tv);
        delete_dac_btn = findViewById(R.id.delete_dac_btn);
        alarm_switch_tv = findViewById(R.id.alarm_switch_tv);
        buzzer_switch = findViewById(R.id.alarm_switch);
        buzzer_switch.setOnCheckedChangeListener(this);
        delete_dac_btn.setOnClickListener(this);
        dac_switch = findViewById(R.id.dac_switch);
        dac_switch.setOnCheckedChangeListener(this);
        dac_type_iv = findViewById(R.id.sensor_type_iv);
        not_outlet_ll = findViewById(R.id.not_outlet_ll);
        electricity_tv = findViewById(R.id.electricity_tv);
        pair_desc_tv = findViewById(R.id.pair_desc_tv);
        alarm_status_tv = findViewById(R.id.alarm_status_tv);
        outlet_ll = findViewById(R.id.outlet_ll);
        outlet_type_rl = findViewById(R.id.outlet_type_rl);
        outlet_used_tv = findViewById(R.id.outlet_used_tv);
        outlet_type_tv = findViewById(R.id.outlet_type_tv);
        outlet_type_rl.setOnClickListener(this);
        pair_device_rl = findViewById(R.id.pair_device_rl);
        pair_line = findViewById(R.id.pair_line);
        device_name_tv = findViewById(R.id.device_name_tv);
        pair_device_rl.setOnClickListener(this);
        // The pairing row and its description are hidden only for the outlet type. Every other
        // type can pick a paired device.
        pair_device_rl.setVisibility(IoTType == AIIoTTypeEnum.JACK.intValue() ? View.GONE : View.VISIBLE);
        pair_desc_tv.setVisibility(IoTType == AIIoTTypeEnum.JACK.intValue() ? View.GONE : View.VISIBLE);
        dac_name_et = findViewById(R.id.dac_name_et);
        dac_name_et.setText(IoTName);
        // Puts the cursor after the last character of the loaded name, so the user can type
        // straight on.
        dac_name_et.setSelection(dac_name_et.getText().toString().length());
        // The outlet type row is hidden for every type, even though it has a click listener.
        findViewById(R.id.outlet_type_rl).setVisibility(View.GONE);
        // Has to run after device_name_tv is found, because getPairInfo writes the paired device's
        // name into it.
        getPairInfo();
        AIIoTTypeEnum typeEnum = AIIoTTypeEnum.valueOfInt(IoTType);
        switch (typeEnum) {
            case PIR:
                sensor_switch_tv.setText(R.string.periphera_edit_sensor_switch_label);
                alarm_switch_tv.setText(R.string.alarm_prompt_sound_label);
                dac_type_iv.setImageResource(R.drawable.edit_body_sensor_name);
                if (titleText != null) {
                    titleText.setText(getResources().getString(R.string.setting_body_sensor_label));
                }
                // The alarm label compares IoTStatus with each type's own ALARM value. For
                // example, a PIR whose status equals the PIR ALARM value shows triggered; any
                // other status shows not triggered.
                if (IoTStatus == IoTStatusType.PIR_STATUS.ALARM.intValue()) {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                } else {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                }
                // Only a power level above 1 shows the normal label. A level of 1 or 0 shows low
                // power, and 0 is also the value when no IoT entry matched.
                if (powerLevel > 1) {
                    electricity_tv.setText(R.string.speed_playback_common_label);
                } else {
                    electricity_tv.setText(R.string.periphera_edit_sensor_low_power_label);
                }
                break;
            case DOOR_SWITCH:
                sensor_switch_tv.setText(R.string.periphera_edit_sensor_switch_label);
                alarm_switch_tv.setText(R.string.alarm_prompt_sound_label);
                dac_type_iv.setImageResource(R.drawable.edit_gate_sensor_name);
                if (titleText != null) {
                    titleText.setText(getResources().getString(R.string.setting_gate_sensor_label));
                }
                if (IoTStatus == IoTStatusType.DOOR_SWITCH_STATUS.ALARM.intValue()) {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                } else {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                }
                if (powerLevel > 1) {
                    electricity_tv.setText(R.string.speed_playback_common_label);
                } else {
                    electricity_tv.setText(R.string.periphera_edit_sensor_low_power_label);
                }
                break;
            case SMOKE_TRANSDUCER:
                sensor_switch_tv.setText(R.string.periphera_edit_sensor_switch_label);
                alarm_switch_tv.setText(R.string.alarm_prompt_sound_label);
                dac_type_iv.setImageResource(R.drawable.edit_smoke_sensor_name);
                if (titleText != null) {
                    titleText.setText(getResources().getString(R.string.setting_smoke_sensor_label));
                }
                if (IoTStatus == IoTStatusType.SMOKE_TRANSDUCER_STATUS.ALARM.intValue()) {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                } else {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                }
                if (powerLevel > 1) {
                    electricity_tv.setText(R.string.speed_playback_common_label);
                } else {
                    electricity_tv.setText(R.string.periphera_edit_sensor_low_power_label);
                }
                break;
            case GAS_SENSOR:
                sensor_switch_tv.setText(R.string.periphera_edit_sensor_switch_label);
                alarm_switch_tv.setText(R.string.alarm_prompt_sound_label);
                dac_type_iv.setImageResource(R.drawable.edit_gas_sensor_name);
                if (titleText != null) {
                    titleText.setText(getResources().getString(R.string.setting_gas_sensor_label));
                }
                if (IoTStatus == IoTStatusType.GAS_SENSOR_STATUS.ALARM.intValue()) {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                } else {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                }
                if (powerLevel > 1) {
                    electricity_tv.setText(R.string.speed_playback_common_label);
                } else {
                    electricity_tv.setText(R.string.periphera_edit_sensor_low_power_label);
                }
                break;
            // The outlet shows availability instead of alarm and battery. Any status other than
            // UNAVAILABLE counts as available. The buzzer row is hidden, so only the open switch
            // applies.
            case JACK:
                sensor_switch_tv.setText(R.string.outlet_open_flag_label);
                alarm_switch_tv.setText(R.string.alarm_prompt_sound_label);
                not_outlet_ll.setVisibility(View.GONE);
                outlet_ll.setVisibility(View.VISIBLE);
                if (IoTStatus != IoTStatusType.UNAVAILABLE.intValue()) {
                    outlet_used_tv.setText(getString(R.string.sensor_status_avaliable));
                } else {
                    outlet_used_tv.setText(getString(R.string.sensor_status_unavaliable));
                }
                refreshOutletView();
                findViewById(R.id.alarm_switch_layout).setVisibility(View.GONE);
                break;
            // A doorbell is shown as triggered when its status equals the doorbell OPEN value, not
            // an ALARM value.
            case DOORBELL:
                sensor_switch_tv.setText(R.string.doorbell_switch);
                alarm_switch_tv.setText(R.string.doorbell_prompt_sound_label);
                dac_type_iv.setImageResource(R.drawable.doorbell);
                if (titleText != null) {
                    titleText.setText(R.string.doorbell_label);
                }
                if (IoTStatus == IoTStatusType.DOORBELL_STATUS.OPEN.intValue()) {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                } else {
                    alarm_status_tv.setText(getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                }
                if (powerLevel > 1) {
                    electricity_tv.setText(R.string.speed_playback_common_label);
                } else {
                    electricity_tv.setText(R.string.periphera_edit_sensor_low_power_label);
                }
                break;
            default:
                break;
        }
        // The listeners are already attached, but these programmatic changes are not pressed, so
        // onCheckedChanged returns without sending anything.
        if (openFlag) {
            dac_switch.setChecked(true);
        } else {
            dac_switch.setChecked(false);
        }
        if (buzzerFlag) {
            buzzer_switch.setChecked(true);
        } else {
            buzzer_switch.setChecked(false);
        }
    }

    /**
     * Reads the intent extras, with -1 and UNAVAILABLE as defaults. It then finds the name and
     * power level in the hub's IoT list and derives openFlag and buzzerFlag. An outlet gets both
     * flags from its status; other types get them from the matching alarm policy.
     */
    private void initData() {
        mDeviceId = getIntent().getStringExtra("deviceId");
        IoTId = getIntent().getLongExtra("iot_id", -1);
        IoTType = getIntent().getIntExtra("iot_type", -1);
        IoTStatus = getIntent().getIntExtra("iot_status", IoTStatusType.UNAVAILABLE.intValue());
        viewerIoT = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId);
        viewerPolicy = ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId);
        // When the hub is offline, the alert is shown asynchronously and this method keeps
        // loading. The screen closes only when the user confirms the alert.
        boolean isHubConnect = viewerIoT.getIoTHubInfo().isHubConnect();
        if (!isHubConnect) {
            // 主机已离线
            CommonDialogs.getSharedInstance().showConfirmDialogAsync(
                    this,
                    R.string.alert_title,
                    getString(R.string.check_anntena_not_work_tips),
                    new RecordCallback() {
                        @Override
                        public void onConfirm() {
                            if (!isFinishing()) {
                                finish();
                            }
                        }
                    }
            );
        }
        policyManager = new AlarmPolicyFactory(mDeviceId);
        List<HubIoTBean> ioTList = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getIoTHubInfo().getIoTList();
        // Every entry is checked, so if several match type and id, the last one sets the name and
        // power level.
        for (HubIoTBean hubIoTBean : ioTList) {
            if (hubIoTBean.getIoTType().intValue() == IoTType && hubIoTBean.getIoTId() == IoTId) {
                IoTName = hubIoTBean.getIoTName();
                powerLevel = hubIoTBean.getPowerLevel();
            }
        }
        // An outlet is open only when its status equals the outlet ON value. buzzerFlag stays
        // false because the outlet has no buzzer row.
        if (IoTType == AIIoTTypeEnum.JACK.intValue()) {
            openFlag = (IoTStatus == IoTStatusType.JACK_STATUS.ON.intValue());
        } else {
            alarmPolicyList = ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).getAlarmPolicyInfo();
            if (alarmPolicyList != null && alarmPolicyList.size() > 0) {
                // Stops at the first policy matching both type and id.
                for (AlarmPolicyBean policy : alarmPolicyList) {
                    if (policy.getIoTType() == IoTType && policy.getIoTId() == IoTId) {
                        alarmPolicyBean = policy;
                        break;
                    }
                }
            }
            // No stored policy means both switches start off. The policy object is only created
            // later, by whichever switch is tapped first.
            if (alarmPolicyBean == null) {
                openFlag = false;
                buzzerFlag = false;
            } else {
                openFlag = alarmPolicyBean.isOpenFlag();
                List<PolicyEventBean> policyEventList = alarmPolicyBean.getPolicyEventList();
                // Only the first event's outputs decide buzzerFlag. If that event holds several
                // BUZZER outputs, the last one that parses wins.
                if (policyEventList != null && policyEventList.size() > 0) {
                    PolicyEventBean policy = policyEventList.get(0);
                    List<OutputBean> outputList = policy.getOutputList();
                    if (outputList != null && outputList.size() > 0) {
                        for (OutputBean output : outputList) {
                            if (output.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                                BuzzerOutputParam buzzerOutputParam = JsonSerializer.fromJson(output.getParam(),
                                        BuzzerOutputParam.class);
                                if (buzzerOutputParam != null) {
                                    // CtrlType "1" means the alarm sound is on. Any other value,
                                    // or a missing one, leaves it off.
                                    buzzerFlag = "1".equals(buzzerOutputParam.getCtrlType());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The request codes 8023 and 8029 tie these launches to the matching branches in
     * onActivityResult.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.outlet_type_rl) {
            Intent outletTypeIntent = new Intent(this, OutLetTypeSelectActivity.class);
            startActivityForResult(outletTypeIntent, 8023);

        } else if (i == R.id.delete_dac_btn) {
            openDeleteDialog();

        } else if (i == R.id.pair_device_rl) {
            Intent intent = new Intent(this, PairDeviceActivity.class);
            // Sends the currently paired device id under "deviceId", the same key read back from
            // the result.
            intent.putExtra("deviceId", mPairDeviceId);
            startActivityForResult(intent, 8029);

        }

    }


    /**
     * Handles both switches. Each change that passes the guard goes through operation(), which may
     * delay or cancel it.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = buttonView.getId();
        // Only user taps get past this check. Programmatic setChecked calls, such as the initial
        // state and failure rollbacks, are dropped here, so a rollback never triggers another
        // request.
        if (!buttonView.isPressed()) {
            return;
        }
        if (i == R.id.dac_switch) {
            operation(buttonView, new OperationCallback() {
                @Override
                public void execute() {
                    // The flag is updated before the send, because setIotOpenFlag reads openFlag
                    // to build its request and its rollback.
                    openFlag = isChecked;
                    setIotOpenFlag();
                }
            });
        } else if (i == R.id.alarm_switch) {
            operation(buttonView, new OperationCallback() {
                @Override
                public void execute() {
                    // buzzerFlag is set first, because setBuzzerFlag writes it into every BUZZER
                    // output's CtrlType.
                    buzzerFlag = isChecked;
                    setBuzzerFlag();
                }
            });

        }
    }

    //报警铃声开关
    private void setBuzzerFlag() {
        // Shows progress, makes sure a policy object exists, and then writes the buzzer state into
        // its events before sending the whole policy. The open flag already in the policy goes
        // along unchanged.
        progressDialogs();
        if (alarmPolicyBean == null) {
            alarmPolicyBean = policyManager.buildAlarmPolicy(IoTType, IoTId);
        }
        List<PolicyEventBean> policyEventList = alarmPolicyBean.getPolicyEventList();
        if (policyEventList == null || policyEventList.size() == 0) {
            // When the kept policy has no events, the events come from a freshly built default
            // policy. They are attached to the kept policy further down.
            policyEventList = policyManager.buildAlarmPolicy(IoTType, IoTId).getPolicyEventList();
        }
        // Makes sure every event has both a BUZZER output and a SNAP_SHORT output before writing
        // the buzzer ctrlType. An added BUZZER output gets the factory's default param, so its
        // ctrlType is written below like any other; an added SNAP_SHORT output has no param.
        for (PolicyEventBean event : policyEventList) {
            List<OutputBean> outputList = event.getOutputList();
            boolean hasBuzzer = false;
            boolean hasSnap = false;
            for (OutputBean output : outputList) {
                if (output.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                    hasBuzzer = true;
                } else if (output.getIoTType() == AIIoTTypeEnum.SNAP_SHORT.intValue()) {
                    hasSnap = true;
                }
            }
            if (!hasBuzzer) {
                OutputBean outputBuzzer = new OutputBean();
                outputBuzzer.setIoTType(AIIoTTypeEnum.BUZZER.intValue());
                outputBuzzer.setParam("{\"CtrlType\":\"1\",\"AlarmType\":\"" + IoTType + "\",\"SoundName\":\"\",\"LoopCnt\":\"1\"}");
                outputList.add(outputBuzzer);
            }
            if (!hasSnap) {
                OutputBean snap = new OutputBean();
                snap.setIoTType(AIIoTTypeEnum.SNAP_SHORT.intValue());
                outputList.add(snap);
            }
            if (outputList.size() > 0) {
                for (OutputBean output : outputList) {
                    if (output.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                        BuzzerOutputParam buzzerOutputParam = JsonSerializer.fromJson(output.getParam(),
                                BuzzerOutputParam.class);
                        if (buzzerOutputParam != null) {
                            // CtrlType becomes "1" for on and "0" for off. For example, with
                            // buzzerFlag true, a param holding CtrlType "0" is rewritten with "1".
                            buzzerOutputParam.setCtrlType(String.valueOf(buzzerFlag ? 1 : 0));
                            output.setParam(JsonSerializer.toJson(buzzerOutputParam));
                        }
                    }
                }
            }

        }
        // Stores the changed events in the kept policy, so a later open-switch send carries this
        // buzzer state too.
        alarmPolicyBean.setPolicyEventList(policyEventList);
        ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).setAlarmPolicy(alarmPolicyBean, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                dismissDialog();
                showToast(R.string.operate_dac_failed_tips);  //设置失败
                // Roll back the switch to its state before the tap. The isPressed guard in
                // onCheckedChanged ignores this programmatic change, so no second request is sent.
                // buzzerFlag and the kept policy's buzzer outputs go back too, so the sensor
                // switch does not send the failed value.
                if (buzzerFlag) {
                    buzzer_switch.setChecked(false);
                } else {
                    buzzer_switch.setChecked(true);
                }
                buzzerFlag = !buzzerFlag;
                for (PolicyEventBean event : alarmPolicyBean.getPolicyEventList()) {
                    for (OutputBean output : event.getOutputList()) {
                        BuzzerOutputParam param = JsonSerializer.fromJson(output.getParam(), BuzzerOutputParam.class);
                        if (output.getIoTType() == AIIoTTypeEnum.BUZZER.intValue() && param != null) {
                            param.setCtrlType(String.valueOf(buzzerFlag ? 1 : 0));
                            output.setParam(JsonSerializer.toJson(param));
                        }
                    }
                }
            }

            @Override
            public void onSuccess() {
                // On success the policy object already holds the new state, so only the progress
                // dialog is closed.
                dismissDialog();
            }
        });

    }

    /**
     * 8023 redraws the outlet label only when a result with data came back; the data's contents
     * are not read. 8029 takes the new paired device id and updates its label. That pairing is
     * written to preferences only when Save runs saveConfig.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8023) {
            if (resultCode == RESULT_OK && data != null) {
                refreshOutletView();
            }
        } else if (requestCode == 8029) {
            if (resultCode == RESULT_OK) {
                mPairDeviceId = data.getStringExtra("deviceId");
                setDeviceName();
            }
        }
    }

    /**
     * Always shows the same image and base outlet label, whatever was chosen on the outlet type
     * screen.
     */
    private void refreshOutletView() {
        dac_type_iv.setImageResource(R.drawable.edit_outlet_type_1);
        if (titleText != null) {
            titleText.setText(getResources().getString(R.string.outlet_base_type_label));
        }
        outlet_type_tv.setText(getResources().getString(R.string.outlet_base_type_label));
    }


    // 布防模式开启时，先确认关闭布防再执行操作
    private void operation(CompoundButton buttonView, OperationCallback operationCallback) {
        // Looks up protection mode for the hub. With no parameters, or with protection off, the
        // action runs at once. When protection is on (openFlag 1), the user must first confirm
        // turning it off.
        ProtectionManager protectionManager = (ProtectionManager) ZJViewerSdk.getInstance().
                getSystemService(ZJViewerSdk.PROTECTION_SERVICE);
        final ProtectionModeParam protectionModeParam = protectionManager.getProtectionModeParam(mDeviceId);
        if (protectionModeParam != null && protectionModeParam.getOpenFlag() == 1) {
            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(EditDACActivity.this);
            builder.setTitle(R.string.alert_title);
            builder.setMessage(R.string.cancel_scene_when_operator_tips);
            builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Turns protection off and sends that. The action then runs right after the
                    // request is sent, not from its callback, so it does not depend on the
                    // outcome.
                    protectionModeParam.setOpenFlag(0);
                    protectionManager.setProtectionModeParam(mDeviceId, protectionModeParam, new IResultCallback() {
                        @Override
                        public void onError(int errorCode) {

                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                    operationCallback.execute();

                }
            });
            builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // This builds a new dialog and dismisses it, not the dialog that is showing.
                    // That dialog closes only because a button was pressed. Nothing was sent, so
                    // the switch goes back to where it was (not pressed, so no request follows).
                    builder.create().dismiss();
                    buttonView.setChecked(!buttonView.isChecked());
                    // Closes any progress dialog; none was opened on this path, because the action
                    // never ran.
                    dismissDialog();
                }
            });
            builder.show();
        } else {
            operationCallback.execute();
        }
    }

    /**
     * Save action. The name is trimmed first, so a name of only spaces is refused with a toast and
     * nothing is saved.
     */
    @Override
    public void rightClick(@NonNull View v) {
        IoTName = dac_name_et.getText().toString().trim();
        if (TextUtils.isEmpty(IoTName)) {
            Toast.makeText(EditDACActivity.this, R.string.periphera_add_sensor_name_tips, Toast.LENGTH_SHORT).show();
        } else {
            saveConfig();
        }

    }

    /**
     * Closes this screen whenever BaseActivity calls this hook.
     */
    @Override
    public void appBackgroudFinish() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Clears the tracker user label set in onResume and flushes the queued events while the screen
     * is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventTracker.clearUserId("\u7f16\u8f91\u5916\u8bbe");
        EventTracker.flushEvents(this);
    }

    /**
     * Sets the same label that onPause clears, so events recorded while the screen is visible
     * carry it.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventTracker.setUserId("\u7f16\u8f91\u5916\u8bbe");
        EventTracker.initTracker(this);
    }

    /**
     * The deferred switch action that operation() runs either at once or after the user confirms
     * turning off protection mode.
     */
    public interface OperationCallback {
        void execute();
    }

    /**
     * Asks for confirmation and then removes the peripheral from the hub. On success it cleans up
     * the local cache, alarm policies and protection lists, notifies listeners and closes. On
     * failure it only shows a toast and stays.
     */
    private void openDeleteDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(EditDACActivity.this);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(R.string.remove_sensor_alert_tips);
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialogs();
                viewerIoT.removeAIIoTFromHub(AIIoTTypeEnum.valueOfInt(IoTType), IoTId, new IResultCallback() {
                    @Override
                    public void onError(int errorCode) {
                        dismissDialog();
                        showToast(R.string.warnning_delete_fail);
                    }

                    @Override
                    public void onSuccess() {
                        // Drops every cached entry matching both type and id. The iterator's
                        // remove is used because the list is changed while it is walked.
                        List<HubIoTBean> hubIoTList = DeviceConfigCache.getInstance().getDeviceConfig(mDeviceId).getHubIoTList();
                        if (hubIoTList != null && hubIoTList.size() > 0) {
                            Iterator<HubIoTBean> it = hubIoTList.iterator();
                            while (it.hasNext()) {
                                HubIoTBean hubIoTBean = it.next();
                                if (hubIoTBean.getIoTId() == IoTId && hubIoTBean.getIoTType().intValue() == IoTType) {
                                    it.remove();
                                }
                            }
                        }
                        List<AlarmPolicyBean> alarmPolicyList = ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).getAlarmPolicyInfo();
                        if (alarmPolicyList != null && alarmPolicyList.size() > 0) {

                            // Each matching policy gets its own delete request. Their results are
                            // not awaited, so the screen closes whatever they return.
                            for (AlarmPolicyBean policy : alarmPolicyList) {
                                if (policy.getIoTType() == IoTType && policy.getIoTId() == IoTId) {
                                    viewerPolicy.deleteAlarmPolicy(AIIoTTypeEnum.valueOfInt(IoTType), IoTId, policy.getPolicyId(), new IResultCallback() {
                                        @Override
                                        public void onError(int errorCode) {

                                        }

                                        @Override
                                        public void onSuccess() {
                                        }
                                    });
                                }
                            }
                        }
                        delIoTofProtection();
                        // Posts a Payload with code 1011 on the default EventBus, so subscribers
                        // elsewhere can react to the removal.
                        EventBus.getDefault().post(new Payload<>(1011));
                        dismissDialog();
                        showToast(R.string.warnning_delete_success);
                        finish();

                    }
                });
            }
        });
        builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.show();
    }

    /**
     * Writes the pairing to preferences first, which happens even if the rename then fails. Then
     * it sends the trimmed name. On success it updates the cached name and returns result 1880. On
     * error the screen stays open.
     */
    private void saveConfig() {
        progressDialogs();
        // An empty pair id removes this peripheral's entries. This relies on pairInfoList having
        // been loaded by getPairInfo in initView.
        if (TextUtils.isEmpty(mPairDeviceId)) {
            cancelPairInfo();
        } else {
            updatePairInfo();
        }
        viewerIoT.setAIIoTNameInHub(AIIoTTypeEnum.valueOfInt(IoTType), IoTId, IoTName, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                showToast(R.string.warnning_request_failed);
                dismissDialog();
            }

            @Override
            public void onSuccess() {
                List<HubIoTBean> hubIoTList = DeviceConfigCache.getInstance().getDeviceConfig(mDeviceId).getHubIoTList();
                for (HubIoTBean hubIoTBean : hubIoTList) {
                    if (hubIoTBean.getIoTType().intValue() == IoTType && hubIoTBean.getIoTId() == IoTId) {
                        hubIoTBean.setIoTName(IoTName);
                    }
                }
                Intent intent = getIntent();
                // Returns the open switch's current position under "intent_dac_status_update" in
                // the launching intent.
                intent.putExtra("intent_dac_status_update", dac_switch.isChecked());
                setResult(1880, intent);
                dismissDialog();
                finish();
            }
        });

    }


    /**
     * Reloads the stored list. The first entry whose ring id equals IoTId gets the new device id
     * and the whole list is written back; if no entry matches, a new one is appended.
     */
    private void updatePairInfo() {
        pairInfoList = PrefsHelper.getInstanceForName(
                this,
                "sp_pair_info"
        ).getList(mDeviceId, PairInfo.class);
        if (pairInfoList.size() == 0) {
            newPairInfo();
        } else {
            boolean needNew = true;
            for (PairInfo pairInfo : pairInfoList) {
                if (pairInfo.getRingId() == IoTId) {
                    needNew = false;
                    pairInfo.setDeviceId(mPairDeviceId);
                    PrefsHelper.getInstanceForName(
                            this,
                            "sp_pair_info"
                    ).putList(mDeviceId, pairInfoList);
                    break;
                }

            }
            if (needNew) {
                newPairInfo();
            }
        }
    }

    /**
     * Appends an entry linking IoTId to mPairDeviceId to the list the caller loaded, then writes
     * the whole list under mDeviceId.
     */
    private void newPairInfo() {
        PairInfo pairInfo = new PairInfo();
        pairInfo.setRingId(IoTId);
        pairInfo.setDeviceId(mPairDeviceId);
        pairInfoList.add(pairInfo);
        PrefsHelper.getInstanceForName(this, "sp_pair_info").putList(mDeviceId, pairInfoList);
    }

    /**
     * Loads the stored pairings and uses the first entry for IoTId to set mPairDeviceId and its
     * label. When there are no entries or no match, it shows "none" and leaves mPairDeviceId null.
     */
    private void getPairInfo() {
        pairInfoList = PrefsHelper.getInstanceForName(this, "sp_pair_info").getList(mDeviceId, PairInfo.class);
        if (pairInfoList.size() == 0) {
            device_name_tv.setText(R.string.none_label);
        } else {
            boolean find = false;
            for (PairInfo pairInfo : pairInfoList) {
                if (pairInfo.getRingId() == IoTId) {
                    find = true;
                    mPairDeviceId = pairInfo.getDeviceId();
                    setDeviceName();
                    break;
                }
            }
            if (!find) {
                device_name_tv.setText(R.string.none_label);
            }
        }
    }

    /**
     * Removes every entry for IoTId and writes the list back. A null or empty list writes nothing.
     */
    private void cancelPairInfo() {
        if (pairInfoList != null && pairInfoList.size() != 0) {
            Iterator<PairInfo> it = pairInfoList.iterator();
            while (it.hasNext()) {
                PairInfo pairInfo = it.next();
                if (pairInfo.getRingId() == IoTId) {
                    it.remove();
                }
            }
            PrefsHelper.getInstanceForName(this, "sp_pair_info").putList(mDeviceId, pairInfoList);
        }
    }

    /**
     * The label shows "none" for an empty id. For a known id it shows the device's display name,
     * or the default device name when that name is empty.
     */
    private void setDeviceName() {
        if (TextUtils.isEmpty(mPairDeviceId)) {
            device_name_tv.setText(getString(R.string.none_label));
        } else {
            String displayName = DeviceManager.getInstance().getDeviceDisplayName(mPairDeviceId);
            device_name_tv.setText(TextUtils.isEmpty(displayName) ? getString(R.string.default_new_device_name) : displayName);
        }
    }


    /**
     * An outlet is switched by a direct control command carrying "1" or "0". Every other type
     * stores openFlag in the kept policy and sends the whole policy, including its buzzer outputs.
     * A failure moves the switch back to its earlier position.
     */
    private void setIotOpenFlag() {
        progressDialogs();
        if (IoTType == AIIoTTypeEnum.JACK.intValue()) {
            viewerIoT.ctrlAIIotDevice(AIIoTTypeEnum.valueOfInt(IoTType), IoTId, JsonSerializer.toJson(new CommonOutputParam(openFlag ? "1" : "0")), new IResultCallback() {
                @Override
                public void onError(int errorCode) {
                    dismissDialog();
                    showToast(R.string.operate_dac_failed_tips);
                    if (openFlag) {
                        dac_switch.setChecked(false);
                    } else {
                        dac_switch.setChecked(true);
                    }
                }

                @Override
                public void onSuccess() {
                    dismissDialog();
                }
            });
        } else {
            if (this.alarmPolicyBean == null) {
                this.alarmPolicyBean = policyManager.buildAlarmPolicy(IoTType, IoTId);
            }
            alarmPolicyBean.setOpenFlag(openFlag);
            ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).setAlarmPolicy(alarmPolicyBean, new IResultCallback() {
                @Override
                public void onError(int errorCode) {
                    dismissDialog();
                    showToast(R.string.operate_dac_failed_tips);
                    if (openFlag) {
                        dac_switch.setChecked(false);
                    } else {
                        dac_switch.setChecked(true);
                    }
                    // The policy kept for the buzzer switch goes back to the state that still holds.
                    openFlag = !openFlag;
                    // The kept policy takes the reverted flag too, so a later buzzer-switch send
                    // carries the state that still holds.
                    alarmPolicyBean.setOpenFlag(openFlag);
                }

                @Override
                public void onSuccess() {
                    dismissDialog();
                    // If no policy list was loaded, a new list is started holding the kept policy.
                    if (alarmPolicyList == null) {
                        alarmPolicyList = new ArrayList<>();
                        alarmPolicyList.add(alarmPolicyBean);
                    }
                }
            });
        }
    }

    /**
     * Removes this peripheral from the home, away and removal hub lists of the protection
     * parameters, and then sends the changed parameters. Missing parameters mean nothing is done,
     * and the send's result is ignored.
     */
    private void delIoTofProtection() {
        ProtectionManager protectionManager = (ProtectionManager) ZJViewerSdk.getInstance().
                getSystemService(ZJViewerSdk.PROTECTION_SERVICE);
        final ProtectionModeParam protectionModeParam = protectionManager.getProtectionModeParam(mDeviceId);
        if (protectionModeParam == null) {
            return;
        }
        // Each of the three lists is filtered the same way: every entry matching both id and type
        // is removed, and a null or empty list is skipped.
        List<ProtectionModeParam.HubBean> hubBeanList = protectionModeParam.getHome().getHubList();
        if (hubBeanList != null && hubBeanList.size() > 0) {
            Iterator<ProtectionModeParam.HubBean> hubBeanIterator =
                    hubBeanList.iterator();
            while (hubBeanIterator.hasNext()) {
                ProtectionModeParam.HubBean hubBean = hubBeanIterator.next();
                if (hubBean.getId() == IoTId && hubBean.getType() == IoTType
                ) {
                    hubBeanIterator.remove();
                }
            }
        }

        hubBeanList = protectionModeParam.getAway().getHubList();
        if (hubBeanList != null && hubBeanList.size() > 0) {
            Iterator<ProtectionModeParam.HubBean> hubBeanIterator =
                    hubBeanList.iterator();
            while (hubBeanIterator.hasNext()) {
                ProtectionModeParam.HubBean hubBean = hubBeanIterator.next();
                if (hubBean.getId() == IoTId && hubBean.getType() == IoTType
                ) {
                    hubBeanIterator.remove();
                }
            }
        }

        hubBeanList = protectionModeParam.getRemoval().getHubList();
        if (hubBeanList != null && hubBeanList.size() > 0) {
            Iterator<ProtectionModeParam.HubBean> hubBeanIterator =
                    hubBeanList.iterator();
            while (hubBeanIterator.hasNext()) {
                ProtectionModeParam.HubBean hubBean = hubBeanIterator.next();
                if (hubBean.getId() == IoTId && hubBean.getType() == IoTType
                ) {
                    hubBeanIterator.remove();
                }
            }
        }
        // Sends the parameters even when no entry was removed. Both callbacks are empty, so the
        // result does not affect the screen.
        protectionManager.setProtectionModeParam(mDeviceId, protectionModeParam, new IResultCallback() {
            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onSuccess() {

            }
        });

    }

}
