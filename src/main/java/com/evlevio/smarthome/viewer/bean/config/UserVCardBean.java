/*
 * Mutable account card of nickname, email, mobile, photo profile and country strings. Email and
 * mobile have only getters, so within this class they keep whatever value the object was filled
 * with, while nickname, photo profile and country also have setters.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * Visiting card of a user account.
 */
public class UserVCardBean {
    private String nickName;
    private String email;
    private String mobile;
    private String photoProfile;
    private String country;

    public UserVCardBean() {
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhotoProfile() {
        return photoProfile;
    }

    public void setPhotoProfile(String photoProfile) {
        this.photoProfile = photoProfile;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
