package com.torrelia.framwork.network.model;

/**
 * Holds the order and pricing details for a purchase, with field names matching the snake_case and
 * camelCase keys as they appear.
 */
public class PayInfoBean {
    private String currency_symbol;
    private String did;
    private String google_key;
    private String orderNo;
    private String phoneNo;
    private String platform;
    private String poid;
    /**
     * Kept as a String along with show_price, so no numeric parsing or rounding happens in this
     * bean.
     */
    private String price;
    private String show_url;
    /**
     * These fields have getters but no setters, so they are filled only by direct field access
     * such as reflection-based deserialization.
     */
    private String buyType;
    private String frequency;
    /**
     * A primitive int, so it reads as 0 when absent, just like subscription.
     */
    private int frequency_interval;
    private String show_price;
    private int subscription;

    public String getBuyType() {
        return buyType;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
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

    public String getGoogle_key() {
        return google_key;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPoid() {
        return poid;
    }

    public String getPrice() {
        return price;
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

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setGoogle_key(String google_key) {
        this.google_key = google_key;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPoid(String poid) {
        this.poid = poid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * No setters follow for buyType, frequency, frequency_interval, show_price or subscription.
     */
    public void setShow_url(String show_url) {
        this.show_url = show_url;
    }
}
