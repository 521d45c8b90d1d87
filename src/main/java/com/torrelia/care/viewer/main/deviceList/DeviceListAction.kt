/*
 * Defines a closed set of actions, some carrying no data and others carrying an image title, a
 * Long value or a delayed callback, so a when over them can be exhaustive.
 */
package com.torrelia.care.viewer.main.deviceList

import com.torrelia.carepro.model.ImageTitleBean

sealed class DeviceListAction {


    /**
     * Data objects are singletons, so each request compares equal to itself.
     */
    data object RequestHeadAd : DeviceListAction()
    data object RequestAllAd : DeviceListAction()
    data object RequestFootAd : DeviceListAction()


    data object RequestMarketAd : DeviceListAction()

    data object RequestPopupAd : DeviceListAction()

    data object RequestUserMenus : DeviceListAction()


    /**
     * These are plain classes rather than data classes, so two instances with equal fields are not
     * equal.
     */
    class ShowImageTitle(val pikgid: String, val did: String, val imageTitleBean: ImageTitleBean) :
        DeviceListAction()
    class ShowDevice( val value: Long) : DeviceListAction()

    class DelayedCallbackAction(val delayMillis: Long, val callback: () -> Unit) :
        DeviceListAction()
}
