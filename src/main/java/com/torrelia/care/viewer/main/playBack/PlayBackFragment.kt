/*
 * Shows playback for one device at a time. The device list from MainViewModel is filtered to
 * non-gateway devices and given to the tab indicator. The chosen device gets a fresh
 * HMPlayBackRootLayout inside hmTimeLineViewRoot. onDeviceEvent owns that root: it releases the
 * previous one, wires the loading and download callbacks, and then loadDay picks cloud or SD card
 * and starts today's timeline. releasePlayBack is the single teardown path, used on an empty list,
 * on a device switch and in onDestroyView. A null playBackRoot means nothing is showing.
 */
package com.torrelia.care.viewer.main.playBack

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentPlayBackBinding
import app.device.DeviceEventListener
import app.device.PlaybackTabAdapter
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager
import com.evlevio.smarthome.viewer.ui.playback.data.OnDownloadListener
import com.evlevio.smarthome.viewer.ui.playback.data.OnLoadingDialogCallBack
import com.evlevio.smarthome.viewer.ui.playback.ui.HMPlayBackRootLayout
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.main.model.DeviceListUpdate
import com.torrelia.care.viewer.main.model.MainViewModel
import com.torrelia.care.viewer.timeLine.DownLoadVideoByTimeActivity
import com.torrelia.framwork.baseflow.BaseFragment
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 回放页面（主页第二个tab）：上方是设备切换的tab，下方是所选设备当天的回放（云存储或SD卡）、时间轴和日历。
 */
class PlayBackFragment : BaseFragment(), DeviceEventListener {

    private lateinit var binding: FragmentPlayBackBinding
    /**
     * Receives this fragment, whose onDeviceEvent is the DeviceEventListener method that switches
     * the shown device.
     */
    private val tabAdapter = PlaybackTabAdapter(this)
    /**
     * Null when no playback is shown; onDeviceEvent checks it together with selectedDeviceId to
     * decide whether to rebuild.
     */
    private var playBackRoot: HMPlayBackRootLayout? = null
    /**
     * Created by the first showLoadingDialog and reused through showExistingDialogs after that, so
     * one dialog serves every load.
     */
    private var loadingDialog: DialogManager? = null
    private var devices: List<Device> = emptyList()
    /**
     * Empty until a device is chosen, so the first showDevices finds no match and falls back to
     * index 0.
     */
    private var selectedDeviceId = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlayBackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.deviceIndicator.navigator = CommonNavigator(requireContext()).apply { adapter = tabAdapter }
        // The device list is the one the device tab loads; the cached list shows at once.
        ViewModelProvider(requireActivity())[MainViewModel::class.java].handleEvent { event ->
            if (event is DeviceListUpdate.DevicesLoaded) {
                // Posted through the view so showDevices runs on the main thread, where it touches
                // views, whatever thread delivers the event.
                view.post { showDevices(event.deviceList) }
            }
        }
        // A later DevicesLoaded replaces this list; the selection carries over because showDevices
        // looks the selected id up again.
        showDevices(MainViewModel.devices)
    }

    private fun showDevices(deviceList: List<Device>) {
        // A gateway records nothing, so only the devices that record are offered.
        devices = deviceList.filter {
            // A device instance is created for each device only to read its type; every type other
            // than GATEWAY, including unknown ones, is kept.
            ZJViewerSdk.getInstance().newDeviceInstance(it.deviceId).deviceInfo.deviceType != DeviceTypeEnum.GATEWAY
        }
        // The empty view and the playback container are always shown opposite to each other.
        binding.noDevicesGroup.visibility = if (devices.isEmpty()) View.VISIBLE else View.GONE
        binding.hmTimeLineViewRoot.visibility = if (devices.isEmpty()) View.GONE else View.VISIBLE
        tabAdapter.setData(devices)
        if (devices.isEmpty()) {
            // The playback of a device that has left the list is released, but selectedDeviceId is
            // kept, so that device is picked again if it comes back.
            releasePlayBack()
            return
        }
        // The selected device stays selected while it is still in the list, otherwise the first
        // one is taken.
        val index = devices.indexOfFirst { it.deviceId == selectedDeviceId }.coerceAtLeast(0)
        // Called even when the device is unchanged, so the indicator stays in sync; onDeviceEvent
        // itself skips the rebuild.
        onDeviceEvent(index, devices[index])
    }

    override fun onDeviceEvent(event: Int, device: Device) {
        // event is the tab position; the indicator moves first, even when the device is already
        // showing.
        binding.deviceIndicator.onPageSelected(event)
        // The same device with a live root is not rebuilt, so a repeated list update does not
        // restart playback; a null root lets a released device be rebuilt.
        if (device.deviceId == selectedDeviceId && playBackRoot != null) return
        selectedDeviceId = device.deviceId
        // The old root is released and removed before the new one is added, so the container never
        // holds two playback layouts.
        releasePlayBack()
        val root = HMPlayBackRootLayout(requireContext())
        root.setLoadingCallback(object : OnLoadingDialogCallBack {
            override fun dismissLoadingDialog() {
                loadingDialog?.dismissDialogs()
            }

            override fun showLoadingDialog() {
                if (loadingDialog == null) {
                    loadingDialog = DialogManager.getInstance().showLoading(activity)
                } else {
                    loadingDialog?.showExistingDialogs()
                }
            }
        })
        binding.hmTimeLineViewRoot.addView(root, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        root.initConfig(device.deviceId, false, !DeviceManager.getInstance().hasBirdOrSquirrelEvent(device.deviceId))
        // A download picked on the play back (a stretch, or events) goes to the download screen.
        root.setDownloadListener(object : OnDownloadListener {
            // Both download paths open DownLoadVideoByTimeActivity with deviceId and
            // is_cloud_video; an event list is sent as an array extra, and a stretch as two time
            // strings.
            override fun onDownloadByEventList(eventList: List<EventBean>, isCloudVideo: Boolean) {
                val intent = Intent(requireActivity(), DownLoadVideoByTimeActivity::class.java)
                intent.putExtra("deviceId", device.deviceId)
                intent.putExtra("intent_event_list", eventList.toTypedArray())
                intent.putExtra("is_cloud_video", isCloudVideo)
                startActivity(intent)
            }

            override fun onDownloadByRangeTime(startTime: String, endTime: String, isCloudVideo: Boolean) {
                val intent = Intent(requireActivity(), DownLoadVideoByTimeActivity::class.java)
                intent.putExtra("deviceId", device.deviceId)
                intent.putExtra("startTime", startTime)
                intent.putExtra("endTime", endTime)
                intent.putExtra("is_cloud_video", isCloudVideo)
                startActivity(intent)
            }
        })
        // Assigned only after setup is complete; loadDay reads it and returns early while it is
        // null, so this assignment must come first.
        playBackRoot = root
        loadDay()
    }

    /**
     * Today of the selected device: from the cloud (mode 0) when it has a cloud package in use or
     * expired (status 1 or 2), else from its SD card (mode 1).
     */
    private fun loadDay() {
        val root = playBackRoot ?: return
        val status = CloudChargePackageManager.getInstance().getCloudPackageStatus(selectedDeviceId)
        // Example: status 1 or 2 gives mode 0 (cloud); status 0, 3 or any other value gives mode 1
        // (SD card).
        val mode = if (status == 1 || status == 2) 0 else 1
        // Today is formatted in the phone's time zone as yyyy-MM-dd; Locale.US keeps the digits
        // ASCII whatever the phone's language.
        root.startTimeLine(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()), true, mode)
    }

    private fun releasePlayBack() {
        // The root is released before removeAllViews detaches it; the null-safe call lets this run
        // when nothing is showing.
        playBackRoot?.releaseView()
        binding.hmTimeLineViewRoot.removeAllViews()
        playBackRoot = null
    }

    /**
     * The tab keeps no screen of its own over the play back, so back is left to the host.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean = false

    /**
     * A payment came back (the code is cleared so it is handled once): the day is asked for again,
     * so a newly bought cloud package shows its recordings.
     */
    fun onPayResult(payResultCode: Int) {
        BaseApplication.payResultCode = -10000
        loadDay()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The playback goes with the view, so no playback layout outlives it; binding still refers
        // to the old views at this point.
        releasePlayBack()
    }
}
