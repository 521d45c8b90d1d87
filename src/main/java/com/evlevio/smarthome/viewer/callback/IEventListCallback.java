/*
 * Result callback with a list of events and a hasMore flag delivered alongside it.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

import java.util.List;

public interface IEventListCallback extends IBaseCallback {
    void onSuccess(boolean hasMore, List<EventBean> eventList);
}
