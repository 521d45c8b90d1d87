package com.torrelia.framwork.network.model

/** Answer of the Google Home authorisation call (api.NetworkApi). */
class AuthorizeGoogleHomeAccountResp
