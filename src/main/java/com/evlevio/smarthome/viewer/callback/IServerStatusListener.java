/*
 * Listener told the server status as a ServerStatusEnum, along with an int error code.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.ServerStatusEnum;

public interface IServerStatusListener extends IBaseListener {
    void onServerStatusChange(ServerStatusEnum serverStatus, int errorCode);
}
