/*
 * Lets the user view and edit the alert policy of one event type on a camera device, and save it
 * back to the device. onCreate inflates the binding, and initData turns the incoming service id
 * into an event id and reads the device's sound abilities. whetherSynchronizeConfig then loads the
 * PolicyEventBean from DeviceDetectEntity, retrying each second while a bird purchase is pending,
 * and afterwards registers listeners and renders the rows. Sub-screens opened from onClick return
 * through onActivityResult, which edits policyEventBean, buzzerOutputParam or the timer policy
 * list in place. rightClick saves by a path that depends on the event type, and most paths finish
 * the screen with a result for the caller.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.EventIdBean
import com.evlevio.smarthome.viewer.bean.config.FenceInfoBean
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean
import com.evlevio.smarthome.viewer.bean.config.ResourceBean
import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.config.TriggerInfoBean
import com.evlevio.smarthome.viewer.bean.output.BuzzerOutputParam
import com.evlevio.smarthome.viewer.callback.IGetHumanCountCallback
import com.evlevio.smarthome.viewer.callback.IGetResourceCallback
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.Sensitivity
import com.evlevio.smarthome.viewer.constant.ServiceTypeID
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.google.gson.reflect.TypeToken
import com.hm.HmSdk
import com.hm.base.BaseApplication
import com.hm.base.utils.JsonSerializer
import com.hm.base.utils.KdToast
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.AlarmSoundManager
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.model.NoticeTimeModel
import com.torrelia.hubiotmodule.camera_device.setting.alertSetting.AreaSettingActivity
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting.BroadcastContentSettingActivity
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting.BroadcastTaskActivity
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting.DetectionTypeActivity
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel.EventAlertViewModel
import com.torrelia.hubiotmodule.camera_device.setting.time_select.SettingTimeSelectActivity
import com.torrelia.calrevel.CalreVelActivity
import binding.EventTypeSettingBinding
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import executors.AppExecutors
import alarm.SensitivityFormatter
import app.url.UrlHelper
import app.util3.DateUtil2
import app.device3.AppCacheDir
import app.util3.WeekFlagUtils

/**
 * The screen is a thin editor over policyEventBean: every sub-screen result mutates it or the
 * buzzer parameter, and nothing reaches the device until rightClick runs.
 */
class EventTypeSettingActivity : BasicActivity() {
    private var viewModel: EventAlertViewModel? = null
    private var dataBinding: EventTypeSettingBinding? = null

    /**
     * Set in initData from getForceInstance; supplies the policy bean, the face sensitivity and
     * the sound name, and performs the final save.
     */
    private var deviceDetectEntity: DeviceDetectEntity? = null
    /**
     * Null until whetherSynchronizeConfig loads it, and may stay null when the device has no
     * policy for this event; almost every renderer checks for null before touching it.
     */
    private var policyEventBean: PolicyEventBean? = null
    private var deviceId: String? = null
    /**
     * Assigned only by handleServiceIdToEventId; a service id that matches none of its cases
     * leaves this at 0, so no event-specific row is shown.
     */
    private var eventId = 0

    /**
     * Parsed from the buzzer entry of the policy's output list in initBuzzerUI; while it is null,
     * the loop count and sound results in onActivityResult change nothing.
     */
    private var buzzerOutputParam: BuzzerOutputParam? = null
    private var ringToneSetAbility = false
    /**
     * When true the sound is picked from the cloud list and named via getCloudSoundListUI;
     * otherwise the name comes from the buzzer parameter or the device entity.
     */
    private var supportCalreVelToCloud = false//是否支持设备创建云录音

    /**
     * Stay duration in seconds, seeded from the AI info and sent with setStayParam on save.
     */
    private var stayTime = 0
    /**
     * Holds the sound file name as stored in the buzzer parameter, not the display name;
     * getCloudSoundListUI matches it against RingFileBn.fileName.
     */
    private var soundName = ""
    /**
     * Kept so that a new cloud sound request and onDestroy can cancel the one still in flight.
     */
    private var cloudSoundListTask: ITask? = null
    /**
     * Cleared and refilled on each cloud sound list response.
     */
    private val soundList = ArrayList<RingFileBn>()
    private var loopCnt = 1
    //定时提醒策略
    private var timingRemindPolicyList: ArrayList<TimePolicyBean> = ArrayList()
    //保存定时提醒策略订阅
    private var saveTimingRemindDisposable: Disposable? = null
    /**
     * Set to true in initBuzzerUI once a BUZZER output is found; it gates both settingToneUIShow
     * and the write-back of buzzerOutputParam in savePolicyEvent.
     */
    private var isSupportBuzzer = false
    /**
     * For the timing reminder, lets only the first checked change rebuild the rows; later rebuilds
     * come from timePolicySaveSuccess after the save succeeds.
     */
    private var isFirstSwitch = false
    /**
     * True between startBirdCloudActivity and the moment whetherSynchronizeConfig finds a policy;
     * while it is set, onStart shows progress and the policy load retries.
     */
    private var isGotoBirdCloud = false

    /**
     * Order matters here: the binding must exist before initData writes labels into it, eventId
     * must be known before the title is chosen, and whetherSynchronizeConfig needs the device
     * entity that initData creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_event_type_setting, null, false)
        dataBinding?.setActivity(this)
        viewModel = ViewModelProvider(this).get("EventPolicy", EventAlertViewModel::class.java)
        deviceId = intent.getStringExtra("deviceId")
        viewModel?.refreshEventModels(false, deviceId)
        setContentView(false, dataBinding!!.root)
        initData()
        setTitleContent(viewModel!!.getDetectionTitleRes(eventId))
        // The timing reminder gets no Save button because tapping its switch saves straight away,
        // through the click listener set in initEvent.
        if (eventId != EventTypeID.TIMING_REMINDER_SETTING) {
            setRightText(R.string.save_btn)
        }
        whetherSynchronizeConfig()
    }

    override fun onStart() {
        super.onStart()
        // Coming back from the bird purchase page with no policy yet, show progress while the
        // one-second retry in whetherSynchronizeConfig keeps polling; that method dismisses the
        // dialog once it stops retrying.
        if (CloudChargePackageManager.getInstance().isBirdIdentificationService(deviceId) && policyEventBean == null && isGotoBirdCloud) {
            progressDialogs()
        }
        // Without cloud sounds, the sound name and loop count are read again from the device
        // entity every time the activity starts, including on return from CalreVelActivity.
        if (!supportCalreVelToCloud && deviceId != null) {
            dataBinding?.titleText?.text = deviceDetectEntity?.getSoundName()
            dataBinding?.row2Label?.text = deviceDetectEntity?.getSoundLoopCount().toString()
        }
    }

    /**
     * Empties the policy's fence, trigger and output lists and drops the bean, cancels the cloud
     * sound request and disposes the timer policy subscription, so that its observer no longer
     * runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        policyEventBean?.fenceList?.clear()
        policyEventBean?.triggerList?.clear()
        policyEventBean?.outputList?.clear()
        cloudSoundListTask?.cancelRequest()
        policyEventBean = null
        if (saveTimingRemindDisposable != null && !saveTimingRemindDisposable!!.isDisposed) {
            saveTimingRemindDisposable?.dispose()
        }
    }

    /**
     * Each row opens a sub-screen with its own request code; onActivityResult tells the replies
     * apart mostly by result code, so a new sub-screen needs a result code unused by the other
     * branches.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.time_period_layout -> {
                // Local copy so the nullable field can be smart-cast inside this block.
                val policyEventBean = policyEventBean
                if (policyEventBean != null) {
                    val targetClass = Class.forName("com.torrelia.care.viewer.setting.AlarmTimePickerActivity")
                    val intent = Intent(this, targetClass)
                    intent.putExtra("deviceId", deviceId)
                    intent.putExtra("startTime", policyEventBean.startTime)
                    intent.putExtra("endTime", policyEventBean.endTime)
                    // A weekFlag of 0 is sent to the picker as 127, so the picker never opens with
                    // an empty mask; the reply comes back as request 8008 with result 1001.
                    intent.putExtra("weekFlag", if (policyEventBean.weekFlag == 0) 127 else policyEventBean.weekFlag)
                    intent.putExtra("isCrossDay", policyEventBean.spanFlag)
                    intent.putExtra("CrossDayMode", true)
                    startActivityForResult(intent, 8008)
                }
            }
            R.id.alarm_prompt_layout -> {
                // With cloud sound support the broadcast content screen is given the current file
                // name; otherwise the device's local sound screen opens and onStart later re-reads
                // the name.
                if (supportCalreVelToCloud) {
                    val intent = Intent(this, BroadcastContentSettingActivity::class.java)
                    intent.putExtra("deviceId", getIntent().getStringExtra("deviceId"))
                    intent.putExtra("eventID", eventId)
                    intent.putExtra("zone_name", soundName)
                    startActivityForResult(intent, 0)
                } else {
                    val intent = Intent(this, CalreVelActivity::class.java)
                    intent.putExtra("deviceID", deviceId)
                    startActivityForResult(intent, 0)
                }
            }
            R.id.cycle_number_layout -> {
                val intent = Intent(this, CalreVelActivity::class.java)
                intent.putExtra("deviceID", deviceId)
                intent.putExtra("selectCycle", "selectCycle")
                intent.putExtra("eventID", eventId)
                // Falls back to 1 when there is no buzzer parameter; the chosen count comes back
                // under result code 1110.
                intent.putExtra("task_count", buzzerOutputParam?.loopCnt ?: 1)
                intent.putExtra("isNotSave", true)
                startActivityForResult(intent, 1110)
            }
            R.id.face_manage_layout -> {
                val targetClass = Class.forName("com.torrelia.face_manage.FaceManagerActivity")
                val intent = Intent(this, targetClass)
                intent.putExtra("deviceId", eventId)
                intent.putExtra("deviceId", deviceId)
                startActivity(intent)
            }
            R.id.regional_division_layout -> {
                val intent = Intent(this, AreaSettingActivity::class.java)
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("eventID", eventId)
                // Passes the first fence's region id, or -1 when the policy has no fences; the
                // reply arrives as 8035 with result 1010.
                intent.putExtra("iot_id", getRegionId())
                startActivityForResult(intent, 8035)
            }
            R.id.sensitivity_layout -> {
                val targetClass = Class.forName("com.torrelia.care.viewer.setting.SensitivitySettingActivity")
                val intent = Intent(this, targetClass)
                intent.putExtra("deviceId", deviceId)
                // Sends the current face sensitivity as an int; the new value is read in the
                // result-code-1000 branch.
                intent.putExtra("sensitivity", deviceDetectEntity!!.faceSensitivity.intValue())
                startActivityForResult(intent, 1002)
            }
            R.id.area_intrusion_layout -> {
                val intent = Intent(this, DetectionTypeActivity::class.java)
                intent.putExtra("deviceId", deviceId)
                val triggers = policyEventBean?.triggerList
                // The current triggers are attached only when there are some; the edited list
                // returns under result code 1038 and replaces the old one.
                if (!triggers.isNullOrEmpty()) {
                    intent.putExtra("intent_event_list", triggers.toTypedArray<Parcelable>())
                }
                startActivityForResult(intent, 1038)
            }
            R.id.stay_reminder_layout -> {
                // The picked seconds go into stayTime and the label only; they reach the device
                // when rightClick calls setStayParam.
                viewModel?.showSecondsPicker(this, getString(R.string.ai_name_stay), "stay", stayTime) {
                    stayTime = it
                    dataBinding?.row8Label?.text = "${it}s"
                }
            }
            // Timer policies returned from this screen under result 1039 are appended to
            // timingRemindPolicyList and sent in saveTimingRemindPolicy.
            R.id.broadcast_task_layout -> {
                val intent = Intent(this, BroadcastTaskActivity::class.java)
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("eventID", eventId)
                startActivityForResult(intent, 1039)
            }
        }
    }

    private fun initData() {
        // eventId must be derived first, since setEventNameAndPronpt and every later branch depend
        // on it.
        handleServiceIdToEventId(intent.getIntExtra("eventID", -1))
        setEventNameAndPronpt(eventId)
        deviceDetectEntity = DeviceDetectEntity.getForceInstance(deviceId)
        ringToneSetAbility = DeviceAbilityTools.isRingToneSetAbility(deviceId)
        supportCalreVelToCloud = DeviceAbilityTools.isSupportCalreVelToCloud(deviceId)
    }

    /**
     * Called from whetherSynchronizeConfig before initView, so the isChecked values that initView
     * sets already reach the checked-change listener below and build the first set of visible
     * rows.
     */
    private fun initEvent() {
        // For the timing reminder a tap on the switch saves at once; the checked-change listener
        // fires during the toggle, before this click listener runs.
        dataBinding?.row3Switch?.setOnClickListener {
            if (eventId == EventTypeID.TIMING_REMINDER_SETTING) {
                rightClick(null)
            }
        }
        dataBinding?.row3Switch?.setOnCheckedChangeListener { _, isChecked ->
            if (eventId == EventTypeID.TIMING_REMINDER_SETTING) {
                if (!isFirstSwitch) {
                    eventTypeSwitchSelect(isChecked)
                    isFirstSwitch = true
                }
            } else {
                eventTypeSwitchSelect(isChecked)
            }
        }
        if ((eventId == EventTypeID.CHARACTER_RECOGNITION
                    || eventId == EventTypeID.FACE)
        ) {
            dataBinding?.row7Layout?.visibility = View.VISIBLE
        }
        initFlowStatistics()
        dataBinding?.headerLayout?.setOnClickListener(this)
        dataBinding?.row4Layout?.setOnClickListener(this)
        // The buzzer on/off switch writes ctrlType straight into the parameter, which
        // savePolicyEvent serialises back into the output entry.
        dataBinding?.row1Switch?.setOnCheckedChangeListener { _, isChecked ->
            buzzerOutputParam?.ctrlType = isChecked
            settingToneUIShow()
        }
    }

    /**
     * Face and character recognition share this row set; the sensitivity label shows the device
     * entity's current face sensitivity.
     */
    private fun initFaceManager() {
        if ((eventId == EventTypeID.CHARACTER_RECOGNITION
                    || eventId == EventTypeID.FACE)
        ) {
            dataBinding?.row7Layout?.visibility = View.VISIBLE
            dataBinding?.row10Layout?.visibility = View.VISIBLE
            dataBinding?.row7Label?.text = SensitivityFormatter.describe(deviceDetectEntity!!.faceSensitivity)
        }
    }

    private fun initStayReminder() {
        if (eventId == EventTypeID.STAY_REMINDER) {
            dataBinding?.row12Layout?.visibility = View.VISIBLE
            // The initial stay time comes from the device's AI info, not from the policy bean.
            val aiInfo = ZJViewerSdk.getInstance().newAIInstance(deviceId).aiInfo
            stayTime = aiInfo.stayTime

            dataBinding?.row8Label?.text = "${aiInfo.stayTime}s"
            dataBinding?.row12Layout?.setOnClickListener(this)
        }
    }

    private fun initPeriodicReminder() {
        if (eventId == EventTypeID.TIMING_REMINDER_SETTING) {
            dataBinding?.row2Layout?.visibility = View.VISIBLE
            dataBinding?.row2Layout?.setOnClickListener(this)
        } else {
            dataBinding?.row2Layout?.visibility = View.GONE
        }
    }

    /**
     * Asks the device for today's people count, from 00:00:00 to 23:59:59 of the current date; the
     * progress dialog is dismissed on both success and error.
     */
    private fun initFlowStatistics() {
        if (eventId == EventTypeID.FLOW_STATISTICS) {
            progressDialogs()
            dataBinding?.row11Layout?.visibility = View.VISIBLE
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getHumanCount(
                "${DateUtil2.getCurrentDate()} 00:00:00", "${DateUtil2.getCurrentDate()} 23:59:59", object : IGetHumanCountCallback {
                    override fun onError(errorCode: Int) {
                        KdToast.showToast(R.string.get_number_failed)
                        dismissDialog()
                    }

                    override fun onSuccess(totalCount: Int) {
                        dataBinding?.row9Value?.text = totalCount.toString()
                        dismissDialog()
                    }
                })
        }
    }

    /**
     * Only the fence-in and fence-out events show the detection-type row, and the label summarises
     * the current trigger list through the view model.
     */
    private fun initAreaDetectionView() {
        when (eventId) {
            EventTypeID.MOTION_EVENT_FENCE_IN,
            EventTypeID.MOTION_EVENT_FENCE_OUT,
            -> {
                //区域配置
                dataBinding?.row1Layout?.visibility = View.VISIBLE
                dataBinding?.row1Layout?.setOnClickListener(this)
                // Despite its name this holds the whole policy bean; its trigger list is what gets
                // summarised.
                val triggers = policyEventBean
                if (triggers != null) {
                    val eventNames: String? = viewModel?.buildEventNames(eventId, triggers.triggerList)
                    dataBinding?.row3Label?.text = eventNames
                }
            }
        }
    }

    private fun refreshUI() {
    }

    /**
     * The switch starts from the policy's open flag; for the timing reminder this is then replaced
     * by the device's timer buzzer flag.
     */
    private fun initView() {
        if (dataBinding != null) {
            policyEventBean?.let { dataBinding?.row3Switch?.isChecked = it.isOpenFlag }
            if (eventId == EventTypeID.TIMING_REMINDER_SETTING) {
                val timerBuzzer = ZJViewerSdk.getInstance().newAIInstance(deviceId).aiInfo.isTimerbuzzer
                dataBinding?.row3Switch?.isChecked = timerBuzzer
            }
        }
        renderTimePeriod()
    }

    /**
     * Times are seconds from midnight: a startTime of 30600 gives 30600/60/60 = 8 and 30600/60%60
     * = 30, shown as "08:30", and an endTime of 86399 gives "23:59"; the week line below comes
     * from WeekFlagUtils.
     */
    private fun renderTimePeriod() {
        if (eventId != EventTypeID.SIGNLANGUAGE_OK) {
            if (policyEventBean != null) {
                // The period row follows the main switch: visible only while the event is switched
                // on.
                dataBinding?.row13Layout?.visibility = if (dataBinding?.row3Switch?.isChecked == true) View.VISIBLE else View.GONE
                // When start, end and weekFlag are all 0 the label is left as it was rather than
                // showing "00:00-00:00".
                if (!(policyEventBean!!.startTime == 0 && policyEventBean!!.endTime == 0 && policyEventBean!!.weekFlag == 0)) {
                    val startHour = policyEventBean!!.startTime / 60 / 60
                    val startMinute = policyEventBean!!.startTime / 60 % 60
                    val endHour = policyEventBean!!.endTime / 60 / 60
                    val endMinute = policyEventBean!!.endTime / 60 % 60
                    val weekFlags = WeekFlagUtils.formatWeekFlag(policyEventBean!!.weekFlag)
                    dataBinding?.row9Label?.text =
                        "${if (startHour < 10) "0${startHour}" else startHour}:${if (startMinute < 10) "0${startMinute}" else startMinute}-${if (endHour < 10) "0${endHour}" else endHour}:${if (endMinute < 10) "0${endMinute}" else endMinute}\n${weekFlags}"
                }
            }
            // With no policy there is nothing to edit, so the period row is hidden.
            if (policyEventBean == null) {
                dataBinding?.row13Layout?.visibility = View.GONE
            }
        } else {
            // The gesture call event never shows the time period row.
            dataBinding?.row13Layout?.visibility = View.GONE
        }
    }

    /**
     * Returns the regionId of the first fence only, or -1 when the fence list is null or empty;
     * AreaSettingActivity receives this as iot_id.
     */
    fun getRegionId(): Int {
        var regionId = -1
        val fenceList: List<FenceInfoBean>? = policyEventBean?.fenceList
        if (fenceList != null) {
            for (fenceInfoBean in fenceList) {
                regionId = fenceInfoBean.regionId
                break
            }
        }
        return regionId
    }

    //保存提示音所有相关配置
    private fun savePolicyEvent() {
        // Without a device id nothing is saved and the screen stays open.
        val deviceId = deviceId ?: return
        if (policyEventBean != null)
            // The policy's open flag is taken from the switch only at save time; toggling alone
            // changes nothing on the device.
            policyEventBean?.isOpenFlag = dataBinding?.row3Switch?.isChecked == true
        // The edited buzzer parameter is written back as JSON into each BUZZER output entry;
        // without a buzzer output, loop count and sound edits are not saved.
        if (isSupportBuzzer) {
            policyEventBean?.outputList?.forEach {
                if (AIIoTTypeEnum.BUZZER.intValue() == it.ioTType) {
                    it.setParam(JsonSerializer.toJson(buzzerOutputParam))
                }
            }
        }
        val resultCallBack = object : IResultCallback {
            override fun onError(code: Int) {
                dismissDialog()
                showFaildToast(R.string.save_faild)
            }

            // On success the view model's open state is updated and the result is set before
            // finish, so the caller sees the new flag.
            override fun onSuccess() {
                viewModel?.setEventOpen(deviceId, eventId, dataBinding?.row3Switch?.isChecked == true)
                dismissDialog()
                showSuccessToast(R.string.warnning_save_successfully)
                setResult()
                finish()
            }
        }
        // The gesture call policy is passed straight to saveAlarmParam; every other policy is
        // first stored on the entity, and the entity then saves its own state.
        if (policyEventBean != null && policyEventBean!!.eventId == EventTypeID.SIGNLANGUAGE_OK) {
            deviceDetectEntity?.saveAlarmParam(policyEventBean, resultCallBack)
        } else {
            deviceDetectEntity?.setPolicyEventBean(policyEventBean)
            deviceDetectEntity?.saveAlarmParam(resultCallBack)
        }
    }

    // 保存定时提醒策略
    private fun saveTimingRemindPolicy() {
        // With no timer policies to send, the save counts as a success at once.
        if (timingRemindPolicyList.isEmpty()) {
            timePolicySaveSuccess()
        } else {
            // Sends every queued timer policy in parallel and collects each outcome; for example
            // with three policies answering true, false, true the counter goes 3, 2, 1, 0,
            // completion fires after the third reply, and the recorded false turns it into a
            // failure toast.
            Observable.create<Boolean> { source ->
                // Each policy is sent with a callback that emits true or false on this emitter.
                // onComplete is called once every callback has reported back.
                val emitter = source.serialize()
                // A snapshot is taken so the count matches the policies actually sent, even if the
                // list grows meanwhile.
                val policies = timingRemindPolicyList.toList()
                val remaining = AtomicInteger(policies.size)
                policies.forEach { policyBean ->
                    ZJViewerSdk.getInstance().newPolicyInstance(deviceId).setTimerPolicy(policyBean, object : IResultCallback {
                        override fun onError(code: Int) {
                            emitter.onNext(false)
                            if (remaining.decrementAndGet() == 0) emitter.onComplete()
                        }

                        override fun onSuccess() {
                            emitter.onNext(true)
                            if (remaining.decrementAndGet() == 0) emitter.onComplete()
                        }
                    })
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AppExecutors.mainThread())
                .subscribe(object : Observer<Any> {
                    // Starts true and flips to false on the first failed policy; it is read only
                    // when the stream completes.
                    var success = true
                    override fun onSubscribe(d: Disposable) {
                        // Kept so onDestroy can dispose the subscription if the screen closes
                        // while replies are still pending.
                        saveTimingRemindDisposable = d
                    }

                    override fun onNext(t: Any) {
                        updateSuccess(t as Boolean)
                    }

                    override fun onError(e: Throwable) {
                        showFaildToast(R.string.save_faild)
                        dismissDialog()
                    }

                    override fun onComplete() {
                        // Any single failed policy fails the whole save; the exception only routes
                        // to the failure toast path.
                        if (!success) onError(IllegalArgumentException(""))
                        else {
                            timePolicySaveSuccess()
                        }
                    }

                    private fun updateSuccess(i: Boolean) {
                        if (!i) {
                            success = false
                        }
                    }
                })
        }
    }

    /**
     * Unlike savePolicyEvent this keeps the screen open; it reapplies row visibility because, for
     * the timing reminder, the checked-change listener rebuilds the rows only once.
     */
    private fun timePolicySaveSuccess() {
        dismissDialog()
        showSuccessToast(R.string.warnning_save_successfully)
        setResult()
        val isChecked = dataBinding?.row3Switch?.isChecked == true
        eventTypeSwitchSelect(isChecked)
    }

    /**
     * The caller receives result code 10103 with the event id and the switch state.
     */
    private fun setResult() {
        val intent = Intent()
        intent.putExtra("eventID", eventId)
        intent.putExtra("iot_open_flag", dataBinding?.row3Switch?.isChecked == true)
        setResult(10103, intent)
    }

    /**
     * Switching off hides every optional row; switching on rebuilds them in order, and
     * initBuzzerUI must run before settingToneUIShow because it sets isSupportBuzzer and
     * buzzerOutputParam.
     */
    private fun eventTypeSwitchSelect(isChecked: Boolean) {
        dataBinding?.let { binding ->
            if (!isChecked) {
                binding.row13Layout.visibility = View.GONE
                binding.row3Layout.visibility = View.GONE
                binding.headerLayout.visibility = View.GONE
                binding.row4Layout.visibility = View.GONE
                binding.row7Layout.visibility = View.GONE
                binding.row9Layout.visibility = View.GONE
                binding.row10Layout.visibility = View.GONE
                binding.row5Layout.visibility = View.GONE
                binding.row1Layout.visibility = View.GONE
                binding.row12Layout.visibility = View.GONE
                binding.row2Layout.visibility = View.GONE
                binding.row8Layout.visibility = View.GONE
                binding.row6Icon.visibility = View.GONE
            } else {
                initBuzzerUI()
                settingToneUIShow()
                renderTimePeriod()
                initFaceManager()
                initFenceView()
                initAlarmLamp()
                initAreaDetectionView()
                initStayReminder()
                initPeriodicReminder()
                initGestureCall()
            }
        }
    }

    /**
     * Shown only when the device reports fence ability and a policy exists; gesture call and the
     * face events skip it, and the label says partial area when at least one fence is set.
     */
    private fun initFenceView() {
        val fenceInfoBean = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getFenceInfo(deviceId)
        if (fenceInfoBean.isFenceAbility) {
            if (policyEventBean == null) return
            if (eventId == EventTypeID.SIGNLANGUAGE_OK ||
                eventId == EventTypeID.CHARACTER_RECOGNITION ||
                eventId == EventTypeID.FACE
            ) {
                return
            }
            dataBinding?.row9Layout?.visibility = View.VISIBLE
            if (policyEventBean?.fenceList != null && policyEventBean?.fenceList?.size!! > 0) {
                dataBinding?.row6Label?.text = BaseApplication.getInstance().getString(R.string.detection_part_area)

            } else {
                dataBinding?.row6Label?.text = BaseApplication.getInstance().getString(R.string.detection_all_area)
            }
        }
    }

    private fun initAlarmLamp() {

    }

    private fun initBuzzerUI() {
        // The buzzer section is built only with cloud sound support or when the device lacks
        // ringtone-set ability; otherwise it stays hidden.
        if (supportCalreVelToCloud || !ringToneSetAbility) {
            // These events never show the buzzer section.
            if (eventId == EventTypeID.FLOW_STATISTICS ||
                eventId == EventTypeID.SIGNLANGUAGE_OK ||
                eventId == EventTypeID.CHARACTER_RECOGNITION ||
                eventId == EventTypeID.FACE
            ) {
                dataBinding?.row3Layout?.visibility = View.GONE
            } else {
                if (policyEventBean != null && policyEventBean?.outputList != null) {
                    // Only BUZZER outputs matter; the parameter of the last matching output is the
                    // one kept in buzzerOutputParam.
                    for (outputBean in policyEventBean!!.outputList ?: emptyList()) {
                        if (AIIoTTypeEnum.BUZZER.intValue() == outputBean.ioTType) {
                            isSupportBuzzer = true
                            dataBinding?.row3Layout?.visibility = if (dataBinding?.row3Switch?.isChecked == true) View.VISIBLE else View.GONE
                            settingToneUIShow()
                            buzzerOutputParam = outputBean.getParamObj(BuzzerOutputParam::class.java)
                            buzzerOutputParam?.let { param ->
                                dataBinding?.row1Switch?.isChecked = param.ctrlType == true
                                dataBinding?.row2Label?.text = param.loopCnt.toString() //播放次数
                                if (supportCalreVelToCloud && !deviceId.isNullOrEmpty()) {
                                    getCloudSoundListUI(deviceId!!)
                                } else {
                                    // A blank stored name shows the default text, and a .mp3 or
                                    // .wav ending is removed: "alarm.mp3" becomes "alarm", while
                                    // the raw file name is kept in soundName.
                                    var soundName = if(TextUtils.isEmpty(param.soundName)) getString(R.string.default_text) else param.soundName
                                    if ((soundName?.endsWith(".mp3") == true) || (soundName?.endsWith(".wav") == true)) {
                                        soundName = soundName.substring(0, soundName.lastIndexOf("."))
                                    }
                                    dataBinding?.titleText?.text = soundName //播报内容
                                    this.soundName = param.soundName
                                }
                            }
                        }
                    }
                }
                if (!isSupportBuzzer) {
                    dataBinding?.row3Layout?.visibility = View.GONE
                }
            }
        } else {
            dataBinding?.row3Layout?.visibility = View.GONE
        }
    }

    /**
     * Shows the locally known name at once, then replaces it with the cloud file's showName once
     * the list arrives; any earlier request is cancelled first so two replies cannot race for the
     * title.
     */
    private fun getCloudSoundListUI(deviceId: String) {
        soundList.clear()
        cloudSoundListTask?.cancelRequest()
        var soundName = getString(R.string.default_text)
        this@EventTypeSettingActivity.soundName = buzzerOutputParam?.soundName ?: ""
        soundName = getSoundName(this@EventTypeSettingActivity.soundName)
        dataBinding?.titleText?.text = soundName
        cloudSoundListTask = ZJViewerSdk.getInstance().newSoundInstance(deviceId).getCloudSoundList(object : IGetSoundListCallback {
            override fun onError(errorCode: Int) {
                dataBinding?.titleText?.text = getString(R.string.default_text)
            }

            override fun onGetSoundList(code: Int, count: Int, list: List<RingFileBn>?) {
                if (!list.isNullOrEmpty()) {
                    soundList.addAll(list)
                }
                // A match needs a non-empty stored file name; without one, the name already shown
                // is set again.
                if (this@EventTypeSettingActivity.soundName.isNotEmpty() && !list.isNullOrEmpty()) {
                    list.firstOrNull { it.fileName == this@EventTypeSettingActivity.soundName }?.let { ringFile ->
                        soundName = getSoundName(ringFile.showName)
                    }
                }
                dataBinding?.titleText?.text = soundName
            }
        })
    }

    /**
     * Removes a trailing .wav or .mp3 and then localises the result, so "doorbell.wav" is looked
     * up as "doorbell".
     */
    private fun getSoundName(soundFile: String): String {
        var soundFile = soundFile
        if (soundFile.endsWith(".wav") || soundFile.endsWith(".mp3")) {
            soundFile = soundFile.substring(0, soundFile.lastIndexOf('.'))
        }
        soundFile = AlarmSoundManager.getInstance().localizeSoundName(soundFile)
        return soundFile
    }

    /**
     * Branches are tried in order and most test only the result code, so the first match wins; for
     * example a reply with result 1000 from any request is treated as a sensitivity change.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SettingTimeSelectActivity.getSelectTimeResult()) {
            if (data != null) {
                //用于提醒的时间段
                val bean = data.getParcelableExtra<NoticeTimeModel>("push_time_param")
                if (bean != null) {
                    policyEventBean?.startTime = bean.getStartTime()
                    policyEventBean?.endTime = bean.getEndTime()
                    policyEventBean?.spanFlag = bean.getSpanFlag()
                    policyEventBean?.weekFlag = bean.weekFlag
                    renderTimePeriod()
                }
            }
        } else if (requestCode == 8008 && resultCode == 1001) {
            // Missing extras fall back to the full day 0 to 86399, no cross-day span and a
            // weekFlag of 127.
            val startTime = data!!.getIntExtra("startTime", 0)
            val endTime = data.getIntExtra("endTime", 86399)
            val isCorssDay = data.getBooleanExtra("isCrossDay", false)
            val weekFlag = data.getIntExtra("weekFlag", 127)
            policyEventBean?.startTime = startTime
            policyEventBean?.endTime = endTime
            policyEventBean?.spanFlag = isCorssDay
            policyEventBean?.weekFlag = weekFlag
            renderTimePeriod()
        } else if (requestCode == 8035 && resultCode == 1010) {
            val fenceList = data?.getStringExtra("model") ?: ""
            JsonSerializer.fromJsonList<FenceInfoBean>(fenceList, object : TypeToken<List<FenceInfoBean>>() {}.type)
            val iotId = data?.getIntExtra("iot_id", -1) ?: -1
            val type = data?.getIntExtra("detection_action", -1) ?: -1
            // Detection actions 1 and 3 keep a single fence with the returned region id; any other
            // action clears the fences.
            if (type == 1 || type == 3) {
                policyEventBean?.fenceList?.clear()
                val fenceInfoBean = FenceInfoBean()
                fenceInfoBean.regionId = iotId
                policyEventBean?.fenceList?.add(fenceInfoBean)
            } else {
                policyEventBean?.fenceList?.clear()
            }
            // A region id of 0 or below clears the fences again, so action 1 with iot_id -1 still
            // ends with no fence and the all-area label.
            if (iotId > 0) {
                dataBinding?.row6Label?.text = BaseApplication.getInstance().getString(R.string.detection_part_area)
            } else {
                policyEventBean?.fenceList?.clear()
                dataBinding?.row6Label?.text = BaseApplication.getInstance().getString(R.string.detection_all_area)
            }
        } else if (1000 == resultCode) {
            // A reply without the extra falls back to LOW; the value only changes the in-memory
            // entity until save.
            val intValue = data?.getIntExtra("sensitivity", Sensitivity.LOW.intValue())
            if (intValue != null) {
                deviceDetectEntity?.faceSensitivity = Sensitivity.valueOfInt(intValue)
                dataBinding?.row7Label?.text = SensitivityFormatter.describe(deviceDetectEntity!!.faceSensitivity)
            }
        } else if (1038 == resultCode) {
            val intentList = data?.getParcelableArrayExtra("intent_event_list")
            var eventNames: String? = null
            val triggerInfoBeans: MutableList<TriggerInfoBean> = ArrayList()
            if (intentList != null) {
                for (parcelable in intentList) {
                    val triggerInfoBean = parcelable as TriggerInfoBean
                    triggerInfoBeans.add(triggerInfoBean)
                }
            }
            // The returned triggers replace the policy's list entirely, so an empty reply clears
            // all triggers.
            policyEventBean?.triggerList?.clear()
            policyEventBean?.triggerList?.addAll(triggerInfoBeans)
            eventNames = viewModel?.buildEventNames(eventId, triggerInfoBeans)
            dataBinding?.row3Label?.text = eventNames
        } else if (resultCode == 1111) {
            // zone_name is the file name stored in the parameter; intent_show_filename is only
            // displayed, with the default text when blank and any .wav or .mp3 ending removed.
            val soundFile: String = data?.getStringExtra("zone_name") ?: ""

            var name = data?.getStringExtra("intent_show_filename") ?: ""
            if (TextUtils.isEmpty(name)) {
                name = getString(R.string.default_text)
            }
            if (!TextUtils.isEmpty(name) && (name.endsWith(".wav") || name.endsWith(".mp3"))) {
                name = name.substring(0, name.lastIndexOf('.'))
            }
            buzzerOutputParam?.soundName = soundFile
            this.soundName = soundFile
            dataBinding?.titleText?.text = name
        } else if (resultCode == 1110) {
            val taskCount = data?.getIntExtra("task_count", -1)
            // The count is stored as a string; with no data at all it becomes "1".
            buzzerOutputParam?.setLoopCnt((taskCount ?: 1).toString())
            dataBinding?.row2Label?.text = (buzzerOutputParam?.loopCnt ?: 1).toString()
        } else if (requestCode == 1039 && resultCode == 1039) {
            data?.let {
                val bundle = it.extras as Bundle
                val list = bundle.getParcelableArrayList<TimePolicyBean>("timingRemindPolicy")
                if (!list.isNullOrEmpty()) {
                    // Returned policies are appended, not swapped in, so each visit to the
                    // broadcast task screen adds to the queue.
                    timingRemindPolicyList.addAll(list)
                }
            }
        }
    }

    /**
     * Sets the header label and tip for the known events; bird and squirrel also rename the buzzer
     * row, face detection hides the tip, and other events keep the layout's text.
     */
    private fun setEventNameAndPronpt(eventId: Int) {
        when (eventId) {
            EventTypeID.FACE, EventTypeID.CHARACTER_RECOGNITION -> {
                dataBinding?.row4Label?.setText(R.string.face_recognition)
                dataBinding?.row3Value?.setText(R.string.face_recognition_tips)
            }
            EventTypeID.MOTION_EVENT_FENCE_IN -> {
                dataBinding?.row4Label?.setText(R.string.area_intrusion_warning)
                dataBinding?.row3Value?.setText(R.string.event_fence_in_tips)
            }
            EventTypeID.MOTION_EVENT_FENCE_OUT -> {
                dataBinding?.row4Label?.setText(R.string.zone_exit_prompt)
                dataBinding?.row3Value?.setText(R.string.in_alert_decribe)
            }
            EventTypeID.FACE_DETECTION -> {
                dataBinding?.row4Label?.setText(R.string.face_detection)
                dataBinding?.row3Value?.visibility = View.GONE
            }
            EventTypeID.STAY_REMINDER -> {
                dataBinding?.row4Label?.setText(R.string.stay_reminder)
                dataBinding?.row3Value?.setText(R.string.stays_longer_alert_decribe)
            }
            EventTypeID.SIGNLANGUAGE_OK -> {
                dataBinding?.row4Label?.setText(R.string.gesture_call)
                dataBinding?.row3Value?.setText(R.string.gesture_call_tips)
            }
            EventTypeID.BIRD_RECOGNITION -> {
                dataBinding?.row4Label?.setText(R.string.bird_recognition)
                dataBinding?.row3Value?.setText(R.string.bird_recognition_tips)
                dataBinding?.row1Label?.setText(R.string.repelling_birds)
            }
            EventTypeID.SQUIRREL_DETECTION -> {
                dataBinding?.row4Label?.setText(R.string.squirrel_detection)
                dataBinding?.row3Value?.setText(R.string.squirrel_detection_tips)
                dataBinding?.row1Label?.setText(R.string.squirrel_away)
            }
            EventTypeID.FLOW_STATISTICS -> {
                dataBinding?.row4Label?.setText(R.string.flow_statistics)
                dataBinding?.row3Value?.setText(R.string.people_area_decribe)
            }
            EventTypeID.TIMING_REMINDER_SETTING -> {
                dataBinding?.row4Label?.setText(R.string.periodic_reminder)
                dataBinding?.row3Value?.setText(R.string.set_timing_decribe)
            }
            EventTypeID.DEVICE_STATUS_ALARM -> {
                dataBinding?.row4Label?.setText(R.string.device_offline_alarm_title)
                dataBinding?.row3Value?.setText(R.string.gesture_call_tips)
            }
        }
    }

    /**
     * Fetches the resources for the gesture call event and loads each URL into the same image
     * view, so the last resource in the list is the one shown.
     */
    private fun initGestureCall() {
        if (EventTypeID.SIGNLANGUAGE_OK == eventId) {
            dataBinding?.row8Layout?.visibility = View.VISIBLE
            dataBinding?.row6Icon?.visibility = View.VISIBLE
            val list = mutableListOf<EventIdBean>()
            val bean = EventIdBean()
            bean.eventId = eventId
            list.add(bean)
            progressDialogs()
            ZJViewerSdk.getInstance().userInstance.getResourceByEventID(list, object : IGetResourceCallback {
                override fun onError(errorCode: Int) {
                    dismissDialog()
                }

                override fun onSuccess(list: List<ResourceBean>) {
                    list.forEach { resource ->
                        dataBinding?.row6Icon?.let {
                            Glide.with(BaseApplication.getInstance())
                                .load(resource.resourceUrl)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .into(it)
                        }
                    }
                    dismissDialog()
                }
            })
        } else {
            dataBinding?.row8Layout?.visibility = View.GONE
            dataBinding?.row6Icon?.visibility = View.GONE
        }
    }

    /**
     * Maps the service id given by the caller to the event id used by policies; both cloud service
     * ids map to CLOUD_STORAGE_SERVICE, and an unmatched id leaves eventId unchanged.
     */
    private fun handleServiceIdToEventId(serviceId: Int) {
        when (serviceId) {
            ServiceTypeID.TIMING_CAPTURE_SETTINGS -> {
                this.eventId = EventTypeID.TIMING_CAPTURE_SETTINGS
            }

            ServiceTypeID.TIMING_REMINDER_SETTING -> {
                this.eventId = EventTypeID.TIMING_REMINDER_SETTING
            }

            ServiceTypeID.GESTURE_CAPTURE -> {
                this.eventId = EventTypeID.GESTURE_CAPTURE
            }

            ServiceTypeID.CLOUD_GESTURE_CALL -> {
                this.eventId = EventTypeID.SIGNLANGUAGE_OK
            }

            ServiceTypeID.AI_ALBUM -> {
                this.eventId = EventTypeID.AI_ALBUM
            }

            ServiceTypeID.DEVICE_STATUS_ALARM -> {
                this.eventId = EventTypeID.DEVICE_STATUS_ALARM
            }

            ServiceTypeID.CLOUD_EVENT_SERVICE -> {
                this.eventId = EventTypeID.CLOUD_STORAGE_SERVICE
            }

            ServiceTypeID.CLOUD_DAY_SERVICE -> {
                this.eventId = EventTypeID.CLOUD_STORAGE_SERVICE
            }

            ServiceTypeID.BIRD_RECOGNITION -> {
                this.eventId = EventTypeID.BIRD_RECOGNITION
            }

            ServiceTypeID.SQUIRREL_DETECTION -> {
                this.eventId = EventTypeID.SQUIRREL_DETECTION
            }

            ServiceTypeID.TYPE_CHECK_CAR -> {
                this.eventId = EventTypeID.TYPE_CEHCK_CAR
            }

            ServiceTypeID.FACE_DETECTION -> {
                this.eventId = EventTypeID.FACE_DETECTION
            }

            ServiceTypeID.ELECTRIC_VEHICLE -> {
                this.eventId = EventTypeID.ELECTRIC_VEHICLE
            }

            ServiceTypeID.FALL_DETECTION -> {
                this.eventId = EventTypeID.FALL_DETECTION
            }

            ServiceTypeID.FLAME_DETECTION -> {
                this.eventId = EventTypeID.FLAME_DETECTION
            }

            ServiceTypeID.CRY_DETECTION -> {
                this.eventId = EventTypeID.CRY_DETECTION
            }

            ServiceTypeID.PET_IDENTIFICATION -> {
                this.eventId = EventTypeID.PET_IDENTIFICATION
            }

            ServiceTypeID.PARCEL_DETECTION -> {
                this.eventId = EventTypeID.PARCEL_DETECTION
            }

            ServiceTypeID.FACE_SERVICE -> {
                this.eventId = EventTypeID.FACE
            }

            ServiceTypeID.MOTION_EVENT_FENCE_IN -> {
                this.eventId = EventTypeID.MOTION_EVENT_FENCE_IN
            }

            ServiceTypeID.MOTION_EVENT_FENCE_OUT -> {
                this.eventId = EventTypeID.MOTION_EVENT_FENCE_OUT
            }

            ServiceTypeID.STAY_REMINDER -> {
                this.eventId = EventTypeID.STAY_REMINDER
            }
        }
    }

    private fun whetherSynchronizeConfig() {
        // Character recognition has no policy of its own and edits the FACE policy.
        policyEventBean = if (eventId == EventTypeID.CHARACTER_RECOGNITION) {
            deviceDetectEntity?.getPolicyEventBean(EventTypeID.FACE)
        } else {
            deviceDetectEntity?.getPolicyEventBean(eventId)
        }
        // After a bird purchase the device policy may not exist yet, so this polls every 1000 ms
        // until it appears; the retry is posted on the activity's handler.
        if (CloudChargePackageManager.getInstance().isBirdIdentificationService(deviceId) && policyEventBean == null && isGotoBirdCloud) {
            handler.postDelayed({ whetherSynchronizeConfig() }, 1000)
        } else {
            isGotoBirdCloud = false
            dismissDialog()
            // Listeners go in before initView sets the switch, so that first state change builds
            // the visible rows.
            initEvent()
            initView()
        }
    }

    /**
     * Marks the screen as waiting for a bird purchase and opens the purchase web page for this
     * device.
     */
    fun startBirdCloudActivity() {
        isGotoBirdCloud = true
        val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
        // The device SDK version is sent in hex, so 418 becomes "1a2"; a version of 0 is sent as
        // an empty value.
        val sdkVersion = if (deviceInfo.sdkVersion == 0) "" else {
            Integer.toHexString(deviceInfo.sdkVersion)
        }
        val targetClass =
            Class.forName("com.torrelia.care.viewer.cloud.CloudBuyActivity")
        val cloudPurchaseIntent = Intent(this, targetClass)
        cloudPurchaseIntent.putExtra("deviceId", deviceId)
        cloudPurchaseIntent.putExtra(
            "web_url", UrlHelper
                .birdPackageUrl(HmSdk.getInstance().userInstance.userId, AppCacheDir.getVerName(this), deviceId, sdkVersion)
        )
        cloudPurchaseIntent.putExtra(
            "purchase_page_type",
            "purchase_page_type_cloud"
        )
        startActivity(cloudPurchaseIntent)
    }

    /**
     * Shows progress, then saves by event type: the timing reminder sets the timer buzzer and then
     * each timer policy, the stay reminder sets the stay parameters and then the policy, and every
     * other event saves the policy directly.
     */
    override fun rightClick(view: View?) {
        progressDialogs()
        when (eventId) {
            EventTypeID.TIMING_REMINDER_SETTING -> {
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                    .setTimerBuzzer(dataBinding?.row3Switch?.isChecked == true, object : IResultCallback {
                        override fun onError(errorCode: Int) {
                            KdToast.showToast(R.string.save_faild)
                            dismissDialog()
                        }

                        override fun onSuccess() {
                            saveTimingRemindPolicy()
                        }
                    })
            }
            EventTypeID.STAY_REMINDER -> {
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setStayParam(
                    dataBinding?.row3Switch?.isChecked == true, stayTime, object : IResultCallback {
                        override fun onError(errorCode: Int) {
                            KdToast.showToast(R.string.save_faild)
                            dismissDialog()
                        }

                        override fun onSuccess() {
                            savePolicyEvent()
                        }
                    })
            }
            else -> {
                savePolicyEvent()
            }
        }
    }

    /**
     * Forces the switch off first, which through the checked-change listener hides the optional
     * rows, and then asks the user to subscribe to the bird service.
     */
    private fun birdSwitchStatusPrompt(binding: EventTypeSettingBinding) {
        binding.row3Switch.isChecked = false
        val dialogManager = DialogManager.getInstance()
        dialogManager.showUtilDialog(this, BirdCloudPromptListener(dialogManager, this))
        dialogManager.setTitle(getString(R.string.alert_title))
        dialogManager.setContentText(getString(R.string.bird_service_pay_prompt))
        dialogManager.setLeftButtonText(getString(R.string.cancel_btn))
        dialogManager.setLeftButtonTextColor(R.color.color_666666)
        dialogManager.setRightButtonText(getString(R.string.setting_to_sub))
        dialogManager.setRightButtonTextColor(R.color.theme_color)
    }

    /**
     * The buzzer section follows the main switch, and its options group is shown only when the
     * device can set ringtones and the buzzer switch is on.
     */
    private fun settingToneUIShow() {
        if (isSupportBuzzer) {
            dataBinding?.row3Layout?.visibility = if (dataBinding?.row3Switch?.isChecked == true) View.VISIBLE else View.GONE
            if (!ringToneSetAbility || dataBinding?.row1Switch?.isChecked != true) {
                dataBinding?.optionsGroup?.visibility = View.GONE
            } else {
                dataBinding?.optionsGroup?.visibility = View.VISIBLE
            }
        }
    }

}
