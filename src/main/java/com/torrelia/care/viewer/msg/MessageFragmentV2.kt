/*
 * Every user step becomes a MessageAction sent to the MessageViewModelV2 held in the "messageV2"
 * scoped store. collectMessageEvents feeds the replies back into the apply and update methods,
 * which fill the date strip, the event-type tabs and the message rows. currentDeviceId is the
 * shared state: SelectDevice with it reloads everything, and it is sent on first view, on pull to
 * refresh, and when ChooseMessageActivity or the detail screen reports a change. selectDay relies
 * on the view model's allDatePosition to map a day to its rows. Until the view exists,
 * showDeviceMessages only records the id.
 */
package com.torrelia.care.viewer.msg

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.IntelligentMsgFragmentBinding
import app.common.UrlRouter
import app.ui.adapter.DateListAdapter
import ad.AdManager
import app.common.ToastUtil
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.hm.base.BaseApplication
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.care.viewer.dialogmarketing.createMarketing
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.base.ScopedStoreRegistry
import com.torrelia.framwork.baseflow.BaseFlowFragment
import com.torrelia.framwork.bean.DateListItemBean
import com.torrelia.framwork.bean.MarketingInfoBean
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.utiles.DialogManager
import com.yanzhenjie.recyclerview.SwipeMenuItem
import device.listener.OnDateClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import msg.adapter.EventTypeAdapter
import msg.adapter.MsgEventAdapter
import payment.callback.PayResultCallback
import payment.dialog.BuyCloudDialogManager

/**
 * 消息页：当前设备按天列出的告警消息，可按类型筛选、左滑删除；日期条选中某一天时列表定位到该天，
 * 没有消息的一天显示空页面。
 */
class MessageFragmentV2 : BaseFlowFragment<MessageViewModelV2>() {

    lateinit var mBinding: IntelligentMsgFragmentBinding

    val messageAdapter = MsgEventAdapter()

    private val eventTypeAdapter = EventTypeAdapter()

    private var dateListAdapter: DateListAdapter? = null

    // 日历中有消息的日期
    var dateItems: List<DateListItemBean> = ArrayList()

    /**
     * Passed unchanged to createMarketing; nothing in this class changes it from 0.
     */
    var count = 0

    val marketingInfo = MarketingInfoBean()

    /**
     * Starts empty, so the first SelectDevice in onViewCreated sends "" unless showDeviceMessages
     * set an id earlier.
     */
    var currentDeviceId = ""

    private var mBuyCloudDialogManager: BuyCloudDialogManager? = null

    override fun createViewModelAuto() = false

    override fun isViewModelShared() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // 与选择消息页共用同一个 ViewModel
        val msgStore = ScopedStoreRegistry.obtainStore("messageV2", this)
        // Set before super.onCreate, because createViewModelAuto returns false and nothing else
        // supplies it.
        mViewModel = ViewModelProvider(msgStore).get(MessageViewModelV2::class.java)
        super.onCreate(savedInstanceState)
        // The view model is a lifecycle observer and from here follows this fragment's lifecycle.
        lifecycle.addObserver(mViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = IntelligentMsgFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.eventRv.layoutManager = LinearLayoutManager(requireContext())
        // 消息左滑出现删除按钮
        mBinding.eventRv.setSwipeMenuCreator { _, rightMenu, position ->
            if (messageAdapter.data[position].itemType == 1) {
                // Only event rows get the delete item; title rows get an empty menu and cannot be
                // swiped open.
                rightMenu.addMenuItem(
                    SwipeMenuItem(requireContext())
                        .setText(R.string.delete)
                        .setWidth(resources.getDimension(R.dimen.dp_60).toInt())
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }
        }
        // The bridge goes to DeleteDialogCallback together with the row position.
        mBinding.eventRv.setOnItemMenuClickListener { menuBridge, position ->
            showDeleteDialog(position, menuBridge)
        }
        // 点开告警：详情页播放其录像或显示其图片
        mBinding.eventRv.setOnItemClickListener { _, position ->
            val item = messageAdapter.data[position]
            // Title rows open nothing. The result code of the detail screen is checked in
            // onActivityResult.
            if (item.itemType == 1) {
                val intent = Intent(requireContext(), MessageDetailActivityV3::class.java)
                intent.putExtra(MessageDetailActivityV3.EXTRA_EVENT, item.eventBean)
                startActivityForResult(intent, REQUEST_MESSAGE_DETAIL)
            }
        }
        mBinding.eventRv.adapter = messageAdapter

        mBinding.eventTypeRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.eventTypeRv.adapter = eventTypeAdapter
        // The third flag is true only when the selected day is today, e.g. with no day selected,
        // currentDay() falls back to today and the flag is true.
        eventTypeAdapter.setOnItemClickListener { _, _, position ->
            mViewModel.dispatchAction(
                MessageAction.PageChanged(position, false, currentDay() == getTodayDate())
            )
        }

        // The adapter starts empty and is filled later by applyDateList. The app's isPersiaDate
        // setting picks its calendar.
        dateListAdapter = DateListAdapter(requireContext(), ArrayList(), BaseApplication.getInstance().isPersiaDate())
        dateListAdapter?.setOnDateClickListener(object : OnDateClickListener<DateListItemBean> {
            override fun onDateClick(position: Int, item: DateListItemBean) {
                selectDay(item)
            }
        })
        // reverseLayout is true, so the strip is laid out from its end, with the first date at the
        // far side of a left-to-right screen.
        mBinding.calendarDateRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, true)
        mBinding.calendarDateRv.adapter = dateListAdapter

        mBinding.refreshLayout.setOnRefreshListener {
            // A refresh reloads the whole device, not just the selected day.
            mViewModel.dispatchAction(MessageAction.SelectDevice(currentDeviceId))
        }
        // 选择消息：批量标为已读或删除
        mBinding.selectMsgTv.setOnClickListener {
            val intent = Intent(requireContext(), ChooseMessageActivity::class.java)
            intent.putExtra("deviceId", currentDeviceId)
            // The chosen day goes along, today when none is selected.
            intent.putExtra("day_time", currentDay())
            startActivityForResult(intent, REQUEST_CHOOSE_MESSAGE)
        }
        // 全部标为已读
        mBinding.readMsgTv.setOnClickListener {
            showLoadingDialog()
            // syncDeviceControl runs on the IO dispatcher, and the loading dialog shown just
            // before stays up until something else closes it.
            lifecycleScope.launch(Dispatchers.IO) {
                syncDeviceControl(this, currentDeviceId)
            }
        }
        bindAddDeviceTips(mBinding.msgNoDeviceTv) {}

        lifecycleScope.launchWhenCreated {
            collectMessageEvents(mViewModel)
        }
        // The calendar dates are asked for before the device's messages.
        mViewModel.dispatchAction(MessageAction.InitCalendarDate)
        mViewModel.dispatchAction(MessageAction.SelectDevice(currentDeviceId))
    }

    /**
     * 切到消息页并显示该设备的消息；空的或正在显示的设备 id 不重新加载
     */
    fun showDeviceMessages(deviceId: String) {
        if (deviceId.isEmpty() || deviceId == currentDeviceId) {
            return
        }
        currentDeviceId = deviceId
        // Before onViewCreated the binding does not exist, so only the id is stored; onViewCreated
        // then sends SelectDevice with it.
        if (this::mBinding.isInitialized) {
            mViewModel.dispatchAction(MessageAction.SelectDevice(currentDeviceId))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 选择页有删除或已读、详情页有删除时重新加载
        if ((requestCode == REQUEST_CHOOSE_MESSAGE && resultCode == Activity.RESULT_OK) ||
            (requestCode == REQUEST_MESSAGE_DETAIL && resultCode == RESULT_DELETE_EVENT)
        ) {
            mViewModel.dispatchAction(MessageAction.SelectDevice(currentDeviceId))
        }
    }

    /**
     * A null adapter, no selection or an empty selected date all fall back to today.
     */
    private fun currentDay(): String = dateListAdapter?.getSelectedDate()?.takeIf { it.isNotEmpty() } ?: getTodayDate()

    /**
     * 选中某一天：有消息时列表定位到该天，没有消息时显示空页面
     */
    fun selectDay(item: DateListItemBean) {
        dateListAdapter?.selectDate(item.preciseTime)
        mBinding.calendarMonthTv.text = getMonthName(item)
        // allDatePosition is keyed by the day's preciseTime. A day that is missing from it is
        // treated like a day with zero events.
        val range = mViewModel.allDatePosition[item.preciseTime]
        if (range == null || range.eventCount == 0) {
            mBinding.showPanelByIndex(MODE_2)
        } else {
            // The offset 0 puts row startIndex at the top edge, e.g. startIndex 12 scrolls row 12
            // to the top.
            mBinding.showPanelByIndex(MODE_0)
            (mBinding.eventRv.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(range.startIndex, 0)
        }
    }

    private fun showDeleteDialog(position: Int, menuBridge: com.yanzhenjie.recyclerview.SwipeMenuBridge) {
        // DialogManager is a shared instance, so the title and button texts are set on it after
        // the dialog is shown.
        val dialogManager = DialogManager.getInstance()
        dialogManager.showUtilDialog(
            requireActivity(),
            DeleteDialogCallback(dialogManager, this, position, currentDeviceId, menuBridge)
        )
        dialogManager.setTitle(R.string.alert_title)
        dialogManager.setLeftButtonText(getString(R.string.cancel_btn))
        dialogManager.setRightButtonText(getString(R.string.ok_btn))
    }

    /**
     * 进入消息页时清零各设备的新消息计数
     */
    fun clearMessageList() {
        clearNewEventCount()
    }

    /**
     * 没有消息时列表不显示
     */
    fun refreshEmptyState() {
        // The list is hidden when it has no rows and shown again as soon as rows arrive.
        mBinding.eventRv.visibility = if (messageAdapter.data.isEmpty()) View.GONE else View.VISIBLE
    }

    fun applyDateList(dateList: List<DateListItemBean>) {
        // Replaces the whole strip and redraws it at once.
        dateListAdapter?.setData(dateList)
        dateListAdapter?.notifyDataSetChanged()
        // The month label follows the first date; an empty list leaves the old label.
        if (dateList.isNotEmpty()) {
            mBinding.calendarMonthTv.text = getMonthName(dateList[0])
        }
    }

    fun applyDateItems(items: List<DateListItemBean>) {
        // Marks the days that have messages; the dates themselves come from applyDateList.
        dateListAdapter?.setSchemeDates(items)
    }

    fun updateEventMenu(eventMenuList: List<EventTypeMenuBean>) {
        // updateEventMenu and applyEventMenu do the same: each entry goes through duplicate()
        // before the tab adapter gets it.
        eventTypeAdapter.setList(eventMenuList.map { it.duplicate() })
    }

    fun applyEventMenu(eventMenuList: List<EventTypeMenuBean>) {
        eventTypeAdapter.setList(eventMenuList.map { it.duplicate() })
    }

    fun updateMsgEventList(msgEventList: List<MsgEventItemBean>) {
        // The empty check runs after the new rows are set, so it reflects the new list.
        messageAdapter.setList(msgEventList)
        refreshEmptyState()
    }

    fun updateDeviceId(deviceId: String) {
        // Stored even when empty, so a later showDeviceMessages with a real id is not taken for a
        // repeat.
        currentDeviceId = deviceId
        if (deviceId.isEmpty()) {
            mBinding.deviceNameTv.text = ""
            // With no device, the name is cleared, panel MODE_1 is shown and the rows are emptied.
            mBinding.showPanelByIndex(MODE_1)
            messageAdapter.setList(ArrayList())
            refreshEmptyState()
        } else {
            mBinding.deviceNameTv.text =
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo?.deviceName ?: ""
        }
    }

    /**
     * 营销弹窗：购买云套餐（先查询套餐价格），或打开活动链接
     */
    fun showMarketingDialog(info: MarketingInfoBean) {
        // Without an imageTitleBean, no dialog is shown.
        val bean = info.imageTitleBean ?: return
        // The parts are joined with no separator, exactly as in MessageDetailActivityV3.
        val key = AdManager.resolvePosition("cloud_back") + bean.strategy_type + bean.adId + bean.page_name
        requireActivity().createMarketing(count, currentDeviceId, key, info) { clicked ->
            if (clicked.imageTitleBean?.after_click_action?.type == 1) {
                // Action type 1 buys a cloud package; any other type opens the link, with "" when
                // there is none.
                buyCloudDialogManager().fetchPackageList(listOf(clicked.payInfoBean), PayInfoCallback(this, clicked))
            } else {
                UrlRouter.openUrl(requireActivity(), clicked.imageTitleBean?.after_click_action?.body?.link ?: "")
            }
        }
    }

    /**
     * 购买营销弹窗中的云套餐
     */
    fun handlePayInfo(payInfoBean: PayInfoBean) {
        // Payment uses currentDeviceId as it is now. Only a failed order gives feedback.
        buyCloudDialogManager().startPayment(requireActivity(), currentDeviceId, payInfoBean, object : PayResultCallback {
            override fun onOrderCreated(data: SuborderRespData?) {}

            override fun onOrderFailed(errorCode: Int) {
                ToastUtil.showToast(R.string.order_paid_fail)
            }

            override fun onCancel(payInfoBean: PayInfoBean?) {}
        })
    }

    private fun buyCloudDialogManager(): BuyCloudDialogManager =
        mBuyCloudDialogManager ?: BuyCloudDialogManager(requireActivity(), currentDeviceId).also {
            mBuyCloudDialogManager = it
        }

    companion object {
        const val REQUEST_CHOOSE_MESSAGE = 1001
        const val REQUEST_MESSAGE_DETAIL = 1002
    }

    override fun onDestroy() {
        super.onDestroy()
        // null is handed to setUIChanged on the shared view model as this fragment goes away.
        mViewModel.setUIChanged(null)
    }
}
