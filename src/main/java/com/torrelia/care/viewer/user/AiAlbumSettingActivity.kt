/*
 * Shows and edits a camera's album settings as rows in a RecyclerView, plus a bottom-sheet alarm
 * dialog for motion and human detection. onCreate reads the device id, loads the album
 * capability's JSON into mAlbumBusModelInfo and builds the row list from that model. A row tap
 * either edits the model in place and sends it with setAlbumBuss, opens a picker dialog, or starts
 * a picker activity whose result the shared launcher copies into the model and into the row. The
 * alarm dialog edits a DeviceDetectEntity instead and saves it through AlbumBussResultCallback,
 * which then sends the album model again. Row ids pick the branch in the click listeners, and some
 * rows are updated by their fixed list position.
 */
package com.torrelia.care.viewer.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SettingActionAdapter
import app.common.DialogHelper
import app.common2.ResultCallback
import app.common2.SettingActionInfo
import app.device3.DensityUtils
import app.model.defaults.SdkLogger
import app.util3.StringUtils
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.constant.PushTypeEnum
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.hm.HmSdk
import com.hm.bean.AlbumBusModelInfo
import com.hm.bean.AlbumBusOutput
import com.hm.bean.AlbumTimerPolicyActionInfo
import com.hm.contrarywind.view.WheelView
import com.hm.hrouter.utils.TextUtils
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.dialog.CountSelectDialog
import com.torrelia.care.viewer.main.base.BaseActivity
import com.torrelia.care.viewer.setting.AlarmTimePickerActivity
import com.torrelia.care.viewer.utils.WheelViewUtils
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.BottomDialog
import wheel.WheelDataInfo
import wheel.ListWheelAdapter
class AiAlbumSettingActivity : BaseActivity() {
    private var vActionRv: RecyclerView? = null
    private var mAlbumAdapter: SettingActionAdapter? = null
    /**
     * Device whose settings are shown, taken from the "deviceId" intent extra; it stays empty when
     * the extra is absent.
     */
    private var mDeviceId: String = ""
    /**
     * Album type edited here; it is compared as the string "1" against each video property's
     * albumType, both when reading and when writing the video mode.
     */
    private var mAlbumType: Int = 1
    /**
     * Main rows in display order. The launcher patches entries 0 and 2 by position, so
     * initActionData must keep the order mode, timer switch, snap time.
     */
    private var aiAlbumServiceList: MutableList<SettingActionInfo> = mutableListOf()
    /**
     * Set from the capability's ioTId, or 0 when the capability lookup returns null.
     */
    private var mAiIotId = -1L
    /**
     * Working copy of the album configuration. parseActionData never leaves it null, and
     * setAlbumBuss sends it whole on every save.
     */
    private var mAlbumBusModelInfo: AlbumBusModelInfo? = null
    /**
     * The CLOUD_SNAP action of the first timer policy. It survives rebuilds, so once it has been
     * turned into a CLOUD_SNAP action the placeholder is not added again.
     */
    private var mTimePolicyAction: AlbumTimerPolicyActionInfo = AlbumTimerPolicyActionInfo()
    private var mDSAdapter: SettingActionAdapter? = null
    /**
     * Alarm dialog rows in the order alarm switch, time window, push switch, push interval; the
     * 1001 result branch rewrites index 1, the time window.
     */
    private var mAlarmActionList: MutableList<SettingActionInfo> = mutableListOf()
    private var bottomDialog: BottomDialog? = null
    /**
     * Push interval in minutes. It is reloaded from the entity only when the alarm dialog opens
     * with isRefreshInternal true; otherwise it keeps the value last picked on the wheel.
     */
    private var mSelectPushTimeInterval = 1
    /**
     * Alarm and push settings for the device, fetched again each time the alarm dialog opens.
     */
    private var mDeviceDetectEntity: DeviceDetectEntity? = null
    private var mPushFlag: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_ai_album_setting_layout)
        setTitleContent(R.string.album_action_normal)
        initView()
        initData()
    }

    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. One launcher serves every picker screen, and the result
     * code tells the replies apart.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            SdkLogger.debugWithTag(TAG, "resultCode:" + result.resultCode)
            // Only these three result codes are handled; any other code, a cancel included, leaves
            // the model and the rows untouched.
            when (result.resultCode) {
                8008 -> {
                    result.data?.let {
                        // These are String extras holding seconds of the day. Missing values fall
                        // back to the whole day, 0 to 86399, and to 127 for all seven weekdays.
                        val mSTime = it.getStringExtra("startTime") ?: "0"
                        val mETime = it.getStringExtra("endTime") ?: "86399"
                        val mWeek = it.getStringExtra("weekFlag") ?: "127"
                        // Only the first timer policy is ever read or written in this activity,
                        // and an empty timerPolicyList makes get(0) throw.
                        mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.startTime =
                            mSTime
                        mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.endTime =
                            mETime
                        mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.week =
                            mWeek
                        // Index 2 is the snap-time row only when the timer rows were built, that
                        // is, on a device that is not sleep-awakeable with timed shooting open.
                        aiAlbumServiceList[2].tips = parseTime(mSTime, mETime)
                        mAlbumAdapter?.notifyItemChanged(2)
                    }
                }

                9102 -> {
                    result.data?.let {
                        // Only video properties whose albumType matches mAlbumType get the new
                        // mode. The row also keeps the raw mode in value, so it can be passed back
                        // to the mode screen on the next tap.
                        val mAlbumMode = it.getStringExtra("album_mode") ?: "1"
                        mAlbumBusModelInfo?.videoProperties?.forEach { info ->
                            if (info.albumType == mAlbumType.toString()) {
                                info.videoMode = mAlbumMode
                            }
                        }
                        aiAlbumServiceList[0].tips = getAlbumModeTips(mAlbumMode)
                        aiAlbumServiceList[0].value = mAlbumMode
                        mAlbumAdapter?.notifyItemChanged(0)
                    }
                }
                1001 -> {
                    result.data?.let {
                        // Int extras here, unlike the String extras in the 8008 branch. They go
                        // into the detect entity, not the album model, and refresh the alarm
                        // dialog's time-window row.
                        val mSTime = it.getIntExtra("startTime", 0)
                        val mETime = it.getIntExtra("endTime", 86399)
                        val mWeek = it.getIntExtra("weekFlag", 127)
                        mDeviceDetectEntity?.startTime = mSTime
                        mDeviceDetectEntity?.endTime = mETime
                        mDeviceDetectEntity?.weekFlag = mWeek
                        // The tip is the time range, then a line break, then the weekday text, for
                        // example "00:00-23:59" over the every-day label for 0, 86399 and 127.
                        mAlarmActionList[1].tips = parseTime(
                            mSTime.toString(),
                            mETime.toString()
                        ) + "\n" + parseWeek(mWeek.toString())
                        mDSAdapter?.notifyItemChanged(1)
                    }
                }
            }
        }

    /**
     * Picks one whole unit and drops the remainder: below 60 the value is shown in seconds, from
     * 60 to 3599 in minutes, from 3600 upward in hours. So 300 gives 5 minutes, 90 gives 1 minute
     * and 7200 gives 2 hours.
     */
    private fun getAlbumIntervalTips(interval: Int) = if (interval < 60) {
        String.format(getString(R.string.video_list_video_time_duration_label_sec), interval)
    } else if (interval >= 3600) {
        String.format(getString(R.string.interval_time_hours), interval / 3600)
    } else {
        String.format(getString(R.string.notification_sms_minute_tips), interval / 60)
    }

    /**
     * Mode "2" maps to the carousel label; "1" and every other value fall back to the epitome
     * label.
     */
    private fun getAlbumModeTips(videoMode: String): String {
        var tips = getString(R.string.album_epitome_mode)
        if (videoMode == "1") {
            tips = getString(R.string.album_epitome_mode)
        } else if (videoMode == "2") {
            tips = getString(R.string.album_carousel_mode)
        }
        return tips
    }

    /**
     * Reads the album capability of the device and parses its buss JSON. A null bean or an empty
     * buss string becomes "{}", so parsing still has an object to read.
     */
    private fun getData(deviceId: String) {
        val innerIoTBean =
            HmSdk.getAbility().getDeviceAbility(deviceId, AIIoTTypeEnum.AIIOT_TYPE_ALBUM)
        mAiIotId = innerIoTBean?.ioTId ?: 0
        val bussStr = if (TextUtils.isEmpty(innerIoTBean?.buss)) {
            "{}"
        } else {
            innerIoTBean?.buss ?: "{}"
        }
        SdkLogger.debugWithTag("getDeviceAbility", "bussStr:$bussStr")
        parseActionData(bussStr)
    }

    /**
     * 初始化摄像头bus数据
     */
    private fun initActionData() {
        // The list is rebuilt from scratch on load and after each successful save, so the rows
        // mirror mAlbumBusModelInfo at that moment.
        aiAlbumServiceList.clear()
        // Mode row, id 1. It defaults to mode "1", then takes the video mode of a matching video
        // property; when several match, the last one wins.
        val albumModeProperties = SettingActionInfo()
        albumModeProperties.uiType = 17
        albumModeProperties.bgType = 3
        albumModeProperties.title = getString(R.string.album_video_mode_title)
        albumModeProperties.subTitle = getString(R.string.album_video_mode_subtitle)
        albumModeProperties.id = 1
        albumModeProperties.titleStyle = 1
        albumModeProperties.tips = getAlbumModeTips("1")
        albumModeProperties.value = "1"
        mAlbumBusModelInfo?.videoProperties?.let {
            for (info in it) {
                if (info.albumType == mAlbumType.toString()) {
                    albumModeProperties.tips = getAlbumModeTips(info.videoMode)
                    albumModeProperties.value = info.videoMode
                }
            }
        }
        aiAlbumServiceList.add(albumModeProperties)
        // Sleep-awakeable devices get no timer rows at all, which moves every later row to a lower
        // position.
        val hideTimeButton = DeviceManager.getInstance().isSleepAwakeable(mDeviceId)
        if (!hideTimeButton) {
            val timerPolicy = mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)
            val albumPicProperties = SettingActionInfo()
            albumPicProperties.uiType = 16
            albumPicProperties.bgType = 0
            albumPicProperties.title = getString(R.string.album_timer_pic_title)
            albumPicProperties.titleStyle = 1
            albumPicProperties.subTitle = getString(R.string.album_timer_pic_subtitle)
            albumPicProperties.id = 2
            // Elvis binds tighter than ==, so a null policy or a null flag counts as "0", which
            // means switched off.
            albumPicProperties.isOpen = timerPolicy?.openFlag ?: "0" == "1"
            aiAlbumServiceList.add(albumPicProperties)
            // The snap-time and interval rows exist only while timed shooting is on. Toggling row
            // 2 saves the model, and the rebuild after a successful save adds or removes these
            // rows.
            if (timerPolicy?.openFlag ?: "0" == "1") {
                val albumPicTimeProperties = SettingActionInfo()
                albumPicTimeProperties.uiType = 17
                albumPicTimeProperties.bgType = 1
                albumPicTimeProperties.title = getString(R.string.album_snap_time_title)
                albumPicTimeProperties.subTitle = getString(R.string.album_snap_time_subtitle)
                albumPicTimeProperties.id = 3
                albumPicTimeProperties.tipsColorRes = R.color.color_111111
                albumPicTimeProperties.nextIconRes = R.mipmap.next_black
                albumPicTimeProperties.tips =
                    parseTime(timerPolicy?.startTime ?: "0", timerPolicy?.endTime ?: "86399")
                aiAlbumServiceList.add(albumPicTimeProperties)
                val albumPicIntervalProperties = SettingActionInfo()
                albumPicIntervalProperties.uiType = 17
                albumPicIntervalProperties.bgType = 2
                albumPicIntervalProperties.title = getString(R.string.album_snap_interval_title)
                albumPicIntervalProperties.tipsColorRes = R.color.color_111111
                albumPicIntervalProperties.nextIconRes = R.mipmap.next_black
                albumPicIntervalProperties.id = 4
                // Interval in seconds, 300 when there is no CLOUD_SNAP action or it has no output;
                // when several CLOUD_SNAP actions exist, the last one wins.
                var intervalTime = 300
                timerPolicy?.action?.forEach {
                    if (it.aiIoTType == AIIoTTypeEnum.CLOUD_SNAP.intValue().toString()) {
                        mTimePolicyAction = it
                        intervalTime = it.output?.intervalTime ?: 300
                    }
                }
                // If the held action is still of UNKNOWN type, the policy's actions are replaced
                // by a single CLOUD_SNAP action carrying the interval. This gives the interval
                // pickers an action to update later.
                if (mTimePolicyAction.aiIoTType == AIIoTTypeEnum.UNKNOWN.intValue().toString()) {
                    timerPolicy?.action?.clear()
                    mTimePolicyAction.aiIoTType = AIIoTTypeEnum.CLOUD_SNAP.intValue().toString()
                    val output = AlbumBusOutput()
                    output.interval = intervalTime.toString()
                    mTimePolicyAction.output = output
                    mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.action?.add(
                        mTimePolicyAction
                    )
                }
                // The row value holds seconds as text; the interval row's click handler parses it
                // back with toInt.
                albumPicIntervalProperties.value = intervalTime.toString()
                albumPicIntervalProperties.tips = getAlbumIntervalTips(intervalTime)
                aiAlbumServiceList.add(albumPicIntervalProperties)
            }
        }
        // Only events "100000" and "100001" produce rows, the motion and human switches; any other
        // event in the list is skipped.
        val motionOpen =  mAlbumBusModelInfo?.photoProperties?.alertConf?.getEventList(mDeviceId)
        motionOpen?.forEach {
            when (it.eventID) {
                "100000" -> {
                    val albumMotionProperties = SettingActionInfo()
                    albumMotionProperties.uiType = 16
                    albumMotionProperties.bgType = 0
                    albumMotionProperties.title = getString(R.string.album_motion_title)
                    albumMotionProperties.titleStyle = 1
                    albumMotionProperties.subTitle = getString(R.string.album_motion_subtitle)
                    albumMotionProperties.id = EventTypeID.MOTION
                    albumMotionProperties.isOpen =
                        it.openFlag == "1"
                    albumMotionProperties.id = EventTypeID.MOTION
                    aiAlbumServiceList.add(albumMotionProperties)
                }

                "100001" -> {
                    val albumHumanProperties = SettingActionInfo()
                    albumHumanProperties.uiType = 16
                    albumHumanProperties.bgType = 2
                    albumHumanProperties.title = getString(R.string.album_human_title)
                    albumHumanProperties.titleStyle = 1
                    albumHumanProperties.subTitle = getString(R.string.album_human_subtitle)
                    albumHumanProperties.id = EventTypeID.HUMAN_DETECT
                    albumHumanProperties.isOpen =
                        it.openFlag == "1"
                    albumHumanProperties.id = EventTypeID.HUMAN_DETECT
                    aiAlbumServiceList.add(albumHumanProperties)
                }
            }
        }
        // The same MutableList object is handed to the adapter on every rebuild.
        mAlbumAdapter?.setNewInstance(aiAlbumServiceList)
    }

    /**
     * Must run after initView, so that mAlbumAdapter already exists when initActionData hands it
     * the rows.
     */
    private fun initData() {
        mDeviceId = intent?.getStringExtra("deviceId") ?: ""
        getData(mDeviceId)
    }

    /**
     * Appends four rows to mAlarmActionList, which the caller must clear first or rows pile up.
     * The first row starts switched on and carries the event id passed in; for any other eventId
     * it gets no id or title here. Ids 3, 9 and 4 match the branches of the dialog's click
     * listener.
     */
    private fun initDialogData(adapter: SettingActionAdapter?, eventId: Int, isRefreshInternal: Boolean) {
        val humanAlarm = SettingActionInfo()
        humanAlarm.uiType = 16
        humanAlarm.bgType = 1
        humanAlarm.titleStyle = 1
        when (eventId) {
            EventTypeID.MOTION -> {
                humanAlarm.id = EventTypeID.MOTION
                humanAlarm.isOpen = true
                humanAlarm.title = getString(R.string.alarm_motion_detect_label)
                humanAlarm.subTitle = getString(R.string.detection_alarm_tip)
            }
            EventTypeID.HUMAN_DETECT -> {
                humanAlarm.id = EventTypeID.HUMAN_DETECT
                humanAlarm.isOpen = true
                humanAlarm.title = getString(R.string.humanoid_alarm)
                humanAlarm.subTitle = getString(R.string.album_human_alarm_subtitle)
            }
        }
        mAlarmActionList.add(humanAlarm)
        val timeInterval = SettingActionInfo()
        timeInterval.uiType = 17
        timeInterval.bgType = 1
        timeInterval.title = getString(R.string.client_alarm_setting_time_label)
        timeInterval.titleStyle = 1
        timeInterval.tipsColorRes = R.color.color_111111
        timeInterval.tips = parseTime(
            (mDeviceDetectEntity?.startTime ?: 0).toString(),
            (mDeviceDetectEntity?.endTime ?: 86399).toString()
        ) + "\n" + parseWeek((mDeviceDetectEntity?.weekFlag ?: 127).toString())
        timeInterval.id = 3
        mAlarmActionList.add(timeInterval)
        val pushRemind = SettingActionInfo()
        pushRemind.titleStyle = 1
        pushRemind.uiType = 16
        pushRemind.bgType = 1
        pushRemind.title = getString(R.string.notification_push_remind_label)
        pushRemind.isOpen = mDeviceDetectEntity?.pushFlag ?: false
        pushRemind.id = 9
        mAlarmActionList.add(pushRemind)
        val pushTimeInterval = SettingActionInfo()
        pushTimeInterval.titleStyle = 1
        pushTimeInterval.uiType = 17
        pushTimeInterval.bgType = 1
        pushTimeInterval.tipsColorRes = R.color.color_111111
        pushTimeInterval.title = getString(R.string.push_interval)
        pushTimeInterval.subTitle = getString(R.string.push_interval_tips)
        // When isRefreshInternal is false, the minutes just picked in showInternalDialog survive,
        // instead of being overwritten from the entity, whose fallback is 5.
        if (isRefreshInternal) {
            mSelectPushTimeInterval = mDeviceDetectEntity?.pushInternal ?: 5
        }
        pushTimeInterval.tips =
            String.format(
                getString(R.string.notification_sms_minute_tips),
                mSelectPushTimeInterval
            )
        pushTimeInterval.id = 4
        mAlarmActionList.add(pushTimeInterval)
        adapter?.setNewInstance(mAlarmActionList)
    }

    /**
     * 初始化view
     */
    private fun initView() {
        // Wires the main list's clicks and layout. The handlers treat info.isOpen as the switch's
        // new state and use the row ids set in initActionData.
        vActionRv = findViewById(R.id.ai_album_setting_rv)
        mAlbumAdapter = SettingActionAdapter()
        mAlbumAdapter?.setListener(object : ResultCallback {
            override fun onResult(info: SettingActionInfo) {
                when (info.id) {
                    // 拍摄模式
                    1 -> {
                        val intent =
                            Intent(this@AiAlbumSettingActivity, AlbumModeSettingActivity::class.java)
                        intent.putExtra("deviceId", mDeviceId)
                        intent.putExtra("album_mode", info.value)
                        launcher.launch(intent)
                    }
                    // 定时拍摄
                    2 -> {
                        // Writes the flag of the first timer policy and saves at once; the time
                        // and interval rows follow after the rebuild.
                        mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.openFlag =
                            if (info.isOpen) "1" else "0"
                        setAlbumBuss()
                    }
                    // 抓拍时段
                    3 -> {
                        val intent =
                            Intent(this@AiAlbumSettingActivity, AlbumTimeSettingActivity::class.java)
                        intent.putExtra("deviceId", mDeviceId)
                        intent.putExtra(
                            "startTime",
                            mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.startTime
                        )
                        intent.putExtra(
                            "endTime",
                            mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.endTime
                        )
                        intent.putExtra(
                            "weekFlag",
                            mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.week
                        )
                        launcher.launch(intent)
                    }
                    // 抓拍间隔
                    4 -> {
                        // info.value is the interval in seconds stored by initActionData, for
                        // example "300", which preselects the 5-minute entry.
                        showTimeIntervalDialog(
                            info.value.toInt(),
                            R.string.album_snap_interval_title
                        )
                    }
                    // 运动侦测事件
                    EventTypeID.MOTION -> {
                        // Writes the switch into the matching alert event and opens the alarm
                        // dialog only when switching on. It saves without the progress dialog, so
                        // both can be on screen together.
                        mAlbumBusModelInfo?.photoProperties?.alertConf?.events?.forEach {
                            if (it.eventID == "100000") {
                                it.openFlag = if (info.isOpen) "1" else "0"
                            }
                        }
                        if (info.isOpen) {
                            showAlarmSettingDialog(
                                EventTypeID.MOTION, true)
                        }
                        setAlbumBuss(eventId = EventTypeID.MOTION, isSHowLoading = false)
                    }
                    // 人体侦测事件
                    EventTypeID.HUMAN_DETECT -> {
                        mAlbumBusModelInfo?.photoProperties?.alertConf?.events?.forEach {
                            if (it.eventID == "100001") {
                                it.openFlag = if (info.isOpen) "1" else "0"
                            }
                        }
                        if (info.isOpen) {
                            showAlarmSettingDialog(
                                EventTypeID.HUMAN_DETECT, true
                            )
                        }
                        setAlbumBuss(eventId = EventTypeID.HUMAN_DETECT, isSHowLoading = false)
                    }
                }
            }
        })
        vActionRv?.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        vActionRv?.adapter = mAlbumAdapter
    }

    /**
     * When deserialization returns null, an empty model tagged with the device id is used instead,
     * so later code can rely on a non-null model.
     */
    private fun parseActionData(jsonData: String) {
        mAlbumBusModelInfo = JsonSerializer.deSerialize(jsonData, AlbumBusModelInfo::class.java) ?: AlbumBusModelInfo().setDid(mDeviceId)
        initActionData()
    }

    /**
     * Converts seconds of the day to "HH:mm-HH:mm", with minutes computed as total minutes minus
     * whole hours. For example, 86399 gives 23 hours and 1439 - 1380 = 59 minutes, so 23:59.
     * Non-numeric text makes toInt throw NumberFormatException.
     */
    private fun parseTime(startTime: String, endTime: String): String {
        val sHour = startTime.toInt() / 3600
        val eHour = endTime.toInt() / 3600
        val sm = startTime.toInt() / 60 - sHour * 60
        val em = endTime.toInt() / 60 - eHour * 60
        return "%02d:%02d-%02d:%02d".format(
            sHour, sm, eHour, em
        )
    }

    /**
     * Bit 0x01 is Monday through bit 0x40 for Sunday, and the day names are joined with commas.
     * Both 127, all seven bits, and 0 return the every-day label. For example, 31 gives Mon, Tue,
     * Wed, a line break, then Thu, Fri.
     */
    private fun parseWeek(day: String): String {
        val weekInt = day.toInt()
        var parseWeek = getString(R.string.motion_setting_dayly_schedule_everyday_text)
        val first = getString(R.string.motion_setting_schedule_mon)
        val second = getString(R.string.motion_setting_schedule_tue)
        val third = getString(R.string.motion_setting_schedule_wed)
        val fourth = getString(R.string.motion_setting_schedule_thu)
        val fifth = getString(R.string.motion_setting_schedule_fri)
        val sixth = getString(R.string.motion_setting_schedule_sat)
        val seventh = getString(R.string.motion_setting_schedule_sun)
        if (weekInt != 127 && weekInt != 0) {
            val stringBuilder = StringBuffer()
            var lineBreak = 0;
            if ((weekInt and 0x01) > 0) {
                stringBuilder.append(first).append(",")
                lineBreak++
            }
            if ((weekInt and 0x02) > 0) {
                stringBuilder.append(second).append(",")
                lineBreak++
            }
            // The line break follows the third day written, checked from Wednesday through
            // Saturday, since Monday and Tuesday can only be the first two.
            if ((weekInt and 0x04) > 0) {
                stringBuilder.append(third).append(",")
                lineBreak++
                if (lineBreak == 3) {
                    stringBuilder.append("\n")
                }
            }
            if ((weekInt and 0x08) > 0) {
                stringBuilder.append(fourth).append(",")
                lineBreak++
                if (lineBreak == 3) {
                    stringBuilder.append("\n")
                }
            }
            if ((weekInt and 0x10) > 0) {
                stringBuilder.append(fifth).append(",")
                lineBreak++
                if (lineBreak == 3) {
                    stringBuilder.append("\n")
                }
            }
            if ((weekInt and 0x20) > 0) {
                stringBuilder.append(sixth).append(",")
                lineBreak++
                if (lineBreak == 3) {
                    stringBuilder.append("\n")
                }
            }
            if ((weekInt and 0x40) > 0) {
                stringBuilder.append(seventh).append(",")
            }
            SdkLogger.debugWithTag("AlbumSetting", "parseWeek:$stringBuilder")
            // Drops the final character, the comma left after the last day.
            if (StringUtils.isNotEmpty(stringBuilder.toString())) {
                parseWeek = stringBuilder.substring(0, stringBuilder.length - 1)
            }
        }
        return parseWeek
    }


    /**
     * Sends the whole album model for the device. isShow and eventId only decide whether the alarm
     * dialog reopens after success, and isSHowLoading controls the progress dialog.
     */
    internal fun setAlbumBuss(isShow: Boolean = false, eventId: Int = -1, isSHowLoading : Boolean = true) {
        if (isSHowLoading) {
            progressDialogs()
        }
        // The master flag of the alert configuration is forced to "1" on every save, whatever the
        // individual events hold.
        mAlbumBusModelInfo?.photoProperties?.alertConf?.openFlag = "1"
        HmSdk.getAbility()
            .setAlbumBussInfo(
                mDeviceId, AIIoTTypeEnum.AIIOT_TYPE_ALBUM.intValue(), 0,
                mAlbumBusModelInfo!!,
                object : IResultCallback {
                    override fun onSuccess() {
                        // On success the rows are rebuilt from the model just sent. On error
                        // nothing is rebuilt; only a log line and a toast follow.
                        initActionData()
                        mAlbumAdapter?.notifyDataSetChanged()
                        if (isShow) {
                            showAlarmSettingDialog(eventId, true)
                        }
                        dismissDialog()
                    }

                    override fun onError(errorCode: Int) {
                        SdkLogger.debugWithTag(
                            "setAlbumBussInfo",
                            "errorCode:$errorCode，isShow：$isShow,eventId:$eventId"
                        )
                        showToast("失败!")
                        dismissDialog()
                    }
                })
    }

    /**
     * 显示报警设置
     */
    private fun showAlarmSettingDialog(eventId: Int, isRefreshInternal : Boolean) {
        // Builds the alarm bottom sheet from scratch each time: it fetches the entity again,
        // clears the rows and wires a listener that edits the entity and the album events in
        // memory. Nothing is saved until the confirm button.
        mDeviceDetectEntity = DeviceDetectEntity.getForceInstance(mDeviceId)
        mAlarmActionList.clear()
        val dialogManager = DialogManager.getInstance()
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_setting_layout, null)
        dialogManager.showFullScreenBottomDialog(this, dialogView)
        val actionRv = dialogView.findViewById<RecyclerView>(R.id.ds_action_rv)
        val sureTv = dialogView.findViewById<TextView>(R.id.ds_sure_tv)
        val titleTv = dialogView.findViewById<TextView>(R.id.ds_title_tv)
        val closeIv = dialogView.findViewById<AppCompatImageView>(R.id.ds_close_iv)
        titleTv.text = getString(R.string.setting_alarm_setting_label)
        // A new adapter is created for each opening, and the launcher's 1001 branch updates
        // whichever one is current.
        mDSAdapter = SettingActionAdapter(10f)
        actionRv?.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        mDSAdapter?.setListener(object : ResultCallback {
            override fun onResult(info: SettingActionInfo) {
                when (info.id) {
                    // 运动侦测事件
                    EventTypeID.MOTION -> {
                        mAlbumBusModelInfo?.photoProperties?.alertConf?.events?.forEach {
                            if (it.eventID == "100000") {
                                it.openFlag = if (info.isOpen) "1" else "0"
                            }
                        }
                        mDeviceDetectEntity?.isMotionOpen = info.isOpen
                    }
                    EventTypeID.HUMAN_DETECT -> {
                        mAlbumBusModelInfo?.photoProperties?.alertConf?.events?.forEach {
                            if (it.eventID == "100001") {
                                it.openFlag = if (info.isOpen) "1" else "0"
                            }
                        }
                        mDeviceDetectEntity?.isHumanOpen = info.isOpen
                    }
                    /* 推送开关 */
                    9 -> {
                        mDeviceDetectEntity?.pushFlag = info.isOpen
                        // Switching on picks GIF pushes for devices with a paid cloud service and
                        // text pushes otherwise; switching off sets CLOSE.
                        val nOpt = if (info.isOpen) {
                            if (CloudChargePackageManager.getInstance()
                                    .isPaidCloudService(mDeviceId)
                            ) {
                                PushTypeEnum.PUSH_GIF.intValue()
                            } else {
                                PushTypeEnum.PUSH_TXT.intValue()
                            }
                        } else {
                            PushTypeEnum.CLOSE.intValue()
                        }
                        mDeviceDetectEntity?.pushType = nOpt
                    }
                    // 推送间隔
                    4 -> {
                        // The sheet closes before the picker opens, and a confirmed choice reopens
                        // a freshly built sheet.
                        dialogManager.dismissDialogs()
                        showInternalDialog(
                            mDeviceDetectEntity?.pushInternal ?: 1,
                            eventId
                        )
                    }
                    3 -> {
                        val intent =
                            Intent(this@AiAlbumSettingActivity, AlarmTimePickerActivity::class.java)
                        intent.putExtra("startTime", mDeviceDetectEntity?.startTime ?: 0)
                        intent.putExtra("endTime", mDeviceDetectEntity?.endTime ?: 86399)
                        // The picker starts from the entity's window, or the whole day and all
                        // weekdays when the entity is missing.
                        intent.putExtra("weekFlag", mDeviceDetectEntity?.weekFlag ?: 127)
                        intent.putExtra("isCrossDay", mDeviceDetectEntity?.isCrossDay)
                        intent.putExtra("CrossDayMode", true)
                        intent.putExtra(
                            "timer_type",
                            1
                        )
                        launcher.launch(intent)
                    }
                }
            }
        })
        actionRv?.adapter = mDSAdapter
        initDialogData(mDSAdapter, eventId, isRefreshInternal)
        sureTv.setOnClickListener {
            dialogManager.dismissDialogs()
            val property = mDSAdapter?.getItem(0)
            val openFlag = if (property?.isOpen ?: false) "1" else "0"
            mAlbumBusModelInfo?.photoProperties?.alertConf?.events?.forEach {
                // eventID is parsed with toInt and compared with the int event id, so a
                // non-numeric eventID makes this throw.
                if (eventId == it.eventID.toInt()) {
                    it.openFlag = openFlag
                }
            }
            val isOpen = property?.isOpen ?: false
            if (property?.id == EventTypeID.HUMAN_DETECT) {
                mDeviceDetectEntity?.isHumanOpen = isOpen
            }
            if (property?.id == EventTypeID.MOTION) {
                mDeviceDetectEntity?.isMotionOpen = isOpen
            }
            mDeviceDetectEntity?.pushInternal = mSelectPushTimeInterval
            // The toast warns when the alarm switch is off, but the push parameters are saved
            // anyway.
            if (!isOpen) {
                showToast("需要先打开设备运动侦测事件/人形侦测事件")
            }
            // On success, AlbumBussResultCallback sends the album model again through
            // setAlbumBuss, this time with the progress dialog.
            mDeviceDetectEntity?.saveAlarmPushParam(
                AlbumBussResultCallback(
                    this@AiAlbumSettingActivity,
                eventId,
            )
            )
        }
        closeIv.setOnClickListener {
            dialogManager.dismissDialogs()
        }
    }

    /**
     * 显示时间间隔的dialog
     */
    private fun showInternalDialog(interval: Int, eventId: Int) {
        // Offers push intervals of 1, 5, 10 or 30 minutes. The wheel starts on the entry equal to
        // interval in minutes, or on the first entry when none matches, so 7 selects 1 minute.
        val countList: MutableList<WheelDataInfo> = ArrayList()
        countList.add(
            WheelDataInfo(
                1, R.string.notification_sms_minute_tips, 60
            )
        )
        countList.add(
            WheelDataInfo(
                5, R.string.notification_sms_minute_tips, 60
            )
        )
        countList.add(
            WheelDataInfo(
                10, R.string.notification_sms_minute_tips, 60
            )
        )
        countList.add(
            WheelDataInfo(
                30, R.string.notification_sms_minute_tips, 60
            )
        )
        //匹配当前的选中项
        var currentItem = 0
        for (i in 0 until countList.size) {
            if (countList[i].index == interval) {
                currentItem = i
                break
            }
        }
        val dialogManager = DialogManager.getInstance()
        val dialogView = LayoutInflater.from(this).inflate(R.layout.hm_count_select_dialog, null)
        dialogManager.showFullScreenBottomDialog(this, dialogView)
        val countWheelView = dialogView.findViewById<WheelView>(R.id.countWheelView)
        val confirmButton = dialogView.findViewById<TextView>(R.id.confirmBtn)
        val mTitleTView = dialogView.findViewById<TextView>(R.id.dialogTitleTv)
        val mDialogCloseIView = dialogView.findViewById<AppCompatImageView>(R.id.dialogCloseIv)
        mTitleTView.text = getString(R.string.push_interval)
        countWheelView.setIsShowBg(true)
        countWheelView.setBgRadius(DensityUtils.dp2px(this, 10f))
        countWheelView.setSelectItemBgColor(
            ContextCompat.getColor(
                this,
                R.color.theme_color_5
            )
        )
        WheelViewUtils.applyWheelStyle(countWheelView)
        countWheelView.adapter = ListWheelAdapter(countList)
        countWheelView.currentItem = currentItem
        confirmButton.setOnClickListener {
            val info: WheelDataInfo = countList[countWheelView.currentItem]
            // With eventId -1 the wheel sets the snap interval instead: the value in seconds, for
            // example 10 * 60 = 600, goes into each CLOUD_SNAP action and is saved at once.
            if (eventId == -1) {
                mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.action?.forEach {
                    if (it.aiIoTType == AIIoTTypeEnum.CLOUD_SNAP.intValue().toString()) {
                        it.output.interval =
                            (info.index * info.multiple).toString()
                    }
                }
                setAlbumBuss()
                return@setOnClickListener
            }
            // Otherwise the minutes stay in memory, and the sheet reopens with isRefreshInternal
            // false so the choice survives the rebuild.
            mSelectPushTimeInterval = info.index
            dialogManager.dismissDialogs()
            showAlarmSettingDialog(eventId, false)
        }
        mDialogCloseIView.setOnClickListener {
            dialogManager.dismissDialogs()
        }
    }

    /**
     * 显示时间间隔的dialog
     */
    private fun showTimeIntervalDialog(interval: Int, titleResId: Int) {
        // Eleven choices whose seconds are index times multiple: 30, 60, 120, 180, 300, 600, 1800,
        // 3600, 7200, 10800 and 14400. The first entry whose seconds equal interval is
        // preselected, so 300 selects the fifth, and an unlisted value selects 30 seconds.
        val countList: MutableList<WheelDataInfo> = ArrayList()
        countList.add(
            WheelDataInfo(
                30, R.string.video_list_video_time_duration_label_sec, 1
            )
        )
        countList.add(
            WheelDataInfo(
                1, R.string.notification_sms_minute_tips, 60
            )
        )
        countList.add(
            WheelDataInfo(
                2, R.string.notification_sms_minute_tips, 60
            )
        )
        countList.add(
            WheelDataInfo(
                3, R.string.notification_sms_minute_tips, 60
            )
        )
        countList.add(
            WheelDataInfo(
                5, R.string.notification_sms_minute_tips, 60
            )
        )
        countList.add(
            WheelDataInfo(
                10, R.string.notification_sms_minute_tips, 60
            )
        )
        countList.add(
            WheelDataInfo(
                30, R.string.notification_sms_minute_tips, 60
            )
        )
        countList.add(
            WheelDataInfo(
                1, R.string.interval_time_hours, 60 * 60
            )
        )
        countList.add(
            WheelDataInfo(
                2, R.string.interval_time_hours, 60 * 60
            )
        )
        countList.add(
            WheelDataInfo(
                3, R.string.interval_time_hours, 60 * 60
            )
        )
        countList.add(
            WheelDataInfo(
                4, R.string.interval_time_hours, 60 * 60
            )
        )
        //匹配当前的选中项
        var currentItem = 0
        for (i in 0 until countList.size) {
            val info: WheelDataInfo = countList[i]
            if (info.index * info.multiple == interval) {
                currentItem = i
                break
            }
        }
        DialogHelper.showPopup(
            this,
            CountSelectDialog(
                this,
                getString(titleResId),
                currentItem,
                countList, object : CountSelectDialog.OnClickConfirmListener {
                    // The count from the dialog becomes the interval of each CLOUD_SNAP action in
                    // the first timer policy, and then the whole model is saved.
                    override fun onConfirm(count: Int) {
                        SdkLogger.debugWithTag("TimeInterval", "count:$count")
                        //拍摄间隔
                        mAlbumBusModelInfo?.photoProperties?.timerPolicyList?.get(0)?.action?.forEach {
                            if (it.aiIoTType == AIIoTTypeEnum.CLOUD_SNAP.intValue().toString()) {
                                it.output.interval = count.toString()
                            }
                        }
                        setAlbumBuss()
                    }
                })
        )
    }

}
