/*
 * Device row of a saved group, built from a picked device with copyDataBean and then given the
 * group's name and time. It extends ListDeviceBean's Parcel layout by appending groupName and
 * createTime. Its equals and hashCode identify a row by group uuid, device id and slot only.
 */
package com.torrelia.hubiotmodule.camera_device.model;

import android.os.Parcel;

import java.util.Objects;

/**
 * One device of a multi-screen group as stored with LitePal: the picked device (ids, name, owner,
 * group uuid and its slot 1 to 4 in selectNum) with the group's name and when it was made.
 */
public class LocalDataGroupBean extends ListDeviceBean {
    private String groupName;
    private long createTime;

    public LocalDataGroupBean() {
    }

    /**
     * The parent reads its eleven fields first. These two must follow in the same order
     * writeToParcel writes them.
     */
    protected LocalDataGroupBean(Parcel in) {
        super(in);
        groupName = in.readString();
        createTime = in.readLong();
    }

    /**
     * Shadows the parent's CREATOR, so a Parcel of this type is rebuilt as this subclass with its
     * two extra fields.
     */
    public static final Creator<LocalDataGroupBean> CREATOR = new Creator<LocalDataGroupBean>() {
        @Override
        public LocalDataGroupBean createFromParcel(Parcel in) {
            return new LocalDataGroupBean(in);
        }

        @Override
        public LocalDataGroupBean[] newArray(int size) {
            return new LocalDataGroupBean[size];
        }
    };

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /** Takes the device's ids, name and group slot from a picked device; returns this bean. */
    public LocalDataGroupBean copyDataBean(ListDeviceBean device) {
        setDeviceID(device.getDeviceID());
        setDeviceName(device.getDeviceName());
        setDeviceSateText(device.getDeviceSateText());
        setDeviceStatus(device.isDeviceStatus());
        setSelectStatu(device.isSelectStatu());
        setGroupID(device.getGroupID());
        setOwner(device.isOwner());
        setOwnerID(device.getOwnerID());
        setImageUrl(device.getImageUrl());
        setSelectNum(device.getSelectNum());
        setUuid(device.getUuid());
        return this;
    }

    /** One row per device and slot of a group. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocalDataGroupBean)) {
            return false;
        }
        LocalDataGroupBean other = (LocalDataGroupBean) o;
        // Name, time, owner and state are ignored. Two rows with uuid "g1", device "d1" and slot 2
        // are equal even if their groupName differs, so a set keeps only one of them.
        return getSelectNum() == other.getSelectNum() && Objects.equals(getUuid(), other.getUuid())
                && Objects.equals(getDeviceID(), other.getDeviceID());
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal rows always get equal
        // hashes.
        return Objects.hash(getUuid(), getDeviceID(), getSelectNum());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first, matching the read order in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(groupName);
        dest.writeLong(createTime);
    }
}
