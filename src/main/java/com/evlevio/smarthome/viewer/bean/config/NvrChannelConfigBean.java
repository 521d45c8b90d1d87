/*
 * Read-only view of an NVR's channel list and its channel limit; getChannelInfos returns the
 * stored list itself, which is null until the field is filled.
 */
package com.evlevio.smarthome.viewer.bean.config;

import java.util.List;

/**
 * The channels of an NVR.
 */
public class NvrChannelConfigBean {
    private List<NvrChannelInfoBean> channelInfos;
    /** How many channels the NVR can bind. */
    private int maxChannels;

    public NvrChannelConfigBean() {
    }

    public List<NvrChannelInfoBean> getChannelInfos() {
        return channelInfos;
    }

    public int getMaxChannels() {
        return maxChannels;
    }
}
