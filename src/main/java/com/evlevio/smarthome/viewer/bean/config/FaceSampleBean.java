/*
 * Holds one face sample record as four strings and carries it across Android Parcel boundaries.
 * The Parcel constructor, readFromParcel and writeToParcel all use the same order: faceID,
 * faceFileID, faceLabelID, createTime. Any new field must be written and read at the same position
 * in all three, or every later string shifts into the wrong field. CREATOR is the entry point
 * Android uses to rebuild instances from a Parcel.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

public class FaceSampleBean implements Cloneable, Parcelable {
    private String faceID; // 样本图片的ID
    private String faceFileID;  //样本图片文件id
    private String faceLabelID; //标签关联id
    private String createTime;  //创建时间

    public FaceSampleBean() {
    }

    /**
     * Called through CREATOR; a null string written by writeToParcel comes back as null here.
     */
    public FaceSampleBean(Parcel in) {
        faceID = in.readString();
        faceFileID = in.readString();
        faceLabelID = in.readString();
        createTime = in.readString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // A shallow copy is enough because every field is an immutable String, so the copy and the
        // original share no changeable state.
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(faceID);
        dest.writeString(faceFileID);
        dest.writeString(faceLabelID);
        dest.writeString(createTime);
    }

    /**
     * Refills an existing instance instead of allocating a new one; it must stay in step with the
     * Parcel constructor, which reads the same four strings.
     */
    public void readFromParcel(Parcel in) {
        faceID = in.readString();
        faceFileID = in.readString();
        faceLabelID = in.readString();
        createTime = in.readString();
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFaceFileID() {
        return faceFileID;
    }

    public String getFaceID() {
        return faceID;
    }

    public String getFaceLabelID() {
        return faceLabelID;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFaceFileID(String faceFileID) {
        this.faceFileID = faceFileID;
    }

    public void setFaceID(String faceID) {
        this.faceID = faceID;
    }

    public void setFaceLabelID(String faceLabelID) {
        this.faceLabelID = faceLabelID;
    }

    @Override
    public String toString() {
        return "FaceSampleBean{" +
                "faceID='" + faceID + '\'' +
                ", faceFileID='" + faceFileID + '\'' +
                ", faceLabelID='" + faceLabelID + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }

    public static final Parcelable.Creator<FaceSampleBean> CREATOR = new Parcelable.Creator<FaceSampleBean>() {
        @Override
        public FaceSampleBean createFromParcel(Parcel source) {
            return new FaceSampleBean(source);
        }

        @Override
        public FaceSampleBean[] newArray(int size) {
            return new FaceSampleBean[size];
        }
    };
}
