/*
 * NVR operations for one device id. Three getters read storage, channel config and sub-device info
 * synchronously from NativeDevice. The other methods start NativeCommand requests through a new
 * BaseTask each and return that task, while the result goes to the callback. Instances keep no
 * state besides the device id.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerNVRDevice;
import com.evlevio.smarthome.viewer.bean.config.NvrChannelConfigBean;
import com.evlevio.smarthome.viewer.bean.config.NvrChannelPairBean;
import com.evlevio.smarthome.viewer.bean.config.NvrStorageBean;
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.callback.INVRBindSubDevCallback;
import com.evlevio.smarthome.viewer.callback.INVRSearchSubDevCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

import java.util.List;

/**
 * NVR API bound to one device id; the getters read the native cache, the rest are commands.
 */
public class ZJViewerNVRDeviceImpl implements IZJViewerNVRDevice {

    /**
     * Captured by every request lambda below except exchangeChannel's.
     */
    private final String deviceId;

    public ZJViewerNVRDeviceImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public NvrStorageBean getNvrStorage() {
        return NativeDevice.getInstance().getNvrStorage(deviceId);
    }

    @Override
    public NvrChannelConfigBean getNvrChannelConfig() {
        return NativeDevice.getInstance().getNvrChannelConfig(deviceId);
    }

    @Override
    public List<NvrSubDevInfoBean> getSubDeviceInfos() {
        // Whatever NativeDevice returns is passed back as is; nothing here copies or filters it.
        return NativeDevice.getInstance().getSubDeviceInfos(deviceId);
    }

    @Override
    public ITask searchNVRSubDevice(final int flag, INVRSearchSubDevCallback callback) {
        BaseTask task = new BaseTask();
        // The flag is passed unchanged to the search command.
        task.startRequest(() -> NativeCommand.getInstance().searchNVRSubDevice(deviceId, flag), callback);
        return task;
    }

    @Override
    public ITask bindNVRChannels(final List<NvrChannelPairBean> channels, INVRBindSubDevCallback callback) {
        BaseTask task = new BaseTask();
        // The whole list of channel pairs is sent in one request for the bound device.
        task.startRequest(() -> NativeCommand.getInstance().bindNVRChannels(deviceId, channels), callback);
        return task;
    }

    /**
     * The native command unbinds by device; the channel is not passed on.
     */
    @Override
    public ITask unbindNVRChannels(int channelId, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCommand.getInstance().unbindNVRChannels(deviceId), callback);
        return task;
    }

    @Override
    public ITask exchangeChannel(final String deviceId, final int channelA, final int channelB, IResultCallback callback) {
        BaseTask task = new BaseTask();
        // The deviceId parameter shadows the field, so channels are swapped on the device passed
        // in, which may differ from the bound one.
        task.startRequest(() -> NativeCommand.getInstance().exchangeChannel(deviceId, channelA, channelB), callback);
        return task;
    }

    @Override
    public ITask setPeerStorage(final NvrStorageBean storageBean, IResultCallback callback) {
        BaseTask task = new BaseTask();
        // The storage bean is sent as the new storage setting for the bound device.
        task.startRequest(() -> NativeCommand.getInstance().setPeerStorage(deviceId, storageBean), callback);
        return task;
    }

    @Override
    public ITask formatDisk(final String diskName, IResultCallback callback) {
        BaseTask task = new BaseTask();
        // The disk is picked by the name given, unchanged, on the bound device.
        task.startRequest(() -> NativeCommand.getInstance().formatDisk(deviceId, diskName), callback);
        return task;
    }
}
