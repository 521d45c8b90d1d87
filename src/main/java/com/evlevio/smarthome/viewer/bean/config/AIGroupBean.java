package com.evlevio.smarthome.viewer.bean.config;

/**
 * A group of face labels.
 */
public class AIGroupBean {
    private String groupId;

    public AIGroupBean() {
    }

    public String getGroupId() {
        return groupId;
    }
}
