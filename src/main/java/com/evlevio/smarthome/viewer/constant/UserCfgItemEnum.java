/*
 * User config items; USER_INFO at code 1 is the only one.
 */
package com.evlevio.smarthome.viewer.constant;

public enum UserCfgItemEnum {
    USER_INFO(1);

    private int value;

    UserCfgItemEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * With one constant, every input, matched or not, returns USER_INFO.
     */
    public static UserCfgItemEnum valueOfInt(int value) {
        for (UserCfgItemEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return USER_INFO;
    }
}
