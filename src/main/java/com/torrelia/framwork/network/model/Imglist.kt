/*
 * Every field has a non-null default, so a row or answer missing a key yields empty strings and
 * false instead of null. toString lists all five values, adcode included.
 */
package com.torrelia.framwork.network.model

import androidx.annotation.Keep
import org.litepal.crud.LitePalSupport

/**
 * One picture of an ad in the ad-list answer, stored by LitePal with the adcode of its ad. Keep
 * holds the field names that Gson and LitePal match by reflection.
 */
@Keep
class Imglist : LitePalSupport() {
    // 图片地址
    var img_url: String = ""
    // 跳转链接
    var jump_url: String = ""
    // 跳转方式
    var jumpType: String = ""
    // 是否可下载
    var isDownload: Boolean = false
    // 所属广告位
    var adcode: String = ""

    override fun toString(): String {
        return "Imglist(img_url='$img_url', jump_url='$jump_url', jumpType='$jumpType', isDownload=$isDownload, adcode='$adcode')"
    }
}
