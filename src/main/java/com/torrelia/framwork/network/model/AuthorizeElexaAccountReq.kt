package com.torrelia.framwork.network.model

/**
 * Request body asking the server to authorise an Alexa account link: Alexa's redirect address,
 * its state value and the user's token.
 */
data class AuthorizeElexaAccountReq(
    val redirectUrl: String,
    val state: String,
    val userToken: String
)
