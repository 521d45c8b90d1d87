/*
 * Shows one device's live video in two player views side by side and wires buttons to start, stop,
 * switch stream, capture, record, mute and talk. onCreate binds each view to the device with this
 * activity as its callback target, onResume starts both streams, onPause stops them and onDestroy
 * releases them. Capture, recording, mute and talk act only on the first view. The click handler
 * and the first-frame callback share the boolean flags, and the two UI helpers apply those flags
 * to the player and to the button labels.
 */
package com.torrelia.care.viewer.main.test

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import app.binding.TestMainActBinding
import app.common.StorageUtil
import app.util3.DateUtil2
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.constant.VODTypeEnum
import com.evlevio.smarthome.viewer.constant.VoicePlayAbilityEnum
import com.evlevio.smarthome.viewer.ui.optimize.YPlayerView
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.base.BaseActivity

@RequiresApi(21)
class TestGZYMainActivity  : BaseActivity(), ZJMediaRenderView.StreamChannelCreatedCallback, ZJMediaRenderView.FirstVideoFrameShowCallback, ZJMediaRenderView.PlayCallback, ZJMediaRenderView.TalkVolumeCallback,
    View.OnClickListener {

    private val TAG = "YPStream"
    /**
     * Both player views and the duplex check use this one fixed device id.
     */
    private val deviceId = "1200010101015bd0"

    private lateinit var mBinding: TestMainActBinding
    private lateinit var playerView: YPlayerView
    private lateinit var playerView2: YPlayerView


    /** 码流 0：是主码流 1：是辅码流  */
    private var currStreamIndex = 1

    /**
     * Set when a recording is requested and cleared only by the stop-record button, which lets
     * both record buttons reject repeated presses.
     */
    private var isRecordingVideo = false
    /**
     * True means device audio is heard; reset to false on every first frame and forced false when
     * talk starts on a device that is not duplex.
     */
    private var isOpenDeviceAudio = false
    private var isStartTalk = false

    private var isVideoFirstShow = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = TestMainActBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        playerView = mBinding.yPlayerView
        playerView2 = mBinding.yPlayerView2

        // Each view must be initialised here before onResume or the start button calls
        // startRealTimeStream on it.
        playerView.initStream(
            deviceId,
            this,
            this,
            this
        )
        playerView2.initStream(
            deviceId,
            this,
            this,
            this
        )

        mBinding.startStreamBtn.setOnClickListener(this)
        mBinding.stopStreamBtn.setOnClickListener(this)
        mBinding.switchStreamBtn.setOnClickListener(this)
        mBinding.captureBtn.setOnClickListener(this)
        mBinding.recordVideoBtn.setOnClickListener(this)
        mBinding.stopRecordVideoBtn.setOnClickListener(this)
        mBinding.muteBtn.setOnClickListener(this)
        mBinding.talkBtn.setOnClickListener(this)

        mBinding.changePageBtn.setOnClickListener {
        }
    }


    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.startStreamBtn -> {
                // Both views start with the same index, so they always play the same stream.
                playerView.startRealTimeStream(currStreamIndex, this)
                playerView2.startRealTimeStream(currStreamIndex, this)
            }
            R.id.stopStreamBtn -> {
                stopStream();
            }
            R.id.switchStreamBtn -> {
                // Toggles the index: 1 becomes 0 and 0 becomes 1; any other value would become 0.
                currStreamIndex = if (currStreamIndex != 0) {
                    0
                } else {
                    1
                }
                playerView.switchStream(currStreamIndex)
                playerView2.switchStream(currStreamIndex)
            }
            R.id.captureBtn -> {
                // Only the first view is captured; a null bitmap leaves the previous image in
                // place.
                val bitmap = playerView.captureBitmap()
                if (bitmap != null) {
                    mBinding.captureIv.setImageBitmap(bitmap)
                }
            }
            R.id.recordVideoBtn -> {
                if (isRecordingVideo) {
                    Toast.makeText(this, "正在录制视频呢，别按了", Toast.LENGTH_SHORT).show()
                    return
                }
                Toast.makeText(this, "开始录制视频", Toast.LENGTH_SHORT).show()

                // The file is named from the current compact time, giving a path of the form
                // dir/time.mp4.
                val dirPath = StorageUtil.getDirPath("Care/app_cache/local/video")
                val dateStr = DateUtil2.getCurrentTimeCompact()
                val filePath = "$dirPath/$dateStr.mp4"
                // The flag is set before the start call, so a second press is rejected even while
                // the recorder is starting.
                isRecordingVideo = true
                playerView.startLocalRecord(
                    filePath,
                    { _: Int, fPath: String? ->
                        if (fPath == null || fPath.isEmpty()) {
                            Toast.makeText(this, "录制视频失败", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(
                                this,
                                "录制视频成功,filePath:$fPath",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }, {
                        Toast.makeText(
                            this,
                            "录制视频失败",
                            Toast.LENGTH_SHORT
                        ).show()
                    })
            }
            R.id.stopRecordVideoBtn -> {
                if (isRecordingVideo) {
                    playerView.stopLocalRecord()
                    isRecordingVideo = false
                } else {
                    Toast.makeText(this, "都没录制，别点了", Toast.LENGTH_SHORT).show()
                }
            }
            R.id.muteBtn -> {
                // The flag flips first, and deviceAudioUIChange then applies the new value.
                isOpenDeviceAudio = !isOpenDeviceAudio
                deviceAudioUIChange()
            }
            R.id.talkBtn -> {
                // Talk state only flips when RECORD_AUDIO is granted; otherwise the toast is shown
                // and nothing changes.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    //判断没有录音权限的时候向用户提示
                    Toast.makeText(this, "没开录制音频的权限，去开一下去", Toast.LENGTH_SHORT).show()
                } else {
                    isStartTalk = !isStartTalk
                    talkUIChange()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both views are released here, after their streams were already stopped in onPause.
        playerView.release()
        playerView2.release()
    }



    override fun onStreamChannelCreated() {

    }

    /**
     * On each first frame, voice is activated with the application instance and the state is reset
     * to muted with talk off, so talkUIChange calls stopTalk.
     */
    override fun onFirstVideoFrameShow() {
        isVideoFirstShow = true;
        val instance = BaseApplication.getInstance()
        playerView.activateVoice(instance)
        isOpenDeviceAudio = false
        deviceAudioUIChange()
        isStartTalk = false
        talkUIChange()
    }

    private fun talkUIChange() {
        if (isStartTalk) {
            // Starting talk on a device that is not duplex also mutes device audio; on a duplex
            // device the audio state is left as it is.
            if (!isDuplex(deviceId)) {
                isOpenDeviceAudio = false
                deviceAudioUIChange()
            }
            playerView.startTalk()
            mBinding.talkBtn.text = "对讲开启"
        } else {
            playerView.stopTalk()
            mBinding.talkBtn.text = "对讲关闭"
        }
    }

    /**
     * The flag and the player call run opposite ways: open audio calls stopMute, and closed audio
     * calls startMute.
     */
    private fun deviceAudioUIChange() {
        if (isOpenDeviceAudio) {
            playerView.stopMute()
            mBinding.muteBtn.text = "设备音频开启"
        } else {
            playerView.startMute()
            mBinding.muteBtn.text = "设备音频关闭"
        }
    }

    private fun stopStream() {
        // Shared by the stop button and onPause, and stops both views together.
        isVideoFirstShow = false
        playerView.stopStream()
        playerView2.stopStream()
    }

    override fun onProgressChange(progress: Int) {
        "onProgressChange progress = $progress"
    }

    override fun onPlayState(vodType: VODTypeEnum?, error: Int) {
        "onPlayState vodType = $vodType error = $error"
    }

    /**此对讲是否设备侧双工对讲 */
    private fun isDuplex(deviceId: String): Boolean {
        // An empty id returns false without creating a device instance.
        if (TextUtils.isEmpty(deviceId)) {
            return false
        }
        val iZJViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        val version: Int = iZJViewerDevice.getDeviceInfo().getSdkVersion()
        val voicePlayAbilityNew: VoicePlayAbilityEnum =
            iZJViewerDevice.getCamInfo().voicePlayAbility
        // Both tests must pass: a device reporting DUPLEX but with a version below the threshold
        // still returns false.
        return version >= 50593792 && voicePlayAbilityNew == VoicePlayAbilityEnum.DUPLEX
    }

    override fun onResume() {
        super.onResume()
        // Both streams restart with the current index each time the activity resumes.
        playerView.startRealTimeStream(currStreamIndex, this)
        playerView2.startRealTimeStream(currStreamIndex, this)
    }

    override fun onPause() {
        super.onPause()
        // Streams stop whenever the activity leaves the foreground and come back in onResume.
        stopStream()
    }

}
