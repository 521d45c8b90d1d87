/*
 * Sealed events requesting one device's cloud picture or the no-cloud-picture URL.
 */
package com.torrelia.care.viewer.setting.record.viewmodel

sealed class CloudPicEvent {
    class DeviceCloudPicRequest(val did: String) : CloudPicEvent()

    data object RequestNoCloudPicUrl : CloudPicEvent()

}
