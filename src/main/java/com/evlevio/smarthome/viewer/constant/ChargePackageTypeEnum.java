/*
 * Int codes for charge package kinds, from UNKNOWN 0 to AI_ALARM 19. There is no reverse lookup
 * from an int.
 */
package com.evlevio.smarthome.viewer.constant;

public enum ChargePackageTypeEnum {
    UNKNOWN(0),
    EVENT_CLOUD(1),
    DAY_CLOUD(2),
    ALBUM_NORMAL(3),
    ALBUM_OLD_MAN(4),
    ALBUM_KIDS(5),
    ALBUM_PETS(6),
    BIRD_RECOGNITION(7),
    SQUIRREL_RECOGNITION(8),
    ZONE_ENTER(9),
    ZONE_LEAVE(10),
    STAY_REMINDER(11),
    FLOW_STATISTICS(12),
    FACE_DETECTION(13),
    GESTURE_CALL(14),
    REGULAR_REMINDER(15),
    FACE_RECOGNITION(16),
    ALEXA(17),
    GOOLE_HOME(18),
    AI_ALARM(19);

    private int value;

    ChargePackageTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * Returns the same field as intValue, so the two getters are interchangeable.
     */
    public int getValue() {
        return value;
    }
}
