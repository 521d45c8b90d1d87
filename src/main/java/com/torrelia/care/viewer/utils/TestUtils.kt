/*
 * Collects manually triggered routines that push fixed sample data through the viewer SDK and app
 * components, and report what happens through logs, toasts, files or SDK callbacks. Some routines
 * inject input into the app, such as a system notice or a low-battery event delivered five seconds
 * later on a scheduled executor. Others rewrite device policies, such as motion-alarm outputs and
 * white-lamp timers, and others inspect the runtime: stream frame reads, H.264/H.265 decoders and
 * open file descriptors. The routines share no state with each other, and those that reach the SDK
 * fetch the ZJViewerSdk singleton and use device ids written into the code. Many SDK calls answer
 * through callbacks, so where one step must follow another, as with the white-lamp timers, the
 * next call is nested inside the previous onSuccess.
 */
package com.torrelia.care.viewer.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import androidx.annotation.RequiresApi
import app.common.AppInfo
import app.common.StorageUtil
import app.common.ToastUtil
import app.device3.AppCacheDir
import app.util3.LogExporter
import app.util3.SystemNoticeHelper
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AIAlbumPicBean
import com.evlevio.smarthome.viewer.bean.config.AdNoticeBean
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.bean.config.NetworkBean
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean
import com.evlevio.smarthome.viewer.bean.config.SystemNoticeBean
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.bean.prop.MotionProp
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback
import com.evlevio.smarthome.viewer.callback.IDeviceCfgUpdateListener
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback
import com.evlevio.smarthome.viewer.callback.IEventListCallback
import com.evlevio.smarthome.viewer.callback.IGetTFCardInfoCallback
import com.evlevio.smarthome.viewer.callback.IImageCalendarCallback
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.evlevio.smarthome.viewer.ui.playback.data.PlayBackDataHelper
import com.google.gson.Gson
import com.hm.base.BaseApplication
import com.hm.base.utils.JsonSerializer
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.base.BaseActivity
import com.torrelia.care.viewer.main.test.TestPlayBackActivity
import com.torrelia.care.viewer.message.EventNoticeManager
import com.torrelia.framwork.bean.output.BuzzerOutputParam
import com.torrelia.framwork.bean.prop.LightControlBuss
import com.torrelia.framwork.network.model.PromoteGoodsCampResp
import com.torrelia.framwork.utiles.DialogManager
import callback.DialogCallback
import executors.AppExecutors
import app.task.TaskDispatcher
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A Kotlin object, so there is exactly one instance, created on first access; every member is
 * reached as TestUtils.member and any field is shared by all callers.
 */
object TestUtils {

    /**
     * Public and backed by an ArrayList, so any caller can add or remove items, and every caller
     * sees the same list through the singleton.
     */
    var intList: MutableList<Int> = ArrayList()

    /**
     * Runs on the scheduled executor thread when reached through scheduleSystemNotice, not on the
     * caller's thread. It turns a fixed JSON notice into a SystemNoticeBean and hands that bean to
     * SystemNoticeHelper.showNotice.
     */
    private  fun sendSystemNotice(){
        //type:8
        val tempData="{\"brief\":\"相册更新\",\"did\":\"1200010180f9375e\",\"duration\":0,\"flag\":0,\"noticeType\":8,\"remind\":0,\"startTime\":\"\",\"subject\":\"云服务通知\",\"url\":\"/careProcloud/#/packageManage?language=1&did=12000101011bf20c\",\"version\":\"\"}"
        // Gson fills fields by matching JSON keys to the bean's field names; keys with no matching
        // field are skipped, and fields with no key keep their default values.
        val gson=Gson().fromJson(tempData,SystemNoticeBean::class.java)
        SystemNoticeHelper.showNotice(gson)
    }

    /**
     * 模拟收到低电量消息
     */
    private fun sendLowBatteryEvent(){
        // Only createTime changes between calls: it is filled with the current time in the default
        // time zone and locale, in the pattern yyyy-MM-dd HH:mm:ss. Every other field, including
        // the ids and endTime, is fixed text.
        val lowBatteryEvent =
            "{\"IoTId\":0,\"IoTType\":1012,\"cloudEid\":\"202311210943456346237713004a2a28\",\"createTime\":\"${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                Date()
            )}\",\"customMsg\":\"\",\"customType\":0,\"deviceId\":\"1300116480000366\",\"deviceName\":\"\",\"duration\":30,\"endTime\":\"2023-11-21 09:44:10\",\"eventId\":101201,\"eventType\":0,\"faceInfoList\":[],\"isAnswered\":false,\"isDeleted\":false,\"isSelect\":false,\"localEid\":\"\",\"picFileID\":\"\",\"pushFlag\":0,\"relateEventID\":0,\"relateEventTime\":\"\",\"showFlag\":0}"
        val eventBean = Gson().fromJson(lowBatteryEvent, EventBean::class.java)
        // The manager is obtained with the application instance rather than an activity. The event
        // is reported under the same device id that appears in the JSON's deviceId field, so the
        // argument and the bean agree.
        EventNoticeManager.getInstance2(BaseApplication.getInstance())
            .onNewEventNotify("1300116480000366", eventBean)
        // Shown after onNewEventNotify returns, so the toast follows the event dispatch and does
        // not wait for anything the manager does later.
        ToastUtil.show("低电量消息")
    }

    /**
     * Returns at once after showing the toast. The notice is sent once, five seconds later, on the
     * app's scheduled executor, and each call queues its own independent notice.
     */
    fun scheduleSystemNotice(){
        ToastUtil.show("系统通知发了,等待5秒哈~")
        AppExecutors.getInstance().scheduled().schedule(
            { sendSystemNotice() },
            5,
            TimeUnit.SECONDS
        )
    }

    /**
     * Follows the same pattern as scheduleSystemNotice: an immediate toast, then one
     * sendLowBatteryEvent run five seconds later on the scheduled executor.
     */
    fun scheduleLowBatteryEvent(activity:Activity){
        ToastUtil.show("发了")
        AppExecutors.getInstance().scheduled().schedule(
            { sendLowBatteryEvent() },
            5,
            TimeUnit.SECONDS
        )
    }

    /**
     * Builds the motion-alarm policy to save in these steps. It walks the policy events of one
     * factory-made policy. An event with no outputs gets the factory's default output list. Any
     * other event first gets its missing supported outputs added, and then every buzzer output has
     * its ctrlType set to "1". The edited event list is then placed on a second factory-made
     * policy, and that policy is sent to the device.
     */
    private fun configureMotionAlarm() {
        val alarmPolicyBean =
            ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy("mDeviceId").alarmPolicyBean
        val bean =
            ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy("mDeviceId").alarmPolicyBean
        val policyEventList: MutableList<PolicyEventBean>? = bean.policyEventList
        val policyEvents = policyEventList
        // A null or empty event list skips every edit, and that same null or empty list is still
        // assigned to alarmPolicyBean below.
        if (policyEvents != null && policyEvents.size > 0) {
            for (eventBean in policyEvents) {
                val mutableList = eventBean.outputList
                if (mutableList == null || mutableList.size == 0) {
                    eventBean.outputList =
                        ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy("mDeviceId").defaultOutputList

                } else {
                    // Runs before the buzzer loop, so a buzzer that completeOutputList has just
                    // added also gets its ctrlType rewritten. The loop's indices are read after
                    // the list has grown.
                    completeOutputList(mutableList)
                    for (i in mutableList.indices) {
                        val outputBean = mutableList.get(i)
                        if (outputBean.getIoTType() == com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum.BUZZER.intValue()) {
                            val param =
                                JsonSerializer.fromJson(outputBean.getParam(), BuzzerOutputParam::class.java)
                            if (param != null) {
                                param.setCtrlType(1.toString())
                                outputBean.setParam(JsonSerializer.toJson(param))
                            }
                        }
                    }
                }
            }
        }
        alarmPolicyBean.policyEventList = policyEvents
        // The save is asynchronous, and its outcome arrives only through the IResultCallback.
        ZJViewerSdk.getInstance().newPolicyInstance("mDeviceId")
            .setAlarmPolicy(alarmPolicyBean, object : IResultCallback {
                override fun onSuccess() {

                }

                override fun onError(errorCode: Int) {

                }
            })
    }

    /**
     * Appends the motion policy's default output for each of seven output kinds that are absent
     * from dstOutputList and that the device supports: buzzer, record, snapshot, event, cloud
     * snapshot, cloud record and inner lamp. Existing entries are never replaced. For example, if
     * the list holds only RECORD and the device supports buzzer and record, a single buzzer
     * default is appended and RECORD is left alone.
     */
    private fun completeOutputList(dstOutputList: MutableList<OutputBean>) {
        val innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance("mDeviceId").innerIoTInfo

        // Built once, before any additions, so every check below looks at the caller's original
        // list. If two outputs share an IoT type, only one survives in the map, but only whether a
        // key exists is used.
        val dstIoTTypeMap = dstOutputList.associateBy { it.getIoTType() }

        val motionAlarmPolicy =
            ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy("mDeviceId")

        if (!dstIoTTypeMap.containsKey(AIIoTTypeEnum.BUZZER.intValue()) && innerIoTInfo.isSupportBuzzer) {
            ZJLog.i(BaseActivity.TAG, "completeOutput add buzzer")
            val defaultOutputBean = motionAlarmPolicy.getDefaultOutput(AIIoTTypeEnum.BUZZER)
            dstOutputList.add(defaultOutputBean)
        }
        if (!dstIoTTypeMap.containsKey(AIIoTTypeEnum.RECORD.intValue()) && innerIoTInfo.isSupportRecord) {
            ZJLog.i(BaseActivity.TAG, "completeOutput add record")
            val defaultOutputBean = motionAlarmPolicy.getDefaultOutput(AIIoTTypeEnum.RECORD)
            dstOutputList.add(defaultOutputBean)
        }
        if (!dstIoTTypeMap.containsKey(AIIoTTypeEnum.SNAP_SHORT.intValue()) && innerIoTInfo.isSupportSnapJpg) {
            ZJLog.i(BaseActivity.TAG, "completeOutput add snap")
            val defaultOutputBean = motionAlarmPolicy.getDefaultOutput(AIIoTTypeEnum.SNAP_SHORT)
            dstOutputList.add(defaultOutputBean)
        }
        if (!dstIoTTypeMap.containsKey(AIIoTTypeEnum.EVENT.intValue()) && innerIoTInfo.isSupportEvent) {
            ZJLog.i(BaseActivity.TAG, "completeOutput add event")
            val defaultOutputBean = motionAlarmPolicy.getDefaultOutput(AIIoTTypeEnum.EVENT)
            dstOutputList.add(defaultOutputBean)
        }
        if (!dstIoTTypeMap.containsKey(AIIoTTypeEnum.CLOUD_SNAP.intValue()) && innerIoTInfo.isSupportCloudSnap) {
            ZJLog.i(BaseActivity.TAG, "completeOutput add cloud_snap")
            val defaultOutputBean = motionAlarmPolicy.getDefaultOutput(AIIoTTypeEnum.CLOUD_SNAP)
            dstOutputList.add(defaultOutputBean)
        }
        if (!dstIoTTypeMap.containsKey(AIIoTTypeEnum.CLOUD_RECORD.intValue()) && innerIoTInfo.isSupportCloudRecord) {
            ZJLog.i(BaseActivity.TAG, "completeOutput add cloud_record")
            val defaultOutputBean = motionAlarmPolicy.getDefaultOutput(AIIoTTypeEnum.CLOUD_RECORD)
            dstOutputList.add(defaultOutputBean)
        }
        // Support for this kind is read from DeviceAbilityTools, unlike the six kinds above, which
        // read flags from innerIoTInfo.
        if (!dstIoTTypeMap.containsKey(AIIoTTypeEnum.INNER_LAMP.intValue()) && DeviceAbilityTools.isSupportWhiteLamp(
                "mDeviceId"
            )
        ) {
            ZJLog.i(BaseActivity.TAG, "completeOutput add cloud_record")
            val defaultOutputBean = motionAlarmPolicy.getDefaultOutput(AIIoTTypeEnum.INNER_LAMP)
            dstOutputList.add(defaultOutputBean)

        }
    }


    /**
     * Exercises each stream read once on index 0, using small output buffers: a 1-byte sequence
     * buffer with 5 ints of frame info, 1-byte frame, SPS and PPS buffers with 2 ints of length
     * info, and a 2048-byte audio buffer with 4 ints of info. Each read has two overloads, and
     * both are called.
     */
    private fun probeStreamFrames() {
        val videoSeq = byteArrayOf(0x00)
        val videoFrameInfo = IntArray(5)
        val videoFrame = ZJViewerSdk.getInstance().streamInstance.getVideoFrame(
            0, videoSeq, videoFrameInfo
        )
        ZJViewerSdk.getInstance().streamInstance.getVideoFrame(
            0, 0, videoSeq, videoFrameInfo
        )
        // The stream description and its encode type are fetched only when the first getVideoFrame
        // call returns -100.
        if (videoFrame == -100) {
            val videoStreamDesc = ZJViewerSdk.getInstance().streamInstance.getStreamDesc(0, 0)
            if (videoStreamDesc.getVideoParam().getEncodeType() == VideoEncTypeEnum.H264) {
            } else if (videoStreamDesc.getVideoParam().getEncodeType() === VideoEncTypeEnum.H265) {
            }
        }
        val video_frame_out = byteArrayOf(0x00)
        val sps_out = byteArrayOf(0x00)
        val pps_out = byteArrayOf(0x00)
        val spsPpsLenInfo = IntArray(2)
        ZJViewerSdk.getInstance().streamInstance
            .getVideoDecodedFrame(0, video_frame_out, sps_out, pps_out, spsPpsLenInfo, videoFrameInfo)
        ZJViewerSdk.getInstance().streamInstance
            .getVideoDecodedFrame(0, 0, video_frame_out, sps_out, pps_out, spsPpsLenInfo, videoFrameInfo)
        val audio_frame_out = ByteArray(2048)
        val audioFrameInfo = IntArray(4)
        ZJViewerSdk.getInstance().streamInstance.getAudioFrame(
            0, audio_frame_out, audioFrameInfo
        )
    }

    /**
     * The MediaCodecList(int) constructor and codecInfos need API 21, which is why the annotation
     * is present.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun logEncoderCodecs(): String {
        var list: MutableList<MediaCodecInfo> = arrayListOf()
        // Only codecs meant for normal playback are listed.
        val mediaCodec = MediaCodecList(MediaCodecList.REGULAR_CODECS)
        val codecInfos = mediaCodec.codecInfos
        for (codecInfo in codecInfos) {
            if (codecInfo.isEncoder) {
                continue
            } else {
                for (supportType in codecInfo.supportedTypes) {
                    // The match is a substring test on the MIME type. The break ensures that a
                    // decoder listing both AVC and HEVC is added only once.
                    if (supportType.contains("video/avc")) {
                        list.add(codecInfo)
                        break
                    } else if (supportType.contains("video/hevc")) {
                        list.add(codecInfo)
                        break
                    }
                }
            }
        }
        for (codecInfo in list) {
            ZJLog.i(
                "xxxxxx",
                "CodecInfoInstance codecInfo ${codecInfo.name} encoder = ${codecInfo.isEncoder} " + "SupportTypes = ${Arrays.toString(codecInfo.supportedTypes)}"
            )
        }
        return ""

    }

    /**
     * Builds a new list on each call, holding 27 fixed codes in the order written, with 0 last, so
     * a caller may change the returned list without affecting later calls.
     */
    private fun getIoTTypeCodes() :List<Int>{
        val list= mutableListOf<Int>()
        list.add(100010)
        list.add(100011)
        list.add(100001)
        list.add(200002)
        list.add(200003)
        list.add(108300)
        list.add(102900)
        list.add(100400)
        list.add(109900)
        list.add(701)
        list.add(100020)
        list.add(300002)
        list.add(100021)
        list.add(101)
        list.add(201)
        list.add(301)
        list.add(100002)
        list.add(100100)
        list.add(101500)
        list.add(101600)
        list.add(3400)
        list.add(3401)
        list.add(101201)
        list.add(103401)
        list.add(103701)
        list.add(1006)
        list.add(0)
        return list
    }

    /**
     * A linear scan that returns the first entry whose type is INNER_LAMP. It returns null when
     * the device lists no such entry or the list is empty.
     */
    private fun findInnerLampBean(deviceId: String): InnerIoTBean? {
        val innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).innerIoTInfo
        val list = innerIoTInfo.ioTList
        for (innerIoTBean in list) {
            if (innerIoTBean.ioTType == AIIoTTypeEnum.INNER_LAMP) {
                return innerIoTBean
            }
        }
        return null
    }

    /**
     * Unlike logEncoderCodecs, this covers every codec on the device. For each decoder and each
     * AVC or HEVC type it lists, it asks for that type's capabilities and logs a "support" line on
     * success or an "Exception" line on failure. A decoder that lists both types produces two
     * lines.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun checkCodecCapabilities(mineType: String) {
        // ALL_CODECS also includes codecs not meant for normal use.
        val mediaCodec = MediaCodecList(MediaCodecList.ALL_CODECS)
        val codecInfos = mediaCodec.codecInfos
        for (codecInfo in codecInfos) {
            if (codecInfo.isEncoder) {
                continue
            } else {
                for (supportType in codecInfo.supportedTypes) {
                    if (!supportType.contains("video/avc") && !supportType.contains("video/hevc")) {
                        continue
                    }
                    try {
                        // getCapabilitiesForType throws IllegalArgumentException for a type the
                        // codec does not handle, which is why the call sits inside try.
                        val codecCapabilities = codecInfo.getCapabilitiesForType(supportType)
                        ZJLog.i(
                            "xxxxxx",
                            "support codecInfo = ${codecInfo.name} " + "SupportTypes = ${Arrays.toString(codecInfo.supportedTypes)}"
                        )

                    } catch (e: Exception) {
                        ZJLog.i(
                            "xxxxxx",
                            "Exception support codecInfo = ${codecInfo.name} " + "SupportTypes = ${Arrays.toString(codecInfo.supportedTypes)}"
                        )

                    }
                }
            }
        }
    }

    /**
     * Checks whether the Android release string begins with "HarmonyOS". The test is
     * case-sensitive, and a null release gives false.
     */
    fun isHarmonyOs(): Boolean {
        val os = Build.VERSION.RELEASE
        return (os != null) && os.startsWith("HarmonyOS")
    }


    /**
     * Works in two stages. First it sends a buss update for the white lamp. Then it turns off both
     * white-lamp timer policies and writes them back through a chain of callbacks: delete timer 2,
     * then save timer 1, then save timer 2.
     */
    fun disableWhiteLampTimers() {
        val deviceId="did"
        val lampBean = findInnerLampBean(deviceId)
        // When the device lists no lamp, the defaults are INNER_LAMP, id 0 and an empty JSON
        // object, so the parse below still gets input.
        val ioTType =lampBean?.ioTType ?: AIIoTTypeEnum.INNER_LAMP
        val ioTId = lampBean?.ioTId ?: 0L
        val buss = lampBean?.buss ?: "{}"
        val lightControlBuss = JsonSerializer.fromJson(buss, LightControlBuss::class.java)
        // With the "{}" fallback, brightness and colorTemperature are whatever JsonSerializer
        // leaves in a LightControlBuss parsed from an empty object.
        val lightLevel = lightControlBuss.brightness
        val colorTemperature = lightControlBuss.colorTemperature
        val newBuss = LightControlBuss(
            lightControlBuss.curModeId,
            lightLevel,
            colorTemperature
        )
        ZJViewerSdk.getInstance().newIoTInstance(deviceId).setInIoTBuss(ioTType, ioTId, "", object : IResultCallback{
            override fun onSuccess() {

            }

            override fun onError(errorCode: Int) {

            }

        })
        val timePolicyInfo = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).timePolicyInfo
        var whiteLampPolicy1:TimePolicyBean?=null
        var whiteLampPolicy2:TimePolicyBean?=null
        // If several policies share an id, the last one wins; a policy that is absent stays null.
        for (policy in timePolicyInfo) {
            if (policy.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()) {
                whiteLampPolicy1 = policy
            }
            if (policy.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue()) {
                whiteLampPolicy2 = policy
            }
        }
        // The safe call leaves a missing policy untouched, so only the policies found above have
        // their open flag cleared.
        whiteLampPolicy1?.isOpenFlag = false
        whiteLampPolicy2?.isOpenFlag = false
        // Each later step starts only from the previous step's onSuccess. An error on the delete
        // stops both saves, and an error saving timer 1 stops the save of timer 2.
        ZJViewerSdk.getInstance().newPolicyInstance("deviceId").deleteTimerPolicy(
            DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_2.intValue(),
            object :
                IResultCallback {
                override fun onSuccess() {


                    // Order is fixed: delete policy 2, then save policy 1, then save policy 2 from
                    // inside policy 1's success. Saving policy 2 uses a callback of its own.
                    ZJViewerSdk.getInstance().newPolicyInstance("deviceId")
                        .setTimerPolicy(whiteLampPolicy1, object : IResultCallback {
                            override fun onSuccess() {
                                ZJLog.d("MuitiLightViewModle", " setTimePolicy onSuccess")
                                ZJViewerSdk.getInstance().newPolicyInstance("deviceId")
                                    .setTimerPolicy(whiteLampPolicy2, object : IResultCallback {
                                        override fun onSuccess() {
                                        }

                                        override fun onError(errorCode: Int) {
                                        }
                                    })
                            }

                            override fun onError(errorCode: Int) {
                            }
                        })
                }

                override fun onError(errorCode: Int) {
                }
            })
    }

     /**
      * The context must be an Activity, because the cast throws ClassCastException otherwise. The
      * dialog cannot be dismissed by back or outside touch, so it closes only through its two
      * buttons, and both of them call dismissDialogs.
      */
     fun showFeedbackDialog(context: Context) {
        val dialogManager = DialogManager.getInstance()
        // The builder chain sets the title, a description with the service email formatted into
        // it, and the button texts and colours.
        dialogManager.showUtilDialog(context as Activity, object : DialogCallback {
            override fun onConfirm() {
                try {
                    // The cache directory plus "/log" is the base path, and configuration lives in
                    // its "config/" subfolder, for example "<cache>/log/config/".
                    val logPath = AppCacheDir.getCacheDirPath(BaseApplication.getInstance()) + "/log"
                    val cfgPath = "$logPath/config/"

                    // The config exporter runs on the dialog's thread and is released before the
                    // log exporter is created. Its zip goes to "<cache>/log/log".
                    val logExporter1 = LogExporter.getInstance(cfgPath)
                    logExporter1.zipConfig("", "$logPath/log")
                    logExporter1.release()

                    // Created on the dialog's thread but used and released on the IO thread.
                    // Exceptions thrown inside the submitted task are outside this try block.
                    val logExporter = LogExporter.getInstance(logPath)
                    TaskDispatcher.getInstance().io().submit {
                        // Zip, email and release run in this order on one IO task, so release
                        // happens only after the send returns.
                        logExporter.zipLogs("<LOG_ZIP_PASSWORD>")
                        logExporter.sendLogEmail()
                        logExporter.release()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                // Sits outside the try block, so the dialog is dismissed even when the config
                // export throws.
                dialogManager.dismissDialogs()
            }

            override fun onCancel() {
                dialogManager.dismissDialogs()
            }
        }).setTitle(BaseApplication.getInstance().getString(R.string.alert_title))
            .setContentText(
                String.format(
                    BaseApplication.getInstance().getString(R.string.go_to_feedback_desc),
                    BaseApplication.getInstance().getString(R.string.service_email)
                )
            )
            .setLeftButtonText(BaseApplication.getInstance().getString(R.string.cancel_btn))
            .setRightButtonText(BaseApplication.getInstance().getString(R.string.go_to_feedback_btn_txt))
            .setLeftButtonTextColor(R.color.color_666666)
            .setRightButtonTextColor(R.color.theme_color)
            .setDialogsCancelable(false)
    }

    /**
     * Issues four independent asynchronous requests without waiting for any of them: save the
     * motion alarm policy, query the TF card, format the TF card, and read the card-support flag
     * in between. The format request does not depend on the query's answer.
     */
    fun checkMotionAndTfCard(){
        val alarmPolicyInfo = ZJViewerSdk.getInstance().newPolicyInstance("did").alarmPolicyInfo
        // Stays a freshly constructed, empty policy when no policy of type MOTION is found, and
        // that empty policy is what gets saved.
        var bean1: AlarmPolicyBean = AlarmPolicyBean()
        for (alarmPolicyBean in alarmPolicyInfo) {
            // If several policies have type MOTION, the last one in the list is kept.
            if (alarmPolicyBean.ioTType == AIIoTTypeEnum.MOTION.intValue()) {
                val bean = alarmPolicyBean.getPropObj(MotionProp.FaceBean::class.java)
                val inOutFlag = bean.status
                bean1 = alarmPolicyBean
            }
        }
        ZJViewerSdk.getInstance().newPolicyInstance("did").setAlarmPolicy(
            bean1,
            object : IResultCallback {
                override fun onSuccess() {

                }

                override fun onError(errorCode: Int) {

                }
            })
        val isSupportTFCard = ZJViewerSdk.getInstance().newDeviceInstance("did")
            .camInfo.isSupportTFCard
        ZJViewerSdk.getInstance().newDeviceInstance("did")
            .getTFCardInfo(object : IGetTFCardInfoCallback {
                override fun onSuccess(
                    freeSpaceSize: Int,
                    totalSpaceSize: Int,
                    status: Int,
                ) {
                }

                override fun onError(errorCode: Int) {

                }
            })
        ZJViewerSdk.getInstance().newDeviceInstance("did")
            .formatTFCard(object : IResultCallback {
                override fun onSuccess() {

                }

                override fun onError(errorCode: Int) {

                }
            })
    }

    /**
     * Wraps a single AdNoticeBean that points at a native URL in a one-element list, because
     * handleAdNotices takes a list.
     */
    private fun sendAdNotice(){
        val adNoticeBean = AdNoticeBean()
        adNoticeBean.url = "native://app.hm.com/Main/Home"
        adNoticeBean.title = "测试标题"
        adNoticeBean.brief = "测试内容"

        val listBean = mutableListOf<AdNoticeBean>()
        listBean.add(adNoticeBean)
        SystemNoticeHelper.handleAdNotices(listBean)
    }


    /**
     * 查询设备套餐
     */
    fun queryDeviceChargePackage(){
        // Asks for the charge packages of one fixed device. A null list ends the callback early.
        ZJViewerSdk.getInstance().getChargeInstance()
            .getDeviceChargePackage("12000101011919dc", object : IChargePackageCallback {
                override fun onSuccess(list: MutableList<ChargePackageBean>?, extra: Int) {
                    if (list == null) {
                        return
                    }
                    for (chargePackageBean in list) {
                    }
                }

                override fun onError(errorCode: Int) {

                }
            })
    }
    /**
     * 检测云套餐是否过期
     */
    fun checkCloudPackageExpiry(){
        val deviceId="1200010101015bd0"
        CloudChargePackageManager.getInstance().getCloudPackageAboutToExpired(deviceId)
    }

    /**
     * Starts a coroutine on Dispatchers.IO in a new scope that is tied to no lifecycle, and the
     * Job is not returned, so nothing here can cancel it. It runs 10 rounds, each waiting 6 s
     * before writing, which is about 60 s in total, and each round writes its own file under the
     * care path's log folder.
     */
    fun startFdDumpTask() {
        CoroutineScope(Dispatchers.IO).launch {
            repeat(10) {
                delay(6000)
                // The millisecond timestamp makes each round's name distinct, because the rounds
                // are at least 6 s apart.
                val fileName = "crash-${System.currentTimeMillis()}.log"

                // 自动创建CrashLog文件夹
                File(AppInfo.getCarePath(BaseApplication.getInstance()) + "/log/").let { if(!it.exists()) it.mkdirs() }

                val fileOs =
                    FileOutputStream(AppInfo.getCarePath(BaseApplication.getInstance()) + "/log/" + fileName)

                // Each entry in /proc/self/fd is one open descriptor of this process, named by its
                // number.
                val listFiles = File("/proc/self/fd").listFiles()
                for (file in listFiles) {
                    val date = Date(file.lastModified())
                    val content =
                        "name:${file.name}  ->  lastModified:${date.toString()}  ->  CanonicalPath:${file.canonicalPath}  ->  absolutePath:${file.absolutePath}  ->  parent:${file.path}\n"
                    fileOs.write(content.toByteArray())
                }

                // Closed only after every descriptor line has been written, so each round's file
                // holds the full snapshot from that moment.
                fileOs.close()
            }
        }
    }

    /**
     * Starts the activity with a plain explicit intent that carries no extras and no flags, from
     * the given activity's task.
     */
    fun openPlayBackActivity(activity:Activity){
        val intent= Intent(activity, TestPlayBackActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * The network details for the fixed device arrive only in onSuccess, as a NetworkBean.
     */
    fun queryCurrentNetwork(){
        ZJViewerSdk.getInstance().newDeviceInstance("12000101c10cfbc3")
            .getCurNetworkInfo(object : ICurNetWorkCallback {
                override fun onSuccess(bean: NetworkBean) {

                }

                override fun onError(errorCode: Int) {

                }
            })
    }

    /**
     * Runs a series of device calls one after another on the caller's thread: send custom data,
     * read the live-session count, register and then unregister a config listener, set the cache
     * work mode, and request three local calendars for the same device and date range. It ends
     * with an in-memory set difference over sample album pictures.
     */
    fun runDeviceDataTests() {
        ZJViewerSdk.getInstance().newDeviceInstance("did").sendCustomData("jsonStr")
        val initLiveSessionCnt =
            ZJViewerSdk.getInstance().newDeviceInstance("DeviceId").deviceInfo.liveSessionCnt
        val mCallback = object : IDeviceCfgUpdateListener {

            override fun onDeviceConfigUpdate(deviceId: String, cfgItem: DeviceCfgItemEnum) {
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.liveSessionCnt
            }
        }
        // The listener is registered and unregistered back to back on the same thread, with no
        // call in between.
        ZJViewerSdk.getInstance().registerDeviceCfgUpdateListener(mCallback)
        ZJViewerSdk.getInstance().unregisterDeviceCfgUpdateListener(mCallback)
        ZJViewerSdk.getInstance().userInstance.setAppCacheWorkMode(1)
        // The image, record and event calendars are requested for the same device and date range,
        // and each answer arrives in its own callback.
        ZJViewerSdk.getInstance().newImageInstance("12000101411e3799").getLocalImageCalendar("2024-02-01",
            "2024-02-28",
            object : IImageCalendarCallback {
                override fun onSuccess(list: List<String>?) {

                }

                override fun onError(errorCode: Int) {

                }
            })
        ZJViewerSdk.getInstance().newRecordInstance("12000101411e3799")
            .getLocalRecordCalendar("2024-02-01", "2024-02-28", object : IRecordCalendarCallback {
                override fun onSuccess(list: List<String>?) {

                }

                override fun onError(errorCode: Int) {

                }
            })

        ZJViewerSdk.getInstance().newMessageInstance("12000101411e3799")
            .getLocalEventCalender("2024-02-01", "2024-02-28", object : IEventCalendarCallback {
                override fun onSuccess(list: List<String>?) {

                }

                override fun onError(errorCode: Int) {

                }
            })

        val picList = ArrayList<AIAlbumPicBean>()
        val selectedFileIds = ArrayList<String>()
        picList.add(AIAlbumPicBean("1", "111", "988990"))
        picList.add(AIAlbumPicBean("2", "111", "988990"))
        picList.add(AIAlbumPicBean("3", "111", "988990"))
        picList.add(AIAlbumPicBean("4", "111", "988990"))
        picList.add(AIAlbumPicBean("5", "111", "988990"))
        picList.add(AIAlbumPicBean("6", "111", "988990"))
        picList.add(AIAlbumPicBean("7", "111", "988990"))
        picList.add(AIAlbumPicBean("8", "111", "988990"))
        selectedFileIds.add("1")
        selectedFileIds.add("4")
        selectedFileIds.add("5")
        for (bean in picList) {
            val line = "fileId:${bean.fileId}"
        }
        for (fileId in selectedFileIds) {
            val line = "fileId//:$fileId"
        }
        // pictures whose file id is not among the selected ids
        val differenceList = picList.filter { bean ->
            !selectedFileIds.any { it == bean.fileId }
        }
        // The filter keeps list order. For pictures with fileIds "1" to "8" and selected ids "1",
        // "4" and "5", this loop visits "2", "3", "6", "7" and "8".
        for (bean in differenceList) {
            val line = "Difference==fileId:${bean.fileId}"
        }
    }



    /**
     * Maps the day and event expiry flags of one fixed device to a status code. The branches are
     * checked in order, and && binds tighter than ||. Examples: both -1 gives 3; -1 with 3 gives
     * 4; 3 with 1 fails the third test and gives 2; 1 with 2 gives 2, because the test for 1 comes
     * before the test for 2.
     */
    fun getChargeStatus():Int{
        val deviceId="12000101c11bcd1b"
        val deviceChargeInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .deviceChargeInfo
        val dayExpireFlag = deviceChargeInfo.dayExpireFlag
        val eventExpireFlag = deviceChargeInfo.eventExpireFlag
        // Also returned for any pair that matches no branch, such as 5 and 5, so that pair cannot
        // be told apart from both flags being 0.
        var chargeStatus = 0
        // Any mix of -1 and 0 that has at least one -1 lands here; 0 with 0 falls through to the
        // next branch.
        if (dayExpireFlag == -1 && eventExpireFlag == -1 || dayExpireFlag == -1 && eventExpireFlag == 0 ||
            eventExpireFlag == -1 && dayExpireFlag == 0
        ) {
            chargeStatus = 3
        } else if (dayExpireFlag == 0 && eventExpireFlag == 0) {
            chargeStatus = 0
        } else if (dayExpireFlag == 3 && (eventExpireFlag == -1 || eventExpireFlag == 0 || eventExpireFlag == 3)||
            eventExpireFlag == 3 && (dayExpireFlag == -1 || dayExpireFlag == 0 || dayExpireFlag == 3)
        ) {
            //未升级,升级套餐,正常订阅套餐
            chargeStatus = 4
        } else if (dayExpireFlag == 1 || eventExpireFlag == 1) {
            //过期
            chargeStatus = 2
        } else if (dayExpireFlag == 2 || eventExpireFlag == 2) {
            //即将过期
            chargeStatus = 1
        }
        return chargeStatus
    }

    fun onActivityStub(activity:Activity){

    }

    /**
     * Sends one order report with fixed string arguments, the third of them empty. The result
     * arrives only through the callback.
     */
    fun testPaidOrder(){
        ZJViewerSdk.getInstance().getUserInstance()
            .userPaidNewOrder("google", "test", "", object :
                IResultCallback {
                override fun onSuccess() {

                }

                override fun onError(errorCode: Int) {

                }
            })
    }

    /**
     * Parses a fixed sample response: a code, three categories under data.classify, the first
     * holding one commodity item and the other two none, and a pay list of six pay types. The
     * returned object is exactly what JsonSerializer builds from this text.
     */
    fun parsePromoteGoodsJson(): PromoteGoodsCampResp{
        val jsonStr="{\n" +
                "    \"code\": \"1000\",\n" +
                "    \"data\": {\n" +
                "        \"classify\": [\n" +
                "            {\n" +
                "                \"commodityItem\": [\n" +
                "                    {\n" +
                "                        \"currency_symbol\": \"￥\",\n" +
                "                        \"default\": 0,\n" +
                "                        \"deviceBuyCount\": 0,\n" +
                "                        \"deviceNum\": 1,\n" +
                "                        \"freepkg\": 0,\n" +
                "                        \"google_key\": \"\",\n" +
                "                        \"infolist\": [\n" +
                "                            {\n" +
                "                                \"icourl\": \"https://static.example/imsm/1723709249668.png\",\n" +
                "                                \"maintitle\": \"画面有报警时录制\",\n" +
                "                                \"subtitle\": \"\"\n" +
                "                            },\n" +
                "                            {\n" +
                "                                \"icourl\": \"https://static.example/imsm/1723708862757.png\",\n" +
                "                                \"maintitle\": \"视频保存3天\",\n" +
                "                                \"subtitle\": \"\"\n" +
                "                            }\n" +
                "                        ],\n" +
                "                        \"ios_key\": \"\",\n" +
                "                        \"market\": 1,\n" +
                "                        \"marketDiscount\": 10.0,\n" +
                "                        \"marketDuration\": 2,\n" +
                "                        \"marketPrice\": \"0.10\",\n" +
                "                        \"marketUnit\": \"MONTH\",\n" +
                "                        \"name\": \"3天循环【单次购买】\",\n" +
                "                        \"number\": 36,\n" +
                "                        \"pay\": [\n" +
                "                            \"1\"\n" +
                "                        ],\n" +
                "                        \"poid\": \"62946\",\n" +
                "                        \"price\": \"10.00\",\n" +
                "                        \"serviceCycleName\": \"\",\n" +
                "                        \"serviceid\": 0,\n" +
                "                        \"showRelName\": \"\",\n" +
                "                        \"showServiceCycle\": 1,\n" +
                "                        \"showType\": 0,\n" +
                "                        \"show_price\": \"10.00\",\n" +
                "                        \"subscription\": 1,\n" +
                "                        \"subscription_info\": \"\",\n" +
                "                        \"tag\": {\n" +
                "                            \"leftSubscript\": \"一步省心\"\n" +
                "                        },\n" +
                "                        \"trialCondition\": 1,\n" +
                "                        \"trialDay\": 0,\n" +
                "                        \"uniqueid\": \"7FIa0tnskk\",\n" +
                "                        \"unit\": \"MONTH\",\n" +
                "                        \"updatetime\": \"2024-12-24T15:34:00\",\n" +
                "                        \"userBuyCount\": 0\n" +
                "                    }\n" +
                "                ],\n" +
                "                \"id\": \"792\",\n" +
                "                \"name\": \"事件录制\",\n" +
                "                \"remark\": \"连续套餐到期自动续费，随时可退订\",\n" +
                "                \"type\": \"792\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"commodityItem\": [],\n" +
                "                \"id\": \"741\",\n" +
                "                \"name\": \"全天录制\",\n" +
                "                \"remark\": \"连续套餐到期自动续费，随时可退订\",\n" +
                "                \"type\": \"741\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"commodityItem\": [],\n" +
                "                \"id\": \"1098\",\n" +
                "                \"name\": \"超值组合\",\n" +
                "                \"remark\": \"连续套餐到期自动续费，随时可退订\",\n" +
                "                \"type\": \"1098\"\n" +
                "            }\n" +
                "        ]\n" +
                "    },\n" +
                "    \"desc\": \"success\",\n" +
                "    \"pay\": [\n" +
                "        {\n" +
                "            \"pay_type\": 1,\n" +
                "            \"rate\": 100\n" +
                "        },\n" +
                "        {\n" +
                "            \"pay_type\": 2,\n" +
                "            \"rate\": 100\n" +
                "        },\n" +
                "        {\n" +
                "            \"pay_type\": 3,\n" +
                "            \"rate\": 100\n" +
                "        },\n" +
                "        {\n" +
                "            \"pay_type\": 4,\n" +
                "            \"rate\": 100\n" +
                "        },\n" +
                "        {\n" +
                "            \"pay_type\": 5,\n" +
                "            \"rate\": 100\n" +
                "        },\n" +
                "        {\n" +
                "            \"pay_type\": 8,\n" +
                "            \"rate\": 100\n" +
                "        }\n" +
                "    ]\n" +
                "}"
        val fromJson = JsonSerializer.fromJson(jsonStr, PromoteGoodsCampResp::class.java)
        return fromJson
    }

    /**
     * 启动playback相关数据流程
     */
    private fun startPlayBackDataFlow(){
        // collect suspends the IO coroutine until the flow completes. Each emission launches a
        // child coroutine on Main, and because it is a child, the outer coroutine does not finish
        // before those children do.
        CoroutineScope(Dispatchers.IO).launch {
            val device="1200010100ab70f8"
            val helper=PlayBackDataHelper()
            helper.requestEventRecordData(device,"2024-05-28",false,1).collect {
                launch(Dispatchers.Main) {
                }
            }
        }

    }

    /**
     * On success with a non-null list, the events are serialized with Gson and written to
     * recordEventList.txt under the "Care/app_cache/local/test" cache path, and a "success" or
     * "fail" toast follows. A null list writes nothing and shows no toast.
     */
    fun queryLocalEventList(){
        ZJViewerSdk.getInstance().newMessageInstance("1200010100fd7fe8")
            .getLocalEventList("2024-09-10", object : IEventListCallback {
                override fun onSuccess(
                    localSync: Boolean,
                    arrayList: MutableList<EventBean>?,
                ) {
                    arrayList?.let {
                        val recordEventList = Gson().toJson(it)
                        val path =
                            StorageUtil.getCachePath("Care/app_cache/local/test") + "/recordEventList.txt"
                        var fw: FileWriter? = null
                        try {
                            // createNewFile does not create parent folders, so a missing folder
                            // raises an IOException and ends in the "fail" branch.
                            val file = File(path)
                            if (!file.exists()) {
                                file.createNewFile()
                            }
                            // FileWriter opened without the append flag replaces any earlier
                            // contents, using the platform's default charset.
                            fw = FileWriter(file)
                            fw.write(recordEventList)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            fw?.let { writer ->
                                try {
                                    writer.flush()
                                    writer.close()
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                            ToastUtil.show("fail")
                            // let is inline, so this returns from onSuccess itself, and the flush
                            // and the "success" toast below are skipped.
                            return
                        }
                        try {
                            // Flushing before closing pushes buffered text to the file. A failure
                            // here is only printed, and "success" is still shown.
                            fw?.flush()
                            fw?.close()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        ToastUtil.show("success")
                    }
                }

                override fun onError(errorCode: Int) {

                }
            })
    }
}
