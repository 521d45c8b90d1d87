/*
 * Request and reply for binding a sub-device to an NVR channel: callers set the channel and device
 * id, optionally a user name and password, and read back result.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * Pairs an NVR channel with the sub-device bound to it; result is the outcome of the bind.
 */
public class NvrChannelPairBean {
    private int channelID;
    private String deviceID;
    private String userName;
    private String passwd;
    private int result;

    public NvrChannelPairBean() {
    }

    /**
     * Leaves userName and passwd null and result 0; set the credentials through their setters when
     * they are needed.
     */
    public NvrChannelPairBean(int channelID, String deviceID) {
        this.channelID = channelID;
        this.deviceID = deviceID;
    }

    public int getChannelID() {
        return channelID;
    }

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    /**
     * result has no setter, so within this class it stays 0 after either constructor.
     */
    public int getResult() {
        return result;
    }
}
