/*
 * Plain data holder for a payment-success report whose fields mirror the JSON keys in the class
 * comment. The four-argument constructor fills order number, payment id, platform and user id,
 * while payedno can only be set through its setter.
 */
package com.hm.base.bean;

/**
 * 上报支付成功（否组订单id）
 * {
 *     "orderno":"xxxxxx",
 *     "payedid":"XXXX",
 *     "payedno":"goooole订单号",
 *     "platform":"andoid",
 *     "uid":"xxxxxx"
 *
 */
public class PaidOrderReq {
    private String orderno;
    private String payedid;
    private String platform;
    private String uid;

    /**
     * Not covered by the four-argument constructor, so it stays null unless setPayedno is called.
     */
    private String payedno;


    /**
     * No-argument constructor leaves every field null, e.g. for a JSON library to fill.
     */
    public PaidOrderReq() {
    }

    public PaidOrderReq(String orderno, String payedid, String platform, String uid) {
        this.orderno = orderno;
        this.payedid = payedid;
        this.platform = platform;
        this.uid = uid;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getPayedid() {
        return payedid;
    }

    public String getPayedno() {
        return payedno;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUid() {
        return uid;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setPayedid(String payedid) {
        this.payedid = payedid;
    }

    public void setPayedno(String payedno) {
        this.payedno = payedno;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
