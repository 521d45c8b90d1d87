/*
 * LitePal row for a saved multi-screen group. It holds only the owning user's name and the uuid
 * that its device rows share.
 */
package com.torrelia.grouping.data.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A saved multi-screen group of the signed-in user; its devices are stored under the same uuid.
 */
public class DeviceGroup extends LitePalSupport {
    private String userName;
    private String uuid;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
