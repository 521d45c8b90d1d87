/*
 * Callback following a BLE device add through status changes, activation, and being added by this
 * user or by another. Errors come as a message string, not a code, since it does not extend
 * IBaseCallback.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.BLEModel;

public interface IAddDeviceCallback {
    void onBleDeviceStatusChanged(BLEModel model);
    void onActiveSuccess(BLEModel model, String deviceId);
    void onAddedBySelf(BLEModel model, String deviceId, String userId);
    void onAddedByOther(BLEModel model, String deviceId, String userId);
    void onError(BLEModel model, String errorMsg);
}
