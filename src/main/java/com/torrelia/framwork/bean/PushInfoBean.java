/*
 * Carries the details of a push registration: platform, push token, push SDK version name and
 * code, OS version and app version. The only constructor fills every field, taking the OS version
 * from the running device rather than from an argument. Setters allow later changes, and toString
 * prints all six fields.
 */
package com.torrelia.framwork.bean;

import android.os.Build;

import com.evlevio.smarthome.viewer.constant.PushPlatformEnum;

public class PushInfoBean {
    private PushPlatformEnum platform;
    private String pushToken;
    private String pushSDKVersionName;
    private String pushSDKVersionCode;
    private String osVersion;
    private String appVersion;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while platform is printed unquoted through
        // its own toString; a null string field prints as 'null'.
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


    public PushInfoBean(PushPlatformEnum platform, String pushToken, String pushSDKVersionName, String pushSDKVersionCode, String appVersion) {
        this.platform = platform;
        this.pushToken = pushToken;
        this.pushSDKVersionName = pushSDKVersionName;
        this.pushSDKVersionCode = pushSDKVersionCode;
        // SDK_INT is the device's API level, stored as its decimal string, so API level 33 becomes
        // "33"; setOsVersion can replace it afterwards.
        this.osVersion = String.valueOf(Build.VERSION.SDK_INT);
        this.appVersion = appVersion;
    }
}
