/*
 * Handles package events for the cloud settings fragment. When package loading finishes, Google
 * Play builds gather the day and event packages from the view model's current state and hand them
 * to the fragment's buy-cloud dialog manager. That manager's callback then reloads pay info. Other
 * builds reload pay info directly.
 */
package com.torrelia.care.viewer.setting.record.fragment

import payment.dialog.BuyCloudDialogManager
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.setting.record.viewmodel.PackageEvent
import com.torrelia.care.viewer.setting.record.viewmodel.VideoSettingCloudViewModel
import com.torrelia.framwork.network.model.PayInfoBean
import kotlinx.coroutines.flow.FlowCollector

class VideoSettingCloudEventCollector(private val fragment: VideoSettingCloudFragment) : FlowCollector<PackageEvent> {

    override suspend fun emit(value: PackageEvent) {
        when (value) {
            PackageEvent.RequestPackageFinish -> {
                if (BaseApplication.isGooglePlayVersion()) {
                    val payInfoBeans: MutableList<PayInfoBean> = ArrayList<PayInfoBean>()
                    val dayPackage = (fragment.viewModel as VideoSettingCloudViewModel).state.value.dayPkg
                    // Null packages are skipped, so the list may hold zero, one or two entries.
                    dayPackage?.let { payInfoBeans.add(it) }
                    val eventPackage = (fragment.viewModel as VideoSettingCloudViewModel).state.value.eventPkg
                    eventPackage?.let { payInfoBeans.add(it) }
                    val dialogManager: BuyCloudDialogManager? = fragment.buyCloudDialogManager
                    // If the fragment has no dialog manager, nothing is fetched and loadPayInfo is
                    // never reached.
                    dialogManager?.fetchPackageList(payInfoBeans, VideoSettingCloudPayInfoCallback(fragment))
                } else {
                    fragment.loadPayInfo()
                }
            }
        }
    }
}
