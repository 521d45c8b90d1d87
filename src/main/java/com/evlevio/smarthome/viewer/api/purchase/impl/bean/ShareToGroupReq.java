/*
 * Request body for HttpService.shareToGroup, sent as JSON with the single key uid. It is built
 * only through its one-argument constructor.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Joins the user uid to the group of a share code.
 */
public class ShareToGroupReq {
    private String uid;

    public ShareToGroupReq(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
