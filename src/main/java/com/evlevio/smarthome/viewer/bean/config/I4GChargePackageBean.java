/*
 * Holds one charge package record: a status, total and remaining counts, an expiry string, a
 * pending flag and two boolean flags. Status is stored as a raw int and turned into
 * ChargeStatusEnum only when read. The clone from super.clone is shallow, which is enough because
 * every field is a primitive or an immutable String.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;

public class I4GChargePackageBean implements Cloneable {
    private int status;
    private int total;
    private int remain;
    private String expireTime;
    private int pendFlag;
    private boolean platCard;
    private boolean firstBuy;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Converts the stored int through ChargeStatusEnum.valueOfInt on every call. setStatus takes
     * the raw int, so the getter and setter use different types.
     */
    public ChargeStatusEnum getStatus() {
        return ChargeStatusEnum.valueOfInt(status);
    }


    @Override
    public String toString() {
        // Leaves pendFlag out, so two packages that differ only in pendFlag print the same.
        return "I4GChargePackageBean{" +
                "status=" + status +
                ", total=" + total +
                ", remain=" + remain +
                ", expireTime='" + expireTime + '\'' +
                ", platCard=" + platCard +
                ", firstBuy=" + firstBuy +
                '}';
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getPendFlag() {
        return pendFlag;
    }

    public int getRemain() {
        return remain;
    }

    public int getTotal() {
        return total;
    }


    public boolean isFirstBuy() {
        return firstBuy;
    }

    public boolean isPlatCard() {
        return platCard;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setFirstBuy(boolean firstBuy) {
        this.firstBuy = firstBuy;
    }

    public void setPendFlag(int pendFlag) {
        this.pendFlag = pendFlag;
    }

    public void setPlatCard(boolean platCard) {
        this.platCard = platCard;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
