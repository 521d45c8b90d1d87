/*
 * Both values go inside BODY, and the constructor takes the auth code before uid.
 */
package com.torrelia.framwork.network.model

/**
 * Request body that links the user's account with Amazon Alexa using the code Amazon handed back.
 */
data class AccountLinkAlexaReq(val BODY: BODYBean) {
    data class BODYBean(val amazonAuthCode: String, val uid: String)
}
