/*
 * Top level of the Gson-parsed app identity. The company id binds by its own field name, and the
 * Android block binds through @SerializedName to the nested per-flavour model.
 */
package com.torrelia.custommodule.model;

import com.google.gson.annotations.SerializedName;

/**
 * The app's identity read from the torrelia-appinfo.json asset: the company id and, under Android,
 * the app id of each store flavour. A missing asset leaves every field null.
 */
public class AppInfoModel1 {

    public String TORRELIA_COMPANYID;

    @SerializedName("Android")
    private Android android;

    public String getTORRELIA_COMPANYID() {
        return TORRELIA_COMPANYID;
    }

    public Android getAndroid() {
        return android;
    }
}
