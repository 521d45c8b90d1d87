package com.torrelia.care.network.bean;

/**
 * Answer of ApiService.getFbToken (not called by the app).
 */
public class FbTokenResp {
}
