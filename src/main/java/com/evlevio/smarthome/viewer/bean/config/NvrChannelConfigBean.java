package com.evlevio.smarthome.viewer.bean.config;

import java.util.List;

/**
 * The channels of an NVR.
 */
public class NvrChannelConfigBean {
    private List<NvrChannelInfoBean> channelInfos;

    public NvrChannelConfigBean() {
    }

    public List<NvrChannelInfoBean> getChannelInfos() {
        return channelInfos;
    }
}
