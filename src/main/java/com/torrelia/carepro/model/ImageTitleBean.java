/*
 * Holds one image or ad entry as plain mutable fields with getters and setters: image and click
 * URLs, ad source codes, display and skip settings, pricing text, and nested rule and post-click
 * objects. It has no logic beyond storing values and printing them in toString. It implements
 * Serializable so instances can pass through Java serialization.
 */
package com.torrelia.carepro.model;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so a non-null rule_conf or
 * after_click_action needs its own type to be Serializable, otherwise ObjectOutputStream throws
 * NotSerializableException.
 */
public class ImageTitleBean implements Serializable {

    private String imageUrl;
    private String title;
    private int imageId;
    private String clickUrl;
    /**
     * These four string codes start as empty strings rather than null, so their getters return ""
     * until a setter stores something else, null included.
     */
    private String adsource = "";
    private String ad_id = "";
    private String adsourcecode = "";
    private int skip;
    private int skip_type;
    private int click;
    private int show_time_length;
    private String adcode = "";
    private boolean isDowload;
    private String jumpType;
    private int adtype;
    private int req_ad_timeout;
    /**
     * Starts at -1 so an unset strategy can be told apart from an explicit 0; the other int fields
     * default to 0 and the boolean to false.
     */
    private int strategy_type = -1;
    private RuleConf rule_conf;
    private AfterClickAction after_click_action;
    private int rule_update_times;

    /**
     * Price values are kept as text exactly as set; nothing here parses or formats them.
     */
    private String showPrice;
    private String price;
    private String unit;
    private String currency_symbol;

    /**
     * Separate from ad_id above: each has its own accessors, and setting one leaves the other
     * unchanged.
     */
    private String adId;
    private String page_name;
    private int number;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * The accessor pair is isDowload/setDowload, so JavaBeans introspection sees a boolean
     * property named dowload.
     */
    public boolean isDowload() {
        return isDowload;
    }

    public void setDowload(boolean dowload) {
        isDowload = dowload;
    }

    /**
     * jumpType is a string while adtype, skip_type and strategy_type are ints; each is stored as
     * given, with no check of allowed values.
     */
    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getAdsource() {
        return adsource;
    }

    public void setAdsource(String adsource) {
        this.adsource = adsource;
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public int getShow_time_length() {
        return show_time_length;
    }

    public void setShow_time_length(int show_time_length) {
        this.show_time_length = show_time_length;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getAdsourcecode() {
        return adsourcecode;
    }

    public void setAdsourcecode(String adsourcecode) {
        this.adsourcecode = adsourcecode;
    }

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public int getAdtype() {
        return adtype;
    }

    public void setAdtype(int adtype) {
        this.adtype = adtype;
    }

    public String getPage_name() {
        return page_name;
    }

    public void setPage_name(String page_name) {
        this.page_name = page_name;
    }

    public int getReq_ad_timeout() {
        return req_ad_timeout;
    }

    public void setReq_ad_timeout(int req_ad_timeout) {
        this.req_ad_timeout = req_ad_timeout;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Returns -1 when no value has been set, per the field initializer.
     */
    public int getStrategy_type() {
        return strategy_type;
    }

    public void setStrategy_type(int strategy_type) {
        this.strategy_type = strategy_type;
    }

    /**
     * Returns the stored nested object itself, not a copy, so changes made through it also show in
     * this bean.
     */
    public RuleConf getRule_conf() {
        return rule_conf;
    }

    public void setRule_conf(RuleConf rule_conf) {
        this.rule_conf = rule_conf;
    }

    /**
     * Same sharing as rule_conf: the reference is stored and returned exactly as passed in.
     */
    public AfterClickAction getAfter_click_action() {
        return after_click_action;
    }

    public void setAfter_click_action(AfterClickAction after_click_action) {
        this.after_click_action = after_click_action;
    }

    public int getRule_update_times() {
        return rule_update_times;
    }

    public void setRule_update_times(int rule_update_times) {
        this.rule_update_times = rule_update_times;
    }

    public int getSkip_type() {
        return skip_type;
    }

    public void setSkip_type(int skip_type) {
        this.skip_type = skip_type;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and nested objects use their own toString; a null
        // prints as null, and ad_id and number are not included.
        return "ImageTitleBean{" +
                "imageUrl='" + imageUrl + '\'' +
                ", title='" + title + '\'' +
                ", imageId=" + imageId +
                ", clickUrl='" + clickUrl + '\'' +
                ", adsource='" + adsource + '\'' +
                ", adsourcecode='" + adsourcecode + '\'' +
                ", skip=" + skip +
                ", skip_type=" + skip_type +
                ", click=" + click +
                ", show_time_length=" + show_time_length +
                ", adcode='" + adcode + '\'' +
                ", isDowload=" + isDowload +
                ", jumpType='" + jumpType + '\'' +
                ", adtype=" + adtype +
                ", req_ad_timeout=" + req_ad_timeout +
                ", strategy_type=" + strategy_type +
                ", rule_conf=" + rule_conf +
                ", after_click_action=" + after_click_action +
                ", rule_update_times=" + rule_update_times +
                ", showPrice='" + showPrice + '\'' +
                ", price='" + price + '\'' +
                ", unit='" + unit + '\'' +
                ", currency_symbol='" + currency_symbol + '\'' +
                ", adId='" + adId + '\'' +
                ", page_name='" + page_name + '\'' +
                '}';
    }
}
