/*
 * Holds the group list the multi-screen screen renders, empty by default.
 */
package com.torrelia.care.viewer.main.multiScreen

import com.torrelia.grouping.data.bean.VideoStateBean

data class MultiScreenState(
    val multiScreenDeviceList: MutableList<VideoStateBean> = mutableListOf()
)
