package com.torrelia.care.viewer.msg.view;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

import ol.k_2;

/**
 * Callback for a tap on an event list item, giving the bean and its position.
 */
public interface EventItemListener {
    /***
     * 点击事件列表回调
     * */
    void onEventItemClick(@k_2 EventBean eventBean, int index);
}
