/*
 * Maps raw ints to charge package and pay mode constants. Each call scans the values in order. A
 * code that matches no constant falls back to UNKNOWN, so 9 gives PayModeTypeEnum.UNKNOWN.
 */
package com.evlevio.smarthome.viewer.constant

object EnumUtils {

    fun chargePckTypeOfInt(value: Int): ChargePackageTypeEnum {
        return ChargePackageTypeEnum.values().firstOrNull { it.intValue() == value } ?: ChargePackageTypeEnum.UNKNOWN
    }

    fun payModeOfInt(value: Int): PayModeTypeEnum {
        return PayModeTypeEnum.values().firstOrNull { it.intValue() == value } ?: PayModeTypeEnum.UNKNOWN
    }
}
