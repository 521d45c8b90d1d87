/*
 * Runs the setup screen shown after a camera or similar device is added: it saves the device's
 * alarm schedule and motion switch, and can start a cloud-storage purchase for that device.
 * onCreate reads the device id and flags from the intent, then initView decides whether cloud
 * storage applies and, if so, getCloudPackage loads the package list that initCbCloud shows. The
 * selected package is held in payInfoBean; the checkbox, the panel click and the intercept dialog
 * all change it. Saving first writes the alarm settings through saveCameraAlert, then either
 * leaves the screen or awaits saveSetting's payment flow and opens the order page.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import api.NetworkApi
import app.common.DialogHelper
import app.common.ToastUtil
import app.common.buildHighlightedText
import app.config2.AssetJsonLoader
import app.device3.AppCacheDir
import app.device3.DensityUtils
import app.model.defaults.SdkLogger
import app.network.RetrofitProvider
import app.url.UrlHelper
import app.util3.WeekFlagUtils
import binding.ActivityNewAddedDeviceConfigBinding
import com.bumptech.glide.Glide
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.care.viewer.addDevice.activity.BluetoothAddListActivity
import com.torrelia.custommodule.model.AppInfoModel1
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.network.model.AddComPackageResp
import com.torrelia.framwork.network.model.AddDevicePackageReq
import com.torrelia.framwork.network.model.DevCfg
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R
import com.hm.base.AdAnalysisManager
import com.hm.base.AppManager
import com.hm.base.BaseApplication
import com.hm.hrouter.utils.TextUtils
import callback.DialogCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import payment.callback.PaymentFailureCallback
import payment.callback.PackageSelectCallback
import payment.callback.AlarmPayCallback
import payment.callback.SuborderCallback
import payment.dialog.BuyCloudDialogManager

class AddedNewDeviceConfigActivity : BasicActivity() {
    /**
     * Starts true and is recomputed in initView from the device's abilities; it gates both the
     * package request and the cloud panel.
     */
    private var isSupportCloud = true
    private var dataBinding: ActivityNewAddedDeviceConfigBinding? = null
    /**
     * Set in initView after the cloud check; it controls whether the Wi-Fi layout shows and
     * whether saving writes the alarm parameters.
     */
    private var supportMotionAndHuman: Boolean = true
    private var isCheckOpenCloud: Boolean = true
    private var isSupportMotion: Boolean = true
    /**
     * The package that saving will pay for; null means saving only writes the alarm settings and
     * leaves the screen.
     */
    private var payInfoBean: PayInfoBean? = null
    private var package_id: String? = ""
    private var oldPackageId: String? = ""
    private var code: String? = ""
    private var deviceUseName: String? = ""
    private var deviceId: String? = ""
    /**
     * Raw package list from the last successful response, searched by campOderNumber with
     * getSelectPayInfo.
     */
    private var mCloudGoods: List<PayInfoBean>? = null
    /**
     * One-shot flag for toSelectCloud, so the intercept dialog opens at most once per screen
     * instance.
     */
    private var isFirstCloudDialog = true
    /**
     * Retry budget for getCloudPackage: the value 3 allows one retry, and a successful response
     * restores it to 3.
     */
    private var isReQesustCount = 3
    /**
     * Launcher for the alarm time picker; it shares its name with Activity.startActivity, so
     * startActivity?.launch uses this field while startActivity(intent) calls the Activity method.
     */
    private var startActivity: ActivityResultLauncher<Intent>? = null
    /**
     * Alarm window in seconds from midnight; the end default 86399 is the last second of a day.
     */
    private var startTime : Int = 0
    private var endTime : Int = 24 * 60 * 60 - 1
    private var isCrossDay : Boolean = false
    private var weekFlag : Int = 127
    private var deviceType: String? = null
    /**
     * When true, finishing the flow goes to the Bluetooth add list instead of the main screen.
     */
    private var notGotoMain = false
    private var userStrategy = "3"

    private var buyCloudDialogManager: BuyCloudDialogManager? = null
    /**
     * Must be registered from onCreate, because androidx requires result launchers to be
     * registered before the activity is started.
     */
    private fun createActivityForResult() {
        startActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A picker that returns no data leaves the current schedule unchanged; missing extras
            // fall back to the same defaults the fields start with.
            it.data?.let { data ->
                startTime = data.getIntExtra("startTime", 0)
                endTime = data.getIntExtra("endTime", 24 * 60 * 60 - 1)
                isCrossDay = data.getBooleanExtra("isCrossDay", false)
                weekFlag = data.getIntExtra("weekFlag", 127)
                val timeTxt = getAlarmTime()
                val formatWeekFlag = WeekFlagUtils.formatWeekFlag(weekFlag)
                dataBinding?.descriptionLabel?.setText(timeTxt)
                dataBinding?.endLabel?.setText(formatWeekFlag)
            }
        }
    }

    /**
     * Returns the period text plus the next-day tip (with its colons removed) when the window
     * crosses midnight, and always ends with a space, e.g. "22:00-06:00" followed by the tip.
     */
    private fun getAlarmTime(): String {
        val isHasLastDay = isCrossDay
        val nextDayTip = getString(R.string.client_next_day_tips).replace(":", "")

        val mLastDay = if (isHasLastDay) nextDayTip else ""
        return "${getFormattedAlarmPeriod()}${mLastDay} "
    }
    /**
     * Converts the seconds fields to "HH:mm-HH:mm", e.g. startTime 30600 gives 8 hours and 1800/60
     * % 60 = 30 minutes, so "08:30", and endTime 86399 gives "23:59".
     */
    private fun getFormattedAlarmPeriod(): String {
        val startHour = startTime / 3600
        val startMinute = (startTime / 60) % 60

        // An end of exactly 86400 is shown as 86399 so it prints "23:59" instead of "24:00".
        val correctedEndTime = if (24 * 60 * 60 == endTime) {
            endTime - 1
        } else {
            endTime
        }

        val endHour = correctedEndTime / 3600
        val endMinute = (correctedEndTime / 60) % 60

        val startTimeString = String.format("%02d:%02d", startHour, startMinute)
        val endTimeString = String.format("%02d:%02d", endHour, endMinute)

        return "$startTimeString-$endTimeString"
    }


    /**
     * CLEAR_TOP with NEW_TASK returns to an existing Bluetooth add list if one is in the stack,
     * passing the device name through along with the set-name flag.
     */
    private fun gotoBluetoothAddListPage(){
        val intent = Intent(this, BluetoothAddListActivity::class.java)
        intent.putExtra("device_name", getIntent().getStringExtra("device_name"))
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("set_device_name", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }
    /**
     * Maps payment error codes to toasts: 2201 shows the order-creation message, while 2205 and
     * every other code show the framework's payment-failed message.
     */
    private fun cloudServicePayError(errorCode: Int) {
        SdkLogger.instance.infoWithTag("AddedNewDeviceConfig", "cloudServicePayError errorCode:${errorCode}")
        when (errorCode) {
            2201 -> {
                ToastUtil.showToast(R.string.create_orderid_fail)
            }
            2205 -> {
                ToastUtil.showToast(BaseApplication.getInstance(), com.torrelia.framwork.R.string.order_paid_fail)
            }
            else -> {
                ToastUtil.showToast(BaseApplication.getInstance(), com.torrelia.framwork.R.string.order_paid_fail)
            }
        }
    }

    /**
     * Asks the server for cloud packages for this device and fills payInfoBean with the package
     * whose campOderNumber is "0"; every completion path calls initCbCloud so the panel matches
     * the result, and dismisses the progress dialog except when a retry is scheduled.
     */
    private fun getCloudPackage() {
        progressDialogs()
        val appInfoBean: AppInfoModel1 =
            AssetJsonLoader.loadAppInfo(this)
        var appId: String? = null
        // The app id comes from the foreign section for the Google Play build and from the
        // domestic section otherwise; a missing id is sent as an empty string.
        if (BaseApplication.isGooglePlayVersion()) {
            appId = appInfoBean?.android?.foreign?.TORRELIA_APPID
        } else {
            appId = appInfoBean?.android?.domestic?.TORRELIA_APPID
        }
        val companyId = appInfoBean.TORRELIA_COMPANYID
        val cacheDir = AppCacheDir.getCacheDir(this)
        val userId = ZJViewerSdk.getInstance().userInstance.userId
        // The region sent is "EN" for the Google Play build and "CN" otherwise, alongside the
        // current SDK language and the previous package id from the intent.
        val addDevicePackageReq = AddDevicePackageReq(appId ?: "", cacheDir!!, "",
            oldPackageId ?: "",
            companyId,
            DevCfg(),
            deviceId ?: "",
            ZJUtil.getCurLanguage().toString(), "",
            if (BaseApplication.isGooglePlayVersion()) "EN" else "CN", userId!!, arrayListOf())
        RetrofitProvider.create().withBaseUrl(UrlHelper.goDomain())
            .create(NetworkApi::class.java)
            .setUpPromoteGoods(addDevicePackageReq)
            .enqueue(object : Callback<AddComPackageResp> {
                override fun onFailure(call: Call<AddComPackageResp?>, t: Throwable) {
                    SdkLogger.instance.infoWithTag("GoogleHomeGemagtig2", "message:${t.message}   stackTrace:${t.stackTrace}")
                    // Called before retrying so the panel is refreshed even while the second
                    // attempt is pending.
                    initCbCloud()
                    // Retry once after a second, then give up
                    if (isReQesustCount == 3) {
                        isReQesustCount--
                        handler.postDelayed({
                            getCloudPackage()
                        }, 1000)
                    } else {
                        showFaildToast(com.torrelia.framwork.R.string.warnning_request_failed)
                        dismissDialog()
                    }
                }
                override fun onResponse(
                    call: Call<AddComPackageResp?>,
                    response: Response<AddComPackageResp?>,
                ) {
                    SdkLogger.instance.debugWithTag("GoogleHomeGemagtig2", "response:${response}   call:${call}")
                    // Any response, even an unsuccessful one, restores the retry budget for later
                    // calls.
                    isReQesustCount = 3
                    val body = response.body()
                    // Assigned before the success checks, so a failed response can still replace
                    // the list with null.
                    mCloudGoods = body?.data?.list
                    if (response.isSuccessful) {
                        // Only code "1000" in the body counts as success; anything else shows the
                        // request-failed toast.
                        if (null != body && body.code == "1000") {
                            SdkLogger.instance.infoWithTag("GoogleHomeGemagtig2", "body:${body.data}")
                            if (null != mCloudGoods && mCloudGoods?.size!! > 0) {
                                if (BaseApplication.isGooglePlayVersion()) {
                                    // On the Google Play build the list first goes through the
                                    // dialog manager, and the default package is picked only in
                                    // its callback, so the panel appears after that step
                                    // completes.
                                    buyCloudDialogManager?.fetchPackageList(mCloudGoods) { list ->
                                        for (bean in list) {
                                            SdkLogger.instance.infoWithTag("GoogleHomeGemagtig2", "payInfoBean:${bean}")
                                        }
                                        payInfoBean = getSelectPayInfo(mCloudGoods, "0")
                                        SdkLogger.instance.infoWithTag("GoogleHomeGemagtig2", "payInfoBean:${payInfoBean}")
                                        initCbCloud()
                                        dismissDialog()
                                    }
                                } else {
                                    payInfoBean = getSelectPayInfo(mCloudGoods, "0")
                                    initCbCloud()
                                    dismissDialog()
                                }
                            } else {
                                initCbCloud()
                                dismissDialog()
                            }
                        } else {
                            initCbCloud()
                            ToastUtil.showToast(R.string.warnning_request_failed)
                            dismissDialog()
                        }
                    } else {
                        initCbCloud()
                        ToastUtil.showToast(R.string.warnning_request_failed)
                        dismissDialog()
                    }
                }

            })
    }


    /**
     * Scans the whole list and keeps the last package whose campOderNumber matches, returning null
     * for a null list or no match.
     */
    private fun getSelectPayInfo(goods: List<PayInfoBean>?, orderNumber: String): PayInfoBean? {
        var payInfo: PayInfoBean? = null
        goods?.let {
            for (info in it) {
                if (info.campOderNumber == orderNumber) {
                    payInfo = info
                }
            }
        }
        return payInfo
    }

    /**
     * Shows the cloud panel with the box checked only when cloud is supported and a package was
     * found; otherwise it unchecks the box and hides the content and tip views, leaving the panel
     * and hint as they are.
     */
    private fun initCbCloud() {
        if (this.isSupportCloud && payInfoBean != null) {
            dataBinding?.agreeCheckBox?.isChecked = true
            dataBinding?.panelLayout?.visibility = View.VISIBLE
            dataBinding?.contentLayout?.visibility = View.VISIBLE
            dataBinding?.hintLabel?.visibility = View.VISIBLE
            dataBinding?.agreeCheckBox?.visibility = View.VISIBLE
            dataBinding?.tipText?.visibility = View.VISIBLE
            var imgurl = payInfoBean?.imageUrl
            val iconWith = dataBinding?.icon

            // The banner fills the screen width minus 30dp with a 345:311 ratio; for a 1080px
            // screen at 3x density, 1080 - 90 = 990 wide and 990 * 311 / 345 = 892 high.
            iconWith?.layoutParams?.apply {
                this.width = DensityUtils.getScreenWidth(this@AddedNewDeviceConfigActivity) - DensityUtils.dp2px(
                    this@AddedNewDeviceConfigActivity,
                    30f,
                )
                this.height = (DensityUtils.getScreenWidth(this@AddedNewDeviceConfigActivity) - DensityUtils.dp2px(
                    this@AddedNewDeviceConfigActivity,
                    30f
                )) * 311 / 345
                iconWith.layoutParams = this
                Glide.with(BaseApplication.getInstance()).asBitmap().load(imgurl).into(iconWith)
            }
            // An empty company id for the device is reported to analytics before the comparison
            // below.
            val dCid = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.companyId
            if (TextUtils.isEmpty(dCid)) {
                val errorMsg: String = "did:$deviceId,dCid:$dCid"
                AdAnalysisManager.reportError(errorMsg)
            }
            // For devices whose company id equals this fixed value, the box starts unchecked even
            // though a package was found.
            if ("t8hghh9cdWnktt6Y" == dCid) {
                dataBinding?.agreeCheckBox?.isChecked = false
            }
            // Tapping the panel flips the box; going from checked to unchecked offers the "1"
            // package through toSelectCloud, and going to checked restores the "0" package.
            // Setting isChecked also fires the listener below, which applies the same choice, and
            // toSelectCloud's one-shot flag keeps its dialog from opening twice.
            dataBinding?.panelLayout?.setOnClickListener {
                val isChecked = dataBinding?.agreeCheckBox?.isChecked ?: false
                dataBinding?.agreeCheckBox?.isChecked = !isChecked
                if (isChecked) {
                    toSelectCloud(getSelectPayInfo(mCloudGoods, "1"))
                } else {
                    payInfoBean = getSelectPayInfo(mCloudGoods, "0")
                }
            }
            dataBinding?.agreeCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
                mCloudGoods?.forEach { cloudGood ->
                    if (cloudGood.campOderNumber == "1") {}
                }
                // Checking restores the default "0" package; unchecking offers the "1" package
                // once through the intercept dialog.
                if (isChecked) {
                    payInfoBean = getSelectPayInfo(mCloudGoods, "0")
                } else {
                    toSelectCloud(getSelectPayInfo(mCloudGoods, "1"))
                }
            }

        } else {
            dataBinding?.agreeCheckBox?.isChecked = false
            dataBinding?.contentLayout?.visibility = View.GONE
            dataBinding?.tipText?.visibility = View.GONE
        }
    }

    /**
     * With neither motion/human events nor cloud, only the extra options show and the password
     * layout is hidden; otherwise the Wi-Fi layout follows supportMotionAndHuman.
     */
    private fun initConfigUi() {
        if (!supportMotionAndHuman && !isSupportCloud) {
            dataBinding?.extraOptions?.visibility = View.VISIBLE
            dataBinding?.passwordLayout?.visibility = View.GONE
        } else if (supportMotionAndHuman) {
            dataBinding?.wifiLayout?.visibility = View.VISIBLE
        }else{
            dataBinding?.wifiLayout?.visibility = View.GONE
        }
        // Fails if the binding is null, so it must run after onCreate has inflated the layout.
        setInterceptionAgreement(this, dataBinding?.tipText!!)
    }

    private fun initTitle() {
        // The device use name read here is formatted into the save label by initView, so this must
        // run first.
        deviceUseName = intent.getStringExtra("intent_device_use")
        setBackBtnImg(R.drawable.back_arrow_img)
        setTitleContent(R.string.title_device_configuration)
    }

    private fun initView() {
        dataBinding?.saveLabel?.apply {
            val string: String = String.format(getString(R.string.title_device_used), deviceUseName)
            setText(string)
        }
        // Cloud is offered only when the SDK reports the ability and the device is not 4G, not an
        // NVR or AI box, and not a gateway, whether the type comes from the intent's device_type
        // or from the SDK's device info.
        val deviceInfo: DeviceBean = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo

        val support4G = deviceInfo.isSupport4G
        val isNvr = if (!TextUtils.isEmpty(deviceType) && "nvr_device" == deviceType || deviceInfo.deviceType == DeviceTypeEnum.NVR || deviceInfo.deviceType == DeviceTypeEnum.AI_BOX) true else false
        val isAifia = if (!TextUtils.isEmpty(deviceType) && "gateway_device" == deviceType || deviceInfo.deviceType == DeviceTypeEnum.GATEWAY) true else false
        isSupportCloud = DeviceAbilityTools.isSupportCloud(deviceId) && !support4G && !isNvr && !isAifia
        // The cloud request is asynchronous; without cloud support the panel is hidden at once.
        if (isSupportCloud) {
            getCloudPackage()
        } else {
            initCbCloud()
        }
        supportMotionAndHuman = DeviceManager.getInstance().hasMotionOrHumanEvent(deviceId)
        initConfigUi()
    }

    /**
     * A null package does nothing; otherwise it opens the intercept dialog.
     */
    private fun isSelectedCloudStorage(info: PayInfoBean?) {
        info?.let {
            newDeviceInterception(it)
        }
    }
    /**
     * If the user accepts a package in the dialog, it becomes payInfoBean and saving starts
     * immediately with cloud selected, skipping the checkbox.
     */
    private fun newDeviceInterception(payInfoBean: PayInfoBean) {
        val buyInterceptDialog = BuyInterceptDialog(this, deviceId, payInfoBean) {
            this@AddedNewDeviceConfigActivity.payInfoBean = it
            saveBtn(true)
        }
        DialogHelper.showPopup(
            this@AddedNewDeviceConfigActivity,
            buyInterceptDialog
        )
    }
    /**
     * When the device supports neither feature, any click first returns to the main screen before
     * the id switch below still runs.
     */
    override fun onClick(v: View) {
        if (!supportMotionAndHuman && !isSupportCloud) {
            backToMainActivity()
        } else {
            super.onClick(v);
        }
        when (v.id) {
            // Opens the picker by class name with the current schedule and cross-day mode on; its
            // result comes back through the launcher registered in createActivityForResult.
            R.id.alarm_time_layout -> {
                val intent =
                    Intent(
                        this,
                        java.lang.Class.forName("com.torrelia.care.viewer.setting.AlarmTimePickerActivity")
                    )
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("startTime", startTime)
                intent.putExtra("endTime", endTime)
                intent.putExtra("weekFlag", weekFlag)
                intent.putExtra("isCrossDay", isCrossDay)
                intent.putExtra("CrossDayMode", true)
                startActivity?.launch(intent)
            }

            R.id.goto_main_but -> {
                if (notGotoMain) {
                    gotoBluetoothAddListPage()
                } else {
                    backToMainActivity()
                }
            }

            R.id.save_setting_btn -> {
                // The checkbox state decides whether saving also buys the selected package.
                val isSelect = dataBinding?.agreeCheckBox?.isChecked ?: false
                saveBtn(isSelect)
            }
            R.id.appreciation_service_agreement_tv -> {
                val intent = Intent(
                    this,
                    java.lang.Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
                )
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("web_url", UrlHelper.cloudServiceAgreementUrl())
                startActivity(intent)
            }
        }
    }
    /**
     * Runs on the main thread; alarm settings are saved first when supported, and their -1 error
     * result does not stop the rest. Without a checked box, cloud support or a package it
     * navigates away; otherwise it awaits the payment flow and opens the order page only for a
     * non-null order.
     */
    private fun saveBtn(isSelect: Boolean){
        CoroutineScope(Dispatchers.Main).launch {
            try {
                if (supportMotionAndHuman) {
                    saveCameraAlert()
                }
                if (!isSelect || !isSupportCloud || payInfoBean == null) {
                    if (notGotoMain) {
                        gotoBluetoothAddListPage()
                    } else {
                        backToMainActivity()
                    }
                } else {
                    saveSetting(payInfoBean)?.let { value ->
                        startPaymentSuccessActivity(value)
                    }
                }
            } catch (e: Exception) {
                SdkLogger.instance.infoWithTag("AddedNewDeviceConfig", "e:${e.message}")
                ToastUtil.showToast(BaseApplication.getInstance(), R.string.save_faild)
            }
        }
    }
    /**
     * Copies the schedule and the motion switch into the device's detect entity and saves them,
     * resuming with 1 on success or -1 on error; the isActive checks skip resuming a cancelled
     * coroutine.
     */
    private suspend fun saveCameraAlert(): Int {
        return suspendCancellableCoroutine<Int> {
            val deviceDetectEntity = DeviceDetectEntity.getInstance(deviceId)
            deviceDetectEntity.startTime = startTime
            deviceDetectEntity.endTime = endTime
            deviceDetectEntity.isCrossDay = isCrossDay
            deviceDetectEntity.weekFlag = weekFlag
            deviceDetectEntity.isMotionOpen = dataBinding?.enableSwitch?.isChecked ?: false
            deviceDetectEntity.saveAlarmParam(object : IResultCallback {
                override fun onSuccess() {
                    if (it.isActive) {
                        it.resume(1)
                    }
                }

                override fun onError(errorCode: Int) {
                    if (it.isActive) {
                        it.resume(-1)
                    }
                }
            })

        }
    }

    /**
     * Suspends until the payment dialogs end with an order (returned) or with a failure, close or
     * already-purchased result (null). Every terminal callback resumes at most once, guarded by
     * isActive, and a null package resumes with null at once.
     */
    private suspend fun saveSetting(payInfoBean: PayInfoBean?): SuborderRespData? {
        return suspendCancellableCoroutine { cont ->
            val poid = payInfoBean?.poid ?: ""
            AdAnalysisManager.reportPageElement(this, poid)
            payInfoBean?.let {
                if (BaseApplication.isGooglePlayVersion()) {
                    val string = it.pay
                    // On the Google Play build a pay field containing "4" forces the "google"
                    // type; otherwise the dialog manager chooses, and the choice is stored on the
                    // manager so a later "continue paying" retry reuses it.
                    var payType = if (string?.contains("4") == true) "google" else buyCloudDialogManager?.choosePayType(it)?:""
                    buyCloudDialogManager?.payType = payType
                    buyCloudDialogManager?.submitPayment(deviceId!!,payType,it,object : SuborderCallback<SuborderRespData> {
                        override fun onSuccess(data: SuborderRespData) {
                            if (cont.isActive) {
                                cont.resume(data)
                            }
                        }
                        override fun onError(errorCode: Int) {
                            // 2205 shows the already-purchased dialog instead of the failure
                            // dialogs, and the flow ends with no order.
                            if (errorCode == 2205) {
                                haveAlreadyPurchased()
                                if (cont.isActive) {
                                    cont.resume(null)
                                }
                            } else {
                                // Other errors open the alarm failure dialog, which can still
                                // create an order; closing it unchecks the cloud box and ends with
                                // null.
                                buyCloudDialogManager?.showAlarmPaymentFailureDialog(this@AddedNewDeviceConfigActivity,it,object: AlarmPayCallback{
                                    override fun onOrderCreated(data: SuborderRespData) {
                                        if (cont.isActive) {
                                            cont.resume(data)
                                        }
                                    }
                                    override fun onClose(payInfo: PayInfoBean) {
                                        setOpenCloudNotSelect()
                                        if (cont.isActive) {
                                            cont.resume(null)
                                        }
                                    }
                                    override fun onError(errorCode: Int) {
                                        // A further error leads to a second dialog offering to
                                        // retry the same package, to browse the other packages in
                                        // mCloudGoods, or to close.
                                        buyCloudDialogManager?.showPaymentFailureDialog(this@AddedNewDeviceConfigActivity,it,object: PaymentFailureCallback{
                                            override fun onContinuePay() {
                                                buyCloudDialogManager?.submitPayment(deviceId!!,buyCloudDialogManager?.payType?:"",it,object : SuborderCallback<SuborderRespData> {
                                                    override fun onSuccess(data: SuborderRespData) {
                                                        if (cont.isActive) {
                                                            cont.resume(data)
                                                        }
                                                    }
                                                    override fun onError(errorCode: Int) {
                                                        cloudServicePayError(errorCode)
                                                        setOpenCloudNotSelect()
                                                        if (cont.isActive) {
                                                            cont.resume(null)
                                                        }
                                                    }
                                                })
                                            }
                                            override fun onSeeOtherOffers() {
                                                buyCloudDialogManager?.showExclusiveDialog(this@AddedNewDeviceConfigActivity,mCloudGoods,object: PackageSelectCallback{
                                                    override fun onOrderCreated(data: SuborderRespData) {
                                                        if (cont.isActive) {
                                                            cont.resume(data)
                                                        }
                                                    }

                                                    override fun onOrderFailed(failedCode: Int, cloudPackage: PayInfoBean) {
                                                        cloudServicePayError(errorCode)
                                                        setOpenCloudNotSelect()
                                                        if (cont.isActive) {
                                                            cont.resume(null)
                                                        }
                                                    }

                                                    override fun onClose(payInfo: PayInfoBean) {
                                                        setOpenCloudNotSelect()
                                                        if (cont.isActive) {
                                                            cont.resume(null)
                                                        }
                                                    }
                                                })
                                            }
                                            override fun onClose(payInfo: PayInfoBean) {
                                                setOpenCloudNotSelect()
                                                if (cont.isActive) {
                                                    cont.resume(null)
                                                }
                                            }
                                        })
                                    }
                                })
                            }
                        }

                    })
                } else {
                    // This branch never picks "google" and does not set the manager's payType, so
                    // the "continue paying" retry below submits whatever type the manager already
                    // holds.
                    var payType = buyCloudDialogManager?.choosePayType(it)?:""
                    buyCloudDialogManager?.submitPayment(deviceId!!,payType,it,object : SuborderCallback<SuborderRespData> {
                        override fun onSuccess(data: SuborderRespData) {
                            if (cont.isActive) {
                                cont.resume(data)
                            }
                        }
                        override fun onError(errorCode: Int) {
                            if (errorCode == 2205) {
                                haveAlreadyPurchased()
                                if (cont.isActive) {
                                    cont.resume(null)
                                }
                            } else {
                                buyCloudDialogManager?.showAlarmPaymentFailureDialog(this@AddedNewDeviceConfigActivity,it,object: AlarmPayCallback{
                                    override fun onOrderCreated(data: SuborderRespData) {
                                        if (cont.isActive) {
                                            cont.resume(data)
                                        }
                                    }
                                    override fun onClose(payInfo: PayInfoBean) {
                                        setOpenCloudNotSelect()
                                        if (cont.isActive) {
                                            cont.resume(null)
                                        }
                                    }
                                    override fun onError(errorCode: Int) {
                                        buyCloudDialogManager?.showPaymentFailureDialog(this@AddedNewDeviceConfigActivity,it,object: PaymentFailureCallback{
                                            override fun onContinuePay() {
                                                buyCloudDialogManager?.submitPayment(deviceId!!,buyCloudDialogManager?.payType?:"",it,object : SuborderCallback<SuborderRespData> {
                                                    override fun onSuccess(data: SuborderRespData) {
                                                        if (cont.isActive) {
                                                            cont.resume(data)
                                                        }
                                                    }
                                                    override fun onError(errorCode: Int) {
                                                        cloudServicePayError(errorCode)
                                                        setOpenCloudNotSelect()
                                                        if (cont.isActive) {
                                                            cont.resume(null)
                                                        }
                                                    }
                                                })
                                            }
                                            override fun onSeeOtherOffers() {
                                                buyCloudDialogManager?.showExclusiveDialog(this@AddedNewDeviceConfigActivity,mCloudGoods,object: PackageSelectCallback{
                                                    override fun onOrderCreated(data: SuborderRespData) {
                                                        if (cont.isActive) {
                                                            cont.resume(data)
                                                        }
                                                    }

                                                    override fun onOrderFailed(failedCode: Int, cloudPackage: PayInfoBean) {
                                                        cloudServicePayError(errorCode)
                                                        setOpenCloudNotSelect()
                                                        if (cont.isActive) {
                                                            cont.resume(null)
                                                        }
                                                    }

                                                    override fun onClose(payInfo: PayInfoBean) {
                                                        setOpenCloudNotSelect()
                                                        if (cont.isActive) {
                                                            cont.resume(null)
                                                        }
                                                    }
                                                })
                                            }
                                            override fun onClose(payInfo: PayInfoBean) {
                                                setOpenCloudNotSelect()
                                                if (cont.isActive) {
                                                    cont.resume(null)
                                                }
                                            }
                                        })
                                    }
                                })
                            }
                        }
                    })
                }
            }
            // Covers the case where the let block above did not run, so the coroutine does not
            // stay suspended.
            if (payInfoBean == null) {
                cont.resume(null)
            }
        }
    }
    /**
     * Makes the agreement title, wrapped in 《》, the highlighted part of the subscribe text; a tap
     * anywhere on the view opens the agreement page for this device.
     */
    private fun setInterceptionAgreement(activity: Activity, textView: TextView) {
        textView.apply {
            movementMethod = LinkMovementMethod.getInstance()
            val highlightedText = getString(R.string.agree_to_subscribe) + "《${getString(R.string.text_services_agreement)}》"
            val clickableText = "《${getString(R.string.text_services_agreement)}》"
            val text = buildHighlightedText(
                highlightedText,
                clickableText
            )
            setText(text, TextView.BufferType.SPANNABLE)
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = ContextCompat.getColor(
                BaseApplication.getInstance(),
                R.color.cloud_overlay
            )
            setOnClickListener {
                val intent = Intent(activity, Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity"))
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("web_url",  UrlHelper.cloudServiceAgreementUrl())
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Unchecking fires the checkbox listener, which may open the intercept dialog if
     * toSelectCloud's one-shot flag is still set.
     */
    private fun setOpenCloudNotSelect() {
        this.isCheckOpenCloud = false
        dataBinding?.agreeCheckBox?.isChecked = false
    }
    /**
     * Opens the order page for the returned order number and finishes this screen; notGotoMain is
     * passed once as is and once inverted under the two keys.
     */
    private fun startPaymentSuccessActivity(value: SuborderRespData?) {
        val intent =
            Intent(
                this,
                java.lang.Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
            )
        intent.putExtra("device_name", getIntent().getStringExtra("device_name"))
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("intent_form_bt_add_list", notGotoMain)
        intent.putExtra("web_url", UrlHelper.cloudServiceOrderUrl(value?.orderno))
        intent.putExtra("intent_not_goto_main", !notGotoMain)
        startActivity(intent)
        finish()
    }
    /**
     * Opens the intercept dialog only the first time, for a package whose countdownTime parses to
     * a positive number or to exactly -1. The flag is cleared before parsing, so an unparseable
     * value uses up the one chance silently.
     */
    private fun toSelectCloud(info: PayInfoBean?) {
        if (isFirstCloudDialog && info != null) {
            isFirstCloudDialog = false
            try {
                val costTime = info.countdownTime.toLong()
                if (costTime > 0 || costTime == -1L) {
                    isSelectedCloudStorage(info)
                }
            } catch (e: Exception) {
            }
        }
    }
    /**
     * Shows a one-button notice; confirming unchecks the cloud box and closes the dialog, and
     * cancelling does nothing.
     */
    fun haveAlreadyPurchased() {
        val dialogManager = DialogManager.getInstance()
        dialogManager.showUtilDialog(this, object : DialogCallback {
            override fun onCancel() {
            }

            override fun onConfirm() {
                setOpenCloudNotSelect()
                dialogManager.dismissDialogs()
            }
        })
        dialogManager.setTitle(R.string.alert_title)
        dialogManager.setContentText(R.string.text_no_again)
        dialogManager.setLeftButtonVisible(false)
        dialogManager.setRightButtonText(R.string.confirm_know_btn)
        dialogManager.setRightButtonTextColor(R.color.color_1077ff)
    }
    /**
     * Order matters: the binding must exist before initTitle and initView use it, and initTitle
     * sets the name that initView formats. The payment manager is created last, so anything
     * initView reaches synchronously sees it as null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_new_added_device_config, null, false)
        dataBinding?.activity = this
        // Resets the shared payment result to the sentinel so onResume does not forward a result
        // from an earlier payment.
        BaseApplication.payResultCode = -10000
        setContentView(false, dataBinding?.root!!)
        deviceId = intent.getStringExtra("deviceId")
        package_id = intent.getStringExtra("package_id")
        oldPackageId = intent.getStringExtra("old_package_id")
        code = intent.getStringExtra("code")
        deviceType = intent.getStringExtra("device_type")
        notGotoMain = intent.getBooleanExtra("intent_not_goto_main", false)
        initTitle()
        initView()
        createActivityForResult()
        buyCloudDialogManager = BuyCloudDialogManager(this@AddedNewDeviceConfigActivity, deviceId)
    }
    /**
     * Pauses any payment in progress and drops the manager, so callbacks run after this see a null
     * manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        buyCloudDialogManager?.pausePayment()
        buyCloudDialogManager = null
    }
    /**
     * A payment result other than the sentinel -10000 is passed to the manager when the screen
     * returns; the page event "P35" is then logged with the top activity as referrer, and logging
     * errors are ignored.
     */
    override fun onResume() {
        super.onResume()
        if (BaseApplication.payResultCode != -10000) {
            buyCloudDialogManager?.cancelPayResult(BaseApplication.payResultCode)
        }
        try {
            val pageParamsMap = mutableMapOf<String, String>()
            val topActivity = AppManager.getInstance().topActivity
            topActivity?.apply {
                pageParamsMap["ReferrerName"] = AdAnalysisManager.getPageCode(this, null)
            }
            pageParamsMap["PageName"] = "P35"
            AdAnalysisManager.setPageEvent(this, 300, pageParamsMap)
        } catch (e: Exception) {
        }
    }

    /**
     * Resumes any payment the manager has in progress each time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        buyCloudDialogManager?.resumePayment()
    }


}
