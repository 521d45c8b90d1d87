/*
 * Lists the message actions as one sealed hierarchy, so a when over MessageAction can cover every
 * case and the compiler flags any case left out.
 */
package com.torrelia.care.viewer.msg

import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.bean.config.EventBean

/**
 * Actions without arguments are data objects, so each is a single instance with a readable
 * toString; the rest are plain classes, so two instances with the same arguments are not equal.
 */
sealed class MessageAction {


    //设置参数
    class SetFlag(val enabled: Boolean) : MessageAction()

    //更改收到的选中日期
    class SelectDay(val day: String) : MessageAction()

    //翻页
    class PageChanged(val index: Int, val isFirstPage: Boolean, val isLastPage: Boolean) :
        MessageAction()


    //选中事件
    class EventSelected(val selected: Boolean = false, val event: EventBean? = null) : MessageAction()

    //点击事件
    class EventClicked(val longPressed: Boolean = false, val event: EventBean? = null) : MessageAction()


    //获取广告
    data object GetMessageDetailAd : MessageAction()

    //初始化日期
    data object InitCalendarDate : MessageAction()

    //更改收到的日期和设备的动作
    class SelectDeviceDay(val selectDeviceId: String, val day: String) : MessageAction()

    //更改设备
    class SelectDevice(val selectDeviceId: String) : MessageAction()

    //加载某一天的数据
    class LoadDeviceDay(val deviceId: String, val day: String, val onCompleted: Runnable) :
        MessageAction()

    //刷新当前的设备和天
    data object RefreshCurrDeviceMessage : MessageAction()

    //请求市场广告
    data object RequestMarketAd : MessageAction()

    //设置刷新参数
    class SetRefreshing(val refreshing: Boolean) : MessageAction()

    //设置设备
    class DeviceChanged(val device: Device?) : MessageAction()


}
