/*
 * Shows a vertical list of album service entries for one device and runs the purchase flow when an
 * entry that is not yet open is tapped. onCreate creates an AlbumViewModel tied to this activity's
 * lifecycle, builds the list and subscribes to view model events. Only after that does it read the
 * deviceId extra and hand a BuyCloudDialogManager to the view model. A tap opens either the
 * settings screen or buyCloudPackage, which stores the chosen PayInfoBean in payInfo so later view
 * model events can match against it. Order failures end in showOtherPayDialog, onPayFail or
 * haveAlreadyPurchased.
 */
package com.torrelia.care.viewer.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evlevio.smarthome.viewer.api.ZJLog
import com.hm.base.AdAnalysisManager
import com.hm.base.AppManager
import com.hm.base.BaseApplication
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.album.AlbumDeviceState
import com.torrelia.care.viewer.album.AlbumTabState
import com.torrelia.care.viewer.album.AlbumViewModel
import com.torrelia.care.viewer.main.base.BaseActivity
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.utiles.DialogManager
import app.adapter.AIAlbumSetSelectAdapter
import app.adapter.AlbumServiceInfo
import app.common.ToastUtil
import callback.DialogCallback
import com.chad.library.adapter.base.listener.OnItemClickListener
import payment.callback.PayResultCallback
import payment.callback.AlarmPayCallback
import payment.callback.SuborderCallback
import payment.dialog.BuyCloudDialogManager

/**
 * @Description AI相册列表页
 */
class AiAlbumSetSelectActivity : BaseActivity() {

    private var vActionRv: RecyclerView? = null
    private var mAlbumAdapter: AIAlbumSetSelectAdapter? = null
    private var mBuyCloudDialogManager: BuyCloudDialogManager? = null
    /**
     * Empty until initData runs; while it stays empty, buyCloudPackage does nothing.
     */
    private var mDeviceId: String = ""
    private var mPageVM: AlbumViewModel? = null
    /**
     * Holds the last package passed to buyCloudPackage; the event handler compares its poid and
     * reuses it for the fallback payment dialog.
     */
    private var payInfo: PayInfoBean? = null
    /**
     * Stays "-1" until a non-Google order is created, then takes the order's subscriptionType, or
     * "0" when the response is null; only "1" triggers AlbumSharing.
     */
    private var mSubscriptionType = "-1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_ai_album_entry_layout)
        setTitleContent(R.string.album_setting_title)
        mPageVM = ViewModelProvider(this).get(AlbumViewModel::class.java)
        // Registering the view model as an observer lets it receive this activity's lifecycle
        // callbacks.
        lifecycle.addObserver(mPageVM!!)
        initView()
        listener()
        initObserver()
        initData()
    }

    private fun initData() {
        // A missing extra becomes "", which turns every purchase tap into a no-op.
        mDeviceId = intent.getStringExtra("deviceId") ?: ""
        mBuyCloudDialogManager = BuyCloudDialogManager(this, mDeviceId)
        mPageVM?.setBuyCloudManager(mBuyCloudDialogManager!!)
    }

    private fun listener() {
        
    }

    private fun initView() {
        vActionRv = findViewById(R.id.aa_set_select_rv)
        mAlbumAdapter = AIAlbumSetSelectAdapter()
        mAlbumAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                ZJLog.d("AiAlbumAdapter", "position:$position,/viewTag:${view.tag}")
                // The item is cast directly to AlbumServiceInfo.
                val albumInfo =  mAlbumAdapter?.getItem(position) as AlbumServiceInfo

                // Tag 1 opens the settings screen. Any other tag starts a purchase only when
                // openFlag is not "1" and the item carries a payInfoBean; a null albumInfo also
                // counts as not open.
                var viewTag =  view.tag as Int
                if (1 == viewTag) {
                    //AI相册
                    val intent = Intent(this@AiAlbumSetSelectActivity, AiAlbumSettingActivity::class.java)
                    intent.putExtra("deviceId",  mDeviceId)
                    startActivity(intent)
                } else if (albumInfo.albumInfo?.openFlag != "1") {
                    //购买
                    if (null != albumInfo.payInfoBean) {
                        buyCloudPackage(albumInfo.payInfoBean!!)
                    }
                }
            }
        })
        vActionRv?.setLayoutManager(LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        })
        vActionRv?.setAdapter(mAlbumAdapter)
    }

    private fun buyCloudPackage(it: PayInfoBean) {
        this.payInfo = it
        if (mDeviceId.isNotEmpty()) {
            // The package poid is reported with page code P16 before any payment starts.
            AdAnalysisManager.reportElement(it.poid, "P16")
            if (BaseApplication.isGooglePlayVersion()) {
                // For example, pay ["4","1"] gives "google", while pay ["1"] gives whatever
                // choosePayType returns, or "" if the manager is null.
                val payMethod = if (it.pay?.contains("4") == true) {
                    "google"
                } else {
                    mBuyCloudDialogManager?.choosePayType(it) ?: ""
                }
                mBuyCloudDialogManager?.payType = payMethod
                mBuyCloudDialogManager?.submitPayment(mDeviceId, payMethod, it, object : SuborderCallback<SuborderRespData?> {
                    override fun onSuccess(data: SuborderRespData?) {

                    }

                    // Code 2205 shows the already-purchased dialog. Otherwise, more than one pay
                    // entry opens the fallback dialog; with one entry, error 2201 shows the
                    // create_orderid_fail toast.
                    override fun onError(error: Int) {
                        if (error == 2205) {
                            haveAlreadyPurchased()
                        } else if ((it.pay?.size ?: 0) > 1) {
                            showOtherPayDialog(this@AiAlbumSetSelectActivity, mDeviceId, it, true)
                        } else {
                            onPayFail(error)
                        }
                    }
                })
            } else {
                // Non-Google builds use the first-buy dialog, which reports order creation and
                // failure through PayResultCallback.
                mBuyCloudDialogManager?.showFirstBuyAlbumDialog(this, mDeviceId, it, object :
                    PayResultCallback {
                    override fun onCancel(bean: PayInfoBean) {

                    }

                    override fun onOrderCreated(data: SuborderRespData?) {
                        mSubscriptionType = data?.subscriptionType ?: "0"
                    }

                    // Unlike the Google branch, every failure other than 2205 opens the fallback
                    // dialog whatever the pay list size; showOtherPayDialog handles an empty list
                    // itself.
                    override fun onOrderFailed(errorCode: Int) {
                        if (errorCode == 2205) {
                            haveAlreadyPurchased()
                        } else {
                            showOtherPayDialog(this@AiAlbumSetSelectActivity, mDeviceId, it, true)
                        }
                    }
                })
            }
        }
    }

    /**
     * A null or empty pay list returns at once. With isError true it reports onPayFail(-1), which
     * falls to the generic failure toast; with false it returns silently.
     */
    private fun showOtherPayDialog(activity: Activity, deviceId: String, it: PayInfoBean, isError: Boolean) {
        if (it.pay?.isNotEmpty() != true) {
            if (isError) {
                onPayFail(-1)
            }
            return
        }
        mBuyCloudDialogManager?.showAlarmPaymentFailureDialog(activity, it, object : AlarmPayCallback {
            override fun onOrderCreated(data: SuborderRespData?) {

            }

            override fun onClose(bean: PayInfoBean?) {
                onPayCancel()
            }

            override fun onError(error: Int) {
                onPayFail(error)
            }
        })

    }

    /**
     * Only 2201 and 2205 get their own handling; -1 and every other code show order_paid_fail
     * through the application context.
     */
    private fun onPayFail(error: Int) {
        when (error) {
            2201 -> {
                ToastUtil.showToast(R.string.create_orderid_fail)
            }
            2205 -> {
                haveAlreadyPurchased()
            }
            else -> {
                ToastUtil.showContextToast(BaseApplication.getInstance(), R.string.order_paid_fail)
            }
        }
    }

    private fun onPayCancel() {
    }

    /**
     * Shows a single-button dialog whose confirm dismisses the manager's dialogs. Title, text and
     * button are set after showUtilDialog, on the shared DialogManager instance.
     */
    fun haveAlreadyPurchased() {
        val dialogManager = DialogManager.getInstance()
        val dialogCallback = object : DialogCallback {
            override fun onConfirm() {
                dialogManager?.dismissDialogs()
            }

            override fun onCancel() {
            }
        }
        dialogManager.showUtilDialog(this, dialogCallback)
        dialogManager.setTitle(R.string.alert_title)
        dialogManager.setContentText(R.string.text_no_again)
        dialogManager.setLeftButtonVisible(false)
        dialogManager.setRightButtonText(R.string.confirm_know_btn)
        dialogManager.setRightButtonTextColor(R.color.color_1077ff)
    }

    private fun initObserver() {
        mPageVM?.handleEvent {
            when (it) {
                is AlbumTabState.PayInfoLoaded -> {
                    ZJLog.d("AlbumActivity", "PayGoodInfoSuccess==payGoodInfos.size:${it.payInfoList?.size}")
                    // Becomes 1 only if some loaded entry has the same poid as payInfo and
                    // canTrialBuy 1. For example, payInfo poid "a" with entries {a,0} and {b,1}
                    // leaves 0, so no dialog is shown.
                    var canTrialBuy = 0
                    for (payData in it.payInfoList!!) {
                        ZJLog.d("AlbumActivity", "PayGoodInfoSuccess==poid:${payData.poid},canTrialBuy:${payData.canTrialBuy},payInfo:${payInfo?.poid}")
                        if (payData.poid == payInfo?.poid && payData.canTrialBuy == 1) {
                            canTrialBuy = payData.canTrialBuy
                        }
                    }
                    if (canTrialBuy == 1) {
                        showOtherPayDialog(this, mDeviceId, payInfo!!, false)
                    }
                }
                is AlbumTabState.PayAndServiceLoaded -> {
                    val albumServiceList = it.albumServiceList
                    // Replaces the whole adapter content with the combined pay and service list.
                    mAlbumAdapter?.setList(albumServiceList)
                }
                is AlbumTabState.PayInfoLoadFail -> {
                }
                is AlbumTabState.PayGoodInfoEmpty -> {
                    ZJLog.d("SetSelectActivity", "AlbumEvent.OnResume")
                    // A refresh is dispatched each time this event arrives; sharing is also
                    // requested only after a non-Google order that returned subscriptionType "1".
                    mPageVM?.dispatchAction(AlbumDeviceState.AlbumRefreshing(mDeviceId))
                    if (mSubscriptionType.equals("1")) {
                        mPageVM?.dispatchAction(AlbumDeviceState.AlbumSharing(mDeviceId))
                    }
                    /*************数据上报************/
                    try {
                        // ReferrerName is added only when a top activity exists. The surrounding
                        // catch discards any exception, so page reporting cannot interrupt event
                        // handling.
                        var albumParams = mutableMapOf<String, String>().apply {
                            var activity: Activity? = AppManager.getInstance().topActivity
                            activity?.apply {
                                put("ReferrerName", AdAnalysisManager.getPageCode(this,null))
                            }
                            put("PageName", "P16")
                        }
                        AdAnalysisManager.setPageEvent(this, 300, albumParams)
                    } catch (e : Exception){
                    }
                }
                is  AlbumTabState.PayGoodInfoFail ->{
                    ZJLog.d("AlbumActivity", "PayGoodInfoFail")
                    // Passes isError false, so an empty pay list here ends quietly, with no
                    // failure toast.
                    showOtherPayDialog(this, mDeviceId, payInfo!!, false)
                }
                else -> {}
            }
        }
    }
}
