/*
 * Holds one network's name, IP, MAC and gateway as plain strings. They are filled either by the
 * four-argument constructor or by setters that each return the same instance. toString prints all
 * four fields together. The androidx @Keep annotation tells code shrinkers to keep this class.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi;

import androidx.annotation.Keep;

@Keep
public class WifiInfo {
    /**
     * The no-argument constructor leaves every field null until a setter assigns it.
     */
    public WifiInfo(){}
    private String name;
    private String ip;
    private String mac;
    private String gatway;

    public WifiInfo(String name,String ip,String mac,String gatway){
        this.name = name;
        this.ip = ip;
        this.mac = mac;
        this.gatway = gatway;
    }

    @Override
    public String toString() {
        // A null field prints as the text null between the quotes.
        return "WifiInfo{" +
                "name='" + name + '\'' +
                ", ip='" + ip + '\'' +
                ", mac='" + mac + '\'' +
                ", gatway='" + gatway + '\'' +
                '}';
    }

    /**
     * 获取路由器地址
     *
     * @return 路由器地址
     */
    public String getGatway() {
        return gatway;
    }

    /**
     * 获取ip地址
     *
     * @return ip地址
     */
    public String getIp() {
        return ip;
    }

    /**
     * 获取mac地址
     *
     * @return mac地址
     */
    public String getMac() {
        return mac;
    }

    public String getName(){
        return name;
    }


    /**
     * Returns this so calls chain, e.g. new WifiInfo().setName(n).setIp(ip).
     */
    public WifiInfo setGatway(String gatway) {
        this.gatway = gatway;
        return this;
    }

    public WifiInfo setIp(String ip) {
        this.ip = ip;
        return this;
    }

    public WifiInfo setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public WifiInfo setName(String name){
        this.name = name;
        return this;
    }

}
