/*
 * Pairs each I4G card notice state with an integer code and turns a received code back into the
 * matching constant.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * I4G卡状态枚举值
 */
public enum I4GNoticeType {
    UNKNOWN(-1), //未知
    EXPIRING(1), //即将到期
    EXPIRED(2), //已到期
    INSUFFICIENT(3), //流量/时长不足
    DEPLETED(4), //流量/时长耗尽
    CARD_ERROR(5), //I4G卡故障
    CLOUD_PACKAGE_CHANGE(11);//云套餐已变更

    private int value;

    I4GNoticeType(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static I4GNoticeType valueOfInt(int value) {
        // Codes without a case, such as 0, 6 to 10 or -1, return UNKNOWN, so
        // valueOfInt(x.intValue()) gives back x for every constant.
        switch (value) {
            case 1:
                return EXPIRING;
            case 2:
                return EXPIRED;
            case 3:
                return INSUFFICIENT;
            case 4:
                return DEPLETED;
            case 5:
                return CARD_ERROR;
            case 11:
                return CLOUD_PACKAGE_CHANGE;
            default:
                return UNKNOWN;
        }
    }
}
