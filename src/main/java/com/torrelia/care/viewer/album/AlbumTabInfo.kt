/*
 * Pairs one album with an optional charge package; both fields stay mutable.
 */
package com.torrelia.care.viewer.album

import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.hm.bean.AlbumInfo

data class AlbumTabInfo(
    var albumInfo : AlbumInfo,
    var packageInfo : ChargePackageBean?
)
