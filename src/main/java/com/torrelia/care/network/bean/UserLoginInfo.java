/*
 * Mutable holder for the data of a signed-in user: app version and ids, name, paasAddr, passToken
 * and uToken strings, an int proType, uid, face and an int language. It has no logic, and each
 * private field has one plain getter and setter.
 */
package com.torrelia.care.network.bean;

public class UserLoginInfo {
    /**
     * String fields that are never set stay null and int fields stay 0, because nothing here
     * supplies defaults or checks values.
     */
    private String appVersion;
    /**
     * app_id and company_id keep snake_case names, and their accessors keep those names too.
     */
    private String app_id;
    private String company_id;
    private String name;
    private String paasAddr;
    private String passToken;
    private int proType;
    /**
     * The accessors for this field are named getUToken and setUToken, with the u capitalised.
     */
    private String uToken;
    private String uid;
    private String face;
    private int language;

    public String getAppVersion() {
        return appVersion;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getFace() {
        return face;
    }

    public int getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public String getPaasAddr() {
        return paasAddr;
    }

    public String getPassToken() {
        return passToken;
    }

    public int getProType() {
        return proType;
    }

    public String getUToken() {
        return uToken;
    }

    public String getUid() {
        return uid;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaasAddr(String paasAddr) {
        this.paasAddr = paasAddr;
    }

    public void setPassToken(String passToken) {
        this.passToken = passToken;
    }

    public void setProType(int proType) {
        this.proType = proType;
    }

    public void setUToken(String uToken) {
        this.uToken = uToken;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
