/*
 * A mutable holder passed to IZJActivatorFactory.newQRActivator. Setters store values unchecked,
 * and nothing here checks that the flags agree with each other; for example, is4GCamera can be set
 * together with an ssid. The three booleans start false, so a builder left as created describes a
 * Wi-Fi camera being added, not only having its Wi-Fi changed.
 */
package com.evlevio.smarthome.viewer.api.activator.builder;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.activator.callback.IQRActivatorListener;

/**
 * Settings for adding a device by QR code: the Wi-Fi it is to join (or none for a 4G camera), the
 * group and its token, whether only the Wi-Fi of a device already added is changed, the timeout
 * in ms and the listener.
 */
public class QRActivatorBuilder {
    private Context context;
    private String groupId;
    /**
     * Only this builder, of the three, carries a group token alongside the group id.
     */
    private String groupToken;
    private String ssid;
    private String password;
    /**
     * A separate flag from is4GCamera; each is set on its own and no link between them is
     * enforced.
     */
    private boolean scanSupport4G;
    private boolean is4GCamera;
    /**
     * When true, the device is already added and only its Wi-Fi is being changed.
     */
    private boolean onlySetWiFi;
    /**
     * Defaults to 120 * 1000 = 120000 ms, two minutes, unless setTimeOut replaces it.
     */
    private long timeOut = 120 * 1000;
    private IQRActivatorListener listener;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupToken() {
        return groupToken;
    }

    public void setGroupToken(String groupToken) {
        this.groupToken = groupToken;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isScanSupport4G() {
        return scanSupport4G;
    }

    public void setScanSupport4G(boolean scanSupport4G) {
        this.scanSupport4G = scanSupport4G;
    }

    public boolean is4GCamera() {
        return is4GCamera;
    }

    /**
     * Named set4GCamera to match the getter is4GCamera rather than the field name.
     */
    public void set4GCamera(boolean is4GCamera) {
        this.is4GCamera = is4GCamera;
    }

    public boolean isOnlySetWiFi() {
        return onlySetWiFi;
    }

    public void setOnlySetWiFi(boolean onlySetWiFi) {
        this.onlySetWiFi = onlySetWiFi;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public IQRActivatorListener getListener() {
        return listener;
    }

    public void setListener(IQRActivatorListener listener) {
        this.listener = listener;
    }
}
