/*
 * Reads a JSON album entry's type code as a display position and a charge package type. Both map
 * only "1" to "4", and anything else falls back to -1 or UNKNOWN.
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName
import com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum

data class AlbumInfo(@SerializedName("AlbumType") var albumType: String = "0", @SerializedName("OpenFlag") var openFlag: String = "0") {

    /**
     * The position order differs from the type code: "2" sorts to 3 and "3" to 2, so type "3"
     * gives index 2.
     */
    val index: Int get() {
        return when (albumType) {
            "1" -> 1
            "2" -> 3
            "3" -> 2
            "4" -> 4
            else -> -1
        }
    }

    fun getPackageType(): ChargePackageTypeEnum {
        return when (albumType) {//相册套餐支持四种，分别为
            "1" -> ChargePackageTypeEnum.ALBUM_NORMAL
            "2" -> ChargePackageTypeEnum.ALBUM_OLD_MAN
            "3" -> ChargePackageTypeEnum.ALBUM_KIDS
            "4" -> ChargePackageTypeEnum.ALBUM_PETS
            else -> ChargePackageTypeEnum.UNKNOWN
        }
    }

    override fun toString(): String {
        return "AlbumInfo:AlbumType=" + albumType + ",OpenFlag:" + openFlag + ",index:" + index
    }
}
