package com.torrelia.care.viewer.prologin.bean

/**
 * The user part of a third-party sign-in result: whether the account was just registered and
 * whether it is bound to a phone number or email.
 */
data class LoginUserInfo(
    var registFlag: Int = 0,
    var isBind: Int = 0
)
