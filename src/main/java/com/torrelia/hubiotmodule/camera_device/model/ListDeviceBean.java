/*
 * Device entry that can be saved as a LitePal row or passed between screens in a Parcel. The
 * Parcel constructor and writeToParcel move the same eleven fields in the same order, with
 * booleans as single bytes. CREATOR is what Android uses to rebuild the bean from a Parcel.
 * LocalDataGroupBean appends its own fields after these, so this order is shared with that
 * subclass.
 */
package com.torrelia.hubiotmodule.camera_device.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * A device as the device pickers list it (send log, groups): its ids, name, online state and its
 * text, whether it is picked, and its slot in a group (number, badge icon, group uuid). Stored with
 * LitePal so a selection outlives the screen.
 */
public class ListDeviceBean extends LitePalSupport implements Parcelable {
    private String deviceID;
    private String deviceName;
    private String deviceSateText;
    private boolean deviceStatus;
    private boolean selectStatu;
    private String groupID;
    private boolean owner;
    private String ownerID;
    private int imageUrl;
    /**
     * Slot of the device in its group, 0 until one is set.
     */
    private int selectNum;
    private String uuid;

    /**
     * No-argument constructor used when rows are loaded from the database. Every field starts
     * null, false or 0.
     */
    public ListDeviceBean() {
    }

    /**
     * Reads the fields in exactly writeToParcel's order; a change to either method must be made to
     * the other, or later fields would read the wrong bytes. Any byte other than 0 reads back as
     * true.
     */
    protected ListDeviceBean(Parcel in) {
        deviceID = in.readString();
        deviceName = in.readString();
        deviceSateText = in.readString();
        deviceStatus = in.readByte() != 0;
        selectStatu = in.readByte() != 0;
        groupID = in.readString();
        owner = in.readByte() != 0;
        ownerID = in.readString();
        imageUrl = in.readInt();
        selectNum = in.readInt();
        uuid = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild beans from a Parcel. newArray gives a
     * typed array for lists of them.
     */
    public static final Creator<ListDeviceBean> CREATOR = new Creator<ListDeviceBean>() {
        @Override
        public ListDeviceBean createFromParcel(Parcel in) {
            return new ListDeviceBean(in);
        }

        @Override
        public ListDeviceBean[] newArray(int size) {
            return new ListDeviceBean[size];
        }
    };

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceSateText() {
        return deviceSateText;
    }

    public void setDeviceSateText(String deviceSateText) {
        this.deviceSateText = deviceSateText;
    }

    public boolean isDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(boolean deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public boolean isSelectStatu() {
        return selectStatu;
    }

    public void setSelectStatu(boolean selectStatu) {
        this.selectStatu = selectStatu;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public String getOwnerID() {
        return ownerID;
    }

    public void setOwnerID(String ownerID) {
        this.ownerID = ownerID;
    }

    public int getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(int imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as they are. This order defines the Parcel layout that the
        // subclass continues after.
        dest.writeString(deviceID);
        dest.writeString(deviceName);
        dest.writeString(deviceSateText);
        dest.writeByte((byte) (deviceStatus ? 1 : 0));
        dest.writeByte((byte) (selectStatu ? 1 : 0));
        dest.writeString(groupID);
        dest.writeByte((byte) (owner ? 1 : 0));
        dest.writeString(ownerID);
        dest.writeInt(imageUrl);
        dest.writeInt(selectNum);
        dest.writeString(uuid);
    }
}
