/*
 * Holds the request fields for an order, such as amount, currency, trade type, coupon and return
 * URLs, as plain values with a getter and setter each. No setter checks or converts anything.
 * Callers fill the object through the setters. Unset String fields stay null, while the two int
 * fields stay 0.
 */
package com.torrelia.framwork.bean.cloud;

public class SuborderReqBean {

    private String uid;
    private String did;
    private String actualAmount;
    private String platform;
    private String utoken;
    private String poid;
    private String app_id;
    /**
     * Starts as TRADE_TYPE_APP, so a request that never calls setTrade_type carries "APP". The
     * initializer can name a constant declared further down because these static final Strings are
     * compile-time constants.
     */
    private String trade_type = TRADE_TYPE_APP;
    private String company_id;
    private String language;
    private String coupon;
    private String show_url;
    private String return_url;
    private String show_price;
    private String actualCurrency;
    private String actualCountryCode;
    /**
     * Read and written through getAppver and setAppver, whose names differ from this field's name.
     */
    private String appVersion;
    private String frequency;
    /**
     * Left at 0 unless set; as an int it has no unset state distinct from zero, unlike the String
     * fields, which can be null.
     */
    private int frequency_interval;
    private int subscription;

    private String iccid;

    /**
     * Intended values for trade_type; setTrade_type accepts any string, so these are not enforced
     * here.
     */
    public static final String TRADE_TYPE_APP = "APP";
    public static final String TRADE_TYPE_JSAPI = "JSAPI";
    public static final String TRADE_TYPE_NATIVE = "NATIVE";
    public static final String TRADE_TYPE_MWEB = "MWEB";

    public String getActualAmount() {
        return actualAmount;
    }

    public String getActualCountryCode() {
        return actualCountryCode;
    }

    public String getActualCurrency() {
        return actualCurrency;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getAppver() {
        return appVersion;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getDid() {
        return did;
    }

    public String getFrequency() {
        return frequency;
    }

    public int getFrequency_interval() {
        return frequency_interval;
    }

    public String getIccid() {
        return iccid;
    }

    public String getLanguage() {
        return language;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPoid() {
        return poid;
    }

    public String getReturn_url() {
        return return_url;
    }

    public String getShow_price() {
        return show_price;
    }

    public String getShow_url() {
        return show_url;
    }

    public int getSubscription() {
        return subscription;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public String getUid() {
        return uid;
    }

    public String getUtoken() {
        return utoken;
    }

    /**
     * The amount is kept as text exactly as given, so its format and precision are whatever the
     * caller passes.
     */
    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setActualCountryCode(String actualCountryCode) {
        this.actualCountryCode = actualCountryCode;
    }

    public void setActualCurrency(String actualCurrency) {
        this.actualCurrency = actualCurrency;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setAppver(String appver) {
        this.appVersion = appver;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setFrequency_interval(int frequency_interval) {
        this.frequency_interval = frequency_interval;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPoid(String poid) {
        this.poid = poid;
    }

    public void setReturn_url(String return_url) {
        this.return_url = return_url;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

    public void setShow_url(String show_url) {
        this.show_url = show_url;
    }

    public void setSubscription(int subscription) {
        this.subscription = subscription;
    }

    /**
     * Overwrites the APP default; passing null leaves trade_type null.
     */
    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

}
