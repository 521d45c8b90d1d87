/*
 * Immutable: the device id and state are fixed at construction and have no setters, so one
 * subscriber cannot change a posted event before another reads it.
 */
package com.torrelia.framwork.bean;

/**
 * Tells the screens listening on the event buses that a device's state changed; deviceState is
 * a DeviceStatusEnum value.
 */
public class DeviceStateEvent {

    private final String deviceId;
    private final int deviceState;

    public DeviceStateEvent(String deviceId, int deviceState) {
        this.deviceId = deviceId;
        this.deviceState = deviceState;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceState() {
        return deviceState;
    }
}
