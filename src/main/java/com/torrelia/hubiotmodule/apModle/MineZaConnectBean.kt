/*
 * LitePal row for a device added over its own hotspot.
 */
package com.torrelia.hubiotmodule.apModle

import org.litepal.crud.LitePalSupport

/**
 * A device added over its own hotspot (AP direct), stored with LitePal: its id and the SSID of its
 * hotspot. currentWifiDevice marks, for the list only, the device whose hotspot the phone is on.
 */
class MineZaConnectBean : LitePalSupport() {
    var deviceId: String? = null
    var deviceSSID: String? = null

    /**
     * Transient keeps this flag out of the table, so every loaded row starts with it false.
     */
    @Transient
    var currentWifiDevice = false
}
