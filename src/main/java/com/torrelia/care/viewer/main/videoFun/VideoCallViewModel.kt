/*
 * Runs one device video call for a screen. UI actions come in through dispatchAction and EventBus
 * pushes through handleEventOnMainThread, and both set vmCallType before checkRevStream brings the
 * SDK reverse stream in line with it. The first non-zero type with no stream opens one through
 * startPushStream, and that stream's callback marks the call as in progress and starts the seconds
 * counter. Later types pause or resume audio and video on the open stream, and type 0 closes it.
 * Results leave as StateFlow fields and as one-shot FlagEvents, and pause and destroy are only
 * handled once this object is registered as a lifecycle observer.
 */
package com.torrelia.care.viewer.main.videoFun

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.impl.BaseTask
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.business.impl.AudioDevice
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateCallback
import com.evlevio.smarthome.viewer.constant.AVFlagEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.hm.base.BaseApplication
import com.torrelia.care.ext.startTimer
import com.torrelia.care.viewer.R
import app.track.Payload
import app.callstate.CallState
import app.callstate.DeviceEvent
import app.callstate.FlagEvent
import app.callstate.VideoCallState
import com.torrelia.framwork.utiles.videocall.formatDuration
import app.common.ToastUtil
import java.util.function.Consumer
import kotlin.reflect.KProperty1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoCallViewModel : ViewModel(), LifecycleEventObserver {
    private val TAG = "VideoCallViewModel"

    /**
     * Every write goes through update with copy, so a change to one field keeps the others.
     */
    private val _videoCallState = MutableStateFlow(VideoCallState())
    val videoCallState: StateFlow<VideoCallState> = _videoCallState.asStateFlow()

    /**
     * This uses the default configuration with no replay and no extra buffer, so an event emitted
     * while nothing collects is dropped and never delivered later.
     */
    private val _videoCallEvents = MutableSharedFlow<FlagEvent>()
    val videoCallEvents: SharedFlow<FlagEvent> = _videoCallEvents.asSharedFlow()

    /**
     * Holds the collector jobs from observeStateOn and handleEvent, so onDestroy can cancel all of
     * them together.
     */
    private val callJobs = mutableListOf<Job>()

    /**
     * Set by DeviceEvent.DeviceStatus and used for every device and stream call, so it must arrive
     * before any call type action.
     */
    private var deviceId = ""
    /**
     * 0 means hang up; on an open stream 1 sends audio only, 2 video only, 3 both and 4 neither,
     * as applied in checkRevStream.
     */
    private var vmCallType = 0
    /**
     * Copied from channelNum; if it is above zero when the stream is created, it is cleared and
     * whenHangUpNeedStatus is set, so the later hang-up reports status 0 to the device.
     */
    private var isAutoVideoCall = 0
    private var whenHangUpNeedStatus = false
    private var saveBeforeCallSoundSwitch = false

    // Stream / timers
    private var revStreamId = 0
    /**
     * A 10-second watchdog started with each stream open and cancelled by the first callback
     * result.
     */
    private var openRevStreamDelayTimer: Job? = null
    /**
     * Becomes true on the first onSuccess, so later successes are ignored and the watchdog does
     * nothing.
     */
    private var startRevStreamEnd = false
    private var callTimer: Job? = null
    /**
     * Whole seconds since the stream was created; reset to 0 by startCallTimer.
     */
    private var callingSecond = 0
    /**
     * Hides the elapsed-time display 5 seconds after the call timer stops.
     */
    private var callDelayTimer: Job? = null
    /**
     * Refuses an incoming push 35 seconds after it arrives unless it is cancelled first.
     */
    private var pushDialogTimer: Job? = null

    /**
     * Needed for handleEventOnMainThread to receive anything; undone in onDestroy.
     */
    init {
        EventBus.getDefault().register(this)
    }

    // Collects one property of the call state while the owner is started
    private inline fun <T> observeStateOn(
        lifecycleOwner: LifecycleOwner,
        prop1: KProperty1<VideoCallState, T>,
        crossinline action: (value: T) -> Unit,
    ): Job {
        // The job is tied to the owner. repeatOnLifecycle restarts collection each time the owner
        // reaches STARTED and cancels it below that, and action runs for every state change, so a
        // consumer can receive the same value again when another field changes.
        val job = lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                videoCallState.collect { action(prop1.get(it)) }
            }
        }
        callJobs.add(job)
        return job
    }

    private fun onDestroy() {
        openRevStreamDelayTimer?.cancel()

        EventBus.getDefault().unregister(this)

        pushDialogTimer?.cancel()

        // Removing through the iterator empties the list while it is being walked.
        callJobs.listIterator().apply {
            while (hasNext()) {
                val job = next()
                job.cancel()
                remove()
            }
        }

        // stopCallTimer starts a fresh 5-second summary timer, so stopCallDelayTimer must follow
        // it to cancel that timer and hide the time.
        stopCallTimer()
        stopCallDelayTimer()
        AudioDevice.getInstance().destroyAudio()
    }

    /**
     * A running call is ended on pause: type 0 makes checkRevStream close the stream, and a toast
     * tells the user.
     */
    private fun onPause() {
        if (CallState.isInCall()) {
            vmCallType = 0
            checkRevStream()
            ToastUtil.showToast(BaseApplication.getInstance().getString(R.string.call_has_ended))
        }
        stopCallDelayTimer()
    }

    /**
     * emit suspends, so each event gets its own coroutine in viewModelScope; calls from background
     * timers are dispatched to the main thread.
     */
    internal fun sendCallEvent(event: FlagEvent) {
        viewModelScope.launch {
            _videoCallEvents.emit(event)
        }
    }

    /**
     * The status goes to the device as given; only 1 (answered) and 0 (refused) also mark the
     * event bean and upload it, and any other value is only forwarded.
     */
    private fun setAcceptDevCallStatus(status: Int, eventBean: EventBean) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setAcceptDevCallStatus(status, null)
        when(status) {
            1 -> {
                eventBean.isAnswered(true)
                ZJViewerSdk.getInstance().newMessageInstance(eventBean.deviceId).setCloudEventInfo(eventBean, null)
            }
            0 -> {
                eventBean.setRefusedAnswer()
                ZJViewerSdk.getInstance().newMessageInstance(eventBean.deviceId).setCloudEventInfo(eventBean, null)
            }
        }
    }

    private fun startCallDelayTimer() {
        // A second stop within the 5 seconds keeps the first deadline and the text it showed.
        if (callDelayTimer?.isActive == true) return

        // Shows the duration label with the final count, for example the formatted value of 65
        // after a call of 65 seconds.
        _videoCallState.update {
            it.copy(
                callingTime = BaseApplication.getInstance().getString(R.string.text_call_duration) + " " + formatDuration(callingSecond)
            )
        }

        callDelayTimer?.cancel()
        // Launched in its own scope, not viewModelScope, so only an explicit cancel stops it
        // early.
        callDelayTimer = CoroutineScope(Dispatchers.Default).async {
            delay(5 * 1000)
            _videoCallState.update {
                it.copy(
                    isShowCallingTime = false
                )
            }
        }
    }

    private fun startCallTimer() {
        // Ignored while a count is running, so a repeated CREATE result does not reset the
        // seconds.
        if (callTimer?.isActive == true) return

        // Cancels a pending summary hide from an earlier call before the display is shown again
        // from 0.
        stopCallDelayTimer()
        callingSecond = 0
        _videoCallState.update {
            it.copy(
                callingTime = formatDuration(callingSecond),
                isShowCallingTime = true
            )
        }

        callTimer?.cancel()
        // Each run of the block adds one to callingSecond and republishes the formatted value.
        callTimer = CoroutineScope(Dispatchers.Default).startTimer(1000) {
            callingSecond += 1
            _videoCallState.update {
                it.copy(
                    callingTime = formatDuration(callingSecond)
                )
            }
        }
    }

    private fun startPushDialogTimer(bean: EventBean) {
        // A second push while the timer runs keeps the first deadline and the first bean.
        if (pushDialogTimer?.isActive == true) return

        pushDialogTimer?.cancel()
        // After 35 seconds the bean is marked refused, uploaded, and Paused is emitted.
        pushDialogTimer = CoroutineScope(Dispatchers.Default).launch {
            delay(35 * 1000)
            bean.setRefusedAnswer()
            ZJViewerSdk.getInstance().newMessageInstance(bean.deviceId).setCloudEventInfo(bean, null)
            sendCallEvent(FlagEvent.Paused)
        }
    }

    private fun startPushStream(streamType: Int, callback: IMediaStreamStateCallback?) {
        // Pending(true) stays set until a success or error callback, or until the watchdog clears
        // it.
        sendCallEvent(FlagEvent.Pending(true))
        startRevStreamEnd = false

        // The returned id keys the callback and later pause, resume and stop calls; 0 elsewhere
        // means no stream.
        revStreamId = ZJViewerSdk.getInstance().streamInstance.startPushStream(deviceId, 0, streamType)
        startRevStreamDelayTimer()

        ZJLog.i(TAG, "1.开启逆向流 startPushStream 传递的streamId = $streamType 逆向流revStreamId = $revStreamId")

        val baseTask = BaseTask(
            revStreamId,
            BaseTask.TASK_TYPE_STREAM,
            object : IMediaStreamStateCallback {
                override fun onError(errorCode: Int) {}

                // Every success clears the watchdog and the pending flag, but only the first one
                // reaches the branches below.
                override fun onSuccess(streamID: Int, vodType: VODTypeEnum, errorCode: Int) {
                    openRevStreamDelayTimer?.cancel()
                    sendCallEvent(FlagEvent.Pending(false))
                    if (startRevStreamEnd) return
                    startRevStreamEnd = true

                    ZJLog.i(TAG, "2.MediaStreamState.onSuccess streamID = $streamID vodType = $vodType errorCode = $errorCode" )

                    when {
                        // The CREATE of this stream starts the call. checkRevStream(true) only
                        // emits flags because the new stream needs no pause or resume, and Started
                        // comes before the counter starts.
                        streamID == revStreamId && vodType == VODTypeEnum.CREATE -> {
                            CallState.setInCall(true)
                            checkRevStream(true)

                            if (isAutoVideoCall > 0) {
                                isAutoVideoCall = 0
                                whenHangUpNeedStatus = true
                            }

                            sendCallEvent(FlagEvent.Started)
                            startCallTimer()
                        }
                        // A close or teardown reported as success is handled as a hang-up with no
                        // Stopped event.
                        streamID == revStreamId && (vodType == VODTypeEnum.CLOSE || vodType == VODTypeEnum.TEARDOWN) -> {
                            vmCallType = 0
                            checkRevStream(true)
                        }
                    }

                    callback?.onSuccess(streamID, vodType, errorCode)
                }

                // Errors are passed to the caller's callback before any local handling.
                override fun onError(streamID: Int, vodType: VODTypeEnum, errorCode: Int) {
                    openRevStreamDelayTimer?.cancel()
                    sendCallEvent(FlagEvent.Pending(false))
                    ZJLog.i(TAG, "onMediaStreamState errorCode:$errorCode")

                    callback?.onError(streamID, vodType, errorCode)

                    // A full-device error shows a toast and hangs up, and it skips the close
                    // handling below.
                    if (errorCode == ErrorEnum.ERR_FULL.intValue()) {
                        Toast.makeText(BaseApplication.getInstance(), R.string.someone_on_line, Toast.LENGTH_SHORT).show()
                        vmCallType = 0
                        checkRevStream(true)
                        return
                    }

                    when {
                        // A close or teardown error hangs up without a Stopped event and tells the
                        // user the call dropped.
                        streamID == revStreamId && (vodType == VODTypeEnum.CLOSE || vodType == VODTypeEnum.TEARDOWN) -> {
                            vmCallType = 0
                            checkRevStream(true)
                            ToastUtil.showToast(BaseApplication.getInstance().getString(R.string.curr_video_call_dropped))
                        }
                    }
                }
            }
        )

        // Registered under the stream id; stopPushStream removes it.
        NativeInternal.getInstance().addCallback(revStreamId, baseTask)
    }

    private fun startRevStreamDelayTimer() {
        if (openRevStreamDelayTimer?.isActive == true) return
        openRevStreamDelayTimer?.cancel()
        openRevStreamDelayTimer = CoroutineScope(Dispatchers.Default).async {
            // If no stream result arrives within 10 seconds, the call times out: a toast, the stream
            // state reset and the pending indicator cleared. A result that has already ended the
            // start is respected.
            delay(10 * 1000)
            launch(Dispatchers.Main) {
                if (startRevStreamEnd) return@launch
                revStreamDelayTimeout()
            }
        }
    }

    /**
     * Lets another component replace the stream id that checkRevStream and stopPushStream act on.
     */
    internal fun setRevStreamStatus(streamId: Int) {
        revStreamId = streamId
    }

    /**
     * Setting true here makes the watchdog and a later first success do nothing.
     */
    internal fun setRevStreamEnabled(ended: Boolean) {
        startRevStreamEnd = ended
    }

    private fun stopCallDelayTimer() {
        // Cancels the hide timer and hides the time right away instead of after 5 seconds.
        callDelayTimer?.cancel()
        _videoCallState.update {
            it.copy(
                isShowCallingTime = false
            )
        }
    }

    private fun stopCallTimer() {
        // Stopping the count always begins the 5-second summary of the final duration.
        callTimer?.cancel()
        startCallDelayTimer()
    }

    /**
     * isFirst is true when the close came from the stream callback, so Stopped is not emitted in
     * that case.
     */
    private fun stopPushStream(isFirst: Boolean) {
        // The stream and its callback are released once, and the id drops to 0 so the next call
        // type opens a new stream.
        if (revStreamId != 0) {
            ZJViewerSdk.getInstance().streamInstance.stopPushAudioStream(revStreamId)
            NativeInternal.getInstance().removeCallback(revStreamId)
            revStreamId = 0
        }
        stopCallTimer()
        CallState.setInCall(false)
        if (!isFirst) sendCallEvent(FlagEvent.Stopped)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEventOnMainThread(messageEvent: Payload<EventBean>) {
        when (messageEvent.type) {
            // Forwards the bean to the UI and starts the 35-second auto-refuse.
            2078 -> {
                val eventBean = messageEvent.data
                sendCallEvent(FlagEvent.Payload(eventBean))
                startPushDialogTimer(messageEvent.data)
            }
            // Cancels the auto-refuse, marks the bean refused, uploads it and emits Paused.
            2079 -> {
                pushDialogTimer?.cancel()
                val data = messageEvent.data
                data.setRefusedAnswer()
                ZJViewerSdk.getInstance().newMessageInstance(data.deviceId).setCloudEventInfo(data, null)
                sendCallEvent(FlagEvent.Paused)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
    }

    /**
     * Reports status 0 at most once per auto-answered call, because the flag is cleared first.
     */
    private fun checkAcceptHangUpStatus() {
        if (whenHangUpNeedStatus) {
            whenHangUpNeedStatus = false
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setAcceptDevCallStatus(0, null)
        }
    }

    private fun checkRevStream() { checkRevStream(isFirstStartStream = false) }

    private fun checkRevStream(isFirstStartStream: Boolean) {
        ZJLog.i(TAG, "0.checkRevStream isFirst = $isFirstStartStream")

        // With no stream, types 1 to 3 open one (type 1 passes -1 as stream type, 2 and 3 pass 0)
        // and 0 and 4 do nothing. The type is applied later when the CREATE callback calls back in
        // with isFirstStartStream true.
        if (revStreamId == 0) {
            when (vmCallType) {
                1, 2, 3 -> {
                    startPushStream(if (vmCallType == 1) -1 else 0, null)
                }
            }
            return
        }

        // notifyCallType is only published while a stream exists.
        _videoCallState.update {
            it.copy(
                notifyCallType = vmCallType
            )
        }
        // After stopPushStream the call is no longer in progress, so the isInCall check below
        // returns.
        if (vmCallType == 0) {
            ZJLog.i(TAG, "挂断操作 stopPushStream")
            sendCallEvent(FlagEvent.Unflagged(value = false))
            sendCallEvent(FlagEvent.Pair2(false, revStreamId))
            stopPushStream(isFirstStartStream)
            checkAcceptHangUpStatus()
        }
        if (!CallState.isInCall()) return

        // Unflagged carries whether video is sent and Pair2 whether audio is sent; for example
        // type 2 emits Unflagged(true) and Pair2(false).
        when (vmCallType) {
            3 -> { // 开启所有对讲
                if (!isFirstStartStream) {
                    ZJLog.i(TAG, "开启所有对讲 resumeStream 3")
                    ZJViewerSdk.getInstance().streamInstance.resumeStream(
                        revStreamId,
                        AVFlagEnum.VIDEO_AUDIO
                    )
                }
                sendCallEvent(FlagEvent.Unflagged(value = true))
                sendCallEvent(FlagEvent.Pair2(true, revStreamId))
            }
            2 -> { // 关闭音频对讲,开启视频对讲
                if (!isFirstStartStream) {
                    ZJLog.i(TAG, "关闭音频对讲,开启视频对讲 pauseStream 2 && resumeStream 1")
                    ZJViewerSdk.getInstance().streamInstance.pauseStream(
                        revStreamId,
                        AVFlagEnum.AUDIO
                    )
                    ZJViewerSdk.getInstance().streamInstance.resumeStream(
                        revStreamId,
                        AVFlagEnum.VIDEO
                    )
                }
                sendCallEvent(FlagEvent.Unflagged(value = true))
                sendCallEvent(FlagEvent.Pair2(false, revStreamId))
            }
            1 -> { // 关闭视频对讲,开启音频对讲
                if (!isFirstStartStream) {
                    ZJLog.i(TAG, "关闭视频对讲,开启音频对讲 pauseStream 1 && resumeStream 2")
                    ZJViewerSdk.getInstance().streamInstance.pauseStream(
                        revStreamId,
                        AVFlagEnum.VIDEO
                    )
                    ZJViewerSdk.getInstance().streamInstance.resumeStream(
                        revStreamId,
                        AVFlagEnum.AUDIO
                    )
                }
                sendCallEvent(FlagEvent.Unflagged(value = false))
                sendCallEvent(FlagEvent.Pair2(true, revStreamId))
            }
            4 -> { // 关闭所有的对讲
                if (!isFirstStartStream) {
                    ZJLog.i(TAG, "关闭所有的对讲 pauseStream 3")
                    ZJViewerSdk.getInstance().streamInstance.pauseStream(
                        revStreamId,
                        AVFlagEnum.VIDEO_AUDIO
                    )
                }
                sendCallEvent(FlagEvent.Unflagged(value = false))
                sendCallEvent(FlagEvent.Pair2(false, revStreamId))
            }
        }
    }

    fun dispatchAction(action: DeviceEvent) {
        when (action) {
            is DeviceEvent.DeviceStatus -> {
                // channelNum is stored as the auto-call count and isOnline as the saved sound
                // switch.
                deviceId = action.deviceId
                isAutoVideoCall = action.channelNum
                saveBeforeCallSoundSwitch = action.isOnline
            }
            is DeviceEvent.Ringing -> {
                // With no active type this only emits an event; otherwise it hangs up.
                if (vmCallType == 0) sendCallEvent(FlagEvent.Cleared)
                else { vmCallType = 0; checkRevStream() }
            }
            is DeviceEvent.Ended -> {
                if (vmCallType == 0) sendCallEvent(FlagEvent.Dismissed)
                else { vmCallType = 0; checkRevStream() }
            }
            is DeviceEvent.Rejected -> {
                // Rejected selects audio and video together and Unknown selects audio only, and
                // either one opens a stream if none is open.
                vmCallType = 3; checkRevStream()
            }
            is DeviceEvent.Unknown -> {
                vmCallType = 1; checkRevStream()
            }
            is DeviceEvent.Hangup -> {
                // Flips only the audio part, for example 2 (video) to 3 (both) and 3 to 2. Flagged
                // carries whether audio is now on, and type 0 is left as it is.
                when (vmCallType) {
                    1 -> { sendCallEvent(FlagEvent.Flagged(false)); vmCallType = 4 }
                    2 -> { sendCallEvent(FlagEvent.Flagged(true)); vmCallType = 3 }
                    3 -> { sendCallEvent(FlagEvent.Flagged(false)); vmCallType = 2 }
                    4 -> { sendCallEvent(FlagEvent.Flagged(true)); vmCallType = 1 }
                }
                checkRevStream()
            }
            is DeviceEvent.Idle -> {
                // Flips only the video part, for example 1 (audio) to 3 (both) and 4 to 2. Single
                // carries whether video is now on.
                when (vmCallType) {
                    1 -> { sendCallEvent(FlagEvent.Single(true)); vmCallType = 3 }
                    2 -> { vmCallType = 4; sendCallEvent(FlagEvent.Single(false)) }
                    3 -> { vmCallType = 1; sendCallEvent(FlagEvent.Single(false)) }
                    4 -> { sendCallEvent(FlagEvent.Single(true)); vmCallType = 2 }
                }
                checkRevStream()
            }
            is DeviceEvent.Timeout -> {
                // Hangs up, then stops the counter again; the guard in startCallDelayTimer keeps a
                // single summary timer.
                vmCallType = 0; checkRevStream(); stopCallTimer()
            }
            is DeviceEvent.EventReceived -> {
                // A reply to the push cancels the auto-refuse before the status is reported.
                pushDialogTimer?.cancel()
                setAcceptDevCallStatus(action.type, action.eventBean)
            }
        }
    }

    fun handleEvent(consumer: Consumer<FlagEvent>) {
        // Collects in viewModelScope, not the caller's lifecycle, so it runs until onDestroy. Each
        // call adds another collector, and each collector receives every event.
        val job = viewModelScope.launch {
            videoCallEvents.collect { consumer.accept(it) }
        }
        callJobs.add(job)
    }

    fun observeCallTimeOn(lifecycleOwner: LifecycleOwner, consumer: Consumer<String>) {
        // Receives the formatted elapsed time, or the duration label during the 5-second summary.
        observeStateOn(lifecycleOwner, VideoCallState::callingTime) { consumer.accept(it) }
    }

    fun observeCallTypeOn(lifecycleOwner: LifecycleOwner, consumer: Consumer<Int>) {
        // Receives the call type, but only as published while a stream exists.
        observeStateOn(lifecycleOwner, VideoCallState::notifyCallType) { consumer.accept(it) }
    }

    fun observeShowCallingTimeOn(lifecycleOwner: LifecycleOwner, consumer: Consumer<Boolean>) {
        // Receives true while counting and false once the summary ends or is cancelled.
        observeStateOn(lifecycleOwner, VideoCallState::isShowCallingTime) { consumer.accept(it) }
    }

}
