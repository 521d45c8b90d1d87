package com.torrelia.framwork.network.model

/** The body of the latest-unpaid-order query: whose order. */
data class LatestUnpaidOrder(val userId: String)
