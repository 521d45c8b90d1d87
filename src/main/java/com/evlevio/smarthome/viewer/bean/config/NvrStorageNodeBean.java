/*
 * Parcelable record of one NVR storage node: its path, its maximum and used size, and a selected
 * flag. Its Parcel form is the path string, two ints, then one byte for the flag. writeToParcel
 * writes them in that order, and the protected constructor that CREATOR calls must read them in
 * the same order.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One storage node (disk) of an NVR, sizes as the device reports them; selected marks the node it records on.
 */
public class NvrStorageNodeBean implements Parcelable {
    private String path;
    private int maxSize;
    private int usedSize;
    private boolean selected;

    public NvrStorageNodeBean() {
    }

    public String getPath() {
        return path;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getUsedSize() {
        return usedSize;
    }

    public boolean isSelected() {
        return selected;
    }

    /** The storage pages mark the chosen node with 1 and the others with 0. */
    public void setSelected(int selected) {
        // Any value other than exactly 1, such as 0, 2 or -1, clears the flag.
        this.selected = selected == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeInt(this.maxSize);
        dest.writeInt(this.usedSize);
        // The flag goes out as byte 1 or 0, and the reader treats any nonzero byte as true, so the
        // round trip keeps it.
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }

    protected NvrStorageNodeBean(Parcel in) {
        this.path = in.readString();
        this.maxSize = in.readInt();
        this.usedSize = in.readInt();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<NvrStorageNodeBean> CREATOR = new Creator<NvrStorageNodeBean>() {
        @Override
        public NvrStorageNodeBean createFromParcel(Parcel source) {
            return new NvrStorageNodeBean(source);
        }

        @Override
        public NvrStorageNodeBean[] newArray(int size) {
            return new NvrStorageNodeBean[size];
        }
    };
}
