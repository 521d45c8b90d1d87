/*
 * Wraps a single face id string so it can travel through an Android Parcel. It arrives either as a
 * new instance built by CREATOR or by refilling an existing one with readFromParcel. Both read the
 * one string that writeToParcel writes.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

public class DeployFaceSampleBean implements Parcelable {

    private String faceId;

    public DeployFaceSampleBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(faceId);
    }

    /**
     * Replaces faceId in this instance with the next string in the parcel, including a null that
     * was written.
     */
    public void readFromParcel(Parcel dest){
        faceId = dest.readString();
    }

    public DeployFaceSampleBean(Parcel in) {
        faceId = in.readString();
    }

    public static final Creator<DeployFaceSampleBean> CREATOR = new Creator<DeployFaceSampleBean>() {
        @Override
        public DeployFaceSampleBean createFromParcel(Parcel in) {
            return new DeployFaceSampleBean(in);
        }

        @Override
        public DeployFaceSampleBean[] newArray(int size) {
            return new DeployFaceSampleBean[size];
        }
    };

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }
}
