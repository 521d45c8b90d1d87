/*
 * Holds playback state; the advert defaults to a default-constructed ImageTitleBean.
 */
package com.torrelia.care.viewer.main.playBack

import com.torrelia.carepro.model.ImageTitleBean

data class PlayBackState(
    val noDevicesAdvert: ImageTitleBean = ImageTitleBean(),
)
