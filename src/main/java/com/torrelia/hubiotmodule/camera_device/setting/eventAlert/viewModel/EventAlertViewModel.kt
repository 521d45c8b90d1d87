/*
 * Backs the camera event-alert settings screen. It builds the observable list of alert entries
 * from either a device's motion policy or its algorithm event list, maps event ids to title
 * strings, and joins the names of enabled triggers. refreshEventModels and setEventOpen share one
 * cached DeviceDetectEntity, which is created from the first device ID either of them receives.
 * showSecondsPicker builds a bottom wheel dialog from the fixed stay or interval option lists and
 * passes the chosen number of seconds back through a callback.
 */
package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TriggerInfoBean
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.detect.DeviceDetectEntity
import com.hm.base.BaseApplication
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.WheelView
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.camera_device.setting.eventAlert.model.AlertEventModel
import io.reactivex.functions.Consumer

class EventAlertViewModel: ViewModel() {

    companion object {
        /**
         * Only STAY_TYPE is tested in showSecondsPicker, so any other type string, this one
         * included, gets the interval list.
         */
        const val INTERVAL_TYPE = "Interval"
        const val STAY_TYPE = "stay"

    }

    /**
     * Being observable, the list notifies bound views of each add and remove that
     * refreshEventModels makes.
     */
    var eventModels = ObservableArrayList<AlertEventModel>() //事件表

    /**
     * Created on first need by refreshEventModels or setEventOpen and then kept, so a later call
     * with a different device ID still uses the first entity.
     */
    var deviceDetectEntity: DeviceDetectEntity? = null


    /**
     * Each entry is a number, one space and "s". showSecondsPicker relies on that form both to
     * find the current value and to parse the picked item.
     */
    fun getIntervalOptions(): MutableList<String> {
        val seconds = mutableListOf<String>() //秒
        seconds.run {
            add("3 s")
            add("5 s")
            add("10 s")
            add("15 s")
            add("20 s")
            add("25 s")
            add("30 s")
        }
        return seconds
    }

    //根据触发条件生成事件名称
    fun buildEventNames(select:Int, triggerList:List<TriggerInfoBean>): String {

        // Only triggers with openFlag 1 and a non-zero eventId count, and the separator goes
        // before every such trigger but the first. For example, open human and vehicle triggers
        // give the human name, the separator, then the vehicle name. An empty or all-closed list
        // returns "".
        var eventNames = ""
        triggerList.forEach {
            if (it.openFlag == 1 &&  it.eventId != 0) {
                if (!TextUtils.isEmpty(eventNames)) {
                    eventNames += "、"
                }

                when (it.eventId) {
                    EventTypeID.PET_IDENTIFICATION -> {
                        eventNames += BaseApplication.getInstance().getString(R.string.ai_name_pet)
                    }
                    EventTypeID.HUMAN_DETECT -> {
                        eventNames += BaseApplication.getInstance().getString(R.string.ai_name_human)
                    }
                    EventTypeID.MOTION_EVENT_CAR -> {
                        eventNames += BaseApplication.getInstance().getString(R.string.ai_name_vehicle)
                    }
                }
            }
        }

        return eventNames
    }

    fun getStayOptions(): MutableList<String> {
        val seconds = mutableListOf<String>()
        seconds.run {
            add("2 s")
            add("5 s")
            add("10 s")
            add("15 s")
            add("30 s")
            add("60 s")
            add("120 s")
            add("180 s")
            add("240 s")
            add("300 s")
        }
        return seconds
    }

    /**
     * The first matching branch wins, so FACE and FACE_DETECTION both give the face detection
     * title. Ids that match no branch fall back to the generic detection alarm title.
     */
    fun getDetectionTitleRes(eventId : Int): Int {
        return if(EventTypeID.BIRD_RECOGNITION == eventId){//鸟类识别
            R.string.bird_recognition
        }else if(EventTypeID.SQUIRREL_DETECTION == eventId){//松鼠检测
            R.string.squirrel_detection
        } else if (EventTypeID.FACE == eventId || EventTypeID.FACE_DETECTION == eventId) {
            R.string.face_detection
        } else if (EventTypeID.CHARACTER_RECOGNITION == eventId || EventTypeID.FACE == eventId) {
            R.string.face_recognition
        } else if (EventTypeID.MOTION_EVENT_FENCE_IN == eventId) {
            R.string.area_intrusion_warning
        } else if (EventTypeID.MOTION_EVENT_FENCE_OUT == eventId) {
            R.string.zone_exit_prompt
        } else if (EventTypeID.STAY_REMINDER == eventId) {
            R.string.stay_reminder
        } else if (EventTypeID.FLOW_STATISTICS == eventId) {
            R.string.flow_statistics
        } else if (EventTypeID.TIMING_REMINDER_SETTING == eventId) {
            R.string.periodic_reminder
        }else if (EventTypeID.SIGNLANGUAGE_OK == eventId) {//手势识别
            R.string.gesture_call
        } else if(EventTypeID.DEVICE_STATUS_ALARM == eventId) {//设备离线提醒
            R.string.device_offline_alarm_title
        } else {
            R.string.detection_alarm
        }
    }

    fun initDevice(deviceID: String) {
    }

    fun refreshEventModels(
        hasMotionPolicy: Boolean,
        deviceID: String?
    ) {
        // Returning here on a null or empty ID means the later deviceID!! assertions never see
        // null.
        if (TextUtils.isEmpty(deviceID)) {
            return
        }
        if (deviceDetectEntity == null) {
            deviceDetectEntity = DeviceDetectEntity.getInstance(deviceID)
        }
        // With the motion policy flag, the list gets at most one motion entry, and only if
        // DeviceManager reports a motion alarm policy for this device. Otherwise the entries come
        // from the SDK's algorithm event list.
        if (hasMotionPolicy) {
            if (DeviceManager.getInstance().hasMotionAlarmPolicy(deviceID)) {
                val event = AlertEventModel()
                event.setEventId(EventTypeID.MOTION)
                event.setDeviceId(deviceID!!)
                event.setServiceOpenFlag(true)
                event.setEventName(BaseApplication.getInstance().getString(R.string.detection_alarm))
                // Shown as on only when the detect entity exists and its main switch is set.
                event.setOpen(deviceDetectEntity != null && deviceDetectEntity!!.mainOpenFlag)
                if (!TextUtils.isEmpty(event.getEventName())) {
                    // An entry that contains() matches is removed and the new object appended, so
                    // a refresh replaces the old entry's state and moves that entry to the end.
                    if (eventModels.contains(event)) {
                        eventModels.remove(event)
                        eventModels.add(event)
                    } else {
                        eventModels.add(event)
                    }
                }
            }
        } else {
            if (deviceDetectEntity != null) {
                val eventIdList = ZJViewerSdk.getInstance()
                    .newDeviceInstance(deviceID)
                    .algorithmEvents
                    .eventIdList
                // A null list from the SDK leaves eventModels unchanged.
                if (eventIdList == null) {
                    return
                }
                for (alarmBean in eventIdList) {
                    val eventId = alarmBean.eventId
                    val event = AlertEventModel()
                    event.setEventId(eventId)
                    event.setDeviceId(deviceID!!)
                    // The service flag comes from the SDK's openFlag, while the on/off state set
                    // below comes from the matching flag on the detect entity.
                    event.setServiceOpenFlag(alarmBean.openFlag == 1)

                    // Only these four ids get a name and state here. Other ids have no name set,
                    // and the name check below decides whether they are listed.
                    when (eventId) {
                        EventTypeID.MOTION -> {
                            event.setEventName(BaseApplication.getInstance().getString(R.string.detection_alarm))
                            event.setOpen(deviceDetectEntity!!.mainOpenFlag)
                        }
                        EventTypeID.BIRD_DETECTION->{
                            event.setEventName(BaseApplication.getInstance().getString(R.string.bird_detection))
                            event.setOpen(deviceDetectEntity!!.isBirdDetection)
                        }
                        EventTypeID.BIRD_RECOGNITION->{
                            event.setEventName(BaseApplication.getInstance().getString(R.string.bird_recognition))
                            event.setOpen(deviceDetectEntity!!.isBirdRecognition)
                        }
                        EventTypeID.SQUIRREL_DETECTION->{
                            event.setEventName(BaseApplication.getInstance().getString(R.string.squirrel_detection))
                            event.setOpen(deviceDetectEntity!!.isSquirrelDetection)
                        }
                    }

                    if (!TextUtils.isEmpty(event.getEventName())) {
                        if (eventModels.contains(event)) {
                            eventModels.remove(event)
                            eventModels.add(event)
                        } else {
                            eventModels.add(event)
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the switch into the bird detection, bird recognition or squirrel detection flag of
     * the cached detect entity. Other ids, or a null entity, change nothing. eventModels is not
     * touched here, so the list shows the new state only after refreshEventModels rebuilds it.
     */
    fun setEventOpen(
        deviceID: String?,
        eventId: Int,
        open: Boolean
    ) {
        if (deviceDetectEntity == null) {
            deviceDetectEntity = DeviceDetectEntity.getInstance(deviceID)
        }

        when (eventId) {
            EventTypeID.BIRD_DETECTION -> {
                deviceDetectEntity?.isBirdDetection = open
            }
            EventTypeID.BIRD_RECOGNITION -> {
                deviceDetectEntity?.isBirdRecognition = open
            }
            EventTypeID.SQUIRREL_DETECTION -> {
                deviceDetectEntity?.isSquirrelDetection = open
            }
        }
    }

    /**
     * The dialog is shown before its views are set up. The wheel lists the stay or interval
     * options and preselects the entry that equals currentValue followed by " s".
     */
    fun showSecondsPicker(context: Activity, selectTitle:String, timeArrayType:String, currentValue:Int, doOnConfirm:Consumer<Int>) {

        val dialogManager = DialogManager.getInstance()
        val contentView =
            LayoutInflater.from(context)
                .inflate(R.layout.bottom_seconds_selector, null)
        dialogManager.showFullScreenBottomDialog(context, contentView)

        var mPtzTimeSelector = contentView.findViewById<WheelView>(R.id.set_watch_ptz_wheel_view)
        var title = contentView.findViewById<TextView>(R.id.set_watch_ptz_title)
        title.text = selectTitle
        var cancelBtn = contentView.findViewById<TextView>(R.id.cancel_btn)
        var confirmBtn = contentView.findViewById<TextView>(R.id.confirm_btn)

        var seconds = if (timeArrayType == STAY_TYPE) {
            getStayOptions()
        } else {
            getIntervalOptions()
        }

        mPtzTimeSelector.run {
            setSelectColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_333333))
            setLineColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_D1D1D1))
            setItems(seconds)
            // For example, currentValue 10 becomes "10 s", which is index 2 in the interval list.
            // A value not in the list gives -1, which is passed to the wheel unchanged.
            setSeletion(seconds.indexOf("$currentValue s"))
            setPageType(1000)
            setLineColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_D1D1D1))
        }

        confirmBtn.setOnClickListener {
            // The picked text is split on the space, so "15 s" hands 15 to the callback before the
            // dialog closes. A null selection throws here.
            val secondsString = mPtzTimeSelector.getSeletedItem()!!.split(" ")
            doOnConfirm.accept(secondsString[0].toInt())
            dialogManager.dismissDialogs()
        }
        // Cancel closes the dialog without calling the callback.
        cancelBtn.setOnClickListener {
            dialogManager.dismissDialogs()
        }
    }
}
