/*
 * Read-only holder of did, coupon and verifycode strings, each null until filled, with getters and
 * no setters.
 */
package com.torrelia.care.network.bean;

/**
 * A cloud-card payment asked for by the web page: the device, the card (coupon) and its verify
 * code.
 */
public class CardPayInfo {
    private String did;
    private String coupon;
    private String verifycode;

    public String getDid() {
        return did;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getVerifycode() {
        return verifycode;
    }
}
