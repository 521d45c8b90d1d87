/*
 * Each push service carries a fixed lowercase string rather than a number. getTypeName returns
 * that string, and there is no lookup from a string back to a constant.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Push services a push token can come from; the type name is what the server is told.
 */
public enum PushPlatformEnum {
    GETUI("getui"),
    XIAOMI("xiaomi"),
    HUAWEI("huawei"),
    OPPO("oppo"),
    VIVO("vivo"),
    FCM("fcm");

    private String typeName;

    PushPlatformEnum(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
