/*
 * A plain holder. The constructor fixes the device id, address and needAuth, which have no
 * setters, while the channel may be reassigned. User name and password start null and are filled
 * by their setters; nothing here checks them against needAuth.
 */
package com.torrelia.hubiotmodule.nvrDevice.model;

/**
 * A sub-device picked for an NVR and the channel it is to be bound to: the sub-device's id and
 * address, whether it asks for credentials, and the user name and password given for it.
 */
public class ChannelPairBean {
    private int channelID;
    private String deviceID;
    private String devIp;
    private boolean needAuth;
    private String userName;
    private String passwd;

    /**
     * Credentials are not taken here, so a bean that needs auth is incomplete until both setters
     * run.
     */
    public ChannelPairBean(int channelID, String deviceID, String devIp, boolean needAuth) {
        this.channelID = channelID;
        this.deviceID = deviceID;
        this.devIp = devIp;
        this.needAuth = needAuth;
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

    public String getDevIp() {
        return devIp;
    }

    public boolean isNeedAuth() {
        return needAuth;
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

    /**
     * Stored and returned as given, with no check.
     */
    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }
}
