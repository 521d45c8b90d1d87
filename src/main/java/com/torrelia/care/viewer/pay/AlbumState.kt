/*
 * Immutable state holding a no-devices advert, defaulting to a new ImageTitleBean.
 */
package com.torrelia.care.viewer.pay

import com.torrelia.carepro.model.ImageTitleBean

data class AlbumState(
    val noDevicesAdvert: ImageTitleBean = ImageTitleBean()
)
