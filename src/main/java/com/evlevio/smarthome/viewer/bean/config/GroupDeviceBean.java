/*
 * Describes one device in a group: its id, a cached state value and three time or license strings.
 * Equality and hashing rest on deviceId alone, so two beans for the same device compare equal even
 * when their state or times differ, which lets collections find a device by id. clone is shallow,
 * and GroupBean.clone calls it when copying the device list.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class GroupDeviceBean implements Parcelable, Cloneable {
    private String deviceId;
    private int cacheDevState;
    private String joinTime;
    private String license;
    private String lastOfflineTime;

    public GroupDeviceBean() {
    }

    /**
     * Reads in writeToParcel order: id, then the state int, then join time, license and last
     * offline time.
     */
    public GroupDeviceBean(Parcel in) {
        deviceId = in.readString();
        cacheDevState = in.readInt();
        joinTime = in.readString();
        license = in.readString();
        lastOfflineTime = in.readString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // A shallow copy still gives an independent bean, since the fields are Strings and an int.
        return super.clone();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        GroupDeviceBean bean = (GroupDeviceBean) obj;
        // Only deviceId is compared; for example, beans with deviceId "a" and cacheDevState 1 and
        // 0 are equal. Using getClass rather than instanceof means a subclass instance never
        // equals a plain GroupDeviceBean.
        return deviceId.equals(bean.deviceId);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal beans get equal hashes; a null id hashes
        // to 0.
        return deviceId != null ? deviceId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "GroupDeviceBean{" +
                "deviceId='" + deviceId + '\'' +
                ", cacheDevState=" + cacheDevState +
                ", joinTime='" + joinTime + '\'' +
                ", license='" + license + '\'' +
                ", lastOfflineTime='" + lastOfflineTime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeInt(cacheDevState);
        dest.writeString(joinTime);
        dest.writeString(license);
        dest.writeString(lastOfflineTime);
    }

    public int getCacheDevState() {
        return cacheDevState;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getLastOfflineTime() {
        return lastOfflineTime;
    }

    public String getLicense() {
        return license;
    }

    public void setCacheDevState(int cacheDevState) {
        this.cacheDevState = cacheDevState;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setLastOfflineTime(String lastOfflineTime) {
        this.lastOfflineTime = lastOfflineTime;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public static final Creator<GroupDeviceBean> CREATOR = new Creator<GroupDeviceBean>() {
        @Override
        public GroupDeviceBean createFromParcel(Parcel source) {
            return new GroupDeviceBean(source);
        }

        @Override
        public GroupDeviceBean[] newArray(int size) {
            return new GroupDeviceBean[size];
        }
    };
}
