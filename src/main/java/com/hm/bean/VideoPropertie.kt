package com.hm.bean

import com.google.gson.annotations.SerializedName

/**
 * Video settings of one album type of the AI album: the video mode its album is made in.
 */
class VideoPropertie(
    @SerializedName("AlbumType") var albumType: String = "",
    @SerializedName("VideoMode") var videoMode: String = ""
)
