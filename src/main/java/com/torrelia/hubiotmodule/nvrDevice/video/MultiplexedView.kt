/*
 * Arranges LiveVideoView tiles for a list of NVR sub-device beans in a RelativeLayout, as a 4-, 8-
 * or 16-cell grid or as one zoomed tile, with different geometry in portrait and landscape.
 * setDeviceDataList passes the beans to refrenshList, which reuses tiles from the class-wide
 * liveVideoViews map keyed by subDevID or creates new ones, wires in the stored callbacks and
 * attaches them. setChildLayoutParams sizes the tiles, and onMeasure and onLayout place them.
 * Double taps go first through the internal gestureCallback, which toggles zoom via
 * currenZoomVideoView and the shared isZoom flag, then reach the outer callback. Portrait layout
 * casts the parent to CareScrollView and restores the scroll offset saved earlier, so callbacks
 * and play mode must be set before the list arrives for new tiles to receive them.
 */
package com.torrelia.hubiotmodule.nvrDevice.video

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView
import com.evlevio.smarthome.viewer.bean.config.NvrSubDevInfoBean
import com.torrelia.hubiotmodule.view.CareScrollView
import callback.FrameCallback
import callback.GestureCallback
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import kotlin.math.ceil
import multiscreen.MultiscreenVideoFragment
import app.device3.DensityUtils

/**
 * The JvmOverloads constructor makes the one-, two- and three-argument View constructors
 * available, so the view can be built from code or inflated from XML.
 */
class MultiplexedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Companion state belongs to the class, not to one instance, so every MultiplexedView in the
     * process shares the tile cache and the zoom flag.
     */
    companion object {
        val fourSplitScreen: Int
            get() = FOUR_SPLIT_SCREEN
        val eightSplitScreen: Int
            get() = EIGHT_SPLIT_SCREEN
        val sixteenSplitScreen: Int
            get() = SIXTEEN_SPLIT_SCREEN
        private val FOUR_SPLIT_SCREEN = 4
        private val EIGHT_SPLIT_SCREEN = 8
        private val SIXTEEN_SPLIT_SCREEN = 16
        /**
         * Tile cache keyed by subDevID; a tile stays here after it is detached, so a later refresh
         * reattaches the same view, and its player, instead of building a new one.
         */
        val liveVideoViews: MutableMap<String, LiveVideoView> = mutableMapOf()
        /**
         * Set when a tile is zoomed; while it is true, setDeviceDataList only stores the list, and
         * the grid is rebuilt from it when zoom ends.
         */
        var isZoom = false // 是否放大
    }

    private var heightPixels = 0
    private var widthPixels = 0
    /**
     * The four cached LayoutParams are each built once, from the view's size at that moment, and
     * the same object is then shared by every tile in that mode.
     */
    private var port4ScreenLayoutParams: LayoutParams? = null
    private var land4ScreenLayoutParams: LayoutParams? = null
    private var land8ScreenLayoutParams: LayoutParams? = null
    private var land16ScreenLayoutParams: LayoutParams? = null
    /**
     * Gap in pixels between neighbouring cells, used by both the LayoutParams sizes and the
     * onLayout positions.
     */
    private var videoInterval = 0 //间距
    private var videoHeight = 0
    private var viewWidth = 0
    private var viewHeight = 0
    private var isRefrenshList = false
    private var palyTimeCallback: IResultValueCallback<String>? = null
    private var firstVideoFrameCallback: FrameCallback? = null
    private var gestureCallback1: GestureCallback<LiveVideoView>? = null
    private var talkVolumeCallback: ZJMediaRenderView.TalkVolumeCallback? = null
    private var deviceId: String? = ""
    private var groupId: String? = ""
    private var currenMultiplePlayMode = MultiscreenVideoFragment.defaultMode
    private var multichannelNumber = 4 //默认4画面
    /**
     * Non-null only while one tile is shown alone; measure, layout and setChildLayoutParams all
     * branch on it.
     */
    private var currenZoomVideoView: LiveVideoView? = null
    private var dataList: List<NvrSubDevInfoBean>? = null
    private var parentHeight = 0
    private var addedSubdeviceCallback: IResultValueCallback<NvrSubDevInfoBean>? = null
    init {
        init()
    }
    private fun init() {
        // These are the whole display's pixel sizes from system resources, not this view's size;
        // widthPixels scales the zoomed tile's height in portrait.
        heightPixels = Resources.getSystem().displayMetrics.heightPixels
        widthPixels = Resources.getSystem().displayMetrics.widthPixels
        videoInterval = DensityUtils.dip2px(context, 1f)
        // In the portrait 4-cell layout, the first row starts this far above the vertical midline.
        videoHeight = DensityUtils.dip2px(context, 115f)
    }
    fun setDeviceId(groupId: String?, deviceId: String?) {
        this.groupId = groupId
        this.deviceId = deviceId
    }

    /**
     * While zoomed, the list is only stored; the double-tap restore branch rebuilds the grid from
     * it.
     */
    fun setDeviceDataList(dataList: List<NvrSubDevInfoBean>) {
        this.dataList = dataList
        if (!isZoom) refrenshList(dataList)
    }

    /**
     * Runs in two passes: it first detaches children that are not in the new list, then attaches a
     * configured tile for every bean in list order.
     */
    private fun refrenshList(dataList: List<NvrSubDevInfoBean>) {
        val count = childCount
        // Walking from the last index down means removing a child does not shift the indices still
        // to be visited.
        for (i in count - 1 downTo 0) {
            val liveVideoView = getChildAt(i)
            if (liveVideoView != null) {
                var inList = false
                val bean = (liveVideoView as LiveVideoView).nvrSudevBean
                // Membership is tested with the bean's equals on this.dataList, which
                // setDeviceDataList has just set to the same list.
                inList = if (this.dataList != null) this.dataList!!.contains(bean) else inList
                // A bean named "Add" with channelID -4 is always detached here, even when it is in
                // the list, so the second pass re-adds it at its place in list order.
                val isAddPlaceholder =
                    (bean?.subDevName == "Add" && bean.channelID == -4)
                if (inList && !isAddPlaceholder) continue
                if (liveVideoView.parent != null) {
                    (liveVideoView.parent as RelativeLayout).removeView(liveVideoView)
                }
            }
        }
        // Each bean reuses its cached tile when its subDevID is known; otherwise a new tile is
        // built with the current device ID and play mode.
        for (mydata in dataList) {
            var liveVideoView: LiveVideoView? = null
            if (liveVideoViews.containsKey(mydata.subDevID)) {
                liveVideoView = liveVideoViews[mydata.subDevID]
            } else {
                liveVideoView =
                    LiveVideoView(context, deviceId, mydata, currenMultiplePlayMode)
            }
            liveVideoView?.isVideoSelecte(mydata.isSelect)
            liveVideoView?.setQualityBtnVisible(false)
            liveVideoView?.setPlayTimeCallback(palyTimeCallback)
            liveVideoView?.setPlayMode(currenMultiplePlayMode)
            liveVideoView?.setDeviceId(groupId, deviceId)
            liveVideoView?.setFirstVideoFrameCallback(firstVideoFrameCallback)
            liveVideoView?.setTag(mydata)
            // Tiles get the internal gestureCallback, not the outer one, so double taps toggle
            // zoom here before they are forwarded.
            liveVideoView?.setOnGestureCallback(gestureCallback)
            liveVideoView?.setTalkVolumeCallback(talkVolumeCallback)
            liveVideoView?.setAddedSubdeviceCallback(addedSubdeviceCallback)

            // Sizing must happen before addView; while a tile is zoomed this call only resizes the
            // zoomed tile, and this one keeps its old params.
            setChildLayoutParams(liveVideoView)
            // A new tile is always added; a cached tile is moved only if it sits under another
            // parent or none, so tiles kept from the first pass stay where they are.
            if (!liveVideoViews.containsKey(mydata.subDevID)) {
                addView(liveVideoView)
            } else if (liveVideoView?.parent != this) {
                if (liveVideoView?.parent != null) {
                    (liveVideoView.parent as RelativeLayout).removeView(liveVideoView)
                }
                addView(liveVideoView)
            }
            // If two beans share a subDevID, the later tile replaces the earlier one in the map.
            liveVideoView?.let { liveVideoViews.put(mydata.subDevID, it) }
        }
        invalidate()
    }


    /**
     * Clears zoom in the class-wide flag as well, but does not relayout; a following refresh or
     * configuration change applies the new count.
     */
    fun setMultichannelNumber(multichannelNumber: Int) {
        this.multichannelNumber = multichannelNumber
        isZoom = false
        currenZoomVideoView = null
    }

    /**
     * Landscape fills this view; portrait uses the full width and a height of 0.57 of the screen
     * width, e.g. 1080 px wide gives 615 px.
     */
    private fun setZoomVideoParams() {
        var layoutParams: LayoutParams? = null
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            currenZoomVideoView?.setQualityBtnVisible(false)
            layoutParams = LayoutParams(width, height)
        } else {
            currenZoomVideoView?.setQualityBtnVisible(true)
            val layoutWidth = width
            val medioWidth2 = (widthPixels * 0.57).toInt() //16:9比例
            layoutParams = LayoutParams(layoutWidth, medioWidth2)
        }
        // Setting -1 here matches the full-size grid modes; only the 8-cell landscape mode gives
        // it a real height.
        currenZoomVideoView?.medioLayoutHeight = -1
        currenZoomVideoView?.layoutParams = layoutParams
    }

    /**
     * Only removeVideo is detached; newVideo is marked selected but not added by this method.
     */
    fun removeVideo(newVideo: LiveVideoView, removeVideo: LiveVideoView) {
        removeView(removeVideo)
        newVideo.isVideoSelecte(true)
        invalidate()
    }

    /*只隐藏*/
    fun destroy() {
        // The views are only detached: nothing is stopped or destroyed, and they stay in
        // liveVideoViews so a later refresh can reattach them.
        dataList?.let {
            for (mydata in it) {
                if (liveVideoViews.containsKey(mydata.subDevID)) {
                    val liveVideoView = liveVideoViews[mydata.subDevID]
                    // When zoomed, the first pass calls onDoubleTap on the zoomed tile, which
                    // restores the grid and clears isZoom, so this runs at most once.
                    if (currenZoomVideoView != null && isZoom) {
                        gestureCallback.onDoubleTap(currenZoomVideoView!!)
                    }
                    removeView(liveVideoView)
                }
            }
        }
    }

    override fun requestLayout() {
        // Saves the parent's scroll offset for onLayout to restore; during a zoom the offset saved
        // by the double tap is kept, since this branch is skipped while isDoubleTap is true.
        if (parent != null && !isDoubleTap) {
            parentScrollY = (parent as CareScrollView).scrollY
        }
        super.requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The default 4-cell mode, a zoomed tile and landscape all pass the incoming measure specs
        // straight to setMeasuredDimension.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (multichannelNumber == 4) {
                setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
            } else {
                if (currenZoomVideoView != null) {
                    setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
                } else if (dataList != null && childCount == dataList!!.size) {
                    val columnCount = ceil((childCount.toFloat() / 2.0f).toDouble()).toInt() //取向上整数
                    val childOne = getChildAt(0)
                    // This is the first child's height from its last layout, so it is 0 before any
                    // layout pass.
                    val childHeight = childOne?.height ?: 0
                    setMeasuredDimension(
                        widthMeasureSpec,
                        (columnCount * (childHeight + videoInterval) - videoInterval).toInt()
                    )
                }
            }
        } else {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        var childLeft = 0
        var childRight = 0
        var childTop = 0
        var childBottom = 0
        // These start as this view's own width and height; each branch then turns them into cell
        // edges.
        childRight = right - left
        childBottom = bottom - top
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape zoom there is only one child, the zoomed tile, and it spans the full
            // width.
            if (currenZoomVideoView != null) {
                val count = childCount
                for (i in 0 until count) {
                    val child = getChildAt(i)
                    child?.layout(0, top, childRight, childBottom)
                }
            } else {
                // Two by two: e.g. 1000x600 with a 2 px gap gives 499x299 cells, child 0 at
                // (0,0)-(499,299), child 1 at (501,0)-(1000,299) and child 2 at (0,301)-(499,600).
                if (multichannelNumber == FOUR_SPLIT_SCREEN) {
                    val twoChildRight = (childRight - videoInterval) / 2
                    val twoChildBottom = (childBottom - videoInterval) / 2
                    childRight = twoChildRight
                    childBottom = twoChildBottom
                    val count = childCount
                    for (i in 0 until count) {
                        val child = getChildAt(i)
                        child?.layout(childLeft, childTop, childRight, childBottom)
                        // After an even index the next cell is to the right; after an odd one the
                        // next row starts at the left.
                        if (i % 2 == 0) {
                            childLeft = twoChildRight + videoInterval
                            childRight = right - left
                        } else {
                            childLeft = 0
                            childRight = twoChildRight
                            childTop = childBottom + videoInterval
                            childBottom = bottom - top
                        }
                    }
                } else if (multichannelNumber == EIGHT_SPLIT_SCREEN) {
                    // Four columns and two rows: e.g. 1000 px wide with a 2 px gap gives
                    // (1000-6)/4 = 248 px cells.
                    val mediaWidth = (childRight - videoInterval * 3) / 4
                    var mediaHeight = (childBottom - videoInterval) / 2
                    val count = childCount
                    for (i in 0 until count) {
                        val child = getChildAt(i)
                        child.layout(
                            childLeft,
                            childTop,
                            childLeft + mediaWidth,
                            childTop + mediaHeight
                        )
                        // Every fourth child ends a row, so the next one starts at the left of the
                        // next row.
                        if ((i + 1) % 4 == 0) {
                            childTop += (mediaHeight + videoInterval)
                            childLeft = 0
                        } else {
                            childLeft += (mediaWidth + videoInterval)
                        }
                    }
                } else if (multichannelNumber == SIXTEEN_SPLIT_SCREEN) {
                    // Four columns by four rows, each gap subtracted three times in both
                    // directions.
                    val mediaWidth = (childRight - videoInterval * 3) / 4
                    val mediaHeight = (childBottom - videoInterval * 3) / 4
                    val count = childCount
                    for (i in 0 until count) {
                        val child = getChildAt(i)
                        child.layout(
                            childLeft,
                            childTop,
                            childLeft + mediaWidth,
                            childTop + mediaHeight
                        )
                        if ((i + 1) % 4 == 0) {
                            childTop += (mediaHeight + videoInterval)
                            childLeft = 0
                        } else {
                            childLeft += (mediaWidth + videoInterval)
                        }
                    }
                }
            }
        } else { // 竖屏
            if (currenZoomVideoView != null) {
                // The zoomed tile is 0.58 of the screen width tall and centered vertically, e.g. a
                // 1080 px screen and a 1500 px tall view give height 626 and top 750-313 = 437.
                val parentHeight: Int = (widthPixels * 0.58).toInt()
                val zoomTop = height / 2 - parentHeight / 2
                val count = childCount
                for (i in 0 until count) {
                    val child = getChildAt(i)
                    if (child != null) {
                        child.layout(0, zoomTop, childRight, zoomTop + parentHeight)
                    }
                    (child as LiveVideoView).setQualityBtnVisible(true)
                }
            } else {
                // Portrait cells are half the width minus half the gap, and 0.58 of that width
                // tall.
                val mediaWidth = (childRight - videoInterval) / 2
                val mediaHeight = (mediaWidth * 0.58).toInt()
                if (multichannelNumber == 4) {
                    // The first row starts videoHeight above the vertical midline, so the two rows
                    // sit around the middle.
                    childTop = (childBottom - videoInterval) / 2 - videoHeight
                    childRight = (childRight - videoInterval) / 2
                    childBottom = childTop + mediaHeight
                    val count = childCount
                    for (i in 0 until count) {
                        val child = getChildAt(i)
                        child.layout(
                            childLeft,
                            childTop,
                            childRight,
                            childBottom
                        )
                        if (i % 2 == 0) {
                            childLeft = childRight + videoInterval
                            childRight = right - left
                        } else {
                            childLeft = 0
                            childRight = mediaWidth
                            childTop = childBottom + videoInterval
                            childBottom = childTop+mediaHeight
                        }
                    }
                } else {
                    // For 8 or 16 cells, rows begin at the top; the second column starts at half
                    // the width plus half the gap, and the view's height comes from onMeasure.
                    val twoChildRight = (childRight - videoInterval) / 2
                    childRight = twoChildRight
                    childBottom = mediaHeight
                    val count = childCount
                    for (i in 0 until count) {
                        val child = getChildAt(i)
                        child.layout(
                            childLeft,
                            childTop,
                            childRight,
                            childBottom
                        )
                        if (i % 2 == 0) {
                            childLeft = (right - left) / 2 + videoInterval / 2
                            childRight = right - left
                        } else {
                            childLeft = 0
                            childRight = twoChildRight
                            childTop = childBottom + videoInterval
                            childBottom = childTop + mediaHeight
                        }
                    }
                }
            }
            (parent as CareScrollView).setScrollBy(parentScrollY)
        }
    }

    /**
     * In grid modes the size comes from the cached LayoutParams for the current orientation and
     * cell count, built on first use; any other count in landscape uses the 16-cell params.
     */
    fun setChildLayoutParams(liveVideoView: LiveVideoView?) {
        var params: LayoutParams? = null
        // While a tile is zoomed, only the zoomed tile is resized, whatever tile was passed in.
        if (currenZoomVideoView != null) {
            setZoomVideoParams()
            return
        }
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (multichannelNumber == FOUR_SPLIT_SCREEN) {
                liveVideoView?.medioLayoutHeight = -1
                val twoChildRight = (width - videoInterval) / 2
                val twoChildBottom =
                    (height - videoInterval) / 2
                // This result is replaced by the shared land4ScreenLayoutParams just below.
                if (params == null && liveVideoView?.layoutParams == null) {
                    params =
                        LayoutParams(twoChildRight, twoChildBottom)
                }
                if (land4ScreenLayoutParams == null) {
                    land4ScreenLayoutParams =
                        LayoutParams(twoChildRight, twoChildBottom)
                }
                params = land4ScreenLayoutParams
            } else if (multichannelNumber == EIGHT_SPLIT_SCREEN) {
                val mediaWidth = (width - videoInterval * 3) / 4
                // The media area is sized to 0.57 of the cell width, while the cell itself gets
                // half the view height minus the gap.
                val mediaHeight = (mediaWidth * 0.57).toInt() //16:9比例
                liveVideoView?.medioLayoutHeight = mediaHeight
                if (land8ScreenLayoutParams == null) {
                    land8ScreenLayoutParams =
                        LayoutParams(
                            mediaWidth,
                            (height - videoInterval) / 2
                        )
                }
                params = land8ScreenLayoutParams
            } else {
                liveVideoView?.medioLayoutHeight = -1
                if (land16ScreenLayoutParams == null) {
                    land16ScreenLayoutParams =
                        LayoutParams(
                            (width - videoInterval * 3) / 4,
                            (height - videoInterval * 3) / 4
                        )
                }
                params = land16ScreenLayoutParams
            }
        } else {
            // Every portrait grid mode uses the same half-width cell at 0.57 of that width in
            // height.
            liveVideoView?.medioLayoutHeight = -1
            val twoChildRight = (width - videoInterval) / 2
            if (port4ScreenLayoutParams == null) {
                port4ScreenLayoutParams =
                    LayoutParams(twoChildRight, (twoChildRight * 0.57).toInt())
            }
            params = port4ScreenLayoutParams
        }
        liveVideoView?.layoutParams = params
    }

    /**
     * Unlike destroy, this stops recording, sound and video, destroys each tile and drops it from
     * liveVideoViews, so the next refresh builds new tiles.
     */
    fun videoDestroy() {
        // The loop walks a copy, so the removals below leave dataList itself unchanged.
        var iterator = dataList?.toMutableList()?.iterator()
        var bean: NvrSubDevInfoBean?
        while (iterator != null && iterator!!.hasNext()) {
            bean = iterator.next()
            val liveVideoView = liveVideoViews.remove(bean!!.subDevID)
            liveVideoView?.stopRecordVideo()
            liveVideoView?.stopPlayDeviceSound()
            liveVideoView?.stopVideo()
            liveVideoView?.destroy()
            if (liveVideoView?.parent != null) {
                (liveVideoView.parent as RelativeLayout).removeView(liveVideoView)
            }
            iterator.remove()
        }

    }

    /**
     * 停止播放
     */
    fun stopVideo() {
        // Every child is cast to LiveVideoView, so any other child type would throw here.
        for (i in 0 until childCount) {
            val liveVideoView = getChildAt(i)
                (liveVideoView as LiveVideoView).stopVideo()
            }

    }

    /**
     * 开始播放
     */
    fun startVideoPlay() {
        for (i in 0 until childCount) {
            val liveVideoView = getChildAt(i) as LiveVideoView
            // Tiles that already report playing are skipped; startVideo below starts every child
            // regardless.
            if (!liveVideoView.getIsVideoPlay()) {
                liveVideoView.startVideo()
            }
        }
    }

    fun startVideo() {
        for (i in 0 until childCount) {
            val liveVideoView = getChildAt(i) as LiveVideoView
            liveVideoView.startVideo()
        }
    }
    fun setPlayMode(currenMultiplePlayMode: Int) {
        this.currenMultiplePlayMode = currenMultiplePlayMode
    }

    fun setPlayTimeCallback(palyTimeCallback: IResultValueCallback<String>?) {
        this.palyTimeCallback = palyTimeCallback
    }
    fun setFirstVideoFrameCallback(firstVideoFrameCallback: FrameCallback?) {
        this.firstVideoFrameCallback = firstVideoFrameCallback
    }
    fun setTalkVolumeCallback(talkVolumeCallback: ZJMediaRenderView.TalkVolumeCallback?) {
        // The callback is stored for views set up by a later refresh, and with children present
        // it also goes straight to each of them.
        this.talkVolumeCallback = talkVolumeCallback
        // With no children the value was already stored above, so the per-child loop runs only
        // when tiles exist.
        if (childCount == 0) {
            this.talkVolumeCallback = talkVolumeCallback
        } else {
            for (i in 0 until childCount) {
                val liveVideoView = getChildAt(i)
                (liveVideoView as LiveVideoView).setTalkVolumeCallback(talkVolumeCallback)
            }
        }
    }

    fun setAddedSubdeviceCallback(addedSubdeviceCallback: IResultValueCallback<NvrSubDevInfoBean>?) {
        this.addedSubdeviceCallback = addedSubdeviceCallback
    }

    fun setOnGestureCallback(gestureCallback1: GestureCallback<LiveVideoView>?) {
        this.gestureCallback1 = gestureCallback1
    }

    fun setParentHeidht(parentHeight: Int) {
        this.parentHeight = parentHeight
    }

    /**
     * Kept true while a tile is zoomed, so requestLayout does not replace the scroll offset saved
     * at the double tap.
     */
    var isDoubleTap = false
    var isIookBack = false
    var parentScrollY = 0

    /**
     * Only the other tiles are deselected; the tapped tile's own selection is left to it.
     */
    fun onSingleTapUp(liveVideoView: LiveVideoView) {
        for (i in 0 until childCount) {
            val temp = getChildAt(i) as LiveVideoView
            if (temp != liveVideoView) {
                temp.isVideoSelecte(false)
            }
        }
    }


    var gestureCallback: GestureCallback<LiveVideoView> = object : GestureCallback<LiveVideoView> {
        override fun onDoubleTap(u: LiveVideoView) {
            isDoubleTap=true
            // A tap on any tile other than the zoomed one, or with none zoomed, zooms that tile; a
            // tap on the zoomed tile restores the grid.
            if (currenZoomVideoView == null || currenZoomVideoView != u) {  // 如果当前没放大，则放大本界面
                isZoom = true
                // Saves the parent's scroll offset before the view shrinks to one tile, so
                // portrait onLayout can scroll back to it.
                parentScrollY = (parent as CareScrollView).scrollY

                currenZoomVideoView = u
                u.setQualityBtnVisible(true)
                // All tiles are detached, and the tapped one is also taken from any other parent,
                // because a View can have only one parent.
                removeAllViews()
                if (u.parent != null) {
                    (u.parent as ViewGroup).removeView(u)
                }
                setZoomVideoParams()
                addView(u)
            } else { // 如果已经放大，恢复多画面大小
                currenZoomVideoView = null
                removeAllViews()
                // The grid is rebuilt in dataList order from cached tiles; beans with no cached
                // tile are skipped.
                dataList?.let {
                    for (mydata in it) {
                        if (liveVideoViews.containsKey(mydata.subDevID)) {
                            val liveVideoView = liveVideoViews[mydata.subDevID]
                            if (liveVideoView?.parent != null) (liveVideoView.parent as ViewGroup).removeView(
                                liveVideoView
                            )
                            // currenZoomVideoView is already null here, so each tile gets
                            // grid-sized params again.
                            setChildLayoutParams(liveVideoView)
                            addView(liveVideoView)
                        }
                    }
                }
                u.setQualityBtnVisible(false)
                isZoom = false
            }
            invalidate()

            // The outer callback runs after the zoom state changes, so it sees the new
            // currenZoomVideoView and isZoom.
            gestureCallback1?.onDoubleTap(u)
            // The flag is cleared only after the restore, so it stays set for as long as a tile is
            // zoomed.
            if (currenZoomVideoView==null){
                isDoubleTap=false
            }
        }

        override fun onSingleTap(u: LiveVideoView) {
            gestureCallback1?.onSingleTap(u)
        }

        override fun onScrollStart(u: LiveVideoView) {
            // Saves the scroll offset at the start of a scroll so the next portrait layout returns
            // to it.
            parentScrollY = (parent as CareScrollView).scrollY
            gestureCallback1?.onScrollStart(u) // 滑动开始传递
        }

        override fun onLongPress(u: LiveVideoView) {
            gestureCallback1?.onLongPress(u)
        }


    }

    /**
     * The work is posted so it runs after the new configuration has been applied; each child's
     * params come from the cached LayoutParams or, while zoomed, from setZoomVideoParams.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        post {
            val count = childCount
            for (i in 0 until count) {
                val liveVideoView = getChildAt(i) as LiveVideoView
                setChildLayoutParams(liveVideoView)
            }
        }
    }
    /**
     * This overload takes a nullable LiveVideoView and passes it straight to ViewGroup.removeView.
     */
    fun removeView(liveVideoView: LiveVideoView?) {
        super.removeView(liveVideoView)
    }

}
