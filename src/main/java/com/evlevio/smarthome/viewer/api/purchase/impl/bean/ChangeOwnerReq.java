/*
 * Request body for HttpService.changeDeviceOwner. Gson writes each field under its own name, so
 * the JSON keys are gid and utoken.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Takes over a device through an owner-change code, into the group gid of the user utoken.
 */
public class ChangeOwnerReq {
    private String gid;
    private String utoken;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }
}
