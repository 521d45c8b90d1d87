/*
 * Listener told that a device has new events, with a count and a time string.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IEventNoticeListener extends IBaseListener {
    void onNewEventNotify(String deviceId, int count, String time);
}
