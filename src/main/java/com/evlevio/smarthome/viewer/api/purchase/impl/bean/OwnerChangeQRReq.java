/*
 * Request body for HttpService.createOwnerChangeQR. The JSON keys are the field names gid, did and
 * utoken, and Gson's default settings omit any field left null.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Asks the platform for a QR code that hands a device (did) of a group (gid) to another user.
 */
public class OwnerChangeQRReq {
    private String gid;
    private String did;
    private String utoken;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }
}
