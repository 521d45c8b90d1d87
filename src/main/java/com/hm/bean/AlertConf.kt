/*
 * Holds the alert events and an on/off flag. When the event list is empty and read with a device
 * id, it is filled from that device's algorithm events.
 */
package com.hm.bean

import android.text.TextUtils
import com.evlevio.smarthome.viewer.bean.config.AlgorithmInfoBean
import com.evlevio.smarthome.viewer.bean.config.EventInfBean
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.hm.HmSdk
import com.google.gson.annotations.SerializedName

data class AlertConf(@SerializedName("Events") var events: MutableList<AlbumEventInfo> = mutableListOf(), @SerializedName("OpenFlag") var openFlag: String = "1") {
    fun getEventList(deviceId: String): List<AlbumEventInfo> {
        // Runs only while the list is empty, so once it is filled, later calls skip the SDK. A
        // device offering neither event is queried again on each call.
        if (events != null && events!!.isEmpty() && !TextUtils.isEmpty(deviceId)) {
            var obj = HmSdk.getViewerSdk().newDeviceInstance(deviceId)
            val algorithmEvents: AlgorithmInfoBean? = obj.algorithmEvents
            if (algorithmEvents != null) {
                val eventIdList: List<EventInfBean>? = algorithmEvents.eventIdList
                if (eventIdList != null) {
                    for (info in eventIdList) {
                        // Keeps only motion and human detection events, storing each as its id
                        // string.
                        if (info.eventId == EventTypeID.MOTION || info.eventId == EventTypeID.HUMAN_DETECT) {
                            events.add(AlbumEventInfo(info.eventId.toString()))
                        }
                    }
                }
            }
        }
        return events
    }

}
