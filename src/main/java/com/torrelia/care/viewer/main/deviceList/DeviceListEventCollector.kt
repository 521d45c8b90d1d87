/*
 * Collects device list events from a flow and applies each one to the fragment. A resume refreshes
 * the list, closes the add popup, resets counters and requests ads, and a pause increments a
 * counter. Other events redraw the adapter, scroll the list to the top and refresh it, or update a
 * stored marketing record for a dialog. Records are read and written per key through getMarketing
 * and putMarketing, and only P02 dialogs are then passed to fragment.onMarketingBean.
 */
package com.torrelia.care.viewer.main.deviceList

import com.torrelia.care.view.AddDevicePopupwindow
import com.torrelia.care.viewer.dialogmarketing.bean.MarketingBean
import com.torrelia.care.viewer.dialogmarketing.util.getMarketing
import com.torrelia.care.viewer.dialogmarketing.util.putMarketing
import com.torrelia.care.viewer.main.model.MainViewModel
import kotlinx.coroutines.flow.FlowCollector
import app.model.defaults.SdkLogger

/**
 * 设备列表事件收集类
 * 1. 实现 FlowCollector 接口，处理从事件流中收集到的设备列表事件。
 * 2. 在 emit 方法中，根据事件类型调用相应的处理逻辑。
 */
class DeviceListEventCollector<T>(
    private val fragment: DeviceListFragmentV2
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast means the flow must carry only DeviceListEvent values; any other
        // value throws ClassCastException here.
        handleEvent(value as DeviceListEvent)
    }

    private suspend fun handleEvent(event: DeviceListEvent) {
        when (event) {
            is DeviceListEvent.OnResume -> {
                // A resume sets the counter to 0 and each OnPause adds one, so a resume followed
                // by one pause leaves it at 1.
                fragment.isRequestAllAd()
                SdkLogger.debugWithTag("refreshTest", "OnResume")
                fragment.onDeviceList(MainViewModel.devices)
                AddDevicePopupwindow.getInstances().dismissPopup()
                fragment.setMarketingFinish(false)
                fragment.setCount(0)
                fragment.onRequestAd()
            }
            is DeviceListEvent.OnPause -> {
                fragment.setCount(fragment.getCount() + 1)
            }

            is DeviceListEvent.NotifyAll -> {
                SdkLogger.debugWithTag("refreshTest", "NotifyAll")
                fragment.getDeviceListAdapter()?.notifyDataSetChanged()
            }
            is DeviceListEvent.RVScrollToTopAndRefresh -> {
                // The smooth scroll is followed by an immediate jump to position 0, and then a
                // refresh is started in code.
                fragment.getBinding().deviceListRv.smoothScrollToPosition(0)
                fragment.getBinding().deviceListRv.scrollToPosition(0)
                fragment.getBinding().smartRefreshLayout.autoRefresh()
            }
            is DeviceListEvent.ShowMarketingDialog -> {
                // Only the first dialog in the list is used, so an empty list throws here.
                fragment.getDialogBean()?.imageTitleBean = event.marketingDialog[0]
                // The key joins the ad code, strategy type, ad id and page name, so each
                // combination keeps its own record; a null part is written into the key as the
                // text null.
                val key =
                    fragment.getAdCode() + fragment.getDialogBean().imageTitleBean?.strategy_type + fragment.getDialogBean().imageTitleBean?.adId + fragment.getDialogBean().imageTitleBean?.page_name


                SdkLogger.debug("DeviceListEvent:ShowMarketingDialog getMarketing" + getMarketing(fragment.requireActivity(), key))


                // With no record, one is stored with count 1, not shown, and the rule's update
                // count. A higher rule_update_times resets the record to count 1 with the new
                // value. Otherwise an unshown record's count goes up by one. For example, a stored
                // count 2 at update 3 becomes count 3 when rule_update_times is 3, and becomes
                // count 1 at update 4 when it is 4.
                if (getMarketing(fragment.requireContext(), key) == null) {
                    putMarketing(fragment.requireContext(),
                        key,
                        MarketingBean(
                            1,
                            false,
                            fragment.getDialogBean()!!.imageTitleBean.rule_update_times
                        )
                    )

                    SdkLogger.debug("DeviceListEvent:ShowMarketingDialog getMarketing null" + getMarketing(fragment.requireActivity(), key))
                } else {
                    if (fragment.getDialogBean()!!.imageTitleBean.rule_update_times > getMarketing(fragment.requireContext(), key)!!.updateCount) {

                        SdkLogger.debug("DeviceListEvent:ShowMarketingDialog getMarketing rule_update_times" + getMarketing(fragment.requireActivity(), key))

                        putMarketing(fragment.requireActivity(),
                            key,
                            MarketingBean(
                                1,
                                false,
                                fragment.getDialogBean()!!.imageTitleBean.rule_update_times
                            )
                        )

                    } else {
                        // A record already marked shown is left unchanged.
                        if (!getMarketing(fragment.requireContext(), key)!!.isShow) {
                            putMarketing(fragment.requireActivity(),
                                key,
                                MarketingBean(
                                    getMarketing(fragment.requireContext(), key)!!.count + 1,
                                    false,
                                    getMarketing(fragment.requireContext(), key)!!.updateCount
                                )
                            )

                            SdkLogger.debug("DeviceListEvent:ShowMarketingDialog rule_update_times" + getMarketing(fragment.requireActivity(), key))

                        }
                    }
                }
                // This check runs after the record update for every page name, but only P02
                // dialogs reach the fragment.
                if (fragment.getDialogBean().imageTitleBean.page_name == "P02") {
                    fragment.onMarketingBean(fragment.getDialogBean())
                }

            }
            is DeviceListEvent.ShowMarketingInfo ->{
            }
        }
    }


}
