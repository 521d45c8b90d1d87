package com.torrelia.framwork.network.model

/** Answer of the Google Home authorisation call (api.NetworkApi); no caller reads it yet. */
class AuthorizeGoogleHomeAccountResp
