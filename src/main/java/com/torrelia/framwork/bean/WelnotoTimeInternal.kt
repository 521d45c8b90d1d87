package com.torrelia.framwork.bean

/**
 * The lamp timer durations offered by the time picker, as read from its JSON asset.
 */
data class WelnotoTimeInternal(
    val times: List<Time> = ArrayList()
)
