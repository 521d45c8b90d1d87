/*
 * A listener told, by device id, that a device's album has changed.
 */
package com.evlevio.smarthome.viewer.callback;


import org.jetbrains.annotations.NotNull;

public interface IDeviceAlbumChangeListener {
    void update(@NotNull String deviceId);
}
