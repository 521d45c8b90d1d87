package com.torrelia.care.viewer.prologin.bean

/**
 * The binding advice of a third-party sign-in result: the account type to bind and how strongly
 * binding is suggested.
 */
data class LoginBindInfo(
    var accountType: Int = 0,
    var suggestlevel: Int = 1
)
