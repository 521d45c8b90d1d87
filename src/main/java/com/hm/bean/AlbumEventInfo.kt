package com.hm.bean

import com.google.gson.annotations.SerializedName

/**
 * An alert event (event id as text) that the album captures on, and whether that is on ("1").
 */
data class AlbumEventInfo(
    @SerializedName("EventID") var eventID: String = "",
    @SerializedName("OpenFlag") var openFlag: String = "1"
)
