/*
 * Wraps the viewer SDK's device and policy objects for one device id so that a lamp output can run
 * for a limited time as daily-repeating timer policies. scheduleTimerPolicy turns a date-time
 * string, whose date part before the first space is yyyy-MM-dd, into one window starting at the
 * current second of the day. When the duration crosses midnight, it writes two windows instead,
 * one for the rest of today and one for the start of tomorrow. resetAndClear starts a callback
 * chain through ClearPolicyCallback, SwitchToAutoRunnable and TimeZoneCallback. That chain deletes
 * both white-lamp policies, sets IR mode to AUTO and schedules the inner lamp.
 */
package app.device.policy;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.torrelia.framwork.dialog.WelnoToTimeSelectDialog;

import app.util3.DateUtil2;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class LedTimerManager {
    public IZJViewerDevice device;
    public IZJViewerPolicy policy;
    public String deviceId;
    /**
     * Main-looper handler that ClearPolicyCallback uses to delay the switch to auto mode.
     */
    public Handler handler;

    public LedTimerManager(String devId) {
        deviceId = devId;
        device = ZJViewerSdk.getInstance().newDeviceInstance(devId);
        policy = ZJViewerSdk.getInstance().newPolicyInstance(devId);

        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Prefers the device's own clock. If the query fails or returns an empty time, it falls back
     * to the phone's current time. Either way it schedules DNSET with FULLCOLOR for 10 minutes.
     */
    public void scheduleWithTimeZone(ResultCallback callback) {
        device.getZoneAndTime(new IGetTimeZoneCallback() {
            @Override
            public void onError(int errorCode) {
                String currentTime = DateUtil2.getCurrentDateTime();
                scheduleTimerPolicy(AIIoTTypeEnum.DNSET, IRModeEnum.FULLCOLOR.intValue(), currentTime, 10, callback);
            }

            @Override
            public void onSuccess(boolean synced, String time, int zone, String dstStart, String dstEnd) {
                String currentTime = time;
                if (TextUtils.isEmpty(time)) {
                    currentTime = DateUtil2.getCurrentDateTime();
                }

                scheduleTimerPolicy(AIIoTTypeEnum.DNSET, IRModeEnum.FULLCOLOR.intValue(), currentTime, 10, callback);
            }
        });
    }

    /**
     * duration is in minutes here, since it is multiplied by 60 to give seconds. All windows use
     * loop type 1 and the same single output.
     */
    public final void scheduleTimerPolicy(AIIoTTypeEnum aiIoTTypeEnum, int model, String currentTime, int duration, ResultCallback callback) {
        int second = DateUtil2.getSecondsOfDay(currentTime);
        OutputBean outputBean = new OutputBean();
        outputBean.setIoTType(aiIoTTypeEnum.intValue());
        outputBean.setIoTId(0L);
        outputBean.setParam("{\"CtrlType\":\"" + model + "\"}");
        List<OutputBean> outputBeans = new ArrayList<>();
        outputBeans.add(outputBean);

        // A currentTime with no space makes indexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        String day = currentTime.substring(0, currentTime.indexOf(" "));
        // Example: 23:55 is second 86100, and with 10 minutes that gives 86700, which is past
        // 86400, so the window is split.
        if (isOverMidnight(second, duration)) {
            // DNSET uses the DNSET policy ids, and any other type uses the white-lamp ids.
            int lid1 = aiIoTTypeEnum == AIIoTTypeEnum.DNSET ? DefaultPolicyIDEnum.TIME_DNSET_1.intValue() : DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue();
            int lid2 = aiIoTTypeEnum == AIIoTTypeEnum.DNSET ? DefaultPolicyIDEnum.TIME_DNSET_2.intValue() : DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue();
            TimePolicyBean todayTimePolicy = createTimePolicy(lid1, aiIoTTypeEnum + "_" + lid1);
            // 0x7f sets all seven low bits of the week flag.
            todayTimePolicy.setWeekFlag(0x7f);
            todayTimePolicy.setOutputList(outputBeans);
            todayTimePolicy.setStartTime(second);
            // Today's part runs to the end of the day, second 86400.
            todayTimePolicy.setEndTime(24 * 60 * 60);
            todayTimePolicy.setLoopType(1);
            todayTimePolicy.setDay(day);
            // 第二个定时
            TimePolicyBean nextTimePolicy = createTimePolicy(lid2, aiIoTTypeEnum + "_" + lid2);
            nextTimePolicy.setWeekFlag(0x7f);
            nextTimePolicy.setOutputList(outputBeans);
            nextTimePolicy.setStartTime(0);
            // Example: with second 86100 and duration 10, the result is 600 − (86400 − 86100) =
            // 300, so tomorrow's window is 0–300.
            int endTime = duration * 60 - (24 * 60 * 60 - second);
            nextTimePolicy.setEndTime(endTime);
            nextTimePolicy.setLoopType(1);
            String nextDay = DateUtil2.addDaysToString(day, "yyyy-MM-dd", 1);
            nextTimePolicy.setDay(nextDay);
            // The writes are chained. Tomorrow's policy is sent only after today's succeeds. A
            // failure of the first reports onFail and skips the second, and the second's own
            // result goes straight to callback.
            this.setTimerPolicy(todayTimePolicy, new ResultCallback() {
                @Override
                public void onSuccess() {
                    setTimerPolicy(nextTimePolicy, callback);
                }

                @Override
                public void onFail() {
                    if (callback != null) {
                        callback.onFail();
                    }
                }
            });

        } else {
            int lid = aiIoTTypeEnum == AIIoTTypeEnum.DNSET ? DefaultPolicyIDEnum.TIME_DNSET_1.intValue() : DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue();
            // 只需要设置一个定时即可
            TimePolicyBean timePolicy = createTimePolicy(lid, aiIoTTypeEnum + "_" + lid);
            timePolicy.setWeekFlag(0x7f);
            timePolicy.setOutputList(outputBeans);
            timePolicy.setStartTime(second);
            // Example: 08:00 is second 28800, so a 10-minute window runs 28800–29400.
            timePolicy.setEndTime(second + duration * 60);
            timePolicy.setLoopType(1);
            timePolicy.setDay(day);
            this.setTimerPolicy(timePolicy, callback);
        }
    }

    public final TimePolicyBean createTimePolicy(int policyId, String policyName) {
        TimePolicyBean timePolicyBean = new TimePolicyBean();
        timePolicyBean.setOpenFlag(true);
        timePolicyBean.setPolicyId(policyId);
        timePolicyBean.setPolicyName(policyName);
        return timePolicyBean;
    }

    /**
     * Reaching midnight exactly does not count as crossing it. For example, second 85800 plus 10
     * minutes equals 86400, which gives one window ending at 86400.
     */
    public final boolean isOverMidnight(int second, int duration) {
        return (second + duration * 60) > 24 * 60 * 60;
    }

    /**
     * Only TIME_WHITE_LAMP_CTRL_1 is deleted here. ClearPolicyCallback deletes CTRL_2 and keeps
     * minute for TimeZoneCallback's scheduling step.
     */
    public void resetAndClear(int minute, ResultCallback callback) {

        int lid = DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue();
        this.deleteTimerPolicy(lid, new ClearPolicyCallback(this, minute, callback));
    }


    /**
     * Runs two steps in order: it first turns the timer policy status off through
     * WelnoToTimeSelectDialog, then sets the IR mode on a fresh device instance. If the first step
     * fails, the IR mode is not touched. callback may be null.
     */
    public void switchToIrMode(IRModeEnum irModeEnum, ResultCallback callback) {
        WelnoToTimeSelectDialog.setTimerPolicyStatus(deviceId, false, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                ZJLog.d("LedTimerManager11", "switch To IR Mode errorCode = " + errorCode);
                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onSuccess() {
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setCamIRMode(irModeEnum, new IResultCallback() {
                    @Override
                    public void onError(int errorCode) {
                        ZJLog.d("LedTimerManager22", "switch To IR Mode errorCode = " + errorCode);
                        if (callback != null) {
                            callback.onFail();
                        }
                    }

                    @Override
                    public void onSuccess() {
                        ZJLog.d("LedTimerManager33", "switch To IR Mode onSuccess = ");
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        });
    }

    /**
     * callback may be null. Because errors are mapped to onSuccess, it only ever receives
     * onSuccess, so a chain built on it carries on whatever the delete's outcome.
     */
    public final void deleteTimerPolicy(int policyId, final IResultCallback callback) {
        policy.deleteTimerPolicy(policyId, new IResultCallback() {
            @Override
            public void onError(int errorCode) {
                // a failed delete is reported as success too
                if (callback != null) {
                    callback.onSuccess();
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
     * Maps the SDK result onto ResultCallback, with errors becoming onFail; callback may be null.
     */
    public final void setTimerPolicy(TimePolicyBean bean, ResultCallback callback) {
        policy.setTimerPolicy(bean, new IResultCallback() {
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
}
