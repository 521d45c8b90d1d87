/*
 * getAlbumInfoList creates the list on first use when it is absent, so it never returns null.
 * Callers get the stored list itself, so items they add are kept.
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName

/**
 * The album packages a device offers (the prop of its album IoT entry).
 */
class AlbumPropInfo {
    @SerializedName("AlbumInfo")
    private var albumInfo: MutableList<AlbumInfo>? = null

    fun getAlbumInfoList(): MutableList<AlbumInfo> {
        if (albumInfo == null) {
            albumInfo = arrayListOf()
        }
        return albumInfo!!
    }
}
