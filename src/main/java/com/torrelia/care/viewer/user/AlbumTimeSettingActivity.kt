/*
 * Lets the user edit an album snapshot schedule made of a start time, an end time (both in seconds
 * of the day) and a weekday bitmask, which come in through the intent and are shown as three rows
 * in a RecyclerView. Tapping the repeat row opens AlarmDateActivity through launcher, and its
 * result updates the mask. Tapping a time row opens a TimeSelectDialog whose TimeSelectListener
 * writes mStartTime or mEndTime, keeps the end after the start and then calls setBussInfo.
 * setBussInfo sends the time to the device's album ability through HmSdk and refreshes the row
 * only on success. goBack hands the three current values back to the caller.
 */
package com.torrelia.care.viewer.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SettingActionAdapter
import app.common.DialogHelper
import app.common2.ResultCallback
import app.common2.SettingActionInfo
import app.model.defaults.SdkLogger
import app.util3.StringUtils
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.hm.HmSdk
import com.hm.bean.AlbumBusModelInfo
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.dialog.TimeSelectDialog
import com.torrelia.care.viewer.main.base.BaseActivity
import com.torrelia.care.viewer.setting.AlarmDateActivity

/**
 * The row ids tie the methods together: 7 is the start time, 8 is the end time and 16 is the
 * weekday repeat row.
 */
class AlbumTimeSettingActivity : BaseActivity() {
    private var mDeviceId: String = ""
    private var mTimerType: Int = -1
    private var mAlbumAdapter: SettingActionAdapter? = null
    private var vActionRv: RecyclerView? = null // recyclerview
    var aiAlbumServiceList: MutableList<SettingActionInfo> = ArrayList()
    /**
     * Start and end are decimal strings of seconds since midnight, and they are public because
     * TimeSelectListener reads and writes them. The defaults 0 and 86399 span the whole day, from
     * 00:00:00 to 23:59:59.
     */
    var mStartTime :String = "0"
    var mEndTime :String = "86399"
    /**
     * Bit 0x01 is Monday and bit 0x40 is Sunday, so 127 sets all seven days.
     */
    private var mWeekFlag :String = "127"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_ai_album_setting_layout)
        setTitleContent(R.string.album_snap_time_title)
        initView()
        // initView must run first, because parseActionData hands the list to mAlbumAdapter, and
        // that adapter is null until initView creates it.
        initData()

    }
    private fun initData() {
        mDeviceId = intent.getStringExtra("deviceId") ?: ""
        mStartTime = intent.getStringExtra("startTime") ?: "0"
        mEndTime = intent.getStringExtra("endTime") ?: "86399"
        mWeekFlag = intent.getStringExtra("weekFlag") ?: "127"
        // All three extras must be decimal integer strings, since toInt and parseInt are applied
        // to them.
        parseActionData(mStartTime.toInt(), mEndTime.toInt())
    }

    private fun initView() {
        vActionRv = findViewById(R.id.ai_album_setting_rv)
        mAlbumAdapter = SettingActionAdapter()
        mAlbumAdapter?.setListener(object : ResultCallback {
            override fun onResult(info: SettingActionInfo) {
                // Only the repeat row opens another screen. Ids 7 and 8 both open the time picker,
                // which passes the row id on so the right field is set.
                if (info.id  == 16){
                    val intent = Intent(this@AlbumTimeSettingActivity, AlarmDateActivity::class.java)
                    // A mask of "0" is sent as 127, so "no day" reaches the date screen as every
                    // day, the same way parseWeek shows it.
                    intent.putExtra("weekFlag", if (info.value == "0") 127 else Integer.parseInt(info.value))
                    intent.putExtra("from_where", 10000)
                    intent.putExtra("deviceId", mDeviceId)
                    launcher.launch(intent)
                }else{
                    showTimeSelectDialog(info.id)
                }
            }
        })
        val layoutManager = LinearLayoutManager(this)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        vActionRv?.setLayoutManager(layoutManager)
        vActionRv?.setAdapter(mAlbumAdapter)
    }

    /**
     * Builds the three rows in display order: start, end, repeat. refreshUi later finds them by
     * id, not by position.
     */
    private fun parseActionData(startTime: Int, endTime: Int) {
        val info1 = SettingActionInfo()
        info1.titleStyle = 1
        info1.uiType = 18
        info1.bgType = 3
        info1.title = getString(R.string.time_picker_controller_start_time_label)
        info1.id = 7
        info1.tips = parseTime(startTime)
        aiAlbumServiceList.add(info1)

        val info2 = SettingActionInfo()
        info2.titleStyle = 1
        info2.uiType = 18
        info2.bgType = 3
        info2.title = getString(R.string.time_picker_controller_stop_time_label)
        info2.id = 8
        info2.tips = parseTime(endTime)
        aiAlbumServiceList.add(info2)


        val info = SettingActionInfo()
        info.titleStyle = 1
        info.uiType = 18
        info.bgType = 3
        info.title = getString(R.string.client_alarm_setting_time_repeat)
        info.id = 16
        info.value = mWeekFlag
        info.tips = parseWeek(mWeekFlag)
        aiAlbumServiceList.add(info)

        // The rows are appended to aiAlbumServiceList, so calling this more than once would add
        // duplicate rows.
        mAlbumAdapter?.setNewInstance(aiAlbumServiceList)
    }
    /**
     * Rounds down to whole minutes. For example, 3700 gives hour 1 and minute 61 - 60 = 1, so
     * "01:01", and 86399 gives "23:59".
     */
    private fun parseTime(time: Int): String {
        val hour = time / 3600
        val minute = (time / 60) - hour * 60
        return String.format("%02d:%02d",hour,minute)
    }
    /**
     * Lists the set days in order from Monday to Sunday, joined by commas. For example, the value
     * 5 (0x01 | 0x04) gives the Monday and Wednesday labels.
     */
    private fun parseWeek(value: String):String {
        val dayValue = Integer.parseInt(value)
        var week: String = getString(R.string.motion_setting_dayly_schedule_everyday_text)
        val motionSetMon = getString(R.string.motion_setting_schedule_mon)
        val motionSetTue = getString(R.string.motion_setting_schedule_tue)
        val motionSetWed = getString(R.string.motion_setting_schedule_wed)
        val motionSetThu = getString(R.string.motion_setting_schedule_thu)
        val motionSetFri = getString(R.string.motion_setting_schedule_fri)
        val motionSetSat = getString(R.string.motion_setting_schedule_sat)
        val motionSetSun = getString(R.string.motion_setting_schedule_sun)
        // every day (0x7F) and no day (0x00) both keep the "every day" text
        if (dayValue != 0x7F && dayValue != 0x00) {
            val result = StringBuffer()
            if ((dayValue and 0x01) > 0) {
                result.append(motionSetMon).append(",")
            }
            if ((dayValue and 0x02) > 0) {
                result.append(motionSetTue).append(",")
            }
            if ((dayValue and 0x04) > 0) {
                result.append(motionSetWed).append(",")
            }
            if ((dayValue and 0x08) > 0) {
                result.append(motionSetThu).append(",")
            }
            if ((dayValue and 0x10) > 0) {
                result.append(motionSetFri).append(",")
            }
            if ((dayValue and 0x20) > 0) {
                result.append(motionSetSat).append(",")
            }
            if ((dayValue and 0x40) > 0) {
                result.append(motionSetSun).append(",")
            }
            if (StringUtils.isNotEmpty(result.toString())) {
                // Drops the trailing comma that follows the last day.
                week = result.substring(0, result.length - 1)
            }
        }
        return week
    }
    /**
     * Registered as a property initializer so that it exists before the activity starts, which the
     * activity result API requires. Only result code 9104 that carries data is applied.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        SdkLogger.instance.debugWithTag("AlbumTimeSetting","resultCode:" + result.resultCode)
        if (result.resultCode == 9104) {
            val data = result.data
            if (data != null) {
                val weekFlag = data.getIntExtra("weekFlag", 127)
                mWeekFlag = weekFlag.toString()
                // Stores the mask in mWeekFlag for goBack and redraws row 16. No device call is
                // made here.
                refreshUi(16,weekFlag)
            }
        }
    }

    /**
     * Finds the row whose id equals type and sets its text. Id 16 is formatted as weekdays and
     * every other id as a time.
     */
    private fun refreshUi(type: Int, value: Int) {
        var count = aiAlbumServiceList.size
        for (i in 0 until count) {
            if (aiAlbumServiceList[i].id == type) {
                val value1 = if (type == 16) parseWeek(value.toString()) else parseTime(value)
                aiAlbumServiceList[i].tips = value1
                mAlbumAdapter?.notifyItemChanged(i)
            }
        }
    }


    /**
     * Shows progress first. Both callbacks dismiss it, so the progress dialog only stays open
     * while the SDK call is pending.
     */
    fun setBussInfo(type: Int,value: Int) {
        progressDialogs()
        var albumBusInfo = AlbumBusModelInfo().setDid(mDeviceId)
        // The body starts as an empty model holding only the device id. If the ability has a
        // non-empty buss JSON, that JSON is deserialized and replaces the model, so any other
        // fields in it are sent back.
        var innerIoTBean:InnerIoTBean? = HmSdk.deviceAbilityApi().getDeviceAbility(mDeviceId, AIIoTTypeEnum.AIIOT_TYPE_ALBUM)
        if (!TextUtils.isEmpty(innerIoTBean?.buss)) {
            var busModelStr: String? = innerIoTBean?.buss ?: "{}"
            albumBusInfo = JsonSerializer.deSerialize(busModelStr, AlbumBusModelInfo::class.java)
        }
        // Only the first timer policy is edited. Type 7 sets the start, and any other type sets
        // the end.
        if (type == 7) {
            (albumBusInfo.photoProperties.timerPolicys[0]).startTime = value.toString()
        } else {
            (albumBusInfo.photoProperties.timerPolicys[0]).endTime = value.toString()
        }
        HmSdk.deviceAbilityApi().setAlbumBussInfo(mDeviceId, AIIoTTypeEnum.AIIOT_TYPE_ALBUM.intValue(), 0L, albumBusInfo, object : IResultCallback {
            override fun onError(errorCode: Int) {
                showToast("设置失败!")
                dismissDialog()
            }

            override fun onSuccess() {
                // The row text changes only after the device accepts the value.
                refreshUi(type,value)
                dismissDialog()
            }
        })
    }

    private fun showTimeSelectDialog(type: Int) {
        val title = getString(R.string.time_picker_controller_start_time_label)
        // The same listener class serves both time rows and tells them apart by type.
        val mTimerPickerDialog = TimeSelectDialog(this, title, TimeSelectListener(type, this))
        DialogHelper.showPopup(this, mTimerPickerDialog)
    }

    /**
     * The values are returned as strings under the same keys initData reads, with result code
     * 8008.
     */
    override fun goBack() {
        val intent = Intent()
        intent.putExtra("startTime", mStartTime)
        intent.putExtra("endTime", mEndTime)
        intent.putExtra("weekFlag", mWeekFlag)
        setResult(8008, intent)
        super.goBack()
    }

}
