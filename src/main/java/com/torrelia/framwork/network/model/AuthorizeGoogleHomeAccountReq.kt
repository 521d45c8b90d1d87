package com.torrelia.framwork.network.model

/** Request body of the Google Home authorisation call (api.NetworkApi); no caller builds one yet. */
class AuthorizeGoogleHomeAccountReq
