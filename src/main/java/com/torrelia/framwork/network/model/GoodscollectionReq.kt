package com.torrelia.framwork.network.model

/** Request body of the goods-collection call: region ("EN"/"CN"), user id and language code. */
data class GoodscollectionReq(
    val country: String,
    val userId: String,
    val language: String
)
