package com.torrelia.framwork.bean

/**
 * The answer handed to the SIM-card web page: a result code ("1000") and the 4G devices.
 */
data class GPRSQuerydata(
    val code: String,
    val data: List<Data>
)
