package com.evlevio.smarthome.viewer.constant;

import kotlin.Metadata;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.annotation.NonNull;

@Metadata(d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\u0000\n\u0002\u0010\b\n\u0002\b\b\b\u0086\u0081\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00000\u0001B\u0011\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003¢\u0006\u0004\b\u0004\u0010\u0005J\b\u0010\n\u001a\u00020\u0003H\u0016R\u000e\u0010\t\u001a\u00020\u0003X\u0082\u000e¢\u0006\u0002\n\u0000j\u0002\b\u0006j\u0002\b\u0007j\u0002\b\b¨\u0006\u000b"}, d2 = {"Lcom/evlevio/smarthome/viewer/constant/ConfigDeviceNetTypeEnum;", "", "netType", "", "<init>", "(Ljava/lang/String;II)V", "DEFAULT_NETWORK_TYPE", "FOUR_G_NETWORK_TYPE", "DUAL_FREQUENCY_WIFI_NETWORK_TYPE", "value", "intValue", "app_CareDebug"}, k = 1, mv = {2, 1, 0}, xi = 48)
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
