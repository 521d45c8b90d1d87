/*
 * Int sentinels for device-list values; none, error and default are distinct numbers.
 */
package com.torrelia.care.viewer.main.deviceList;

public final class DeviceListConstants {
    public static final int VALUE_NONE = -1;

    public static final int VALUE_ERROR = -2;

    public static final int VALUE_DEFAULT = 0;

}
