/*
 * Hosts a MultiplexedView grid of live video tiles for one page and keeps its settings when the
 * view is rebuilt. Each setter stores its value in a field and also passes it to the view if one
 * exists. initView replays the stored values onto a newly found view, so setters work whether they
 * run before or after onCreateView. Root views sit in a companion map that every instance shares,
 * keyed by pageId, so setPageId must run before onCreateView for a page to reuse its view.
 */
package multiscreen

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.nvrDevice.video.LiveVideoView
import com.torrelia.hubiotmodule.nvrDevice.video.MultiplexedView
import com.torrelia.hubiotmodule.view.CareScrollView
import callback.FrameCallback
import callback.GestureCallback
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import java.util.LinkedHashMap

class MultiscreenVideoFragment : Fragment() {
    private var pageId: Int = 0
    /**
     * Starts at 4 and reaches the view through initView or setMultichannelNumber.
     */
    private var multichannelNumber = 4
    private var gestureCallback: GestureCallback<LiveVideoView>? = null
    private var firstVideoFrameCallback: FrameCallback? = null
    private var playTimeCallback: IResultValueCallback<String>? = null
    /**
     * setDeviceList refills this list in place, so every call to the view passes the same list
     * instance.
     */
    private var deviceList: MutableList<NvrSubDevInfoBean> = arrayListOf()
    private var multiscreenView: MultiplexedView? = null
    companion object {
        var sharedMode: Int = 2
        val defaultMode: Int = 1
        // Root views cached per page id
        val viewCache: MutableMap<Int, View> = LinkedHashMap()
    }

    private var careScrollView: CareScrollView? = null
    /**
     * Starts at defaultMode (1) until setPlayMode changes it.
     */
    private var currentMultiplePlayMode = defaultMode
    private var talkVolumeCallback: ZJMediaRenderView.TalkVolumeCallback? = null
    private var handler: Handler= Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var rootView: View?
        if (viewCache.containsKey(pageId)) {
            rootView = viewCache[pageId]
        } else {
            // No parent and attachToRoot false, so the fragment's container attaches the returned
            // view.
            rootView = layoutInflater.inflate(R.layout.fragment_multiscreen_video_layout, null, false)
        }
        if (rootView != null) {
            // Only a freshly inflated view is stored; an existing entry is never replaced.
            if (!viewCache.containsKey(pageId)) {
                viewCache[pageId] = rootView
            }
            initView(rootView)
        }
        return rootView
    }

    private var addedSubdeviceCallback: IResultValueCallback<NvrSubDevInfoBean>? = null

    /**
     * Clears the whole shared cache, so cached views of other pages are dropped too, unlike
     * removeCachedView.
     */
    override fun onDestroy() {
        super.onDestroy()
        multiscreenView?.videoDestroy()
        viewCache.clear()
    }

    private var deviceId: String? = ""
    private var groupId: String? = ""

    private fun initView(rootView: View) {
        careScrollView = rootView.findViewById(R.id.care_scroll_view) as CareScrollView?
        multiscreenView = rootView.findViewById(R.id.multiscreen_view)
        multiscreenView?.setDeviceId(groupId, deviceId)
        multiscreenView?.setMultichannelNumber(multichannelNumber)
        multiscreenView?.setOnGestureCallback(gestureCallback)
        multiscreenView?.setTalkVolumeCallback(talkVolumeCallback)
        multiscreenView?.setPlayMode(currentMultiplePlayMode)
        multiscreenView?.setAddedSubdeviceCallback(addedSubdeviceCallback)
        multiscreenView?.setFirstVideoFrameCallback(firstVideoFrameCallback)
        multiscreenView?.setPlayTimeCallback(playTimeCallback)
        // Deferred until after layout so height is measured; read right away during onCreateView,
        // it would usually still be 0.
        multiscreenView?.post {
            multiscreenView?.setDeviceDataList(deviceList)
            multiscreenView?.setParentHeidht(multiscreenView!!.height)
        }
        multiscreenView?.layoutParams = multiscreenView?.layoutParams
    }

    fun setOnGestureCallback(callback: GestureCallback<LiveVideoView>) {
        gestureCallback = callback
        multiscreenView?.setOnGestureCallback(callback)
    }

    fun setFirstVideoFrameCallback(callback: FrameCallback) {
        firstVideoFrameCallback = callback
        multiscreenView?.setFirstVideoFrameCallback(callback)
    }

    fun setPlayTimeCallback(callback: IResultValueCallback<String>) {
        // Stored for the next initView and handed to the view if it exists.
        playTimeCallback = callback
        multiscreenView?.setPlayTimeCallback(callback)
    }

    fun getMultichannelNumber(): Int {
        return multichannelNumber
    }

    fun pushDeviceList() {
        multiscreenView?.setDeviceDataList(deviceList)
    }

    /**
     * Stops playback, frees video, destroys the view, drops the callbacks, then empties the cache
     * for every page, not only this pageId.
     */
    fun releaseResources() {
        multiscreenView?.stopVideo()
        multiscreenView?.videoDestroy()
        multiscreenView?.destroy()
        onActivityDestroy()
        viewCache.clear()
    }

    fun onSingleTapUp(liveVideoView: LiveVideoView) {
        multiscreenView?.onSingleTapUp(liveVideoView)
    }

    fun removeDevice(nvrSudevBean: NvrSubDevInfoBean) {
        if (deviceList.size > 0) {
            // Drops the tile from MultiplexedView's shared static map by subDevID, then removes
            // the bean from the list by equals; nothing happens when the list is empty.
            MultiplexedView.liveVideoViews.remove(nvrSudevBean.subDevID)
            deviceList.remove(nvrSudevBean)
            multiscreenView?.destroy()
        }
    }

    fun removeCachedView() {
        // Removes only this page's entry, so the next onCreateView inflates a new layout.
        viewCache.remove(pageId)
    }

    fun setAddedSubdeviceCallback(callback: IResultValueCallback<NvrSubDevInfoBean>) {
        addedSubdeviceCallback = callback
        multiscreenView?.setAddedSubdeviceCallback(callback)
    }

    fun setDeviceId(groupId: String?, deviceId: String?) {
        this.groupId = groupId
        this.deviceId = deviceId
    }

    fun setDeviceList(deviceSet: List<NvrSubDevInfoBean>) {
        deviceList.clear()
        deviceList.addAll(deviceSet)
        multiscreenView?.setDeviceDataList(deviceList) }

    fun setFragmentVisible(isVisible: Boolean) {
        // The start or stop runs 1000 ms later on the main thread; calls made within that window
        // all run in order, so the last one decides the final state.
        handler.postDelayed(
            {
                if (isVisible) {
                    multiscreenView?.startVideo()
                } else {
                    multiscreenView?.stopVideo()
                } },
            1000 )
    }

    fun setMultichannelNumber(multichannelNumber: Int) {
        this.multichannelNumber = multichannelNumber
        multiscreenView?.setMultichannelNumber(multichannelNumber)
    }

    fun setPageId(pageId: Int) {
        this.pageId = pageId
    }

    fun setPlayMode(playMode: Int) {
        currentMultiplePlayMode = playMode
        multiscreenView?.setPlayMode(playMode)
    }

    // Kept for initView; also handed straight to the view once it exists
    fun setTalkVolumeCallback(talkVolumeCallback: ZJMediaRenderView.TalkVolumeCallback) {
        // Stored first so initView replays it when the view is recreated.
        this.talkVolumeCallback = talkVolumeCallback
        // Either way the field already holds the callback, so initView passes it to a view created
        // later.
        if (multiscreenView == null) {
            this.talkVolumeCallback = talkVolumeCallback
        } else {
            multiscreenView?.setTalkVolumeCallback(talkVolumeCallback)
        }
    }

    /**
     * Clears the added-subdevice, talk-volume and gesture callbacks, but keeps the first-frame and
     * play-time callbacks, which initView would still pass on.
     */
    fun onActivityDestroy() {
        addedSubdeviceCallback = null
        talkVolumeCallback = null
        gestureCallback = null
        multiscreenView?.destroy()
        deviceList.clear()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Uses this fragment's configuration; in landscape the view gets the full system display
        // height, and any other orientation leaves its height unchanged.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val relativeParam = multiscreenView?.layoutParams
            relativeParam?.height = Resources.getSystem().displayMetrics.heightPixels
            multiscreenView?.layoutParams = relativeParam
        }
    }
}
