/*
 * Holds one network state as plain values: address strings, the Wi-Fi SSID, SIM card, netmask and
 * gateway, plus raw int codes for the network type, signal type and signal strength. Callers fill
 * it through the setters. The network type goes in as an int and comes out as a NetWorkTypeEnum.
 * clone gives an independent copy because every field is a primitive or a String.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;

public class NetworkBean implements  Cloneable {

    private String ipAddress;
    private String macAddress;
    private String wifiSSID;
    /**
     * Kept as the raw int. Only getNetType turns it into an enum, and toString prints the raw
     * number.
     */
    private int netType;
    private int signalType;
    private int signalStrength;
    private String simCard;
    private String netMask;
    private String gateWay;

    /**
     * super.clone copies each field one by one. Since the fields are only ints and immutable
     * Strings, the copy and the original share nothing that can change under them.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Converts the stored int through NetWorkTypeEnum.valueOfInt on every call, so a value set
     * later with setNetType shows in the next call.
     */
    public NetWorkTypeEnum getNetType() {
        return NetWorkTypeEnum.valueOfInt(netType);
    }

    @Override
    public String toString() {
        return "NetworkBean{" +
                "netType=" + netType +
                ", signalType=" + signalType +
                ", signalStrength=" + signalStrength +
                ", ipAddress='" + ipAddress + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", wifiSSID='" + wifiSSID + '\'' +
                ", simCard='" + simCard + '\'' +
                ", netMask='" + netMask + '\'' +
                ", gateWay='" + gateWay + '\'' +
                '}';
    }

    public String getGateWay() {
        return gateWay;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getNetMask() {
        return netMask;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public int getSignalType() {
        return signalType;
    }

    public String getSimCard() {
        return simCard;
    }

    public String getWifiSSID() {
        return wifiSSID;
    }

    public void setGateWay(String gateWay) {
        this.gateWay = gateWay;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setNetMask(String netMask) {
        this.netMask = netMask;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setSignalType(int signalType) {
        this.signalType = signalType;
    }

    public void setSimCard(String simCard) {
        this.simCard = simCard;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }
}
