/*
 * Shows a list of MenuSelectTypeBean rows in a RecyclerView and tracks a single selection, matched
 * either by device id or by the bean itself. Callers fill the list with setData and may preselect
 * with setSelectedBean, selectDevice or selectDeviceId; the last two also trigger a full rebind.
 * Selection state is held in three places: selectedDeviceId, selectedBean and each bean's isSelect
 * flag. onBindViewHolder reconciles these for each row before painting it. A tap moves the
 * selection, rebinds every row and then passes the tapped bean to the registered OnClickCallback.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import callback.OnClickCallback
import com.hm.adbase.R
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.torrelia.care.modelBean.MenuSelectTypeBean

class SelectTypeMenuAdapter(private val context: Context) : RecyclerView.Adapter<SelectTypeMenuAdapter.SelectTypeViewHolder>() {
    /**
     * Public backing list; setData replaces its contents but keeps the same list object.
     */
    val beans = ArrayList<MenuSelectTypeBean>()
    /**
     * Null or empty means rows are matched by eventTypeCode against selectedBean instead of by
     * device id.
     */
    private var selectedDeviceId: String? = null
    private var selectedBean: MenuSelectTypeBean? = null
    private var callback: OnClickCallback<MenuSelectTypeBean>? = null

    /**
     * Never returns null: it falls back to the first bean, or, when the list is empty, to a new
     * bean whose eventTypeCode is EventTypeID.ALL. The fallback is not stored in selectedBean.
     */
    val selectedOrFirst: MenuSelectTypeBean?
        get() {
            var bean = selectedBean
            if (bean == null) {
                if (beans.size == 0) {
                    bean = MenuSelectTypeBean()
                    bean.eventTypeCode = EventTypeID.ALL
                } else {
                    bean = beans[0]
                }
            }
            return bean
        }

    /**
     * Only stores the bean and sends no notify, so rows repaint on the next rebind.
     */
    fun setSelectedBean(bean: MenuSelectTypeBean) {
        selectedBean = bean
    }

    fun setOnItemClickCallback(callBack: OnClickCallback<MenuSelectTypeBean>) {
        callback = callBack
    }

    /**
     * The device id is always recorded, but selectedBean changes only when this bean is in the
     * list by equals.
     */
    fun selectDevice(device: MenuSelectTypeBean) {
        selectedDeviceId = device.deviceId
        if (beans.contains(device)) {
            selectedBean = device
        }
        notifyDataSetChanged()
    }

    /**
     * Each bean whose deviceId matches is flagged; with duplicate ids the last match ends up in
     * selectedBean.
     */
    fun selectDeviceId(deviceId: String) {
        selectedDeviceId = deviceId
        for (bean in beans) {
            if (deviceId == bean.deviceId) {
                bean.isSelect = true
                selectedBean = bean
            } else {
                selectedBean?.isSelect = false
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    /**
     * Selection is decided by the first branch that matches. Example: selectedDeviceId is empty
     * and selectedBean has eventTypeCode 3. A row with code 3 is selected by the second branch,
     * and every other row is cleared by the third. When no branch matches, the row keeps its
     * previous isSelect.
     */
    override fun onBindViewHolder(holder: SelectTypeViewHolder, position: Int) {
        val bean = beans[position]
        if (!TextUtils.isEmpty(selectedDeviceId) && selectedDeviceId == bean.deviceId) {
            bean.isSelect = true
        } else if (selectedBean != null && selectedBean!!.eventTypeCode > 1 && selectedBean!!.eventTypeCode == bean.eventTypeCode) {
            bean.isSelect = true
        } else if (TextUtils.isEmpty(selectedDeviceId) && selectedBean != null && selectedBean!!.eventTypeCode > 1) {
            bean.isSelect = false
        } else if (TextUtils.isEmpty(selectedDeviceId) && selectedBean != null && selectedBean!!.eventTypeCode != -1 && bean.eventTypeCode == -1) {
            bean.isSelect = false
        } else if (!TextUtils.isEmpty(selectedDeviceId)) {
            bean.isSelect = false
        }
        // A selected row writes its deviceId back into selectedDeviceId, so a bind can change the
        // value that later rows are matched against.
        if (bean.isSelect) {
            selectedDeviceId = bean.deviceId
            holder.selectIcon.visibility = View.VISIBLE
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
            holder.idText.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
        } else {
            holder.selectIcon.visibility = View.GONE
            holder.nameText.setTextColor(ContextCompat.getColor(context, com.hm.base.R.color.color_666666))
            holder.idText.setTextColor(ContextCompat.getColor(context, com.hm.base.R.color.color_666666))
        }
        holder.nameText.text = bean.name
        if (TextUtils.isEmpty(bean.deviceId)) {
            holder.idText.visibility = View.GONE
        } else {
            holder.idText.visibility = View.VISIBLE
            holder.idText.text = bean.deviceId
        }
        // The bean is stored in the view tag so the shared click handler knows which row was
        // tapped.
        holder.itemView.tag = bean
        holder.itemView.setOnClickListener { view: View -> onItemViewClick(view) }
    }

    /**
     * Clears the old bean's flag before setting the new one. The rebind is requested before the
     * callback runs.
     */
    private fun onItemViewClick(view: View) {
        val previous = selectedBean
        previous?.isSelect = false
        selectedBean = view.tag as MenuSelectTypeBean
        selectedDeviceId = selectedBean?.deviceId
        selectedBean?.isSelect = true
        notifyDataSetChanged()
        callback?.onClick(selectedBean!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectTypeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(com.sqcom.shangqing.R.layout.select_type_menu_item, parent, false)
        return SelectTypeViewHolder(view)
    }

    /**
     * Replaces all rows but leaves the selection fields unchanged; they are applied to the new
     * beans when the rows bind.
     */
    fun setData(data: List<MenuSelectTypeBean>) {
        beans.clear()
        beans.addAll(data)
        notifyDataSetChanged()
    }

    class SelectTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameText: TextView
        var idText: TextView
        var selectIcon: ImageView

        init {
            nameText = itemView.findViewById(com.sqcom.shangqing.R.id.device_name_tv)
            idText = itemView.findViewById(com.sqcom.shangqing.R.id.device_id_tv)
            selectIcon = itemView.findViewById(com.sqcom.shangqing.R.id.select_status)
        }
    }
}
