/*
 * Maps sub-device protocol kinds to integer codes 0 to 3, with intValue and valueOfInt converting
 * in each direction.
 */
package com.evlevio.smarthome.viewer.constant

enum class SubDeviceProtoEnum(private val value: Int) {

    /**
     * 未知（默认值）
     */
    UNKNOWN_PROTOCOL(0),

    /**
     * 私有
     */
    PRIVATE_PROTOCOL(1),

    /**
     * ONVIF标准
     */
    ONVIF_PROTOCOL(2),

    /**
     * 国标28181标准
     */
    NATIONAL_STANDARD_28181_PROTOCOL(3),

    ;

    fun intValue() = value

    companion object {
        /**
         * Codes outside 0..3, such as -1 or 7, return UNKNOWN_PROTOCOL, so the reverse lookup
         * never throws and unknown input matches the default constant.
         */
        fun valueOfInt(value: Int): SubDeviceProtoEnum {
            return when (value) {
                0 -> UNKNOWN_PROTOCOL

                1 -> PRIVATE_PROTOCOL

                2 -> ONVIF_PROTOCOL

                3 -> NATIONAL_STANDARD_28181_PROTOCOL

                else -> UNKNOWN_PROTOCOL
            }
        }
    }
}
