/*
 * A callback that delivers a peer IP, an SSID and an integer flag as one result.
 */
package com.evlevio.smarthome.viewer.callback;


import org.jetbrains.annotations.NotNull;

public interface ICheckBoolAPnetCallback extends IBaseCallback {
    void onCheckBoolAPnetResult(@NotNull String pucPeerIp, @NotNull String ssid, int iFlag);
}
