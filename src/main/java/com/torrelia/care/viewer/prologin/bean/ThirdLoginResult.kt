package com.torrelia.care.viewer.prologin.bean

/**
 * A third-party sign-in done in a web page, parsed from the JSON the page hands back.
 */
data class ThirdLoginResult(
    var type: String? = null,
    var status: String? = null,
    var thirdUid: String? = null,
    var thirdToken: String? = null,
    var displayName: String? = null,
    var photoURL: String? = null
)
