/*
 * Drives the screen shown after a camera is added, where the user sets the motion-alert time
 * window and can buy a cloud-playback package before leaving. onCreate reads the intent extras.
 * initView then works out from the device type and abilities whether cloud is offered and whether
 * motion or human events exist, shows the matching layout, and starts the package request whose
 * result fills cloudPackageList and firstCloudPackage. onClick routes taps. The alarm-time picker
 * reports back through the registered launcher into startTime, endTime, weekFlag and isCrossDay,
 * and the save buttons suspend on saveCameraAlert and saveSetting before navigating. Purchases are
 * placed through buyCloudDialogManager, which is paused in onDestroy and resumed in onStart.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import binding.AddedDeviceConfigBinding
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.util.ZJUtil
import com.hm.base.AdAnalysisManager
import com.hm.base.AppManager
import com.hm.base.BaseApplication
import com.hm.hrouter.utils.TextUtils
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.care.viewer.addDevice.activity.BluetoothAddListActivity
import com.torrelia.care.viewer.user.AboutActivity
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.network.model.AddDeviceConfigPackageReq
import com.torrelia.framwork.network.model.AddDeviceConfigPackageResp
import com.torrelia.framwork.network.model.AddDeviceConfigPackageResp1
import com.torrelia.framwork.network.model.DevCfg
import com.torrelia.framwork.network.model.PayInfoBean
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R
import app.common.ToastUtil
import app.config2.AssetJsonLoader
import app.device3.AppCacheDir
import app.network.RetrofitProvider
import app.url.UrlHelper
import api.NetworkApi
import app.util3.WeekFlagUtils
import callback.DialogCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import payment.callback.PayResultCallback
import payment.callback.PackageSelectCallback
import payment.dialog.BuyCloudDialogManager

/**
 * The data-bound layout holds three alternative panels, titleBar, footerBar and listLayout, each
 * with its own switches. Several methods read whichever switch belongs to the visible panel, so
 * the same choice between panels recurs in onClick, saveCameraAlert and saveSetting.
 */
class AddedDeviceConfigActivity : BasicActivity() {
    /**
     * Sent as the package id in the cloud package request; an empty string is sent when the extra
     * is missing.
     */
    private var package_id: String? = ""
    /**
     * Scene code from the intent; setOpenCloudPromptColor uses it to pick the prompt text and its
     * percentage.
     */
    private var code: String? = ""
    /**
     * Shown in the "device used" labels and substituted for the %2 placeholder in the cloud
     * prompt.
     */
    private var deviceUseName: String? = ""
    private var dataBinding: AddedDeviceConfigBinding? = null
    internal var deviceId: String? = ""
    /**
     * Computed in initView: false for NVR, AI box and gateway devices, otherwise true only when
     * the device supports cloud and is not a 4G device.
     */
    private var isSupportCloud: Boolean = true
    /**
     * Toggles on each tap of an open-cloud switch: the purchase dialog opens only when this is
     * true, and the tap flips it either way.
     */
    private var isCheckOpenCloud: Boolean = true
    /**
     * Set in initView from whether the device has motion or human events; when false, no alarm
     * parameters are saved.
     */
    private var supportMotionAndHuman: Boolean = true

    /**
     * When true, every exit path opens the Bluetooth add list instead of returning to the main
     * screen.
     */
    internal var notGotoMain: Boolean = false



    override fun onClick(v: View) {
        // A device with neither motion events nor cloud sends any tap straight back to the main
        // screen; otherwise the base class handles the tap first. In both cases the id dispatch
        // below still runs.
        if (!supportMotionAndHuman && !isSupportCloud) {
            backToMainActivity()
        } else {
            super.onClick(v)
        }
        when (v.id) {
            R.id.alarm_time_layout -> {
                // The picker is loaded by class name, so Class.forName throws
                // ClassNotFoundException if that class is absent from the build.
                val intent = Intent(
                    this,
                    Class.forName("com.torrelia.care.viewer.setting.AlarmTimePickerActivity")
                )
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("startTime", startTime)
                intent.putExtra("endTime", endTime)
                intent.putExtra("weekFlag", weekFlag)
                intent.putExtra("isCrossDay", isCrossDay)
                // Always asks the picker for cross-day mode; the picked values come back through
                // the launcher registered in createActivityForResult.
                intent.putExtra("CrossDayMode", true)
                startActivity?.launch(intent)
            }

            R.id.not_support_motion_playback_acb, R.id.what_is_cloud_playback_acb -> {
                val intent1 = Intent(this, AboutActivity::class.java)
                intent1.putExtra("deviceId", deviceId)
                intent1.putExtra("web_url", UrlHelper.cloudPlaybackUrl())
                startActivity(intent1)

            }

            R.id.goto_main_but -> {
                if (notGotoMain) {
                    gotoBluetoothAddListPage()
                } else {
                    backToMainActivity()
                }
            }
            R.id.save__not_service_setting_btn -> {
                // Runs on the main dispatcher so the switch states can be read safely, and any
                // exception from the save becomes a save-failed toast instead of leaving the
                // screen.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        // This button skips the cloud purchase completely: it saves the alert
                        // settings when supported and then navigates.
                        if (supportMotionAndHuman) {
                            saveCameraAlert()
                        }
                        if (notGotoMain) {
                            gotoBluetoothAddListPage()
                        } else {
                            backToMainActivity()
                        }
                    } catch (e: Exception) {
                        ToastUtil.showToast(BaseApplication.getInstance(), R.string.save_faild)
                    }
                }
            }

            R.id.not_support_motion_save_setting_btn, R.id.save_setting_btn -> {
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        if (supportMotionAndHuman) {
                            saveCameraAlert()
                        }
                        // Reads the open-cloud switch of the visible panel: titleBar when cloud is
                        // offered without motion, footerBar when both are offered, listLayout
                        // otherwise. A null switch counts as not selected.
                        val isSupportOpenCloud = if (isSupportCloud) {
                            if (!isSupportMotion) {
                                dataBinding?.titleBar?.switchSecond?.isChecked
                            } else {
                                dataBinding?.footerBar?.secondSwitch?.isChecked
                            }
                        } else {
                            dataBinding?.listLayout?.cloudSwitch?.isChecked
                        }
                        if (isSupportOpenCloud != true) {
                            if (notGotoMain) {
                                gotoBluetoothAddListPage()
                            } else {
                                backToMainActivity()
                            }
                        } else {
                            // Suspends until the payment flow yields an order. A null order leaves
                            // the user on this screen, and a non-null order opens the order page
                            // and finishes the activity.
                            val data = saveSetting()
                            data?.let {
                                startPaymentSuccessActivity(it)
                            }
                        }
                    } catch (e: Exception) {
                        ToastUtil.showToast(BaseApplication.getInstance(), R.string.save_faild)
                    }
                }
            }

            R.id.not_support_motion_service_agreement_tv, R.id.appreciation_service_agreement_tv -> {
                val intent = Intent(
                    this,
                    Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
                )
                intent.putExtra("deviceId", deviceId)
                intent.putExtra(
                    "web_url",
                    UrlHelper.cloudServiceAgreementUrl()
                )
                startActivity(intent)
            }

            R.id.not_support_motion_open_cloud_lookback_sc, R.id.open_cloud_lookback_sc -> {
                // First tap opens the package dialog and clears the flag; the next tap only sets
                // the flag again, so the dialog shows on every other tap.
                if (isCheckOpenCloud) {
                    isCheckOpenCloud = false
                    if (BaseApplication.isGooglePlayVersion()) {
                        // The Google Play build clears payType before opening the dialog, so a
                        // later submission picks its type again.
                        buyCloudDialogManager?.payType = ""
                        buyCloudDialogManager?.showExclusiveDialog(
                            this@AddedDeviceConfigActivity,
                            cloudPackageList?.commodityItem,
                            object : PackageSelectCallback {
                                override fun onOrderCreated(data: SuborderRespData) {
                                }

                                override fun onClose(bean: PayInfoBean) {
                                    setOpenCloudNotSelect()
                                }

                                override fun onOrderFailed(errorCode: Int, cloudPackage: PayInfoBean) {
                                    // Error 2205 shows the already-purchased dialog and skips the
                                    // failure dialog.
                                    if (errorCode == 2205) {
                                        haveAlreadyPurchased()
                                        return
                                    }
                                    // The retry dialog offers firstCloudPackage, while
                                    // BuyCloudPayCallback receives the package that failed.
                                    buyCloudDialogManager?.showAlarmPaymentFailureDialog(
                                        this@AddedDeviceConfigActivity,
                                        firstCloudPackage,
                                        BuyCloudPayCallback(this@AddedDeviceConfigActivity, cloudPackage)
                                    )
                                }
                            })
                    } else {
                        buyCloudDialogManager?.showExclusiveDialog(
                            this@AddedDeviceConfigActivity,
                            cloudPackageList?.commodityItem,
                            object : PackageSelectCallback {
                                override fun onOrderCreated(data: SuborderRespData) {
                                }

                                override fun onClose(bean: PayInfoBean) {
                                    setOpenCloudNotSelect()
                                }

                                override fun onOrderFailed(errorCode: Int, cloudPackage: PayInfoBean) {
                                    if (errorCode == 2205) {
                                        haveAlreadyPurchased()
                                        return
                                    }
                                    // The non-Google-Play build asks whether to retry and
                                    // resubmits with the fixed pay type "alipay".
                                    whetherContinuePay(cloudPackage, "alipay")
                                }
                            })
                    }
                } else {
                    isCheckOpenCloud = true
                }
            }
        }
    }

    /**
     * Seconds from midnight at which the alert window opens; 0 by default, matching the fallback
     * in the result callback.
     */
    private var startTime: Int = 0
        get() = field
        set(startTime) {
            field = startTime
        }

    /**
     * Seconds from midnight at which the window closes. The default 86399 is the last second of
     * the day, and getFormattedAlarmPeriod also accepts 86400.
     */
    private var endTime: Int = 86399
        get() = field
        set(endTime) {
            field = endTime
        }

    /**
     * When true, getAlarmTime appends the next-day tip to the period text.
     */
    private var isCrossDay: Boolean = false

    /**
     * Day mask passed to WeekFlagUtils.getWeekText and saved with the alarm parameters; the
     * default is 127.
     */
    private var weekFlag: Int = 127
        get() = field
        set(weekFlag) {
            field = weekFlag
        }
    /**
     * Device-type extra from the intent; "nvr_device" and "gateway_device" disable cloud in
     * initView.
     */
    private var deviceType: String? = null

    internal var buyCloudDialogManager: BuyCloudDialogManager? = null
    /**
     * The package bought by the save button: the first entry of the package list in the
     * non-Google-Play path, and whatever CloudPackageResultCallback sets in the Google Play path.
     */
    internal var firstCloudPackage: PayInfoBean? = null
    internal var cloudPackageList: AddDeviceConfigPackageResp? = null
    /**
     * Launcher for the alarm-time picker; it must be registered in onCreate, before the activity
     * starts.
     */
    private var startActivity: ActivityResultLauncher<Intent>? = null
    /**
     * Cleared in initView when the device has no motion or human events; this decides whether the
     * titleBar or the footerBar cloud switch is read.
     */
    private var isSupportMotion: Boolean = true

    /**
     * Retry counter for getCloudPackage: 3 means no retry has happened yet. A successful response
     * resets it.
     */
    private var isReQesustCount: Int = 3

    /**
     * Posts the package request and shows a progress dialog that each response path closes. Only
     * the Google Play success path leaves dismissal to CloudPackageResultCallback. Retrofit
     * delivers the callback on the main thread, after onCreate has assigned buyCloudDialogManager.
     */
    private fun getCloudPackage() {
        progressDialogs()
        val appInfo = AssetJsonLoader.loadAppInfo(this)
        // The app id and region code both depend on the build flavour: the foreign app id with
        // "EN" for Google Play, the domestic one with "CN" otherwise.
        var appId =
            if (BaseApplication.isGooglePlayVersion()) appInfo.android?.foreign?.TORRELIA_APPID else appInfo.android?.domestic?.TORRELIA_APPID
        val companyId = appInfo.TORRELIA_COMPANYID
        val cacheDir: String = AppCacheDir.getCacheDir(this)
        val userId: String = ZJViewerSdk.getInstance().userInstance.userId
        val req: AddDeviceConfigPackageReq =
            AddDeviceConfigPackageReq(appId?:"", cacheDir, package_id?:"", companyId, devCfg= DevCfg(), deviceId?:"", languageCode = ZJUtil.getCurLanguage().toString(), orderType = "", regionCode = if (BaseApplication.isGooglePlayVersion()) "EN" else "CN", userId = userId, PayInfo = ArrayList())
        RetrofitProvider.create().baseUrl(UrlHelper.goDomain()).create(NetworkApi::class.java)
            .postGoodsInfos(req).enqueue(object : Callback<AddDeviceConfigPackageResp1> {
                override fun onResponse(
                    call: Call<AddDeviceConfigPackageResp1>,
                    response: Response<AddDeviceConfigPackageResp1>
                ) {
                    isReQesustCount = 3
                    val body: AddDeviceConfigPackageResp1? = response.body()
                    // Success needs an HTTP success, a body and the service code "1000". Anything
                    // else falls back to the panel without cloud purchase and shows a
                    // request-failed toast.
                    if (response.isSuccessful && body != null && "1000" == body.code) {
                        val cloudPackageResp: AddDeviceConfigPackageResp = body.data
                        // An empty package list means nothing can be sold, so the listLayout panel
                        // is shown in place of the footerBar.
                        if (cloudPackageResp.commodityItem.isEmpty()) {
                            setCloudUI(false)
                            dismissDialog()
                        } else {
                            if (BaseApplication.isGooglePlayVersion()) {
                                // The Google Play path hands the packages to the store lookup and
                                // lets CloudPackageResultCallback store them. The other path
                                // stores them here and takes the first as the default.
                                buyCloudDialogManager?.fetchPackageList(
                                    cloudPackageResp.commodityItem,
                                    CloudPackageResultCallback(cloudPackageResp, this@AddedDeviceConfigActivity)
                                )
                            } else {
                                cloudPackageList = cloudPackageResp
                                if (!cloudPackageResp.commodityItem.isNullOrEmpty()) {
                                    firstCloudPackage = cloudPackageResp.commodityItem[0]
                                }
                                dismissDialog()
                            }
                        }
                    } else {
                        setCloudUI(false)
                        ToastUtil.show(R.string.warnning_request_failed)
                        dismissDialog()
                    }
                }

                override fun onFailure(call: Call<AddDeviceConfigPackageResp1>, t: Throwable) {
                    ZJLog.d(
                        "GoogleHomeGemagtig2",
                        "message:" + t.message + "   stackTrace:" + t.stackTrace
                    )
                    // Retry once after a second before reporting the failure
                    if (isReQesustCount == 3) {
                        // Dropping the counter to 2 means a second failure takes the else branch:
                        // a toast, the dialog closed, and no more retries.
                        isReQesustCount--
                        handler.postDelayed({ this@AddedDeviceConfigActivity.getCloudPackage() }, 1000)
                    } else {
                        showFaildToast(com.torrelia.framwork.R.string.warnning_request_failed)
                        dismissDialog()
                    }
                }
            })
    }

    /**
     * Copies the alert window into the device's detect entity, sets motion detection from the
     * visible panel's switch, and saves it. The coroutine stays suspended until
     * SaveAlarmPolicyCallback resumes it with the continuation.
     */
    private suspend fun saveCameraAlert(): Int {
        return suspendCancellableCoroutine { continuation ->
            val entity: DeviceDetectEntity =
                DeviceDetectEntity.getInstance(deviceId)
            entity.startTime = this@AddedDeviceConfigActivity.startTime
            entity.endTime = this@AddedDeviceConfigActivity.endTime
            entity.isCrossDay = this@AddedDeviceConfigActivity.isCrossDay
            entity.weekFlag = this@AddedDeviceConfigActivity.weekFlag
            // footerBar is read when cloud is offered, listLayout otherwise; an unset switch is
            // stored as motion off.
            entity.isMotionOpen =
                (if (isSupportCloud) {
                    dataBinding?.footerBar?.enableSwitch?.isChecked
                } else {
                    dataBinding?.listLayout?.motionSwitch?.isChecked
                }) == true
            entity.saveAlarmParam(SaveAlarmPolicyCallback(continuation))
        }
    }

    /**
     * Starts the purchase of firstCloudPackage and suspends until a callback resumes with the
     * created order, or with null when the user cancels. Only resuming while the continuation is
     * active keeps a late callback from resuming twice.
     */
    private suspend fun saveSetting(): SuborderRespData? {
        return suspendCancellableCoroutine { continuation ->
            val isSupportOpenCloud = if (isSupportCloud) {
                if (!isSupportMotion) {
                    dataBinding?.titleBar?.switchSecond?.isChecked
                } else {
                    dataBinding?.footerBar?.secondSwitch?.isChecked
                }
            } else {
                dataBinding?.listLayout?.cloudSwitch?.isChecked
            }
            AdAnalysisManager.reportPageElement(this, firstCloudPackage?.poid ?: "")
            // Payment starts only when the cloud switch is on and a default package exists.
            if (isSupportOpenCloud == true && firstCloudPackage != null) {
                if (BaseApplication.isGooglePlayVersion()) {
                    val pay = firstCloudPackage?.pay
                    val payType =
                        if (pay != null && pay.contains("4")) "google" else buyCloudDialogManager?.choosePayType(firstCloudPackage) ?: ""
                    buyCloudDialogManager?.payType = payType
                    buyCloudDialogManager?.submitPayment(
                        deviceId!!, payType, firstCloudPackage!!,
                        CloudSuborderCallback(continuation, this)
                    )
                } else {
                    buyCloudDialogManager?.startPayment(this, deviceId, firstCloudPackage, object : PayResultCallback {
                        override fun onOrderCreated(data: SuborderRespData?) {
                            if (continuation.isActive) {
                                continuation.resume(data)
                            }
                        }
                        override fun onCancel(payInfoBean: PayInfoBean) {
                            setOpenCloudNotSelect()
                            if (continuation.isActive) {
                                continuation.resume(null)
                            }
                        }
                        override fun onOrderFailed(statusCode: Int) {
                            // Error 2205 shows the already-purchased dialog and returns without
                            // resuming, so the failure dialog is not shown.
                            if (statusCode == 2205) {
                                haveAlreadyPurchased()
                                return
                            }
                            // On other failures the failure dialog gets the continuation through
                            // AlipayPurchaseFlowCallback, which decides how the suspended save
                            // resumes.
                            buyCloudDialogManager?.showPaymentFailureDialog(this@AddedDeviceConfigActivity,
                                firstCloudPackage!!,
                                AlipayPurchaseFlowCallback(this@AddedDeviceConfigActivity, continuation))
                        }
                    })
                }
            }
        }
    }

    /**
     * Turns the second counts into "HH:mm-HH:mm". Example: startTime 30600 gives hours 8 and
     * minutes 510 - 480 = 30, so "08:30". An endTime of 86400 is first reduced to 86399, which
     * gives 23 hours and 59 minutes, "23:59", so the end never reads as 24:00.
     */
    private fun getFormattedAlarmPeriod(): String {
        val hours = this.startTime / 3600
        val minutes = (this.startTime / 60) - (hours * 60)
        val startTimeFormatted = String.format("%02d:%02d", hours, minutes)
        val adjustedEndTime = if (86400 == this.endTime) {
            this.endTime - 1
        } else {
            this.endTime
        }
        val endHours = adjustedEndTime / 3600
        val endMinutes = (adjustedEndTime / 60) % 60
        val endTimeFormatted = String.format("%02d:%02d", endHours, endMinutes)
        return "$startTimeFormatted-$endTimeFormatted"
    }

    private fun getAlarmTime(): String {
        // The colons are stripped from the next-day tip so it can be appended directly after the
        // period; a trailing space is always added.
        val tips = getString(R.string.client_next_day_tips).replace(":", "")
        val timePeriod = getFormattedAlarmPeriod()
        return if (isCrossDay) "$timePeriod$tips " else "$timePeriod "
    }



    /**
     * Shows footerBar when cloud can be sold and listLayout otherwise. The two panels are never
     * shown together.
     */
    private fun setCloudUI(isSupportCloud: Boolean) {
        if (isSupportCloud) {
            dataBinding?.footerBar?.root?.visibility = View.VISIBLE
            dataBinding?.listLayout?.root?.visibility = View.GONE
        } else {
            dataBinding?.footerBar?.root?.visibility = View.GONE
            dataBinding?.listLayout?.root?.visibility = View.VISIBLE
        }
    }

    private fun initView() {
        setOpenCloudPromptColor()
        dataBinding?.footerBar?.label?.text = String.format(getString(R.string.title_device_used), deviceUseName)
        dataBinding?.listLayout?.usedDeviceText?.text = String.format(getString(R.string.title_device_used), deviceUseName)
        dataBinding?.titleBar?.tvLabel?.text = String.format(getString(R.string.title_device_used), deviceUseName)
        val viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        val deviceInfo = viewerDevice.deviceInfo
        val isSupport4G = deviceInfo.isSupport4G
        // Cloud is turned off either by the intent's device-type extra or by the SDK's device
        // type, so an NVR, AI box or gateway is excluded even when the extra is missing.
        isSupportCloud = if ((!TextUtils.isEmpty(deviceType) && "nvr_device" == deviceType) ||
            (deviceInfo.deviceType == DeviceTypeEnum.NVR) || (deviceInfo.deviceType == DeviceTypeEnum.AI_BOX) ||
            (!TextUtils.isEmpty(deviceType) && "gateway_device" == deviceType) ||
            (deviceInfo.deviceType == DeviceTypeEnum.GATEWAY)
        ) {
            false
        } else {
            DeviceAbilityTools.isSupportCloud(deviceId) && !isSupport4G
        }

        // Packages are fetched only for devices that can use cloud; the response may later switch
        // the panel to listLayout.
        if (isSupportCloud) {
            getCloudPackage()
        }
        supportMotionAndHuman = DeviceManager.getInstance().hasMotionOrHumanEvent(deviceId)
        // Without motion or human events the alarm panels are hidden. titleBar shows when cloud
        // can be sold, and only contentLayout shows when neither feature is available.
        if (!supportMotionAndHuman) {
            isSupportMotion = false
            if (isSupportCloud) {
                dataBinding?.titleBar?.root?.visibility = View.VISIBLE
                dataBinding?.footerBar?.root?.visibility = View.GONE
                dataBinding?.listLayout?.root?.visibility = View.GONE
            } else {
                dataBinding?.contentLayout?.visibility = View.VISIBLE
                dataBinding?.titleBar?.root?.visibility = View.GONE
                dataBinding?.footerBar?.root?.visibility = View.GONE
                dataBinding?.listLayout?.root?.visibility = View.GONE
            }
        } else {
            setCloudUI(isSupportCloud)
        }
    }

    /**
     * Builds the cloud prompt with its percentage, the device-use name and the tail from %3 on
     * shown in bold dark text, and puts it on both the footerBar summary and the titleBar first
     * line. The resource text must contain each placeholder, because the indexOf results are
     * passed straight to setSpan.
     */
    private fun setOpenCloudPromptColor() {
        val style = SpannableStringBuilder()
        val summaryText = dataBinding?.footerBar?.summaryText
        val firstText = dataBinding?.titleBar?.tvFirst
        var text: String? = null
        var subText: String = "68%"
        // Unlisted codes, including a null code, fall to the else branch below with the generic
        // text and "67%". Housekeeping and Outdoors keep the default "68%".
        when (code) {
            "button_Gate" -> {
                text = getString(R.string.text_cloud_tips11)
                subText = "66%"
            }

            "button_Pets" -> {
                text = getString(R.string.text_cloud_tips9)
                subText = "63%"
            }

            "button_Shop" -> {
                text = getString(R.string.text_cloud_tips7)
                subText = "62%"
            }

            "button_Elderly" -> {
                text = getString(R.string.text_cloud_tips10)
                subText = "61%"
            }

            "button_Housekeeping" -> {
                text = getString(R.string.text_cloud_tips6)
            }

            "button_Outdoors" -> {
                text = getString(R.string.text_cloud_tips12)
            }

            "button_babysitting" -> {
                text = getString(R.string.text_cloud_tips8)
                subText = "65%"
            }
        }
        // %1 is the percentage, %2 the device use, %3 marks where the highlighted tail starts
        if (text != null) {
            // Each position is taken after the earlier placeholders have been replaced. For
            // example, "%1" becoming "66%" moves later text one character right, and pos2 is
            // measured after that shift. pos1 is taken from the raw text, which holds as long as
            // %1 comes first.
            val pos1 = text.indexOf("%1")
            var content = text.replace("%1", subText)
            val pos2 = content.indexOf("%2")
            content = content.replace("%2", deviceUseName ?: "")
            val pos3 = content.indexOf("%3")
            // Removing %3 leaves pos3 at the first character of the tail, so the last spans run
            // from there to the end of the content.
            content = content.replace("%3", "")

            val bold = StyleSpan(Typeface.BOLD)
            style.append(content)
            var colorSpan= ForegroundColorSpan(
                ContextCompat.getColor(
                    this@AddedDeviceConfigActivity,
                    R.color.color_333333
                )
            )
            style.setSpan(
                colorSpan,
                pos1, pos1 + subText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            style.setSpan(
                bold,
                pos1, pos1 + subText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val style1 = StyleSpan(Typeface.BOLD)
            colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    this@AddedDeviceConfigActivity,
                    R.color.color_333333
                )
            )
            style.setSpan(
                colorSpan,
                pos2, pos2 + (deviceUseName?.length ?: 0), Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            style.setSpan(
                style1,
                pos2, pos2 + (deviceUseName?.length ?: 0), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val bold2 = StyleSpan(Typeface.BOLD)
            colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    this@AddedDeviceConfigActivity,
                    R.color.color_333333
                )
            )
            style.setSpan(
                colorSpan,
                pos3, content.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            style.setSpan(
                bold2,
                pos3, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            summaryText?.text = style
            firstText?.text = style
        } else {
            text = getString(R.string.text_cloud_tips13)
            val pos1 = text.indexOf("%1")
            var content = text.replace("%1", "67%")
            val pos3 = content.indexOf("%3")
            content = content.replace("%3", "")

            val bold = StyleSpan(Typeface.BOLD)
            style.append(content)
            var colorSpan= ForegroundColorSpan(
                ContextCompat.getColor(
                    this@AddedDeviceConfigActivity,
                    R.color.color_333333
                )
            )
            // The span length 3 matches the three characters of "67%".
            style.setSpan(
                colorSpan,
                pos1, pos1 + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            style.setSpan(
                bold,
                pos1, pos1 + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val colorSpan2 = StyleSpan(Typeface.BOLD)
            colorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    this@AddedDeviceConfigActivity,
                    R.color.color_333333
                )
            )
            style.setSpan(
                colorSpan,
                pos3, content.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            style.setSpan(
                colorSpan2,
                pos3, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            summaryText?.text = style
            firstText?.text = style
        }
    }

    /**
     * Opens the cloud order page with the order number from the payment result and marks it as
     * coming from the add-device flow, then finishes this screen so Back does not return to it.
     */
    private fun startPaymentSuccessActivity(data: SuborderRespData?) {
        val intent = Intent(
            this@AddedDeviceConfigActivity,
            Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
        )
        intent.putExtra("device_name", this.intent.getStringExtra("device_name"))
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("intent_form_bt_add_list", true)
        val p = data?.orderno
        intent.putExtra(
            "web_url", UrlHelper.
                cloudServiceOrderUrl(p)
        )
        intent.putExtra("intent_not_goto_main", true)
        startActivity(intent)
        finish()
    }

    /**
     * Asks whether to retry a failed order. Cancel unchecks the cloud switches; confirm submits
     * the same package again with the given pay type. CloudPayCallback receives the dialog manager
     * so the result can act on the open dialog.
     */
    internal fun whetherContinuePay(cloudPackage: PayInfoBean, payType: String) {
        AdAnalysisManager.reportPageElement(this, cloudPackage?.poid ?:"")
        val dialogManager = DialogManager.getInstance()
        dialogManager.showUtilDialog(
            this@AddedDeviceConfigActivity,
            object : DialogCallback {
                override fun onCancel() {
                    setOpenCloudNotSelect()
                    dialogManager.dismissDialogs()
                }

                override fun onConfirm() {
                    buyCloudDialogManager?.submitPayment(deviceId!!, payType, cloudPackage,
                        CloudPayCallback(dialogManager, this@AddedDeviceConfigActivity))
                }
            })
        dialogManager.setTitle(R.string.alert_title)
        dialogManager.setContentText(R.string.order_paid_fail)
        dialogManager.setLeftButtonText(getString(R.string.cancel_btn))
        dialogManager.setLeftButtonTextColor(R.color.color_999999)
        dialogManager.setRightButtonText(R.string.orderrebuy)
        dialogManager.setRightButtonTextColor(R.color.color_1677ff)
    }

    /**
     * A one-button notice; confirming it unchecks the cloud switches and closes the dialog.
     */
    fun haveAlreadyPurchased() {
        val dialogManager = DialogManager.getInstance()
        dialogManager.showUtilDialog(
            this@AddedDeviceConfigActivity,
            object : DialogCallback {
                override fun onConfirm() {
                    setOpenCloudNotSelect()
                    dialogManager.dismissDialogs()
                }

                override fun onCancel() {
                }
            })
        dialogManager.setTitle(R.string.alert_title)
        dialogManager.setContentText(R.string.text_no_again)
        dialogManager.setLeftButtonVisible(false)
        dialogManager.setRightButtonText(R.string.confirm_know_btn)
        dialogManager.setRightButtonTextColor(R.color.color_1077ff)
    }

    /**
     * Only the footerBar and titleBar switches are cleared, not listLayout's cloudSwitch. Clearing
     * isCheckOpenCloud means the next tap on an open-cloud switch only sets the flag again.
     */
    internal fun setOpenCloudNotSelect() {
        dataBinding?.footerBar?.secondSwitch?.isChecked = false
        dataBinding?.titleBar?.switchSecond?.isChecked = false
        isCheckOpenCloud = false
    }

    /**
     * Error 2201 shows the order-creation toast; 2205 and every other code show the same
     * paid-failure message.
     */
    internal fun cloudServicePayError(code: Int) {
        when (code) {
            2201 -> ToastUtil.show(R.string.create_orderid_fail)
            2205 -> ToastUtil.showToast(
                BaseApplication.getInstance(),
                com.torrelia.framwork.R.string.order_paid_fail
            )
            else -> ToastUtil.showToast(BaseApplication.getInstance(), com.torrelia.framwork.R.string.order_paid_fail)
        }
    }

    internal fun gotoBluetoothAddListPage() {

        val intent = Intent(
            this@AddedDeviceConfigActivity,
            BluetoothAddListActivity::class.java
        )
        intent.putExtra("device_name", this.intent.getStringExtra("device_name"))
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("set_device_name", true)
        // NEW_TASK with CLEAR_TOP brings back an existing list page and removes the activities
        // above it. This screen does not finish itself here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private fun createActivityForResult() {
        // Every fallback value matches its field's default, so a result missing an extra restores
        // that default. A result with no data intent leaves all values unchanged.
        startActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            val intent: Intent? = activityResult?.data
            if (intent != null) {
                startTime = intent.getIntExtra("startTime", 0)
                endTime = intent.getIntExtra("endTime", 86399)
                isCrossDay = intent.getBooleanExtra("isCrossDay", false)
                weekFlag = intent.getIntExtra("weekFlag", 127)
                val alarmTime = getAlarmTime()
                var weekText: String? = WeekFlagUtils.getWeekText(weekFlag)
                // Both the footerBar and listLayout texts are written because either panel may be
                // the visible one.
                dataBinding?.footerBar?.tipText?.text = alarmTime
                dataBinding?.footerBar?.warningText?.text = weekText
                dataBinding?.listLayout?.alarmTimeText?.text = alarmTime
                dataBinding?.listLayout?.weekFlagText?.text = weekText
            }
        }
    }

    private fun initTitle() {
        this.deviceUseName = intent.getStringExtra("intent_device_use")
        setBackBtnImg(R.drawable.back_arrow_img)
        setTitleContent(R.string.title_device_configuration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.inflate(layoutInflater,
            R.layout.activity_added_device_config,
            null,
            false)
        dataBinding?.activity = this
        // Resets the shared payment result; onResume treats any other value as a result to pass to
        // cancelPayResult.
        BaseApplication.payResultCode = -10000
        setContentView(false, dataBinding!!.root)
        deviceId = this.intent.getStringExtra("deviceId")
        package_id = this.intent.getStringExtra("package_id")
        this.code = this.intent.getStringExtra("code")
        this.deviceType = this.intent.getStringExtra("device_type")
        notGotoMain = intent.getBooleanExtra("intent_not_goto_main", false)
        initTitle()
        // initView runs before buyCloudDialogManager is created. This holds only because the
        // manager is read later, in the asynchronous package response and in click handlers.
        initView()
        createActivityForResult()
        buyCloudDialogManager = BuyCloudDialogManager(this,deviceId)
    }

    override fun onDestroy() {
        super.onDestroy()
        firstCloudPackage =null
        cloudPackageList?.commodityItem?.toMutableList()?.clear()
        cloudPackageList = null
        // Payment is paused before the manager reference is dropped; onStart resumes it only while
        // the manager exists.
        buyCloudDialogManager?.pausePayment()
        buyCloudDialogManager = null
    }
    override fun onResume() {
        super.onResume()
        val payResultCode = BaseApplication.payResultCode
        if (payResultCode != -10000) {
            buyCloudDialogManager?.cancelPayResult(payResultCode)
        }
        // Reports the page view as "P35" with the current top activity as referrer. Any exception
        // from these analytics calls is ignored so resuming is never interrupted.
        try {
            val params: MutableMap<String, String> = LinkedHashMap<String, String>()
            val topActivity: Activity? = AppManager.getInstance().topActivity
            if (topActivity != null) {
                params.put("ReferrerName", AdAnalysisManager.getPageCode(topActivity, null))
            }
            params.put("PageName", "P35")
            AdAnalysisManager.setPageEvent(this, 300, params)
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        buyCloudDialogManager?.resumePayment()
    }
}
