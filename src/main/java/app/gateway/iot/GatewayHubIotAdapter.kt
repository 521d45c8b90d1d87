/*
 * Binds a list of gateway-attached sensors to RecyclerView rows, each showing the device name, a
 * type label and icon, and a status line. setDevices refills the adapter's own list and triggers a
 * full rebind. onBindViewHolder then picks the row background from deviceStatus, reads a
 * per-sensor triggered flag from the GatewayIotStatus preferences, and chooses the status text and
 * colour by hubIotType. resetStatus and highlightAlarm share the status styling, so any branch can
 * restore or raise the alarm look on a reused holder. Row clicks go through onItemClicked to the
 * callback registered with setItemClickListener, if one is set.
 */
package app.gateway.iot

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.IoTStatusType
import com.hm.base.BaseApplication
import com.hm.base.R
import com.torrelia.framwork.bean.GatewayDeviceBean
import app.util3.PrefsHelper
import callback.CheckChangeCallback

class GatewayHubIotAdapter(context: Context) :
    RecyclerView.Adapter<GatewayHubIotAdapter.HubIotViewHolder>() {
    /**
     * Set once from the constructor argument; the !! reads in the bind and styling methods rely on
     * this assignment, while inflation uses the parent's context instead.
     */
    private var context: Context? = null
    /**
     * The adapter owns this list: setDevices copies the caller's elements into it rather than
     * keeping the caller's list.
     */
    private var gatewayDevices: MutableList<GatewayDeviceBean> = ArrayList()
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private var itemClickListener: CheckChangeCallback<GatewayDeviceBean>? = null

    /**
     * Caches the row's child views once per inflated row, so binding does not search the view tree
     * again.
     */
    class HubIotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameView: TextView
        var typeCheckBox: CheckBox
        var typeNameView: TextView
        var statusView: TextView
        /**
         * Shown by highlightAlarm for a triggered sensor and hidden again by resetStatus.
         */
        var notViewingImage: ImageView

        init {
            nameView = itemView.findViewById(com.sqcom.shangqing.R.id.hub_iot_name)
            notViewingImage = itemView.findViewById(com.sqcom.shangqing.R.id.not_viewing_messages_img)
            typeCheckBox = itemView.findViewById(com.sqcom.shangqing.R.id.hub_iot_type_img)
            typeNameView = itemView.findViewById(com.sqcom.shangqing.R.id.iot_type_name)
            statusView = itemView.findViewById(com.sqcom.shangqing.R.id.status_label)
        }
    }

    init {
        this.context = context
    }

    /**
     * Every row uses one layout; attachToRoot is false because RecyclerView attaches the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HubIotViewHolder {
        return HubIotViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(com.sqcom.shangqing.R.layout.gateway_hubiot_list_item_layout, parent, false)!!,
        )
    }

    override fun onBindViewHolder(holder: HubIotViewHolder, position: Int) {
        val bean = gatewayDevices[position]
        // The listener is replaced on each bind, so a recycled row reports the bean now at this
        // position, not the one it showed before.
        holder.itemView.setOnClickListener { view -> onItemClicked(this, bean, view) }
        holder.nameView.text = bean.deviceName
        // A null deviceStatus counts as not running, the same as false.
        val isRunning = bean.deviceStatus == true
        holder.typeCheckBox.isChecked = isRunning
        // Offline rows get the plain background, the default status styling and the offline text;
        // the type branches below leave that text alone when the device is not running.
        if (isRunning) {
            holder.itemView.setBackgroundResource(com.torrelia.login.R.drawable.white_rounded8_bg)
        } else {
            holder.itemView.setBackgroundResource(com.torrelia.login.R.drawable.white_rounded8_nomal_bg)
            resetStatus(holder)
            holder.statusView.text = context!!.getString(R.string.offline_label)
        }
        // Triggered state per sensor, keyed by type and id
        val prefsHelper = PrefsHelper.getInstanceForName(
            BaseApplication.getInstance(),
            "GatewayIotStatus",
        )
        // The key is the type and the id joined as text, e.g. type 3 with id 12 reads the key
        // "312"; a key that was never written reads as not triggered.
        val triggered = prefsHelper.getBooleanOrDefault("" + bean.hubIotType + bean.hubIotId, false)
        val typeId = bean.hubIotType
        // Each type branch sets status only for running devices but always sets the type name and
        // icon; a type that matches none of the branches gets neither.
        if (typeId == AIIoTTypeEnum.TEMP_HUMI.intValue()) {
            // A running temperature sensor never shows the alarm style; its status text changes
            // only when runningStatus equals the online value, otherwise it keeps the label set by
            // resetStatus.
            if (isRunning) {
                resetStatus(holder)
                if (bean.runningStatus == IoTStatusType.TEMP_HUMI_STATUS.ONLINE.intValue()) {
                    holder.statusView.text = "温度"
                }
            }
            holder.typeNameView.text = context!!.getString(R.string.temperature_humidity)
            holder.typeCheckBox.setBackgroundResource(R.drawable.gateway_temperature_selector)
        } else if (typeId == AIIoTTypeEnum.DOOR_SWITCH.intValue()) {
            // Door sensors get their own text in both states, switch-on when triggered and
            // switch-off when not, unlike the later types, which keep the reset label when not
            // triggered.
            if (isRunning) {
                if (triggered) {
                    highlightAlarm(holder)
                    holder.statusView.text = context!!.getString(R.string.switch_on_label)
                } else {
                    resetStatus(holder)
                    holder.statusView.text = context!!.getString(R.string.switch_off_label)
                }
            }
            holder.typeNameView.text = context!!.getString(R.string.magnetic_door)
            holder.typeCheckBox.setBackgroundResource(R.drawable.gateway_doorsensor_selector)
        } else if (typeId == AIIoTTypeEnum.SMOKE_TRANSDUCER.intValue()) {
            // This type and the four after it share one pattern: triggered shows the alarm style
            // with the triggered text, otherwise the reset style with its default label.
            if (isRunning) {
                if (triggered) {
                    highlightAlarm(holder)
                    holder.statusView.text = context!!.getString(R.string.be_triggered)
                } else {
                    resetStatus(holder)
                }
            }
            holder.typeNameView.text = context!!.getString(R.string.setting_smoke_sensor_label)
            holder.typeCheckBox.setBackgroundResource(R.drawable.gateway_smoke_selector)
        } else if (typeId == AIIoTTypeEnum.WATER.intValue()) {
            if (isRunning) {
                if (triggered) {
                    highlightAlarm(holder)
                    holder.statusView.text = context!!.getString(R.string.be_triggered)
                } else {
                    resetStatus(holder)
                }
            }
            holder.typeNameView.text = context!!.getString(R.string.water)
            holder.typeCheckBox.setBackgroundResource(R.drawable.gateway_flooding_selector)
        } else if (typeId == AIIoTTypeEnum.ERG.intValue()) {
            if (isRunning) {
                if (triggered) {
                    highlightAlarm(holder)
                    holder.statusView.text = context!!.getString(R.string.be_triggered)
                } else {
                    resetStatus(holder)
                }
            }
            holder.typeNameView.text = context!!.getString(R.string.sos)
            holder.typeCheckBox.setBackgroundResource(R.drawable.gateway_sos_selector)
        } else if (typeId == AIIoTTypeEnum.PIR.intValue()) {
            if (isRunning) {
                if (triggered) {
                    highlightAlarm(holder)
                    holder.statusView.text = context!!.getString(R.string.be_triggered)
                } else {
                    resetStatus(holder)
                }
            }
            holder.typeNameView.text = context!!.getString(R.string.body_infrared_sensor)
            holder.typeCheckBox.setBackgroundResource(R.drawable.gateway_infrared_selector)
        } else if (typeId == AIIoTTypeEnum.GAS_SENSOR.intValue()) {
            if (isRunning) {
                if (triggered) {
                    highlightAlarm(holder)
                    holder.statusView.text = context!!.getString(R.string.be_triggered)
                } else {
                    resetStatus(holder)
                }
            }
            holder.typeNameView.text = context!!.getString(R.string.setting_gas_sensor_label)
            holder.typeCheckBox.setBackgroundResource(R.drawable.gateway_gas_selector)
        }
    }

    /**
     * Restores the non-alarm look; every non-alarm path needs it because holders are reused and
     * may still carry the red text and visible image from an earlier alarm row.
     */
    fun resetStatus(holder: HubIotViewHolder) {
        holder.statusView.text = context!!.getString(R.string.speed_playback_common_label)
        holder.statusView.setTextColor(
            ContextCompat.getColor(
                context!!,
                R.color.color_333333,
            ),
        )
        holder.notViewingImage.visibility = View.GONE
    }

    /**
     * Sets only the colour and image visibility, so each caller sets the status text afterwards.
     */
    fun highlightAlarm(holder: HubIotViewHolder) {
        holder.statusView.setTextColor(
            ContextCompat.getColor(
                context!!,
                R.color.color_EB0000,
            ),
        )
        holder.notViewingImage.visibility = View.VISIBLE
    }

    /**
     * Yields 0 for an empty list and the list size otherwise.
     */
    override fun getItemCount(): Int {
        return if (gatewayDevices == null || gatewayDevices!!.isEmpty()) {
            0
        } else {
            gatewayDevices!!.size
        }
    }

    /**
     * Clearing first makes the list match gatewayIotList exactly; every row is then rebound
     * because no finer change notification is sent.
     */
    fun setDevices(gatewayIotList: List<GatewayDeviceBean>) {
        gatewayDevices!!.clear()
        gatewayDevices!!.addAll(gatewayIotList)
        notifyDataSetChanged()
    }

    /**
     * May be set after rows are bound, since onItemClicked reads the field at click time.
     */
    fun setItemClickListener(itemClickListener: CheckChangeCallback<GatewayDeviceBean>) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Forwards the clicked row's bean to the registered callback through onCheckChanged.
     */
    private fun onItemClicked(
        adapter: GatewayHubIotAdapter,
        bean: GatewayDeviceBean,
        v: View,
    ) {
        if (itemClickListener != null) {
            itemClickListener!!.onCheckChanged(bean)
        }
    }
}
