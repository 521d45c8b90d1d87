/*
 * Carries gateway or hub-accessory data between screens as a Parcel. The protected constructor
 * reads fields in exactly the order writeToParcel writes them, and CREATOR hands parcels to that
 * constructor. Equality uses only device id, hub IoT id and hub IoT type, so a change of name,
 * status or power does not make two beans differ.
 */
package com.torrelia.framwork.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A gateway, or one accessory on a gateway's hub (hubIotId and hubIotType set), as the gateway
 * screens show it and hand it on through Intents. Two beans are equal when their device id, hub
 * IoT id and hub IoT type are. deviceStatus (available) starts true.
 */
public class GatewayDeviceBean implements Parcelable {

    private String deviceId;
    private String deviceName;
    private String groupID;
    /**
     * Parcelled as a single byte: 1 for true, 0 for false.
     */
    private boolean deviceStatus = true;
    private int deviceType;
    private int runningStatus;
    private long hubIotId;
    private int hubIotType;
    private int powerLevel;

    public GatewayDeviceBean() {
    }

    /**
     * Read order must match writeToParcel exactly. Reordering shifts every later value, and an int
     * read where a long was written leaves the rest misaligned by four bytes.
     */
    protected GatewayDeviceBean(Parcel in) {
        deviceId = in.readString();
        deviceName = in.readString();
        groupID = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 that is written.
        deviceStatus = in.readByte() != 0;
        deviceType = in.readInt();
        runningStatus = in.readInt();
        hubIotId = in.readLong();
        hubIotType = in.readInt();
        powerLevel = in.readInt();
    }

    public static final Creator<GatewayDeviceBean> CREATOR = new Creator<GatewayDeviceBean>() {
        @Override
        public GatewayDeviceBean createFromParcel(Parcel in) {
            return new GatewayDeviceBean(in);
        }

        @Override
        public GatewayDeviceBean[] newArray(int size) {
            // Array slots start null and are filled by the framework.
            return new GatewayDeviceBean[size];
        }
    };

    /**
     * This write order is the format read back by the Parcel constructor. A new field must be
     * added to both at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(deviceName);
        dest.writeString(groupID);
        dest.writeByte((byte) (deviceStatus ? 1 : 0));
        dest.writeInt(deviceType);
        dest.writeInt(runningStatus);
        dest.writeLong(hubIotId);
        dest.writeInt(hubIotType);
        dest.writeInt(powerLevel);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are parcelled.
        return 0;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public boolean getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(boolean deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getRunningStatus() {
        return runningStatus;
    }

    public void setRunningStatus(int runningStatus) {
        this.runningStatus = runningStatus;
    }

    public long getHubIotId() {
        return hubIotId;
    }

    public void setHubIotId(long hubIotId) {
        this.hubIotId = hubIotId;
    }

    public int getHubIotType() {
        return hubIotType;
    }

    public void setHubIotType(int hubIotType) {
        this.hubIotType = hubIotType;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GatewayDeviceBean)) return false;
        GatewayDeviceBean that = (GatewayDeviceBean) o;
        // The hub fields compare by value and deviceId compares null-safely, so two fresh beans
        // with a null id and zero hub fields are equal.
        return hubIotId == that.hubIotId && hubIotType == that.hubIotType && Objects.equals(deviceId, that.deviceId);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping the two consistent. Changing
        // any of them while the bean sits in a HashSet or HashMap makes it unreachable there.
        return Objects.hash(deviceId, hubIotId, hubIotType);
    }
}
