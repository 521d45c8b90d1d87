/*
 * Write-only request body of seven strings: did, uid, app_id, company_id, language, coupon and
 * verifycode. Each has only a setter and stays null until set, so any field the caller skips is
 * left null in the body.
 */
package com.torrelia.care.network.bean;

/**
 * Pays for a device's cloud service with a cloud card (coupon and its verify code).
 */
public class PayforCardReq {
    private String did;
    private String uid;
    private String app_id;
    private String company_id;
    private String language;
    private String coupon;
    private String verifycode;

    public void setDid(String did) {
        this.did = did;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }
}
