/*
 * The three getters return the NVR's current values at once, with no request. The other calls are
 * requests that return an ITask and report through a callback. Channels are plain ints: binding
 * pairs cameras with channels, unbinding frees one channel, and exchangeChannel swaps two.
 */
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.NvrChannelConfigBean;
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean;
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.callback.INVRBindSubDevCallback;
import com.evlevio.smarthome.viewer.callback.INVRSearchSubDevCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

import java.util.List;

/**
 * An NVR: its channels and the cameras bound to them, and its storage.
 */
public interface IZJViewerNVRDevice {

    NvrStorageBean getNvrStorage();

    NvrChannelConfigBean getNvrChannelConfig();

    List<NvrSubDevInfoBean> getSubDeviceInfos();

    /**
     * Searches the LAN for cameras the NVR can take; flag is passed to the device as is.
     */
    ITask searchNVRSubDevice(int flag, INVRSearchSubDevCallback callback);

    /**
     * Takes a list of pairs, so several channels can be bound in one request.
     */
    ITask bindNVRChannels(List<NvrChannelPairBean> channels, INVRBindSubDevCallback callback);

    ITask unbindNVRChannels(int channelId, IResultCallback callback);

    /**
     * Swaps what channelA and channelB hold; both are channel numbers of the device deviceId.
     */
    ITask exchangeChannel(String deviceId, int channelA, int channelB, IResultCallback callback);

    ITask setPeerStorage(NvrStorageBean storageBean, IResultCallback callback);

    /**
     * diskName picks which disk of the NVR's storage is formatted.
     */
    ITask formatDisk(String diskName, IResultCallback callback);
}
