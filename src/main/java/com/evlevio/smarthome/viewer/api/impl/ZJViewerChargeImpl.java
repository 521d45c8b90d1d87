/*
 * Queries a device's charge package, its 4G package and the user's SMS package. Each query is its
 * own BaseTask around a NativeUser call, and the result goes to the given callback. One lazily
 * created instance serves all callers and holds no state.
 */
package com.evlevio.smarthome.viewer.api.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerCharge;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.IGetSMSPackageCallback;

/**
 * One shared instance; each query is a native request answered through NativeInternal.
 */
public class ZJViewerChargeImpl implements IZJViewerCharge {

    /**
     * Holder idiom: the instance is built on the first getInstance call.
     */
    private static class SingleFactory {
        private static final ZJViewerChargeImpl instance = new ZJViewerChargeImpl();
    }

    public static synchronized ZJViewerChargeImpl getInstance() {
        return SingleFactory.instance;
    }

    private ZJViewerChargeImpl() {
    }

    @Override
    public ITask getDeviceChargePackage(final String deviceId, IChargePackageCallback callback) {
        BaseTask task = new BaseTask();
        // The device id is captured by the lambda and passed to the native call unchanged.
        task.startRequest(() -> NativeUser.getInstance().getChargePackage(deviceId), callback);
        return task;
    }

    @Override
    public ITask get4GPackage(final String deviceId, I4GChargePackageCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeUser.getInstance().get4GPackage(deviceId), callback);
        return task;
    }

    @Override
    public ITask getSMSPackage(IGetSMSPackageCallback callback) {
        BaseTask task = new BaseTask();
        // No device id is involved; the SMS package is requested with no arguments.
        task.startRequest(() -> NativeUser.getInstance().getSmsPackage(), callback);
        return task;
    }
}
