/*
 * Starts firmware version checks, upgrades and upgrade stops for one device. Each call wraps a
 * native command in a new BaseTask, which reports to the given callback. The call returns that
 * task so the caller can track it. The device id is fixed at construction and goes with every
 * command.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerOta;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

/**
 * Firmware update API bound to one device id.
 */
public class ZJViewerOtaImpl implements IZJViewerOta {

    /**
     * Sent with every native command and never changes after construction, so a second device
     * needs its own instance.
     */
    private final String deviceId;

    public ZJViewerOtaImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public ITask checkVersion(ICheckVersionCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCommand.getInstance().checkVersion(deviceId), callback);
        return task;
    }

    @Override
    public ITask startUpgrade(IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCommand.getInstance().startUpgrade(deviceId), callback);
        return task;
    }

    @Override
    public ITask stopUpgrade(IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeCommand.getInstance().stopUpgrade(deviceId), callback);
        return task;
    }
}
