package com.hm.bean

/**
 * Defaults to an empty list and a fresh PhotoPropertie, so builder() can fill them in before use.
 */
data class AlbumBusModelInfo(var VideoProperties: MutableList<VideoPropertie> = arrayListOf(), var PhotoProperties: PhotoPropertie = PhotoPropertie()) {
    private var deviceId: String = ""
    fun setDid(did: String): AlbumBusModelInfo {
        deviceId = did
        return this
    }

    fun getVideoPropertieList(): List<VideoPropertie> {
        if (VideoProperties.isEmpty()) {
            VideoProperties.add(VideoPropertie())
        }
        return VideoProperties

    }

    fun builder(): AlbumBusModelInfo {
        if (VideoProperties.isEmpty()) {
            getVideoPropertieList()
        }
        // Photo defaults are built only when no timer policies exist, so configured policies stay
        // untouched.
        if (PhotoProperties.timerPolicys.isEmpty()) {
            PhotoProperties.deviceId = deviceId
            PhotoProperties.builder()
        }
        return this
    }
}
