/*
 * uid has a setter but orderno only a getter, so orderno can only come from parsing the page's
 * data, with uid set afterwards.
 */
package com.torrelia.framwork.network.bean;

/**
 * Request body that pays again for an existing order, as the cloud web page hands it over (its
 * order number) with the user's id added.
 */
public class CloudServiceByOrderReq {

    private String uid;
    private String orderno;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOrderno() {
        return orderno;
    }
}
