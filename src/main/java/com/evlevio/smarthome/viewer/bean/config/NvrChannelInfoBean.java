/*
 * Read-only id and binding value of one NVR channel; isBind returns the raw int rather than
 * converting it to a boolean.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * One channel of an NVR; bind is 0 while no sub-device is bound to it.
 */
public class NvrChannelInfoBean {
    private int channelID;
    private int bind;

    public NvrChannelInfoBean() {
    }

    public int getChannelID() {
        return channelID;
    }

    public int isBind() {
        return bind;
    }
}
