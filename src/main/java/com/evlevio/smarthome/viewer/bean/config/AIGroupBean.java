/*
 * Groups face labels under an id and a display name. Both are plain strings, null on a new bean
 * until set.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * A group of face labels.
 */
public class AIGroupBean {
    private String groupId;
    private String groupName;

    public AIGroupBean() {
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
