/*
 * Listener receiving custom raw byte data sent from a given device id.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IRecvCustomCmdListener extends IBaseListener {
    void onRecvCustomData(String deviceId, byte[] data);
}
