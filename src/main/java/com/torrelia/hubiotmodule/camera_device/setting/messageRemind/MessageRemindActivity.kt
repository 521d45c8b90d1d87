/*
 * Edits one device's alarm-notice settings: whether push notices are on, their time range and
 * repeat interval, SMS notices with the bound phone and remaining message count, WeChat
 * official-account notices and the strong-reminder status. onCreate loads the stored settings
 * through NoticeHelp, then builds the views, wires the listeners and registers one result
 * launcher, in that order, because the later steps read deviceID, noticeHelp, mobile and isShowSms
 * set by the earlier ones. Each sub-screen opened by a click goes through that launcher, whose
 * callback tells results apart by result code and extras. Saving may first turn off an active
 * protection mode, then sends the WeChat flag and the push settings one after the other on an IO
 * coroutine and reports back on the main thread.
 */
package com.torrelia.hubiotmodule.camera_device.setting.messageRemind

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import app.config2.AssetJsonLoader
import app.notice.NoticeHelp
import app.util3.PrefsHelper
import app.util3.PrefsHelper.PrefKeys
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam
import com.evlevio.smarthome.viewer.callback.IGetSMSPackageCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.PushTypeEnum
import com.evlevio.smarthome.viewer.constant.WeChatPushStatusEnum
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.hm.HmSdk
import com.hm.base.BaseApplication
import com.hm.base.utils.JsonSerializer
import com.hm.base.utils.KdToast
import com.torrelia.care.viewer.setting.alarmNoticeSetting.strong_reminder.StrongReminderSettingActivity
import com.torrelia.care.viewer.setting.wechat_notice.QrCodeOfficialAccountActivity
import com.torrelia.care.viewer.setting.wechat_notice.ResetBindWechatOfficialActivity
import com.torrelia.custommodule.model.PageFunctionModel
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.PublicLayoutBean
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.BottomDialog
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.model.NoticeTimeModel
import com.torrelia.hubiotmodule.camera_device.model.StrongReminderModel
import com.torrelia.hubiotmodule.camera_device.model.WeChatInfoBean
import com.torrelia.hubiotmodule.camera_device.setting.messageRemind.activity.PushMessageSettingActivity
import callback.DialogCallback
import callback.OnClickCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import org.litepal.LitePal

/**
 * Inherited helpers supply the progress dialog (progressDialogs, dismissDialog) and the toasts
 * used below; views registered with this as click listener reach onClick.
 */
class MessageRemindActivity : BasicActivity() {
    private var pushRemindButton: SwitchCompat? = null

    private var pushTimeLayout: View? = null

    private var allowEnhancedAlertLayout: View? = null

    private var wechatNoticeLayout: View? = null

    private var notificationSmsNumArrow: View? = null

    private var notificationSmsNumLayout: View? = null

    private var bindPhoneNumLayout: View? = null

    private var pushTimeResult: TextView? = null

    private var pushTimeIntervalLayout: View? = null

    private var pushTimeIntervalResult: TextView? = null

    private var allowEnhancedAlertStatus: AppCompatTextView? = null

    private var smsNotificationLayout: View? = null

    private var smsNotificationSwitch: SwitchCompat? = null

    private var wechatNoticeSwitch: SwitchCompat? = null

    private var notificationSmsNumResult: AppCompatTextView? = null

    private var bindPhoneNumResult: AppCompatTextView? = null

    private var gotoOpenSms: Button? = null

    /**
     * Bound phone of the owner account; a null or empty value means no phone is bound, so
     * switching SMS on asks to bind one instead of enabling it.
     */
    private var mobile: String? = ""

    /**
     * Push type as an int value of PushTypeEnum, taken from the stored settings and recomputed
     * after a cloud-service purchase result.
     */
    private var selectPushType = PushTypeEnum.PUSH_TXT.intValue()

    /**
     * Remaining SMS count from the last getMsgNum success; it is passed to the SMS purchase screen
     * as sms_num.
     */
    private var mSmsNum = 0

    /**
     * Repeat interval in minutes; the picker offers 1, 5, 10 or 30, and zero or less is shown as
     * real time.
     */
    private var selectPushTimeInterval = 1

    /**
     * Time range sent on save; it must be non-null by then because setSmsNoticeSwitch unwraps it
     * with !!.
     */
    private var selectPushTime: NoticeTimeModel? = null

    private var selectPushFlag = false


    /**
     * Views that show SMS status; visible only while SMS notices are on.
     */
    private var  smsNoticeStatusGroup:Group? =null

    /**
     * Group shown only while push notices are switched on.
     */
    private var coloseSystemNotice:Group? =null

    /**
     * Handle of the latest WeChat status request; onDestroy cancels it.
     */
    private var iTask: com.evlevio.smarthome.viewer.api.ITask?=null

    private var wechatInfoLaout: View? = null

    private var wechatInfoTitleTv: TextView? = null

    /**
     * True once the WeChat status content names a non-empty AppName; it decides whether tapping
     * the switch opens the QR screen and whether the info row opens the rebind screen.
     */
    private var isWhetherFocusWechat = false

    /**
     * Last status reported with an account followed; it is not replaced when a reply says
     * NOT_FOLLOW.
     */
    private var weChatInfoBean : WeChatInfoBean?=null

    private var deviceID:String?=""

    /**
     * Defaults to true and turns false in initView when the stored user menus lack PHONE;
     * initEvent reads it afterwards to decide whether to wire the SMS switch.
     */
    private var isShowSms = true
    private lateinit var pageFunctionModel: PageFunctionModel

    private var bottomDialog: BottomDialog?=null

    private lateinit var noticeHelp: NoticeHelp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.message_remind_activity)
        setTitleContent(R.string.setting_alarm_notification_label)
        setRightText(R.string.save_btn)
        setRightTextColor(R.color.navigation_check_color)
        initData()
        initView()
        initEvent()
        // The launcher is registered inside onCreate, before the activity starts, as the Activity
        // Result API requires; clicks can only use it after that.
        initActivityResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        iTask?.cancelRequest()
    }


    /**
     * Reads deviceId from the intent and loads its stored notice settings; initView and initEvent
     * depend on both, so this runs first.
     */
    private fun initData() {
        pageFunctionModel= AssetJsonLoader.loadPageFunctionModel(this@MessageRemindActivity)
        deviceID = intent?.getStringExtra("deviceId")
        // Settings are loaded even for a null deviceID, but copied into the fields only for a
        // non-null one, so otherwise the field defaults stay.
        noticeHelp = NoticeHelp.loadNoticeSettings(deviceID)
        if (deviceID != null) {
            selectPushType = noticeHelp.pushFlag // 推送类型 (GIF/文本等)
            selectPushFlag = noticeHelp.isNoticeEnabled // 是否启用推送
            selectPushTimeInterval = noticeHelp.intervalMinutes // 推送间隔时间
            selectPushTime = noticeHelp.timeModel // 推送时间段 (例如全天或自定义)
        }
    }


    /**
     * Needs the views from initView and, for the SMS part, the mobile and isShowSms values that
     * initView has already set.
     */
    private fun initEvent() {
        pushTimeIntervalLayout?.setOnClickListener(this)
        allowEnhancedAlertLayout?.setOnClickListener(this)
        notificationSmsNumLayout?.setOnClickListener(this)
        gotoOpenSms?.setOnClickListener(this)
        // The state is set before the listener is attached, so this does not fire it; the layout
        // is updated explicitly on the next line instead.
        pushRemindButton?.isChecked = noticeHelp.isNoticeEnabled
        isShowPushTypeLayout(noticeHelp.isNoticeEnabled)
        pushRemindButton?.setOnCheckedChangeListener { _, isChecked ->
            selectPushFlag = isChecked
            isShowPushTypeLayout(isChecked)
        }
        pushTimeLayout?.setOnClickListener(this)
        // isShowSms was already derived from the user menus in initView, which runs before this
        // method.
        if(pageFunctionModel.settings.notice.isSMS&&isShowSms) {
            smsNotificationSwitch?.setOnCheckedChangeListener { compoundButton, isChecked ->
                Logd("isChecked = $isChecked")
                // With a phone bound, the switch simply toggles the status group and the stored
                // flag; without one, only switching on reacts, by asking to bind a phone.
                if (!TextUtils.isEmpty(mobile)) {
                    if (isChecked) {
                        smsNoticeStatusGroup?.visibility = View.VISIBLE
                    } else {
                        smsNoticeStatusGroup?.visibility = View.GONE
                    }
                    noticeHelp.isSmsEnabled = isChecked
                } else if (isChecked) {
                    val mUtilDialog = DialogManager.getInstance()
                    mUtilDialog.showUtilDialog(this@MessageRemindActivity,
                        object :
                            DialogCallback {
                            // Both dialog buttons share one handler that differs only in whether
                            // the bind screen is opened.
                            override fun onConfirm() = onDialogClick(true)
                            override fun onCancel() = onDialogClick(false)
                            fun onDialogClick(flag: Boolean) {
                                // Off until a phone is bound: the bind's result turns it on.
                                compoundButton.isChecked = false
                                if (flag) {
                                    mUtilDialog.dismissDialogs()
                                    // The bind screen's RESULT_OK answer carries phone_number; the
                                    // launcher callback then sets mobile and checks the switch
                                    // again.
                                    startActivity?.launch(
                                        Intent(
                                            this@MessageRemindActivity,
                                            SMSBindMobileActivity::class.java
                                        )
                                    )
                                } else {
                                    mUtilDialog.dismissDialogs()
                                }
                            }
                        })
                    mUtilDialog.setTitle(getString(R.string.alert_title))
                    mUtilDialog.setContentText(getString(R.string.bind_phone_propmt))
                    mUtilDialog.setLeftButtonText(getString(R.string.cancel_btn))
                    mUtilDialog.setLeftButtonTextColor(R.color.color_007AFF)
                    mUtilDialog.setRightButtonText(getString(R.string.to_bind))
                    mUtilDialog.setRightButtonTextColor(R.color.color_007AFF)
                }
            }
            // The listener above is already attached, so restoring the stored state here runs it
            // as well; with a phone bound it just shows the group and writes back the same flag.
            smsNotificationSwitch?.isChecked = noticeHelp.isSmsEnabled
            smsNoticeStatusGroup?.visibility = if (noticeHelp.isSmsEnabled) View.VISIBLE else View.GONE

        }
    }


    /**
     * The time-range row appears only when notices are on and the device is none of old, NVR,
     * AI_BOX, CAMERA or SOLAR_PANEL, while the system-notice group simply follows the switch.
     * Example: a CAMERA with notices on hides the row; a device of any other type that is not old
     * shows it.
     */
    private fun isShowPushTypeLayout(isNoticeEnabled: Boolean) {
        if (isNoticeEnabled) {
            val isOldDevice =   ZJViewerSdk.getInstance().oldInstance.isOldDevice(deviceID)
            val deviceInfoModel = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo
            val deviceType = deviceInfoModel.deviceType
            if( isOldDevice || deviceType==DeviceTypeEnum.NVR || deviceType == DeviceTypeEnum.AI_BOX){
                pushTimeLayout?.visibility = View.GONE
            }else if (deviceType == DeviceTypeEnum.CAMERA|| deviceType == DeviceTypeEnum.SOLAR_PANEL) {
                pushTimeLayout?.visibility = View.GONE
            } else {
                pushTimeLayout?.visibility = View.VISIBLE
            }
            coloseSystemNotice?.visibility = View.VISIBLE
        } else {
            coloseSystemNotice?.visibility = View.GONE
            pushTimeLayout?.visibility = View.GONE
        }
    }

    /**
     * Besides finding views, this loads mobile and isShowSms and sets each row's visibility from
     * the device type, stored records, the page config and the user menus.
     */
    private fun initView() {
        pushRemindButton = findViewById(R.id.push_remind_button)
        pushTimeLayout = findViewById(R.id.push_time_layout)
        pushTimeIntervalLayout = findViewById(R.id.push_time_interval_layout)
        pushTimeResult = findViewById(R.id.push_time_result)
        pushTimeIntervalResult = findViewById(R.id.push_time_interval_result)
        coloseSystemNotice= findViewById(R.id.colose_system_notice)
        smsNotificationSwitch = findViewById(R.id.sms_notification_switch)
        smsNotificationLayout = findViewById(R.id.sms_notification_layout)
        bindPhoneNumResult = findViewById(R.id.bind_phone_num_result)
        notificationSmsNumLayout = findViewById(R.id.notification_sms_num_layout)
        gotoOpenSms = findViewById(R.id.goto_open_sms)
        smsNoticeStatusGroup=findViewById(R.id.sms_notice_status_group)
        notificationSmsNumResult = findViewById(R.id.notification_sms_num_result)
        notificationSmsNumArrow = findViewById(R.id.notification_sms_num_arrow)
        bindPhoneNumLayout = findViewById(R.id.bind_phone_num_layout)
        wechatNoticeSwitch = findViewById(R.id.wechat_notice_switch)
        allowEnhancedAlertLayout = findViewById(R.id.allow_enhanced_alert_layout)
        allowEnhancedAlertStatus = findViewById(R.id.allow_enhanced_alert_status)
        wechatNoticeLayout = findViewById(R.id.wechat_notice_layout)
        val deviceInfoModel = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).deviceInfo
        val deviceType = deviceInfoModel.deviceType
        // The three doorbell types are compared by int value and hide the strong reminder row.
        if (DeviceTypeEnum.DOORBELL_SPLIT.intValue()==deviceType.intValue()||DeviceTypeEnum.DOORBELL_SINGLE.intValue()==deviceType.intValue()||DeviceTypeEnum.PICTURE_DOORBELL.intValue()==deviceType.intValue()){
            allowEnhancedAlertLayout?.visibility = View.GONE
        }
        // Every stored strong-reminder row for the device is read; the loop overwrites the text
        // each time, so the last row decides, and with no rows the layout's own text stays.
        val list = LitePal.where("deviceId = ? ", deviceID).find(
            StrongReminderModel::class.java
        )
        for (strongReminderModel in list) {
            allowEnhancedAlertStatus?.text = if (strongReminderModel.strongReminderSwitch) getString(
                R.string.setting_switch_status_on)
            else  getString(
                R.string.setting_switch_status_off)
        }
        selectPushTime?.let {
            // The range 0 to 86400 is shown as all day, any other range as customised; a null
            // range leaves the text untouched.
            if (it.startTime == 0 && it.endTime == 86400) {
                pushTimeResult?.setText(R.string.all_day)
            } else {
                pushTimeResult?.setText(R.string.schedule_customize)
            }
        }
        if (selectPushTimeInterval > 0) {
            // Example: an interval of 5 fills the format string's number with 5.
            pushTimeIntervalResult?.text = String.format(getString(R.string.notification_sms_minute_tips),selectPushTimeInterval)
        } else {
            pushTimeIntervalResult?.text = getString(R.string.real_time)
        }
        // Read here, before initEvent, because the SMS switch listener branches on whether it is
        // empty.
        mobile = HmSdk.getInstance().userInstance.ownerAccountInfo.mobile
        if (!TextUtils.isEmpty(mobile)) {
            bindPhoneNumResult?.text = mobile
        }

        // Requests the remaining SMS count; the reply updates the views asynchronously.
        getMsgNum()

        // The WeChat row and its divider appear only when the page config enables WeChat and the
        // build is not the Google Play version; only then are the WeChat listeners wired and the
        // status fetched.
        if(pageFunctionModel.settings.notice.isWechat&&!BaseApplication.isGooglePlayVersion()){
            setWeChatInfoLisener()
            wechatNoticeLayout?.visibility=View.VISIBLE
            findViewById<View>(R.id.line2).visibility = View.VISIBLE
        }else{
            wechatNoticeLayout?.visibility=View.GONE
            findViewById<View>(R.id.line2).visibility = View.GONE
        }
        var userMenus= PrefsHelper.getInstance(this).getStringOrDefault(PrefKeys.USER_MENUS,"")
        if(!TextUtils.isEmpty(userMenus)){
            // The stored menus are a JSON list of AccountTypeEnum, and SMS stays available only if
            // it contains PHONE; an empty preference keeps isShowSms true.
            var accountTypeList = JsonSerializer.fromJsonList<AccountTypeEnum>(userMenus,object : com.google.gson.reflect.TypeToken<List<AccountTypeEnum?>?>() {}.type)
            Logd("getUserMenus accountTypeList:$accountTypeList")
            isShowSms=accountTypeList.contains(AccountTypeEnum.PHONE)
        }
        // Both the config flag and isShowSms must allow SMS; otherwise the row, the status group
        // and the divider are all hidden.
        if(pageFunctionModel.settings.notice.isSMS&&isShowSms){
            smsNotificationLayout?.visibility=View.VISIBLE
            smsNoticeStatusGroup?.visibility=View.VISIBLE
            findViewById<View>(R.id.line1).visibility=View.VISIBLE
        }else{
            smsNotificationLayout?.visibility=View.GONE
            smsNoticeStatusGroup?.visibility=View.GONE
            findViewById<View>(R.id.line1).visibility=View.GONE
        }
    }


    /**
     * 获取推送间隔选项，当前选中的间隔时间为选中状态
     */
    fun getPushInternalData(selectPushInternal: Int): MutableList<PublicLayoutBean> {
        // Builds picker rows from the push_time_internal array. The first and last entries use the
        // constructor without an item id; each middle entry carries its index as item id and is
        // selected when the minutes match that index (1→1, 2→5, 3→10, 4→30). Example: 10 minutes
        // selects index 3, while an unmatched value such as 0 selects nothing.
        val pushTimeInterval =
            BaseApplication.getInstance().resources.getStringArray(R.array.push_time_internal)
        val list: MutableList<PublicLayoutBean> = ArrayList()
        for (i in pushTimeInterval.indices) {
            if (i == 0) {
                list.add(PublicLayoutBean(true, false, pushTimeInterval[i], false))
            } else if (i == pushTimeInterval.size - 1) {
                list.add(PublicLayoutBean(false, true, pushTimeInterval[i], false))
            } else {
                val bean =
                    PublicLayoutBean(false, false, pushTimeInterval[i], false, i)
                if (i == 1 && selectPushInternal == 1) {
                    bean.isSelect = true
                } else if (i == 2 && selectPushInternal == 5) {
                    bean.isSelect = true
                } else if (i == 3 && selectPushInternal == 10) {
                    bean.isSelect = true
                } else if (i == 4 && selectPushInternal == 30) {
                    bean.isSelect = true
                }
                list.add(bean)
            }
        }
        return list
    }

    /**
     * One launcher serves every sub-screen opened from this page; it is null until
     * initActivityResult runs.
     */
    private var startActivity: ActivityResultLauncher<Intent>? = null
    /**
     * With data and RESULT_OK, an sms_num flag refreshes the SMS count and otherwise phone_number
     * is taken as the new bound phone. Code 500 carries the strong reminder flag, code 300 the
     * push time choice, and code 1031 without data re-queries the WeChat status; other results are
     * ignored.
     */
    fun initActivityResult(){
        startActivity= registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            var data = it.data
            if (data != null) {
                if (it.resultCode == RESULT_OK) {
                    if (data.getBooleanExtra("sms_num",false)) {
                        getMsgNum()
                    } else {
                        val phoneNum = data.getStringExtra("phone_number")
                        // mobile is set before the switch is checked, so the SMS listener sees a
                        // bound phone and shows the status group instead of asking to bind again;
                        // an empty number unchecks the switch.
                        mobile=phoneNum
                        if (!TextUtils.isEmpty(phoneNum)) {
                            smsNotificationSwitch?.isChecked = true
                            bindPhoneNumResult?.text = phoneNum
                        } else {
                            smsNotificationSwitch?.isChecked = false
                        }
                    }
                }else if (it.resultCode == 500) {
                    val isStrongAlertOpen = data.getBooleanExtra("iot_open_flag", false)
                    allowEnhancedAlertStatus?.text = if (isStrongAlertOpen) getString(
                        R.string.setting_switch_status_on) else getString(
                        R.string.setting_switch_status_off)
                } else if (it.resultCode == 300) {
                    val customizeTimeFlag = data.getBooleanExtra("is_push_time_custom", false)
                    if (customizeTimeFlag) {
                        // A custom range comes from the push_time_param extra; otherwise a fresh
                        // NoticeTimeModel is kept and shown as all day.
                        selectPushTime =  data.getParcelableExtra("push_time_param")
                        pushTimeResult?.setText(R.string.schedule_customize)
                    } else {
                        selectPushTime =NoticeTimeModel()
                        pushTimeResult?.setText(R.string.all_day)
                    }
                }
            } else if (it.resultCode == 1031) {
                requestWechatNoticeStatus()
            }
        }
    }


    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.allow_enhanced_alert_layout -> {
                val strongReminderIntent = Intent(
                    this@MessageRemindActivity,
                    StrongReminderSettingActivity::class.java
                )
                strongReminderIntent.putExtra("deviceId", deviceID)
                startActivity?.launch(strongReminderIntent)
            }
            R.id.push_time_layout -> {
                val pushTimeIntent = Intent(
                    this@MessageRemindActivity,
                    PushMessageSettingActivity::class.java
                )
                pushTimeIntent.putExtra("deviceId", deviceID)
                // The current range goes out as push_time_param, the same extra the code-300
                // result is read from.
                pushTimeIntent.putExtra("push_time_param", selectPushTime)
                startActivity?.launch(pushTimeIntent)
            }
            R.id.notification_sms_num_layout -> {
                // The purchase screen is looked up by class name at run time, and Class.forName
                // throws ClassNotFoundException if it is absent; the current count goes along as
                // sms_num.
                val smsBuyIntent = Intent(
                    this@MessageRemindActivity,
                    Class.forName("com.torrelia.care.viewer.user.SMSBuyActivity")
                )
                smsBuyIntent.putExtra("sms_num", mSmsNum)
                startActivity?.launch(smsBuyIntent)
            }
            R.id.goto_open_sms -> {
                // Same screen and extra as the count row, reached from the buy button that
                // getMsgNum shows when the count is zero.
                val smsBuyIntent = Intent(
                    this@MessageRemindActivity,
                    Class.forName("com.torrelia.care.viewer.user.SMSBuyActivity")
                )
                smsBuyIntent.putExtra("sms_num", mSmsNum)
                startActivity?.launch(smsBuyIntent)
            }
            R.id.push_time_interval_layout -> {
                val pushTimeIntervalData =
                    getPushInternalData(selectPushTimeInterval)
                bottomDialog = BottomDialog(this@MessageRemindActivity,
                    pushTimeIntervalData, object : OnClickCallback<PublicLayoutBean> {
                        override fun onClick(callbackData: PublicLayoutBean) {
                            // Item ids 1 to 4 update the shown text and map back to 1, 5, 10 or 30
                            // minutes; any other id changes nothing but still closes the dialog.
                            // The value is only sent when saving.
                            if (1 <= callbackData.itemID && callbackData.itemID < 5) {
                                pushTimeIntervalResult?.text = callbackData.itemName
                            }
                            if (callbackData.itemID == 1) {
                                selectPushTimeInterval = 1
                            } else if (callbackData.itemID == 2) {
                                selectPushTimeInterval = 5
                            } else if (callbackData.itemID == 3) {
                                selectPushTimeInterval = 10
                            } else if (callbackData.itemID == 4) {
                                selectPushTimeInterval = 30
                            }
                            bottomDialog?.dismiss()
                        }
                    })
                bottomDialog!!.show()
            }

        }
    }

    /**
     * When the device's protection mode param reports openFlag 1, a dialog asks first and
     * ProtectionDialogCallback does the saving; a null param or any other flag saves at once.
     */
    override fun rightClick(view: View?) {
        val protectionManager: ProtectionManager =ZJViewerSdk.getInstance().getSystemService(ZJViewerSdk.PROTECTION_SERVICE) as ProtectionManager
        val paramEntity: ProtectionModeParam? = protectionManager.getProtectionModeParam(deviceID)
        if (paramEntity!=null&&  paramEntity.getOpenFlag() == 1) {
            val mUtilDialog = DialogManager.getInstance()
            mUtilDialog.showUtilDialog(this@MessageRemindActivity,ProtectionDialogCallback(mUtilDialog,paramEntity,protectionManager,this@MessageRemindActivity))
            mUtilDialog.setTitle(getString(R.string.alert_title))
            mUtilDialog.setContentText(getString(R.string.cancel_scene_when_operator_tips))
            mUtilDialog.setLeftButtonText(getString(R.string.cancel_btn))
            mUtilDialog.setRightButtonText(getString(R.string.ok_btn))
            mUtilDialog.setLeftButtonTextColor(R.color.theme_color)
            mUtilDialog.setRightButtonTextColor(R.color.theme_color)
        } else {
            saveDeviceNoticeSetting()
        }
    }



    /**
     * 保存设备通知设置
     */
    private fun saveDeviceNoticeSetting() {
        progressDialogs()
        GlobalScope.launch(Dispatchers.IO) {
            // Starts as success and is cleared only when either call throws; an SDK onError
            // resumes with an exception, so a rejected setting marks the save as failed.
            val isSuccess = Ref.BooleanRef().apply {
                element=true
            }
            // The WeChat flag is set first; if it throws, the SMS call is skipped, so the push
            // settings are not sent either.
            try {
                setWechatNoticeSwitch()// 设置微信通知开关
                setSmsNoticeSwitch() // 设置短信通知开关
            } catch (e: Exception) {
                ZJLog.d(
                    "PresetPositionViewModle",
                    "message = " + e.message
                )
                isSuccess.element=false
            }
            // The result is handled on the main thread because the dialog, the toast and finish
            // all touch the UI.
            GlobalScope.launch(Dispatchers.Main) {
                saveDeviceNoticeSettingResult(this@MessageRemindActivity,isSuccess)
            }
        }
    }

    /**
     * 设置微信通知开关
     */
    suspend fun setWechatNoticeSwitch(): Int = suspendCancellableCoroutine<Int> { cont ->
        wechatNoticeSwitch?.let{
            // Sends the switch's checked state; the coroutine resumes with 0 on success or throws
            // on error, which saveDeviceNoticeSetting catches. The log shows the error code and
            // its low 16 bits.
            HmSdk.getInstance().userInstance.setWeChatPushFlag(it.isChecked,
                object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        ZJLog.d(
                            "AlarmNoticeActivity",
                            "wxpush set status error = $errorCode tmp = ${errorCode and 0xffff}"
                        )
                        cont.resumeWithException(Exception("wxpush set status error = $errorCode"))
                    }

                    override fun onSuccess() {
                    cont.resume(0) {}
                    }
                })
        }
    }
    /**
     * 设置短信通知开关
     */
    private suspend fun setSmsNoticeSwitch(): Int = suspendCancellableCoroutine<Int> { cont ->
        val calType = if (pushRemindButton?.isChecked != false) {
            if (CloudChargePackageManager.getInstance().isPaidCloudService(deviceID)){
                PushTypeEnum.PUSH_GIF
            }else{
                PushTypeEnum.PUSH_TXT
            }
        }else{
            PushTypeEnum.CLOSE
        }
        // deviceID, the SMS switch and selectPushTime are unwrapped with !!, so all must be
        // non-null here; the callback resumes or throws just like the WeChat call.
        noticeHelp.savePushSettings(deviceID!!,calType,
            smsNotificationSwitch!!.isChecked,
            selectPushTimeInterval,
            selectPushTime!!,
            object : IResultCallback {
                override fun onSuccess() {
                    cont.resume(0){}
                }
                override fun onError(errorCode: Int) {
                    Logd("message = $errorCode")
                    cont.resumeWithException(Exception("save push settings error = $errorCode"))
                }

            })
    }

    private fun setWeChatInfoLisener(){
        wechatInfoLaout = findViewById(R.id.wechat_info_laout)
        wechatInfoTitleTv = findViewById(R.id.wechat_info_title_tv)
        requestWechatNoticeStatus()
        // A click listener runs only on user taps, not when code sets isChecked, so the status
        // request's updates never open the QR screen. A tap that turns the switch on while no
        // account is followed opens it, and a code-1031 result without data then re-queries the
        // status.
        wechatNoticeSwitch?.setOnClickListener {
            if (!isWhetherFocusWechat){
                if (wechatNoticeSwitch?.isChecked == true){
                    val intent = Intent(this@MessageRemindActivity, QrCodeOfficialAccountActivity::class.java)
                    startActivity?.launch(intent)
                }
            }
        }

        wechatNoticeSwitch?.let {
            // Setting isChecked from code does fire this listener, so the info row follows every
            // change of the switch.
            it.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked){
                    wechatInfoLaout?.visibility = View.VISIBLE
                }else{
                    wechatInfoLaout?.visibility = View.GONE
                }
            }
        }

        wechatInfoLaout?.setOnClickListener {
            // Nothing happens before a followed status has been stored; NOT_FOLLOW opens the QR
            // screen, and a followed account opens the rebind screen with the bean in a bundle
            // under dataBundle.
            weChatInfoBean?.let { it ->
                if (it.status == WeChatPushStatusEnum.NOT_FOLLOW) {
                    val intent = Intent(this@MessageRemindActivity, QrCodeOfficialAccountActivity::class.java)
                    startActivity?.launch(intent)
                }else if (isWhetherFocusWechat){
                    val intent = Intent(this@MessageRemindActivity, ResetBindWechatOfficialActivity::class.java)
                    val bundle = Bundle()
                    bundle.putParcelable("weChatInfoBean", weChatInfoBean)
                    intent.putExtra("dataBundle", bundle)
                    startActivity?.launch(intent)
                }
            }
        }
    }

    /**
     * 请求获取当前微信状态
     */
    private fun requestWechatNoticeStatus(){
        // Both callbacks dismiss the progress dialog, but only while the activity is still alive,
        // since a reply may arrive after it closes.
        progressDialogs()
        iTask=HmSdk.getInstance().userInstance.getWeChatCurStatus(object :
            com.evlevio.smarthome.viewer.callback.IWeChatCurStatusCallback {
            override fun onError(errorCode: Int) {
                if (!isDestroyed && !isFinishing){
                    isWhetherFocusWechat = false
                    wechatNoticeSwitch?.isChecked = false
                    dismissDialog()
                    KdToast.showFaildToast(R.string.refresh_footer_failed_label)
                    ZJLog.d("AlarmNoticeActivity", "get WeChat Cur Status error = $errorCode")
                }
            }
            override fun onSuccess(
                weChatOpenID: String,
                status: com.evlevio.smarthome.viewer.constant.WeChatPushStatusEnum,
                content: String
            ) {
                if (!isDestroyed && !isFinishing){
                    // Only followed states are stored; a NOT_FOLLOW reply leaves the previous bean
                    // and isWhetherFocusWechat as they were.
                    if (status != WeChatPushStatusEnum.NOT_FOLLOW) {
                        weChatInfoBean = WeChatInfoBean()
                        weChatInfoBean?.content = content
                        weChatInfoBean?.status = status
                        weChatInfoBean?.weChatOpenID = weChatOpenID

                        if (!TextUtils.isEmpty(content)) {
                            try {
                                // content is JSON with an AppName field; getString throws if that
                                // field is missing, which is logged and leaves
                                // isWhetherFocusWechat unchanged.
                                val jsonObject = JSONObject(content)
                                val appName = jsonObject.getString("AppName")
                                isWhetherFocusWechat = !TextUtils.isEmpty(appName)
                                wechatInfoTitleTv?.text = getString(R.string.show_public_account) + " ( " + appName + " )"
                            } catch (e: Exception) {
                                ZJLog.d("AlarmNoticeActivity", "get name failed e = " + e.message)
                            }
                        }
                    }
                    ZJLog.d("AlarmNoticeActivity", "$status   get WeChat Cur Status success = $weChatInfoBean")
                    dismissDialog()
                    // FOLLOW_OPEN turns the switch on and shows the info row; any other state
                    // turns both off unless an account is followed, in which case the switch keeps
                    // its state.
                    if (status == WeChatPushStatusEnum.FOLLOW_OPEN) {
                        wechatNoticeSwitch?.isChecked = true
                        wechatInfoLaout?.visibility = View.VISIBLE
                    } else if (!isWhetherFocusWechat){
                        wechatNoticeSwitch?.isChecked = false
                        wechatInfoLaout?.visibility = View.GONE
                    }
                }
            }
        })
    }
    /**
     * Ends a save on the main thread: the progress dialog goes, then a failed save says so and
     * the page stays; a saved one says so and closes.
     */
    private fun saveDeviceNoticeSettingResult(activity: MessageRemindActivity, isSuccess: Ref.BooleanRef) {
        activity.dismissDialog()
        if (isSuccess.element) {
            activity.showSuccessToast(R.string.setting_successfully)
            activity.finish()
        } else {
            activity.showFaildToast(R.string.save_faild)
        }
    }

    /**
     * Zero messages shows the buy button; any other count hides it while keeping its space and
     * shows the count and arrow. An error leaves the views as they are.
     */
    private fun getMsgNum() {
        noticeHelp.requestSmsPackage(object : IGetSMSPackageCallback {
            override fun onSuccess(msgID: Int, smsNum: Int) {
                mSmsNum = smsNum
                notificationSmsNumResult?.text = smsNum.toString()
                if (mSmsNum == 0) {
                    gotoOpenSms?.visibility = View.VISIBLE
                } else {
                    gotoOpenSms?.visibility = View.INVISIBLE
                    notificationSmsNumResult?.visibility = View.VISIBLE
                    notificationSmsNumArrow?.visibility = View.VISIBLE
                }
            }
            override fun onError(code: Int) {}
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results started with startActivityForResult and request code 8010 arrive here, not
        // those from the launcher; a successful purchase recomputes selectPushType from the paid
        // cloud state.
        if (requestCode == 8010 && resultCode == RESULT_OK) {//购买服务成功回传时刷新服务状态
            val paidCloudService =CloudChargePackageManager.getInstance().isPaidCloudService(deviceID)
            ZJLog.i("MessageRemindActivity","buy success cloudFlag:$paidCloudService")
            selectPushType = if (paidCloudService) {
                PushTypeEnum.PUSH_GIF.intValue()
            } else {
                PushTypeEnum.PUSH_TXT.intValue()
            }
        }
    }


    private fun Logd(msg: String) {
        ZJLog.d("MessageRemindActivity", msg)
    }

    /**
     * Asked before saving while a protection (arming) mode is on: confirming turns the mode off on
     * the device, then saves the notice settings; cancelling keeps everything as it is.
     */
    private class ProtectionDialogCallback(
        private val dialog: DialogManager,
        private val param: ProtectionModeParam,
        private val protectionManager: ProtectionManager,
        private val activity: MessageRemindActivity
    ) : DialogCallback {
        override fun onConfirm() {
            dialog.dismissDialogs()
            // The flag is cleared on the param held here before that param is sent to the device.
            param.setOpenFlag(0)
            // The save starts right after this request is sent, without waiting for its callback.
            protectionManager.setProtectionModeParam(activity.deviceID, param, object : IResultCallback {
                override fun onSuccess() {}

                override fun onError(errorCode: Int) {}
            })
            activity.saveDeviceNoticeSetting()
        }

        override fun onCancel() {
            dialog.dismissDialogs()
        }
    }
}
