/*
 * Mode rows and disk rows share this bean, and select marks the chosen row. writeToParcel and the
 * Parcel constructor must keep the same field order (select, name, subtitle, mode), or values land
 * in the wrong fields when the bean is unpacked from "model".
 */
package com.torrelia.hubiotmodule.nvrDevice.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of the NVR storage lists: a storage mode (title and summary, mode 1 patrol or 0 full-disk)
 * or a disk (its path as the name, with the NVR's mode). Handed back to the storage page under
 * "model".
 */
public class StorageDeviceBean implements Parcelable {
    private boolean select;
    private String storageDeviceName;
    private String subTitle;
    private int mode;

    /**
     * Leaves select false, both strings null and mode 0.
     */
    public StorageDeviceBean() {
    }

    public StorageDeviceBean(boolean select, String storageDeviceName, String subTitle, int mode) {
        this.select = select;
        this.storageDeviceName = storageDeviceName;
        this.subTitle = subTitle;
        this.mode = mode;
    }

    protected StorageDeviceBean(Parcel in) {
        // A byte of 1 or 0 stands for select; any non-zero byte reads as true.
        select = in.readByte() != 0;
        storageDeviceName = in.readString();
        subTitle = in.readString();
        mode = in.readInt();
    }

    /**
     * Android's unparceling looks up this static CREATOR to rebuild beans and arrays of them.
     */
    public static final Creator<StorageDeviceBean> CREATOR = new Creator<StorageDeviceBean>() {
        @Override
        public StorageDeviceBean createFromParcel(Parcel in) {
            return new StorageDeviceBean(in);
        }

        @Override
        public StorageDeviceBean[] newArray(int size) {
            return new StorageDeviceBean[size];
        }
    };

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getStorageDeviceName() {
        return storageDeviceName;
    }

    public void setStorageDeviceName(String storageDeviceName) {
        this.storageDeviceName = storageDeviceName;
    }

    /**
     * subTitle has no setter; only the constructor or the parcel sets it.
     */
    public String getSubTitle() {
        return subTitle;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (select ? 1 : 0));
        dest.writeString(storageDeviceName);
        dest.writeString(subTitle);
        dest.writeInt(mode);
    }
}
