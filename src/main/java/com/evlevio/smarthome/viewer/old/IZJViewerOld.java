/*
 * Declares the calls made to older devices. Timer and record-period changes and the picture-strip
 * fetch return an ITask and report through IResultCallback. The firmware calls return an int at
 * once, and their progress reaches the listeners added with addUpdateListener, so one should be
 * added before checkVersion, downVersion or updateVersion is called.
 */
package com.evlevio.smarthome.viewer.old;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.old.bean.InnerDACOption;
import com.evlevio.smarthome.viewer.old.bean.ScheduleInfo;
import com.evlevio.smarthome.viewer.old.callback.IUpdateListener;

import java.util.List;

/**
 * Calls for older device types: timers, record periods, the time-line picture strip and the
 * firmware update, whose progress goes to the IUpdateListener added here.
 */
public interface IZJViewerOld {

    boolean isOldDevice(String deviceId);

    ITask setInnerDacTimer(String deviceId, InnerDACOption option, IResultCallback callback);

    ITask setTimeRecordInfo(String deviceId, List<ScheduleInfo> scheduleInfos, IResultCallback callback);

    /**
     * The native core writes the path of the picture strip into pathArray[0] before the callback
     * runs.
     */
    ITask getTimeLineIcons(String deviceId, String day, String[] pathArray, IResultCallback callback);

    void addUpdateListener(IUpdateListener listener);

    void removeUpdateListener(IUpdateListener listener);

    int checkVersion(String deviceId);

    int updateVersion(String deviceId);

    int downVersion(String deviceId);

    int cancelDownVersion(String deviceId);
}
