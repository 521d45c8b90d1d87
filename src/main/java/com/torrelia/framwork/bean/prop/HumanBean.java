/*
 * Holds sensitivity, status, trace and interval settings as text. Status and trace are read as
 * booleans and the rest as raw strings.
 */
package com.torrelia.framwork.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

public class HumanBean {

    private String Sensitive;
    private String Status = "0";
    /**
     * 1 开启追踪 0 关闭追踪
     */
    private String Trace = "";

    /**
     * 首次处理间隔,人体移动跨界布防时可用，单位秒。
     */
    private String Interval = "30";

    public HumanBean() {
        // Sets the starting sensitivity to the number of Sensitivity.HIGH.
        Sensitive = String.valueOf(Sensitivity.HIGH.intValue());
    }

    public boolean getStatus() {
        return "1".equals(Status);
    }

    public boolean getTrace() {
        return "1".equals(Trace);
    }

    /**
     * Returns Trace unconverted, so a caller can tell the initial "" apart from "0"; getTrace
     * reports both as false.
     */
    public String getHumanTrace() {
        return Trace;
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
