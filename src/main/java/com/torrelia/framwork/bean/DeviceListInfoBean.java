/*
 * A mutable holder filled through setters and read back by the list. It defines no equality of its
 * own, so instances compare by identity.
 */
package com.torrelia.framwork.bean;

/**
 * Network details cached per device for the device list: the device id, its signal strength and
 * its network type (the NetType name, e.g. "WIRED").
 */
public class DeviceListInfoBean {

    private String devcieID;
    /**
     * Stores any int; its range and unit come from whoever sets it.
     */
    private int signalStrength;
    private String networkType;

    public String getDevcieID() {
        return devcieID;
    }

    public void setDevcieID(String devcieID) {
        this.devcieID = devcieID;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }
}
