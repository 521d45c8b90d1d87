/*
 * Keeps event settings as strings, with flags as "1"/"0" and numbers as decimal text. Typed
 * getters parse these strings and return 0, false or PushTypeEnum.CLOSE when a value is missing or
 * cannot be parsed. Setters convert typed values back to strings, and two of them clamp times into
 * a fixed range.
 */
package com.evlevio.smarthome.viewer.bean.prop;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.constant.PushTypeEnum;

public class EventProp {
    private String SpanFlag;
    private String StartTime;
    private String EndTime;
    private String PushFlag;
    private String Week;
    private String SMSFlag;
    private String EmailFlag;
    private String Interval;


    /**
     * Only the exact text "1" gives true; null or any other text gives false.
     */
    public boolean getSpanFlag() {
        return "1".equals(SpanFlag);
    }

    public int getStartTime() {
        try {
            return Integer.parseInt(StartTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getEndTime() {
        try {
            return Integer.parseInt(EndTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A null or empty PushFlag is written back as "0" before parsing, so getSystemPushFlag returns
     * "0" after this call. Text that is not a number leaves the result as CLOSE.
     */
    public PushTypeEnum getPushFlag() {
        PushTypeEnum enumValue = PushTypeEnum.CLOSE;
        try {
            if (TextUtils.isEmpty(PushFlag)) {
                PushFlag = "0";
            }
            enumValue = PushTypeEnum.vauleOfInt(Integer.parseInt(PushFlag));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enumValue;
    }

    public int getWeek() {
        try {
            return Integer.parseInt(Week);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setSpanFlag(boolean isSpanFlag) {
        this.SpanFlag = isSpanFlag ? "1" : "0";
    }

    /**
     * Clamps into 0..86400 before storing: -5 is stored as "0" and 90000 as "86400". setEndTime
     * applies the same bounds.
     */
    public void setStartTime(int startTime) {
        if (startTime < 0) {
            startTime = 0;
        }
        if (startTime > 86400) {
            startTime = 86400;
        }
        this.StartTime = String.valueOf(startTime);
    }

    public void setEndTime(int endTime) {
        if (endTime < 0) {
            endTime = 0;
        }
        if (endTime > 86400) {
            endTime = 86400;
        }
        this.EndTime = String.valueOf(endTime);
    }

    /**
     * Stores the number unchecked; getPushFlag is what maps it to an enum value.
     */
    public void setPushFlag(int pushFlag) {
        this.PushFlag = String.valueOf(pushFlag);
    }

    public void setWeek(int week) {
        this.Week = String.valueOf(week);
    }

    public boolean getSMSFlag() {
        return "1".equals(SMSFlag);
    }

    public void setSMSFlag(boolean flag) {
        SMSFlag = flag ? "1" : "0";
    }

    public String getEmailFlag() {
        return EmailFlag;
    }

    public void setEmailFlag(String emailFlag) {
        EmailFlag = emailFlag;
    }

    public int getInterval() {
        try {
            return Integer.parseInt(Interval);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setInterval(int interval) {
        this.Interval = String.valueOf(interval);
    }

    /**
     * Returns the raw string without parsing. It is null if nothing was set and getPushFlag has
     * not run.
     */
    public String getSystemPushFlag() {
        return PushFlag;
    }
}
