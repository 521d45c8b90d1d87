package com.torrelia.care.network.bean;

/**
 * Body of the ad list request of ApiService.requestAdList (not called by the app).
 */
public class GetAdListReq {
}
