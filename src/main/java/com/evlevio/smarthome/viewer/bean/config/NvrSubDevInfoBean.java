package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum;

/**
 * A sub-device (camera) on a channel of an NVR.
 */
public class NvrSubDevInfoBean {
    private int channelID;
    private String subDevID;
    private String subDevName;
    private String subDevIP;
    private String firmwareVersion;
    private String offlineTime;
    private String originSubDevId;
    private int subDevState;
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public SubDeviceStatusEnum getSubDevState_2() {
        return SubDeviceStatusEnum.valueOfInt(subDevState);
    }
}
