/*
 * A listener told of a charge change; the device id it gets may be null.
 */
package com.evlevio.smarthome.viewer.callback;


import org.jetbrains.annotations.Nullable;

public interface IDeviceChargeChangedListener {
    void onChargeChanged(@Nullable String deviceId);
}
