/*
 * Result codes, mostly 0 to 23 in order, with REPEAT_PURCHASE set far apart at 2205; valueOfInt
 * turns a raw code back into a constant.
 */
package com.evlevio.smarthome.viewer.constant;

public enum ErrorEnum {
    SUCCESS(0),
    ERR(1),
    TIME_OUT(2),
    ERR_TRYAGAIN(3),
    ERR_TIMEOUT(4),
    ERR_CLOSE(5),
    ERR_SUPPORT(6),
    ERR_EXIST(7),
    ERR_FULL(8),
    ERR_SPEAK_LIMIT(9),
    ALREADY_LOGGED(10),
    ACCOUNT_NOT_EXIST(11),
    ACCOUNT_IS_EXIST(12),
    ACCOUNT_ALREADY_BIND(13),
    USER_ACCOUNT_PWD_ERR(14),
    UTOKEN_NOT_EXIST(15),
    VERIFICATION_CODE_NOT_EXIST(16),
    SMS_CODE_FREQUENT(17),
    SMS_SEND_FREQUENCY_LIMIT_ERR(18),
    SVR_CANNOT_SEND_SMS_ERR(19),
    DEVICE_NOT_REMOVE(20),
    DEVICE_IS_IN_GROUP(21),
    // the server answers 2205 when the package was bought already
    REPEAT_PURCHASE(2205),
    CHARACTER(23);

    private int value;

    ErrorEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Linear search over all constants. Any code that no constant carries, such as 22 or a
     * negative number, becomes ERR rather than null. Callers therefore always get a value, but the
     * exact code is lost.
     */
    public static ErrorEnum valueOfInt(int value) {
        for (ErrorEnum item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return ERR;
    }
}
