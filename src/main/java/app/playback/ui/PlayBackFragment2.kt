/*
 * Hosts a playback view for one fixed device id and start time. onViewCreated asks DeviceManager
 * whether the device has bird or squirrel events, then sets the playback root's loading and
 * download callbacks, configures it and starts its timeline, in that order. The loading callback
 * keeps a single dialog that is created on first use and reused after that. Both download paths
 * open the same activity, looked up by class name, with the device id and a cloud flag in the
 * extras. The playback view is released before its binding is replaced and again in onDestroy.
 */
package app.playback.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.TestPlayBackBinding
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.ui.playback.data.OnDownloadListener
import com.evlevio.smarthome.viewer.ui.playback.data.OnLoadingDialogCallBack
import com.torrelia.framwork.baseflow.BaseFragment
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager

class PlayBackFragment2 : BaseFragment() {

    private var isNvrSubDevice: Boolean = false
    private var loadingDialog2: DialogManager? = null
    private var isBirdDevice: Boolean = false
    private val deviceId: String = "1200010101015bd0"
    private val startTime: String = "2024-06-01 00:00:00"
    private lateinit var binding: TestPlayBackBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A fragment instance whose view is recreated still holds the previous binding, so that
        // binding's playback view is released before the field is overwritten; on first creation
        // the lateinit check is false and nothing is released.
        if (::binding.isInitialized) {
            binding.playBackRoot.releaseView()
        }
        binding = TestPlayBackBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The current view is released in onDestroy, not onDestroyView; a view replaced by view
        // recreation is released in onCreateView before the new binding is inflated.
        binding.playBackRoot.releaseView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initPlayBackRoot, because initConfig receives the negated flag.
        isBirdDevice = DeviceManager.getInstance().hasBirdOrSquirrelEvent(deviceId)
        initPlayBackRoot()
    }

    private fun initPlayBackRoot() {
        binding.playBackRoot.setLoadingCallback(object : OnLoadingDialogCallBack{
            override fun dismissLoadingDialog() {
                loadingDialog2?.dismissDialogs()
            }

            override fun showLoadingDialog() {
                // The first show creates and keeps the dialog, and later shows redisplay that same
                // dialog instead of creating another; a dismiss before any show does nothing
                // because the field is still null.
                if (loadingDialog2 == null) {
                    loadingDialog2 = DialogManager.getInstance().showLoading(activity)
                } else {
                    loadingDialog2?.showExistingDialogs()
                }
            }
        })
        binding.playBackRoot.initConfig(deviceId, isNvrSubDevice, !isBirdDevice)
        binding.playBackRoot.setDownloadListener(object :OnDownloadListener{
            override fun onDownloadByEventList(eventList: List<EventBean>, isCloudVideo: Boolean) {
                // Both download routes send deviceId and is_cloud_video; this route adds the
                // events as an array extra, while the range route adds startTime and endTime
                // instead.
                val intent = Intent(requireActivity(), Class.forName("com.torrelia.care.viewer.timeLine.DownLoadVideoByTimeActivity"))
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("intent_event_list", eventList.toTypedArray())
                intent.putExtra("is_cloud_video", isCloudVideo)
                startActivity(intent)
            }

            override fun onDownloadByRangeTime(startTime: String, endTime: String, isCloudVideo: Boolean) {
                val intent = Intent(requireActivity(), Class.forName("com.torrelia.care.viewer.timeLine.DownLoadVideoByTimeActivity"))
                intent.putExtra("deviceId", deviceId)
                intent.putExtra("startTime", startTime)
                intent.putExtra("endTime", endTime)
                intent.putExtra("is_cloud_video", isCloudVideo)
                startActivity(intent)
            }

        })
        // Called only after the loading callback, config and download listener have been set on
        // the view.
        binding.playBackRoot.startTimeLine(startTime, true, 0)
    }

}
