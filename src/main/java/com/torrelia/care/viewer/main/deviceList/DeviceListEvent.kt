/*
 * Defines the one-off signals the device list screen reacts to: scroll and refresh, redraw
 * everything, lifecycle changes, and marketing content to show.
 */
package com.torrelia.care.viewer.main.deviceList

import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.bean.MarketingInfoBean

sealed class DeviceListEvent {
    data object RVScrollToTopAndRefresh : DeviceListEvent()
    data object NotifyAll : DeviceListEvent()
    data object OnResume : DeviceListEvent()
    data object OnPause : DeviceListEvent()
    class ShowMarketingInfo(val marketingInfoBean: MarketingInfoBean) : DeviceListEvent()
    /**
     * Carries the banner items to show in a marketing dialog.
     */
    class ShowMarketingDialog(val marketingDialog: ArrayList<ImageTitleBean>) : DeviceListEvent()
}
