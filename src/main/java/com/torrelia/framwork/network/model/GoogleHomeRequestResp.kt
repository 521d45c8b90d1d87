package com.torrelia.framwork.network.model

/** Answer of the Google Home deep-link call (api.NetworkApi). */
class GoogleHomeRequestResp
