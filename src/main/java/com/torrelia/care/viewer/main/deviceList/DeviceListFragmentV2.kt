/*
 * Shows the user's devices as a two-column grid and sends each tap to the matching device,
 * settings, cloud, sharing or help screen. Two view models drive it. The activity-scoped
 * MainViewModel loads the device list and reports DevicesLoaded. The fragment-scoped
 * DeviceListViewModel holds page state (refresh flag, network status, menu strip, header, footer
 * and popup banners) and emits events that DeviceListEventCollector turns into calls on the public
 * accessors at the end of the class. Pull-to-refresh, which initData also starts, requests
 * devices, menus and ads together, while marketing dialogs, cloud purchases and onKeyDown share
 * the count, isMarketingFinish and dialogBean fields.
 */
package com.torrelia.care.viewer.main.deviceList

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import advert.AdBanner
import ad.AdManager
import app.ad.callback.AdSlideshowListener
import app.ad.callback.BannerAdClickCallback
import app.common.ToastUtil
import app.common.UrlRouter
import app.device3.AppCacheDir
import app.device3.DensityUtils
import app.model.defaults.SdkLogger
import app.notice.DeviceSettingHolder
import app.notice.ProtectionHelp
import app.pay.callback.BuyCloudCallback
import callback.DialogCallback
import app.pay.callback.PayOrderCallback
import payment.callback.SuborderCallback
import app.url.UrlHelper
import app.util3.ClickThrottle
import app.util3.ClickThrottle2
import app.util3.MediaShareUtils
import app.util3.NetworkHelper
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.hm.HmSdk
import com.hm.base.AdAnalysisManager
import com.hm.base.BaseApplication
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.care.view.AddDevicePopupwindow
import com.torrelia.care.view.valueAddedService.SequentialSortLinearLayout
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.cloud.CloudBuyActivity
import com.torrelia.care.viewer.cloud.OtherWebPageActivity
import app.binding.DeviceListV2Binding
import com.torrelia.care.viewer.deviceList.DeviceOfflineHelp
import com.torrelia.care.viewer.dialogmarketing.createMarketing
import com.torrelia.care.viewer.dialogmarketing.util.getMarketing
import com.torrelia.care.viewer.gateway.GatewayHubIotListActivity
import com.torrelia.care.viewer.main.CareMainActivity
import com.torrelia.care.viewer.main.LiveVideoActivity
import com.torrelia.care.viewer.main.model.DeviceListCommand
import com.torrelia.care.viewer.main.model.DeviceListUpdate
import com.torrelia.care.viewer.main.model.MainViewModel
import com.torrelia.care.viewer.main.multiScreen.MultiScreenActivity
import com.torrelia.care.viewer.setting.NewDeviceSettingActivity
import com.torrelia.care.viewer.share.ShareDeviceMainActivity
import com.torrelia.care.viewer.utils.EmptyAnimatorListener
import com.torrelia.care.viewer.webview.GPRSWebViewActivity
import com.torrelia.login.UserAgreenmentActivity
import com.torrelia.carepro.model.ImageTitleBean
import com.torrelia.custommodule.model.AdConstant
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.baseflow.BaseFragment
import com.torrelia.framwork.bean.GatewayDeviceBean
import com.torrelia.framwork.bean.MarketingInfoBean
import app.ui.binding.AdvertisingTwoLayoutBinding
import com.torrelia.framwork.dialog.PermissionTopRemarkDialog
import com.torrelia.framwork.manager.AdvertisingManager
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.utiles.DialogManager
import payment.dialog.BuyCloudDialogManager
import com.torrelia.hubiotmodule.nvrDevice.NVRSubdeviceListActivity
import com.torrelia.hubiotmodule.visual_doorbell.DoorbellMessageActivity
import kotlinx.coroutines.launch

/**
 * 设备列表页面（V2）
 */
class DeviceListFragmentV2 : BaseFragment() {

    // ============================================================
    // View 绑定
    // ============================================================

    private lateinit var mBinding: DeviceListV2Binding

    // ============================================================
    // ViewModel 引用
    // ============================================================

    /** 页面级 ViewModel */
    private lateinit var mPageVM: DeviceListViewModel

    /** 设备级 ViewModel：设备刷新命令 */
    private lateinit var mDeviceVM: MainViewModel

    /**
     * Nullable but set once in initView; listeners and the span lookup reach it with safe calls,
     * so a call made before initView does nothing instead of throwing.
     */
    private var deviceListAdapter: DeviceListAdapter? = null

    /**
     * Header ad slot, added to the adapter as the second header after the menu strip; handleAdList
     * fills or empties it.
     */
    private lateinit var headAdBinding: AdvertisingTwoLayoutBinding
    /**
     * Footer ad slot; handleAdList also gives its root a 10dp top margin whenever a footer ad is
     * handled.
     */
    private lateinit var footAdBinding: AdvertisingTwoLayoutBinding
    /**
     * Top menu strip and first adapter header, kept hidden until onUserMenusObserver receives a
     * non-empty menu list.
     */
    private lateinit var sequentialSortLinearLayout: SequentialSortLinearLayout

    // ============================================================
    // 广告相关字段
    // ============================================================

    /** 是否已请求全量广告 */
    private var mIsRequestAllAd = false

    // ============================================================
    // 营销弹窗相关字段
    // ============================================================

    private var isMarketingFinish = false
    /**
     * Value handed to createMarketing. isShowMarketing raises it by one only for the dialog call
     * and sets it back to zero afterwards, and the event collector can read or change it through
     * getCount and setCount.
     */
    private var count = 0
    /**
     * Never reassigned in this class: isShowMarketing and onKeyDown read its imageTitleBean to
     * build the stored marketing key, and getDialogBean hands this same instance to the event
     * collector.
     */
    private var dialogBean: MarketingInfoBean = MarketingInfoBean()

    // ============================================================
    // 云购相关字段
    // ============================================================

    private var mBuyCloudDialogManager: BuyCloudDialogManager? = null
    var mPermissionTopRemarkDialog: PermissionTopRemarkDialog? = null
    /**
     * Prefix of every marketing key; the value depends only on whether the build is the Google
     * Play version.
     */
    private val adCode: String = if (!BaseApplication.isGooglePlayVersion()) {
        "Android_cn_sale_window"
    } else {
        "Android_en_sale_window"
    }

    // ============================================================
    // ActivityResult 启动器
    // ============================================================

    val actLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 9000) {
                // A 9000 result from an activity started through startActivityByClass asks the
                // shared MainViewModel to reload devices; any other result code is ignored.
                mDeviceVM.dispatchAction(DeviceListCommand.RefreshDeviceList)
            }
        }

    // ============================================================
    // 生命周期回调
    // ============================================================

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = DeviceListV2Binding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the host activity, so every component that asks the same activity gets this
        // instance; device list commands go to it and DevicesLoaded comes back from it.
        ViewModelProvider(requireActivity())[MainViewModel::class.java].apply {
            mDeviceVM = this

        }
        ViewModelProvider(this)[DeviceListViewModel::class.java].apply {
            mPageVM = this
            // Observes the fragment's own lifecycle, not viewLifecycleOwner, so the page view
            // model must be a LifecycleObserver.
            lifecycle.addObserver(this)
        }
        // initView must run first: initListener attaches to the adapter it creates, and
        // initObserver touches sequentialSortLinearLayout and the ad bindings, which are lateinit
        // and would throw if unset. initData runs last so the refresh it starts finds listeners
        // and observers in place.
        initView()
        initListener()
        initObserver()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher, which was registered as a field initializer before the fragment
        // was created, as the result API requires.
        actLaunch.unregister()
    }

    // ============================================================
    // 初始化（布局 + 监听 + 观察者）
    // ============================================================

    private fun initView() {
        (mBinding.titleView.layoutParams as ViewGroup.MarginLayoutParams)
            .apply {
                // Moves the title bar down by the status bar height so it sits below the status
                // bar.
                topMargin = MediaShareUtils.getStatusBarHeight(BaseApplication.getInstance())
            }.let {
                mBinding.titleView.layoutParams = it
            }

        deviceListAdapter = DeviceListAdapter()

        val manager = GridLayoutManager(context, 2)
        deviceListAdapter?.setGridSpanSizeLookup(object : GridSpanSizeLookup {
            override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int {
                // Gives a lone device the whole row: with one item the span equals spanCount (2);
                // with three items each takes span 1 and they wrap two per row.
                return if (deviceListAdapter?.data?.size == 1) gridLayoutManager.spanCount else 1
            }
        })

        val dp5 = BaseApplication.getInstance().resources.getDimension(R.dimen.dp_5).toInt()
        val dp10 = BaseApplication.getInstance().resources.getDimension(R.dimen.dp_10).toInt()

        sequentialSortLinearLayout = SequentialSortLinearLayout(requireContext())
        val sortParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 0, 0, dp10)
        }
        sequentialSortLinearLayout.layoutParams = sortParams
        sequentialSortLinearLayout.setPadding(0, dp10, 0, dp5)
        // Stays hidden until menu data arrives through onUserMenusObserver.
        sequentialSortLinearLayout.visibility = View.GONE
        // Index 0 keeps the menu strip above the header ad, which goes in at index 1.
        deviceListAdapter?.addHeaderView(sequentialSortLinearLayout, 0, LinearLayout.VERTICAL)

        headAdBinding = AdvertisingTwoLayoutBinding.inflate(LayoutInflater.from(context))
        deviceListAdapter?.addHeaderView(headAdBinding.root, 1, LinearLayout.VERTICAL)

        footAdBinding = AdvertisingTwoLayoutBinding.inflate(LayoutInflater.from(context))
        deviceListAdapter?.addFooterView(footAdBinding.root)

        mBinding.popupAdCloseIv.setOnClickListener { closePopupAd() }

        mBinding.apply {
            deviceListRv.layoutManager = manager
            deviceListRv.adapter = deviceListAdapter
            smartRefreshLayout.setEnableRefresh(true)
            smartRefreshLayout.setEnableLoadMore(false)
        }
    }

    private fun initObserver() {
        onNetWorkChanged()
        onAdObserver()
        onUserMenusObserver()

        // DeviceListPageState → 刷新控件状态
        mPageVM.observeStateOn(
            this, DeviceListPageState::refreshing,
        ) { isRefreshing ->
            if (!isRefreshing) {
                // Ends the refresh animation once page state says refreshing is false; a true
                // value leaves the spinner running.
                mBinding.smartRefreshLayout.finishRefresh()
            }
        }

        // DeviceListEvent → 事件处理
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so collection stops when the view is destroyed;
            // the collector gets the fragment and acts through the public methods at the end of
            // the class.
            mPageVM.deviceListEvents.collect(DeviceListEventCollector(this@DeviceListFragmentV2))
        }

        // MainViewModel 设备列表事件 → 更新设备列表
        mDeviceVM.handleEvent { event ->
            when (event) {
                is DeviceListUpdate.DevicesLoaded -> {
                    // Loads that arrive while the fragment isn't resumed aren't drawn by this
                    // handler, and every other event type is ignored here.
                    if (isResumed) showDeviceList(event.deviceList)
                }
                else -> Unit
            }
        }
    }

    private fun initListener() {

        // 下拉刷新
        mBinding.smartRefreshLayout
            .setOnRefreshListener {
                // Passes no callback, so nothing in this refresh waits on the status request.
                HmSdk.getInstance().userInstance.refreshDeviceStatus(null)
                // 刷新设备列表
                mDeviceVM.dispatchAction(DeviceListCommand.RefreshDeviceList)
                // 刷新广告
                SdkLogger.instance.debugWithTag("refreshTest", "RequestAllAd222")
                // Set before the ad requests go out and cleared when the next headerBanner state
                // reaches onAdObserver; isRequestAllAd exposes the flag to the event collector.
                mIsRequestAllAd = true
                mPageVM.dispatchAction(DeviceListAction.RequestUserMenus)
                mPageVM.dispatchAction(DeviceListAction.ShowDevice(2700L))
            }

        deviceListAdapter?.setOnItemClickListener { _, _, position ->
            if (mPageVM.deviceListPageState.value.refreshing) return@setOnItemClickListener
            val deviceModel = deviceListAdapter?.data?.get(position) ?: return@setOnItemClickListener

            // Rapid repeated taps are dropped by ClickThrottle before any screen opens.
            if (ClickThrottle.isRapidClick()) return@setOnItemClickListener

            val device = deviceModel.device

            // Gateways open the hub list. NVR and AI box open the subdevice list. Either doorbell
            // kind opens the message screen only when usable. Every other type opens live video
            // only when the network status is non-zero and the device is usable.
            when (device.deviceType) {
                DeviceTypeEnum.GATEWAY.intValue() -> {
                    val deviceBean = GatewayDeviceBean().apply {
                        deviceName = device.deviceName
                        groupID = device.groupId
                        // True unless DeviceManager reports OFFLINE, so any other state counts as
                        // online.
                        deviceStatus =
                            DeviceManager.getInstance()
                                .getDeviceState(
                                    device.deviceId
                                ) != DeviceStatusEnum.OFFLINE.intValue()
                        deviceType = DeviceTypeEnum.GATEWAY.intValue()
                        deviceId = device.deviceId
                    }
                    val intent = Intent(context, GatewayHubIotListActivity::class.java)
                    intent.putExtra("intent_device", deviceBean)
                    // With context?. the tap does nothing while the fragment is detached, unlike
                    // the other branches, which use requireContext.
                    context?.startActivity(intent)
                    return@setOnItemClickListener
                }
                DeviceTypeEnum.NVR.intValue(), DeviceTypeEnum.AI_BOX.intValue() -> {
                    val intent = Intent(requireContext(), NVRSubdeviceListActivity::class.java)
                    intent.putExtra("groupId", device.groupId)
                    intent.putExtra("deviceId", device.deviceId)
                    intent.putExtra("device_name", DeviceManager.getInstance().getDeviceDisplayName(device.deviceId))
                    startActivity(intent)
                    return@setOnItemClickListener
                }
                DeviceTypeEnum.DOORBELL_SINGLE.intValue(), DeviceTypeEnum.DOORBELL_SPLIT.intValue() -> {
                    if (DeviceManager.getInstance().isDeviceUsable(device.deviceId)) {
                        val intent = Intent(requireContext(), DoorbellMessageActivity::class.java)
                        intent.putExtra("groupId", device.groupId)
                        intent.putExtra("deviceId", device.deviceId)
                        startActivity(intent)
                    }
                    return@setOnItemClickListener
                }
                else -> {
                    // A NetworkHelper status of 0 shows the no-internet toast and opens nothing.
                    if (NetworkHelper.getNetworkStatus(BaseApplication.getInstance()) == 0) {
                        Toast.makeText(requireContext(), R.string.warnning_no_internet_connection, Toast.LENGTH_SHORT).show()
                    } else if (DeviceManager.getInstance().isDeviceUsable(device.deviceId)) {
                        val intent = Intent(requireContext(), LiveVideoActivity::class.java)
                        intent.putExtra("groupId", device.groupId)
                        intent.putExtra("deviceId", device.deviceId)
                        startActivity(intent)
                    }
                }
            }
        }

        deviceListAdapter?.setOnItemChildClickListener { _, view, position ->
            if (mPageVM.deviceListPageState.value.refreshing) return@setOnItemChildClickListener
            val deviceModel = deviceListAdapter?.data?.get(position) ?: return@setOnItemChildClickListener
            val device = deviceModel.device
            when (view.id) {
                R.id.msgIv, R.id.msgTv -> {
                    (requireContext() as CareMainActivity).jumpToMessage(device.deviceId)
                }
                R.id.settingTv, R.id.settingIv -> {
                    val ds = ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo
                    // Reads the type from the SDK device info and also counts PICTURE_DOORBELL,
                    // which the item click handler above does not treat as a doorbell.
                    val isDoorbell = (ds.deviceType == DeviceTypeEnum.DOORBELL_SINGLE ||
                            ds.deviceType == DeviceTypeEnum.DOORBELL_SPLIT ||
                            ds.deviceType == DeviceTypeEnum.PICTURE_DOORBELL)
                    val deviceStatus = DeviceManager.getInstance().getDeviceState(device.deviceId)
                    // The more dialog opens only for an owned, non-doorbell device that isn't
                    // OFFLINE; for example, a shared camera or an offline owned camera goes
                    // straight to settings.
                    if (device.isOwner && !isDoorbell && deviceStatus != DeviceStatusEnum.OFFLINE.intValue()) {
                        showMoreDialog(device)
                    } else {
                        gotoSetting(device)
                    }
                }
                R.id.ruleTv, R.id.ruleIv -> {
                    gotoCloudDesc(deviceModel.device)
                }
                R.id.cloudTv, R.id.cloudIv -> {
                    gotoCloudService(device)
                }
                R.id.controlTv, R.id.controlIv -> {
                    // Uses ClickThrottle2, not the item click throttle, and passes is_land as
                    // true.
                    if (!ClickThrottle2.isRepeatClick()) {
                        val intent = Intent(requireContext(), LiveVideoActivity::class.java)
                        intent.putExtra("groupId", device.groupId)
                        intent.putExtra("deviceId", device.deviceId)
                        intent.putExtra("is_land", true)
                        startActivity(intent)
                    }
                }
                // offlineBtn serves two roles, and goToOfflineHelp tells them apart by the view's
                // tag.
                R.id.offlineBtn -> goToOfflineHelp(view, device)
                R.id.shareBtn -> gotoShare(device)
            }
        }
        mBinding.apply {
            noneDeviceIv.setOnClickListener {
                val intent = Intent(context, UserAgreenmentActivity::class.java)
                intent.putExtra("web_url", UrlHelper.networkTutorialUrl())
                intent.putExtra("title", resources.getString(R.string.more_controller_help_cell_label))
                startActivity(intent)
            }
            // Both the empty-state button and the title icon open the same popup, always anchored
            // on addIconIv.
            noneAddDeviceBtn.setOnClickListener(showPopupListener)
            addIconIv.setOnClickListener(showPopupListener)
            multiScreenBtn.setOnClickListener { jumpActNoParam(MultiScreenActivity::class.java) }
        }
    }

    // ============================================================
    // 初始化数据（首次打开）
    // ============================================================

    /**
     * 初始化数据
     *
     *   1. 创建云购弹窗管理器
     *   2. 请求首页数据并自动触发下拉刷新
     *   3. 延迟 5s 后再次刷新设备列表
     */
    private fun initData() {
        // Created here, before any purchase path runs; showOtherPayDialog reaches it with the !!
        // operator.
        mBuyCloudDialogManager = BuyCloudDialogManager(requireActivity(), "")
        mPageVM.dispatchAction(DeviceListAction.RequestUserMenus)
        // autoRefresh runs the refresh listener from initListener, so the first open sends the
        // same device, menu and ad requests as a pull.
        mBinding.smartRefreshLayout.autoRefresh()
        // 延迟 5s 再次刷新设备列表
        mPageVM.dispatchAction(DeviceListAction.DelayedCallbackAction(5000L) {
            mDeviceVM.dispatchAction(DeviceListCommand.RefreshDeviceList)
        })
    }

    private fun requestMarketAd() {
        // Called only from onRequestAd, after the three banner requests.
        mPageVM.dispatchAction(DeviceListAction.RequestMarketAd)
    }

    // ============================================================
    // 营销弹窗
    // ============================================================

    private fun isShowMarketing(marketingBean: MarketingInfoBean) {
        // A stored record marked shown suppresses the dialog and, when isMarketingFinish is set,
        // finishes the activity. Otherwise strategy_type 1 shows it, with pop_type 3 adding a
        // count gate, and strategy_type 0 shows it only after onKeyDown has set isMarketingFinish.
        val imageTitleBean = marketingBean.imageTitleBean
        // The key joins adCode with dialogBean's strategy type, ad id and page name; onKeyDown
        // builds the identical string.
        val key = "$adCode${dialogBean.imageTitleBean?.strategy_type}" +
                "${dialogBean.imageTitleBean?.adId}${dialogBean.imageTitleBean?.page_name}"
        val marketing = getMarketing(requireContext(), key)
        if (marketing != null && marketing.isShow) {
            if (isMarketingFinish) {
                requireActivity().finish()
            }
        } else if (imageTitleBean.strategy_type == 1) {
            // With pop_type 3 the dialog appears only when the stored show count equals pop_value
            // as an Int; for example, a stored count of 2 and pop_value 2 shows it, and a stored
            // count of 1 does not.
            if (imageTitleBean.rule_conf.pop_type == 3) {
                val showCount = getMarketing(requireContext(), key)?.count
                val popValue = imageTitleBean.rule_conf.pop_value
                if (showCount == popValue?.toInt()) {
                    // Starting from 0, the dialog receives a count of 1.
                    count++
                    createMarketingDialog(key, marketingBean)
                    count = 0
                }
            } else {
                count++
                createMarketingDialog(key, marketingBean)
                count = 0
            }
        } else if (imageTitleBean.strategy_type == 0 && isMarketingFinish) {
            count++
            createMarketingDialog(key, marketingBean)
            count = 0
        }
    }

    private fun createMarketingDialog(key: String, marketingBean: MarketingInfoBean) {
        SdkLogger.debug("DeviceListFragmentV2 marketingBean$marketingBean")
        // The callback runs with the clicked bean; a missing action reads as -1, and it and any
        // type other than 1 or 2 do nothing.
        requireActivity().createMarketing(count, "", key, marketingBean) { bean ->
            // 1：购买云套餐；2：打开链接
            val type = bean.imageTitleBean?.after_click_action?.type ?: -1
            if (type == 1) {
                if (BaseApplication.isGooglePlayVersion()) {
                    val list: MutableList<PayInfoBean> = ArrayList()
                    list.add(bean.payInfoBean)
                    // On the Google Play build the purchase starts once the price query answers;
                    // it answers with the server's prices when the store cannot be reached, and a
                    // purchase that then fails reaches onPayFail through googlePay's callback. The
                    // query result is not used. The stored payInfoBean is bought.
                    mBuyCloudDialogManager?.fetchPackageList(list, object : IResultValueCallback<List<PayInfoBean>> {
                        override fun onResult(result: List<PayInfoBean>) {
                            buyCloudPackage(bean.payInfoBean)
                        }
                    })
                } else {
                    // Outside Google Play the purchase starts at once, with no price query.
                    buyCloudPackage(bean.payInfoBean)
                }
            } else if (type == 2) {
                val body = bean.imageTitleBean.after_click_action.body
                // UrlRouter opens the link only when a body exists and int_ext isn't 1; a null
                // body or int_ext 1 opens it in OtherWebPageActivity, with an empty URL when the
                // link is null.
                if (body != null && body.int_ext != 1) {
                    UrlRouter.openUrl(
                        requireActivity(),
                        bean.imageTitleBean?.after_click_action?.body?.link ?: ""
                    )
                } else {
                    val intent = Intent(requireActivity(), OtherWebPageActivity::class.java)
                    intent.putExtra("web_url", bean.imageTitleBean?.after_click_action?.body?.link ?: "")
                    startActivity(intent)
                }
            }
        }
    }

    // ============================================================
    // 云套餐购买
    // ============================================================

    private fun buyCloudPackage(orderInfo: PayInfoBean) {
        // Reports element P2 for the package's poid before either payment path starts.
        AdAnalysisManager.reportElement(orderInfo.poid, "P2")
        if (BaseApplication.isGooglePlayVersion()) {
            val productId = mBuyCloudDialogManager?.getGoogleProductId(orderInfo).toString()
            // The product id is stored as the manager's current id before googlePay runs with the
            // same id.
            mBuyCloudDialogManager?.setCurrentProductId(productId)
            mBuyCloudDialogManager?.googlePay("", productId, orderInfo, object : SuborderCallback<SuborderRespData> {
                override fun onSuccess(data: SuborderRespData?) {
                    ToastUtil.showShortToast(R.string.order_paid_success)
                    startOrderDetail(data?.orderno.toString())
                }

                override fun onError(errorCode: Int) {
                    // 2205：已购买过
                    if (errorCode == 2205) {
                        haveAlreadyPurchased()
                        return
                    }
                    // With more than one payment method, a failed Google payment falls back to the
                    // method chooser; a package without a payment list reports the failure.
                    if ((orderInfo.pay?.size ?: 0) > 1) {
                        showOtherPayDialog("", orderInfo, true)
                    } else {
                        onPayFail(errorCode)
                    }
                }
            })
        } else {
            // The manager chooses the pay type, and the value falls back to an empty string when
            // the manager is null.
            val payType = mBuyCloudDialogManager?.choosePayType(orderInfo) ?: ""
            mBuyCloudDialogManager?.submitPayment("", payType, orderInfo, object : BuyCloudCallback {
                override fun onCloudPackage(bean: PayInfoBean?) {
                    SdkLogger.debug("DeviceListFragmentV2 buyCloudPackage cloudPackage$bean")
                    // A cloud package answer opens the payment method dialog with the empty-list
                    // toast turned off.
                    showOtherPayDialog("", orderInfo, false)
                }

                override fun onOrderSuccess(data: SuborderRespData?) {
                    SdkLogger.debug("DeviceListFragmentV2 buyCloudPackage t$data")
                    ToastUtil.showShortToast(R.string.order_paid_success)
                    startOrderDetail(data?.orderno.toString())
                }

                override fun onOrderFail(errorCode: Int) {
                    SdkLogger.debug("DeviceListFragmentV2 buyCloudPackage errorCode$errorCode")
                    if (errorCode == 2205) {
                        haveAlreadyPurchased()
                        return
                    }
                    // Other failure codes reopen the method dialog. When the package has no pay
                    // list, that ends in the generic failure toast through onPayFail(-1).
                    showOtherPayDialog("", orderInfo, true)
                }
            })
        }
    }

    private fun startOrderDetail(orderId: String) {
        // Opens the order page for orderId in CloudBuyActivity, with blank device fields, source
        // P19 and intent_not_goto_main set.
        val intent = Intent(requireActivity(), CloudBuyActivity::class.java)
        intent.putExtra("device_name", "")
        intent.putExtra("deviceId", "")
        intent.putExtra("intent_form_bt_add_list", false)
        intent.putExtra("web_url", UrlHelper.cloudServiceOrderUrl(orderId))
        intent.putExtra("intent_not_goto_main", true)
        intent.putExtra("from_where", "P19")
        startActivity(intent)
    }

    private fun haveAlreadyPurchased() {
        val dialogManager = DialogManager.getInstance()
        // The dialog is shown first, and the setters after this call style it through the same
        // DialogManager instance: a title, a text, and one confirm button that only dismisses.
        dialogManager.showUtilDialog(requireActivity(), object : DialogCallback {
            override fun onConfirm() {
                dialogManager.dismissDialogs()
            }
        })
        dialogManager.setTitle(R.string.alert_title)
        dialogManager.setContentText(R.string.text_no_again)
        dialogManager.setLeftButtonVisible(false)
        dialogManager.setRightButtonText(R.string.confirm_know_btn)
        dialogManager.setRightButtonTextColor(R.color.color_1077ff)
    }

    private fun showOtherPayDialog(deviceId: String, orderInfo: PayInfoBean, showPayNullToast: Boolean) {
        // A non-empty pay list opens the failure dialog so the user can pick another method;
        // success opens the order page and an error goes to onPayFail.
        if (orderInfo.pay != null && orderInfo.pay!!.size != 0) {
            mBuyCloudDialogManager!!.showAlarmPaymentFailureDialog(requireActivity(), orderInfo, object : PayOrderCallback {
                override fun onPaySuccess(data: SuborderRespData?) {
                    startOrderDetail(data?.orderno.toString())
                    SdkLogger.instance.debugWithTag("LiveVideoBuy", "orderType:1101\uff0cerrorCode\uff1a")
                    ToastUtil.showShortToast(R.string.order_paid_success)
                }

                override fun onPayInfo(bean: PayInfoBean?) {}

                override fun onError(errorCode: Int) {
                    SdkLogger.instance.debugWithTag("LiveVideoBuy", "orderType:1102\uff0cerrorCode\uff1a$errorCode")
                    onPayFail(errorCode)
                }
            })
            return
        }
        // A null or empty pay list reports failure only when showPayNullToast is true;
        // onPayFail(-1) then falls to the generic order_paid_fail toast.
        if (showPayNullToast) {
            onPayFail(-1)
        }
    }

    private fun onPayFail(errorCode: Int) {
        // 2201 shows create_orderid_fail, 2205 opens the already-purchased dialog, and any other
        // code shows the generic failure toast.
        when (errorCode) {
            2201 -> ToastUtil.showToast(BaseApplication.getInstance(), R.string.create_orderid_fail)
            2205 -> haveAlreadyPurchased()
            else -> ToastUtil.showToast(BaseApplication.getInstance(), R.string.order_paid_fail)
        }
    }

    // ============================================================
    // 设备列表展示
    // ============================================================

    private fun showDeviceList(deviceList: List<Device>) {
        // Holds the fragment's monitor while swapping visibility and adapter data.
        synchronized(this) {
            if (deviceList.isNotEmpty()) {
                mBinding.smartRefreshLayout.visibility = View.VISIBLE
                mBinding.noneDeviceGroup.visibility = View.GONE
                // Each Device is wrapped in a new DeviceModel, and the adapter gets its own
                // ArrayList.
                val deviceModelList = deviceList.map { DeviceModel(it) }
                deviceListAdapter?.setNewInstance(ArrayList(deviceModelList))
            } else {
                mBinding.smartRefreshLayout.visibility = View.GONE
                mBinding.noneDeviceGroup.visibility = View.VISIBLE
                // An empty list hides the grid, shows the empty-state group and clears the
                // adapter, so the click handlers find no stale positions.
                deviceListAdapter?.setNewInstance(ArrayList())
            }
        }
    }

    // ============================================================
    // 对话框管理（布局相关）
    // ============================================================

    private val showPopupListener =
        View.OnClickListener {
            // The popup is anchored on addIconIv even when the empty-state button opened it.
            AddDevicePopupwindow.getInstances().addedDevicePopupWindow(
                requireActivity(), mBinding.addIconIv, AddDeviceMenuCallback(this)
            )
        }

    fun startActivityByClass(actClass: Class<*>) {
        // Goes through actLaunch, so a 9000 result from the started activity refreshes the device
        // list.
        actLaunch.launch(Intent(requireContext(), actClass))
    }

    // ============================================================
    // 状态观察
    // ============================================================

    private fun onNetWorkChanged() {
        mPageVM.observeStateOn(
            this, DeviceListPageState::netStatus,
        ) { state ->
            // -2：当前连接的是热点；-1：网络异常；0：网络正常
            when (state) {
                -2 -> {
                    mBinding.noticeBoardGroup.visibility = View.VISIBLE
                    mBinding.noticeBtn.setText(R.string.ap_direct_device_disconnect_wifi_btn)
                    // In the hotspot case the button opens the system Wi-Fi settings.
                    mBinding.noticeBtn.setOnClickListener {
                        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    }
                    mBinding.noticeIconIv.setImageResource(R.mipmap.notice_ap_wifi_icon)
                    mBinding.noticeTv.setText(R.string.current_connect_hotspot)
                    mBinding.noticeTv.setTextColor(resources.getColor(R.color.color_777777))
                    mBinding.noticeBoardView.setBackgroundColor(resources.getColor(R.color.color_F6F9FF))
                }
                -1 -> {
                    mBinding.noticeBoardGroup.visibility = View.VISIBLE
                    mBinding.noticeBtn.text = ""
                    // Clears the text and listener left by the -2 case, so the button no longer
                    // opens settings.
                    mBinding.noticeBtn.setOnClickListener(null)
                    mBinding.noticeIconIv.setImageResource(R.mipmap.notice_no_net_icon)
                    mBinding.noticeTv.setText(R.string.root_controller_network_error_label)
                    mBinding.noticeTv.setTextColor(resources.getColor(R.color.color_FF4B52))
                    mBinding.noticeBoardView.setBackgroundColor(resources.getColor(R.color.color_FFF4F5))
                }
                0 -> {
                    // Any state other than -2, -1 or 0 leaves the board as it was.
                    mBinding.noticeBoardGroup.visibility = View.GONE
                }
            }
        }
    }

    private fun onUserMenusObserver() {
        mPageVM.observeStateOn(
            this, DeviceListPageState::menusTopData,
        ) { menusTopData ->
            if (menusTopData.size > 0) {
                sequentialSortLinearLayout.visibility = View.VISIBLE
                sequentialSortLinearLayout.loadData(menusTopData)
                // After loadData, another layout request is posted to run once the current pass
                // with the new children is done.
                sequentialSortLinearLayout.post { sequentialSortLinearLayout.requestLayout() }
            } else {
                sequentialSortLinearLayout.visibility = View.GONE
            }
        }
    }

    private fun onAdObserver() {
        mPageVM.observeStateOn(
            this, DeviceListPageState::headerBanner,
        ) { adList ->
            mIsRequestAllAd = false
            handleAdList(adList, true)
        }
        mPageVM.observeStateOn(
            this, DeviceListPageState::footerBanner,
        ) { adList ->
            handleAdList(adList, false)
        }
        mPageVM.observeStateOn(
            this, DeviceListPageState::popupBanner,
        ) { adList ->
            checkPopupBanner(adList)
        }
    }

    // ============================================================
    // 广告
    // ============================================================

    private fun checkPopupBanner(adList: ArrayList<ImageTitleBean>) {
        // Shown only for a non-empty list while AdvertisingManager still allows the popup; after
        // closePopupAd turns that off, later states hide both views.
        if (adList.isNotEmpty() && AdvertisingManager.isShowPopupAd()) {
            mBinding.popupAdCloseIv.visibility = View.VISIBLE
            mBinding.popupAdBanner.visibility = View.VISIBLE
            mBinding.popupAdBanner.initPopupBanner(adList, object : BannerAdClickCallback {
                override fun onAdClick(bean: ImageTitleBean) {
                    handleAdJump(bean)
                }
            })
        } else {
            mBinding.popupAdCloseIv.visibility = View.GONE
            mBinding.popupAdBanner.visibility = View.GONE
        }
    }

    private fun closePopupAd() {
        AdvertisingManager.setShowPopupAd(false)
        // Fades both views from alpha 1 to 0 together over 300 ms and hides them when the fade
        // ends. The setting is turned off first, so a popup state arriving during the fade hides
        // them at once.
        val closeAnimator = ObjectAnimator.ofFloat(mBinding.popupAdCloseIv, "alpha", 1.0f, 0.0f)
        val bannerAnimator = ObjectAnimator.ofFloat(mBinding.popupAdBanner, "alpha", 1.0f, 0.0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(closeAnimator, bannerAnimator)
        animatorSet.duration = 300L
        animatorSet.addListener(object : EmptyAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                mBinding.popupAdCloseIv.visibility = View.GONE
                mBinding.popupAdBanner.visibility = View.GONE
            }
        })
        animatorSet.start()
    }

    private fun handleAdList(adList: ArrayList<ImageTitleBean>, isHeader: Boolean) {
        SdkLogger.instance.debugWithTag("refreshTest", "handleAdList===isHeader:$isHeader")
        // Header and footer share this path; isHeader picks the binding and decides whether the
        // footer margin is set.
        val adBinding = if (isHeader) headAdBinding else footAdBinding
        if (adList.isEmpty()) {
            adBinding.adLayout.removeAllViews()
            adBinding.adLayout.visibility = View.GONE
            return
        }
        // Only the first item decides between an SDK ad and the banner view, but the banner view
        // receives the whole list.
        val bean = adList[0]
        // Takes 26 off the screen width, so a width of 1080 gives 1054f.
        val adWidth = (DensityUtils.getScreenWidth(context) - 26).toFloat()
        if (!isHeader) {
            val params = footAdBinding.root.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = DensityUtils.dip2px(BaseApplication.getInstance(), 10.0f)
            footAdBinding.root.layoutParams = params
        }
        // The slot is cleared and hidden before loading, so it appears only when onAdShow fires or
        // a banner view is built.
        adBinding.adLayout.removeAllViews()
        adBinding.adLayout.visibility = View.GONE
        if (AdManager.isSdkAd(bean)) {
            // The cast requires the fragment to be attached to an activity.
            AdManager.showSdkAd(context as Activity, adBinding.adLayout, adWidth, bean, object : AdManager.OnAdLoadListener {
                override fun onAdShow() {
                    adBinding.adLayout.visibility = View.VISIBLE
                }

                override fun onAdClose() {
                    adBinding.adLayout.removeAllViews()
                    adBinding.adLayout.visibility = View.GONE
                }

                override fun onClose() {}
            })
        } else {
            val adView = AdBanner.instance.createBannerView(context as Activity, adList, object : AdSlideshowListener {
                override fun onClose() {
                    adBinding.adLayout.removeAllViews()
                    adBinding.adLayout.visibility = View.GONE
                }

                override fun onShow() {}

                override fun onClick(code: Int, bean: ImageTitleBean?) {
                    // Only a non-null bean with HOME_AD_TYPE jumps, while the report below runs
                    // for every click.
                    if (bean != null && code == AdConstant.HOME_AD_TYPE) {
                        handleAdJump(bean)
                    }
                    try {
                        val map: MutableMap<String, String> = LinkedHashMap()
                        // index is in the map only while getPageCode runs and is removed before
                        // event 300 is reported with the page code plus ",D1"; any exception, such
                        // as a context that isn't BasicActivity, skips the report silently.
                        map["index"] = (context as BasicActivity).getPId()
                        map["ElementID"] = AdAnalysisManager.getPageCode(requireActivity(), map) + ",D1"
                        map.remove("index")
                        AdAnalysisManager.reportOptEvent(300, map)
                    } catch (e: Exception) {
                    }
                }

                override fun onError(errorCode: Int) {}
            })
            if (adView != null) {
                adBinding.adLayout.removeAllViews()
                adBinding.adLayout.visibility = View.VISIBLE
                adBinding.adLayout.addView(adView)
            }
        }
    }

    private fun handleAdJump(bean: ImageTitleBean) {
        // Nothing happens when click is 0 or clickUrl is empty. jumpType "1" goes through
        // UrlRouter, and any other value opens clickUrl in CloudBuyActivity; a failure is logged
        // and otherwise ignored.
        if (bean.click != 0 && !TextUtils.isEmpty(bean.clickUrl)) {
            try {
                if ("1" == bean.jumpType) {
                    UrlRouter.openUrl(requireActivity(), bean.clickUrl)
                } else if (!TextUtils.isEmpty(bean.clickUrl)) {
                    val intent = Intent(requireContext(), CloudBuyActivity::class.java)
                    intent.putExtra("title", "\u5e7f\u544a\u8df3\u8f6c")
                    intent.putExtra("web_url", bean.clickUrl)
                    startActivity(intent)
                }
            } catch (e: Exception) {
                ZJLog.d("imageSlideshow", "image to actvitiy failed  e = $e")
            }
        }
    }

    // ============================================================
    // 页面跳转
    // ============================================================

    private fun <T> jumpActNoParam(actClass: Class<T>) {
        // Skips the launch when the fragment is detached or the host activity is finishing.
        val activity = activity ?: return
        if (activity.isFinishing) return
        startActivity(Intent(activity, actClass))
    }

    private fun gotoCloudService(device: Device) {
        val deviceId = device.deviceId
        val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
        // A known device with sdkVersion 0 gives an empty string; otherwise the value is hex, so
        // 255 gives "ff" and missing device info gives "0".
        val sdkVersion = if (deviceInfo != null && deviceInfo.sdkVersion == 0) {
            ""
        } else {
            Integer.toHexString(deviceInfo?.sdkVersion ?: 0)
        }
        val intent = Intent(requireContext(), OtherWebPageActivity::class.java)
        intent.putExtra("deviceId", deviceId)
        val userId = ZJViewerSdk.getInstance().userInstance.userId
        val verName = AppCacheDir.getVerName(context)
        // User id, app version name, device id and the sdkVersion string all go into the cloud
        // record URL.
        intent.putExtra("web_url", UrlHelper.cloudRecordUrlWithUser(userId, verName, deviceId, sdkVersion))
        intent.putExtra("purchase_page_type", "purchase_page_type_cloud")
        startActivity(intent)
        // The report runs after the page has started, and its exceptions are swallowed, so it
        // never blocks navigation.
        try {
            val map: MutableMap<String, String> = LinkedHashMap()
            map["index"] = (context as BasicActivity).getPId()
            map["ElementID"] = AdAnalysisManager.getPageCode(requireActivity(), map) + ",E01_3"
            map.remove("index")
            AdAnalysisManager.reportOptEvent(300, map)
        } catch (e: Exception) {
        }
    }

    private fun gotoShare(device: Device) {
        val intent = Intent(requireContext(), ShareDeviceMainActivity::class.java)
        intent.putExtra("groupId", device.groupId)
        intent.putExtra("deviceId", device.deviceId)
        startActivity(intent)
    }

    private fun gotoSetting(device: Device) {
        val intent = Intent(requireContext(), NewDeviceSettingActivity::class.java)
        intent.putExtra("groupId", device.groupId)
        intent.putExtra("deviceId", device.deviceId)
        // Uses request code 3 rather than actLaunch, so the 9000 refresh in actLaunch doesn't
        // apply to this screen.
        startActivityForResult(intent, 3)
    }

    private fun goToOfflineHelp(view: View, device: Device) {
        // A "refill" tag opens the data recharge page; any other tag, or none, opens offline help.
        if (view.tag != null && TextUtils.equals(view.tag.toString(), "refill")) {
            // 流量充值
            val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo
            val phoneNumber = DeviceManager.getInstance().getSimCardNumber(device.deviceId)
            val intent = Intent(context, GPRSWebViewActivity::class.java)
            intent.putExtra(
                "title",
                BaseApplication.getInstance().resources.getString(R.string.camera_data_recharge)
            )
            intent.putExtra("phone_number", phoneNumber)
            // An empty device name is replaced by the default new-device name in the recharge URL.
            val deviceName = if (TextUtils.isEmpty(deviceInfo.deviceName)) {
                BaseApplication.getInstance().getString(R.string.default_new_device_name)
            } else {
                deviceInfo.deviceName
            }
            val url = UrlHelper.chargeUrl(deviceName, phoneNumber)
            intent.putExtra("deviceId", device.deviceId)
            intent.putExtra("web_url", url)
            requireContext().startActivity(intent)
        } else {
            val intent = Intent(context, DeviceOfflineHelp::class.java)
            intent.putExtra("deviceId", device.deviceId)
            val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId).deviceInfo
            // Only DOORBELL_SINGLE is labeled a doorbell here; DOORBELL_SPLIT falls through to the
            // 4G or Wi-Fi check.
            if (DeviceTypeEnum.DOORBELL_SINGLE == deviceInfo.deviceType) {
                intent.putExtra("device_type", "Visual_doorbell_device")
            } else if (deviceInfo.isSupport4G) {
                intent.putExtra("device_type", "4g_device")
            } else {
                intent.putExtra("device_type", "wifi_device")
            }
            requireContext().startActivity(intent)
        }
    }

    private fun showMoreDialog(device: Device) {
        // Stops when detached or finishing; with no activity, requireActivity would throw.
        if (null == activity || requireActivity().isFinishing) return
        val deviceMoreDialog = DeviceSettingHolder(requireActivity())
        deviceMoreDialog.setDevice(device)
        // Either layout may be null, in which case that option gets no handler; after either
        // action the holder is refreshed.
        deviceMoreDialog.fortificationLayout?.setOnClickListener {
            ProtectionHelp(requireActivity(), device).onProtectionClick()
            deviceMoreDialog.refresh()
        }
        deviceMoreDialog.deviceSettingLayout?.setOnClickListener {
            gotoSetting(device)
            deviceMoreDialog.refresh()
        }
    }

    private fun gotoCloudDesc(device: Device) {
        val intent = Intent(context, OtherWebPageActivity::class.java)
        intent.putExtra("deviceId", device.deviceId)
        // The URL is the same for every device, and only the deviceId extra changes.
        intent.putExtra("web_url", UrlHelper.cloudPlaybackUrl())
        startActivity(intent)
    }

    // ============================================================
    // 事件收集器（DeviceListEventCollector）使用
    // ============================================================

    fun isRequestAllAd(): Boolean = mIsRequestAllAd

    /**
     * This and the delegates below let the event collector reach private display, marketing and
     * purchase logic.
     */
    fun onDeviceList(deviceList: List<Device>) = showDeviceList(deviceList)

    fun setMarketingFinish(finish: Boolean) {
        isMarketingFinish = finish
    }

    fun setCount(count: Int) {
        this.count = count
    }

    fun getCount(): Int = count

    fun onRequestAd() {
        // Requests the head, foot and popup banners and then the market ad, in that order.
        mPageVM.dispatchAction(DeviceListAction.RequestHeadAd)
        mPageVM.dispatchAction(DeviceListAction.RequestFootAd)
        mPageVM.dispatchAction(DeviceListAction.RequestPopupAd)
        requestMarketAd()
    }

    fun getDeviceListAdapter(): DeviceListAdapter? = deviceListAdapter

    fun getBinding(): DeviceListV2Binding = mBinding

    fun getDialogBean(): MarketingInfoBean = dialogBean

    fun getAdCode(): String = adCode

    fun onMarketingBean(marketingBean: MarketingInfoBean) = isShowMarketing(marketingBean)

    fun onPayInfo(payInfoBean: PayInfoBean) = buyCloudPackage(payInfoBean)

    // ============================================================
    // 返回键处理
    // ============================================================

    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A back press while isMarketingFinish is set clears it and returns false, so the press
        // goes through.
        if (isMarketingFinish) {
            isMarketingFinish = false
            return false
        }
        // Only a strategy 0 dialogBean for page P02 with a stored record not yet shown intercepts
        // back: the flag is set, isShowMarketing opens the dialog, and true consumes the press. A
        // second back press then reaches the check above and goes through.
        if (dialogBean.imageTitleBean != null && dialogBean.imageTitleBean.strategy_type == 0
            && dialogBean.imageTitleBean.page_name == "P02"
        ) {
            val key = "$adCode${dialogBean.imageTitleBean?.strategy_type}" +
                    "${dialogBean.imageTitleBean?.adId}${dialogBean.imageTitleBean?.page_name}"
            if (getMarketing(requireContext(), key) != null) {
                val isShow = getMarketing(requireContext(), key)?.isShow
                if (!isShow!!) {
                    isMarketingFinish = true
                    isShowMarketing(dialogBean)
                    return true
                }
            }
        }
        return false
    }
}
