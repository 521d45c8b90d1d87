/*
 * Holds one sub-device's offline flag, name, ids, last offline time, channel number and firmware
 * version, with all fields mutable and given defaults. Equality and hashing look only at deviceId.
 */
package app.devicemodel

data class SubDeviceModel(
    /**
     * 子设备是否离线
     * */
    var isOffline: Boolean = false,
    /**
     * 子设备名称
     * */
    var subDeviceName: String = "",
    /**
     * 设备id
     * */
    var deviceId: String = "",
    /**
     * 子设备id
     * */
    var subDeviceId: String = "",
    /**
     * 上次离线时间
     * */
    var lastOfflineTime: String = "",
    /**
     * 通道号
     * */
    var channelID: Int = 0,
    /**
     * 固件版本
     * */
    var firmwareVersion: String = ""
) {
    /**
     * Two models with the same deviceId but different subDeviceId or channelID compare equal, so a
     * set or distinct() keeps only one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubDeviceModel) return false
        if (deviceId != other.deviceId) return false
        return true
    }

    /**
     * Uses only deviceId, matching equals, so equal models land in the same hash bucket.
     */
    override fun hashCode(): Int {
        return deviceId.hashCode()
    }

    override fun toString(): String {
        return "SubDeviceModel(isOffline=$isOffline, subDeviceName=$subDeviceName, deviceId=$deviceId," +
                " subDeviceId=$subDeviceId, lastOfflineTime=$lastOfflineTime, channelID=$channelID," +
                " firmwareVersion=$firmwareVersion)"
    }
}
