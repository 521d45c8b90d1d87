/*
 * Shows the cloud tab from the packages the device holds and the ones for sale, and opens the
 * purchase dialog. onViewCreated builds the purchase dialog manager for the device and starts
 * collecting the view model's cloud events. It loads the no-cloud picture when its URL state is
 * set, and draws the tab once with the state at hand. It then requests the device's cloud picture
 * and the picture URL. loadPayInfo is public and reads the state afresh on each call.
 */
package com.torrelia.care.viewer.setting.record.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.binding.VideoSettingCloudFragmentBinding
import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.setting.record.viewmodel.CloudPicEvent
import com.torrelia.care.viewer.setting.record.viewmodel.VideoSettingCloudViewModel
import com.torrelia.framwork.baseflow.BaseFlowFragment
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.utiles.DialogManager
import payment.callback.PayResultCallback
import payment.dialog.BuyCloudDialogManager

/**
 * The cloud tab of the recording settings: which cloud recording (all day, events) the device has,
 * and for the one it lacks the package on sale, bought from here. The "deviceId" argument names
 * the device.
 */
class VideoSettingCloudFragment : BaseFlowFragment<VideoSettingCloudViewModel>() {
    lateinit var mBinding: VideoSettingCloudFragmentBinding
    var buyCloudDialogManager: BuyCloudDialogManager? = null
    private var deviceId = ""

    /**
     * Exposes mViewModel to code outside the fragment.
     */
    val viewModel get() = mViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = VideoSettingCloudFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deviceId = arguments?.getString("deviceId") ?: ""
        buyCloudDialogManager = BuyCloudDialogManager(mActivity, deviceId)
        lifecycle.addObserver(mViewModel)
        lifecycleScope.launchWhenCreated {
            mViewModel.collectCloudEvents(this@VideoSettingCloudFragment)
        }
        // A null or empty URL leaves the image view as it is.
        mViewModel.observeStateOn(this, noCloudPicUrlRef) { url ->
            if (!url.isNullOrEmpty()) {
                Glide.with(this).load(url).into(mBinding.cloudStorageDescIv)
            }
        }
        // Drawn before the requests go out, so it shows whatever the state holds at this point.
        loadPayInfo()
        mViewModel.dispatchAction(CloudPicEvent.DeviceCloudPicRequest(deviceId))
        mViewModel.dispatchAction(CloudPicEvent.RequestNoCloudPicUrl)
    }

    /**
     * Shows the device's cloud recording as it stands, with the packages on sale for what it lacks.
     */
    fun loadPayInfo() {
        mViewModel.hideLoading()
        val manager = CloudChargePackageManager.getInstance()
        // A package counts as opened when the manager returns a non-empty value for this device.
        val dayOpened = manager.getCurrentAllDayPackage(deviceId).isNotEmpty()
        val eventOpened = manager.getCurrentEventPackage(deviceId).isNotEmpty()
        // Read once: the click handlers below keep these packages, so a later state change reaches
        // them only when loadPayInfo runs again.
        val state = mViewModel.state.value
        // If either kind is opened, the opened layout shows; the not-opened layout shows only when
        // neither is.
        mBinding.cloudStorageOpenLayout.visibility = if (dayOpened || eventOpened) View.VISIBLE else View.GONE
        mBinding.cloudStorageNotOpenLayout.visibility = if (dayOpened || eventOpened) View.GONE else View.VISIBLE
        showPackage(dayOpened, state.dayPkg, mBinding.dayCloudOpenedTv, mBinding.dayCloudOpenedDesc, mBinding.dayCloudUnOpenedTv)
        showPackage(eventOpened, state.eventPkg, mBinding.eventCloudOpenedTv, mBinding.eventCloudOpenedDesc, mBinding.eventCloudUnOpenedTv)
        // Prefers the event package. For example, with eventPkg null and dayPkg set, the all-day
        // package is bought; with both null, null is passed.
        mBinding.cloudStorageEnableBtn.setOnClickListener { buy(state.eventPkg ?: state.dayPkg) }
    }

    private fun showPackage(opened: Boolean, pkg: PayInfoBean?, openedTv: TextView, openedDesc: TextView, unOpenedTv: TextView) {
        openedTv.visibility = if (opened) View.VISIBLE else View.GONE
        openedDesc.visibility = if (opened) View.VISIBLE else View.GONE
        unOpenedTv.visibility = if (opened) View.GONE else View.VISIBLE
        if (!opened) {
            // For example, a package named Basic with show_price null and price 9.9 reads "Basic
            // 9.9". With no package, the text says not opened and a tap buys with null.
            unOpenedTv.text = pkg?.let { "${it.name} ${it.show_price ?: it.price}" } ?: getString(R.string.have_not_opened)
            unOpenedTv.setOnClickListener { buy(pkg) }
        }
    }

    private fun buy(pkg: PayInfoBean?) {
        buyCloudDialogManager?.showFirstBuyCloudDialog(mActivity, deviceId, pkg, object : PayResultCallback {
            // Nothing is done here when an order is created or the purchase is cancelled; only a
            // failed order shows an alert.
            override fun onOrderCreated(data: SuborderRespData) {
            }

            override fun onOrderFailed(errorCode: Int) {
                val manager = DialogManager.getInstance()
                manager.showUtilDialog(mActivity, VideoSettingCloudDismissCallback(manager))
                // The alert shows the generic request-failed text, not the error code.
                manager.setContentText(getString(R.string.warnning_request_failed))
            }

            override fun onCancel(payInfoBean: PayInfoBean) {
            }
        })
    }
}
