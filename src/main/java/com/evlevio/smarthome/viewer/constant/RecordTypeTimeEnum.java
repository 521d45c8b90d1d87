/*
 * Record time policies: 0 for all recordings, 1 for local only, 2 for cloud only.
 */
package com.evlevio.smarthome.viewer.constant;

public enum RecordTypeTimeEnum {
    ALL_RECORD_TIME_POLICY(0),
    LOCAL_RECORD_TIME_POLICY(1),
    CLOUD_RECORD_TIME_POLICY(2);

    private int value;

    RecordTypeTimeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }
}
