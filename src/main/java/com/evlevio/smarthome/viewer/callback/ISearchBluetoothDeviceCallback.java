/*
 * A callback for a Bluetooth device search that gives an ErrorEnum result code and the list of
 * BLEModel devices found. Both arguments are declared non-null.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.BLEModel;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import java.util.List;


import org.jetbrains.annotations.NotNull;

public interface ISearchBluetoothDeviceCallback {
    void onSearchResult(@NotNull ErrorEnum resultCode, @NotNull List<BLEModel> deviceList);
}
