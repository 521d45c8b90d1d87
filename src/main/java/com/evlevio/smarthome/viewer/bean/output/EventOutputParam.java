/*
 * Stores event notification settings as strings and converts them on access: the time, interval
 * and week fields are parsed to ints with 0 on failure, the SMS and span flags are "1" tests, and
 * the push flag maps to a PushTypeEnum. Start and end times are clamped to 0 through 86400 when
 * set, while interval and week are stored unchecked.
 */
package com.evlevio.smarthome.viewer.bean.output;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.constant.PushTypeEnum;

public class EventOutputParam {

    private String EmailFlag;
    private String SMSFlag;
    private String PushFlag;
    private String StartTime;
    private String EndTime;
    private String Interval;
    private String Week;
    private String SpanFlag;

    /**
     * @return end
     */
    public int getEndTime() {
        try {
            // An EndTime that is null or can't be parsed, for example one never set, prints the
            // exception and returns 0.
            return Integer.parseInt(EndTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * @return 间隔时间
     */
    public int getInterval() {
        try {
            return Integer.parseInt(Interval);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public PushTypeEnum getPushFlag() {
        PushTypeEnum pte = PushTypeEnum.CLOSE;
        // An empty or null PushFlag is written back as "0" before parsing, so reading this value
        // changes the field.
        if (TextUtils.isEmpty(PushFlag)) {
            PushFlag = "0";
        }
        try {
            // If parsing or vauleOfInt throws, pte stays CLOSE; for example, PushFlag "x" gives
            // CLOSE.
            pte = PushTypeEnum.vauleOfInt(Integer.parseInt(PushFlag));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pte;
    }

    /**
     * @return 是否开启
     */
    public boolean getSMSFlag() {
        // Only the exact string "1" is true, so a flag that was never set reads as false.
        return "1".equals(SMSFlag);
    }

    /**
     * @return 是否跨天
     */
    public boolean getSpanFlag() {
        return "1".equals(SpanFlag);
    }

    /**
     * @return start
     */
    public int getStartTime() {
        try {
            return Integer.parseInt(StartTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getWeek() {
        try {
            return Integer.parseInt(Week);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * @param seconds end，限制在0到86400之间
     */
    public void setEndTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Clamping example: -5 becomes 0, 90000 becomes 86400 and 3600 stays 3600; the result is
        // stored as its decimal string.
        seconds = seconds > 86400 ? 86400 : seconds;
        EndTime = String.valueOf(seconds);
    }

    /**
     * @param interval 间隔
     */
    public void setInterval(int interval) {
        Interval = String.valueOf(interval);
    }

    public void setPushFlag(int pushFlag) {
        PushFlag = String.valueOf(pushFlag);
    }

    /**
     * @param startTime start，限制在0到86400之间
     */
    public void setStartTime(int startTime) {
        if (startTime < 0)
            startTime = 0;
        startTime = startTime > 86400 ? 86400 : startTime;
        StartTime = String.valueOf(startTime);
    }

    /**
     * @param week 星期
     */
    public void setWeek(int week) {
        Week = String.valueOf(week);
    }

    public String getEmailFlag() {
        return EmailFlag;
    }

    /**
     * EmailFlag has no conversion; it is stored and returned as the raw string.
     */
    public void setEmailFlag(String emailFlag) {
        EmailFlag = emailFlag;
    }

    /**
     * @param smsFlag 是否开启
     */
    public void setSMSFlag(boolean smsFlag) {
        SMSFlag = smsFlag ? "1" : "0";
    }

    /**
     * @param spanFlag 是否跨天
     */
    public void setSpanFlag(boolean spanFlag) {
        SpanFlag = spanFlag ? "1" : "0";
    }
}
