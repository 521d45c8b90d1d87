/*
 * Wraps one ChargePackageBean with two display values fixed at construction, since there are no
 * setters. The no-argument constructor leaves the package null and both ints 0.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * A cloud package with its status for display and the days it has left.
 */
public class ChargePackageInfo {
    private ChargePackageBean chargePackage;
    private int chargeStatus;
    /**
     * A count of days, so 0 means none are left.
     */
    private int freeDays;

    public ChargePackageInfo() {
    }

    public ChargePackageInfo(ChargePackageBean chargePackage, int chargeStatus, int freeDays) {
        this.chargePackage = chargePackage;
        this.chargeStatus = chargeStatus;
        this.freeDays = freeDays;
    }

    public ChargePackageBean getChargePackage() {
        return chargePackage;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public int getFreeDays() {
        return freeDays;
    }
}
