/*
 * A plain mutable pair filled through setters. ringId is a long so it can hold the hub IoT id, and
 * the fields start at 0 and null.
 */
package com.torrelia.framwork.bean;

/**
 * A doorbell ring button (ringId, its hub IoT id) paired with a device, kept in the "sp_pair_info"
 * preferences list of its hub.
 */
public class PairInfo {

    private long ringId;
    private String deviceId;

    public long getRingId() {
        return ringId;
    }

    public void setRingId(long ringId) {
        this.ringId = ringId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
