/*
 * Lists the network types used when configuring a device, with codes 0 to 2 returned by intValue.
 * getEntries exposes the constants as a Kotlin EnumEntries list built once from values().
 */
package com.evlevio.smarthome.viewer.constant;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

public enum ConfigDeviceNetTypeEnum {
    DEFAULT_NETWORK_TYPE(0),
    FOUR_G_NETWORK_TYPE(1),
    DUAL_FREQUENCY_WIFI_NETWORK_TYPE(2);

    private static final EnumEntries<ConfigDeviceNetTypeEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private int value;

    ConfigDeviceNetTypeEnum(int value) {
        this.value = value;
    }

    @NonNull
    public static EnumEntries<ConfigDeviceNetTypeEnum> getEntries() {
        return $ENTRIES;
    }

    public int intValue() {
        return value;
    }
}
