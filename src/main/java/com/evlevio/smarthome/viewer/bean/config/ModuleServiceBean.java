/*
 * Read-only pair of a service id and the AI IoT type it applies to, both raw ints that are 0 right
 * after construction.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * A service a cloud package brings, with the AI IoT type it works on.
 */
public class ModuleServiceBean {
    private int serviceId;
    private int aiIotType;

    public ModuleServiceBean() {
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getAiIotType() {
        return aiIotType;
    }
}
