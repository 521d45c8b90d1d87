/*
 * The token is wrapped in a BODY object, so it is sent one level down.
 */
package com.torrelia.framwork.network.model

/**
 * Request body of the Alexa / Google Home account-link calls that need only the user's token.
 */
data class AccountBindingReq(val BODY: BODYBean) {
    data class BODYBean(val userToken: String)
}
