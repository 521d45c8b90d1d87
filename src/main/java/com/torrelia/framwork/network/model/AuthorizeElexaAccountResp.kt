/*
 * code and desc default to null, and data to an empty Data whose redirect address is null.
 */
package com.torrelia.framwork.network.model

/**
 * Answer of the Alexa authorisation: the address to send the user back to in the Alexa app.
 */
data class AuthorizeElexaAccountResp(
    val code: String? = null,
    val desc: String? = null,
    val data: Data = Data()
) {
    data class Data(val alexaAppRedirectUrl: String? = null)
}
