/*
 * Receives firmware progress for older devices after checkVersion, downVersion or updateVersion is
 * called on IZJViewerOld; every callback names its device, so one listener can follow several
 * devices.
 */
package com.evlevio.smarthome.viewer.old.callback;

import com.evlevio.smarthome.viewer.constant.OldUpdateModeEnum;
import com.evlevio.smarthome.viewer.old.constant.UpdateStatus;

/**
 * Firmware check, download and update progress of older devices (NativeInternal calls it).
 */
public interface IUpdateListener {

    void onCheckVersion(String deviceId, OldUpdateModeEnum updateMode, String newVersion, int packageSize, int status);

    void onDownloadStatus(String deviceId, int percent, int error);

    void onUpdateStatus(String deviceId, UpdateStatus status, int value, int error);
}
