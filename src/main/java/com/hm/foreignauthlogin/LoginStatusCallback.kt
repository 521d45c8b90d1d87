/*
 * Implements the Facebook SDK's login-status callback passed to retrieveLoginStatus in
 * FacebookLoginActivity; none of its branches reports anything back to the activity.
 */
package com.hm.foreignauthlogin

import com.facebook.AccessToken

class LoginStatusCallback : com.facebook.LoginStatusCallback {
    override fun onFailure() {

    }

    override fun onCompleted(accessToken: AccessToken) {
        StringBuilder().append("retrieveLoginStatus==facebook:onSuccess:accessToken").append(accessToken.token)
    }

    override fun onError(exception: Exception) {
        StringBuilder().append("retrieveLoginStatus==facebook:onError:exception").append(exception.message)
    }
}
