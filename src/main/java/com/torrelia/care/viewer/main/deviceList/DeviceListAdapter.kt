/*
 * Renders the device list as a multi-type adapter with gateway rows, NVR rows and camera rows,
 * where AI boxes reuse the NVR row. convert routes each DeviceModel by its itemType to one bind
 * method. Each bind method binds a view binding to the recycled item view, reads the device bean
 * from ZJViewerSdk and the live state from DeviceManager, and resets every view it touches so no
 * leftover state from an earlier device remains. For offline 4G cameras, a package query task is
 * attached to the holder, and onViewRecycled hands it to clearTasks. FourGChargeCallback later
 * rewrites that row's offline button.
 */
package com.torrelia.care.viewer.main.deviceList

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.binding.ItemGatewayDeviceBinding
import app.binding.ItemIpcDeviceBinding
import app.binding.NvrDeviceItemBinding
import app.config2.AssetJsonLoader
import app.device3.NvrListTools
import app.display.DisplayUtils
import app.user.config.UserConfigManager
import app.util3.DateUtil2
import app.util3.PrefsHelper
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean
import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.deviceList.holder.DeviceViewHolder
import com.torrelia.custommodule.model.PageFunctionModel
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.GatewayIotManager
import com.torrelia.framwork.manager.LiveImageManager
import java.util.Locale
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType

class DeviceListAdapter : BaseMultiItemQuickAdapter<DeviceModel, DeviceViewHolder>(null) {
    /**
     * Loaded once when the adapter is constructed and shared by every camera bind. Only
     * me.myPoints is read here, and it decides whether the rule entry is shown.
     */
    val functionModel: PageFunctionModel = AssetJsonLoader.loadPageFunctionModel(BaseApplication.getInstance())

    init {
        // Maps each DeviceModel.itemType value to a row layout. NVR and AI_BOX share one layout
        // and one bind path. An item whose type is not registered here gets no bind in convert.
        addItemType(DeviceTypeEnum.GATEWAY.intValue(), R.layout.item_gateway_device)
        addItemType(DeviceTypeEnum.NVR.intValue(), R.layout.item_nvr_device)
        addItemType(DeviceTypeEnum.AI_BOX.intValue(), R.layout.item_nvr_device)
        addItemType(DeviceTypeEnum.CAMERA.intValue(), R.layout.item_ipc_device)
        // Taps on these ids go to the adapter's child-click listener rather than the row's click
        // listener. The listener is registered outside this class, and an id is only clickable
        // where the bound layout contains it.
        addChildClickViewIds(
            R.id.shareBtn, R.id.offlineBtn,
            R.id.cloudIv,R.id.cloudTv, R.id.ruleIv,
            R.id.ruleTv, R.id.msgTv,R.id.msgIv, R.id.settingIv, R.id.settingTv,
            R.id.controlIv, R.id.controlTv
        )
    }

    /**
     * Dispatches on itemType alone. item.device is only passed on, and the bind methods re-read
     * name, type and power from the SDK bean for its deviceId.
     */
    override fun convert(holder: DeviceViewHolder, item: DeviceModel) {
        val deviceInfo = item.device
        val itemType = item.itemType
        if (itemType == DeviceTypeEnum.GATEWAY.intValue()) {
            bindGatewayItem(holder, deviceInfo)
        } else if (itemType == DeviceTypeEnum.NVR.intValue() || itemType == DeviceTypeEnum.AI_BOX.intValue()) {
            bindNvrItem(holder, deviceInfo)
        } else if (itemType == DeviceTypeEnum.CAMERA.intValue()) {
            bindCameraItem(holder, deviceInfo)
        }
    }


    @SuppressLint("SetTextI18n")
    fun bindGatewayItem(holder: DeviceViewHolder, deviceInfo: Device) {
        // bind() re-resolves the child views of the recycled itemView on every call, so the
        // binding is never cached on the holder.
        val holderBinding = ItemGatewayDeviceBinding.bind(holder.itemView)
        // Subtracts the header so parity and last-row checks use the data index. For example, with
        // a header present, adapter position 1 becomes index 0, which is even, so the row gets the
        // 6dp right margin.
        val position =
            if (hasHeaderLayout()) holder.bindingAdapterPosition - 1 else holder.bindingAdapterPosition
        // Even indices get a 6dp gap on the right and odd indices get it on the left. Both margins
        // are always written because a recycled view keeps its previous layoutParams.
        if (position % 2 == 0) {
            val layoutParams =
                holderBinding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = DisplayUtils.dpToPx(BaseApplication.getInstance(), 6F)
            holderBinding.root.layoutParams = layoutParams
        } else {
            val layoutParams =
                holderBinding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = DisplayUtils.dpToPx(BaseApplication.getInstance(), 6F)
            layoutParams.rightMargin = 0
            holderBinding.root.layoutParams = layoutParams
        }
        // Display values come from the SDK's device instance rather than the list's Device. An
        // empty name falls back to the default new-device string.
        val deviceBean =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceInfo.deviceId).deviceInfo
        holderBinding.gateNameTv.text =
            if (TextUtils.isEmpty(deviceBean.deviceName)) context.getString(R.string.default_new_device_name) else deviceBean.deviceName

        // Only the exact OFFLINE state gets the grey styling. Every other state, including sleep
        // or SIM limit, takes the online branch.
        if (DeviceManager.getInstance()
                .getDeviceState(deviceInfo.deviceId) == DeviceStatusEnum.OFFLINE.intValue()
        ) {
            holderBinding.gateNameTv.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.getInstance(),
                    R.color.color_999999
                )
            )
            holderBinding.gateSubNumTv.text =
                context.getString(R.string.offline_label)
            holderBinding.gateIconIv.setImageResource(R.mipmap.gateway_device_icon_v2_offline)
        } else {
            holderBinding.gateNameTv.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.getInstance(),
                    R.color.color_333333
                )
            )
            // The count is formatted with Locale.US and passed as a string into the resource
            // pattern. For example, 3 sub-devices fill the pattern's placeholder with "3".
            val subNum =
                GatewayIotManager.getInstance().getSubDevices(deviceInfo.deviceId).size
            holderBinding.gateSubNumTv.text = String.format(
                Locale.US,
                context.getString(R.string.add_device_sub_device),
                subNum.toString()
            )
            holderBinding.gateIconIv.setImageResource(R.mipmap.gateway_device_icon_v2)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindCameraItem(holder: DeviceViewHolder, deviceInfo: Device) {
        val holderBinding = ItemIpcDeviceBinding.bind(holder.itemView)
        // Same header adjustment as the gateway row. Here the index is only compared with
        // data.size - 1 to find the last camera in data.
        val position =
            if (hasHeaderLayout()) holder.bindingAdapterPosition - 1 else holder.bindingAdapterPosition

        val layoutParams = holderBinding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0
        // Only the final data item gets a 20dp bottom gap. For example, with 5 items, index 4 gets
        // 20dp and indices 0 to 3 get 0. The side margins are zeroed because camera rows do not
        // alternate.
        layoutParams.bottomMargin =
            if (position == data.size - 1) DisplayUtils.dpToPx(BaseApplication.getInstance(), 20F) else 0
        holderBinding.root.layoutParams = layoutParams

        val deviceBean =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceInfo.deviceId).deviceInfo
        val deviceState = DeviceManager.getInstance().getDeviceState(deviceInfo.deviceId)
        val isSleepAwakeable = DeviceManager.getInstance().isSleepAwakeable(deviceInfo.deviceId)

        val canOpen4G = deviceBean.isSupport4G
        val isSupportCloud = DeviceAbilityTools.isSupportCloud(deviceInfo.deviceId)
        val canOpenBattery = deviceBean.isHasBattery
        // Doorbell types are grouped here. They never get the owner's "more" settings entry
        // further down.
        val isOpenCall =
            (deviceBean.deviceType == DeviceTypeEnum.DOORBELL_SINGLE || deviceBean.deviceType == DeviceTypeEnum.DOORBELL_SPLIT || deviceBean.deviceType == DeviceTypeEnum.PICTURE_DOORBELL)
        // Sleep counts as normal for showing the share button, but it does not by itself show the
        // live thumbnail; that also needs isSleepAwakeable.
        val isNormal =
            deviceState == DeviceStatusEnum.CANUSE.intValue() || deviceState == DeviceStatusEnum.ONLINE.intValue() || deviceState == DeviceStatusEnum.SLEEP.intValue()

        // Tags the thumbnail view with the device id of this bind.
        holderBinding.liveIv.run { tag = deviceInfo.deviceId }
        //设备名称
        holderBinding.deviceNameTv.text =
            if (TextUtils.isEmpty(deviceBean.deviceName)) context.getString(R.string.default_new_device_name) else deviceBean.deviceName
        // Owners see a share button only while the device is normal. Non-owners instead see a
        // label naming the owner through UserConfigManager.
        if (deviceInfo.isOwner) {
            holderBinding.shareBtn.visibility = if (isNormal) View.VISIBLE else View.GONE
            holderBinding.shareTv.visibility = View.GONE
        } else {
            holderBinding.shareBtn.visibility = View.GONE
            holderBinding.shareTv.visibility = View.VISIBLE
            holderBinding.shareTv.text = String.format(
                context.getString(R.string.share_by_other_label),
                UserConfigManager.getInstance(context)
                    .getShareUserDisplayName(deviceInfo.ownerId)
            )
        }
        // The control entry appears only for AI_DOG devices that are not offline. The offline-mask
        // branch below hides it again for any state that shows no thumbnail.
        if (deviceBean.deviceType == DeviceTypeEnum.AI_DOG && deviceState != DeviceStatusEnum.OFFLINE.intValue()) {
            holderBinding.controlIv.visibility = View.VISIBLE
            holderBinding.controlTv.visibility = View.VISIBLE
        } else {
            holderBinding.controlIv.visibility = View.GONE
            holderBinding.controlTv.visibility = View.GONE
        }

        // Owners of non-doorbell devices that are not offline get the "more" icon and move-setting
        // label. Everyone else gets the notification-settings icon and label.
        if(deviceInfo.isOwner&&!isOpenCall&&deviceState!=DeviceStatusEnum.OFFLINE.intValue()){
            holderBinding.settingIv.setImageResource(R.mipmap.device_ic_more)
            holderBinding.settingTv.setText(R.string.device_move_setting_text)


        }else{
            holderBinding.settingIv.setImageResource(R.mipmap.device_ic_set)
            holderBinding.settingTv.setText(R.string.notification_setting_title)

        }

        //电池状态
        if (isSleepAwakeable || canOpenBattery) {
            holderBinding.batteryView.visibility = View.VISIBLE
            if (deviceBean.isPowerSupply) {//true充电
                holderBinding.batteryView.isCharging = true
                if (deviceBean.isSupportShowPowerAbility) {
                    holderBinding.batteryView.power = deviceBean.powerLevel
                } else {
                    holderBinding.batteryView.power = 80
                }
                holderBinding.batteryChargingIv.visibility = View.VISIBLE
            } else {
                // A battery device off supply shows its real level only when powerLevel is 0 or
                // more. For example, a powerLevel of -1 is drawn as charging with the charging
                // icon, at 80 or at -1 depending on isSupportShowPowerAbility.
                if (canOpenBattery) {
                    if (deviceBean.powerLevel >= 0) {
                        holderBinding.batteryView.isCharging = false
                        holderBinding.batteryView.power = deviceBean.powerLevel
                        holderBinding.batteryChargingIv.visibility = View.GONE
                    } else {
                        holderBinding.batteryView.isCharging = true
                        if (deviceBean.isSupportShowPowerAbility) {
                            holderBinding.batteryView.power = deviceBean.powerLevel
                        } else {
                            holderBinding.batteryView.power = 80
                        }
                        holderBinding.batteryChargingIv.visibility = View.VISIBLE
                    }
                } else {
                    // This branch covers a sleep-awakeable device without a battery flag that is
                    // not on supply. It is still drawn as charging.
                    holderBinding.batteryView.isCharging = true
                    if (deviceBean.isSupportShowPowerAbility) {
                        holderBinding.batteryView.power = deviceBean.powerLevel
                    } else {
                        holderBinding.batteryView.power = 80
                    }
                    holderBinding.batteryChargingIv.visibility = View.VISIBLE
                }
            }
        } else {
            holderBinding.batteryView.visibility = View.GONE
            holderBinding.batteryChargingIv.visibility = View.GONE

        }
        // When the page config's myPoints flag is true, the rule entry is hidden. Otherwise the
        // entry is shown.
        if (
            functionModel.me.myPoints) {
            holderBinding.ruleIv.visibility = View.GONE
            holderBinding.ruleTv.visibility = View.GONE

        }else{
            holderBinding.ruleIv.visibility = View.VISIBLE
            holderBinding.ruleTv.visibility = View.VISIBLE
        }
        //云存储开启情况
        holderBinding.cloudIv.visibility = View.VISIBLE
        holderBinding.cloudTv.visibility = View.VISIBLE

            // Status 1 or 2 shows the opened-cloud icon. Any other value, including an unknown
            // status, shows the not-opened icon. The cloud entry itself is always visible.
            val apStatus =
                CloudChargePackageManager.getInstance()
                    .getCloudPackageStatus(deviceInfo.deviceId)
            when (apStatus) {
                1, 2 -> {
                holderBinding.cloudIv.setImageResource(R.mipmap.device_open_cloud)
            }

            else -> {
                holderBinding.cloudIv.setImageResource(R.mipmap.device_no_open_cloud)
                }
            }


        // The unread count is stored per device under the key deviceId + "Event", with a default
        // of 0. For example, device "abc" reads "abcEvent", and any value above 0 shows the red
        // dot.
        val eventCount = PrefsHelper.getInstance(BaseApplication.getInstance())
            .getIntOrDefault(deviceInfo.deviceId + "Event", 0)
        holderBinding.msgRedPoint.visibility = if (eventCount > 0) View.VISIBLE else View.GONE

        // CANUSE or ONLINE shows the rounded live thumbnail and play button and hides all offline
        // views.
        if (deviceState == DeviceStatusEnum.CANUSE.intValue() || deviceState == DeviceStatusEnum.ONLINE.intValue()) {
            holderBinding.playBtn.visibility = View.VISIBLE
            holderBinding.sleepIv.visibility = View.GONE
            holderBinding.liveMaskView.visibility = View.VISIBLE
            LiveImageManager.getInstance().showRoundedThumbnail(
                deviceInfo.deviceId,
                holderBinding.liveIv,
                CornerType.ALL
            )
            holderBinding.offlineTv.visibility = View.GONE
            holderBinding.offlineTimeTv.visibility = View.GONE
            holderBinding.offlineBtn.visibility = View.GONE
        } else if (deviceState == DeviceStatusEnum.SLEEP.intValue() && isSleepAwakeable) {
            holderBinding.playBtn.visibility = View.VISIBLE
            holderBinding.sleepIv.visibility = View.VISIBLE
            holderBinding.liveMaskView.visibility = View.VISIBLE
            LiveImageManager.getInstance().showRoundedThumbnail(
                deviceInfo.deviceId,
                holderBinding.liveIv,
                CornerType.ALL
            )
            holderBinding.offlineTv.visibility = View.GONE
            holderBinding.offlineTimeTv.visibility = View.GONE
            holderBinding.offlineBtn.visibility = View.GONE
        } else {
            holderBinding.controlIv.visibility = View.GONE
            holderBinding.controlTv.visibility = View.GONE
            holderBinding.liveMaskView.visibility = View.GONE
            holderBinding.sleepIv.visibility = View.GONE
            holderBinding.playBtn.visibility = View.GONE
            Glide.with(holderBinding.liveIv).load(R.mipmap.default_live_offline_mask).transform(
                RoundedCornersTransformation(
                    DisplayUtils.dpToPx(BaseApplication.getInstance(), 12F),
                    0,
                    CornerType.ALL
                )
            ).into(holderBinding.liveIv)
            //离线
            holderBinding.offlineTv.visibility = View.VISIBLE
            holderBinding.offlineBtn.visibility = View.VISIBLE
            // In the SIM-limited case, only the status text is set. The offline button text and
            // tag are not written in this branch.
            if (deviceState == DeviceStatusEnum.SIM_LIMIT.intValue()) {
                //sim卡受限
                holderBinding.offlineTv.text = BaseApplication.getInstance()
                    .getString(R.string.non_authorized_sim)
                holderBinding.offlineTimeTv.visibility = View.GONE
            } else {
                //离线
                holderBinding.offlineTv.text =
                    BaseApplication.getInstance().getString(R.string.device_offline)
                holderBinding.offlineBtn.text =
                    BaseApplication.getInstance().getString(R.string.device_offline_help)
                // Clears any "refill" tag a previous 4G result left on this recycled button before
                // the new result arrives.
                holderBinding.offlineBtn.tag = null
                // The offline time is shown only when lastOfflineTime is non-empty, and it is
                // converted with DateUtil2.gmtToLocalDisplay.
                if (deviceInfo.lastOfflineTime.isNullOrEmpty()) {
                    holderBinding.offlineTimeTv.visibility = View.GONE
                } else {
                    holderBinding.offlineTimeTv.visibility = View.VISIBLE
                    holderBinding.offlineTimeTv.text =
                        String.format(
                            BaseApplication.getInstance()
                                .getString(R.string.device_offline_time),
                            DateUtil2.gmtToLocalDisplay(deviceInfo.lastOfflineTime)
                        )
                }
                //4G流量耗尽
                if (deviceBean.isSupport4G) {
                    // Asynchronous. The help label set above stays until FourGChargeCallback
                    // replaces it. The returned task is stored on the holder so that recycling the
                    // row passes it to clearTasks.
                    val task =
                        ZJViewerSdk.getInstance().chargeInstance.get4GPackage(
                            deviceInfo.deviceId,
                            FourGChargeCallback(holderBinding)
                        )
                    holder.addTask(task)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindNvrItem(holder: DeviceViewHolder, deviceInfo: Device) {
        val holderBinding = NvrDeviceItemBinding.bind(holder.itemView)
        // Same header-adjusted parity rule as the gateway row, with a 6dp gap on the inner side.
        val position =
            if (hasHeaderLayout()) holder.bindingAdapterPosition - 1 else holder.bindingAdapterPosition
        if (position % 2 == 0) {
            val layoutParams =
                holderBinding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = DisplayUtils.dpToPx(BaseApplication.getInstance(), 6F)
            holderBinding.root.layoutParams = layoutParams
        } else {
            val layoutParams =
                holderBinding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin = DisplayUtils.dpToPx(BaseApplication.getInstance(), 6F)
            layoutParams.rightMargin = 0
            holderBinding.root.layoutParams = layoutParams
        }
        val deviceBean =
            ZJViewerSdk.getInstance().newDeviceInstance(deviceInfo.deviceId).deviceInfo
        holderBinding.nvrNameTv.text =
            if (TextUtils.isEmpty(deviceBean.deviceName)) context.getString(R.string.default_new_device_name) else deviceBean.deviceName

        // As with gateways, only the exact OFFLINE state greys the name and shows the offline
        // label in place of a count.
        if (DeviceManager.getInstance()
                .getDeviceState(deviceInfo.deviceId) == DeviceStatusEnum.OFFLINE.intValue()
        ) {
            holderBinding.nvrNameTv.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.getInstance(),
                    R.color.color_999999
                )
            )
            holderBinding.nvrSubNumTv.text =
                context.getString(R.string.offline_label)
            // AI_BOX devices get their own icon pair. Every other type in this row uses the NVR
            // icons.
            holderBinding.nvrIconIv.setImageResource(if (deviceBean.deviceType == DeviceTypeEnum.AI_BOX) R.mipmap.ai_box_device_icon_v2_offline else R.mipmap.nvr_device_icon_v2_offline)
        } else {
            holderBinding.nvrNameTv.setTextColor(
                ContextCompat.getColor(
                    BaseApplication.getInstance(),
                    R.color.color_333333
                )
            )
            // The count comes from NvrListTools for this device id and is formatted with Locale.US
            // like the gateway count.
            val subNum =
                NvrListTools.getNvrSubDevices(deviceInfo.deviceId).size
            holderBinding.nvrSubNumTv.text = String.format(
                Locale.US,
                context.getString(R.string.form_item_label_devices_number),
                subNum.toString()
            )
            holderBinding.nvrIconIv.setImageResource(if (deviceBean.deviceType == DeviceTypeEnum.AI_BOX) R.mipmap.ai_box_device_icon_v2 else R.mipmap.nvr_device_icon_v2)
        }
        // The share label is only for non-owners. Unlike camera rows, NVR rows have no share
        // button.
        if (deviceInfo.isOwner) {
            holderBinding.nvrShareTv.visibility = View.GONE
        } else {
            holderBinding.nvrShareTv.visibility = View.VISIBLE
            holderBinding.nvrShareTv.text = String.format(
                context.getString(R.string.share_by_other_label),
                UserConfigManager.getInstance(context)
                    .getShareUserDisplayName(deviceInfo.ownerId)
            )
        }
    }

    /**
     * super runs first, then clearTasks receives the tasks added by bindCameraItem's 4G query for
     * this holder.
     */
    override fun onViewRecycled(holder: DeviceViewHolder) {
        super.onViewRecycled(holder)
        holder.clearTasks()
    }

    /**
     * Holds the binding of the camera row whose bind started the query, and writes its result to
     * that row's offline button.
     */
    class FourGChargeCallback(private val binding: ItemIpcDeviceBinding) :
        I4GChargePackageCallback {
        /**
         * A null bean leaves the button unchanged, so the help label set during bind remains.
         */
        override fun onGet4GChargePackage(bean: I4GChargePackageBean?) {
            bean?.run {
                val remain = this.remain
                val remainFlow = remain / 1024
                // Refill is offered when total is 0 or more and remain divided by 1024 is at most
                // 50. For example, a remain of 51200 gives 50 and shows refill, while 52224 gives
                // 51 and shows the help label.
                if (total >= 0 && remainFlow <= 50) {
                    // The tag is only ever set here and never reset in this class; the adapter
                    // clears it when it binds the row with the help label.
                    binding.offlineBtn.tag = "refill"
                    binding.offlineBtn.text =
                        BaseApplication.getInstance()
                            .getString(R.string.personal_4g_service_refill)
                } else {
                    binding.offlineBtn.text =
                        BaseApplication.getInstance()
                            .getString(R.string.device_offline_help)
                }
            }
        }

        /**
         * Any error code restores the help label. The tag is left as it was.
         */
        override fun onError(errorCode: Int) {
            binding.offlineBtn.text =
                BaseApplication.getInstance().getString(R.string.device_offline_help)
        }
    }
}
