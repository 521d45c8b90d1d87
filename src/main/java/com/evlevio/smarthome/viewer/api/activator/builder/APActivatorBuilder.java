/*
 * A plain mutable holder: setters store values unchecked and getters return them. Every field
 * except timeOut starts as null, so the caller sets the context, the Wi-Fi and the listener before
 * passing the builder to IZJActivatorFactory.newAPActivator.
 */
package com.evlevio.smarthome.viewer.api.activator.builder;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.activator.callback.IActivatorListener;

/**
 * Settings for adding a device through its access point: the Wi-Fi it is to join, the group it
 * goes into, the timeout in ms and the listener.
 */
public class APActivatorBuilder {
    /**
     * Held as given, so the builder keeps the context for as long as it lives.
     */
    private Context context;
    private String groupId;
    private String ssid;
    private String password;
    /**
     * Defaults to 120 * 1000 = 120000 ms, two minutes, unless setTimeOut replaces it.
     */
    private long timeOut = 120 * 1000;
    private IActivatorListener listener;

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

    public long getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public IActivatorListener getListener() {
        return listener;
    }

    public void setListener(IActivatorListener listener) {
        this.listener = listener;
    }
}
