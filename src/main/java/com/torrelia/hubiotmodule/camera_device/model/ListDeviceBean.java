package com.torrelia.hubiotmodule.camera_device.model;

import org.litepal.crud.LitePalSupport;

/**
 * One device row of the group and device-select lists, stored with LitePal (queried by deviceID): the
 * device's ids and name, whether it is usable (deviceStatus) with its state text, and whether it is
 * selected and in which screen slot (selectNum).
 */
public class ListDeviceBean extends LitePalSupport {
    private String uuid;
    private String deviceID;
    private String groupID;
    private String ownerID;
    private boolean owner;
    private String deviceName;
    private boolean deviceStatus;
    private String deviceSateText;
    private boolean selectStatu;
    private int selectNum;
    private int imageUrl;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getOwnerID() {
        return ownerID;
    }

    public void setOwnerID(String ownerID) {
        this.ownerID = ownerID;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(boolean deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getDeviceSateText() {
        return deviceSateText;
    }

    public void setDeviceSateText(String deviceSateText) {
        this.deviceSateText = deviceSateText;
    }

    public boolean isSelectStatu() {
        return selectStatu;
    }

    public void setSelectStatu(boolean selectStatu) {
        this.selectStatu = selectStatu;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public void setImageUrl(int imageUrl) {
        this.imageUrl = imageUrl;
    }
}
