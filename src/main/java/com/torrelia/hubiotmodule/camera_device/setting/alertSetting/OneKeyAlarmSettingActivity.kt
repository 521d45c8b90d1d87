/*
 * Shows and edits one device's one-key alarm settings: alarm duration, alarm tone and alarm lamp.
 * On create it reads the device's DeviceAlarmParam from the SDK and fills the screen, then fetches
 * the cloud sound list to replace the tone label with a display name. The duration dialog, the
 * tone picker result and the lamp switch all change that one shared DeviceAlarmParam object in
 * memory. Nothing reaches the device until the save button calls rightClick, which writes the
 * whole object back.
 */
package com.torrelia.hubiotmodule.camera_device.setting.alertSetting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceAlarmParam
import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.AlarmSoundManager
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.WheelView
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting.BroadcastContentSettingActivity
import executors.AppExecutors
import java.util.concurrent.TimeUnit

class OneKeyAlarmSettingActivity : BasicActivity() {

    private var alarm_time_layout: View? = null
    private var alarm_time_result: AppCompatTextView? = null
    private var alarm_tone_layout: View? = null
    private var tone_name: AppCompatTextView? = null
    private var alarm_light_switch: SwitchCompat? = null
    private var alarm_light_layout: View? = null
    private var alarm_tone_arrow_iv: View? = null
    /**
     * Single working copy of the alarm settings, loaded in initValue; the dialog, the picker
     * result and rightClick all modify this same instance.
     */
    private var deviceAlarmParam: DeviceAlarmParam? = null
    private var cloudSoundListTask: ITask? = null
    private val soundList: ArrayList<RingFileBn> = ArrayList()

    /**
     * Raw tone file name as stored on the device (not the display name); it is passed to the
     * picker so it can preselect the current tone.
     */
    private var currentToneName: String = ""
    private var deviceid: String? = ""
    private var alarmLightSwitch: Boolean = false
    private var isApMode: Boolean = false
    private var currentAlarmTime: Int = 0


    /**
     * Launcher for the tone picker; registered in onCreate, because result launchers must be
     * registered before the activity is started.
     */
    private var startActivity: ActivityResultLauncher<Intent>? = null

    /**
     * Fills the tone label in two stages: at once from the local FileName, then again when the
     * cloud list arrives. Any earlier request is cancelled first so a stale callback cannot
     * overwrite the label.
     */
    private fun getCloudSoundListUI(deviceId: String){

        soundList.clear()

        cloudSoundListTask?.cancelRequest()

        var fileName = deviceAlarmParam?.let {
            it.FileName
        }
        currentToneName = fileName ?: ""
        var toneName = getSoundName(fileName)
        // Before the list loads, an empty FileName shows the generic alarm_sound text instead of a
        // localized name.
        tone_name?.let {
            it.text = if(
                TextUtils.isEmpty(deviceAlarmParam?.FileName)
            ) getString(R.string.alarm_sound) else toneName
        }

        cloudSoundListTask = ZJViewerSdk.getInstance().newSoundInstance(deviceId)
            .getCloudSoundList(object : IGetSoundListCallback {
                override fun onGetSoundList(soundTotal: Int, soundLeft: Int, list: MutableList<RingFileBn>?) {

                    if (list != null) {
                        soundList.addAll(list)
                    }

                    // Re-read here because the picker result may have changed FileName while the
                    // request was pending.
                    currentToneName = deviceAlarmParam?.FileName ?: ""

                    fileName = getString(R.string.default_text)

                    // Names ending in .wav or .mp3 are shown with the extension cut at the first
                    // dot, so "siren.wav" shows "siren". Other names are looked up by fileName in
                    // the returned list and show its showName. If there is no match, or FileName
                    // is empty, default_text is shown.
                    if (currentToneName.isNotEmpty()){
                        fileName = when {
                            currentToneName.endsWith(".wav")
                                    || currentToneName.endsWith(".mp3") -> {
                                currentToneName.substring(0, currentToneName.indexOf('.'))
                            }
                            else -> {
                                var fileNameTemp = fileName
                                if (list != null) {
                                    for (bn in list) {
                                        if (currentToneName == bn.fileName) {
                                            fileNameTemp = bn.showName
                                            break
                                        }
                                    }
                                }
                                fileNameTemp
                            }
                        }
                    }

                    tone_name?.let {
                        it.text = fileName
                    }
                }

                // On failure the label falls back to default_text, even if the first stage had
                // shown a localized name.
                override fun onError(errorCode: Int) {
                    tone_name?.let {
                        it.text = getString(R.string.default_text)
                    }
                }
            })
    }

    /**
     * Strips a .wav or .mp3 suffix (at the first dot) and passes the rest, or null, to
     * AlarmSoundManager for the display string.
     */
    private fun getSoundName(fileName: String?): String {
        var fileName = fileName
        if (fileName != null && (fileName.endsWith(".wav") || fileName.endsWith(".mp3"))) {
            fileName = fileName.substring(0, fileName.indexOf("."))
        }
        return AlarmSoundManager.getInstance().localizeSoundNameQuiet(fileName)
    }

    /**
     * Extras are read before the init calls, because initView and initEvent check isApMode and
     * deviceid to decide whether the tone row is editable.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_one_key_alarm_setting)
        setTitleContent(getString(R.string.one_key_alarm_setting))
        setRightText(R.string.save_btn)
        isApMode = intent.getBooleanExtra("ap_mode", false)
        deviceid = intent.getStringExtra("deviceId")
        initActivityResult()
        initView()
        initEvent()
        initValue()
    }

    private fun initEvent() {
        alarm_time_layout?.setOnClickListener(this)

        // The tone row only gets a click listener outside AP mode and when the device reports
        // ring-tone ability; otherwise tapping it does nothing.
        if (!isApMode
            && DeviceAbilityTools.isRingToneSetAbility(deviceid)) {
            alarm_tone_layout?.setOnClickListener(this)
        }
    }

    private fun initValue() {
        deviceAlarmParam = ZJViewerSdk.getInstance().newDeviceInstance(deviceid).let {
            it.deviceAlarmParam
        }
        alarm_time_result?.text = "${deviceAlarmParam?.Duration}s"
        deviceid?.let {
            getCloudSoundListUI(it)
        }

        // The lamp row is hidden when the device has no ALARM_LAMP IoT entry; otherwise the switch
        // starts from the stored lamp flag.
        var ins = ZJViewerSdk.getInstance().newIoTInstance(deviceid).let {
            it.innerIoTInfo.getInnerIotBean(AIIoTTypeEnum.ALARM_LAMP)
        }

        if (ins != null) {
            alarm_light_switch?.isChecked = deviceAlarmParam?.isLampFlag() ?: false
        }else{
            alarm_light_layout?.visibility = View.GONE
        }

    }

    private fun initView() {
        alarm_time_layout = findViewById(R.id.alarm_time_layout)
        alarm_time_result = findViewById(R.id.alarm_time_result)
        alarm_tone_layout = findViewById(R.id.alarm_tone_layout)
        tone_name = findViewById(R.id.tone_name)
        alarm_light_switch = findViewById(R.id.alarm_light_switch)
        alarm_light_layout = findViewById(R.id.alarm_light_layout)
        alarm_tone_arrow_iv = findViewById(R.id.alarm_tone_arrow_iv)

        // INVISIBLE rather than GONE keeps the arrow's space, so the row layout stays the same
        // when the tone cannot be changed.
        if (!isApMode
            && DeviceAbilityTools.isRingToneSetAbility(deviceid)) {
            alarm_tone_arrow_iv?.visibility = View.VISIBLE
        }else{
            alarm_tone_arrow_iv?.visibility = View.INVISIBLE
        }
    }

    /**
     * Offers durations "5 s", then "10 s" to "60 s" in steps of 10 (7 items). The preselected
     * index is the item equal to Duration: for Duration "30" the items before it are 5, 10 and 20,
     * so the index is 3. Any value not in the list, including 5 and 0, leaves index 0.
     */
    private fun showWatchPtzTimeDialog() {
        val dialogManager = DialogManager.getInstance()
        val inflater = LayoutInflater.from(this)
        val timeView = inflater.inflate(R.layout.add_watch_ptz_point_dialog_layout, null)
        dialogManager.showFullScreenBottomDialog(this, timeView)
        val wheelView: WheelView = timeView.findViewById(R.id.set_watch_ptz_wheel_view)
        val titleView: TextView = timeView.findViewById(R.id.set_watch_ptz_title)
        val cancelView: TextView = timeView.findViewById(R.id.cancel_btn)
        val confirmView: TextView = timeView.findViewById(R.id.confirm_btn)
        var defaultIndex = 0
        titleView.setText(R.string.setting_alarm_time)
        val items: MutableList<String> = ArrayList()
        var min = 5
        items.add(min.toString() + " s")
        // An empty or null Duration is set to "0" so that parseInt below gets a number.
        if (deviceAlarmParam?.Duration.isNullOrEmpty()) {
            deviceAlarmParam?.Duration = "0"
        }
        val max = 60
        val step = 10
        min = 10
        while (min <= max) {
            val index = Integer.parseInt(
                deviceAlarmParam?.Duration ?: "0"
            )
            if (min == index) defaultIndex = items.size
            items.add("$min s")
            min += step
        }
        wheelView.setSelectColor(ContextCompat.getColor(this, R.color.color_333333))
        wheelView.setLineColor(ContextCompat.getColor(this, R.color.color_D1D1D1))
        wheelView.items = items
        wheelView.seletion = defaultIndex
        // Takes the number before the space ("30 s" becomes 30) and stores it in Duration. The
        // change stays local until the user saves.
        confirmView.setOnClickListener {
            val item = wheelView.seletedItem
            val time = item.split(" ".toRegex()).toTypedArray()[0]
            val alarm = time.toInt()
            alarm_time_result?.text = "$item"
            deviceAlarmParam?.Duration = "${alarm}"
            dialogManager.dismissDialogs()
        }
        cancelView.setOnClickListener { dialogManager.dismissDialogs() }
    }

    /**
     * Only resultCode 1111 with data is handled. zone_name becomes the stored file name, and
     * intent_show_filename gives the label text. A missing zone_name stores default_text as
     * FileName but clears currentToneName.
     */
    fun initActivityResult() {
        startActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            result?.let {
                val intent = result.data
                if (intent != null) {
                    val resultCode = result.resultCode
                    if (resultCode == 1111) {
                        val showFileName = intent.getStringExtra("intent_show_filename")
                        var zoneName = intent.getStringExtra("zone_name")
                        deviceAlarmParam?.FileName = zoneName ?: getString(R.string.default_text)
                        run { currentToneName = zoneName ?: "" }
                        zoneName = getSoundName(showFileName)
                        tone_name?.let {
                            it.text = zoneName
                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        if (id == R.id.alarm_time_layout) {
            showWatchPtzTimeDialog()
        } else if (id == R.id.alarm_tone_layout) {
            // The ability check is repeated here because onClick is shared with the base class and
            // can be reached for this id by other paths.
            if (!isApMode
                && DeviceAbilityTools.isRingToneSetAbility(deviceid)) {
                val intent = Intent(this@OneKeyAlarmSettingActivity, BroadcastContentSettingActivity::class.java)
                intent.putExtra("deviceId", getIntent().getStringExtra("deviceId"))
                // eventID is forwarded from this screen's own intent, with MOTION as the default
                // when absent.
                intent.putExtra("eventID", getIntent().getIntExtra("eventID", EventTypeID.MOTION))
                intent.putExtra("zone_name", currentToneName)
                intent.putExtra("intent_one_key_alarm", true)
                startActivity?.launch(intent)
            }
        }
    }

    /**
     * Copies the switch state into the lamp flag (false if the switch is missing), then sends the
     * whole DeviceAlarmParam, including any duration and tone edits.
     */
    override fun rightClick(view: View?) {
        progressDialogs()

        deviceAlarmParam?.setLampFlag(alarm_light_switch?.isChecked ?: false)

        ZJViewerSdk.getInstance().newDeviceInstance(deviceid).setDeviceAlarmParam(
            deviceAlarmParam,
            object : IResultCallback {
            // On success the progress dialog stays up and the screen closes 2 seconds later on the
            // main thread. On error the user stays on the page with edits intact and can retry.
            override fun onSuccess() {
                // Close the page 2 seconds after a successful save
                AppExecutors.getInstance().getMainThread().schedule(Runnable {
                    this@OneKeyAlarmSettingActivity.finish()
                    this@OneKeyAlarmSettingActivity.dismissDialog()
                }, 2, TimeUnit.SECONDS)
            }
            override fun onError(errCode: Int) {
                showFaildToast(R.string.save_faild)
                dismissDialog()
            }
        })
    }

    /**
     * Cancels any pending sound-list request so its callback does not run after the screen is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        cloudSoundListTask?.cancelRequest()
    }

}
