package com.hm.bean

/**
 * The app rating prompt: shown once the account is newAccountDays old (creatTime in ms), with the
 * pages for a good and a poor rating; showCount is how often it was shown.
 */
data class AppGradeBean(
    var newAccountDays: Int = 0,
    var creatTime: Long = 0L,
    var superiorUrl: String? = null,
    var lowUrl: String? = null,
    var showCount: Int = 0
)
