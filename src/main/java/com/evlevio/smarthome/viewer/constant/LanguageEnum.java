/*
 * Languages as codes: zh_CN is 1, en is 2; there is no reverse lookup.
 */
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
}
