/*
 * Programs timed control windows on a device's built-in controller through the viewer SDK,
 * starting from the device's own clock. The public entry points fetch the device time, falling
 * back to the phone's clock on error or when the value is empty. They then hand a start time and a
 * length in minutes to applyTimerSchedule, which turns these into one same-day window or two
 * windows split at midnight and sends them with setInnerDacTimer. The lamp timer first switches IR
 * mode to AUTO and goes on whether that succeeds or fails. The caller's callback is invoked from
 * the final SDK result.
 */
package app.device.policy;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.old.bean.InnerDACOption;
import com.evlevio.smarthome.viewer.old.bean.OptionSchedule;
import com.evlevio.smarthome.viewer.old.bean.ScheduleInfo;
import com.hm.base.BaseApplication;

import app.common.DevConfig;
import app.util3.DateUtil2;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时消灭控制器
 */
public class TimerPolicyController {

    private String deviceId;
    private IZJViewerDevice zjDevice;
    private IZJViewerPolicy zjPolicy;

    public TimerPolicyController(String deviceId) {
        this.deviceId = deviceId;
        this.zjDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        this.zjPolicy = ZJViewerSdk.getInstance().newPolicyInstance(deviceId);

    }

    /**
     * 熔断器定时（以设备当前时间为起点）
     */
    public void syncDnsetTimer(final ResultCallback callback) {
        // Uses a 10-minute window in FULLCOLOR mode; both branches apply the same schedule and
        // differ only in where the start time comes from.
        zjDevice.getZoneAndTime(new IGetTimeZoneCallback() {
            @Override
            public void onError(final int errorCode) {
                applyTimerSchedule(AIIoTTypeEnum.DNSET, IRModeEnum.FULLCOLOR.intValue(), DateUtil2.getCurrentDateTime(), 10, true, callback);
            }

            @Override
            public void onSuccess(boolean isNTP, String time, int zone, String zoneCode, String daylight) {
                String currentTime = time;
                // An empty device time falls back to the phone's clock; the zone, NTP and daylight
                // values are not used.
                if (TextUtils.isEmpty(currentTime)) {
                    currentTime = DateUtil2.getCurrentDateTime();
                }
                applyTimerSchedule(AIIoTTypeEnum.DNSET, IRModeEnum.FULLCOLOR.intValue(), currentTime, 10, true, callback);

            }
        });
    }

    /**
     * 设置定时消灭
     *
     * @param enable         定时开关
     */
    private void applyTimerSchedule(AIIoTTypeEnum iotType, int ctrlState, String startAlarmTime, int intervalTime, boolean enable, final ResultCallback callback) {
        // Seconds since midnight of the start time; for example, 23:55:00 gives 86100. The window
        // length is intervalTime minutes, that is intervalTime * 60 seconds.
        int secondOfDay = DateUtil2.getSecondsOfDay(startAlarmTime);
        InnerDACOption option = new InnerDACOption();
        option.setDacType(iotType.intValue());
        option.setLoopType(1);
        option.setOptType(ctrlState);
        List<OptionSchedule> timeList = new ArrayList<>();
        // Takes the text before the first space, so startAlarmTime must be a date, a space, then a
        // time; without a space, indexOf returns -1 and substring throws.
        String day = startAlarmTime.substring(0, startAlarmTime.indexOf(" "));
        TimePolicyBean policyBean = new TimePolicyBean();//熔断器时间模板
        TimePolicyBean policyBean1 = new TimePolicyBean();//熔断器时间模板
        // Worked case: a start of 23:55:00 with 10 minutes gives 86100 + 600 = 86700, which is
        // past 86400, so the window splits into 86100..86400 today and 0..300 tomorrow.
        if (isCrossDay(secondOfDay, intervalTime)) {
            OptionSchedule schedule = new OptionSchedule();
            schedule.setDay(day);
            ScheduleInfo scheduleInfo = new ScheduleInfo();
            scheduleInfo.setEnable(enable);
            scheduleInfo.setWeekFlag(127);
            scheduleInfo.setStartSecond(secondOfDay);
            scheduleInfo.setEndSecond(24 * 60 * 60);
            schedule.setScheduleInfo(scheduleInfo);
            OptionSchedule schedule1 = new OptionSchedule();
            // The second window is dated one day after the start date and covers the part of the
            // interval that runs past midnight.
            String nextDay = DateUtil2.addDaysToString(day, "yyyy-MM-dd", 1);
            schedule1.setDay(nextDay);
            ScheduleInfo scheduleInfo1 = new ScheduleInfo();
            scheduleInfo1.setEnable(enable);
            scheduleInfo1.setWeekFlag(127);
            scheduleInfo1.setStartSecond(0);
            // The remaining seconds after midnight are the full length minus what was left of the
            // first day: 600 - (86400 - 86100) = 300.
            int endTime = 60 * intervalTime - (24 * 60 * 60 - secondOfDay);
            scheduleInfo1.setEndSecond(endTime);
            schedule1.setScheduleInfo(scheduleInfo1);
            timeList.add(schedule);
            timeList.add(schedule1);
            int handleId;
            int handleId1;
            if (iotType == AIIoTTypeEnum.DNSET) {
                handleId = DefaultPolicyIDEnum.TIME_DNSET_1.intValue();
                handleId1 = DefaultPolicyIDEnum.TIME_DNSET_2.intValue();
            } else {
                handleId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue();
                handleId1 = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue();
            }
            policyBean.setPolicyId(handleId);
            policyBean.setOpenFlag(enable);
            policyBean.setStartTime(secondOfDay);
            policyBean.setEndTime(24 * 60 * 60);
            policyBean.setWeekFlag(127);

            policyBean1.setPolicyId(handleId1);
            policyBean1.setOpenFlag(enable);
            policyBean1.setStartTime(0);
            policyBean1.setEndTime(endTime);
            policyBean1.setWeekFlag(127);

        } else {
            OptionSchedule schedule = new OptionSchedule();
            schedule.setDay(day);
            ScheduleInfo scheduleInfo = new ScheduleInfo();
            scheduleInfo.setEnable(enable);
            scheduleInfo.setWeekFlag(127);
            scheduleInfo.setStartSecond(secondOfDay);
            // Same-day case: a start of 08:00:00 (28800) with 10 minutes ends at 29400. An end
            // exactly at 86400 also stays in this branch, because isCrossDay needs the end to be
            // strictly greater.
            int endTime = 60 * intervalTime + secondOfDay;
            scheduleInfo.setEndSecond(endTime);
            schedule.setScheduleInfo(scheduleInfo);
            timeList.add(schedule);
            int handleId;
            if (iotType == AIIoTTypeEnum.DNSET) {
                handleId = DefaultPolicyIDEnum.TIME_DNSET_1.intValue();
            } else {
                handleId = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue();
            }
            policyBean.setPolicyId(handleId);
            policyBean.setOpenFlag(enable);
            policyBean.setStartTime(secondOfDay);
            policyBean.setEndTime(endTime);
            policyBean.setWeekFlag(127);
        }
        // The callback receives onFail on an SDK error code and onSuccess otherwise; a null
        // callback is allowed.
        option.setOptionScheduleList(timeList);
        //设置熔断器定时
        ZJViewerSdk.getInstance().getOldInstance().setInnerDacTimer(this.deviceId, option, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onSuccess() {

                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * True only when the window would end strictly after midnight; intervalTime is in minutes.
     */
    private boolean isCrossDay(int secondOfDay, int intervalTime) {
        int limit = 24 * 60 * 60;
        if (secondOfDay + intervalTime * 60 > limit) {
            return true;
        }
        return false;
    }


    /**
     * intervalTime is in hours here. It is multiplied by 60 because applyTimerSchedule expects
     * minutes; for example, 2 hours gives 120 minutes. IR mode is first set to AUTO, and the
     * timer is applied once that call finishes.
     */
    public void setInnerLampTimer(final int intervalTime, final ResultCallback callback) {
        // The IR-mode result is ignored because both outcomes go on to the timer, so the caller's
        // callback reports only the timer's outcome.
        setCamIrMode(IRModeEnum.AUTO, new ResultCallback() {
            @Override
            public void onSuccess() {
                applyInnerLampTimer(intervalTime, callback);
            }

            @Override
            public void onFail() {
                applyInnerLampTimer(intervalTime, callback);
            }
        });
    }

    private void applyInnerLampTimer(final int intervalTime, final ResultCallback callback) {
        zjDevice.getZoneAndTime(new IGetTimeZoneCallback() {
            @Override
            public void onError(final int errorCode) {
                // When the device time cannot be read, the window starts from the phone's current
                // time instead.
                applyTimerSchedule(AIIoTTypeEnum.INNER_LAMP, 1, DateUtil2.getCurrentDateTime(), intervalTime * 60, true, callback);
            }

            @Override
            public void onSuccess(boolean isNTP, String time, int zone, String zoneCode, String daylight) {
                String currentTime = time;
                if (TextUtils.isEmpty(currentTime)) {
                    currentTime = DateUtil2.getCurrentDateTime();
                }
                applyTimerSchedule(AIIoTTypeEnum.INNER_LAMP, 1, currentTime, intervalTime * 60, true, callback);

            }
        });
    }


    public void setCamIrMode(IRModeEnum irModeEnum, final ResultCallback callback) {
        // Uses a fresh device instance rather than the zjDevice field; on error only onFail is
        // called and no lamp timer is sent.
        ZJViewerSdk.getInstance().newDeviceInstance(this.deviceId).setCamIRMode(irModeEnum, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onSuccess() {
                // The flag is looked up through DevConfig for the application context each time a
                // result arrives, not cached in the controller.
                boolean isNewWelnoTo = DevConfig.Companion.obtain(BaseApplication.getInstance()).isNewWelnoTo();
                // On devices that are not new multi-light, switching IR mode also sends a
                // disabled, zero-length lamp timer. The callback is then invoked by that timer
                // instead of below.
                if (!isNewWelnoTo) {
                    applyTimerSchedule(AIIoTTypeEnum.INNER_LAMP, 1, DateUtil2.getCurrentDateTime(), 0, false, callback);
                } else if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }


}
