/*
 * Declares the platform calls that Retrofit turns into HTTP requests; RetrofitManager builds the
 * one implementation. The POST calls take their full address on each call through @Url and send
 * the request bean as Gson JSON, and each answer parses into a CodeResp subclass. Each method only
 * returns a Call, and nothing is sent until the caller runs execute or enqueue on it.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl;

import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ChangeOwnerReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ChangeOwnerResp;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.DeviceShareQRReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.DeviceShareQRResp;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.GetGoodsNameResp;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.OwnerChangeQRReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.OwnerChangeQRResp;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ShareToGroupReq;
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.ShareToGroupResp;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The platform's web API that the SDK calls over HTTP: sharing and owner-change codes, and the
 * names of cloud packages.
 */
public interface HttpService {

    @POST
    Call<OwnerChangeQRResp> createOwnerChangeQR(@Url String url, @Body OwnerChangeQRReq req);

    @POST
    Call<ChangeOwnerResp> changeDeviceOwner(@Url String url, @Body ChangeOwnerReq req);

    @POST
    Call<DeviceShareQRResp> createDeviceShareQR(@Url String url, @Body DeviceShareQRReq req);

    @POST
    Call<ShareToGroupResp> shareToGroup(@Url String url, @Body ShareToGroupReq req);

    /**
     * The relative path resolves against the base URL. Retrofit rejects a null map, or a null key
     * or value in it, when it builds the request.
     */
    @GET("store/goodsname")
    Call<GetGoodsNameResp> getGoodsName(@QueryMap Map<String, String> params);
}
