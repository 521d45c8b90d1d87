/*
 * Parcelable holder of an NVR's storage mode and node list, so it can be passed between Android
 * components. writeToParcel writes mode, then the typed node list, and the Parcel constructor
 * reads them back in that same order, building the nodes through NvrStorageNodeBean.CREATOR.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Storage of an NVR: its recording mode and its storage nodes.
 */
public class NvrStorageBean implements Parcelable {
    private int mode;
    private List<NvrStorageNodeBean> storageNodes;

    public NvrStorageBean() {
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public List<NvrStorageNodeBean> getStorageNodes() {
        return storageNodes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mode);
        // Must stay in step with the Parcel constructor: reordering, adding or dropping a field on
        // one side only misaligns every later read.
        dest.writeTypedList(this.storageNodes);
    }

    protected NvrStorageBean(Parcel in) {
        this.mode = in.readInt();
        // A null list written by writeTypedList comes back null here, not as an empty list, so
        // readers of getStorageNodes must allow for null.
        this.storageNodes = in.createTypedArrayList(NvrStorageNodeBean.CREATOR);
    }

    public static final Creator<NvrStorageBean> CREATOR = new Creator<NvrStorageBean>() {
        @Override
        public NvrStorageBean createFromParcel(Parcel source) {
            return new NvrStorageBean(source);
        }

        @Override
        public NvrStorageBean[] newArray(int size) {
            return new NvrStorageBean[size];
        }
    };
}
