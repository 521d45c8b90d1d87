package com.hm.bean

import com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum

data class AlbumInfo(var AlbumType: String = "0", var OpenFlag: String = "0") {

    /**
     * AlbumType "2" and "3" map to indexes 3 and 2, so the index order differs from the type
     * codes; unknown types give -1.
     */
    fun getIndex(): Int {
        return when (AlbumType) {
            "1" -> 1
            "2" -> 3
            "3" -> 2
            "4" -> 4
            else -> -1
        }
    }

    /**
     * Any AlbumType outside "1" to "4" maps to UNKNOWN.
     */
    fun getPackageType(): ChargePackageTypeEnum {
        return when (AlbumType) {//相册套餐支持四种，分别为
            "1" -> ChargePackageTypeEnum.ALBUM_NORMAL
            "2" -> ChargePackageTypeEnum.ALBUM_OLD_MAN
            "3" -> ChargePackageTypeEnum.ALBUM_KIDS
            "4" -> ChargePackageTypeEnum.ALBUM_PETS
            else -> ChargePackageTypeEnum.UNKNOWN
        }
    }

    override fun toString(): String {
        return "AlbumInfo:AlbumType=" + AlbumType + ",OpenFlag:" + OpenFlag + ",index:" + getIndex()
    }
}
