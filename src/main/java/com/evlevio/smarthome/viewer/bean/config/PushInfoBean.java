/*
 * Holds the details a push registration carries: the push platform, the token, the push SDK's
 * version name and code, the OS version and the app version. The constructor takes every value
 * except the OS version, which it fills from the running device. After that, plain getters and
 * setters read or replace each field on its own, and no value is checked for null.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Build;

import com.evlevio.smarthome.viewer.constant.PushPlatformEnum;

/**
 * 推送信息
 */
public class PushInfoBean {

    /**
     * 推送厂商标识
     */
    private PushPlatformEnum platform;
    /**
     * 推送的token
     */
    private String pushToken;

    /**
     * 推送sdk版本名称
     */
    private String pushSDKVersionName;

    /**
     * 推送sdk版本号
     */
    private String pushSDKVersionCode;

    /**
     * 手机系统版本
     */
    private String osVersion;

    /**
     * APP版本
     */
    private String appVersion;

    public PushInfoBean(PushPlatformEnum platform, String pushToken, String pushSDKVersionName, String pushSDKVersionCode, String appVersion) {
        this.platform = platform;
        this.pushToken = pushToken;
        this.pushSDKVersionName = pushSDKVersionName;
        this.pushSDKVersionCode = pushSDKVersionCode;
        // osVersion is not a constructor argument. It is the device's Android API level as a
        // decimal string, so an API 33 device gives "33". setOsVersion can still replace it later.
        osVersion = String.valueOf(Build.VERSION.SDK_INT);
        this.appVersion = appVersion;
    }

    @Override
    public String toString() {
        // Prints every field. Each string is wrapped in single quotes, so a null token appears as
        // pushToken='null', while platform appears through the enum's own toString without quotes.
        return "PushInfoBean{" +
                "platform=" + platform +
                ", pushToken='" + pushToken + '\'' +
                ", pushSDKVersionName='" + pushSDKVersionName + '\'' +
                ", pushSDKVersionCode='" + pushSDKVersionCode + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", appVersion='" + appVersion + '\'' +
                '}';
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public PushPlatformEnum getPlatform() {
        return platform;
    }

    public String getPushSDKVersionCode() {
        return pushSDKVersionCode;
    }

    public String getPushSDKVersionName() {
        return pushSDKVersionName;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPlatform(PushPlatformEnum platform) {
        this.platform = platform;
    }

    public void setPushSDKVersionCode(String pushSDKVersionCode) {
        this.pushSDKVersionCode = pushSDKVersionCode;
    }

    public void setPushSDKVersionName(String pushSDKVersionName) {
        this.pushSDKVersionName = pushSDKVersionName;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
}
