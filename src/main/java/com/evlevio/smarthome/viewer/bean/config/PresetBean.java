/*
 * Describes one preset with an int id, a name, a snapshot picture id and an optional
 * PresetPointBean. It can be copied with clone or sent through an Android Parcel. writeToParcel
 * and the Parcel constructor must keep the same field order: id, name, picId, then the point.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

public class PresetBean implements  Parcelable, Cloneable {

    private int presetId;      //预置点Id
    private String name;    //预置点名称
    private String picId;   //预置点关联的快照图片 ID
    private PresetPointBean presetPoint;

    public PresetBean() {
    }

    /**
     * super.clone copies fields only, so the copy points to the same PresetPointBean object as the
     * original. Setting X, Y or Z through one of them shows in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        return "PresetBean{" +
                "presetId=" + presetId +
                ", name='" + name + '\'' +
                ", picId='" + picId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.presetId);
        dest.writeString(this.name);
        dest.writeString(this.picId);
        // writeParcelable records the point's class name before its values. A null point is
        // written as a null marker, which readParcelable turns back into null.
        dest.writeParcelable(this.presetPoint, flags);
    }

    public PresetBean(Parcel in) {
        this.presetId = in.readInt();
        this.name = in.readString();
        this.picId = in.readString();
        // The class loader lets readParcelable find PresetPointBean's CREATOR from the recorded
        // class name.
        presetPoint = in.readParcelable(PresetPointBean.class.getClassLoader());
    }

    public static final Creator<PresetBean> CREATOR = new Creator<PresetBean>() {
        @Override
        public PresetBean createFromParcel(Parcel source) {
            return new PresetBean(source);
        }

        @Override
        public PresetBean[] newArray(int size) {
            return new PresetBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getPicId() {
        return picId;
    }

    public int getPresetId() {
        return presetId;
    }

    public PresetPointBean getPresetPoint() {
        return presetPoint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }

    public void setPresetPoint(PresetPointBean presetPoint) {
        this.presetPoint = presetPoint;
    }
}
