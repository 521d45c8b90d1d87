/*
 * A closed set of messages for the message screen: data arriving for the event-type menu, the
 * dates, the paged event list, the marketing dialog and the banner, plus index selection,
 * lifecycle and device-id changes. Because the class is sealed, a when over MessageEvent can be
 * exhaustive, so adding a subclass breaks any such when that has no else branch.
 */
package com.torrelia.care.viewer.msg

import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.bean.DateListItemBean

sealed class MessageEvent {

    class EventMenuLoaded(val eventMenuList: List<EventTypeMenuBean>) : MessageEvent()

    class DateListLoaded(val dateList: List<DateListItemBean>) : MessageEvent()

    /**
     * page and pageSize fall back to 0 when the sender leaves them out.
     */
    class MsgEventListLoaded(
        val msgEventList: List<MsgEventItemBean>, val page: Int = 0, val pageSize: Int = 0
    ) : MessageEvent()

    class EventMenuUpdated(val eventMenuList: List<EventTypeMenuBean>) : MessageEvent()

    class MsgEventListUpdated(
        val msgEventList: List<MsgEventItemBean>, val page: Int = 0, val pageSize: Int = 0
    ) : MessageEvent()

    class MarketingDialogLoaded(val marketingDialog: ArrayList<ImageTitleBean>) : MessageEvent()

    class BannerLoaded(val banner: ArrayList<ImageTitleBean> = ArrayList()) : MessageEvent()

    class IndexSelected(val index: Int) : MessageEvent()


    class MsgEventListReady(val msgEventList: List<MsgEventItemBean>) : MessageEvent()

    class DateListReady(val dateList: List<DateListItemBean>) : MessageEvent()

    /**
     * As data objects, the two lifecycle signals carry no payload and print their own names.
     */
    data object OnResume : MessageEvent()

    data object OnPause : MessageEvent()

    class DeviceIdChanged(val deviceId: String) : MessageEvent()
}
