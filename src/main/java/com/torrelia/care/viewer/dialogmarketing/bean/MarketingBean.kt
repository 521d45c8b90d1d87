package com.torrelia.care.viewer.dialogmarketing.bean

/**
 * What is stored per marketing pop-up: how often it was shown, whether it is done showing, and
 * the rule version (update count) the count belongs to.
 */
data class MarketingBean(
    var count: Int,
    var isShow: Boolean,
    var updateCount: Int
)
