/*
 * Callback invoked with a lens ID when a switch to that lens starts.
 */
package com.evlevio.smarthome.viewer.callback;


/**
 * 镜头切换Callback
 */
public interface LensSwitchCallback {
    void startSwitch(int lensId);
}
