/*
 * Holds an electric-bike detection section as four strings; a new one starts with Status "0", LOW
 * sensitivity, no ActiveTime and an Interval of "30".
 */
package com.evlevio.smarthome.viewer.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

/**
 * The EBike (electric bike detection) section of a motion alarm prop, in the same form as
 * HumanNBean, kept so the section is written back as it was read.
 */
public class EBikeNBean {
    private String Status = "0";
    private String ActiveTime;
    private String Sensitive = String.valueOf(Sensitivity.LOW.intValue());
    private String Interval = "30";

    public EBikeNBean() {
    }
}
