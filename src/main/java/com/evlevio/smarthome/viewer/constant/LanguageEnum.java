package com.evlevio.smarthome.viewer.constant;

public enum LanguageEnum {
    zh_CN(1),
    en(2);

    private int value;

    LanguageEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static LanguageEnum valueOfInt(int value) {
        for (LanguageEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return en;
    }
}
