package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.viewModel

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.TriggerInfoBean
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
        const val INTERVAL_TYPE = "Interval"
        const val STAY_TYPE = "stay"

    }

    var eventModels = ObservableArrayList<AlertEventModel>() //事件表

    var deviceDetectEntity: DeviceDetectEntity? = null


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

        var eventNames = ""
        triggerList.forEach {
            if (it.openFlag == 1 &&  it.eventId != 0) {
                if (!TextUtils.isEmpty(eventNames)) {
                    eventNames += "、"
                }

                when (it.eventId) {
                    102900 -> {
                        eventNames += BaseApplication.getInstance().getString(R.string.ai_name_pet)
                    }
                    100001 -> {
                        eventNames += BaseApplication.getInstance().getString(R.string.ai_name_human)
                    }
                    100009 -> {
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

    fun getDetectionTitleRes(eventId : Int): Int {
        return if(200002 == eventId){//鸟类识别
            R.string.bird_recognition
        }else if(200003 == eventId){//松鼠检测
            R.string.squirrel_detection
        } else if (100002 == eventId || 100015 == eventId) {
            R.string.face_detection
        } else if (200004 == eventId || 100002 == eventId) {
            R.string.face_recognition
        } else if (100010 == eventId) {
            R.string.area_intrusion_warning
        } else if (100011 == eventId) {
            R.string.zone_exit_prompt
        } else if (100021 == eventId) {
            R.string.stay_reminder
        } else if (200005 == eventId) {
            R.string.flow_statistics
        } else if (300001 == eventId) {
            R.string.periodic_reminder
        }else if (103401 == eventId) {//手势识别
            R.string.gesture_call
        } else if(300008 == eventId) {//设备离线提醒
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
        if (TextUtils.isEmpty(deviceID)) {
            return
        }
        if (deviceDetectEntity == null) {
            deviceDetectEntity = DeviceDetectEntity.getInstance(deviceID)
        }
        if (hasMotionPolicy) {
            if (DeviceManager.getInstance().hasMotionAlarmPolicy(deviceID)) {
                val event = AlertEventModel()
                event.setEventId(100000)
                event.setDeviceId(deviceID!!)
                event.setServiceOpenFlag(true)
                event.setEventName(BaseApplication.getInstance().getString(R.string.detection_alarm))
                event.setOpen(deviceDetectEntity != null && deviceDetectEntity!!.mainOpenFlag)
                if (!TextUtils.isEmpty(event.getEventName())) {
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
                if (eventIdList == null) {
                    return
                }
                for (alarmBean in eventIdList) {
                    val eventId = alarmBean.eventId
                    val event = AlertEventModel()
                    event.setEventId(eventId)
                    event.setDeviceId(deviceID!!)
                    event.setServiceOpenFlag(alarmBean.openFlag == 1)

                    when (eventId) {
                        100000 -> {
                            event.setEventName(BaseApplication.getInstance().getString(R.string.detection_alarm))
                            event.setOpen(deviceDetectEntity!!.mainOpenFlag)
                        }
                        200001->{
                            event.setEventName(BaseApplication.getInstance().getString(R.string.bird_detection))
                            event.setOpen(deviceDetectEntity!!.isBirdDetection)
                        }
                        200002->{
                            event.setEventName(BaseApplication.getInstance().getString(R.string.bird_recognition))
                            event.setOpen(deviceDetectEntity!!.isBirdRecognition)
                        }
                        200003->{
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

    fun setEventOpen(
        deviceID: String?,
        eventId: Int,
        open: Boolean
    ) {
        if (deviceDetectEntity == null) {
            deviceDetectEntity = DeviceDetectEntity.getInstance(deviceID)
        }

        when (eventId) {
            200001 -> {
                deviceDetectEntity?.isBirdDetection = open
            }
            200002 -> {
                deviceDetectEntity?.isBirdRecognition = open
            }
            200003 -> {
                deviceDetectEntity?.isSquirrelDetection = open
            }
        }
    }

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
            setSeletion(seconds.indexOf("$currentValue s"))
            setPageType(1000)
            setLineColor(androidx.core.content.ContextCompat.getColor(context, R.color.color_D1D1D1))
        }

        confirmBtn.setOnClickListener {
            val secondsString = mPtzTimeSelector.getSeletedItem()!!.split(" ")
            doOnConfirm.accept(secondsString[0].toInt())
            dialogManager.dismissDialogs()
        }
        cancelBtn.setOnClickListener {
            dialogManager.dismissDialogs()
        }
    }
}
