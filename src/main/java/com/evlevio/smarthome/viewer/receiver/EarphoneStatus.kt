/*
 * Chooses the audio output route from the phone's connected output devices and switches routing
 * through AudioUtils only when the detected kind changes. getCurrentAudioChannel scans the output
 * list: a Bluetooth A2DP or wired headset/headphones entry selects headset routing, otherwise the
 * speaker is used. currentStatus is shared singleton state holding the last applied route, so
 * repeated checks do not switch again. onStartHeadphonesStatus starts one Timer that repeats this
 * check on the timer's own thread.
 */
package com.evlevio.smarthome.viewer.receiver

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.tools.AudioUtils
import java.util.Timer
import java.util.TimerTask

@Keep
object EarphoneStatus {
	@JvmField
	val WIRED_EARPHONE = 1 // 耳机

	@JvmField
	val BLUETOOTH_EARPHONE = 2 // 蓝牙耳机

	@JvmField
	val NOT_LINK_EARPHONE = 3 // 没有连接

	/**
	 * Starts at 0, which matches none of the three codes, so the first call that has a context
	 * always applies a route and logs it.
	 */
	private var currentStatus = 0 // 用于保存当前状态，避免重复操作

	/**
	 * 外部接口，获取当前音频通道状态
	 */
	fun getCurrentAudioChannel(): Int {
		// Without an SDK context the call reports no earphone and leaves both currentStatus and
		// the routing untouched.
		val context = ZJViewerSdk.getInstance().getmContext()
			?: return NOT_LINK_EARPHONE
		val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
		val adevicesInfos: Array<AudioDeviceInfo> =
			audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
		var isHeadInto = false
		for (adevices in adevicesInfos) {
			// Once a headset entry has matched, the remaining devices are skipped.
			if (isHeadInto) break
			val type: Int = adevices.type
			val name: String = adevices.productName.toString()
			when (type) {
				AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> {
					// 蓝牙耳机
					if (currentStatus != BLUETOOTH_EARPHONE) {
						currentStatus = BLUETOOTH_EARPHONE
						AudioUtils.changeToHeadset(context)
						ZJLog.d("EarphoneStatusReceiver", "TYPE_BLUETOOTH_A2DP")
					}
					isHeadInto = true
				}

				AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> {
					// 有线耳机
					if (currentStatus != WIRED_EARPHONE) {
						currentStatus = WIRED_EARPHONE
						AudioUtils.deviceChangeToHeadPhone(context)
						ZJLog.d("EarphoneStatusReceiver", "TYPE_WIRED_HEADSET")
					}
					isHeadInto = true
				}
			}
		}
		// Only reached when no A2DP or wired headset output was listed. With both present, the
		// first one in the device array decides the route.
		if (!isHeadInto) {
			if (currentStatus != NOT_LINK_EARPHONE) {
				currentStatus = NOT_LINK_EARPHONE
				AudioUtils.changeToSpeaker(context)
				ZJLog.d("EarphoneStatusReceiver", "changeToSpeaker  isheadinto:$isHeadInto")
			}
		}
		return currentStatus
	}

	/**
	 * Nothing in this object sets it back to null, so after the first call later calls to
	 * onStartHeadphonesStatus do nothing.
	 */
	private var timer: Timer? = null
	fun onStartHeadphonesStatus(context: Context) {
		if (null == timer) {
			timer = Timer()
			val task: TimerTask = object : TimerTask() {
				override fun run() {
					// 定时任务的处理逻辑
					ZJLog.d("EarphoneStatusReceiver", "lskdfjskldjfkj")
					getCurrentAudioChannel()
				}
			}
			// The first check runs at once (delay 0), then every 2000 ms.
			timer?.scheduleAtFixedRate(task, 0, 2000)
		}
	}

}
