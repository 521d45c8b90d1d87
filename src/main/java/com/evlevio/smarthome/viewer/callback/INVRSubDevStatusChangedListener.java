/*
 * A listener told that the sub-device on one channel of a device now has a new SubDeviceStatusEnum
 * status. Unlike the callbacks here, it extends IBaseListener.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum;


import org.jetbrains.annotations.NotNull;

public interface INVRSubDevStatusChangedListener extends IBaseListener {
    void onNVRSubDevStatusChanged(@NotNull String deviceID, int iChannelID, @NotNull SubDeviceStatusEnum status);
}
