package com.evlevio.smarthome.viewer.callback;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {2, 1, 0}, k = 1, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\0\bf\u0018\u00002\u00020\u0001J \u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00052\u0006\u0010\u0007\u001a\u00020\bH&\u00a8\u0006\t", d2 = {"Lcom/evlevio/smarthome/viewer/callback/ICheckBoolAPnetCallback;", "Lcom/evlevio/smarthome/viewer/callback/IBaseCallback;", "onCheckBoolAPnetResult", "", "pucPeerIp", "", "ssid", "iFlag", "", "app_CareDebug"}, xi = 48)
public interface ICheckBoolAPnetCallback extends IBaseCallback {
    void onCheckBoolAPnetResult(@NotNull String pucPeerIp, @NotNull String ssid, int iFlag);
}
