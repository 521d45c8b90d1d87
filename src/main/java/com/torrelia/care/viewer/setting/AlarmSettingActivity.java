/*
 * Shows and saves a camera's motion-alarm settings: motion, human-shape and face detection
 * switches, sensitivity, schedule, buzzer, white lamp and recording length. On create, refreshView
 * reads the device's inner IoT info and its motion alarm policy from ZJViewerSdk, copies them into
 * the activity's flag fields, and draws the switches and labels from those fields. Switch taps and
 * picker results change only the fields, and nothing reaches the device until the save button
 * calls rightClick. rightClick wakes the device, may turn off protection mode, and then
 * operationDAC writes the fields back into the policy bean and its output lists. If the save
 * fails, the fields are reloaded from the SDK and the switches are reset to them.
 */
package com.torrelia.care.viewer.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.IMotionAlarmPolicy;
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.RingtoneSetAbilityEnum;
import com.evlevio.smarthome.viewer.constant.Sensitivity;
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager;
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;
import com.torrelia.framwork.bean.output.BuzzerOutputParam;
import com.evlevio.smarthome.viewer.bean.output.LampOutputParam;
import com.torrelia.framwork.bean.output.RecordOutputParam;
import com.torrelia.framwork.bean.prop.FaceBean;
import com.torrelia.framwork.bean.prop.HumanBean;
import com.torrelia.framwork.bean.prop.MotionBean;
import com.torrelia.framwork.bean.prop.MotionProp;
import com.torrelia.framwork.manager.AlarmSoundManager;
import com.torrelia.framwork.manager.DeviceManager;
import com.torrelia.framwork.manager.EventTracker;
import com.torrelia.framwork.utiles.DialogManager;

import callback.ActionCallback;
import callback.DialogCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;

import app.util3.StringUtils;

import app.track.PageTrack;

import com.hm.base.utils.JsonSerializer;

/**
 * The activity is its own switch listener and, through its onClick override, its own row click
 * handler. The face switch is the only control with a separate listener, which openFaceListener
 * installs.
 */
@PageTrack
public class AlarmSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private SwitchCompat motion_detect_switch;
    private RelativeLayout sensitivity_rl;
    private RelativeLayout alarm_time_setting_rl;
    private RelativeLayout alarm_interval_rl;
    private TextView sensitivity_tv;
    private TextView alarm_time_tv;
    private TextView alarm_week_tv;
    private TextView alarm_interval_tv;
    private TextView alarm_duration_tv;
    private RelativeLayout alarm_duration_rl;
    private SwitchCompat buzzer_switch;
    private RelativeLayout buzzer_rl;
    /**
     * Motion alarm policy found by initCurrentAlarmPolicyList. It stays null when the device has
     * none; refreshView then fills in defaults, and operationDAC creates a default policy before
     * saving.
     */
    private AlarmPolicyBean alarmPolicyBean;
    /**
     * Schedule bounds in seconds of the day, which parseTime shows as hours and minutes; 0 to
     * 86399 is the full day, 00:00-23:59.
     */
    private int startTime;
    private int endTime;
    /**
     * Day bitmask read by checkWeek: 0x01 is Monday up to 0x40 for Sunday, so 127 (0x7F) means
     * every day.
     */
    private int weekFlag;
    private boolean buzzerOpenFlag;
    /**
     * LOW until the policy prop or the sensitivity picker supplies a value.
     */
    private Sensitivity sensitivity=Sensitivity.LOW;
    private String mDeviceId;
    /**
     * Full policy list from the SDK, used to find alarmPolicyBean; after a successful save it is
     * filled with the saved bean when it was null.
     */
    private List<AlarmPolicyBean> alarmPolicyList;
    private boolean motionOpenFlag;
    private boolean humanOpenFlag;
    private boolean humanTraceFlag;
    /**
     * True when the device's motion IoT prop has a human part. It decides whether the human rows
     * appear and whether operationDAC adds a HumanBean.
     */
    private boolean supportHuman;
    private SwitchCompat human_detect_switch;
    private SwitchCompat lightingAlarm_switch;
    /**
     * Whether the schedule ends on the next day; the time picker sets it and parseTime shows it as
     * a next-day label.
     */
    private boolean isCrossDay;
    private RelativeLayout human_detect_rl;
    private RelativeLayout human_trace_rl;
    private TextView human_trace_tv;
    private boolean whiteLampAlarmOpenFlag; // 摄像机白光灯报警开关状态
    private RelativeLayout lightingAlarm_rl;
    private RelativeLayout mSelect_cycle_num;
    private RelativeLayout goto_video;
    /**
     * Parsed from the policy prop by initCheckSwitch, or created empty. operationDAC fills its
     * motion, human and face parts and serializes it back into the policy.
     */
    private MotionProp motionProp;
    private TextView mVideoName;
    private TextView mCycleNum;
    private int pushInterval;
    /**
     * Record output length in seconds. A value of 0 is shown as the off label, and the value is
     * written into the RECORD output on save.
     */
    private int recordDuration;
    private int cameraId;
    private SwitchCompat face_detect_switch;
    /**
     * Face switch state, set only by the listener from openFaceListener, which also fires for
     * programmatic setChecked calls.
     */
    private boolean isFaceChecked;
    private RelativeLayout face_detect_rl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mDeviceId = intent.getStringExtra("deviceId");
        AlarmSoundManager.getInstance(this, mDeviceId).setSoundName("");
        AlarmSoundManager.getInstance(this, mDeviceId).setCachedLoopCount(0);
        setContentView(false, R.layout.motion_alarm_setting_layout);
        setTitleContent(R.string.setting_alarm_setting_label);
        setRightText(R.string.save_btn);
        initView();
    }

    /**
     * Replaces the listener that initView set on the face switch, so face changes never reach
     * onCheckedChanged and skip its pressed check. Turning face off while the device has a face
     * charge package opens a yes/no dialog: "no" checks the switch again, and "yes" keeps it off.
     * Every path leaves motionProp with a FaceBean so that operationDAC can set its status.
     */
    private void openFaceListener() {
        face_detect_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isFaceChecked = isChecked;
            // isFaceChecked is updated before the dialog opens, so it is already false while the
            // dialog is shown.
            if (!isFaceChecked && CloudChargePackageManager.getInstance().isFaceCharge(mDeviceId)) {
                DialogManager dialogManager = DialogManager.getInstance();
                dialogManager.showUtilDialog(this, new DialogCallback() {
                    @Override
                    public void onCancel() {
                        // setChecked(true) fires this same listener again, which sets
                        // isFaceChecked back to true.
                        buttonView.setChecked(true);
                        dialogManager.dismissDialogs();
                    }

                    @Override
                    public void onConfirm() {
                        if (motionProp == null) {
                            motionProp = new MotionProp();
                        }
                        if (motionProp.getFace() == null) {
                            motionProp.setFace(new FaceBean());
                        }
                        dialogManager.dismissDialogs();
                    }
                }).setTitle(getText(R.string.alert_title).toString()).setContentText(getText(R.string.ai_close_switch).toString()).setRightButtonText(getText(R.string.yes).toString()).setLeftButtonText(getString(R.string.no_label)).setRightButtonTextColor(R.color.color_007aff).setLeftButtonTextColor(R.color.color_007aff).setLeftButtonBackground(R.color.white).setRightButtonBackground(R.color.white);
            } else {
                if (motionProp == null) {
                    motionProp = new MotionProp();
                }
                if (motionProp.getFace() == null) {
                    motionProp.setFace(new FaceBean());
                }
            }
        });

    }


    /**
     * Copies the saved policy into the flag fields; alarmPolicyBean must be non-null and the views
     * bound. Only the first policy event's outputs are read. For each output, its IoT type picks
     * the param class, and a ctrlType of "1" means on.
     */
    private void initCheckSwitch() {
        List<PolicyEventBean> policyEventList = alarmPolicyBean.getPolicyEventList();

        if (policyEventList != null && policyEventList.size() > 0) {
            PolicyEventBean eventBean = policyEventList.get(0);
            List<OutputBean> outputList = eventBean.getOutputList();

            // Outputs are matched by IoT type; any other type is skipped.
            if (outputList != null && outputList.size() > 0) {
                for (OutputBean outputBean : outputList) {
                    int iotType = outputBean.getIoTType();

                    if (iotType == AIIoTTypeEnum.BUZZER.intValue()) {
                        String param = outputBean.getParam();
                        BuzzerOutputParam buzzerOutputParam = JsonSerializer.fromJson(param, BuzzerOutputParam.class);

                        if (buzzerOutputParam != null) {
                            // A ctrlType other than "1" sets the flag off. A param that parses to
                            // null leaves the flag as it was.
                            buzzerOpenFlag = "1".equals(buzzerOutputParam.getCtrlType()) ? true : false;
                        }
                    }
                    if (iotType == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                        String param = outputBean.getParam();
                        LampOutputParam lampOutputParam = JsonSerializer.fromJson(param, LampOutputParam.class);

                        if (lampOutputParam != null) {
                            whiteLampAlarmOpenFlag = "1".equals(lampOutputParam.getCtrlType()) ? true : false;
                        }
                    }
                    if (iotType == AIIoTTypeEnum.RECORD.intValue()) {
                        String param = outputBean.getParam();
                        RecordOutputParam recordOutputParam = JsonSerializer.fromJson(param, RecordOutputParam.class);

                        if (recordOutputParam != null) {
                            recordDuration = recordOutputParam.getDuration();
                        }
                    }
                }
            }
        }

        ZJLog.d("inifAlarmSetting", "prop = " + alarmPolicyBean.getProp());
        // The parsed prop replaces motionProp, dropping any FaceBean the face listener added
        // earlier. If parsing yields null, the flags below keep their values.
        motionProp = JsonSerializer.fromJson(alarmPolicyBean.getProp(), MotionProp.class);

        if (motionProp != null) {
            if (motionProp.getMotion() != null) {
                motionOpenFlag = motionProp.getMotion().getStatus();
                sensitivity = motionProp.getMotion().getSensitive();
            }

            if (motionProp.getHuman() != null) {
                humanOpenFlag = motionProp.getHuman().getStatus();
                humanTraceFlag = motionProp.getHuman().getTrace();
            } else{
                // Hides the human rows when the saved prop has no human part; setCheckdSwitch
                // later sets their visibility again from supportHuman.
                human_detect_rl.setVisibility(View.GONE);
                human_trace_rl.setVisibility(View.GONE);
            }

            if (motionProp.getFace() != null) {
                // When the state changes, these calls fire the face listener, which is how
                // isFaceChecked gets the saved value. openFaceListener must already have run.
                if (motionProp.getFace().getStatus()) {
                    face_detect_switch.setChecked(true);
                } else {
                    face_detect_switch.setChecked(false);
                }
            }
        }
    }

    /**
     * 初始化当前的报警策略列表，告警策略是是和事件绑定的，告警只需要关注侦测的报警策略即可。
     */
    private void initCurrentAlarmPolicyList() {
        // The loop stops at the first policy whose IoT type is MOTION and whose id is
        // MOTION_ALARM. With no match, alarmPolicyBean keeps its current value, which is null on
        // first load.
        alarmPolicyList = ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).getAlarmPolicyInfo();

        if (alarmPolicyList != null && alarmPolicyList.size() > 0) {
            for (AlarmPolicyBean policyBean : alarmPolicyList) {
                if (policyBean.getIoTType() == AIIoTTypeEnum.MOTION.intValue() && policyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    alarmPolicyBean = policyBean;

                    return;
                }
            }
        }
    }

    /**
     * Binds views and registers listeners, picks the row layout for the device type, loads the day
     * names, and draws the state through refreshView. The day names must be loaded before
     * refreshView because checkWeek reads them.
     */
    private void initView() {
        motion_detect_switch = findViewById(R.id.motion_detect_switch);
        motion_detect_switch.setOnCheckedChangeListener(this);
        human_detect_switch = findViewById(R.id.human_detect_switch);
        human_detect_switch.setOnCheckedChangeListener(this);
        // refreshView replaces this listener through openFaceListener.
        face_detect_switch = findViewById(R.id.face_detect_switch);
        face_detect_switch.setOnCheckedChangeListener(this);
        human_detect_rl = findViewById(R.id.human_detect_rl);
        face_detect_rl = findViewById(R.id.face_detect_rl);
        human_trace_rl = findViewById(R.id.human_trace_rl);
        human_trace_tv = findViewById(R.id.human_trace_tv);
        human_trace_rl.setOnClickListener(this);
        sensitivity_rl = findViewById(R.id.sensitivity_rl);
        sensitivity_rl.setOnClickListener(this);
        mSelect_cycle_num = findViewById(R.id.select_cycle_num);
        mSelect_cycle_num.setOnClickListener(this);
        sensitivity_tv = findViewById(R.id.sensitivity_tv);
        alarm_time_tv = findViewById(R.id.alarm_time_tv);
        alarm_week_tv = findViewById(R.id.alarm_week_tv);
        alarm_time_setting_rl = findViewById(R.id.alarm_time_setting_rl);
        alarm_time_setting_rl.setOnClickListener(this);
        alarm_interval_rl = findViewById(R.id.alarm_interval_rl);
        alarm_interval_rl.setOnClickListener(this);
        alarm_interval_tv = findViewById(R.id.alarm_interval_tv);
        buzzer_switch = findViewById(R.id.buzzer_switch);
        buzzer_switch.setOnCheckedChangeListener(this);
        buzzer_rl = findViewById(R.id.buzzer_rl);
        lightingAlarm_rl = findViewById(R.id.lightingAlarm_rl);
        lightingAlarm_switch = findViewById(R.id.lightingAlarm_switch);
        lightingAlarm_switch.setOnCheckedChangeListener(this);
        alarm_duration_rl = findViewById(R.id.alarm_duration_rl);
        alarm_duration_rl.setOnClickListener(this);
        alarm_duration_tv = findViewById(R.id.alarm_duration_tv);
        goto_video = findViewById(R.id.goto_video);
        goto_video.setOnClickListener(this);
        mVideoName = findViewById(R.id.video_name);
        mCycleNum = findViewById(R.id.cycle_num);

        // Sleep-awakeable devices show the record duration row instead of the schedule row; all
        // other devices show the schedule row only.
        if (DeviceManager.getInstance().isSleepAwakeable(mDeviceId)) {
            alarm_time_setting_rl.setVisibility(View.GONE);
            alarm_duration_tv.setVisibility(View.VISIBLE);
            alarm_duration_rl.setVisibility(View.VISIBLE);
        } else {
            alarm_time_setting_rl.setVisibility(View.VISIBLE);
            alarm_duration_tv.setVisibility(View.GONE);
            alarm_duration_rl.setVisibility(View.GONE);
        }

        everyday = getString(R.string.motion_setting_dayly_schedule_everyday_text);
        monday = getString(R.string.motion_setting_schedule_mon);
        tuesday = getString(R.string.motion_setting_schedule_tue);
        wednesday = getString(R.string.motion_setting_schedule_wed);
        thursday = getString(R.string.motion_setting_schedule_thu);
        friday = getString(R.string.motion_setting_schedule_fri);
        saturday = getString(R.string.motion_setting_schedule_sat);
        sunday = getString(R.string.motion_setting_schedule_sun);
        refreshView();
    }

    /**
     * Reads device capabilities and the saved policy, sets the flag fields, then draws every label
     * and switch from them. Order matters here: the face listener is installed before
     * initCheckSwitch so that its setChecked calls update isFaceChecked, and
     * initCurrentAlarmPolicyList runs before the null check on alarmPolicyBean.
     */
    private void refreshView() {
        // The SDK must return inner IoT info for the device, because the result is used here
        // without a null check.
        InnerIoTInfo innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getInnerIoTInfo();

        ZJLog.d("InnerIoTInfo", innerIoTInfo.toString());
        InnerIoTBean innerIotBean = innerIoTInfo.getInnerIotBean(AIIoTTypeEnum.MOTION);

        ZJLog.d("InnerIoTBean", innerIoTInfo.toString());
        if (innerIotBean != null){
            // This local shadows the motionProp field. It decides only face row visibility and,
            // further down, supportHuman.
            MotionProp motionProp = JsonSerializer.fromJson(innerIotBean.getProp(), MotionProp.class);

            // The face row appears only when the device's motion IoT prop has a face part. When
            // the device has no motion IoT bean, the row keeps its layout visibility.
            if (motionProp != null && motionProp.getFace() != null) {
                face_detect_rl.setVisibility(View.VISIBLE);
                findViewById(R.id.line_face).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.line_face).setVisibility(View.GONE);
                face_detect_rl.setVisibility(View.GONE);
            }
        }


        openFaceListener();
        initCurrentAlarmPolicyList();

        if (innerIotBean != null) {
            MotionProp motionProp = JsonSerializer.fromJson(innerIotBean.getProp(), MotionProp.class);

            if (motionProp != null) {
                supportHuman = motionProp.getHuman() != null ? true : false;
            }
        }

        // Without a saved policy, every switch starts off, recording is 30 s, sensitivity is LOW,
        // and the schedule is the full day on all seven days (127).
        if (alarmPolicyBean == null) {
            motionOpenFlag = false;
            buzzerOpenFlag = false;
            whiteLampAlarmOpenFlag = false;
            humanOpenFlag = false;
            humanTraceFlag = false;
            isCrossDay = false;
            recordDuration = 30;
            sensitivity = Sensitivity.LOW;
            startTime = 0;
            endTime = 86399;
            weekFlag = 127;
        } else {
            // With a saved policy, startTime, endTime and weekFlag are not read here and keep
            // their current values, which are 0 on first load. The time then shows 00:00-00:00,
            // and checkWeek takes its weekFlag 0 branch.
            initCheckSwitch();
        }

        parseTime();
        checkWeek(weekFlag, alarm_week_tv);
        setSensitivity();
        setCheckdSwitch(innerIoTInfo);
        showPushInterval();

        // A duration of 0 shows the off label; any other value shows seconds, so 30 shows "30s".
        if (recordDuration == 0) {
            alarm_duration_tv.setText(R.string.switch_off_label);
        } else {
            alarm_duration_tv.setText(recordDuration + "s");
        }
    }

    private void showPushInterval() {
    }

    /**
     * Pushes the flag fields into the switches and row visibility. These setChecked calls are not
     * presses, so onCheckedChanged returns early and the flags are not changed again.
     */
    private void setCheckdSwitch(InnerIoTInfo innerIoTInfo) {
        motion_detect_switch.setChecked(motionOpenFlag);

        if (supportHuman) {
            human_detect_rl.setVisibility(View.VISIBLE);

            if (humanOpenFlag) {
                human_detect_switch.setChecked(true);
                // The trace row is shown only when human detection is on and the camera supports
                // PTZ.
                boolean supportPtz = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isSupportPtz();

                human_trace_rl.setVisibility(supportPtz ? View.VISIBLE : View.GONE);
            } else {
                human_detect_switch.setChecked(false);
                human_trace_rl.setVisibility(View.GONE);
            }

            human_trace_tv.setText(getString(humanTraceFlag ? R.string.switch_on_label : R.string.switch_off_label));
        } else {
            human_detect_rl.setVisibility(View.GONE);
            human_trace_rl.setVisibility(View.GONE);
        }

        // The buzzer row, and the custom sound rows under it, appear only on devices that report
        // buzzer support.
        if (innerIoTInfo.isSupportBuzzer()) {
            buzzer_rl.setVisibility(View.VISIBLE);

            if (buzzerOpenFlag) {
                buzzer_switch.setChecked(true);
                setCustomSoundUI(true);
            } else {
                buzzer_switch.setChecked(false);
                setCustomSoundUI(false);
            }
        } else {
            buzzer_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one of three labels by threshold: at or above HIGH shows high, at or above MIDDLE
     * shows middle, and anything lower shows low.
     */
    private void setSensitivity() {
        if (sensitivity_tv != null) {
            if (sensitivity.intValue() >= Sensitivity.HIGH.intValue()) {
                sensitivity_tv.setText(getString(R.string.alarm_sensitivity_level_high_tips));
            } else if (sensitivity.intValue() >= Sensitivity.MIDDLE.intValue()) {
                sensitivity_tv.setText(getString(R.string.alarm_sensitivity_level_middle_tips));
            } else {
                sensitivity_tv.setText(getString(R.string.alarm_sensitivity_level_low_tips));
            }
        }
    }

    /** 显示报警时间段 */
    private void parseTime() {
        // Converts seconds of the day to hours and minutes, dropping seconds. For endTime 86399,
        // 86399/3600 = 23 hours and 86399/60 - 23*60 = 1439 - 1380 = 59 minutes, so the full day
        // reads 00:00-23:59.
        int startHour = startTime / 3600;
        int startMinute = startTime / 60 - startHour * 60;
        int endHour = endTime / 3600;
        int endMinute = endTime / 60 - endHour * 60;

        StringBuffer timeBuffer = new StringBuffer();

        timeBuffer.append(String.format("%02d:%02d", startHour, startMinute));
        timeBuffer.append("-");
        timeBuffer.append(String.format("%02d:%02d", endHour, endMinute));

        // 跨天模式，显示“次日”标签
        if (isCrossDay) {
            // Colons are removed from the next-day string, and the result is wrapped in full-width
            // parentheses before it is appended.
            String label = String.format("（%s）", getString(R.string.client_next_day_tips).replace(":", ""));

            timeBuffer.append(label);
        }

        alarm_time_tv.setText(timeBuffer.toString());
    }

    /**
     * Day names loaded in initView and joined by checkWeek.
     */
    private String everyday;
    private String monday;
    private String tuesday;
    private String wednesday;
    private String thursday;
    private String friday;
    private String saturday;
    private String sunday;

    /**
     * Builds the day label for a week bitmask, using the startTime and endTime fields for the
     * all-day test. 0x7F and 0 both mean every day: the label is the all-day text for a span of
     * 0-86399 or 0-86340 (both display as 00:00-23:59), and the everyday text otherwise. Any other
     * mask lists the set days from Monday to Sunday; for example, 0x15 = 0x01+0x04+0x10 gives
     * Monday, Wednesday and Friday.
     */
    private void checkWeek(int weekFlag, TextView view) {
        if (weekFlag == 0x7F || weekFlag == 0) {   // 周一至周日  或没有指定星期
            if ((startTime == 0 && endTime == 86399) || (startTime == 0 && endTime == 86340)) {   //计划时间为全天
                view.setText(getResources().getString(R.string.client_alarm_setting_time_all_day_label));
            } else {
                view.setText(everyday);
            }
        } else {
            if (weekFlag == 0){
                weekFlag = 0x7F;
            }

            StringBuffer buffer = new StringBuffer();

            if ((weekFlag & 0x01) > 0) {
                buffer.append(monday);
                buffer.append(",");
            }

            if ((weekFlag & 0x02) > 0) {
                buffer.append(tuesday);
                buffer.append(",");
            }

            if ((weekFlag & 0x04) > 0) {
                buffer.append(wednesday);
                buffer.append(",");
            }

            if ((weekFlag & 0x08) > 0) {
                buffer.append(thursday);
                buffer.append(",");
            }

            if ((weekFlag & 0x10) > 0) {
                buffer.append(friday);
                buffer.append(",");
            }

            if ((weekFlag & 0x20) > 0) {
                buffer.append(saturday);
                buffer.append(",");
            }

            if ((weekFlag & 0x40) > 0) {
                buffer.append(sunday);
                buffer.append(",");
            }

            // Cuts off the trailing comma. A mask with none of the low seven bits set, such as
            // 0x80, leaves the buffer empty, and the label is not changed.
            if (StringUtils.isNotEmpty(buffer.toString())) {
                view.setText(buffer.substring(0, buffer.length() - 1));
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) {
            return;
        }

        switch (buttonView.getId()) {
            case R.id.lightingAlarm_switch:
                whiteLampAlarmOpenFlag = isChecked;
                break;
            case R.id.motion_detect_switch:
                EventTracker.recordSwitchState(AlarmSettingActivity.this,"montion_on_off","montion_state",isChecked);
                // Turning motion on while the schedule is 00:00-00:00 resets it to the full day on
                // all days and redraws the time.
                if (isChecked && startTime == 0 && endTime == 0) {
                    startTime = 0;
                    endTime = 86399;
                    isCrossDay = false;
                    weekFlag = 127;
                    parseTime();
                }
                motionOpenFlag = isChecked;
                break;
            case R.id.buzzer_switch:
                buzzerOpenFlag = isChecked;
                setCustomSoundUI(isChecked);
                break;
            case R.id.human_detect_switch:
                EventTracker.recordSwitchState(AlarmSettingActivity.this,"human_montion_on_off","human_montion_state",isChecked);
                // Turning human detection on also resets a 00:00-00:00 schedule and shows the
                // trace row on PTZ cameras; turning it off hides the trace row.
                if (isChecked) {
                    if (startTime == 0 && endTime == 0) {
                        startTime = 0;
                        endTime = 86399;
                        isCrossDay = false;
                        weekFlag = 127;
                        parseTime();
                    }
                    if (ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().isSupportPtz()) {
                        human_trace_rl.setVisibility(View.VISIBLE);
                    }
                } else {
                    human_trace_rl.setVisibility(View.GONE);
                }
                humanOpenFlag = isChecked;
                break;
        }
    }

    /**
     * Shows the ringtone and loop-count rows together with the buzzer switch. When the camera's
     * ringtone ability is NOT_SUPPORT or lower, the method returns and the rows keep whatever
     * visibility they had.
     */
    private void setCustomSoundUI(boolean openFlag) {
        boolean isShowCustomSound = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId).getCamInfo().getRingToneSetAbility().intValue() > RingtoneSetAbilityEnum.NOT_SUPPORT.intValue();

        if (!isShowCustomSound) {
            return;
        }

        if (openFlag) {
            goto_video.setVisibility(View.VISIBLE);
            mSelect_cycle_num.setVisibility(View.VISIBLE);
        } else {
            goto_video.setVisibility(View.GONE);
            mSelect_cycle_num.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();

        if (id == R.id.back_layout) {
            finish();
        } else if (id == R.id.option_layout) {
        } else if (id == R.id.alarm_time_setting_rl) {
            Intent alarmTimeIntent = new Intent(this, AlarmTimePickerActivity.class);

            alarmTimeIntent.putExtra("deviceId", mDeviceId);
            alarmTimeIntent.putExtra("startTime", startTime);
            alarmTimeIntent.putExtra("endTime", endTime);
            alarmTimeIntent.putExtra("weekFlag", weekFlag);
            alarmTimeIntent.putExtra("isCrossDay", isCrossDay);
            // Tells the time picker to allow a schedule that ends on the next day.
            alarmTimeIntent.putExtra("CrossDayMode", true);
            startActivityForResult(alarmTimeIntent, 8008);
        } else if (id == R.id.sensitivity_rl) {
            Intent sensitivityIntent = new Intent(this, SensitivitySettingActivity.class);

            sensitivityIntent.putExtra("deviceId", mDeviceId);
            sensitivityIntent.putExtra("sensitivity", sensitivity.intValue());
            startActivityForResult(sensitivityIntent, 8006);
        } else if (id == R.id.alarm_interval_rl) {
            Intent intent = new Intent(this, PushIntervalSettingActivity.class);

            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("push_interval", pushInterval);
            startActivityForResult(intent, 8005);
        } else if (id == R.id.human_trace_rl) {
            Intent intent = new Intent(this, SwitchSelectionActivity.class);

            intent.putExtra("iot_open_flag", humanTraceFlag);
            startActivityForResult(intent, 8024);
        } else if (id == R.id.alarm_duration_rl) {
            Intent intent = new Intent(this, AlarmDurationSetting.class);
            intent.putExtra("deviceId", mDeviceId);
            intent.putExtra("alarm_duration", recordDuration);
            startActivityForResult(intent, 8030);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8008
                && resultCode == 1001) {
            // These fallbacks match the full-day, every-day defaults used when no policy exists.
            startTime = data.getIntExtra("startTime", 0);
            endTime = data.getIntExtra("endTime", 86399);
            isCrossDay = data.getBooleanExtra("isCrossDay", false);
            weekFlag = data.getIntExtra("weekFlag", 127);
            parseTime();
            checkWeek(weekFlag, alarm_week_tv);
        } else if (requestCode == 8006
                && resultCode == RESULT_OK) {
            sensitivity = Sensitivity.valueOfInt(data.getIntExtra("sensitivity", Sensitivity.LOW.intValue()));
            setSensitivity();
        } else if (requestCode == 8005
                && resultCode == RESULT_OK) {
            showPushInterval();
        } else if (requestCode == 8024 && data != null) {
            // The current flag is the fallback, so a result without the extra leaves tracing
            // unchanged.
            humanTraceFlag = data.getBooleanExtra("iot_open_flag", humanTraceFlag);
            human_trace_tv.setText(humanTraceFlag ? getString(R.string.switch_on_label) : getString(R.string.switch_off_label));
        }else if (requestCode == 8030 && data != null){
            recordDuration = data.getIntExtra("alarm_duration",30);
            if (recordDuration==0) {
                if (alarm_duration_tv!=null) {
                    alarm_duration_tv.setText(R.string.switch_off_label);
                }
            } else {
                if (alarm_duration_tv!=null) {
                    alarm_duration_tv.setText(recordDuration + "s");
                }
            }
        }
    }

    @Override
    public void appBackgroudFinish() {
        // Closes the screen without saving the edited fields.
        finish();
    }

    /** {@inheritDoc} */
    @Override
    public void rightClick(@NonNull View view) {
            // Save entry point. Shows a progress dialog, wakes the device and then, in onReady,
            // checks protection mode. When it is on (open flag 1), the user must confirm turning
            // it off before the policy is written; otherwise operationDAC runs at once.
            progressDialogs();
            DeviceManager.getInstance().wakeDeviceThenRun(mDeviceId, new ActionCallback() {
                @Override
                public void onReady() {
                    ProtectionManager protectionManager = (ProtectionManager) ZJViewerSdk.getInstance().getSystemService(ZJViewerSdk.PROTECTION_SERVICE);
                    ProtectionModeParam protectionModeParam = protectionManager.getProtectionModeParam(mDeviceId);

                    if(protectionModeParam!=null&&protectionModeParam.getOpenFlag()==1){
                        AlertDialog.Builder builder = new AlertDialog.Builder(AlarmSettingActivity.this);
                        builder.setTitle(R.string.alert_title);
                        builder.setMessage(R.string.cancel_scene_when_operator_tips);
                        builder.setPositiveButton(R.string.ok_btn,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Protection mode is switched off, and operationDAC runs right
                                // away without waiting for that request. Both callbacks are empty,
                                // so the request's result does not affect the save.
                                protectionModeParam.setOpenFlag(0);
                                protectionManager.setProtectionModeParam(mDeviceId, protectionModeParam, new IResultCallback() {
                                    @Override
                                    public void onError(int errorCode) {
                                    }

                                    @Override
                                    public void onSuccess() {
                                    }
                                });
                                operationDAC();
                            }
                        });
                        builder.setNeutralButton(R.string.cancel_btn,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel writes nothing and closes the progress dialog.
                                builder.create().dismiss();
                                dismissDialog();
                            }
                        });
                        // Not cancelable, so back or an outside touch cannot close it; the user
                        // must pick one of the two buttons.
                        builder.setCancelable(false);
                        builder.show();
                    }else {
                        operationDAC();
                    }
                }
            });
    }

    /**
     * Writes the flag fields into the motion alarm policy and sends it to the device. First the
     * prop JSON is rebuilt from motionProp. Then each event's output list is completed, and its
     * buzzer, lamp and record params are rewritten from the flags. Finally setAlarmPolicy is
     * called: success closes the screen, and failure reloads the saved policy into the fields and
     * switches.
     */
    private void operationDAC() {
        if (alarmPolicyBean == null) {
            // With no saved policy, a default motion alarm policy from the SDK factory is filled
            // in and saved.
            alarmPolicyBean = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(mDeviceId).getAlarmPolicyBean();
        }
        if (motionProp == null) {
            motionProp = new MotionProp();
        }

        MotionBean motion = motionProp.getMotion();
        HumanBean human = motionProp.getHuman();
        FaceBean face = motionProp.getFace();

        if (motion == null) {
            motion = new MotionBean();
            motionProp.setMotion(motion);
        }

        // 侦测
        motion.setStatus(motionOpenFlag);
        // Sensitivity is stored in the prop as its integer value in string form.
        motion.setSensitive(String.valueOf(sensitivity.intValue()));

        // 人形
        if (human == null && supportHuman) {
            human = new HumanBean();
            motionProp.setHuman(human);
        }

        // Every save carries a face part. Its discern flag is 1 only when the device's AI info
        // reports face support.
        if (face == null) {
            face = new FaceBean();
            motionProp.setFace(face);
        }

        face.setStatus(isFaceChecked);

        if (ZJViewerSdk.getInstance().newAIInstance(mDeviceId).getAIInfo().isSupportAIFace()){
            face.setDiscernFlag(1);
        }else {
            face.setDiscernFlag(0);
        }

        if (human != null) {
            human.setStatus(humanOpenFlag);

            // Turning human detection off also turns tracing off, in the field as well as in the
            // prop.
            if (!humanOpenFlag) {
                humanTraceFlag = false;
            }

            human.setTrace(humanTraceFlag);
        }

        // The prop is serialized at this point, so changes made to motionProp after this line
        // would not be saved.
        alarmPolicyBean.setProp(JsonSerializer.toJson(motionProp));

        // 获取当前绑定的事件列表
        List<PolicyEventBean> policyEventList = alarmPolicyBean.getPolicyEventList();

        // With no bound events, the event list of a fresh default policy is used instead.
        if (policyEventList == null || 0 == policyEventList.size()) {
            ZJLog.i(TAG, "policyEventList is null, so add default events");

            IMotionAlarmPolicy motionAlarmPolicy = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(mDeviceId);
            AlarmPolicyBean defaultPolicyBean = motionAlarmPolicy.getAlarmPolicyBean();
            policyEventList = defaultPolicyBean.getPolicyEventList();
        }

        if (policyEventList != null && policyEventList.size() > 0) {
            for (PolicyEventBean eventBean : policyEventList) {
                List<OutputBean> outputList = eventBean.getOutputList();

                // An event with no outputs gets the default output list as it is; the flag updates
                // below apply only to events that already had outputs.
                if (outputList == null || 0 == outputList.size()) {
                    IMotionAlarmPolicy motionAlarmPolicy = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(mDeviceId);

                    eventBean.setOutputList(motionAlarmPolicy.getDefaultOutputList());
                } else {
                    // 补全缺掉的IOT
                    this.completeOutput(outputList);

                    // Outputs appended by completeOutput are in this list too, so their params are
                    // rewritten here as well.
                    for (OutputBean bean : outputList) {
                        int iotType = bean.getIoTType();

                        if (iotType == AIIoTTypeEnum.BUZZER.intValue()) {
                            String param = bean.getParam();
                            BuzzerOutputParam buzzerOutputParam = JsonSerializer.fromJson(param, BuzzerOutputParam.class);

                            if (buzzerOutputParam != null) {
                                // ctrlType is written as "1" or "0", the form initCheckSwitch
                                // reads back. The loop count comes from the sound cache, which
                                // onCreate reset to 0.
                                buzzerOutputParam.setCtrlType(String.valueOf(buzzerOpenFlag ? 1 : 0));
                                int cacheCount = AlarmSoundManager.getInstance(AlarmSettingActivity.this, mDeviceId).getCachedLoopCount(mDeviceId, null);

                                buzzerOutputParam.setLoopCnt(String.valueOf(cacheCount));
                                bean.setParam(JsonSerializer.toJson(buzzerOutputParam));
                            }
                        }
                        if (iotType == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                            String param = bean.getParam();
                            LampOutputParam lampOutputParam = JsonSerializer.fromJson(param, LampOutputParam.class);

                            if (lampOutputParam != null) {
                                lampOutputParam.setCtrlType(String.valueOf(whiteLampAlarmOpenFlag ? 1 : 0));
                                bean.setParam(JsonSerializer.toJson(lampOutputParam));
                            }
                        }
                        if (iotType == AIIoTTypeEnum.RECORD.intValue()) {
                            String param = bean.getParam();
                            RecordOutputParam recordOutputParam = JsonSerializer.fromJson(param, RecordOutputParam.class);

                            if (recordOutputParam != null) {
                                // The duration is written as a string, so 30 becomes "30".
                                recordOutputParam.setDuration(String.valueOf(recordDuration));
                                bean.setParam(JsonSerializer.toJson(recordOutputParam));
                            }
                        }
                    }
                }
            }
        }

        ZJLog.d("set Alarm Policy start", alarmPolicyBean.toString());
        // Attaches the processed event list, including one taken from the default policy above, to
        // the policy before it is sent.
        alarmPolicyBean.setPolicyEventList(policyEventList);

        ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).setAlarmPolicy(alarmPolicyBean, new IResultCallback() {
            public void onSuccess() {
                // When the face row was shown and face is off, automatic face input is turned off
                // as well; the result of that call is ignored.
                if (face_detect_rl.getVisibility() == View.VISIBLE && !isFaceChecked) {
                    ZJViewerSdk.getInstance().newAIInstance(mDeviceId).setAutoInputFaceFlag(false, new IResultCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int errorCode) {

                        }
                    });
                }

                ZJLog.d("set Alarm Policy success", ZJViewerSdk.getInstance().newIoTInstance(mDeviceId).getInnerIoTInfo().toString());
                // Puts the saved bean into the list when no list had been loaded.
                if (alarmPolicyList == null) {
                    alarmPolicyList = new ArrayList<>();
                    alarmPolicyList.add(alarmPolicyBean);
                }

                dismissDialog();
                showToast(R.string.warnning_save_successfully);
                finish();
            }

            public void onError(int errorCode) {
                dismissDialog();
                ZJLog.d("set Alarm Policy faild", "errorCode = " + errorCode);
                showToast(R.string.operate_dac_failed_tips);

                // 恢复之前的设置
                IZJViewerIoT controlIoTInstance = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId);
                // Reloads from the SDK: initCurrentAlarmPolicyList replaces alarmPolicyBean only
                // if it finds a saved policy, initCheckSwitch copies it into the fields, and the
                // setChecked calls redraw the switches. Those calls are not presses, so
                // onCheckedChanged ignores them, while the face switch's own listener still runs.
                initCurrentAlarmPolicyList();
                initCheckSwitch();
                setCheckdSwitch(controlIoTInstance.getInnerIoTInfo());
                face_detect_switch.setChecked(isFaceChecked);
                motion_detect_switch.setChecked(motionOpenFlag);
                human_detect_switch.setChecked(humanOpenFlag);
                buzzer_switch.setChecked(buzzerOpenFlag);
                lightingAlarm_switch.setChecked(whiteLampAlarmOpenFlag);
            }
        });
    }

    /**
     * Appends a default output, in place, for each IoT type the device supports but the list
     * lacks: buzzer, record, snapshot, event, cloud snapshot, cloud record and white lamp, so the
     * list must be mutable. Presence is checked by IoT type through a map. For example, a list
     * holding only RECORD on a device with buzzer and record support gets one buzzer output
     * appended and no second record output.
     */
    private void completeOutput(List<OutputBean> outputList) {
        IZJViewerIoT instance = ZJViewerSdk.getInstance().newIoTInstance(mDeviceId);
        InnerIoTInfo innerIoTInfo = instance.getInnerIoTInfo();
        Map<Integer, OutputBean> allOutput = new HashMap<>();

        for (OutputBean outputBean : outputList) {
            allOutput.put(outputBean.getIoTType(), outputBean);
        }

        IMotionAlarmPolicy motionAlarmPolicy = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(mDeviceId);

        if (!allOutput.containsKey(AIIoTTypeEnum.BUZZER.intValue()) && innerIoTInfo.isSupportBuzzer()) {
            ZJLog.i(TAG, "completeOutput add buzzer");
            outputList.add(motionAlarmPolicy.getDefaultOutput(AIIoTTypeEnum.BUZZER));
        }
        if (!allOutput.containsKey(AIIoTTypeEnum.RECORD.intValue()) && innerIoTInfo.isSupportRecord()) {
            ZJLog.i(TAG, "completeOutput add record");
            outputList.add(motionAlarmPolicy.getDefaultOutput(AIIoTTypeEnum.RECORD));
        }
        if (!allOutput.containsKey(AIIoTTypeEnum.SNAP_SHORT.intValue()) && innerIoTInfo.isSupportSnapJpg()) {
            ZJLog.i(TAG, "completeOutput add snap");
            outputList.add(motionAlarmPolicy.getDefaultOutput(AIIoTTypeEnum.SNAP_SHORT));
        }
        if (!allOutput.containsKey(AIIoTTypeEnum.EVENT.intValue()) && innerIoTInfo.isSupportEvent()) {
            ZJLog.i(TAG, "completeOutput add event");
            outputList.add(motionAlarmPolicy.getDefaultOutput(AIIoTTypeEnum.EVENT));
        }
        if (!allOutput.containsKey(AIIoTTypeEnum.CLOUD_SNAP.intValue()) && innerIoTInfo.isSupportCloudSnap()) {
            ZJLog.i(TAG, "completeOutput add cloud_snap");
            outputList.add(motionAlarmPolicy.getDefaultOutput(AIIoTTypeEnum.CLOUD_SNAP));
        }
        if (!allOutput.containsKey(AIIoTTypeEnum.CLOUD_RECORD.intValue()) && innerIoTInfo.isSupportCloudRecord()) {
            ZJLog.i(TAG, "completeOutput add cloud_record");
            outputList.add(motionAlarmPolicy.getDefaultOutput(AIIoTTypeEnum.CLOUD_RECORD));
        }
        if (!allOutput.containsKey(AIIoTTypeEnum.INNER_LAMP.intValue()) && DeviceAbilityTools.INSTANCE.isSupportWhiteLamp(mDeviceId)) {
            ZJLog.i(TAG, "completeOutput add cloud_record");
            outputList.add(motionAlarmPolicy.getDefaultOutput(AIIoTTypeEnum.INNER_LAMP));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the ringtone name and loop count on every start, including each return to this
        // screen from another activity.
        String ringName = AlarmSoundManager.getInstance(AlarmSettingActivity.this, mDeviceId).resolveSoundName(mDeviceId);

        if(mVideoName!=null){
            mVideoName.setText(ringName);
        }

        int cycleNum = AlarmSoundManager.getInstance(AlarmSettingActivity.this, mDeviceId).getCachedLoopCount(mDeviceId, null);

        if(mCycleNum!=null){
            // A cached loop count of 0, the value onCreate sets, is displayed as 1.
            mCycleNum.setText(String.valueOf(cycleNum == 0 ? 1 : cycleNum));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Tracking is started while this screen is shown, under this screen's user id.
        EventTracker.setUserId("移动侦测");
        EventTracker.initTracker(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen clears the tracker user id and flushes the tracker.
        EventTracker.clearUserId("移动侦测");
        EventTracker.flushEvents(this);
    }
}
