/*
 * Has no fields, so its JSON form is an empty object.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * Alarm setting for device status changes, sent to the device as buss JSON.
 */
public class DeviceStatusAlarmBuss {

    public DeviceStatusAlarmBuss() {
    }
}
