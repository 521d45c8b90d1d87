/*
 * Plays an alarm event and lists the events of its day. onCreate reads the event from the intent
 * and dispatches SelectDeviceDay for its device and date. A coroutine waits for the first
 * MsgEventListLoaded and then dispatches EventClicked for the opened event. Scrolling updates the
 * floating date header from allDatePosition. A row tap marks that row selected and plays it. The
 * player's delete button opens a confirm dialog, and its callback deletes the event.
 */
package com.torrelia.care.viewer.msg

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MessageDetailBinding
import callback.DialogCallback
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.base.BaseFlowActivity
import com.torrelia.care.viewer.msg.view.EventItemListener
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.view.newBanner.Banner
import kotlinx.coroutines.flow.first
import msg.adapter.MsgEventAdapter

/**
 * 消息详情（按天列出）：播放点开的告警，列表列出该事件所在一天的告警，顶部悬浮当前日期和事件数，
 * 点选切换播放，可删除当前告警。
 */
class MessageDetailActivityV2 : BaseFlowActivity<MessageDetailViewModel>(), EventItemListener {

    lateinit var mBinding: MessageDetailBinding

    val mEventAdapter = MsgEventAdapter()

    var mLayoutManager: LinearLayoutManager? = null

    var mEvent: EventBean? = null

    /**
     * -1 means no row is selected; updateSelectedUI skips clearing while the value is outside the
     * list's range.
     */
    var currSelectedPosition = -1

    val mViewModel: MessageDetailViewModel
        get() = getMViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = MessageDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Without the extra, an empty EventBean is used.
        val event = intent.getParcelableExtra(MessageDetailActivityV3.EXTRA_EVENT) ?: EventBean()
        mEvent = event

        mLayoutManager = LinearLayoutManager(this)
        mBinding.eventRv.layoutManager = mLayoutManager
        mBinding.eventRv.adapter = mEventAdapter
        mEventAdapter.setOnItemClickListener { _, _, position -> onAdapterItemClick(position) }
        mBinding.eventRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The header follows the first visible row; a null layout manager counts as
                // position 0.
                checkHeaderOfPosition(mLayoutManager?.findFirstVisibleItemPosition() ?: 0)
            }
        })
        mBinding.videoRoot.setVideoListener(this)
        mBinding.adBanner.visibility = View.GONE

        // Events are collected in their own coroutine, so observing does not hold up the one that
        // waits for the list.
        lifecycleScope.launchWhenCreated {
            observeEvents(mViewModel, this@MessageDetailActivityV2)
        }
        // first suspends until a MsgEventListLoaded arrives and then stops collecting, so
        // EventClicked is sent only once.
        lifecycleScope.launchWhenCreated {
            // 该事件所在的一天加载完后列出这一天的事件，并定位到该事件
            mViewModel.events.first { it is MessageEvent.MsgEventListLoaded }
            mViewModel.dispatchAction(MessageAction.EventClicked(false, mEvent))
        }
        // The day is the text before the first space of createTime; without a space the whole
        // string is used.
        mViewModel.dispatchAction(MessageAction.SelectDeviceDay(event.deviceId, event.createTime.split(" ")[0]))
        mViewModel.dispatchAction(MessageAction.GetMessageDetailAd)
    }

    /**
     * 悬浮日期：列表首个可见项所在的一天及其事件数
     */
    fun checkHeaderOfPosition(position: Int) {
        // Picks the last day whose start index is at or below the position, which relies on
        // allDatePosition iterating in list order. Example: starts 0 and 5, position 7 gives the
        // second day and position 3 the first.
        val day = mViewModel.allDatePosition.entries.lastOrNull { position >= it.value.startIndex }
        // When no day starts at or before the position, as with an empty map, the header is
        // hidden.
        if (day == null) {
            mBinding.msgDateRoot.visibility = View.GONE
            return
        }
        mBinding.msgDateRoot.visibility = View.VISIBLE
        mBinding.msgDateTv.text = day.key
        mBinding.eventCountTv.text = day.value.eventCount.toString() + getString(R.string.some_items)
    }

    fun updateSelectedUI(position: Int) {
        val data = mEventAdapter.data
        // The old selection is cleared only if its index still exists, for example after the list
        // has shrunk.
        if (currSelectedPosition in data.indices) {
            data[currSelectedPosition].isSelected = false
            mEventAdapter.notifyItemChanged(currSelectedPosition)
        }
        currSelectedPosition = position
        // position must be a valid index of the adapter data.
        data[position].isSelected = true
        mEventAdapter.notifyItemChanged(position)
    }

    fun playEventVideo(eventBean: EventBean, position: Int) {
        mBinding.videoRoot.showLoadingView(eventBean.deviceId)
        mBinding.videoRoot.playEvent(eventBean, position)
    }

    fun onAdapterItemClick(position: Int) {
        val item = mEventAdapter.data[position]
        // Ignores the row that is already playing and any row whose itemType is not 1, so only
        // type-1 rows start playback.
        if (position == currSelectedPosition || item.itemType != 1) {
            return
        }
        updateSelectedUI(position)
        playEventVideo(item.eventBean, position)
    }

    /**
     * 播放器的删除按钮：确认后删除当前事件
     */
    override fun onEventItemClick(eventBean: EventBean, index: Int) {
        // The lambda builds DeleteEventDialogCallback from the DialogManager that showDeleteDialog
        // passes in, together with the index and the event.
        showDeleteDialog(this) { DeleteEventDialogCallback(it, this, index, eventBean) }
    }

    fun showAdBanner(banner: ArrayList<ImageTitleBean>) {
        showAdBanner(mBinding.adBanner, banner)
    }

    override fun onDestroy() {
        // The player is destroyed before super, while the binding still holds it.
        mBinding.videoRoot.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * 确认删除告警的对话框，确认后由 callback 删除
         */
        fun showDeleteDialog(activity: Activity, callback: (DialogManager) -> DialogCallback) {
            val dialogManager = DialogManager.getInstance()
            // The dialog is shown first; its title, text and button labels are set afterwards on
            // the same DialogManager.
            dialogManager.showUtilDialog(activity, callback(dialogManager))
            dialogManager.setTitle(R.string.alert_title)
            dialogManager.setContentText(R.string.alarm_confirm_delete)
            dialogManager.setLeftButtonText(activity.getString(R.string.cancel_btn))
            dialogManager.setRightButtonText(activity.getString(R.string.ok_btn))
        }

        /**
         * 详情页的广告条，没有广告时隐藏
         */
        @Suppress("UNCHECKED_CAST")
        fun showAdBanner(adBanner: Banner<*, *>, banner: ArrayList<ImageTitleBean>) {
            // An empty list hides the banner and sets no adapter.
            if (banner.isEmpty()) {
                adBanner.visibility = View.GONE
                return
            }
            adBanner.visibility = View.VISIBLE
            val adapter = ImageBannerAdapter(banner)
            // The click listener, bound to this banner, is set before the adapter is attached.
            adapter.setOnBannerListener(BannerClickListener(adBanner))
            (adBanner as Banner<ImageTitleBean, ImageBannerAdapter>).setAdapter(adapter)
        }
    }
}
