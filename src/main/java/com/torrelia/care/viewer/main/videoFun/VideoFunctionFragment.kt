/*
 * Drives the function grid under the live video. DeviceFunctionViewModel fills an observable list,
 * and every change to it rebuilds the adapter through refreshList. Taps go to onFunctionClick,
 * which calls the device SDK. A tile's shown state changes by replacing its list entry with a new
 * VideoFunctionBean, looked up with indexOf of a bean built from the funType alone. The one-tap
 * alarm is the only timed state: a live alarmTimer means a countdown is running, and
 * showAlarmCountdown updates the tile and the listener each second. Every SDK call uses deviceId,
 * so it must be set first.
 */
package com.torrelia.care.viewer.main.videoFun

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.VideoFunctionAdapter
import app.binding.FragmentVideoFunctionBinding
import app.util3.PrefsHelper
import callback.AiDogControlListener
import callback.DeviceOpenStateListener
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import com.hm.base.BaseApplication
import com.hm.base.utils.KdToast
import com.torrelia.care.modelBean.VideoFunctionBean
import com.torrelia.care.viewer.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import listener.FunctionItemCallback
import voice.DeviceFunctionViewModel
import java.util.concurrent.TimeUnit

/**
 * The function panel under the live video: one tile per thing the device can do (one-tap alarm,
 * cruise, voice change, flip, indicator light, camera on/off, robot dog), listed by
 * DeviceFunctionViewModel. The live video screen hears the alarm countdown, the camera's on/off
 * state and the robot dog request through the listeners it sets.
 */
class VideoFunctionFragment : Fragment() {
    private var deviceId = ""
    /**
     * The view model and adapter are created with the fragment, so the init block can wire them
     * before any view exists.
     */
    private val viewModel = DeviceFunctionViewModel()
    private val adapter = VideoFunctionAdapter()
    private var renderView: ZJMediaRenderView? = null
    private var functionValueListener: Consumer<Int>? = null
    private var deviceOpenStateListener: DeviceOpenStateListener? = null
    private var aiDogControlListener: AiDogControlListener? = null
    /**
     * Null or disposed when no countdown runs; toggleOneKeyAlarm reads it to choose between start
     * and stop.
     */
    private var alarmTimer: Disposable? = null

    /**
     * Every kind of list change, even one replaced entry, leads to a full updateFunctions with the
     * whole list.
     */
    init {
        viewModel.functionList.addOnListChangedCallback(object :
            ObservableList.OnListChangedCallback<ObservableList<VideoFunctionBean>>() {
            override fun onChanged(sender: ObservableList<VideoFunctionBean>) = refreshList()
            override fun onItemRangeChanged(sender: ObservableList<VideoFunctionBean>, start: Int, count: Int) = refreshList()
            override fun onItemRangeInserted(sender: ObservableList<VideoFunctionBean>, start: Int, count: Int) = refreshList()
            override fun onItemRangeMoved(sender: ObservableList<VideoFunctionBean>, from: Int, to: Int, count: Int) = refreshList()
            override fun onItemRangeRemoved(sender: ObservableList<VideoFunctionBean>, start: Int, count: Int) = refreshList()
        })
        adapter.setOnItemClickListener(object : FunctionItemCallback<VideoFunctionBean> {
            override fun onItemClick(item: VideoFunctionBean, position: Int) {
                onFunctionClick(item)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are optional; without them deviceId stays empty until loadDeviceFunctions sets
        // it.
        arguments?.getString("deviceId")?.let { deviceId = it }
        adapter.deviceId = deviceId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentVideoFunctionBinding.inflate(inflater, container, false)
        // Four tiles per row.
        binding.functionList.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.functionList.adapter = adapter
        return binding.root
    }

    override fun onDestroy() {
        // The countdown stops with the fragment, so no tick changes the list afterwards.
        alarmTimer?.dispose()
        super.onDestroy()
    }

    private fun refreshList() {
        adapter.updateFunctions(viewModel.functionList)
    }

    fun setMediaRenderView(view: ZJMediaRenderView?) {
        renderView = view
    }

    /**
     * Lists the device's functions; the callback hears whether there is any to show.
     */
    fun loadDeviceFunctions(devId: String, callback: Consumer<Boolean>) {
        // The id is kept for later taps and refreshUi, and the adapter gets the same id.
        deviceId = devId
        adapter.deviceId = devId
        viewModel.loadDeviceFunctions(devId)
        // Read straight after the load call returns; an empty list reports false.
        callback.accept(viewModel.functionList.isNotEmpty())
    }

    fun refreshUi() {
        // Does nothing until a device id is known.
        if (deviceId.isNotEmpty()) {
            viewModel.loadDeviceFunctions(deviceId)
        }
    }

    /** Hears the one-tap alarm countdown in seconds; -1 when it ends. */
    fun setFunctionValueListener(listener: Consumer<Int>) {
        functionValueListener = listener
    }

    fun setDeviceOpenStateListener(listener: DeviceOpenStateListener) {
        deviceOpenStateListener = listener
    }

    fun setAiDogControlListener(listener: AiDogControlListener) {
        aiDogControlListener = listener
    }

    /** The alarm button of the live video (portrait or landscape) works as the alarm tile. */
    fun attachActivity(activity: Activity) {
        // Each call toggles: it starts the alarm when no countdown runs and stops it otherwise.
        toggleOneKeyAlarm()
    }

    /** A call needs the speaker, so a sounding alarm is stopped. */
    fun onCallStarted() {
        // isDisposed == false holds only for a live timer; a null timer gives null, which is not
        // false, so no stop request is sent.
        if (alarmTimer?.isDisposed == false) {
            toggleOneKeyAlarm()
        }
    }

    fun setCruiseOpen(open: Boolean) {
        val index = viewModel.functionList.indexOf(VideoFunctionBean(funType = DeviceFunctionViewModel.FUN_TYPE_CRUISE))
        // Without a cruise tile nothing changes.
        if (index != -1) {
            // Replacing the entry fires the list callback, which rebuilds the grid with the new
            // icon.
            viewModel.functionList[index] = VideoFunctionBean(
                if (open) R.drawable.video_ic_cruise_select else R.drawable.video_ic_cruise,
                R.string.cruise, funType = DeviceFunctionViewModel.FUN_TYPE_CRUISE
            )
        }
    }

    /** Switches the camera on or off and tells the live video. */
    fun updateOpenFlag(open: Boolean) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setCameraOpenFlag(open, object : IResultCallback {
            override fun onSuccess() {
                // On success the functions are reloaded so the camera tile shows the new state,
                // and then the live video is told; on error neither happens.
                viewModel.loadDeviceFunctions(deviceId)
                deviceOpenStateListener?.onDeviceOpenStateChanged(open)
            }

            override fun onError(code: Int) {
                KdToast.showFaildToast(R.string.warnning_request_failed)
            }
        })
    }

    private fun onFunctionClick(bean: VideoFunctionBean) {
        when (bean.funType) {
            DeviceFunctionViewModel.FUN_TYPE_ONE_KEY_ALARM -> toggleOneKeyAlarm()
            DeviceFunctionViewModel.FUN_TYPE_CRUISE -> toggleCruise()
            DeviceFunctionViewModel.FUN_TYPE_VOICE_CHANGE -> {
                val prefs = PrefsHelper.getInstanceForName(
                    BaseApplication.getInstance(),
                    deviceId + ZJViewerSdk.getInstance().userInstance.userToken
                )
                viewModel.showSoundSelectDialog(requireActivity(), prefs.getIntOrDefault("current_account_device_mutate", 0),
                    object : IResultValueCallback<Int> {
                        override fun onResult(type: Int) {
                            viewModel.saveSoundMode(type)
                            renderView?.setSoundType(type)
                        }
                    })
            }
            DeviceFunctionViewModel.FUN_TYPE_FLIP -> {
                val device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                // Toggles between 0 and 3: a current value of 0 becomes 3, and any other value
                // becomes 0.
                val flag = if (device.getCamInfo().curInversionType == 0) 3 else 0
                device.setCamInversionType(flag, object : IResultCallback {
                    override fun onSuccess() {}
                    override fun onError(code: Int) {
                        KdToast.showFaildToast(R.string.warnning_request_failed)
                    }
                })
            }
            DeviceFunctionViewModel.FUN_TYPE_INDICATOR_LIGHT -> {
                // The requested state is the opposite of status 1: status 1 asks for false, and
                // any other status asks for true.
                val isOpen = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo.curLedStatus != 1
                viewModel.setIndicatorLight(deviceId, isOpen, object : IResultCallback {
                    override fun onSuccess() {}
                    override fun onError(code: Int) {
                        KdToast.showFaildToast(R.string.warnning_request_failed)
                    }
                })
            }
            // isStartCountdown is read as the camera's current on state and inverted for the
            // request.
            DeviceFunctionViewModel.FUN_TYPE_CAMERA -> updateOpenFlag(!bean.isStartCountdown)
            DeviceFunctionViewModel.FUN_TYPE_AI_DOG -> aiDogControlListener?.onAiDogControl()
        }
    }

    private fun toggleCruise() {
        val prefs = PrefsHelper.getInstance(BaseApplication.getInstance())
        // Stored per device under deviceId followed by ElectronicCruise, default off; the flipped
        // value is saved before the render view moves.
        val open = !prefs.getBooleanOrDefault(deviceId + "ElectronicCruise", false)
        prefs.putBoolean(deviceId + "ElectronicCruise", open)
        // Without a render view, the saved flag and the tile still change.
        if (open) renderView?.startAutoPtzMove(false) else renderView?.stopAutoPtzMove()
        setCruiseOpen(open)
    }

    /**
     * Sounds the device's alarm for ALARM_SECONDS, counting down on the tile and to the listener;
     * a second tap stops it early.
     */
    private fun toggleOneKeyAlarm() {
        // Decided before the request: no timer, or a disposed one, means start.
        val start = alarmTimer == null || alarmTimer!!.isDisposed
        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).setOneKeyAlarmStatus(start, object : IResultCallback {
            override fun onSuccess() {
                // Any earlier timer is disposed first, so two countdowns never tick together.
                alarmTimer?.dispose()
                if (start) {
                    // intervalRange(0, 31, 0, 1 s) emits ticks 0 to 30, the first at once and then
                    // one per second, which shows 30, 29 … 0; the final 0 ends it.
                    alarmTimer = Observable.intervalRange(0, ALARM_SECONDS + 1L, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { tick -> showAlarmCountdown(ALARM_SECONDS - tick.toInt()) }
                } else {
                    // Stopping shows 0, which resets the tile and sends -1 to the listener.
                    showAlarmCountdown(0)
                }
            }

            override fun onError(code: Int) {
                KdToast.showFaildToast(R.string.warnning_request_failed)
            }
        })
    }

    private fun showAlarmCountdown(seconds: Int) {
        // Only positive seconds count as running; 0 is the end state.
        val running = seconds > 0
        val index = viewModel.functionList.indexOf(VideoFunctionBean(funType = DeviceFunctionViewModel.FUN_TYPE_ONE_KEY_ALARM))
        if (index != -1) {
            viewModel.functionList[index] = VideoFunctionBean(
                R.drawable.video_ic_alarm, R.string.one_click_alarm, seconds, running,
                DeviceFunctionViewModel.FUN_TYPE_ONE_KEY_ALARM
            )
        }
        functionValueListener?.accept(if (running) seconds else -1)
        // Disposing inside the last tick makes alarmTimer read as disposed, so the next tap starts
        // the alarm again.
        if (!running) alarmTimer?.dispose()
    }

    companion object {
        const val ALARM_SECONDS = 30
    }
}
