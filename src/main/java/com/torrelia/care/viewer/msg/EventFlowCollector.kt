/*
 * Collectors that turn MessageEvent values from a view model's event flow into UI calls on the
 * message detail activities. EventFlowCollector serves MessageDetailActivityV2 and handles list
 * updates and banners. EventFlowCollectorV3 serves MessageDetailActivityV3 and also handles
 * marketing dialogs, resume and pause. For the marketing dialog, it keeps a per-key counter record
 * through getMarketing and putMarketing before deciding whether to show the dialog.
 */
package com.torrelia.care.viewer.msg

import kotlinx.coroutines.flow.FlowCollector
import ad.AdManager
import com.torrelia.care.viewer.dialogmarketing.bean.MarketingBean
import com.torrelia.care.viewer.dialogmarketing.util.getMarketing
import com.torrelia.care.viewer.dialogmarketing.util.putMarketing
import com.torrelia.carepro.model.ImageTitleBean
import ui.banner.BannerLog

class EventFlowCollector<T>(private val activity: MessageDetailActivityV2) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be a MessageEvent; any other type fails this cast. Event kinds not
        // listed are ignored.
        when (val event = value as MessageEvent) {
            is MessageEvent.MsgEventListUpdated -> {
                val mEventAdapterData = event.msgEventList
                activity.mEventAdapter.setNewInstance(mEventAdapterData.toMutableList())
                // A page of 0 replaces the list but does not scroll, select or play anything.
                if (event.page > 0) {
                    val targetPos = event.page
                    activity.checkHeaderOfPosition(targetPos)
                    //定位到该事件
                    activity.mLayoutManager?.scrollToPositionWithOffset(
                        targetPos,
                        itemSizePx
                    )
                    // Re-emitting the position that is already selected does not restart playback.
                    if (activity.currSelectedPosition != targetPos) {
                        activity.updateSelectedUI(targetPos)
                        val selectedItemBean = mEventAdapterData[targetPos]
                        // Only items with itemType 1 start video playback.
                        if (selectedItemBean.itemType == 1) {
                            activity.playEventVideo(selectedItemBean.eventBean, targetPos)
                        }
                    }
                }


            }

            is MessageEvent.BannerLoaded -> {
                activity.showAdBanner(event.banner)
            }

            else -> {}
        }
    }
}

class EventFlowCollectorV3(val activity: MessageDetailActivityV3) : FlowCollector<MessageEvent> {
    override suspend fun emit(value: MessageEvent) {
        when (value) {
            is MessageEvent.MsgEventListLoaded -> {
                //获取事件列表
                val list = value.msgEventList
                activity.mEventAdapter.setNewInstance(list.toMutableList())
                val page = value.page
                // If there is no current event or it has no createTime, today's date is used for
                // the header.
                val date = (activity.mEvent?.createTime ?: getTodayDate())!!
                activity.setMsgRootUI(date, list.size)
                // Unlike the V2 collector, this one scrolls even when page is 0.
                activity.mLayoutManager?.scrollToPositionWithOffset(page, itemSizePx)
                // Only plays when the selection changed, so re-emitting the same page does not
                // restart playback; an empty list or a position past the end plays nothing.
                if (activity.currSelectedPosition != page) {
                    val msgEventItemBean = list.getOrNull(page)
                    if (msgEventItemBean != null && msgEventItemBean.itemType == 1) {
                        val eventBean = msgEventItemBean.eventBean
                        activity.playEventVideo(eventBean, page)
                    }
                }
            }

            is MessageEvent.BannerLoaded -> {
                //显示广告 banner
                activity.showAdBanner(value.banner)
            }

            is MessageEvent.MarketingDialogLoaded -> {
                //显示营销弹窗
                activity.dialogBean.imageTitleBean = value.marketingDialog[0] as ImageTitleBean?
                BannerLog.logDebug("MsgDetail:ShowMarketingDialog dialogBean" + activity.dialogBean)
                //判断对应的弹窗策略是否展示
                val imageTitleBean = activity.dialogBean.imageTitleBean
                // This is the storage key for the counter record. Kotlin string concatenation
                // writes any null field as the text "null", so beans that differ only by missing
                // fields share one key.
                val s = (AdManager.resolvePosition("cloud_back") + imageTitleBean?.strategy_type + imageTitleBean?.adId + imageTitleBean?.page_name)
                BannerLog.logDebug("MsgDetail:ShowMarketingDialog getMarketing" + getMarketing(activity, s))
                // On the first sight of a key, store count 1, not shown, and the current
                // rule_update_times.
                if (getMarketing(activity, s) == null) {
                    putMarketing(activity, s, MarketingBean(1, false, activity.dialogBean!!.imageTitleBean.rule_update_times))
                    BannerLog.logDebug("MsgDetail:ShowMarketingDialog getMarketing null" + getMarketing(activity, s))
                } else {
                    // A higher rule_update_times resets the record. For example, with a stored
                    // updateCount of 3 and an incoming rule of 4, the record becomes count 1 with
                    // updateCount 4.
                    if ((imageTitleBean?.rule_update_times
                            ?: 0) > getMarketing(activity, s)!!.updateCount
                    ) {
                        BannerLog.logDebug("MsgDetail:ShowMarketingDialog getMarketing rule_update_times" + getMarketing(activity, s))
                        putMarketing(activity, s, MarketingBean(1, false, activity.dialogBean!!.imageTitleBean.rule_update_times))
                    } else {
                        // While the rule is unchanged and the dialog has not been shown, each
                        // emission adds one to count and keeps updateCount. A stored count of 2
                        // becomes 3.
                        if (!getMarketing(activity, s)!!.isShow) {
                            val count = getMarketing(activity, s)!!.count + 1
                            putMarketing(activity, s, MarketingBean(count, false, getMarketing(activity, s)!!.updateCount))
                            BannerLog.logDebug("MsgDetail:ShowMarketingDialog rule_update_times" + getMarketing(activity, s))
                        }
                    }
                }
                val strategyType = activity.dialogBean.imageTitleBean?.strategy_type
                // Only strategy_type 1 asks the activity to show the dialog; other strategies just
                // update the counter.
                if (strategyType != null && strategyType == 1) {
                    activity.isShowMarketing(activity.dialogBean)
                }
            }

            is MessageEvent.OnResume -> {
                (activity.mViewModel as MessageViewModelV2).dispatchAction(MessageAction.RequestMarketAd)
            }
            is MessageEvent.OnPause ->{
                // The activity's count goes up by one on every pause.
                activity.count++
            }
            else -> {}
        }
    }
}
