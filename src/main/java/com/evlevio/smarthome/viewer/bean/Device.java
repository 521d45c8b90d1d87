/*
 * Serializable record of one device as seen through its group membership: ids, owner, name, type,
 * join time, status and last offline time. Identity is the device id alone. Both equals and
 * hashCode read only deviceId, so two instances from different groups with the same id count as
 * one device in sets and maps. Every field except groupName starts as an empty string, zero, false
 * or ONLINE, and the setters store values as given.
 */
package com.evlevio.smarthome.viewer.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;

import java.io.Serializable;

@Keep
public class Device implements Serializable {

    private String groupId = "";          //群组id
    private String deviceId = "";        //设备id
    private boolean isOwner = false;      //是否为群主
    private String ownerId = "";          //群主id
    /**
     * Unlike the other strings this one starts as null, so toString prints null until it is set.
     */
    private String groupName;           //群名称
    private int deviceType = 0;           //设备类型
    private String joinTime = "";         //加入时间
    private String deviceName = "";       //设备名称
    private DeviceStatusEnum deviceStatus = DeviceStatusEnum.ONLINE;    //设备状态
    private String lastOfflineTime = "";  //最近离线时间

    @Override
    public boolean equals(Object obj) {
        // An empty device id never matches anything, not even another instance whose id is also
        // empty; a null argument gives false.
        if (!TextUtils.isEmpty(deviceId) && obj != null) {
            Device device = (Device) obj;
            return deviceId.equals(device.getDeviceId());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Uses only deviceId to stay consistent with equals; for an id whose hash is h the result
        // is 17 * 31 + h = 527 + h.
        result = 31 * result + deviceId.hashCode();
        return result;
    }

    public boolean isDeviceOffline() {
        // Only OFFLINE counts; the default ONLINE and every other status give false.
        return DeviceStatusEnum.OFFLINE == this.deviceStatus;
    }

    @Override
    public String toString() {
        // Status and last offline time are not part of this text.
        return "Device{" +
                "groupId='" + groupId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", isOwner=" + isOwner +
                ", ownerId='" + ownerId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", joinTime='" + joinTime + '\'' +
                '}';
    }

    public Device() {
    }
    public String getDeviceId() {
        return deviceId;
    }
    public String getDeviceName() {
        return deviceName;
    }

    public DeviceStatusEnum getDeviceStatus() {
        return deviceStatus;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getLastOfflineTime() {
        return lastOfflineTime;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceStatus(DeviceStatusEnum deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setLastOfflineTime(String lastOfflineTime) {
        this.lastOfflineTime = lastOfflineTime;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
