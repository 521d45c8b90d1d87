/*
 * Holds three int values (connect flag, security, signal strength) and an SSID string, with a
 * clone method and a one-line toString.
 */
package com.evlevio.smarthome.viewer.bean.config;

import androidx.annotation.NonNull;

public class WiFiBean implements Cloneable {

    private int connectFlag;
    private int security;
    private int signalStrength;
    private String wifiSSID;

    public WiFiBean() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the copy shares the SSID String object with the original, and a String
        // cannot be changed in place.
        return super.clone();
    }

    @Override
    public
    @NonNull
    String toString() {
        // A null SSID prints as the text null rather than throwing.
        return "connectFlag:" + connectFlag +
                ",signalStrength:" + signalStrength +
                ",security:" + security +
                ",wifiSSID:" + wifiSSID;
    }

    public int getConnectFlag() {
        return connectFlag;
    }

    public int getSecurity() {
        return security;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public String getWifiSSID() {
        return wifiSSID;
    }

    public void setConnectFlag(int connectFlag) {
        this.connectFlag = connectFlag;
    }

    public void setSecurity(int security) {
        this.security = security;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }
}
