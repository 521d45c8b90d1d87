package com.torrelia.framwork.network.model

/** Answer of the goods-name query (api.NetworkApi.getGoodsName). */
class GetGoodsNameResp
