/*
 * Holds detection settings as text fields. Status, trace, active time and the discern flag are
 * converted on read, while sensitivity and interval pass through as raw strings. The constructor
 * stores the number of Sensitivity.HIGH as the starting sensitivity.
 */
package com.torrelia.framwork.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

public class FaceBean {

    private String Sensitive;
    private String Status = "0";
    /**
     * 1 开启追踪 0 关闭追踪
     */
    private String Trace = "";

    /**
     * 首次处理间隔,pushflag jpg时有效，单位秒。
     */
    private String Interval = "30";

    /**
     * 识别标志，1识别，0不识别
     */
    private String DiscernFlag = "1";

    /**
     * 检测时间
     */
    private String ActiveTime = "";

    public FaceBean() {
        Sensitive = String.valueOf(Sensitivity.HIGH.intValue());
    }

    public int getActiveTime() {
        // ActiveTime starts as "", which fails to parse, so until setActiveTime is called this
        // prints a stack trace and returns 0.
        int ret = 0;
        try {
            ret = Integer.parseInt(ActiveTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public int getDiscernFlag() {
        // A non-numeric DiscernFlag yields 0, the same as the not-recognise value.
        int ret = 0;
        try {
            ret = Integer.parseInt(DiscernFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public boolean getStatus() {
        return "1".equals(Status);
    }

    /**
     * Trace starts as "", so this reads false both before setTrace is called and after
     * setTrace(false).
     */
    public boolean getTrace() {
        return "1".equals(Trace);
    }

    public void setActiveTime(int activeTime) {
        ActiveTime = String.valueOf(activeTime);
    }

    public void setDiscernFlag(int discernFlag) {
        DiscernFlag = String.valueOf(discernFlag);
    }

    public String getInterval() {
        return Interval;
    }

    public String getSensitive() {
        return Sensitive;
    }

    public void setInterval(String interval) {
        Interval = interval;
    }

    public void setSensitive(String sensitive) {
        Sensitive = sensitive;
    }

    public void setStatus(boolean isOpen) {
        Status = isOpen ? "1" : "0";
    }

    public void setTrace(boolean isOpen) {
        Trace = isOpen ? "1" : "0";
    }
}
