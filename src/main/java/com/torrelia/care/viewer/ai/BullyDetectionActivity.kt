/*
 * Shows the details of one audio alarm event and lets the user play back its recorded audio.
 * onCreate reads the event from the intent, looks up the device through the viewer SDK, fills the
 * labels in initView and then starts the WAV download. The play button and seek bar stay disabled
 * until the download callback hands a non-empty file to onAudioDownloadSuccess, which builds the
 * MediaPlayer. Playback state is shared through mediaPlay, isAudioPlay and audioTimer: playAudio
 * and seekToAudio start the player and the progress timer, pauseAudio stops both, and onPause and
 * onResume use onPauseAudioPlay to resume only the playback that the lifecycle interrupted.
 */
package com.torrelia.care.viewer.ai

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.common.ToastUtil
import app.util3.DateUtil2
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.callback.IVoiceFileCallback
import com.torrelia.care.ext.startTimer
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.main.base.BaseActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BullyDetectionActivity : BaseActivity() {

    private lateinit var device_name_tv: TextView
    private lateinit var device_id_tv: TextView
    private lateinit var event_create_time_tv: TextView
    private lateinit var device_alarm_area_tv: TextView
    private lateinit var device_key_word_tv: TextView
    private lateinit var device_alarm_type_tv: TextView
    private lateinit var device_alarm_owner_tv: TextView
    private lateinit var device_alarm_status_tv: TextView
    private lateinit var download_btn: TextView

    private lateinit var audioPlayBtn: ImageView
    lateinit var audioSeekBar: SeekBar
    lateinit var audioCurrPlayTv: TextView
    private lateinit var audioDurationTv: TextView

    /**
     * Null until the downloaded file opens, and again after onDestroy; every use goes through ?.
     * so calls made outside that window do nothing.
     */
    var mediaPlay: MediaPlayer? = null
    /**
     * Job of the running progress timer; it is replaced by startTimer and cancelled on pause and
     * on destroy.
     */
    private var audioTimer: Job? = null
    private var audioFile: File? = null

    private var mDeviceId: String? = null
    private var mEvent: EventBean? = null
    private var deviceInfo: DeviceBean? = null

    /**
     * Tracks whether this screen started playback; the play button's click reads it to choose
     * between pause and play instead of querying the player.
     */
    private var isAudioPlay = false
    /**
     * Asks the SDK to fetch the event's voice file. Success is accepted only when the reported
     * path is non-empty and points to an existing file with at least one byte; every other
     * outcome, including an SDK error code, shows the failure toast. Nothing happens when mEvent
     * is null.
     */
    private fun downloadAudioFile() {
        mEvent?.let {
            ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId)
                .downloadAlarmWavByFileId(it.audioAlarmEvent.voiceFileId, object : IVoiceFileCallback {
                    override fun onSuccess(fileId: String?, filePath: String?) {
                        if (filePath.isNullOrEmpty()) {
                            onDownloadFail()
                        } else {
                            val file = File(filePath)
                            if (file.exists() && file.length() > 0) {
                                onAudioDownloadSuccess(file)
                            } else {
                                onDownloadFail()
                            }
                        }
                    }

                    override fun onError(errorCode: Int) {
                        onDownloadFail()
                    }
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_bully_detection_layout)
        setTitleContent(resources.getString(R.string.anti_bullying_detect))
        // A missing extra falls back to an empty EventBean, so mEvent is non-null from here on,
        // and the device id falls back to an empty string.
        mEvent = intent.getParcelableExtra("intent_event_bean") ?: EventBean()
        mDeviceId = mEvent?.deviceId ?: ""
        val newDeviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(mDeviceId)
        deviceInfo = newDeviceInstance.deviceInfo
        //1.获取控件

        device_name_tv = findViewById(R.id.device_name_tv)
        device_id_tv = findViewById(R.id.device_id_tv)
        event_create_time_tv = findViewById(R.id.event_create_time_tv)
        device_alarm_area_tv = findViewById(R.id.device_alarm_area_tv)
        device_key_word_tv = findViewById(R.id.device_key_word_tv)
        device_alarm_type_tv = findViewById(R.id.device_alarm_type_tv)
        device_alarm_owner_tv = findViewById(R.id.device_alarm_owner_tv)
        device_alarm_status_tv = findViewById(R.id.device_alarm_status_tv)
        download_btn = findViewById(R.id.download_btn)
        audioPlayBtn = findViewById(R.id.audioPlayBtn)
        audioSeekBar = findViewById(R.id.audioSeekBar)
        audioCurrPlayTv = findViewById(R.id.audioCurrPlayTv)
        audioDurationTv = findViewById(R.id.audioDurationTv)

        // initView must run after every findViewById above because it writes to those lateinit
        // views. The download starts last so that its result finds the controls already wired.
        initView()
        downloadAudioFile()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled before the player is released, so no further tick is scheduled
        // against it; setting mediaPlay to null makes any later callback skip the player.
        audioTimer?.cancel()
        mediaPlay?.release()
        mediaPlay = null
    }

    private fun initView() {
        val event = mEvent

        if (event != null) {
            device_name_tv.text = deviceInfo?.deviceName ?: ""
            device_id_tv.text = String.format(getString(R.string.setting_device_id_label), mDeviceId)
            event_create_time_tv.text =
                getString(R.string.message_details_alarm_time_label) + " " + DateUtil2.convertDateFormatLocalized(
                    mEvent?.createTime,
                    DateUtil2.dateTimePattern,
                    DateUtil2.dateTimePattern
                )
            device_alarm_area_tv.text = resources.getString(R.string.alarm_position_desc) + event.audioAlarmEvent.areaName
            device_key_word_tv.text = resources.getString(R.string.alarm_key_word_desc) + event.audioAlarmEvent.keyWord
            device_alarm_owner_tv.text = resources.getString(R.string.alarm_audio_owner_desc) + event.audioAlarmEvent.owner

            // customMsg_2 carries the numeric status and type codes, which getStatusStr and
            // getTypeStr turn into text.
            val eventCustomMsg = event.customMsg_2
            device_alarm_status_tv.text = resources.getString(R.string.alarm_audio_status_desc) + getStatusStr(eventCustomMsg.statusEnum)
            device_alarm_type_tv.text = resources.getString(R.string.alarm_audio_type_desc) + getTypeStr(eventCustomMsg.typeEnum)
        }
        // Controls start disabled and are enabled only in onAudioDownloadSuccess, once a player
        // exists.
        audioSeekBar.isEnabled = false
        download_btn.isEnabled = false
        download_btn.setOnClickListener {
            audioFile?.let {

            }
        }
        audioPlayBtn.setImageResource(R.mipmap.alarm_audio_play_btn_unenable)
        audioPlayBtn.isEnabled = false
        audioPlayBtn.setOnClickListener {
            if (isAudioPlay) {
                pauseAudio(false)
            } else {
                playAudio()
            }
        }
        audioSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            // Dragging pauses playback so the timer stops overwriting the thumb position while the
            // user moves it.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // 开始拖动
                pauseAudio(false) // 拖动过程中暂停播放
            }

            // Progress is in milliseconds because the max is set to the player's duration, so it
            // can be passed straight to seekTo.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // 停止拖动
                seekToAudio(audioSeekBar.progress) // 根据拖动位置跳转播放
            }
        })
    }

    private fun onAudioDownloadSuccess(savePath: File) {
        audioFile = savePath
        // MediaPlayer.create returns null if the file cannot be opened; in that case the apply
        // block below is skipped and the controls stay disabled.
        mediaPlay = MediaPlayer.create(this, Uri.fromFile(savePath))
        mediaPlay?.apply {
            audioSeekBar.isEnabled = true
            audioPlayBtn.setImageResource(R.mipmap.alarm_audio_play_btn_pause)
            audioPlayBtn.isEnabled = true
            download_btn.isEnabled = true
        }
        // At the end of the track the player rewinds to 0 and the UI is reset to the not-playing
        // state, so the next tap on play starts from the beginning.
        mediaPlay?.setOnCompletionListener { mp ->
            audioPlayBtn.setImageResource(R.mipmap.alarm_audio_play_btn_pause)
            mediaPlay?.seekTo(0)
            audioCurrPlayTv.text = "00:00"
            audioSeekBar.progress = 0
            isAudioPlay = false
        }
        // 更新总时长
        val duration = mediaPlay?.duration ?: 0
        // The seek bar range is the duration in milliseconds, which matches the currentPosition
        // values the timer writes.
        audioSeekBar.max = duration
        audioDurationTv.text = getDurationDesc(duration)
    }

    /**
     * Formats milliseconds as minutes:seconds, dropping any fraction of a second and zero-padding
     * each part below 10. For example, 125000 gives 125 s, which is 2 min 5 s, shown as "02:05",
     * and 1999 gives "00:01". Minutes are not capped, so 6000000 gives "100:00".
     */
    fun getDurationDesc(duration: Int): String {
        val totalSeconds = duration / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return "${if (minutes < 10) "0$minutes" else minutes}:${if (seconds < 10) "0$seconds" else seconds}"
    }

    private fun onDownloadFail() {
        ToastUtil.show(getString(R.string.download_alarm_audio_fail))
    }

    /**
     * Acts only while the player is actually playing, so it does nothing when there is no player
     * or when playback is already paused. Passing isPause as true marks the pause as coming from
     * onPause so that onResume can restart it.
     */
    private fun pauseAudio(isPause: Boolean) {
        if (mediaPlay?.isPlaying == true) {
            mediaPlay?.pause()
            audioTimer?.cancel()
            audioPlayBtn.setImageResource(R.mipmap.alarm_audio_play_btn_pause)
            isAudioPlay = false
            if (isPause) {
                onPauseAudioPlay = true
            }
        }
    }


    private fun playAudio() {
        // Comparing to false also skips the call when mediaPlay is null, because a null isPlaying
        // is not equal to false.
        if (mediaPlay?.isPlaying == false) {
            mediaPlay?.start()
            startTimer()
            audioPlayBtn.setImageResource(R.mipmap.alarm_audio_play_btn_play)
            isAudioPlay = true
        }
    }

    /**
     * Set only by a lifecycle pause that actually stopped playback; onResume reads it and then
     * always clears it.
     */
    private var onPauseAudioPlay = false
    override fun onPause() {
        super.onPause()
        pauseAudio(true)
    }

    override fun onResume() {
        super.onResume()
        if (onPauseAudioPlay) {
            playAudio()
        }
        onPauseAudioPlay = false
    }

    /**
     * Called when a drag ends. The start of the drag has already paused playback, so the player is
     * normally idle here; it is moved to the dropped position and restarted. With no player it
     * does nothing.
     */
    private fun seekToAudio(progress: Int) {
        if (mediaPlay?.isPlaying == false) {
            mediaPlay?.seekTo(progress)
            mediaPlay?.start()
            startTimer()
            audioPlayBtn.setImageResource(R.mipmap.alarm_audio_play_btn_play)
            isAudioPlay = true
        }
    }

    /**
     * Cancels any previous timer first so that only one job updates the UI. The repeated block
     * runs on a Default-dispatcher scope and switches to Main for each update, because the seek
     * bar and text views must be changed on the main thread.
     */
    private fun startTimer() {
        audioTimer?.cancel()
        audioTimer = CoroutineScope(Dispatchers.Default).startTimer(200L) {
            CoroutineScope(Dispatchers.Main).launch {
                mediaPlay?.apply {
                    val currentPosition = currentPosition
                    audioSeekBar.progress = currentPosition
                    audioCurrPlayTv.text = getDurationDesc(currentPosition)
                }
            }
        }

    }

    //    报警类型：1.凶杀，2.求救，3.火灾，4.斗殴，5.威胁，6.虐待，7.其他，8.一键报警
    private fun getTypeStr(type: Int): String {
        // Codes outside 1 to 8 fall back to the pending status string.
        when (type) {
            1 -> {
                return getString(R.string.bully_type_murder)
            }

            2 -> {
                return getString(R.string.bully_type_seek_help)
            }

            3 -> {
                return getString(R.string.bully_type_fire)
            }

            4 -> {
                return getString(R.string.bully_type_fight)
            }

            5 -> {
                return getString(R.string.bully_type_threaten)
            }

            6 -> {
                return getString(R.string.bully_type_abuse)
            }

            7 -> {
                return getString(R.string.setting_device_other)
            }

            8 -> {
                return getString(R.string.one_click_alarm)
            }

            else -> {
                return getString(R.string.pending_status)
            }
        }
    }

    //    报警状态：1.待处理，2.处理中，3.已处理，4.误报
    private fun getStatusStr(status: Int): String {
        // Code 1 has no branch of its own; it and any unknown code fall through to the pending
        // string.
        when (status) {
            2 -> {
                return getString(R.string.being_processed_status)
            }

            3 -> {
                return getString(R.string.processed_status)
            }

            4 -> {
                return getString(R.string.false_alarm_status)
            }

            else -> {
                return getString(R.string.pending_status)
            }
        }
    }
}
