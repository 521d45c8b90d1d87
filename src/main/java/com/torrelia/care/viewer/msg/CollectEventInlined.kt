/*
 * Consumes the view model's event stream inside the message fragment and turns each event into UI
 * updates or stored state. Events are handled one at a time in arrival order, so a value saved by
 * one event, such as dateItems from DateListReady, is what a later MsgEventListReady applies.
 * Marketing dialog events update a per-position display record through getMarketing and
 * putMarketing before the dialog is shown. The call suspends for as long as the flow emits, so it
 * needs a coroutine tied to the fragment's lifetime.
 */
package com.torrelia.care.viewer.msg

import ad.AdManager
import ui.banner.BannerLog
import com.torrelia.care.viewer.dialogmarketing.bean.MarketingBean
import com.torrelia.care.viewer.dialogmarketing.util.getMarketing
import com.torrelia.care.viewer.dialogmarketing.util.putMarketing
import app.model.defaults.SdkLogger

/**
 * 订阅 BaseFlowViewModel 的事件流，并在 MessageFragmentV2 中分发处理各类消息事件。
 */
internal suspend fun MessageFragmentV2.collectMessageEvents(viewModel: MessageViewModelV2) {
        // collect suspends the caller until the flow ends or the coroutine is cancelled, and each
        // event is fully handled before the next one is taken.
        viewModel.events
            .collect { event ->
                when (event) {
                    is MessageEvent.OnResume -> {
                        clearMessageList()
                        refreshEmptyState()
                    }

                    is MessageEvent.OnPause -> count++
                    is MessageEvent.DateListLoaded -> applyDateList(event.dateList)
                    is MessageEvent.DateListReady -> dateItems = event.dateList
                    is MessageEvent.EventMenuLoaded -> updateEventMenu(event.eventMenuList)
                    is MessageEvent.EventMenuUpdated -> applyEventMenu(event.eventMenuList)
                    is MessageEvent.MsgEventListReady -> {
                        updateMsgEventList(event.msgEventList)
                        // Uses whatever dateItems currently holds, which is the list from the
                        // latest DateListReady if one has arrived.
                        applyDateItems(dateItems)
                        mBinding.refreshLayout.finishRefresh()
                    }

                    is MessageEvent.IndexSelected -> {
                        mBinding.showPanelByIndex(event.index)
                        mBinding.refreshLayout.finishRefresh()
                    }

                    is MessageEvent.MarketingDialogLoaded -> {
                        // Only the first entry of the loaded list is used, so the list must be
                        // non-empty or the index access throws.
                        marketingInfo.imageTitleBean =
                            event.marketingDialog[0]
                        BannerLog.logDebug("MessageListEvent:ShowMarketingDialog dialogBean$marketingInfo")
                        // The key joins the resolved position with strategy type, ad id and page
                        // name, and a null field is appended as the text null.
                        val positionId =
                            AdManager.resolvePosition("cloud_back").toString() +
                                    marketingInfo.imageTitleBean?.strategy_type +
                                    marketingInfo.imageTitleBean?.adId +
                                    marketingInfo.imageTitleBean?.page_name
                        BannerLog.logDebug("MessageListEvent:ShowMarketingDialog getMarketing" +
                                getMarketing(requireActivity(), positionId))
                        // With no stored record, a new one starts at count 1, not shown, with the
                        // current rule_update_times.
                        if (getMarketing(requireContext(), positionId) == null) {
                            putMarketing(
                                requireContext(), positionId, MarketingBean(
                                    1,
                                    false, marketingInfo!!.imageTitleBean.rule_update_times
                                )
                            )
                            BannerLog.logDebug("MessageListEvent:ShowMarketingDialog getMarketing null" +
                                    getMarketing(requireActivity(), positionId))
                        } else if (marketingInfo.imageTitleBean.rule_update_times >
                            getMarketing(requireContext(), positionId)!!.updateCount
                        ) {
                            // A higher rule_update_times restarts the record: for example, stored
                            // updateCount 3 and rule 4 give count 1 with updateCount 4.
                            BannerLog.logDebug("MessageListEvent:ShowMarketingDialog getMarketing rule_update_times" +
                                    getMarketing(requireActivity(), positionId))
                            putMarketing(
                                requireActivity(), positionId, MarketingBean(
                                    1,
                                    false, marketingInfo!!.imageTitleBean.rule_update_times
                                )
                            )
                        } else {
                            // Otherwise, while the record is not marked shown, count goes up by
                            // one and updateCount is kept, so count 2 becomes 3.
                            if (!getMarketing(requireContext(), positionId)!!.isShow) {
                                val count =
                                    getMarketing(requireContext(), positionId)!!.count + 1
                                putMarketing(
                                    requireActivity(), positionId, MarketingBean(
                                        count,
                                        false, getMarketing(requireContext(), positionId)!!.updateCount
                                    )
                                )
                                BannerLog.logDebug("MessageListEvent:ShowMarketingDialog rule_update_times" +
                                        getMarketing(requireActivity(), positionId))
                            }
                        }
                        // The dialog is shown in every branch, because the record only tracks
                        // counts.
                        showMarketingDialog(marketingInfo)
                    }

                    is MessageEvent.DeviceIdChanged -> {
                        SdkLogger.instance
                            .debugWithTag("MsgFragmentV2", "IntelligentMsgEvent.UpdateDeviceInfo deviceId:" + event.deviceId)
                        // Event types not matched above reach the empty else and are dropped.
                        updateDeviceId(event.deviceId)
                    }

                    else -> {}
                }
            }
}
