/*
 * All three calls are requests whose callbacks only acknowledge the request; the
 * percent-by-percent progress of an upgrade arrives elsewhere, as the class comment says.
 */
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

/**
 * Firmware update of one device; progress goes to the IUpgradeProgressListener registered on
 * ZJViewerSdk.
 */
public interface IZJViewerOta {

    ITask checkVersion(ICheckVersionCallback callback);

    ITask startUpgrade(IResultCallback callback);

    ITask stopUpgrade(IResultCallback callback);
}
