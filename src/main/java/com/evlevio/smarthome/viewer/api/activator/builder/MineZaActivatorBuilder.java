/*
 * Has the same mutable-holder shape as APActivatorBuilder but no Wi-Fi fields, because the network
 * is chosen later through IZJAPDirectActivator.startConfig. Setters store values unchecked.
 */
package com.evlevio.smarthome.viewer.api.activator.builder;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.activator.callback.IAPDirectActivatorListener;

/**
 * Settings for adding a device over a direct link to its access point: the group it goes into,
 * the timeout in ms and the listener.
 */
public class MineZaActivatorBuilder {
    private Context context;
    private String groupId;
    /**
     * Two minutes by default: 120 * 1000 = 120000 ms.
     */
    private long timeOut = 120 * 1000;
    private IAPDirectActivatorListener listener;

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

    public long getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public IAPDirectActivatorListener getListener() {
        return listener;
    }

    public void setListener(IAPDirectActivatorListener listener) {
        this.listener = listener;
    }
}
