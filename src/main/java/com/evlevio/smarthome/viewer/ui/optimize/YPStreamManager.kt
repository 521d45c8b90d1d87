/*
 * Drives one video stream for a device (live, recording playback or cloud playback) from opening
 * it through decoding to teardown. A start call closes any current stream, arms an open timeout
 * and opens a stream through the SDK stream instance. It then registers mediaStreamStateCallback
 * under the returned stream id. When that callback reports CREATE for a new id, readyDecode builds
 * or reuses a YHardDecoder and starts a timer; the timer pulls frames with decodeData and reports
 * timestamps on the main thread, and the first decoded frame cancels the timeout. mStreamId is the
 * shared state: above zero means a stream is open, and stopStream resets it to 0. initStream sets
 * deviceId and the callbacks before any start call, and release ends use of the instance.
 */
package com.evlevio.smarthome.viewer.ui.optimize

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.view.Surface
import androidx.annotation.RequiresApi
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.impl.BaseTask
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.StreamDescBean
import com.evlevio.smarthome.viewer.bean.config.VideoParamBean
import com.evlevio.smarthome.viewer.business.impl.AudioDevice
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.business.impl.NativeMedia
import com.evlevio.smarthome.viewer.callback.IDeviceStatusListener
import com.evlevio.smarthome.viewer.callback.IMediaStreamStateCallback
import com.evlevio.smarthome.viewer.callback.IRecordMP4Listener
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.evlevio.smarthome.viewer.util.startTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Des    : 直播，回放，云端录像流的控制管理
 */

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class YPStreamManager {
    private val TAG = "YPStream"

    private var deviceId = ""
    private var streamIndex = 0
    /**
     * Default open timeout in ms; initStream overwrites it, and startTimeOut waits this long
     * before giving up.
     */
    private var timeoutMillSec = 15000L
    /**
     * Decode ticks per second: the timer period is 1000 / threadSpeed ms, so the default 40 gives
     * 25 ms. initStream caps it at 60.
     */
    private var threadSpeed = 40
    /**
     * Holds one of the STREAM_TYPE_* constants; each start call sets it, and pause, resume, local
     * record and switch check it.
     */
    private var streamType = 0
    /**
     * Id of the stream this manager opened: above zero while open, 0 after stopStream, and
     * openStream treats -1 as a failed open.
     */
    private var mStreamId = 0
    /**
     * Last stream id reported by the state callback, so a repeated report for the same id does not
     * run readyDecode again.
     */
    private var currStreamId = 0
    /**
     * Reset by startDecode and set by the first decoded frame, so the first-frame callback fires
     * once per decode run.
     */
    private var isFirstShow = false

    /**
     * Cached codec; checkEncType only queries the SDK while it is UNKNOWN.
     */
    private var videoEncType = VideoEncTypeEnum.UNKNOWN

    /**
     * Frame-pull timer from startDecode; startDecode replaces it and stopStream cancels it.
     */
    private var decodeTimer: Job? = null
    /**
     * Pending open timeout; the first decoded frame or stopStream cancels it.
     */
    private var openStreamTimeOut: Job? = null

    /**
     * Device status read by the last startRealTimeStream; deviceStatusListener only restarts the
     * stream when this was OFFLINE.
     */
    private var initStatus = DeviceStatusEnum.OFFLINE.intValue()
    //硬解码
    private var hardDecoder: YHardDecoder? = null
    /**
     * Kept so the next setLiveStream can unregister and cancel the previous task before
     * registering a new one.
     */
    private var liveStreamTask: BaseTask? = null
    /**
     * Filled by getVideoFrame; decodeData reads index 0 as the timestamp and index 1 as the frame
     * length.
     */
    private var frameInfo = IntArray(4)
    /**
     * Empty until createHardDecoder sizes it for the stream.
     */
    private var frameData = ByteArray(0)

    var streamCreateCB: ZJMediaRenderView.StreamChannelCreatedCallback? = null
    var firstFrameShowCB: ZJMediaRenderView.FirstVideoFrameShowCallback? = null
    var playCB: ZJMediaRenderView.PlayCallback? = null
    var talkVolumeCB: ZJMediaRenderView.TalkVolumeCallback? = null
    private var timeStampChangedCallback: ZJMediaRenderView.TimeStampChangedCallback? = null
    /**
     * Called each time a new YHardDecoder is built, so the owner can hand a Surface to
     * hardDecodeConfigure.
     */
    var hardDecoderBeReadyCallback: OnHardDecodeBeReadyCallback? = null

    private var recordMP4Listener: IRecordMP4Listener? = null

    /**
     * Registered with NativeInternal for the lifetime of this object and forwards results to
     * whichever listener startLocalRecord set last; release unregisters it.
     */
    private var sdkRecordMp4Listener = object : IRecordMP4Listener {
        override fun onRecordResult(error: Int, filePath: String?) {
            recordMP4Listener?.onRecordResult(error, filePath)
        }
    }

    /**
     * Values stored in streamType.
     */
    companion object {
        //实时码流
        const val STREAM_TYPE_REALTIME = 0

        //录像回放
        const val STREAM_TYPE_RECORD = 1

        //云端回放
        const val STREAM_TYPE_CLOUD = 2
    }

    /**
     * Delayed reopen jobs from openStream; release cancels and clears them.
     */
    private val mJobs = mutableListOf<Job>()

    init {
        NativeInternal.getInstance().addRecordMP4Listener(sdkRecordMp4Listener)
    }

    private var mediaStreamStateCallback = object : IMediaStreamStateCallback {
        override fun onError(code: Int) {
        }

        override fun onSuccess(streamId: Int, vodType: VODTypeEnum, code: Int) {
            ZJLog.i(
                TAG,
                "onMediaStreamState onSuccess code:$code vodType = $vodType streamId = $streamId currStreamId = $currStreamId"
            )
            val revStreamId = AudioDevice.getInstance().revStreamId
            val isRevStream = (streamId == revStreamId)
            ZJLog.i(
                TAG,
                "onMediaStreamState onSuccess mStreamId = $mStreamId streamID = $streamId revStreamId = $revStreamId isRevStream = $isRevStream"
            )

            getVideoEncType()

            // A stream id not seen before counts as a new channel, unless it is the audio return
            // stream: CREATE prepares decoding, and any other state goes straight to playCB.
            if (currStreamId != streamId && !isRevStream) {
                currStreamId = streamId
                if (vodType == VODTypeEnum.CREATE) {
                    streamCreateCB?.onStreamChannelCreated()
                    readyDecode()
                } else {
                    playCB?.onPlayState(vodType, ErrorEnum.SUCCESS.intValue())
                }
            }

            //如果当前保活流断开了，且当前就在播放着也没有通道更换，重新开启流
            if (vodType == VODTypeEnum.TEARDOWN && streamType == STREAM_TYPE_REALTIME && currStreamId == streamId) {
                // The audio return stream is excluded so its teardown never restarts video; the
                // restart reuses the saved streamIndex and talkVolumeCB.
                if (!isRevStream) {
                    if (mStreamId > 0) {
                        stopStream()
                    }
                    startRealTimeStream(streamIndex, talkVolumeCB)
                }
            }

            if (isRevStream && (ErrorEnum.ERR_SPEAK_LIMIT.intValue() == code || ErrorEnum.ERR_FULL.intValue() == code)) {
                playCB?.onPlayState(vodType, code)
            } else {
                playCB?.onPlayState(vodType, code)
            }
        }

        override fun onError(streamId: Int, vodType: VODTypeEnum, code: Int) {
            ZJLog.i(
                TAG,
                "onMediaStreamState onError errorCode:$code vodType = $vodType streamId = $streamId"
            )
            val revStreamId = AudioDevice.getInstance().revStreamId
            // Errors are passed on only for the audio return stream, and then only the speak-limit
            // and full codes; all other errors are just logged.
            if (streamId == revStreamId) {
                if (ErrorEnum.ERR_SPEAK_LIMIT.intValue() == code || ErrorEnum.ERR_FULL.intValue() == code) {
                    playCB?.onPlayState(vodType, code)
                }
            }
        }
    }

    /**
     * 设备离在线监听
     */
    private var deviceStatusListener =
        IDeviceStatusListener { arg, deviceId, deviceState ->
            //如果设备是从离线变到在线
            if (!TextUtils.isEmpty(deviceId)) {
                // Acts only for this device and only when the last start found it OFFLINE. On
                // ONLINE or CANUSE it closes any open stream and, for realtime, starts again,
                // which also recomputes initStatus.
                if (deviceId == this.deviceId && initStatus == DeviceStatusEnum.OFFLINE.intValue()) {
                    if (deviceState == DeviceStatusEnum.ONLINE || deviceState == DeviceStatusEnum.CANUSE) {
                        if (mStreamId > 0) {
                            stopStream()
                        }
                        if (streamType == STREAM_TYPE_REALTIME) {
                            startRealTimeStream(streamIndex, talkVolumeCB)
                        }
                    }
                }
            }
        }

    /**
     * 使用硬解码的必要操作
     */
    private fun checkEncType(streamId: Int, camId: Int): Boolean {
        // Tries the stream description first and falls back to the first streamer in the device
        // info; returns true once any codec is known. Example: a description with UNKNOWN and
        // device info with H265 leaves videoEncType at H265 and returns true.
        if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
            val streamDescBean = StreamDescBean()
            NativeMedia.getInstance().getStreamDesc(camId, streamId, streamDescBean)
            videoEncType = streamDescBean.videoParam.encodeType
            if (videoEncType == VideoEncTypeEnum.UNKNOWN) {
                videoEncType = getVideoEncType()
            }
        }
        return videoEncType != VideoEncTypeEnum.UNKNOWN
    }

    private fun createHardDecoder(videoParams: VideoParamBean) {
        // Sized for at least 1920x1080 at 1.5 bytes per pixel. A 1280x720 stream gets
        // 1920*1080*3/2 = 3110400 bytes; a 2560x1440 stream gets 2560*1440*3/2 = 5529600.
        val bufferSize =
            ((videoParams.videoWidth * videoParams.videoHeight).takeIf { it > 1920 * 1080 }
                ?: (1920 * 1080)) * 3 / 2
        frameData = ByteArray(bufferSize)

        // An existing decoder is kept unless the stream switches between H265 and another codec.
        // The field is cleared before release is called on the old decoder.
        val currUseH265 = hardDecoder?.isH265 ?: false
        val targetH265 = videoParams.encodeType == VideoEncTypeEnum.H265
        if (hardDecoder != null && currUseH265 != targetH265) {
            val oldDecoder = hardDecoder
            hardDecoder = null
            oldDecoder!!.release()
        }

        // Only a newly built decoder triggers the ready callback, so a reused one keeps the
        // Surface it already has.
        if (hardDecoder == null) {
            hardDecoder = YHardDecoder(
                targetH265, videoParams.videoWidth, videoParams.videoHeight
            )
            hardDecoderBeReadyCallback?.hardDecodeBeReady(hardDecoder!!)
        }
    }

    /**
     * 解码数据
     * @return 返回此帧的时间戳，如果时间戳为-1，表示无数据，直接跳过
     */
    private fun decodeData(): Int {
        // Pulls the next frame of mStreamId into frameData; only a return of 0 together with a
        // positive frame length counts as a frame.
        val size = ZJViewerSdk.getInstance().streamInstance.getVideoFrame(
            0, mStreamId, frameData, frameInfo
        )

        frameInfo.run {
            val timestamp = this[0].toLong()
            val frameLen = this[1]
            val channelId = this[3].toLong()
            if (frameLen > 0 && size == 0) {
                val rs = hardDecoder?.decodeFrameX(frameData, frameLen)

                // rs is null when no decoder exists, so the first-frame path needs a decoder that
                // returned 0.
                if (!isFirstShow && rs == 0) {
                    isFirstShow = true

                    // Posted to the main thread because this runs on the decode timer's IO
                    // dispatcher; cancelling the timeout keeps a stream that is already playing
                    // from being torn down.
                    CoroutineScope(Dispatchers.Main).launch {
                        firstFrameShowCB?.onFirstVideoFrameShow()
                    }
                    openStreamTimeOut?.cancel()
                }

                return timestamp.toInt()
            }
        }
        return -1
    }

    /**
     * Reads the codec of the first streamer in the device's camera info; a null or empty list, or
     * a null first entry, gives UNKNOWN.
     */
    private fun getVideoEncType(): VideoEncTypeEnum {
        val camera = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        val streamBeanList = camera.camInfo.streamerList
        if (streamBeanList?.isNotEmpty() == true) {
            val streamBean = streamBeanList[0] ?: return VideoEncTypeEnum.UNKNOWN
            return streamBean.videoParam.encodeType
        }
        return VideoEncTypeEnum.UNKNOWN
    }

    /**
     * 开启实时流，编码类型未知时延时1秒再打开一次
     */
    private fun openStream(streamIndex: Int, needReopen: Boolean) {
        // Opens only when no stream is open, so the delayed retry reuses the stream from the first
        // call unless it was stopped in between.
        if (mStreamId <= 0) {
            mStreamId = ZJViewerSdk.getInstance().streamInstance
                .openLiveStreamEx(deviceId, 1, 0, streamIndex)
            ZJLog.i(TAG, "openStream streamId = $mStreamId")
            // On the delayed retry the state callback is registered for the newly opened stream.
            if (!needReopen) {
                setLiveStream()
            }
        }
        val cameraId = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCameraID(true)
        val encTypeCheckPass = if (mStreamId != -1) {
            checkEncType(mStreamId, cameraId)
        } else {
            false
        }
        // If the codec is still unknown on the first call, one retry runs 1000 ms later on the
        // main thread with needReopen false, so the retry cannot schedule another.
        if (!encTypeCheckPass && needReopen) {
            if (mStreamId != -1 && videoEncType != VideoEncTypeEnum.UNKNOWN) {
                return
            }
            mJobs.add(
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1000)
                    launch(Dispatchers.Main) {
                        openStream(streamIndex, false)
                    }
                }
            )
        }
    }

    /**
     * 准备开始解码
     */
    private fun readyDecode() {
        val iZJViewerStream = ZJViewerSdk.getInstance().streamInstance

        // The SDK is given the cached codec before the description is read.
        iZJViewerStream.setVideoEncType(videoEncType)

        val cameraId = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCameraID(true)
        val streamDescBean = iZJViewerStream.getStreamDesc(mStreamId, cameraId)

        ZJLog.i(
            TAG, "readyDecode videoEncType:$videoEncType" +
                    "  streamDesc = $streamDescBean" +
                    "  mStreamId = $mStreamId"
        )

        // Without a description no decoder or timer starts, and the open timeout is left to fire.
        if (null == streamDescBean) return

        val videoParams = streamDescBean.videoParam
        //待解码
        createHardDecoder(videoParams)
        val audioParams = streamDescBean.audioParam
        ZJLog.i(TAG, "readyDecode videoParam = " + streamDescBean.videoParam)
        ZJLog.i(TAG, "readyDecode audioParam = $audioParams")

        // Audio playback is configured from the same description as the video decoder.
        AudioDevice.getInstance().run {
            setAudioParam(audioParams)
        }

        startDecode()
    }

    private fun setLiveStream() {
        //监听流状态
        if (null != liveStreamTask) {
            AudioDevice.getInstance().removeStreamId(liveStreamTask!!.taskId)
            liveStreamTask!!.cancelRequest()
        }
        liveStreamTask = BaseTask(mStreamId, BaseTask.TASK_TYPE_STREAM, mediaStreamStateCallback)
            .also { TASK ->
                NativeInternal.getInstance().addCallback(mStreamId, TASK)
                AudioDevice.getInstance().addStreamId(mStreamId)
            }
    }

    /**
     * 开始解码，这里时间显示，目前直播和回放都是需要去提取数据
     */
    private fun startDecode() {
        // A running timer is cancelled first so two timers never pull frames at once.
        decodeTimer.run {
            if (this?.isActive == true) {
                cancel()
                decodeTimer = null
            }
        }

        isFirstShow = false
        // Example: threadSpeed 60 gives 1000 / 60 = 16 ms by integer division.
        val repeatMill = (1000 / threadSpeed).toLong()
        ZJLog.i(TAG, "startDecode thread repeatMill = $repeatMill")
        decodeTimer = CoroutineScope(Dispatchers.IO)
            .startTimer(repeatMill) {
            // Runs on IO each tick; only real timestamps reach the callback, converted to unsigned
            // on the main thread.
            val timeStamp = decodeData()
            CoroutineScope(Dispatchers.Main).launch {
                if (timeStamp != -1) timeStampChangedCallback?.onTimeStampChanged(getUnsignedInt(timeStamp))
            }
        }
    }

    private fun startTimeOut() {
        // An active timeout is kept, not restarted. Start calls that run stopStream on an open
        // stream cancel it first, so they arm a fresh one.
        openStreamTimeOut.run {
            if (this?.isActive == true) {
                return
            }
        }
        openStreamTimeOut?.cancel()
        openStreamTimeOut = CoroutineScope(Dispatchers.IO).launch {
            // If no frame decodes in time, the stream is closed and playCB gets TIME_OUT with
            // CREATE.
            delay(timeoutMillSec)
            stopStream()
            playCB?.onPlayState(VODTypeEnum.CREATE, ErrorEnum.TIME_OUT.intValue())
        }
    }

    /**
     * 开启对讲
     */
    fun activateVoice(application: Application) {
        ZJLog.i(TAG, "activateVoice")
        // Talk uses whichever stream is open now, so it needs a started stream to attach to.
        AudioDevice.getInstance().activateVoice(application, deviceId, mStreamId)
        AudioDevice.getInstance().setTalkVolumeCallbackToFiled(talkVolumeCB)
    }

    /**
     * 硬解必要操作
     */
    fun hardDecodeConfigure(surface: Surface) {
        // Has no effect until readyDecode has built a decoder.
        hardDecoder?.startDecode(surface)
    }

    fun initStream(
        deviceId: String,
        timeoutMillSec: Long,
        threadSpeed: Int,
        streamCreateCB: ZJMediaRenderView.StreamChannelCreatedCallback?,
        firstFrameShowCB: ZJMediaRenderView.FirstVideoFrameShowCallback?,
        playCB: ZJMediaRenderView.PlayCallback?
    ) {
        this.deviceId = deviceId
        this.timeoutMillSec = timeoutMillSec
        this.threadSpeed = threadSpeed
        this.streamCreateCB = streamCreateCB
        this.firstFrameShowCB = firstFrameShowCB
        this.playCB = playCB

        if (threadSpeed > 60) {
            this.threadSpeed = 60
        }

        // The codec is read up front so a JPEG device is rejected with IllegalArgumentException
        // before any stream opens.
        videoEncType = getVideoEncType()

        if (videoEncType == VideoEncTypeEnum.JPEG) {
            throw IllegalArgumentException("此播放器现在不支持JPEG流")
        }
    }

    /**
     * 暂停录像或播放
     */
    fun pauseRecordStream() {
        // Only recording and cloud playback can pause; a realtime stream just logs.
        if (streamType == STREAM_TYPE_REALTIME) {
            ZJLog.i(TAG, "pauseRecordStream only support record streaming & cloud streaming")
            return
        }

        ZJLog.i(TAG, "pauseRecordStream mStreamId:$mStreamId")

        if (mStreamId > 0) {
            ZJViewerSdk.getInstance().streamInstance.pauseStream(mStreamId)
        }
    }

    fun release() {
        ZJLog.i(TAG, "release start")
        // stopStream comes first to close the stream and cancel its timers. The later steps drop
        // the listeners, audio, pending reopen jobs and callbacks, so nothing is delivered to a
        // released owner.
        stopStream()
        NativeInternal.getInstance().removeRecordMP4Listener(sdkRecordMp4Listener)
        NativeInternal.getInstance().removeCallback(mStreamId)

        NativeInternal.getInstance().removeDeviceStatusListener(deviceStatusListener)

        AudioDevice.getInstance().removeStreamId(mStreamId)
        AudioDevice.getInstance().releaseAudio()
        AudioDevice.getInstance().destroyAudio()

        // Cancels every pending delayed reopen and empties the list.
        val iterator = mJobs.listIterator()
        while (iterator.hasNext()) {
            iterator.next().cancel()
            iterator.remove()
        }

        this.run {
            streamCreateCB = null
            firstFrameShowCB = null
            playCB = null
            talkVolumeCB = null
            hardDecoderBeReadyCallback = null
            timeStampChangedCallback = null
            recordMP4Listener = null
        }

        // The decoder is flushed and released off the calling thread, and the field is cleared
        // there.
        CoroutineScope(Dispatchers.IO).launch {
            hardDecoder?.flush()
            hardDecoder?.release()
            hardDecoder = null
        }
        ZJLog.i(TAG, "release end")
    }

    /**
     * 恢复录像或播放
     */
    fun resumeRecordStream() {
        if (streamType == STREAM_TYPE_REALTIME) {
            ZJLog.i(TAG, "resumeRecordStream only support record streaming & cloud streaming")
            return
        }
        ZJLog.i(TAG, "resumeRecordStream mStreamId:$mStreamId")
        if (mStreamId > 0) {
            ZJViewerSdk.getInstance().streamInstance.resumeStream(mStreamId)
        }
    }

    fun startCloudStream(
        startTime: String,
        timeStampChangedCallback: ZJMediaRenderView.TimeStampChangedCallback?
    ) {
        ZJLog.i(TAG, "startCloudStream deviceId = $deviceId startTime = $startTime")
        // stopStream runs before startTimeOut, so a timeout from the previous open stream is
        // cancelled and a new one armed.
        stopStream()
        startTimeOut()
        this.timeStampChangedCallback = timeStampChangedCallback
        streamType = STREAM_TYPE_CLOUD
        mStreamId = ZJViewerSdk.getInstance().streamInstance.openCloudStream(
            deviceId, 0, startTime
        )
        // The codec is checked against camera 0 right after opening.
        checkEncType(mStreamId, 0)

        // This task is not stored in liveStreamTask, so setLiveStream never cancels it; stopStream
        // drops it through removeCallback by stream id.
        BaseTask(mStreamId, BaseTask.TASK_TYPE_STREAM, mediaStreamStateCallback).also { TASK ->
            NativeInternal.getInstance().addCallback(mStreamId, TASK)
            AudioDevice.getInstance().addStreamId(mStreamId)
        }
    }

    /**
     * 开始本地录像，仅支持实时码流
     */
    fun startLocalRecord(filePath: String?, listener: IRecordMP4Listener?, onFail: Runnable?) {
        // Local recording is only allowed on a realtime stream; otherwise onFail runs and nothing
        // is recorded.
        if (streamType != STREAM_TYPE_REALTIME) {
            onFail?.run()
            ZJLog.e(TAG, "startRecord fail streamType:$streamType")
            return
        }
        // The result arrives later through sdkRecordMp4Listener, which forwards it to this
        // listener.
        this.recordMP4Listener = listener
        ZJLog.i(TAG, "startRecord streamId:$mStreamId,filePath:$filePath")
        ZJViewerSdk.getInstance().streamInstance.startRecordMP4(mStreamId, filePath)
    }

    /**
     * 静音
     */
    fun startMute() {
        ZJLog.i(TAG, "startMute")
        AudioDevice.getInstance().pauseAudioPlay()
    }

    /**
     * 开启实时码流
     */
    fun startRealTimeStream(
        streamIndex: Int,
        talkVolumeCB: ZJMediaRenderView.TalkVolumeCallback?
    ) {
        if (mStreamId > 0) {
            ZJLog.i(TAG, "stopStream in startRealTimeStream")
            stopStream()
        }

        startTimeOut()

        this.run {
            this.streamIndex = streamIndex
            this.talkVolumeCB = talkVolumeCB
        }

        AudioDevice.getInstance().setTalkVolumeCallback(deviceId, talkVolumeCB)
        val deviceStatusMap = NativeInternal.getInstance().getDeviceStatusMap()
        // An empty device id or an id missing from the status map counts as OFFLINE; a present key
        // with a null value counts as ONLINE.
        initStatus = if (TextUtils.isEmpty(deviceId) || deviceStatusMap == null
            || !deviceStatusMap.containsKey(deviceId)
        ) {
            DeviceStatusEnum.OFFLINE.intValue()
        } else {
            deviceStatusMap[deviceId] ?: DeviceStatusEnum.ONLINE.intValue()
        }
        ZJLog.i(
            TAG, "startRealTimeStream deviceId = $deviceId streamIndex = " +
                    "$streamIndex initStatus = $initStatus"
        )
        streamType = STREAM_TYPE_REALTIME
        // stopStream removes this listener, so each realtime start adds it again.
        NativeInternal.getInstance().addDeviceStatusListener(deviceStatusListener) //监听设备在离线状态

        // Only ONLINE, CANUSE or SLEEP opens a stream; an offline device waits for
        // deviceStatusListener while the timeout still runs.
        if (initStatus == DeviceStatusEnum.ONLINE.intValue() || initStatus == DeviceStatusEnum.CANUSE.intValue() || initStatus == DeviceStatusEnum.SLEEP.intValue()) {
            openStream(streamIndex, true)
            // openStream skips registration when needReopen is true, so the state task for the new
            // stream is registered here.
            setLiveStream()
        }
    }

    /**
     * 播放录像
     */
    fun startRecordStream(
        startTime: String,
        timeStampChangedCallback: ZJMediaRenderView.TimeStampChangedCallback?
    ) {
        ZJLog.i(TAG, "startRecordStream deviceId = $deviceId startTime = $startTime")
        stopStream()
        startTimeOut()
        this.timeStampChangedCallback = timeStampChangedCallback
        streamType = STREAM_TYPE_RECORD
        mStreamId = ZJViewerSdk.getInstance().streamInstance.openRecordStream(
            deviceId, 0, startTime
        )

        // Registered like the cloud stream, outside liveStreamTask, so stopStream removes it by
        // stream id.
        BaseTask(mStreamId, BaseTask.TASK_TYPE_STREAM, mediaStreamStateCallback).also { TASK ->
            NativeInternal.getInstance().addCallback(mStreamId, TASK)
            AudioDevice.getInstance().addStreamId(mStreamId)
        }
    }

    /**
     * 开启对讲
     */
    fun startTalk() {
        ZJLog.i(TAG, "startTalk")
        // mediaStreamStateCallback is passed so speak-limit and full errors on the return stream
        // reach playCB.
        AudioDevice.getInstance().resumeAudioRecord(mediaStreamStateCallback)
    }

    fun stopLocalRecord() {
        ZJLog.i(TAG, "stopRecord streamId:$mStreamId")
        ZJViewerSdk.getInstance().streamInstance.stopRecordMP4(mStreamId)
    }

    /**
     * 恢复播放
     */
    fun stopMute() {
        ZJLog.i(TAG, "stopMute")
        AudioDevice.getInstance().resumeAudioPlay()
    }

    /**
     * 停止实时码流
     */
    fun stopStream() {
        // Does nothing while no stream is open, so a second call has no effect.
        if (mStreamId > 0) {
            ZJLog.i(TAG, "stopStream mStreamId = $mStreamId start")
            decodeTimer?.cancel()
            openStreamTimeOut?.cancel()
            NativeInternal.getInstance().removeCallback(mStreamId)
            NativeInternal.getInstance().removeDeviceStatusListener(deviceStatusListener)
            AudioDevice.getInstance().removeStreamId(mStreamId)
            AudioDevice.getInstance().releaseAudio()      //停止回放音频
            // The stream is closed only after its callbacks and audio registration are removed.
            ZJViewerSdk.getInstance().streamInstance.closeStream(mStreamId)
            mStreamId = 0
            // The decoder is flushed but kept, so the next stream can reuse it if the codec
            // matches.
            CoroutineScope(Dispatchers.IO).launch {
                hardDecoder?.flush()
            }
            ZJLog.i(TAG, "stopStream mStreamId = $mStreamId end")
        }
    }

    /**
     * 关闭对讲
     */
    fun stopTalk() {
        ZJLog.i(TAG, "stopTalk")
        AudioDevice.getInstance().pauseAudioRecord()
    }

    /**
     * 切换实时码流
     */
    fun switchStream(streamIndex: Int) {
        ZJLog.i(TAG, "switchStream streamIndex:$streamIndex")
        // Switching is realtime only; it restarts with the new index and keeps the current
        // talkVolumeCB.
        if (streamType != STREAM_TYPE_REALTIME) {
            ZJLog.e(TAG, "switchStream only support realtime streaming")
            return
        }

        stopStream()
        startRealTimeStream(streamIndex, talkVolumeCB)
    }

    private fun getUnsignedInt(x: Int): Long {
        // Example: -2 becomes 4294967294, and Int.MIN_VALUE becomes 2147483648.
        return (x.toLong()) and 0xFFFFFFFFL // 0xFFFFFFFF = 4294967295L
    }
}
