package com.torrelia.framwork.network.model

/** Request body of the latest-unpaid-order query. */
data class QueryLatestUnpaidOrderReq(
    val HEAD: String,
    val BODY: LatestUnpaidOrder
)
