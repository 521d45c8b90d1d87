/*
 * Holds the device list screen's state as one immutable value; every field has a default, so a
 * starting state needs no arguments.
 */
package com.torrelia.care.viewer.main.deviceList

import com.torrelia.care.network.bean.MenusTopTab
import com.torrelia.carepro.model.ImageTitleBean

data class DeviceListPageState(
    val netStatus: Int = 0,
    val headerBanner: ArrayList<ImageTitleBean> = ArrayList(),
    val footerBanner: ArrayList<ImageTitleBean> = ArrayList(),
    val menusTopData: List<MenusTopTab> = ArrayList(),
    val popupBanner: ArrayList<ImageTitleBean> = ArrayList(),
    val marketingDialog: ArrayList<ImageTitleBean> = ArrayList(),
    val refreshing: Boolean = false,
)
