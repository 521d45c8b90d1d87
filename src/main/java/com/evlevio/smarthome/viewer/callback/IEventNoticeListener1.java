/*
 * Listener variant of the new event notice that passes one full EventBean instead of a count.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

public interface IEventNoticeListener1 extends IBaseListener {
    void onNewEventNotify(String deviceId, EventBean eventBean);
}
