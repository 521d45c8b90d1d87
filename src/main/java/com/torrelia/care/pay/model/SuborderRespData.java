/*
 * Plain mutable holder for a suborder response: each private field is read by a getter and
 * replaced by a setter, with no checks and no logic tying fields together.
 */
package com.torrelia.care.pay.model;

public class SuborderRespData {

    /**
     * Object fields start as null until set, and getters return whatever was stored, so callers
     * must allow for null values.
     */
    private String appid;
    private String did;
    private String mweburl;
    private String noncestr;
    /**
     * Stored as a double, so the amount is binary floating point with no rounding here; it is 0.0
     * if never set.
     */
    private double ofmoney;
    private String orderno;
    private String packageId;
    private String packageValue;
    // 商户ID
    private String partnerid;
    private String poId;
    // 预支付ID
    private String prepayid;
    private String sign;
    private String subject;
    private String subscriptionType;
    private String timestamp;
    /**
     * The only field with an explicit starting value; it reads false until setAdBuy(true) is
     * called.
     */
    private boolean isAdBuy = false;

    public String getAppid() {
        return appid;
    }

    public String getDid() {
        return did;
    }

    public String getMweburl() {
        return mweburl;
    }

    public String getNoncestr() {
        return noncestr;
    }

    /**
     * Returns 0.0 both when the amount was never set and when it was set to zero, so the two cases
     * cannot be told apart.
     */
    public double getOfmoney() {
        return ofmoney;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPoId() {
        return poId;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Named isAdBuy rather than getAdBuy, so JavaBeans-style tools treat this as the boolean
     * property adBuy.
     */
    public boolean isAdBuy() {
        return isAdBuy;
    }

    /**
     * Writes the same adBuy property that isAdBuy reads; the setter name drops the is prefix.
     */
    public void setAdBuy(boolean adBuy) {
        isAdBuy = adBuy;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setMweburl(String mweburl) {
        this.mweburl = mweburl;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setOfmoney(double ofmoney) {
        this.ofmoney = ofmoney;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubscriptionType(String subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
