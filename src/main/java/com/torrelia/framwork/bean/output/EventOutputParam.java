/*
 * Stores push and arming-schedule settings as decimal text and exposes most of them as int,
 * boolean or PushTypeEnum through getters that parse the text. Typed setters write canonical text
 * back, and start and end times are clamped to one day in seconds. Parsing getters never throw: on
 * bad text they print the stack trace and return a fallback. equals and hashCode compare all eight
 * text fields, so two objects match exactly when their stored strings match.
 */
package com.torrelia.framwork.bean.output;

import com.evlevio.smarthome.viewer.constant.PushTypeEnum;

import java.util.Objects;

public class EventOutputParam {

    /**
     * 推送类型
     */
    private String PushFlag = "7";
    /**
     * 短信推送开关，1打开
     */
    private String SMSFlag = "1";
    /**
     * 邮件推送开关，1打开
     */
    private String EmailFlag = "1";
    /**
     * 推送间隔时间，单位秒
     */
    private String Interval = "0";
    /**
     * 开始时间
     */
    private String StartTime = "0";
    /**
     * 结束时间
     */
    private String EndTime = "86400";
    /**
     * week  0x01 周一  0x02 周二  0x04 周三  0x08 周四  0x10 周五  0x20 周六  0x40 周日
     */
    private String Week = "127";
    /**
     * 时间段布防开关，1打开
     */
    private String SpanFlag = "0";

    public int getEndTime() {
        int ret = 0;
        try {
            ret = Integer.parseInt(EndTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public int getInterval() {
        int ret = 0;
        try {
            ret = Integer.parseInt(Interval);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public PushTypeEnum getPushFlag() {
        // CLOSE is returned when PushFlag is not numeric or when vauleOfInt throws for the number.
        PushTypeEnum ret = PushTypeEnum.CLOSE;
        try {
            ret = PushTypeEnum.vauleOfInt(Integer.parseInt(PushFlag));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public boolean getSMSFlag() {

        // True only for exactly "1"; any other text, including "0", gives false.
        return "1".equals(SMSFlag);
    }

    public boolean getSpanFlag() {

        return "1".equals(SpanFlag);
    }

    public int getStartTime() {
        int ret = 0;
        try {
            ret = Integer.parseInt(StartTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns the bitmask described on Week. The default 127 is
     * 0x01+0x02+0x04+0x08+0x10+0x20+0x40, so all seven days are set.
     */
    public int getWeek() {
        int ret = 0;
        try {
            ret = Integer.parseInt(Week);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void setEndTime(int endTime) {
        // Clamps to 0..86400 seconds: setEndTime(90000) stores "86400" and setEndTime(-5) stores
        // "0".
        if (endTime < 0) {
            endTime = 0;
        }
        if (endTime > 24 * 3600) {
            endTime = 24 * 3600;
        }
        EndTime = String.valueOf(endTime);
    }

    /**
     * Unlike the time setters, no range is applied, so negative values are stored as given.
     */
    public void setInterval(int interval) {
        Interval = String.valueOf(interval);
    }

    public void setPushFlag(int pushFlag) {
        PushFlag = String.valueOf(pushFlag);
    }

    public void setStartTime(int startTime) {
        // Same 0..86400 clamp as setEndTime.
        if (startTime < 0) {
            startTime = 0;
        }
        if (startTime > 24 * 3600) {
            startTime = 24 * 3600;
        }
        StartTime = String.valueOf(startTime);
    }

    public void setWeek(int week) {
        Week = String.valueOf(week);
    }

    /**
     * Returned as raw text, unlike SMSFlag and SpanFlag, which are read as booleans.
     */
    public String getEmailFlag() {
        return EmailFlag;
    }

    public void setEmailFlag(String emailFlag) {
        EmailFlag = emailFlag;
    }

    public void setSMSFlag(boolean smsFlag) {
        SMSFlag = smsFlag ? "1" : "0";
    }

    public void setSpanFlag(boolean spanFlag) {
        SpanFlag = spanFlag ? "1" : "0";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EventOutputParam that = (EventOutputParam) o;
        return PushFlag.equals(that.PushFlag) &&
                SMSFlag.equals(that.SMSFlag) &&
                EmailFlag.equals(that.EmailFlag) &&
                Interval.equals(that.Interval) &&
                StartTime.equals(that.StartTime) &&
                EndTime.equals(that.EndTime) &&
                Week.equals(that.Week) &&
                SpanFlag.equals(that.SpanFlag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(PushFlag, SMSFlag, EmailFlag, Interval, StartTime, EndTime, Week, SpanFlag);
    }
}
