/*
 * Shows one device's alarm events for a chosen day. Before the view is made, the host calls
 * setDeviceList (AP mode) or setOtherDeviceList, and optionally setSelectDevice; these fix devices
 * and currentDeviceId. Requests go to LocalEventManager in AP mode and to CloudEventManager
 * otherwise. Results arrive through onEventNotify, onMessageEvent and onRefreshAdapter, which are
 * all ignored once the view is gone. They rebuild eventSet, mark the days that have events and
 * toggle the empty view. openMenu both opens and closes the device menu, and switchDevice requests
 * events again for the new device.
 */
package com.torrelia.care.viewer.message

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MessageLayoutFragmentBinding
import app.ui.adapter.DateListAdapter
import app.util3.DateUtils3
import callback.OnClickCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.msg.getMonthName
import com.torrelia.framwork.bean.DateListItemBean
import com.torrelia.framwork.manager.CenterLayoutManager
import com.torrelia.framwork.manager.CloudEventManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 消息列表：所选设备某一天的告警消息。AP 直连时消息来自设备本地，否则来自云端；
 * 日期条选择日期（有消息的日期带标记），菜单切换设备（NVR 的各通道），没有消息的一天显示空页面。
 */
class MessageFragment : Fragment() {

    private lateinit var binding: MessageLayoutFragmentBinding
    private lateinit var refreshLayout: SmartRefreshLayout
    lateinit var messageListAdapter: NewMessageListAdapter
    lateinit var systemNoticeNotOpenPrompt: TextView
    var dateListAdapter: DateListAdapter? = null
    var dateListItems: ArrayList<DateListItemBean>? = null
    var dateListRv: RecyclerView? = null
    var monthTextTv: TextView? = null
    var centerLayoutManager: CenterLayoutManager? = null
    var selectedDateBean: DateListItemBean? = null
    var selectDay: String? = null
    var lastLabelIndex = 0
    var isRefreshEvent = false
    /**
     * True while the device menu and mask are shown; openMenu stores the inverse of its isOpen
     * argument here.
     */
    var isOpenMenuOf = false
    var menuType = MENU_DEVICE
    var currentDeviceId = ""
    var eventSet: Set<EventBean>? = null
    private var apMode = false
    private var devices: List<Device>? = null
    private var selectedDevice: Device? = null

    /**
     * Rows are bound when openMenu sets the list, so the tick marks whichever id is current at
     * that moment.
     */
    private val deviceMenuAdapter = object : BaseQuickAdapter<Device, BaseViewHolder>(R.layout.message_device_item) {
        override fun convert(holder: BaseViewHolder, item: Device) {
            holder.setText(R.id.device_id_tv, item.deviceId)
            holder.setText(R.id.device_name_tv, item.deviceName ?: "")
            holder.setVisible(R.id.selected_iv, item.deviceId == currentDeviceId)
        }
    }

    /** AP 直连：列表中第一个是设备本身，其后是它的通道 */
    fun setDeviceList(list: List<Device>) {
        // Nothing in this class sets AP mode back to false once it is on.
        apMode = true
        devices = list
        // A device chosen earlier with setSelectDevice wins; otherwise the first entry, the device
        // itself, is used; an empty list leaves the id empty.
        currentDeviceId = (selectedDevice ?: list.firstOrNull())?.deviceId ?: ""
    }

    fun setOtherDeviceList(deviceId: String?, list: List<Device>) {
        devices = list
        // Order of preference: the selected device, then the given id, then empty.
        currentDeviceId = selectedDevice?.deviceId ?: deviceId ?: ""
    }

    fun setSelectDevice(device: Device) {
        selectedDevice = device
    }

    fun isApMode() = apMode

    fun getDeviceList() = devices

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MessageLayoutFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dateListRv = binding.dateListRv
        monthTextTv = binding.monthTextTv
        systemNoticeNotOpenPrompt = binding.systemNoticeNotOpenPrompt
        // Horizontal and reversed, so today, item 0, sits at the end where a reversed layout
        // starts.
        centerLayoutManager = CenterLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, true)
        dateListRv?.layoutManager = centerLayoutManager
        dateListItems = buildDateList()
        initDateList()

        messageListAdapter = NewMessageListAdapter(requireContext(), this)
        messageListAdapter.setClickListener(object : OnClickCallback<EventBean> {
            override fun onClick(item: EventBean) {
                val intent = Intent(requireContext(), MessageDetailsActivity::class.java)
                intent.putExtra("intent_event_bean", item)
                intent.putExtra("ap_mode", apMode)
                // The detail screen gets the id that is current at tap time, together with the
                // mode.
                intent.putExtra("deviceId", currentDeviceId)
                startActivity(intent)
            }
        })
        val messageList = view.findViewById<RecyclerView>(R.id.message_listview)
        messageList.layoutManager = LinearLayoutManager(requireContext())
        messageList.adapter = messageListAdapter
        refreshLayout = view.findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener {
            // Tells onEventNotify to finish the pull-to-refresh once the results arrive.
            isRefreshEvent = true
            requestEvents(currentDeviceId)
        }

        binding.selectList.layoutManager = LinearLayoutManager(requireContext())
        binding.selectList.adapter = deviceMenuAdapter
        deviceMenuAdapter.setOnItemClickListener { _, _, position -> switchDevice(deviceMenuAdapter.getItem(position)) }
        binding.messageMenu.menuLayout1.setOnClickListener { openMenu(MENU_DEVICE, isOpenMenuOf) }
        // A tap on the mask passes isOpen true, which always closes the menu.
        binding.maskView.setOnClickListener { openMenu(menuType, true) }
        binding.backImg.setOnClickListener { requireActivity().finish() }
        // Passing true starts with the menu closed and menuType set.
        openMenu(menuType, true)
        // Must come after messageListAdapter is created, because showDevice enables AP mode on it.
        showDevice()

        if (apMode) {
            // In AP mode the local calendar and local images are queried, then the events of
            // selectDay.
            LocalEventManager.getInstance().queryLocalEventCalendar(currentDeviceId)
            CloudEventManager.getInstance(requireContext())
                .queryLocalImagesWithCallback(currentDeviceId, ImageListUpdateCallback(this))
            requestEvents(currentDeviceId)
        } else {
            refreshDevices()
        }
    }

    override fun onResume() {
        super.onResume()
        // 系统通知已打开时不再提示
        val notice = SystemNoticeCallback(this)
        if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) notice.onHide() else notice.onShow()
    }

    /** 最近 30 天，今天在前并选中 */
    private fun buildDateList(): ArrayList<DateListItemBean> {
        val dates = ArrayList<DateListItemBean>()
        // Offsets 0 down to -29 give 30 entries with today first; each date string is split on '-'
        // into year, month and day.
        for (offset in 0 downTo -29) {
            val date = DateUtils3.getDateOffset(offset).split("-")
            dates.add(DateListItemBean(date[0], date[1], date[2]))
        }
        // Only today starts checked.
        dates[0].isChecked = true
        return dates
    }

    fun getMonthNameOf(bean: DateListItemBean?) = getMonthName(bean)

    private fun showDevice() {
        // Falls back to the id when no device was selected or when the selected one has no name.
        binding.messageMenu.menuName1.text = selectedDevice?.deviceName ?: currentDeviceId
        if (apMode) {
            messageListAdapter.enableApMode(currentDeviceId)
        }
    }

    private fun switchDevice(device: Device) {
        // Selection, id and label change before the request, so the request uses the new device.
        selectedDevice = device
        currentDeviceId = device.deviceId
        showDevice()
        // Passing true closes the menu.
        openMenu(menuType, true)
        requestEvents(currentDeviceId)
    }

    /** 已打开的菜单收起，否则打开该菜单 */
    fun openMenu(type: Int, isOpen: Boolean) {
        menuType = type
        // Example: the menu click passes the current isOpenMenuOf; from closed (false) the menu
        // opens, and a second click passes true and closes it.
        isOpenMenuOf = !isOpen
        val visibility = if (isOpenMenuOf) View.VISIBLE else View.GONE
        binding.selectList.visibility = visibility
        binding.maskView.visibility = visibility
        if (isOpenMenuOf) {
            // The device list is read again on every open, so a list set later is shown.
            deviceMenuAdapter.setList(devices)
        }
    }

    /** 请求该设备所选日期的消息，结果由 onEventNotify 显示 */
    fun requestEvents(deviceId: String) {
        // Nothing is requested until a day is selected.
        val day = selectDay ?: return
        if (apMode) {
            LocalEventManager.getInstance().queryLocalEvents(deviceId, ALL_EVENTS, day)
        } else {
            CloudEventManager.getInstance(requireContext()).queryEventsByTime(deviceId, ALL_EVENTS, day)
        }
    }

    fun refreshDevices() {
        lifecycleScope.launch { loadDevicesForEvents() }
    }

    /**
     * Wraps the callback-based calendar refresh as a suspend call; the coroutine waits until
     * ResumeCallback resumes it.
     */
    suspend fun getCloudEventCalenderOf(deviceId: String): String = suspendCancellableCoroutine {
        CloudEventManager.getInstance(requireContext()).refreshEventCalendarWithCallback(deviceId, ResumeCallback(it, deviceId))
    }

    /** 有消息的日期在日期条上做标记 */
    private fun markEventDays(days: List<String>?) {
        // A null list is passed on as empty; each day string becomes a DateListItemBean.
        dateListAdapter?.setSchemeDates(days.orEmpty().map { DateListItemBean(it) })
    }

    /** 云端日历已更新：标记日期并重新请求消息 */
    fun onMessageEvent(type: Int) {
        // Calls that arrive after the view is gone are dropped, because binding and the adapters
        // belong to that view.
        if (view == null) return
        // Only the current device's entry in the calendar map is used.
        markEventDays(CloudEventManager.getInstance(requireContext()).getCalendarByDevice()[currentDeviceId])
        requestEvents(currentDeviceId)
    }

    /** 本地日历或消息列表已更新 */
    fun onEventNotify(type: Int) {
        if (view == null) return
        // The local-calendar notice only marks days; any other type is treated as a new event
        // list.
        if (type == LOCAL_CALENDAR_LOADED) {
            markEventDays(LocalEventManager.getInstance().getCalendarMap()[currentDeviceId])
            return
        }
        val events = if (apMode) LocalEventManager.getInstance().getEventList()
        else CloudEventManager.getInstance(requireContext()).getEventList()
        // The LinkedHashSet drops duplicate events and keeps their order.
        eventSet = LinkedHashSet(events)
        sortEventsAndApply()
        binding.noneMessageView.root.visibility = if (eventSet.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Ends the pull animation only for a refresh the user started, and resets the flag so
        // later notices leave it alone.
        if (isRefreshEvent) {
            isRefreshEvent = false
            refreshLayout.finishRefresh()
        }
    }

    fun onRefreshAdapter(type: Int) {
        if (view == null) return
        // Redraws every row without changing eventSet.
        messageListAdapter.notifyDataSetChanged()
    }

    companion object {
        const val MENU_DEVICE = 1
        // 不按类型过滤
        const val ALL_EVENTS = 44444444
        const val LOCAL_CALENDAR_LOADED = 1047
    }
}
