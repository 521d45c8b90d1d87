/*
 * Holds a motion-detection section as strings while callers read and write it as ints. The setters
 * turn ints into text, and getSensitive parses the text back; ActiveTime stays null until set.
 */
package com.evlevio.smarthome.viewer.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

/**
 * The Motion section of a motion alarm prop, in the same form as HumanNBean: status, active time,
 * sensitivity and interval kept as strings. Unset values default to status off, LOW sensitivity
 * and an interval of "30".
 */
public class MotionNBean {
    private String Status;
    private String ActiveTime;
    private String Sensitive = String.valueOf(Sensitivity.LOW.intValue());
    private String Interval = "30";

    public MotionNBean() {
        Status = "0";
    }

    /**
     * Parses the stored text. If it is null or not a number, e.g. "high", the stack trace is
     * printed and LOW's value is returned instead.
     */
    public int getSensitive() {
        int result = Sensitivity.LOW.intValue();
        try {
            result = Integer.parseInt(Sensitive);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setActiveTime(int activeTime) {
        this.ActiveTime = String.valueOf(activeTime);
    }

    public void setSensitive(int sensitive) {
        this.Sensitive = String.valueOf(sensitive);
    }

    public void setInterval(int interval) {
        Interval = String.valueOf(interval);
    }
}
