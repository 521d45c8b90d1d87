package com.torrelia.hubiotmodule.camera_device.model;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * One device placed in a screen slot (selectNum 1 to 4) of a saved device group (uuid), stored with
 * LitePal; copied from the picked ListDeviceBean and handed back to the live view as a Serializable extra.
 */
public class LocalDataGroupBean extends LitePalSupport implements Serializable {
    private String uuid;
    private String deviceID;
    private String deviceName;
    private String groupID;
    private String groupName;
    private String ownerID;
    private boolean owner;
    private int selectNum;
    private long createTime;

    /** Takes the device's ids, name and owner from the picked row; returns this bean. */
    public LocalDataGroupBean copyDataBean(ListDeviceBean device) {
        this.deviceID = device.getDeviceID();
        this.deviceName = device.getDeviceName();
        this.groupID = device.getGroupID();
        this.ownerID = device.getOwnerID();
        this.owner = device.isOwner();
        return this;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwnerID() {
        return ownerID;
    }

    public boolean isOwner() {
        return owner;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
