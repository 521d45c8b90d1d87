/*
 * One callback per notice kind, and every object parameter is nullable, so implementations must
 * cope with null ids, enums and beans. Device notices carry the device id first. onP2PStatus adds
 * the NAT type of both ends to a true or false status. onOwnerCfgUpdate carries only the item,
 * while onUserCfgUpdate also names the user.
 */
package com.hm

import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.NatTypeEnum
import com.evlevio.smarthome.viewer.constant.ServerStatusEnum
import com.evlevio.smarthome.viewer.constant.UserCfgItemEnum

/**
 * Receives the SDK notices that HmSdk.Builder listens to, passed on unchanged.
 */
interface INoticeListener {
    fun onDeviceConfigUpdate(deviceId: String?, item: DeviceCfgItemEnum?)

    fun onDeviceStatusChange(deviceId: String?, deviceSubId: String?, status: DeviceStatusEnum?)

    fun onGroupStatusChange()

    fun onNewEventNotify(deviceId: String?, eventType: Int, eventId: String?)

    fun onOwnerCfgUpdate(item: UserCfgItemEnum?)

    fun onP2PStatus(deviceId: String?, status: Boolean, localNat: NatTypeEnum?, deviceNat: NatTypeEnum?)

    fun onServerStatusChange(status: ServerStatusEnum?, code: Int)

    fun onSystemNotice(bean: SystemNoticeBean?)

    fun onUserCfgUpdate(userId: String?, item: UserCfgItemEnum?)
}
