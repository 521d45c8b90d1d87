/*
 * Result callback giving an access token, its lifetime in seconds and a server address.
 */
package com.evlevio.smarthome.viewer.callback;

public interface IGetPaasAccessTokenCallback extends IBaseCallback {
    void onTokenReturn(String accessToken, int expireSeconds, String paasAddress);
}
