/*
 * Read-only slot number and two identifier strings of one SIM; the getters keep the fields'
 * lower-case i prefix in their names.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * A SIM card of a 4G device.
 */
public class SimBean {
    private int simSlotId;
    private String iCcid;
    private String iMsi;

    public SimBean() {
    }

    public int getSimSlotId() {
        return simSlotId;
    }

    public String getiCcid() {
        return iCcid;
    }

    public String getiMsi() {
        return iMsi;
    }
}
