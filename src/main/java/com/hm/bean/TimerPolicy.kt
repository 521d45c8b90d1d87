package com.hm.bean

import com.google.gson.annotations.SerializedName

/**
 * Timed capture of the AI album: on or off, the time of day in seconds (start to end), the week
 * days as a bit mask (1 = Monday ... 64 = Sunday, 127 = every day) and the actions taken.
 */
data class TimerPolicy(
    @SerializedName("OpenFlag") var openFlag: String = "0",
    @SerializedName("StartTime") var startTime: String = "0",
    @SerializedName("EndTime") var endTime: String = "86399",
    @SerializedName("Week") var week: String = "127",
    @SerializedName("Action") var action: MutableList<AlbumTimerPolicyActionInfo> = arrayListOf()
)
