/*
 * Holds a sensitivity level and an on/off status as text, converting them to Sensitivity and
 * boolean on read.
 */
package com.torrelia.framwork.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

public class EBikeBean {

    private String Sensitive;
    private String Status = "0";

    public EBikeBean() {
        Sensitive = String.valueOf(Sensitivity.LOW.intValue());
    }

    public Sensitivity getSensitive() {
        // Starts from HIGH, so unparseable text reads as HIGH even though the constructor stores
        // LOW.
        Sensitivity ret = Sensitivity.HIGH;
        try {
            ret = Sensitivity.valueOfInt(Integer.parseInt(Sensitive));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public boolean getStatus() {
        return Status.equals("1");
    }

    public void setSensitive(String s) {
        Sensitive = s;
    }

    public void setStatus(boolean isOpen) {
        Status = isOpen ? "1" : "0";
    }
}
