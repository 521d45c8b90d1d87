/*
 * WeChat push state: 0 not followed, 1 followed but off, 2 followed and on.
 */
package com.evlevio.smarthome.viewer.constant;

public enum WeChatPushStatusEnum {
    NOT_FOLLOW(0),
    FOLLOW_CLOSE(1),
    FOLLOW_OPEN(2);

    private int value;

    WeChatPushStatusEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Unmatched codes become NOT_FOLLOW.
     */
    public static WeChatPushStatusEnum valueOfInt(int value) {
        for (WeChatPushStatusEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return NOT_FOLLOW;
    }
}
