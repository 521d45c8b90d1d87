/*
 * Declares no fields or methods beyond its public no-argument constructor.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * Power statistics of a device.
 */
public class PowerStatBean {

    public PowerStatBean() {
    }
}
