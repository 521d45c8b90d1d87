/*
 * Callback through which an event list reports the tapped EventBean and its position.
 */
package com.torrelia.care.viewer.msg.view;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

import org.jetbrains.annotations.NotNull;

public interface EventItemListener {
    /***
     * 点击事件列表回调
     * */
    void onEventItemClick(@NotNull EventBean eventBean, int index);
}
