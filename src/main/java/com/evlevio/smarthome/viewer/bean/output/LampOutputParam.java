/*
 * Holds the lamp control type as a string, not an int, so comparisons must use equals against
 * string values such as "1".
 */
package com.evlevio.smarthome.viewer.bean.output;

/**
 * Lamp output parameters; CtrlType "1" turns the lamp on with the alarm.
 */
public class LampOutputParam {
    private String CtrlType;

    public LampOutputParam() {
    }

    public String getCtrlType() {
        return CtrlType;
    }

    public void setCtrlType(String CtrlType) {
        this.CtrlType = CtrlType;
    }
}
