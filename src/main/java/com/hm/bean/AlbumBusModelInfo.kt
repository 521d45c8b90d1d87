/*
 * Holds JSON-mapped video and photo settings and fills in defaults. Call setDid before builder so
 * the id reaches the photo properties.
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName

data class AlbumBusModelInfo(@SerializedName("VideoProperties") var videoProperties: MutableList<VideoPropertie> = arrayListOf(), @SerializedName("PhotoProperties") var photoProperties: PhotoPropertie = PhotoPropertie()) {
    /**
     * Declared in the class body, so equals, hashCode, toString and copy ignore it.
     */
    private var deviceId: String = ""
    fun setDid(did: String): AlbumBusModelInfo {
        deviceId = did
        return this
    }

    /**
     * Mutates the list. An empty list gains one default entry, so callers always get at least one
     * element.
     */
    fun getVideoPropertieList(): List<VideoPropertie> {
        if (videoProperties.isEmpty()) {
            videoProperties.add(VideoPropertie())
        }
        return videoProperties

    }

    fun builder(): AlbumBusModelInfo {
        if (videoProperties.isEmpty()) {
            getVideoPropertieList()
        }
        if (photoProperties.timerPolicys.isEmpty()) {
            photoProperties.deviceId = deviceId
            photoProperties.builder()
        }
        return this
    }
}
