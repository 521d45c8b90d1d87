package com.torrelia.framwork.network.model

/** Answer of the data-plan query (api.NetworkApi.queryPackage); no caller reads it yet. */
class DataPlanInformationResp
