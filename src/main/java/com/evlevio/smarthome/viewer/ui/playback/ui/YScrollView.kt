/*
 * Draws a vertical day time line from a TimeRegion's blocks and labels, and maps between heights
 * on it and seconds of the day. Drags, flings and onSecChangedCalY all go through scrollToY, which
 * clamps the position, scrolls and tells the scroll listener the new offset and the play-line
 * time. When a touch or fling ends, the play-line time goes to the play-time listener. Pinching
 * changes currScale and reports each whole-level change. Download mode keeps the content height
 * where it began and reports the stretch from there to the play line as it moves.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.OverScroller
import com.evlevio.smarthome.viewer.ui.playback.data.OnPlayTimeChangedListener
import com.evlevio.smarthome.viewer.ui.playback.data.OnScrollBusinessListener
import com.evlevio.smarthome.viewer.ui.playback.data.TimeRegion
import com.evlevio.smarthome.viewer.ui.playback.data.handleSecondToHMS

/**
 * The playback time line of one zoom level (a TimeRegion): records and key events painted down
 * the day, newest at the top, with their time labels. It scrolls and flings; the time at the play
 * line (the middle) is reported as it moves and given to the player when it stops; two fingers
 * change the zoom level (2 to 10); in download mode the stretch between where download started
 * and the play line is marked.
 */
class YScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * True between scale begin and scale end; drags are ignored meanwhile, so a pinch does not
     * also scroll.
     */
    var isScaling = false
        private set

    private var timeRegion: TimeRegion? = null
    private var scrollListener: OnScrollBusinessListener? = null
    private var playTimeChangedListener: OnPlayTimeChangedListener? = null
    private val scroller = OverScroller(context)
    /**
     * The level is the whole part, so 8.5 starts at level 8.
     */
    private var currScale = 8.5f
    private var downloading = false
    /**
     * In content coordinates: the play line's height when download began.
     */
    private var downloadStartY = 0

    private val recordPaint = Paint().apply { color = Color.parseColor("#CDE3FF") }
    private val eventPaint = Paint().apply { color = Color.parseColor("#FFD27F") }
    private val linePaint = Paint().apply {
        color = Color.parseColor("#3978FB")
        strokeWidth = 3f
    }
    private val downloadPaint = Paint().apply { color = Color.parseColor("#553978FB") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textSize = 12f * resources.displayMetrics.scaledDensity
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // A new touch stops any running fling at once.
            scroller.forceFinished(true)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (!isScaling) {
                // distanceY is positive when the finger moves up, which scrolls further down the
                // line to earlier times.
                scrollToY(scrollY + distanceY.toInt())
            }
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Velocity is negated because an upward fling (negative velocity) must raise scrollY;
            // computeScroll then moves the view frame by frame.
            scroller.fling(0, scrollY, 0, -velocityY.toInt(), 0, 0, 0, maxScrollY())
            postInvalidateOnAnimation()
            return true
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            isScaling = true
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val oldLevel = currScale.toInt()
            // Clamped so the level stays 2 to 10; e.g. 8.5 times 1.2 gives 10.2, level 10, and the
            // change from 8 is reported.
            currScale = (currScale * detector.scaleFactor).coerceIn(2f, 10.99f)
            val level = currScale.toInt()
            if (level != oldLevel) {
                scrollListener?.onScaleChanged(level)
                scrollListener?.onScaleChanged(scrollY, 0, 0)
            }
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            isScaling = false
        }
    })

    fun setSvYChangedOrScaleChangedListener(listener: OnScrollBusinessListener?) {
        scrollListener = listener
    }

    fun setPlayTimeChangedListener(listener: OnPlayTimeChangedListener?) {
        playTimeChangedListener = listener
    }

    fun setTimeRegion(region: TimeRegion) {
        // Read before the region changes, so the play line keeps the same second on the new zoom
        // level.
        val sec = playLineSecond()
        timeRegion = region
        onSecChangedCalY(sec)
        invalidate()
    }

    fun setCurrScale(scale: Float) {
        currScale = scale
    }

    fun stopScroll() {
        scroller.forceFinished(true)
    }

    /**
     * Scrolls so the play line shows the given second of the day.
     */
    fun onSecChangedCalY(sec: Int) {
        if (sec < 0) {
            return
        }
        // Puts the height of that second in the middle of the view.
        scrollToY(secondToY(sec) - height / 2, false)
    }

    fun startDownload() {
        downloading = true
        // Content height of the play line at this moment.
        downloadStartY = scrollY + height / 2
        reportDownloadArea()
        invalidate()
    }

    /**
     * Leaves download mode; when execute is set, the chosen stretch goes to the callback as
     * seconds of the day, earlier first.
     */
    fun stopDownload(execute: Boolean, callback: (Long, Long) -> Unit) {
        if (downloading && execute) {
            // Both ends are read through the region shown now.
            val a = yToSecond(downloadStartY).toLong()
            val b = playLineSecond().toLong()
            callback(minOf(a, b), maxOf(a, b))
        }
        downloading = false
        invalidate()
    }

    fun onDestroy() {
        scroller.forceFinished(true)
        scrollListener = null
        playTimeChangedListener = null
    }

    /**
     * Lets the play line reach the bottom of the time line but not go past it.
     */
    private fun maxScrollY(): Int = maxOf(0, (timeRegion?.timeLineHeight ?: 0) - height / 2)

    private fun scrollToY(y: Int, fromUser: Boolean = true) {
        // The range -height/2 to maxScrollY keeps the play line between the top and bottom of the
        // line: with height 800 and timeLineHeight 5000, scrollY runs from -400 to 4600 and the
        // play line from 0 to 5000.
        val target = y.coerceIn(-height / 2, maxScrollY())
        // A position that does not change sends no listener calls.
        if (target == scrollY) {
            return
        }
        scrollTo(0, target)
        scrollListener?.onScrollYChanged(scrollY)
        scrollListener?.onTimeTextChanged(handleSecondToHMS(playLineSecond()))
        if (downloading) {
            reportDownloadArea()
        }
        if (!fromUser) {
            return
        }
        invalidate()
    }

    private fun reportDownloadArea() {
        val a = yToSecond(downloadStartY)
        val b = playLineSecond()
        val duration = kotlin.math.abs(a - b)
        // top and bottom turn content heights into view heights by taking off scrollY.
        val top = minOf(downloadStartY, scrollY + height / 2) - scrollY
        val bottom = maxOf(downloadStartY, scrollY + height / 2) - scrollY
        scrollListener?.onDownloadAreaChanged(duration, duration, top.toFloat(), bottom.toFloat())
    }

    private fun playLineSecond(): Int = yToSecond(scrollY + height / 2)

    /**
     * Second of the day at a height of the time line: the blocks run down from their end time.
     */
    private fun yToSecond(y: Int): Int {
        // Blocks stack down from 0. A block of height 0 or less is skipped, and a height past all
        // blocks falls into the last one.
        val areas = timeRegion?.timeAreaList ?: return 0
        var top = 0
        for (area in areas) {
            if (area.height <= 0) {
                continue
            }
            if (y < top + area.height || area === areas.last()) {
                // Example: a block 200 high whose endTime.handleToSecond() is 43200, with
                // allSecond 3600, read 50 below its top, gives fraction 0.25 and 43200 - 900 =
                // 42300.
                val fraction = ((y - top).toFloat() / area.height).coerceIn(0f, 1f)
                return (area.endTime.handleToSecond() - fraction * area.allSecond).toInt().coerceIn(0, 86399)
            }
            top += area.height
        }
        return 0
    }

    private fun secondToY(sec: Int): Int {
        val areas = timeRegion?.timeAreaList ?: return 0
        var top = 0
        for (area in areas) {
            val end = area.endTime.handleToSecond()
            // Finds the block whose span from end minus allSecond to end holds sec; a second in no
            // block maps to the total height, the bottom.
            if (area.allSecond > 0 && sec <= end && sec >= end - area.allSecond) {
                return top + ((end - sec).toFloat() / area.allSecond * area.height).toInt()
            }
            top += area.height
        }
        return top
    }

    override fun computeScroll() {
        // Each frame moves to the fling's current height without the invalidate of the user path;
        // postInvalidateOnAnimation asks for the next frame.
        if (scroller.computeScrollOffset()) {
            scrollToY(scroller.currY, false)
            postInvalidateOnAnimation()
            if (scroller.isFinished) {
                // Reported once, on the frame where the fling ends.
                playTimeChangedListener?.onTimeChanged(handleSecondToHMS(playLineSecond()))
            }
        } else if (!scroller.isFinished) {
            scroller.forceFinished(true)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Both detectors see every event before the check below, so a fling started on this
        // ACTION_UP has already made the scroller busy, and the report is left to computeScroll.
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        if ((event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) && scroller.isFinished) {
            playTimeChangedListener?.onTimeChanged(handleSecondToHMS(playLineSecond()))
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val region = timeRegion ?: return
        region.recordList.forEach { canvas.drawRect(it.rect, recordPaint) }
        region.keyEventList.forEach { canvas.drawRect(it.rect, eventPaint) }
        region.timeTextList.forEach { canvas.drawText(it.timeText, it.x, it.y, textPaint) }
        // The canvas is shifted by scrollY, so this content height lands in the middle of the
        // view.
        val lineY = (scrollY + height / 2).toFloat()
        if (downloading) {
            // Band between the start height and the play line, whichever of the two is higher.
            canvas.drawRect(0f, minOf(downloadStartY.toFloat(), lineY), width.toFloat(), maxOf(downloadStartY.toFloat(), lineY), downloadPaint)
        }
        canvas.drawLine(0f, lineY, width.toFloat(), lineY, linePaint)
    }
}
