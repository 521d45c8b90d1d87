/*
 * Immutable device answer: the constructor stores the four strings as given, with no null check,
 * so any of them may be null. With no getters, only reflective serialization reads them.
 */
package com.torrelia.care.viewer.JsBridge.bean;

/**
 * The answer to a web page asking about a device: its id, connection id, name and status.
 */
public class GetDeviceInfoRsp {
    private final String deviceId;
    private final String connectId;
    private final String deviceName;
    private final String deviceStatus;

    public GetDeviceInfoRsp(String deviceId, String connectId, String deviceName, String deviceStatus) {
        this.deviceId = deviceId;
        this.connectId = connectId;
        this.deviceName = deviceName;
        this.deviceStatus = deviceStatus;
    }
}
