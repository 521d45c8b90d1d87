/*
 * Edits two daily scheduled-recording periods for one device and saves them to it. onCreate takes
 * the device id, then refreshView loads the device's record-time policies, keeps only the two
 * timed-recording ids and copies their on flags and start and end seconds into fields. The
 * switches, and the time picker launched from each period row, change only those fields; nothing
 * reaches the device until rightClick runs. Old devices get both periods as one schedule list,
 * others get policy 1 and then policy 2 through setTimePolicy1; on success the device config cache
 * is updated and the activity finishes with TIMING_RECORDING.
 */
package com.torrelia.care.viewer.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.ITimeRecordPolicy;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;
import com.evlevio.smarthome.viewer.old.bean.ScheduleInfo;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.base.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import androidx.annotation.NonNull;
import app.track.PageTrack;
import device.cache.DeviceConfigCache;

@PageTrack
public class TimeRecordSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Result code sent back after a successful save, together with "intent_timing_recording",
     * which is true when either period is on.
     */
    public static int TIMING_RECORDING = 1001;
    private RelativeLayout record_timer_period1;
    private RelativeLayout record_timer_period2;
    private SwitchCompat timer_1_switch;
    private SwitchCompat timer_2_switch;
    private TextView time_1_tv, time_2_tv;
    private IZJViewerOld viewerOld;
    private String mDeviceId;
    private boolean openFlag1, openFlag2;
    /**
     * Times are seconds since midnight; the screen treats 0 to 86399 as a full day, and they stay
     * 0 for a period with no loaded policy.
     */
    private int startTime1, endTime1, startTime2, endTime2;
    /**
     * Holds the device's policies filtered down to the two timed-recording ids; after a save it is
     * written to DeviceConfigCache with both beans in it.
     */
    private List<TimePolicyBean> timePolicyList;
    private TimePolicyBean timePolicyBean1, timePolicyBean2;

    private void initView() {
        time_1_tv = findViewById(R.id.time_1_tv);
        time_2_tv = findViewById(R.id.time_2_tv);
        record_timer_period1 = findViewById(R.id.record_timer_period1);
        record_timer_period2 = findViewById(R.id.record_timer_period2);
        timer_1_switch = findViewById(R.id.timer_1_switch);
        timer_2_switch = findViewById(R.id.timer_2_switch);
        record_timer_period1.setOnClickListener(this);
        record_timer_period2.setOnClickListener(this);
        timer_1_switch.setOnCheckedChangeListener(this);
        timer_2_switch.setOnCheckedChangeListener(this);
        refreshView();
    }

    /**
     * Converts seconds since midnight to "HH:MM-HH:MM" and drops leftover seconds. For 3725 the
     * hour is 3725/3600 = 1 and the minute is 3725/60 - 60 = 2, giving "01:02"; 86399 gives hour
     * 23 and minute 1439 - 1380 = 59, so a full day shows "00:00-23:59".
     */
    private void parseTime(int startTime, int endTime, TextView timeTv) {
        int startHour = startTime / 3600;
        int startMin = startTime / 60 - startHour * 60;
        int endHour = endTime / 3600;
        int endMin = endTime / 60 - endHour * 60;
        String value = String.format(Locale.US, "%02d:%02d", startHour, startMin) + "-" + String.format(Locale.US, "%02d:%02d", endHour, endMin);
        timeTv.setText(value);
    }

    /**
     * Rebuilds all fields and widgets from the SDK's stored policies; when no policy 2 is loaded,
     * its times stay 0 and its hidden row reads "00:00-00:00".
     */
    private void refreshView() {
        timePolicyList = ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).getRecordTimePolicy(RecordTypeTimeEnum.ALL_RECORD_TIME_POLICY);
        for (Iterator<TimePolicyBean> timePolicyBeanIterator = timePolicyList.iterator(); timePolicyBeanIterator.hasNext(); ) {
            TimePolicyBean timePolicyBean = timePolicyBeanIterator.next();
            if (timePolicyBean.getPolicyId() != DefaultPolicyIDEnum.TIME_RECORD_1.intValue() && timePolicyBean.getPolicyId() != DefaultPolicyIDEnum.TIME_RECORD_2.intValue()) {
                // 移除非定时录像的策略
                timePolicyBeanIterator.remove();
            }
        }
        if (timePolicyList == null || timePolicyList.size() == 0) {
            // 如果集合为空，或者长度为0，也就是设备默认的策略，设置默认策略的时间段timePolicyBean1，设置定时录像响应时间
            if (timePolicyBean1 == null) {
                timePolicyBean1 = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createTimeRecordPolicy(mDeviceId,
                        RecordTypeTimeEnum.ALL_RECORD_TIME_POLICY,
                        new ITimeRecordPolicy.Builder().policyId(DefaultPolicyIDEnum.TIME_RECORD_1.intValue())).getTimePolicyBean();
            }
            // These defaults (on, 0 to 86399) change only the local bean; the device keeps its own
            // policy until a save is made.
            timePolicyBean1.setOpenFlag(true);
            // 设置定时录像时段
            timePolicyBean1.setStartTime(0);
            timePolicyBean1.setEndTime(86399);
            // 录像时段2默认为关闭
            openFlag2 = false;
        } else {
            // 遍历集合，取出时间段timePolicyBean1和timePolicyBean2
            for (TimePolicyBean timePolicyBean : timePolicyList) {
                if (timePolicyBean.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_1.intValue()) {
                    timePolicyBean1 = timePolicyBean;
                } else if (timePolicyBean.getPolicyId() == DefaultPolicyIDEnum.TIME_RECORD_2.intValue()) {
                    timePolicyBean2 = timePolicyBean;
                }
            }
        }

        // Fields are copied only from beans that exist, so a missing policy 2 leaves openFlag2
        // false and its times at their earlier values.
        if (timePolicyBean1 != null) {
            openFlag1 = timePolicyBean1.isOpenFlag();
            startTime1 = timePolicyBean1.getStartTime();
            endTime1 = timePolicyBean1.getEndTime();
        }

        if (timePolicyBean2 != null) {
            openFlag2 = timePolicyBean2.isOpenFlag();
            startTime2 = timePolicyBean2.getStartTime();
            endTime2 = timePolicyBean2.getEndTime();
        }
        // 刷新定时录像响应Switch按钮
        timer_1_switch.setChecked(openFlag1);
        timer_2_switch.setChecked(openFlag2);
        // 刷新定时录像响应时间段
        record_timer_period1.setVisibility(openFlag1 ? View.VISIBLE : View.GONE);
        record_timer_period2.setVisibility(openFlag2 ? View.VISIBLE : View.GONE);
        // 刷新定时录像时段
        parseTime(startTime1, endTime1, time_1_tv);
        parseTime(startTime2, endTime2, time_2_tv);
    }

    /**
     * Save path for devices that are not old: creates bean 1 through the policy factory if none
     * was loaded, copies the edited fields onto it and sends it; policy 2 is sent only after
     * policy 1 succeeds.
     */
    private void setTimePolicy1() {
        progressDialogs();
        if (timePolicyBean1 == null) {
            timePolicyBean1 = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createTimeRecordPolicy(mDeviceId,
                    RecordTypeTimeEnum.ALL_RECORD_TIME_POLICY,
                    new ITimeRecordPolicy.Builder().policyId(DefaultPolicyIDEnum.TIME_RECORD_1.intValue())).getTimePolicyBean();
        }
        timePolicyBean1.setOpenFlag(openFlag1);
        // 设置定时录像时段
        timePolicyBean1.setStartTime(startTime1);
        timePolicyBean1.setEndTime(endTime1);
        ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).setRecordTimerPolicy(
                timePolicyBean1, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        // setTimePolicy2 creates timePolicyBean2 when needed, so it runs before
                        // the list update; its own result is not waited for, and the toast and
                        // finish follow straight after.
                        setTimePolicy2();
                        // The list is built when null; missing beans are added, loaded ones
                        // updated in place.
                        if (timePolicyList == null) {
                            timePolicyList = new ArrayList<>();
                        }
                        if (!timePolicyList.contains(timePolicyBean1)) {
                            timePolicyList.add(timePolicyBean1);
                        }
                        if (!timePolicyList.contains(timePolicyBean2)) {
                            timePolicyList.add(timePolicyBean2);
                        }
                        // 录像时段1设置成功后，把策略列表添加到缓存中去
                        DeviceConfigCache.getInstance().getDeviceConfig(mDeviceId).setTimePolicyInfo(timePolicyList);
                        Intent intent = new Intent();
                        // True if either period is enabled; for example, period 1 off and period 2
                        // on still gives true.
                        intent.putExtra("intent_timing_recording", openFlag1 || openFlag2);
                        setResult(TIMING_RECORDING, intent);
                        dismissDialog();
                        showToast(R.string.warnning_save_successfully);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode) {
                        dismissDialog();
                        showToast(R.string.warnning_request_failed);
                    }
                });
    }

    /**
     * Same create-and-copy steps as for policy 1, using the TIME_RECORD_2 id; both callbacks do
     * nothing.
     */
    private void setTimePolicy2() {
        if (timePolicyBean2 == null) {
            timePolicyBean2 = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createTimeRecordPolicy(mDeviceId,
                    RecordTypeTimeEnum.ALL_RECORD_TIME_POLICY,
                    new ITimeRecordPolicy.Builder().policyId(DefaultPolicyIDEnum.TIME_RECORD_2.intValue())).getTimePolicyBean();
        }
        timePolicyBean2.setOpenFlag(openFlag2);
        timePolicyBean2.setStartTime(startTime2);
        timePolicyBean2.setEndTime(endTime2);

        ZJViewerSdk.getInstance().newPolicyInstance(mDeviceId).setRecordTimerPolicy(
                timePolicyBean2, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int errorCode) {
                    }
                });
    }

    @Override
    public void appBackgroudFinish() {
        finish();
    }

    /**
     * Request codes 1 and 2 come from the two period rows in onClick; only result code 1001 is
     * read, and missing extras fall back to the full day, 0 to 86399. Any other result leaves the
     * fields unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1001 && requestCode == 1) {
            startTime1 = data.getIntExtra("startTime", 0);
            endTime1 = data.getIntExtra("endTime", 86399);
            parseTime(startTime1, endTime1, time_1_tv);
        } else if (resultCode == 1001 && requestCode == 2) {
            startTime2 = data.getIntExtra("startTime", 0);
            endTime2 = data.getIntExtra("endTime", 86399);
            parseTime(startTime2, endTime2, time_2_tv);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user touches count; programmatic setChecked calls from refreshView also reach this
        // listener and must not change any fields.
        if (!buttonView.isPressed()) {
            return;
        }
        int id = buttonView.getId();
        if (id == R.id.timer_1_switch) {
            // Turning a period on always resets it to the full day, 0 to 86399, instead of
            // restoring earlier times; turning it off keeps the old times and only hides the row.
            if (isChecked) {
                record_timer_period1.setVisibility(View.VISIBLE);
                openFlag1 = true;
                startTime1 = 0;
                endTime1 = 86399;
                parseTime(0, 86399, time_1_tv);
            } else {
                record_timer_period1.setVisibility(View.GONE);
                openFlag1 = false;
            }
        } else if (id == R.id.timer_2_switch) {
            if (isChecked) {
                record_timer_period2.setVisibility(View.VISIBLE);
                openFlag2 = true;
                startTime2 = 0;
                endTime2 = 86399;
                parseTime(0, 86399, time_2_tv);
            } else {
                record_timer_period2.setVisibility(View.GONE);
                openFlag2 = false;
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Leaving through the back row finishes without a result, so unsaved edits are dropped.
        if (id == R.id.back_layout) {
            finish();
        } else if (id == R.id.record_timer_period1) {
            // The picker gets the current period plus fixed values: weekFlag 0x7F and both
            // cross-day extras false. The request code tells onActivityResult which period to
            // update.
            Intent intent = new Intent(this, AlarmTimePickerActivity.class);
            intent.putExtra("startTime", startTime1);
            intent.putExtra("endTime", endTime1);
            intent.putExtra("weekFlag", 0x7F);
            intent.putExtra("isCrossDay", false);
            intent.putExtra("CrossDayMode", false);
            startActivityForResult(intent, 1);
        } else if (id == R.id.record_timer_period2) {
            Intent intent = new Intent(this, AlarmTimePickerActivity.class);
            intent.putExtra("startTime", startTime2);
            intent.putExtra("endTime", endTime2);
            intent.putExtra("weekFlag", 0x7F);
            intent.putExtra("isCrossDay", false);
            intent.putExtra("CrossDayMode", false);
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(false, R.layout.timing_record_main);
        setTitleContent(R.string.menu_scheduled_recording_label);
        setRightText(R.string.save_btn);
        // mDeviceId must be set before initView, because refreshView uses it to fetch the
        // policies.
        mDeviceId = getIntent().getStringExtra("deviceId");
        viewerOld = ZJViewerSdk.getInstance().getOldInstance();
        initView();
    }

    /**
     * Handles the right-hand title action, labelled save_btn in onCreate; isOldDevice decides
     * which device API receives the schedule.
     */
    @Override
    public void rightClick(@NonNull View view) {
        if (viewerOld.isOldDevice(mDeviceId)) {
            progressDialogs();
            // Old devices receive both periods as a two-item list, period 1 first and period 2
            // second, each with weekFlag 0x7F.
            List<ScheduleInfo> scheduleList = new ArrayList<>();
            ScheduleInfo scheduleInfo1 = new ScheduleInfo();
            scheduleInfo1.setEnable(openFlag1);
            scheduleInfo1.setStartSecond(startTime1);
            scheduleInfo1.setEndSecond(endTime1);
            scheduleInfo1.setWeekFlag(0x7F);
            ScheduleInfo scheduleInfo2 = new ScheduleInfo();
            scheduleInfo2.setEnable(openFlag2);
            scheduleInfo2.setStartSecond(startTime2);
            scheduleInfo2.setEndSecond(endTime2);
            scheduleInfo2.setWeekFlag(0x7F);
            scheduleList.add(scheduleInfo1);
            scheduleList.add(scheduleInfo2);
            viewerOld.setTimeRecordInfo(mDeviceId, scheduleList, new IResultCallback() {
                @Override
                public void onSuccess() {
                    // Beans that were never loaded are created empty and given their policy ids
                    // here, so the cache holds both periods exactly as they were sent.
                    if (timePolicyBean1 == null) {
                        timePolicyBean1 = new TimePolicyBean();
                    }
                    if (timePolicyBean2 == null) {
                        timePolicyBean2 = new TimePolicyBean();
                    }
                    timePolicyBean1.setPolicyId(DefaultPolicyIDEnum.TIME_RECORD_1.intValue());
                    timePolicyBean1.setOpenFlag(openFlag1);
                    timePolicyBean1.setStartTime(startTime1);
                    timePolicyBean1.setEndTime(endTime1);
                    timePolicyBean1.setWeekFlag(0x7F);
                    timePolicyBean2.setPolicyId(DefaultPolicyIDEnum.TIME_RECORD_2.intValue());
                    timePolicyBean2.setOpenFlag(openFlag2);
                    timePolicyBean2.setStartTime(startTime2);
                    timePolicyBean2.setEndTime(endTime2);
                    timePolicyBean2.setWeekFlag(0x7F);
                    if (timePolicyList == null) {
                        timePolicyList = new ArrayList<>();
                    }
                    if (!timePolicyList.contains(timePolicyBean1)) {
                        timePolicyList.add(timePolicyBean1);
                    }
                    if (!timePolicyList.contains(timePolicyBean2)) {
                        timePolicyList.add(timePolicyBean2);
                    }

                    // Written only after the device confirms, since onError leaves the cache
                    // untouched.
                    DeviceConfigCache.getInstance().getDeviceConfig(mDeviceId).setTimePolicyInfo(timePolicyList);
                    Intent intent = new Intent();
                    intent.putExtra("intent_timing_recording", openFlag1 || openFlag2);
                    setResult(TIMING_RECORDING, intent);
                    dismissDialog();
                    showToast(R.string.warnning_save_successfully);
                    finish();
                }

                @Override
                public void onError(int errorCode) {
                    dismissDialog();
                    showToast(R.string.warnning_request_failed);
                }
            });
        } else {
            // Other devices are saved one policy at a time, starting with policy 1.
            setTimePolicy1();
        }
    }
}
