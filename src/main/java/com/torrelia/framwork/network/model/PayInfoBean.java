/*
 * Carries one order's purchase and pricing values as plain fields, each exposed through a getter
 * and most through a setter, with no validation, conversion or logic in between. Instances share
 * state only by being passed around by reference, and no method depends on another having been
 * called first. Any field never assigned reads back as null for objects and 0 for int fields.
 * imageUrl, buyType, frequency, frequency_interval and tag have no setter here, so they change
 * only when the field itself is written, for example by reflection.
 */
package com.torrelia.framwork.network.model;

import java.util.List;

/**
 * Holds the order and pricing details for a purchase, with field names matching the snake_case and
 * camelCase keys as they appear.
 */
public class PayInfoBean {
    /**
     * Held apart from price and show_price, and nothing here joins them, so a caller showing an
     * amount must put the symbol and the price text together itself.
     */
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
    /** The banner image shown over the purchase offer. */
    private String imageUrl;
    /**
     * buyType, frequency and frequency_interval have getters only; they are filled by
     * deserialization.
     */
    private String buyType;
    private String frequency;
    /**
     * A primitive int, so it reads as 0 when absent, just like subscription.
     */
    private int frequency_interval;
    /**
     * Sits beside price with no link kept between them, so setting one leaves the other unchanged.
     */
    private String show_price;
    private int subscription;
    private String name;
    private int number;
    private String unit;
    private int showServiceCycle;
    private String serviceCycleName;
    /**
     * setPay stores the caller's list reference and getPay hands back that same reference, so no
     * copy is made and changes made through either side show up for every holder; it stays null
     * until set.
     */
    private List<String> pay;
    private String packageid;
    private String campOderNumber;
    /**
     * Stays an int with no boolean conversion here, so the meaning of 0 or of any other value is
     * left to callers; it reads 0 if never set.
     */
    private int canTrialBuy;
    /**
     * Kept as text, so turning it into a time or duration, and handling null or malformed values,
     * happens outside this bean.
     */
    private String countdownTime;
    private String coupon;
    private String verifycode;
    private String ios_key;
    /**
     * deviceBuyCount and order_type_id are primitive ints as well, so an absent value and a real 0
     * cannot be told apart.
     */
    private int deviceBuyCount;
    private int order_type_id;
    /** The plan's labels: the corner label and the original price shown struck through. */
    private Tag tag;

    public String getImageUrl() {
        return imageUrl;
    }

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

    public void setShow_url(String show_url) {
        this.show_url = show_url;
    }

    public void setShow_price(String show_price) {
        this.show_price = show_price;
    }

    public void setSubscription(int subscription) {
        this.subscription = subscription;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getShowServiceCycle() {
        return showServiceCycle;
    }

    public void setShowServiceCycle(int showServiceCycle) {
        this.showServiceCycle = showServiceCycle;
    }

    public String getServiceCycleName() {
        return serviceCycleName;
    }

    public void setServiceCycleName(String serviceCycleName) {
        this.serviceCycleName = serviceCycleName;
    }

    public List<String> getPay() {
        return pay;
    }

    public void setPay(List<String> pay) {
        this.pay = pay;
    }

    public String getPackageid() {
        return packageid;
    }

    public void setPackageid(String packageid) {
        this.packageid = packageid;
    }

    public String getCampOderNumber() {
        return campOderNumber;
    }

    public void setCampOderNumber(String campOderNumber) {
        this.campOderNumber = campOderNumber;
    }

    public int getCanTrialBuy() {
        return canTrialBuy;
    }

    public void setCanTrialBuy(int canTrialBuy) {
        this.canTrialBuy = canTrialBuy;
    }

    public String getCountdownTime() {
        return countdownTime;
    }

    public void setCountdownTime(String countdownTime) {
        this.countdownTime = countdownTime;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    public String getIos_key() {
        return ios_key;
    }

    public void setIos_key(String ios_key) {
        this.ios_key = ios_key;
    }

    public int getDeviceBuyCount() {
        return deviceBuyCount;
    }

    public void setDeviceBuyCount(int deviceBuyCount) {
        this.deviceBuyCount = deviceBuyCount;
    }

    public int getOrder_type_id() {
        return order_type_id;
    }

    public void setOrder_type_id(int order_type_id) {
        this.order_type_id = order_type_id;
    }

    public Tag getTag() {
        return tag;
    }

    /** The server's "tag" object of a plan. */
    public static class Tag {
        /**
         * Tag has no setters and no constructor, so a Tag built with new Tag() answers null from
         * all three getters unless its fields are written directly.
         */
        private String leftSubscript;
        private String type2;
        private String type3;

        public String getLeftSubscript() {
            return leftSubscript;
        }

        public String getType2() {
            return type2;
        }

        public String getType3() {
            return type3;
        }
    }
}
