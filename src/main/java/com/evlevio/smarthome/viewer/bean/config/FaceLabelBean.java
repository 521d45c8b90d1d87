/*
 * Holds one face label: its group and device ids, label id, name, description, capacity, file id,
 * creation time and child label ids. Every string setter except setCreateTime ignores null, so
 * those fields keep their last non-null value, starting from an empty string. getSubLabelIDList
 * creates its list on first access. The bean can be copied with clone and written to a parcel,
 * then restored into a new instance through CREATOR or into an existing one through
 * readFromParcel; both read the fields in the order writeToParcel writes them.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FaceLabelBean implements Cloneable, Parcelable {
    /**
     * These start as empty strings, and the null-ignoring setters keep them non-null; a parcel
     * read, though, assigns whatever readString returns, null included.
     */
    private String AIGroupId = "";
    private String deviceId = "";
    private String faceLabelID = "";
    private String faceLabelName = "";
    private String faceLabelDesc = "";
    private int faceLabelCapacity;

    private String faceLabelFileId = ""; //文件id

    /**
     * Unlike the other strings, this starts null and its setter accepts null.
     */
    private String createTime;

    /**
     * Null until getSubLabelIDList, the setter or a parcel read assigns it.
     */
    private List<String> subLabelIDList; //子标签id列表 为空表示无子标签

    public FaceLabelBean() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAIGroupId() {
        return AIGroupId;
    }

    public void setAIGroupId(String AIGroupId) {
        // A null argument returns early and keeps the current value, so null can't clear the
        // field; pass an empty string instead. The other string setters, except setCreateTime,
        // follow the same rule.
        if (AIGroupId == null) {
            return;
        }
        this.AIGroupId = AIGroupId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        if (deviceId == null) {
            return;
        }
        this.deviceId = deviceId;
    }

    public String getFaceLabelID() {
        return faceLabelID;
    }

    public void setFaceLabelID(String faceLabelID) {
        if (faceLabelID == null) {
            return;
        }
        this.faceLabelID = faceLabelID;
    }

    public String getFaceLabelName() {
        return faceLabelName;
    }

    public void setFaceLabelName(String faceLabelName) {
        if (faceLabelName == null) {
            return;
        }
        this.faceLabelName = faceLabelName;
    }

    public String getFaceLabelDesc() {
        return faceLabelDesc;
    }

    public void setFaceLabelDesc(String faceLabelDesc) {
        if (faceLabelDesc == null) {
            return;
        }
        this.faceLabelDesc = faceLabelDesc;
    }

    public int getFaceLabelCapacity() {
        return faceLabelCapacity;
    }

    public void setFaceLabelCapacity(int faceLabelCapacity) {
        this.faceLabelCapacity = faceLabelCapacity;
    }

    public String getFaceLabelFileId() {
        return faceLabelFileId;
    }

    public void setFaceLabelFileId(String faceLabelFileId) {
        if (faceLabelFileId == null) {
            return;
        }
        this.faceLabelFileId = faceLabelFileId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<String> getSubLabelIDList() {
        // Creates and stores an empty ArrayList on first use, so callers can add to the returned
        // list and the additions stay in the bean. It never returns null.
        if (subLabelIDList == null) {
            subLabelIDList = new ArrayList<>();
        }
        return subLabelIDList;
    }

    public void setSubLabelIDList(List<String> subLabelIDList) {
        // Accepts null, which the next getSubLabelIDList call replaces with an empty list.
        this.subLabelIDList = subLabelIDList;
    }

    @Override
    public String toString() {
        // Leaves out subLabelIDList.
        return "FaceLabelBean{" +
                "AIGroupId='" + AIGroupId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", faceLabelID='" + faceLabelID + '\'' +
                ", faceLabelName='" + faceLabelName + '\'' +
                ", faceLabelDesc='" + faceLabelDesc + '\'' +
                ", faceLabelCapacity=" + faceLabelCapacity +
                ", faceLabelFileID='" + faceLabelFileId + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.AIGroupId);
        dest.writeString(this.deviceId);
        dest.writeString(this.faceLabelID);
        dest.writeString(this.faceLabelName);
        dest.writeString(this.faceLabelDesc);
        dest.writeInt(this.faceLabelCapacity);
        dest.writeString(this.faceLabelFileId);
        dest.writeString(this.createTime);
        // A null list round-trips as null, and getSubLabelIDList then replaces it with an empty
        // list.
        dest.writeStringList(this.subLabelIDList);
    }

    /**
     * Overwrites every field of an existing instance, in the same order as the constructor below.
     * It assigns fields directly, skipping the setters' null checks, so string fields can become
     * null here.
     */
    public void readFromParcel(Parcel source) {
        this.AIGroupId = source.readString();
        this.deviceId = source.readString();
        this.faceLabelID = source.readString();
        this.faceLabelName = source.readString();
        this.faceLabelDesc = source.readString();
        this.faceLabelCapacity = source.readInt();
        this.faceLabelFileId = source.readString();
        this.createTime = source.readString();
        this.subLabelIDList = source.createStringArrayList();
    }

    /**
     * Same read sequence as readFromParcel; both must change together with writeToParcel.
     */
    public FaceLabelBean(Parcel in) {
        this.AIGroupId = in.readString();
        this.deviceId = in.readString();
        this.faceLabelID = in.readString();
        this.faceLabelName = in.readString();
        this.faceLabelDesc = in.readString();
        this.faceLabelCapacity = in.readInt();
        this.faceLabelFileId = in.readString();
        this.createTime = in.readString();
        this.subLabelIDList = in.createStringArrayList();
    }

    /**
     * Builds through the Parcel constructor, not through readFromParcel.
     */
    public static final Creator<FaceLabelBean> CREATOR = new Creator<FaceLabelBean>() {
        @Override
        public FaceLabelBean createFromParcel(Parcel source) {
            return new FaceLabelBean(source);
        }

        @Override
        public FaceLabelBean[] newArray(int size) {
            return new FaceLabelBean[size];
        }
    };
}
