/*
 * Holds one event row's state and bases its identity on eventId and deviceId only, so lists and
 * sets compare rows by that pair.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model;

import java.util.Objects;

/**
 * One alert event of a device in the event list: its id and name, whether the service behind it
 * is open and whether the user has it on. Two models of the same device and event are equal, so a
 * refreshed row replaces the old one.
 */
public class AlertEventModel {
    private int eventId;
    private String deviceId;
    private String eventName;
    private boolean serviceOpenFlag;
    private boolean open;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public boolean isServiceOpenFlag() {
        return serviceOpenFlag;
    }

    public void setServiceOpenFlag(boolean serviceOpenFlag) {
        this.serviceOpenFlag = serviceOpenFlag;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlertEventModel)) {
            return false;
        }
        AlertEventModel other = (AlertEventModel) o;
        // eventName, serviceOpenFlag and open take no part, so event 5 on device A equals another
        // event 5 on device A even when one is on and the other is off.
        return eventId == other.eventId && Objects.equals(deviceId, other.deviceId);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal models give equal hashes.
        // Changing eventId or deviceId while the model is in a hash set or used as a map key
        // leaves it unreachable.
        return Objects.hash(eventId, deviceId);
    }
}
