package com.torrelia.framwork.network.model

/** Request body of the Google Home deep-link call (api.NetworkApi); no caller builds one yet. */
class AccountLinkGoogleHomeReq
