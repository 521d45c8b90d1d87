/*
 * Reads the alarm passed in under EXTRA_EVENT and takes its MessageViewModelV2 from the
 * "messageV2" scoped store, then asks it for that event's day list and for the detail ad. Replies
 * come back on the view model's events flow, which EventFlowCollectorV3 reads with this activity
 * in hand. The list adapter and the player share one selection: currSelectedPosition marks the
 * playing row, and only playEventVideo moves it. Marketing offers and payments both go through one
 * BuyCloudDialogManager made for the event's device.
 */
package com.torrelia.care.viewer.msg

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ad.AdManager
import app.binding.MessageDetailV3Binding
import app.common.ToastUtil
import app.common.UrlRouter
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.dialogmarketing.createMarketing
import com.torrelia.care.viewer.main.base.BaseFlowActivity
import com.torrelia.care.viewer.main.base.ScopedStoreRegistry
import com.torrelia.care.viewer.msg.view.EventItemListener
import com.torrelia.care.viewer.utils.MessageFragmentExt
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.baseflow.BaseFlowViewModel
import com.torrelia.framwork.bean.MarketingInfoBean
import com.torrelia.framwork.network.model.PayInfoBean
import msg.adapter.MsgDetailEventAdapter
import payment.callback.PayResultCallback as BuyResultCallback
import payment.dialog.BuyCloudDialogManager

/**
 * 消息详情：播放从消息列表点开的告警的录像（未开通云存储时显示其图片），下面列出同一天的告警，
 * 点选切换播放，可删除当前告警。与消息列表共用同一个 ViewModel。
 */
class MessageDetailActivityV3 : BaseFlowActivity<MessageViewModelV2>(), EventItemListener {

    override fun createViewModelAuto() = false

    override fun isViewModelShared() = true

    lateinit var mBinding: MessageDetailV3Binding

    val mEventAdapter = MsgDetailEventAdapter()

    var mLayoutManager: LinearLayoutManager? = null

    // 从列表点开的事件
    var mEvent: EventBean? = null

    /**
     * -1 means no row is selected. playEventVideo skips the deselect step for any index outside
     * the list, so this starting value is harmless.
     */
    var currSelectedPosition = -1

    val dialogBean = MarketingInfoBean()

    /**
     * Passed unchanged to createMarketing; nothing in this class changes it from 0.
     */
    var count = 0

    val mViewModel: BaseFlowViewModel<IntelligentMsgState, MessageEvent, MessageAction>
        get() = getMViewModel()

    private var mBuyCloudDialogManager: BuyCloudDialogManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate. createViewModelAuto returns false, so this line is the only
        // thing that supplies the view model.
        val msgStore = ScopedStoreRegistry.obtainStore("messageV2", this)
        setMViewModel(ViewModelProvider(msgStore).get(MessageViewModelV2::class.java))
        super.onCreate(savedInstanceState)
        mBinding = MessageDetailV3Binding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Null when the extra is missing. A null device id then reaches BuyCloudDialogManager, and
        // the marketing call gets "" instead.
        mEvent = intent.getParcelableExtra(EXTRA_EVENT)
        mBuyCloudDialogManager = BuyCloudDialogManager(this, mEvent?.deviceId)

        mLayoutManager = LinearLayoutManager(this)
        mBinding.eventRv.layoutManager = mLayoutManager
        mBinding.eventRv.adapter = mEventAdapter
        mEventAdapter.setOnItemClickListener { _, _, position -> onAdapterItemClick(position) }
        mBinding.videoRoot.setVideoListener(this)
        // Hidden from the start; only showAdBanner, through the MessageDetailActivityV2 helper,
        // touches the banner later.
        mBinding.adBanner.visibility = View.GONE

        lifecycleScope.launchWhenCreated {
            mViewModel.events.collect(EventFlowCollectorV3(this@MessageDetailActivityV3))
        }
        // 该事件所在一天的事件列表，定位到该事件
        mViewModel.dispatchAction(MessageAction.EventSelected(false, mEvent))
        mViewModel.dispatchAction(MessageAction.GetMessageDetailAd)
    }

    fun setMsgRootUI(date: String, eventCount: Int) {
        // Keeps only the text before the first space, so "D T" shows as "D"; a value with no space
        // is shown whole.
        mBinding.msgDateTv.text = date.split(" ")[0]
        // The count is glued to the some_items text, e.g. 5 becomes "5" followed by that string.
        mBinding.eventCountTv.text = eventCount.toString() + getString(R.string.some_items)
    }

    /**
     * 选中列表中的事件并播放它
     */
    fun playEventVideo(eventBean: EventBean, position: Int) {
        val data = mEventAdapter.data
        // The old index is checked because it may be -1 or out of date after the list changed.
        // Only the two affected rows are redrawn, not the whole list.
        if (currSelectedPosition in data.indices) {
            data[currSelectedPosition].isSelected = false
            mEventAdapter.notifyItemChanged(currSelectedPosition)
        }
        currSelectedPosition = position
        // Unlike the old index, position is not checked, so it must lie inside the adapter's list.
        data[position].isSelected = true
        mEventAdapter.notifyItemChanged(position)

        val display = MessageFragmentExt.buildEventDesc(eventBean)
        mBinding.eventTimeTv.text = eventBean.createTime
        mBinding.eventTypeIcon.setImageResource(display.eventIcon)
        mBinding.eventTypeName.text = display.eventName
        mBinding.otherTip.text = display.eventDesc

        // The loading view is shown for the event's device before playback starts.
        mBinding.videoRoot.showLoadingView(eventBean.deviceId)
        mBinding.videoRoot.playEvent(eventBean, position)
    }

    fun onAdapterItemClick(position: Int) {
        // Tapping the row that is already playing does nothing, so its video does not restart.
        if (position == currSelectedPosition) {
            return
        }
        val item = mEventAdapter.data[position]
        // Only event rows (item type 1) play; taps on any other row are ignored.
        if (item.itemType == 1) {
            playEventVideo(item.eventBean, position)
        }
    }

    /**
     * 播放器的删除按钮：确认后删除当前事件
     */
    override fun onEventItemClick(eventBean: EventBean, index: Int) {
        // The listener gets the dialog, this activity, the player's index and the event, and
        // carries out the delete on confirm.
        MessageDetailActivityV2.showDeleteDialog(this) { DeleteEventDialogListener(it, this, index, eventBean) }
    }

    fun showAdBanner(banner: ArrayList<ImageTitleBean>) {
        MessageDetailActivityV2.showAdBanner(mBinding.adBanner, banner)
    }

    /**
     * 营销弹窗：购买云套餐或打开活动链接
     */
    fun isShowMarketing(bean: MarketingInfoBean) {
        // Without an imageTitleBean, no dialog is shown.
        val titleBean = bean.imageTitleBean ?: return
        // The parts are joined with no separator, e.g. resolved position "P", strategy 2, ad 7 and
        // page "m" give "P27m".
        val key = AdManager.resolvePosition("cloud_back") + titleBean.strategy_type + titleBean.adId + titleBean.page_name
        createMarketing(count, mEvent?.deviceId ?: "", key, bean) { clicked ->
            if (clicked.imageTitleBean?.after_click_action?.type == 1) {
                // PayResultCallback here is not the payment interface, which is imported under the
                // name BuyResultCallback.
                mBuyCloudDialogManager?.fetchPackageList(listOf(clicked.payInfoBean), PayResultCallback(this, clicked))
            } else {
                UrlRouter.openUrl(this, clicked.imageTitleBean?.after_click_action?.body?.link ?: "")
            }
        }
    }

    fun buyCloudPackage(payInfoBean: PayInfoBean) {
        // Of the three outcomes, only a failed order gives feedback (a toast); order creation and
        // cancel are ignored.
        mBuyCloudDialogManager?.startPayment(this, mEvent?.deviceId, payInfoBean, object : BuyResultCallback {
            override fun onOrderCreated(data: SuborderRespData?) {}

            override fun onOrderFailed(errorCode: Int) {
                ToastUtil.showToast(R.string.order_paid_fail)
            }

            override fun onCancel(payInfoBean: PayInfoBean?) {}
        })
    }

    override fun onDestroy() {
        // The player is released before the base class tears the activity down.
        mBinding.videoRoot.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * MessageFragmentV2 puts the event under this same key when it opens this screen.
         */
        const val EXTRA_EVENT = "intent_event_bean"
    }
}
