/*
 * Command target built field by field or all at once by the four-argument constructor; only the
 * type and id have setters, so propId and propValue are fixed at construction and stay 0 with the
 * empty constructor.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * Names the inner IoT a control command goes to. The native core reads its fields by name.
 */
public class PropResourceBean {
    private int aiiottype;
    private int aiiotid;
    private int propId;
    private int propValue;

    public PropResourceBean() {
    }

    public PropResourceBean(int aiiottype, int aiiotid, int propId, int propValue) {
        this.aiiottype = aiiottype;
        this.aiiotid = aiiotid;
        this.propId = propId;
        this.propValue = propValue;
    }

    public void setAiiottype(int aiiottype) {
        this.aiiottype = aiiottype;
    }

    public void setAiiotid(int aiiotid) {
        this.aiiotid = aiiotid;
    }
}
