/*
 * Holds a device's preset settings: flags for preset and 3D positioning support, the watched
 * preset and watch time, the cruise ability, and the lists of PresetBean and CruiseBean. clone
 * builds a copy with new lists that hold clones of each element, so adding or removing items in
 * the copy leaves the original lists alone. Parcel support writes the five scalar fields and then
 * both lists, and the Parcel constructor reads them back in that order.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备预置点信息
 */
public class PresetInfo implements Parcelable ,Cloneable{

    //三维定位点能力
    private int threeDPositionAblity;

    //是否支持预置点
    private boolean supportPreset;

    //关注预置点
    private int watchPresetId;

    //关注球机时间
    private int watchTime;

    //巡航组能力
    private int cruiseAbility;

    //预置点列表
    private List<PresetBean> presetList;

    //巡航组列表
    private List<CruiseBean> cruiseList;


    @Override
    public Object clone() throws CloneNotSupportedException {

        // At this point the copy still shares both list objects with the original. The setter
        // calls below swap in the new lists.
        PresetInfo info = (PresetInfo) super.clone();
        List<PresetBean> list = new ArrayList<>();
        // A null presetList, as on an instance built with the no-arg constructor and no setter
        // call, stays null in the copy.
        if (presetList != null) {
            for (PresetBean bean : presetList) {
                // PresetBean.clone copies field by field, so each cloned bean still shares its
                // PresetPointBean with the original bean.
                list.add((PresetBean) bean.clone());
            }
        }

        List<CruiseBean> cruises = new ArrayList<>();
        if (cruiseList != null) {
            for (CruiseBean cruiseBean : cruiseList) {
                cruises.add((CruiseBean) cruiseBean.clone());
            }
        }
        info.setPresetList(presetList == null ? null : list);
        info.setCruiseList(cruiseList == null ? null : cruises);
        return info;
    }

    @Override
    public String toString() {
        return "PresetInfo{" +
                "supportPreset=" + supportPreset +
                ", watchPresetId=" + watchPresetId +
                ", threeDPositionAblity=" + threeDPositionAblity +
                ", watchTime=" + watchTime +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as one byte, 1 for true and 0 for false. The constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.supportPreset ? (byte) 1 : (byte) 0);
        dest.writeInt(this.watchPresetId);
        dest.writeInt(this.watchTime);
        // threeDPositionAblity and cruiseAbility are written here and read back in the same order.
        dest.writeInt(this.threeDPositionAblity);
        dest.writeInt(this.cruiseAbility);
        // writeList writes each element together with its class name, so PresetBean and CruiseBean
        // values are rebuilt from that name on read. A null list is written as a count of -1.
        dest.writeList(this.presetList);
        dest.writeList(this.cruiseList);
    }

    public PresetInfo(Parcel in) {
        this.supportPreset = in.readByte() != 0;
        this.watchPresetId = in.readInt();
        this.watchTime = in.readInt();
        this.threeDPositionAblity = in.readInt();
        this.cruiseAbility = in.readInt();
        // Both lists are created here, and readList only adds into them, so the rebuilt object
        // always has non-null lists. A null list written as a count of -1 comes back empty rather
        // than null.
        this.presetList = new ArrayList<PresetBean>();
        in.readList(this.presetList, PresetBean.class.getClassLoader());
        this.cruiseList = new ArrayList<CruiseBean>();
        in.readList(this.cruiseList, CruiseBean.class.getClassLoader());
    }

    public static final Creator<PresetInfo> CREATOR = new Creator<PresetInfo>() {
        @Override
        public PresetInfo createFromParcel(Parcel source) {
            return new PresetInfo(source);
        }

        @Override
        public PresetInfo[] newArray(int size) {
            return new PresetInfo[size];
        }
    };

    public PresetInfo() {
        super();
    }

    public int getCruiseAbility() {
        return cruiseAbility;
    }

    public List<CruiseBean> getCruiseList() {
        return cruiseList;
    }

    public List<PresetBean> getPresetList() {
        return presetList;
    }

    /**
     * Converts the stored int to a boolean. Only 1 gives true, so for example 2 or -1 gives false,
     * while the setter takes any raw int.
     */
    public boolean getThreeDPositionAblity() {
        return threeDPositionAblity == 1;
    }

    public int getWatchPresetId() {
        return watchPresetId;
    }

    public int getWatchTime() {
        return watchTime;
    }

    public boolean isSupportPreset() {
        return supportPreset;
    }

    public void setCruiseAbility(int cruiseAbility) {
        this.cruiseAbility = cruiseAbility;
    }

    public void setCruiseList(List<CruiseBean> cruiseList) {
        this.cruiseList = cruiseList;
    }

    public void setPresetList(List<PresetBean> presetList) {
        this.presetList = presetList;
    }

    public void setSupportPreset(boolean supportPreset) {
        this.supportPreset = supportPreset;
    }

    public void setThreeDPositionAblity(int threeDPositionAblity) {
        this.threeDPositionAblity = threeDPositionAblity;
    }

    public void setWatchPresetId(int watchPresetId) {
        this.watchPresetId = watchPresetId;
    }

    public void setWatchTime(int watchTime) {
        this.watchTime = watchTime;
    }

}
