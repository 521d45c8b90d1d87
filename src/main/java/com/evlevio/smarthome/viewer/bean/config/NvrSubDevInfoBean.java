/*
 * Parcelable record of one sub-device camera on an NVR channel: its ids, name, address, firmware,
 * offline time and a raw state code. select is the only flag with a setter; needAuth can only be
 * read here. writeToParcel emits ten values in declaration order: an int, six strings, an int and
 * then two flag bytes. The protected constructor, reached through CREATOR, must read them back in
 * exactly that order, or every later field shifts.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum;

/**
 * A sub-device (camera) on a channel of an NVR.
 */
public class NvrSubDevInfoBean implements Parcelable {
    private int channelID;
    private String subDevID;
    private String subDevName;
    private String subDevIP;
    private String firmwareVersion;
    private String offlineTime;
    private String originSubDevId;
    /**
     * Raw state code kept as an int; getSubDevState returns it as is, and getSubDevState_2 maps it
     * to SubDeviceStatusEnum.
     */
    private int subDevState;
    /**
     * Selection state with both getter and setter; it is parceled too, so a selection survives
     * when the object is passed between components.
     */
    private boolean select;
    /** whether the sub-device asks for a user name and password before it binds */
    private boolean needAuth;

    public NvrSubDevInfoBean() {
    }

    public int getChannelID() {
        return channelID;
    }

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }

    public String getSubDevID() {
        return subDevID;
    }

    public void setSubDevID(String subDevID) {
        this.subDevID = subDevID;
    }

    public String getSubDevName() {
        return subDevName;
    }

    public String getSubDevIP() {
        return subDevIP;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getOfflineTime() {
        return offlineTime;
    }

    public String getOriginSubDevId() {
        return originSubDevId;
    }

    public void setOriginSubDevId(String originSubDevId) {
        this.originSubDevId = originSubDevId;
    }

    public int getSubDevState() {
        return subDevState;
    }

    public boolean isNeedAuth() {
        return needAuth;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Maps the raw code through SubDeviceStatusEnum.valueOfInt on each call, so the enum is never
     * cached in the object.
     */
    public SubDeviceStatusEnum getSubDevState_2() {
        return SubDeviceStatusEnum.valueOfInt(subDevState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.channelID);
        dest.writeString(this.subDevID);
        dest.writeString(this.subDevName);
        dest.writeString(this.subDevIP);
        dest.writeString(this.firmwareVersion);
        dest.writeString(this.offlineTime);
        dest.writeString(this.originSubDevId);
        dest.writeInt(this.subDevState);
        dest.writeByte((byte) (this.select ? 1 : 0));
        // Two flag bytes, select and then needAuth; swapping them here without swapping the reads
        // would exchange the two flags after unparceling.
        dest.writeByte((byte) (this.needAuth ? 1 : 0));
    }

    protected NvrSubDevInfoBean(Parcel in) {
        this.channelID = in.readInt();
        this.subDevID = in.readString();
        this.subDevName = in.readString();
        this.subDevIP = in.readString();
        this.firmwareVersion = in.readString();
        this.offlineTime = in.readString();
        this.originSubDevId = in.readString();
        this.subDevState = in.readInt();
        // Any nonzero byte reads as true, matching the 1 or 0 written above.
        this.select = in.readByte() != 0;
        this.needAuth = in.readByte() != 0;
    }

    public static final Creator<NvrSubDevInfoBean> CREATOR = new Creator<NvrSubDevInfoBean>() {
        @Override
        public NvrSubDevInfoBean createFromParcel(Parcel source) {
            return new NvrSubDevInfoBean(source);
        }

        @Override
        public NvrSubDevInfoBean[] newArray(int size) {
            return new NvrSubDevInfoBean[size];
        }
    };
}
