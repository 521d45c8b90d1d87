/*
 * Read-only holder of an access token, its lifetime in seconds and passAddress, with getters only;
 * expireSeconds reads 0 when unset.
 */
package com.torrelia.care.modelBean;

/**
 * The user's platform (PaaS) token as the SDK hands it over in JSON: the token, how long it
 * lasts and the platform address.
 */
public class UserPaasTokenBean {
    private String accessToken;
    private int expireSeconds;
    private String passAddress;

    public String getAccessToken() {
        return accessToken;
    }

    public int getExpireSeconds() {
        return expireSeconds;
    }

    public String getPassAddress() {
        return passAddress;
    }
}
