/*
 * Holds hub state: whether a hub is supported, whether it is connected, a maximum count and a list
 * of HubIoTBean entries. getIoTList removes entries whose type is UNKNOWN from the stored list
 * itself before returning it. getHubIotBean and toString read the list without that pruning.
 * Parceling writes the two flags, maxCount and the list with writeList, and the Parcel constructor
 * reads them back in that order into a new ArrayList. clone always gives the copy its own list of
 * cloned entries.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IoTHubInfo implements Parcelable, Cloneable {
    private List<HubIoTBean> IoTList;
    private boolean supportHub;
    private boolean hubConnect;
    private int maxCount;

    public IoTHubInfo() {
    }

    /**
     * Deep-copies the list like InnerIoTInfo; a null IoTList is copied as an empty list.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        IoTHubInfo o = (IoTHubInfo) super.clone();

        List<HubIoTBean> IoTList = new ArrayList<>();
        if (this.IoTList != null) {
            for (HubIoTBean bean : this.IoTList) {
                IoTList.add((HubIoTBean) bean.clone());
            }
        }
        o.setIoTList(IoTList);
        return o;
    }

    /**
     * Returns the first entry whose type is the same constant as typeEnum, or null when the list
     * is null, empty or has no match. A null typeEnum is not rejected. Because no pruning happens
     * here, this can return an UNKNOWN entry that getIoTList would have removed.
     */
    public HubIoTBean getHubIotBean(AIIoTTypeEnum typeEnum) {
        if (IoTList != null && IoTList.size() > 0) {
            for (HubIoTBean bean : IoTList) {
                if (bean.getIoTType() == typeEnum) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Removes UNKNOWN entries through the iterator so the list can be changed while it is being
     * walked. The stored list itself shrinks, so it must support remove. A null list is returned
     * as null; nothing is created on demand.
     */
    public List<HubIoTBean> getIoTList() {
        if (IoTList != null && IoTList.size() > 0) {
            Iterator<HubIoTBean> iterator = IoTList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getIoTType().intValue() == AIIoTTypeEnum.UNKNOWN.intValue()) {
                    iterator.remove();
                }
            }
        }
        return IoTList;
    }

    @NonNull
    @Override
    public String toString() {
        String temp = "";
        temp += "supportHub:" + supportHub + ",";
        temp += "hubConnect:" + hubConnect + ",";
        temp += "maxCount:" + maxCount + ",";
        temp += "HubIoTBean:\n";
        if (IoTList != null && IoTList.size() > 0) {
            for (HubIoTBean bean : IoTList) {
                temp += "[";
                temp += "type:" + bean.getIoTType() + ",";
                temp += "id:" + bean.getIoTId() + ",";
                temp += "openFlag:" + bean.getOpenFlag() + ",";
                temp += "name:" + bean.getIoTName() + ",";
                temp += "enable:" + bean.getEnableFlag() + ",";
                temp += "powerLevel:" + bean.getPowerLevel() + ",";
                temp += "prop:" + bean.getProp();
                temp += "]\n";
            }
        }
        return temp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of two bytes, an int and the list must match the reads in the
        // constructor below.
        dest.writeByte(this.supportHub ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hubConnect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxCount);
        dest.writeList(this.IoTList);
    }

    public IoTHubInfo(Parcel in) {
        this.supportHub = in.readByte() != 0;
        this.hubConnect = in.readByte() != 0;
        this.maxCount = in.readInt();
        // readList adds into an existing list, so an empty one is created first. HubIoTBean's
        // class loader is used to resolve the entries.
        this.IoTList = new ArrayList<>();
        in.readList(this.IoTList, HubIoTBean.class.getClassLoader());
    }

    public static final Creator<IoTHubInfo> CREATOR = new Creator<IoTHubInfo>() {
        @Override
        public IoTHubInfo createFromParcel(Parcel source) {
            return new IoTHubInfo(source);
        }

        @Override
        public IoTHubInfo[] newArray(int size) {
            return new IoTHubInfo[size];
        }
    };

    public int getMaxCount() {
        return maxCount;
    }

    public boolean isHubConnect() {
        return hubConnect;
    }

    public boolean isSupportHub() {
        return supportHub;
    }

    /**
     * Writes supportHub, the value isSupportHub returns; the setter's name does not follow that
     * field.
     */
    public void setHubAbility(boolean supportHub) {
        this.supportHub = supportHub;
    }

    public void setHubConnect(boolean hubConnect) {
        this.hubConnect = hubConnect;
    }

    public void setIoTList(List<HubIoTBean> ioTList) {
        IoTList = ioTList;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
