/*
 * Implements IZJViewerOld as a single shared instance. Each call goes straight to NativeOld: the
 * three settings requests are wrapped in a BaseTask whose result goes to the caller's
 * IResultCallback, while the firmware calls return NativeOld's int unchanged. Firmware progress
 * listeners are not kept here but registered with NativeInternal, which delivers the progress.
 */
package com.evlevio.smarthome.viewer.old.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.business.impl.NativeOld;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;
import com.evlevio.smarthome.viewer.old.bean.InnerDACOption;
import com.evlevio.smarthome.viewer.old.bean.ScheduleInfo;
import com.evlevio.smarthome.viewer.old.callback.IUpdateListener;

import java.util.List;

/**
 * One shared instance over NativeOld; requests report through NativeInternal's common result.
 */
public class ZJViewerOldImpl implements IZJViewerOld {

    /**
     * The holder class is only initialised on the first getInstance call, so the JVM's class
     * loading builds the instance once and lazily.
     */
    private static class SingleFactory {
        private static final ZJViewerOldImpl instance = new ZJViewerOldImpl();
    }

    public static synchronized ZJViewerOldImpl getInstance() {
        return SingleFactory.instance;
    }

    private ZJViewerOldImpl() {
    }

    /**
     * The native answer is 1 for an older device.
     */
    @Override
    public boolean isOldDevice(String deviceId) {
        return NativeOld.getInstance().isOldDevice(deviceId) == 1;
    }

    @Override
    public ITask setInnerDacTimer(final String deviceId, final InnerDACOption option, IResultCallback callback) {
        BaseTask task = new BaseTask();
        // The native call is handed over as a lambda, so it runs when startRequest invokes it, not
        // here; the task is returned so the caller keeps a handle on the request.
        task.startRequest(() -> NativeOld.getInstance().setInnerDacTimer(deviceId, option), callback);
        return task;
    }

    @Override
    public ITask setTimeRecordInfo(final String deviceId, final List<ScheduleInfo> scheduleInfos, IResultCallback callback) {
        BaseTask task = new BaseTask();
        task.startRequest(() -> NativeOld.getInstance().setTimeRecordInfo(deviceId, scheduleInfos), callback);
        return task;
    }

    @Override
    public ITask getTimeLineIcons(final String deviceId, final String day, final String[] pathArray, IResultCallback callback) {
        BaseTask task = new BaseTask();
        // The caller's own pathArray is passed on, so the path the native core writes into its
        // first slot is visible to the caller when the callback runs.
        task.startRequest(() -> NativeOld.getInstance().getTimeLineIcons(deviceId, 0, day, pathArray), callback);
        return task;
    }

    @Override
    public void addUpdateListener(IUpdateListener listener) {
        NativeInternal.getInstance().addUpdateListener(listener);
    }

    @Override
    public void removeUpdateListener(IUpdateListener listener) {
        NativeInternal.getInstance().removeUpdateListener(listener);
    }

    @Override
    public int checkVersion(String deviceId) {
        return NativeOld.getInstance().checkVersion(deviceId);
    }

    @Override
    public int updateVersion(String deviceId) {
        return NativeOld.getInstance().updateVersion(deviceId);
    }

    @Override
    public int downVersion(String deviceId) {
        return NativeOld.getInstance().downVersion(deviceId);
    }

    @Override
    public int cancelDownVersion(String deviceId) {
        return NativeOld.getInstance().cancelDownVersion(deviceId);
    }
}
