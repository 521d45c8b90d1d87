/*
 * Maps the native firmware-update stage number to a named stage and back.
 */
package com.evlevio.smarthome.viewer.old.constant;

/**
 * Stage of an older device's firmware update, as reported by the native core.
 */
public enum UpdateStatus {
    UNKNOWN(-1),
    //上传固件到设备
    UPLOAD(0),
    //设备烧写固件
    RECORVER(1),
    //升级完成
    COMPLETE(2);

    private int value = 0;

    private UpdateStatus(int value) {
        this.value = value;
    }

    /**
     * Values outside 0 to 2 fall to UNKNOWN: -1 gives UNKNOWN, whose intValue is -1 again, and 7
     * also gives UNKNOWN.
     */
    public static UpdateStatus valueOfInt(int value) {
        switch (value) {
            case 0:
                return UPLOAD;
            case 1:
                return RECORVER;
            case 2:
                return COMPLETE;
            default:
                return UNKNOWN;
        }
    }

    public int intValue() {
        return value;
    }
}
