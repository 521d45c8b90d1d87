/*
 * Two separate expiry flags, one for day storage and one for event storage, sit beside the package
 * list. There are no setters, so values come from parsing and default to null or 0.
 */
package com.evlevio.smarthome.viewer.bean.config;

import java.util.List;

/**
 * Cloud packages of a device with the expiry flag of day and event cloud storage.
 */
public class ChargePackageInfoV2 {
    private List<ChargePackageBean> chargePackageList;
    private int dayExpireFlag;
    private int eventExpireFlag;

    public ChargePackageInfoV2() {
    }

    public List<ChargePackageBean> getChargePackageList() {
        return chargePackageList;
    }

    public int getDayExpireFlag() {
        return dayExpireFlag;
    }

    public int getEventExpireFlag() {
        return eventExpireFlag;
    }
}
