/*
 * Loads a device's cloud recording packages, and an ad picture for the no-cloud case, into
 * VideoSettingCloudState. getRecordingPackage collects the repository flow in viewModelScope
 * through PackageCollector, which copies the day and event packages into state and then signals
 * that the request is done. requestNoCloudPic asks AdvertisingManager for an ad at a position
 * chosen by app edition. It then reads the first locally stored ad for that position and uses it
 * to set noCloudPicUrl.
 */
package com.torrelia.care.viewer.setting.record.viewmodel

import androidx.lifecycle.viewModelScope
import com.hm.base.BaseApplication
import com.torrelia.care.network.repository.ChargePackageRepository
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.framwork.baseflow.BaseFlowViewModel
import com.torrelia.framwork.manager.AdvertisingManager
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.network.model.RecordingPackageResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class VideoSettingCloudViewModel :
    BaseFlowViewModel<VideoSettingCloudState, PackageEvent, CloudPicEvent>(
        VideoSettingCloudState()
    ) {
    override fun dispatchAction(action: CloudPicEvent) {
        when (action) {
            is CloudPicEvent.DeviceCloudPicRequest -> getRecordingPackage(action.did)
            is CloudPicEvent.RequestNoCloudPicUrl -> requestNoCloudPic()
        }
    }

    private class PackageCollector(private val model: VideoSettingCloudViewModel) :
        FlowCollector<RecordingPackageResponse> {
        override suspend fun emit(value: RecordingPackageResponse) {
            handleResponse(value)
        }

        /**
         * State changes only when code equals "1000", but RequestPackageFinish is sent for every
         * response, so the screen stops waiting even when the code does not match.
         */
        private suspend fun handleResponse(response: RecordingPackageResponse) {
            if (response.code == "1000") {
                val dayPkg = response.data.dayPkg
                val eventPkg = response.data.eventPkg
                model.updateState { withPayInfo(dayPkg, eventPkg, it) }
            }
            model.sendEvent(PackageEvent.RequestPackageFinish)
        }

        private fun withPayInfo(
            dayPkg: PayInfoBean?,
            eventPkg: PayInfoBean?,
            state: VideoSettingCloudState
        ): VideoSettingCloudState {
            // Either package may be null, and a null replaces whatever value was stored before.
            return state.copy(dayPkg = dayPkg, eventPkg = eventPkg)
        }
    }

    fun getRecordingPackage(
        did: String
    ) {
        val recordRequestJob = viewModelScope.launch {
            showLoading()
            ChargePackageRepository.getInstance()
                .getRecordingPackage(did).collect(PackageCollector(this@VideoSettingCloudViewModel))
        }
        // The launched job is kept in mJobs together with the base class's other jobs.
        mJobs.add(recordRequestJob)
    }

    companion object {
        private fun withImageUrl(
            imageTitleBean: ImageTitleBean,
            state: VideoSettingCloudState
        ): VideoSettingCloudState {
            return state.copy(noCloudPicUrl = imageTitleBean.imageUrl)
        }

        /**
         * Uses only the first cached ad for the position. State stays untouched when there are no
         * ads or when that ad's image URL is null or empty.
         */
        private fun applyNoCloudPic(value: String, model: VideoSettingCloudViewModel) {
            val bannerAdList = AdvertisingManager.getInstance().getLocalMarketAds(value)
            if (!bannerAdList.isNullOrEmpty()) {
                val imageTitleBean = bannerAdList[0]
                val imageUrl = imageTitleBean.imageUrl
                if (!imageUrl.isNullOrEmpty())
                    model.updateState { withImageUrl(imageTitleBean, it) }
            }
        }
    }

    fun requestNoCloudPic() {
        // The Google Play edition uses the en position id and every other edition uses the cn one;
        // the same id is used again when the cached ads are read.
        val adPosId = if (!BaseApplication.isGooglePlayVersion()) {
            "pro_Android_cn_Recording"
        } else {
            "pro_Android_en_Recording"
        }
        AdvertisingManager.getInstance()
            .buildAndRequestAd(
                BaseApplication.getInstance(),
                "",
                adPosId,
                "YOUR_AD_PROJECT_KEY",
                "YOUR_AD_PROJECT_SECRET"
            ) {
                // Runs once the ad request returns, with this being the view model that started
                // the request.
                applyNoCloudPic(adPosId, this)
            }
    }
}
