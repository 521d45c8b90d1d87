/*
 * Holds detection settings as text. Sensitivity is read back as a Sensitivity value, and status
 * and trace as booleans. The constructor starts sensitivity at HIGH.
 */
package com.torrelia.framwork.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

public class MotionBean {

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

    public MotionBean() {
        Sensitive = String.valueOf(Sensitivity.HIGH.intValue());
    }

    public Sensitivity getSensitive() {
        // Falls back to HIGH, matching the constructor default, when the text is not numeric or
        // valueOfInt throws. For example, after setSensitive("x") this prints a stack trace and
        // returns HIGH.
        Sensitivity ret = Sensitivity.HIGH;
        try {
            ret = Sensitivity.valueOfInt(Integer.parseInt(Sensitive));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public boolean getStatus() {
        return "1".equals(Status);
    }

    public boolean getTrace() {
        return "1".equals(Trace);
    }

    public String getInterval() {
        return Interval;
    }

    public void setInterval(String interval) {
        Interval = interval;
    }

    public void setSensitive(String s) {
        Sensitive = s;
    }

    public void setStatus(boolean isOpen) {
        Status = isOpen ? "1" : "0";
    }

    public void setTrace(boolean isOpen) {
        Trace = isOpen ? "1" : "0";
    }
}
