package com.torrelia.care.viewer.dialogmarketing.bean

/**
 * What is stored per marketing pop-up: how often it was shown, whether it is done showing, the
 * rule version (update count) the count belongs to, and when a daily count ends.
 */
data class MarketingBean @JvmOverloads constructor(
    var count: Int,
    var isShow: Boolean,
    var updateCount: Int,
    var updateEndTime: String? = null
)
