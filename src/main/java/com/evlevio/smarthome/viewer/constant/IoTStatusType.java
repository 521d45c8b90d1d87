/*
 * The outer enum holds only UNAVAILABLE at -1, and every inner enum maps one kind of sub-device's
 * states to ints through its own intValue. None of them offers a lookup from an int. A raw status
 * must therefore be compared against intValue of the matching inner constant.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Status values that IoT sub-devices report; each device kind has its own nested enum.
 */
public enum IoTStatusType {
    /**
     * -1 matches DOOR_SWITCH_STATUS.UNAVAILABLE, so either intValue compares equal to a raw -1.
     */
    UNAVAILABLE(-1);

    private int value;

    IoTStatusType(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    /**
     * PIR, smoke, gas, water and ERG kinds all use the same pair: 0 NORMAL, 1 ALARM.
     */
    public enum PIR_STATUS {
        NORMAL(0), ALARM(1);

        private int value;

        PIR_STATUS(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    public enum SMOKE_TRANSDUCER_STATUS {
        NORMAL(0), ALARM(1);

        private int value;

        SMOKE_TRANSDUCER_STATUS(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    /**
     * The only inner kind with a third state: -1 UNAVAILABLE beside 0 OFF and 1 ALARM.
     */
    public enum DOOR_SWITCH_STATUS {
        UNAVAILABLE(-1), OFF(0), ALARM(1);

        private int value;

        DOOR_SWITCH_STATUS(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    public enum GAS_SENSOR_STATUS {
        NORMAL(0), ALARM(1);

        private int value;

        GAS_SENSOR_STATUS(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    /**
     * For the doorbell, 1 means OPEN and 0 CLOSE rather than an alarm state.
     */
    public enum DOORBELL_STATUS {
        CLOSE(0), OPEN(1);

        private int value;

        DOORBELL_STATUS(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    /**
     * 0 OFF and 1 ON, a plain switch state.
     */
    public enum JACK_STATUS {
        OFF(0), ON(1);

        private int value;

        JACK_STATUS(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    /**
     * This kind reports presence rather than alarm: 0 OFFLINE, 1 ONLINE.
     */
    public enum TEMP_HUMI_STATUS {
        OFFLINE(0), ONLINE(1);

        private int value;

        TEMP_HUMI_STATUS(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    public enum WATER_STATUS {
        NORMAL(0), ALARM(1);

        private int value;

        WATER_STATUS(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    public enum ERG_STATUS {
        NORMAL(0), ALARM(1);

        private int value;

        ERG_STATUS(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }
}
