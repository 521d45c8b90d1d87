/*
 * Listener shaped like IEventNoticeListener but for local events: device id, count and time
 * string.
 */
package com.evlevio.smarthome.viewer.callback;

public interface ILocalEventNoticeListener extends IBaseListener {
    void onLocalNewEventNotify(String deviceId, int count, String time);
}
