package com.torrelia.hubiotmodule.camera_device.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * One device row of the group and device-select lists, stored with LitePal (queried by deviceID): the
 * device's ids and name, whether it is usable (deviceStatus) with its state text, and whether it is
 * selected and in which screen slot (selectNum). Parcelable, as the device lists travel in Intents and
 * Bundles.
 */
public class ListDeviceBean extends LitePalSupport implements Parcelable {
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

    public static final Creator<ListDeviceBean> CREATOR = new Creator<ListDeviceBean>() {
        @Override
        public ListDeviceBean createFromParcel(Parcel in) {
            ListDeviceBean bean = new ListDeviceBean();
            bean.uuid = in.readString();
            bean.deviceID = in.readString();
            bean.groupID = in.readString();
            bean.ownerID = in.readString();
            bean.owner = in.readInt() != 0;
            bean.deviceName = in.readString();
            bean.deviceStatus = in.readInt() != 0;
            bean.deviceSateText = in.readString();
            bean.selectStatu = in.readInt() != 0;
            bean.selectNum = in.readInt();
            bean.imageUrl = in.readInt();
            return bean;
        }

        @Override
        public ListDeviceBean[] newArray(int size) {
            return new ListDeviceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(deviceID);
        dest.writeString(groupID);
        dest.writeString(ownerID);
        dest.writeInt(owner ? 1 : 0);
        dest.writeString(deviceName);
        dest.writeInt(deviceStatus ? 1 : 0);
        dest.writeString(deviceSateText);
        dest.writeInt(selectStatu ? 1 : 0);
        dest.writeInt(selectNum);
        dest.writeInt(imageUrl);
    }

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
