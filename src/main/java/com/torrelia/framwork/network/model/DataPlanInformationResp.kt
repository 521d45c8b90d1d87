package com.torrelia.framwork.network.model

/** Answer of the data-plan query (api.NetworkApi.queryPackage). */
class DataPlanInformationResp
