/*
 * Mutable record of one device reported on the local network: license, id, IP, OS type and device
 * type. equals and hashCode compare all five fields, so two reports match only when every field
 * agrees; the same id seen at a new IP counts as a different device.
 */
package com.torrelia.care.modelBean;

import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSTypeEnum;

import java.util.Objects;

/**
 * A device found by the LAN search. Two reports of the same device are equal, so lists can drop
 * repeats.
 */
public class LanSearchDevice {
    private String license;
    private String deviceId;
    private String deviceIp;
    private OSTypeEnum osType;
    private DeviceTypeEnum deviceType;

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public OSTypeEnum getOsType() {
        return osType;
    }

    public void setOsType(OSTypeEnum osType) {
        this.osType = osType;
    }

    public DeviceTypeEnum getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceTypeEnum deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Objects.equals treats two null fields as equal; enum constants are compared by identity,
     * which is exact for enums.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LanSearchDevice)) return false;
        LanSearchDevice that = (LanSearchDevice) o;
        return Objects.equals(license, that.license) && Objects.equals(deviceId, that.deviceId)
                && Objects.equals(deviceIp, that.deviceIp) && osType == that.osType
                && deviceType == that.deviceType;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares, so equal objects share a hash; changing a
        // field while the object sits in a HashSet leaves it in the wrong bucket.
        return Objects.hash(license, deviceId, deviceIp, osType, deviceType);
    }
}
