/*
 * Sealed outcomes for loading album tabs, album types, package info and pay and service data, with
 * separate objects for empty and failed results so one observer can branch on each case with a
 * when.
 */
package com.torrelia.care.viewer.album

import app.adapter.AlbumServiceInfo
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.hm.bean.AlbumInfo
import com.torrelia.framwork.network.model.PayInfoBean

sealed class AlbumTabState {
    class AlbumTabsLoaded(val albumTabList: List<AlbumTabInfo>) : AlbumTabState()
    class AlbumTypesLoaded(val albumTypeList : MutableList<AlbumInfo>) :AlbumTabState()
    object AlbumTabsEmpty: AlbumTabState()
    class PackageInfoLoaded(val packageInfo: ChargePackageBean?) :AlbumTabState()
    object PackageInfoEmpty: AlbumTabState()
    /**
     * Pay goods and album services arrive together in this one state rather than as two separate
     * emissions.
     */
    class PayAndServiceLoaded(val payInfoList: MutableList<PayInfoBean>, val albumServiceList : MutableList<AlbumServiceInfo>) :AlbumTabState()
    object AlbumServiceEmpty: AlbumTabState()
    object PayGoodInfoEmpty: AlbumTabState()
    data object PayGoodInfoFail: AlbumTabState()
    data object PayInfoLoadFail: AlbumTabState()
    class PayInfoLoaded(val payInfoList: MutableList<PayInfoBean>) :AlbumTabState()
    object NoPayInfo: AlbumTabState()
}
