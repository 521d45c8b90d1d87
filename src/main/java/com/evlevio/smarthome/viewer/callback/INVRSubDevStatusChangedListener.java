package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {2, 1, 0}, k = 1, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J \u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\tH&\u00a8\u0006\n", d2 = {"Lcom/evlevio/smarthome/viewer/callback/INVRSubDevStatusChangedListener;", "Lcom/evlevio/smarthome/viewer/callback/IBaseListener;", "onNVRSubDevStatusChanged", "", "deviceID", "", "iChannelID", "", "status", "Lcom/evlevio/smarthome/viewer/constant/SubDeviceStatusEnum;", "app_CareDebug"}, xi = 48)
public interface INVRSubDevStatusChangedListener extends IBaseListener {
    void onNVRSubDevStatusChanged(@NotNull String deviceID, int iChannelID, @NotNull SubDeviceStatusEnum status);
}
