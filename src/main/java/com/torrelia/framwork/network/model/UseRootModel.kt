package com.torrelia.framwork.network.model

/** Answer of the goods-collection call: code, desc and the uses offered. */
data class UseRootModel(
    val code: String? = null,
    val desc: String? = null,
    val data: List<UseModel>? = null
)
