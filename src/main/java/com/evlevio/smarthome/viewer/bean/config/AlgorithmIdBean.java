/*
 * Passes an algorithm id between Android components as a Parcelable. The parcel holds one int,
 * which writeToParcel writes and the Parcel constructor reads back from the same position. CREATOR
 * is the static field Android looks up to rebuild the object.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An algorithm an event can come from, by id.
 */
public class AlgorithmIdBean implements Parcelable {
    private int algorithmId;

    public AlgorithmIdBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.algorithmId);
    }

    protected AlgorithmIdBean(Parcel in) {
        this.algorithmId = in.readInt();
    }

    public static final Creator<AlgorithmIdBean> CREATOR = new Creator<AlgorithmIdBean>() {
        @Override
        public AlgorithmIdBean createFromParcel(Parcel source) {
            return new AlgorithmIdBean(source);
        }

        @Override
        public AlgorithmIdBean[] newArray(int size) {
            return new AlgorithmIdBean[size];
        }
    };
}
