package com.torrelia.framwork.network.model

/** One release note line of a firmware update. */
data class Updateinfo(
    val content: String = ""
)
