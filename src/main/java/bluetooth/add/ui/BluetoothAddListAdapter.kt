/*
 * Shows a flat list of BluetoothDeviceModel entries as either title rows or device rows, chosen by
 * each entry's isTitle flag. Binding a device row picks which widgets are visible, the status text
 * and the click targets from the entry's addedStatus. Every tap is forwarded to a single
 * FunctionItemCallback, together with one of the CLICK_ codes. setData replaces the whole list and
 * redraws it, and AddListItemDecoration reads getItemViewType to decide which rows get dividers.
 */
package bluetooth.add.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BluetoothAddItemLayoutBinding
import app.model.defaults.SdkLogger
import com.hm.base.BaseApplication
import com.hm.base.R
import com.torrelia.care.viewer.addDevice.modle.BluetoothDeviceModel
import listener.FunctionItemCallback

class BluetoothAddListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are plain vals rather than const, so callers read them through the companion object.
     * getItemViewType never returns TYPE_NONE.
     */
    companion object ViewTypes {
        val TYPE_NONE        = -1
        val TYPE_TITLE       = 1
        val TYPE_ITEM        = 2

        val STATUS_ADDING          = 1
        val STATUS_ADDED           = 2
        val STATUS_FAILED          = 3
        val STATUS_NOT_ADDED       = 4
        val STATUS_READY           = 5
        val STATUS_OTHER_ACCOUNT   = 6
        val STATUS_ALREADY_LISTED  = 7
        val STATUS_SKIP            = 8
        // 点击事件类型
        val CLICK_ADD             = 1
        val CLICK_FAILED_ICON     = 2 //点击失败图标
        val CLICK_TOGGLE          = 3 //点击加载动画或者待添加
        val CLICK_RETRY           = 4 //点击重试或者未添加
        val CLICK_OTHER_ACCOUNT  = 5 // 被其他账号占用
        val CLICK_ALREADY_LISTED = 6 // 蓝牙设备已经在列表中
    }


    /**
     * The list is public and mutable. Changing it without calling a notify method leaves the
     * RecyclerView out of step with it, so setData is the path that keeps the two in sync.
     */
    val devices = mutableListOf<BluetoothDeviceModel>()

    /**
     * While this is null, every click handler below does nothing, because each one calls it
     * through ?.
     */
    private var listener: FunctionItemCallback<BluetoothDeviceModel>? = null




    fun setListener(callback: FunctionItemCallback<BluetoothDeviceModel>) {
        this.listener = callback
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun getItemViewType(position: Int): Int {
        // A position outside the list throws IndexOutOfBoundsException instead of returning a
        // type.
        val device = devices[position]
        return if (device.isTitle) {
            TYPE_TITLE
        } else {
            TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val device = devices[position]
        val viewType = getItemViewType(position)

        // The holder type is checked as well as the view type, so a holder of the wrong class is
        // left unbound rather than throwing a cast error.
        if (viewType == TYPE_TITLE && holder is TitleViewHolder) {
            // Only STATUS_READY and STATUS_ADDED have their own headings. Every other status,
            // including STATUS_FAILED, falls to the "being added" heading.
            val titleStr = when {
                device.addedStatus == STATUS_READY ->
                    BaseApplication.getInstance().getString(R.string.devices_ready_add)

                device.addedStatus == STATUS_ADDED ->
                    BaseApplication.getInstance().getString(R.string.device_added_success)

                else ->
                    BaseApplication.getInstance().getString(R.string.devices_being_added)
            }

            // deviceNum fills the resource pattern. For example, a pattern with one %d and a
            // deviceNum of 3 shows the number 3 in that place.
            holder.titleView.text = String.format(titleStr, device.deviceNum)
        } else if (viewType == TYPE_ITEM && holder is ItemViewHolder) {
            // A status with no branch here leaves the item views as the recycled holder last
            // showed them. Only the row click and the name and ID lines are rewritten.
            holder.binding.rootLayout.setOnClickListener(null)
            when(device.addedStatus){
                // STATUS_SKIP uses the same countdown layout as STATUS_ADDING and differs only in
                // its label. This is the only branch that keeps addedProgress, and tapping the
                // progress frame sends CLICK_TOGGLE.
                STATUS_ADDING,STATUS_SKIP->{
                    holder.binding.countDownView.progress=device.addedProgress
                    holder.binding.frameLayout.visibility=View.VISIBLE
                    holder.binding.addButton.visibility=View.GONE
                    holder.binding.closeIcon.visibility=View.GONE
                    holder.binding.arrowIcon.visibility=View.GONE
                    holder.binding.iconView.visibility=View.GONE
                    holder.binding.checkIcon.visibility=View.GONE
                    holder.binding.titleText.setText(if (device.addedStatus==STATUS_ADDING) R.string.adding_text else R.string.to_be_added)
                    holder.binding.titleText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_999999))
                    holder.binding.frameLayout.setOnClickListener { view: View? -> onReadyClick( device, view) }
                }
                STATUS_ADDED->{
                    // The other branches set the model's progress to 0 while binding. A device
                    // that returns to adding or skip therefore starts its countdown from 0 unless
                    // the caller sets addedProgress again.
                    device.addedProgress=0
                    holder.binding.frameLayout.visibility=View.GONE
                    holder.binding.addButton.visibility=View.GONE
                    // The close icon appears only while isShowEdit is true, and tapping it sends
                    // CLICK_ADD.
                    holder.binding.closeIcon.visibility=if (device.isShowEdit) View.VISIBLE else View.GONE
                    holder.binding.arrowIcon.visibility= View.VISIBLE
                    holder.binding.iconView.visibility= View.GONE
                    holder.binding.checkIcon.visibility= View.GONE
                    holder.binding.titleText.setText(R.string.add_success_tips)
                    holder.binding.titleText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_999999))
                    holder.binding.closeIcon.setOnClickListener { view: View? -> onAddedClick(device, view) }

                }
                 // Both statuses share the red warning layout with the info icon. The inner when
                 // only chooses the message.
                 STATUS_OTHER_ACCOUNT,STATUS_ALREADY_LISTED->{
                    device.addedProgress=0
                    holder.binding.frameLayout.visibility=View.GONE
                    holder.binding.closeIcon.visibility=View.GONE
                    holder.binding.arrowIcon.visibility=View.GONE
                    holder.binding.iconView.visibility=View.VISIBLE
                    holder.binding.addButton.visibility=View.GONE
                    holder.binding.checkIcon.visibility=View.GONE
                    when(device.addedStatus){
                        STATUS_OTHER_ACCOUNT->{
                            holder.binding.titleText.setText(R.string.account_other_prompt_tips_pro)
                        }
                        STATUS_ALREADY_LISTED->{
                            holder.binding.titleText.setText(R.string.add_already_listed)
                        }
                    }
                    holder.binding.titleText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.FF3427))
                    // onOtherAccountClick reads addedStatus again when the tap happens, not when
                    // the row was bound.
                    holder.binding.iconView.setOnClickListener { view: View? -> onOtherAccountClick(device, view) }
                }
                // Here the add button is restyled in place as a grey retry button. Because of
                // this, the not-added branch has to restore the button's original look when the
                // holder is recycled.
                STATUS_FAILED->{
                    device.addedProgress = 0
                    holder.binding.frameLayout.setVisibility(View.GONE)
                    holder.binding.closeIcon.setVisibility(View.GONE)
                    holder.binding.arrowIcon.setVisibility(View.GONE)
                    holder.binding.iconView.setVisibility(View.GONE)
                    holder.binding.addButton.setText(R.string.retry_btn)
                    holder.binding.addButton.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_999999))
                    holder.binding.addButton.setBackgroundResource(R.drawable.blue_dadada_round_angle4_bg)
                    holder.binding.addButton.setVisibility(View.VISIBLE)
                    holder.binding.checkIcon.setVisibility( View.VISIBLE)
                    holder.binding.titleText.setText(R.string.add_failed_tips)
                    SdkLogger.debugWithTag("BluetoothAddListAdapter","addedFailed")
                    holder.binding.addButton.setOnClickListener(View.OnClickListener {
                        view: View? ->
                        onAddRetryClick(device, view)
                    })
                    // In this state a tap on any part of the row sends CLICK_FAILED_ICON. For
                    // every other status, the listener was cleared before the when.
                    holder.binding.rootLayout.setOnClickListener { view: View?-> onFailedIconClick( device, view) }
                    holder.binding.titleText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.FF3427))

                }
                STATUS_NOT_ADDED, STATUS_READY-> {
                    device.addedProgress = 0
                    holder.binding.frameLayout.visibility = View.GONE
                    holder.binding.addButton.visibility = View.VISIBLE
                    holder.binding.closeIcon.visibility = View.GONE
                    holder.binding.arrowIcon.visibility = View.GONE
                    holder.binding.iconView.visibility = View.GONE
                    holder.binding.checkIcon.visibility = View.GONE
                    holder.binding.titleText.setText(R.string.not_added)
                    holder.binding.titleText.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.color_999999))
                    // These values come from the ItemViewHolder, which captured them at inflation.
                    // They undo the retry styling that a STATUS_FAILED bind may have left on this
                    // holder.
                    holder.binding.addButton.text = holder.addButtonText
                    holder.binding.addButton.setTextColor(holder.addButtonColors)
                    holder.binding.addButton.background = holder.addButtonBackground
                    holder.binding.addButton.setOnClickListener { view: View? -> onNotAddedClick(device, view) }
                }
            }
            // These two lines run for every status, including those without a branch above.
            holder.binding.statusText.text = device.bluetoothName
            holder.binding.subtitleText.text = "ID: ${device.lisence}"
        }
    }

    /**
     * Any view type other than TYPE_TITLE gets the device row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_TITLE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(com.sqcom.shangqing.R.layout.bluetooth_add_title_item_layout, parent, false)
            TitleViewHolder(view)
        } else {
            val binding = DataBindingUtil.inflate<BluetoothAddItemLayoutBinding>(
                LayoutInflater.from(parent.context),
                com.sqcom.shangqing.R.layout.bluetooth_add_item_layout,
                parent,
                false
            )
            ItemViewHolder(binding)
        }
    }
    /**
     * The view argument is not used by this handler or by the other click handlers. Each one only
     * maps the tap to a CLICK_ code.
     */
    private fun onNotAddedClick(device: BluetoothDeviceModel, view: View?) {
        listener?.onItemClick(device, CLICK_RETRY)
    }

    private fun onAddRetryClick(device: BluetoothDeviceModel, view: View?) {
        SdkLogger.debugWithTag("BluetoothAddListAdapter","addedFailed CLICK_ADD_DEVICE_BTN")
        listener?.onItemClick(device, CLICK_RETRY)
    }

    private fun onFailedIconClick( device: BluetoothDeviceModel, view: View?) {
        SdkLogger.debugWithTag("BluetoothAddListAdapter","addedFailed CLICK_ADD_DEVICE_FAILD_ICON")
        listener?.onItemClick(device, CLICK_FAILED_ICON)
    }

    /**
     * If the status has since become something other than these two values, the tap sends nothing.
     */
    private fun onOtherAccountClick(device: BluetoothDeviceModel, view: View?) {
        if (device.addedStatus == STATUS_OTHER_ACCOUNT) {
            listener?.onItemClick(device, CLICK_OTHER_ACCOUNT)
        } else if (device.addedStatus == STATUS_ALREADY_LISTED) {
            listener?.onItemClick(device, CLICK_ALREADY_LISTED)
        }
    }

    private fun onAddedClick(device: BluetoothDeviceModel, view: View?) {
        listener?.onItemClick(device, CLICK_ADD)
    }

    private fun onReadyClick(device: BluetoothDeviceModel, view: View?) {
        listener?.onItemClick(device, CLICK_TOGGLE)
    }

    /**
     * The entries are copied into this adapter's own list, so later changes to the list that was
     * passed in do not reach the adapter. The models themselves are shared. Every visible row is
     * rebound, with no item animations.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(mutableList: List<BluetoothDeviceModel>) {
        devices.clear()
        devices.addAll(mutableList)
        notifyDataSetChanged()
    }

    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView = itemView.findViewById<AppCompatTextView>(com.sqcom.shangqing.R.id.device_num_title)
    }

    /**
     * The add button's text, colors and background are captured once, before any bind changes
     * them, so the not-added branch can restore them.
     */
    class ItemViewHolder(dataBinding: BluetoothAddItemLayoutBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        var binding: BluetoothAddItemLayoutBinding = dataBinding
        val addButtonText: CharSequence = dataBinding.addButton.text
        val addButtonColors = dataBinding.addButton.textColors
        val addButtonBackground = dataBinding.addButton.background
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row, the same as a full update.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        onBindViewHolder(holder, position)

    }
}
