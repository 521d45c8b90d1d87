/*
 * Lists an NVR's channels for alarm settings, showing each channel's name, number and whether
 * motion detection is on. setDeviceData stores the NVR id and copies the channel list; the id is
 * later joined with each channel id to look up that channel's alarm policy. Row taps pass the
 * channel's bean to the registered callback.
 */
package nvr.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.policy.GetDetectAlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.evlevio.smarthome.viewer.bean.prop.MotionProp
import com.evlevio.smarthome.viewer.bean.prop.MotionPropOld
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.hm.base.BaseApplication
import com.torrelia.hubiotmodule.R
import callback.OnClickCallback

class AlarmSettingAdapter : RecyclerView.Adapter<AlarmSettingAdapter.AlarmSettingHolder>() {

    private var items: MutableList<NvrSubDevInfoBean> = mutableListOf()
    private var clickListener: OnClickCallback<NvrSubDevInfoBean>? = null
    /**
     * Set only by setDeviceData; a null id appears as the text null in the lookup key.
     */
    private var deviceId: String? = null

    fun setDeviceData(deviceId: String?, list: List<NvrSubDevInfoBean>) {
        this.deviceId = deviceId

        with(items) {
            clear()
            addAll(list)
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AlarmSettingHolder, position: Int) {
        val subDeviceInfo = items[position]
        // An empty sub-device name falls back to the generic device label followed by the channel
        // id, so channel 3 shows that label plus 3.
        holder.subDeviceNameText.text =
            if (TextUtils.isEmpty(subDeviceInfo.getSubDevName())) "${BaseApplication.getInstance().getString(R.string.title_device_name_smart)}${subDeviceInfo.getChannelID()}" else subDeviceInfo.getSubDevName()
        holder.channelIdText.text =
            BaseApplication.getInstance().getString(R.string.summary_cell_channel) + subDeviceInfo.getChannelID()
        // Show whether motion detection is on for this channel
        holder.alarmSwitchText.text = if (isMotionDetectionEnabled("${deviceId}_${subDeviceInfo.getChannelID()}")) {
            BaseApplication.getInstance().getString(R.string.setting_switch_status_on)
        } else {
            BaseApplication.getInstance().getString(R.string.setting_switch_status_off)
        }
        holder.itemView.setOnClickListener { clickListener?.onClick(subDeviceInfo) }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmSettingHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.alarm_setting_device_item_layout, parent, false)
        return AlarmSettingHolder(itemView)
    }

    class AlarmSettingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var subDeviceNameText: AppCompatTextView = itemView.findViewById(R.id.sub_device_name)
        var channelIdText: AppCompatTextView = itemView.findViewById(R.id.channel_id_tv)
        var alarmSwitchText: AppCompatTextView = itemView.findViewById(R.id.alarm_switch_tv)
    }

    fun setOnItemClickListener(clickListener: OnClickCallback<NvrSubDevInfoBean>) {
        this.clickListener = clickListener
    }

    /**
     * Reads the cached detect-alarm policy first and asks the SDK for the device's alarm policy
     * list only when no cached policy exists for the key.
     */
    fun isMotionDetectionEnabled(deviceID: String): Boolean {
        val alarmIn = GetDetectAlarmPolicyBean.getAlarmPolicy(deviceID)
        return if (alarmIn != null) {
            // Try the current prop format first, then fall back to the old one
            var motionProp = JsonSerializer.deSerialize(alarmIn.getProp(), MotionProp::class.java)
                ?: JsonSerializer.deSerialize("{" + alarmIn.getProp(), MotionProp::class.java)
            if (motionProp == null) {
                val motionOld = JsonSerializer.deSerialize(alarmIn.getProp(), MotionPropOld::class.java)
                // Prop text that matches neither MotionProp form is read as MotionPropOld and
                // converted.
                motionProp = MotionProp(motionOld)
            }
            (motionProp.getMotion() != null && motionProp.getMotion()?.getStatus() == true) || motionProp.getHuman() != null && motionProp.getHuman()?.getStatus() == true
        } else {
            val alarmInList = ZJViewerSdk.getInstance().newPolicyInstance(deviceID).getAlarmPolicyInfo()
            // True when any policy of the MOTION IoT type has an event that is open and whose
            // event id is not 100002.
            alarmInList.find {
                it.getIoTType() == AIIoTTypeEnum.MOTION.intValue() && it.getPolicyEventList()
                    .find { event -> event.isOpenFlag() && event.getEventId() != 100002 } != null
            } != null
        }
    }
}
