/*
 * Paints a filled band across the full screen width between two vertical positions to mark a
 * download span. setDownload(true) shows the view, then setDownloadArea supplies the band's edges
 * and scrolls the view to it. setDownload(false) hides the view and resets both edges to -1, so
 * onDraw paints nothing until new edges arrive.
 */
package com.evlevio.smarthome.viewer.ui.playback.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.evlevio.smarthome.viewer.R
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.util.ZJUtil

import kotlin.math.roundToInt

class PBDownloadView @JvmOverloads constructor(
    context: Context,
    attrs : AttributeSet? = null,
    defStyleAttr :Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * 显示的高度，需要知道父类给的高度和一屏占的高度
     */
    private var rootViewHeight : Int = 0
    var oneScreenHeight: Int = 0

    private val screenWidth = ZJUtil.getScreenWidth(ApplicationProxy.application)
    private val topMargin = ApplicationProxy.application.resources.getDimension(R.dimen.dp_65).roundToInt()

    /**
     * down 回调的时候处于show才显示
     */
    private var download = false
    private var downloadTop = -1f
    private var downloadBottom = -1f

    private val mDownloadPaint = Paint().apply {
        color = Color.parseColor("#4DF5A623")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.run {

            // Both edges must have left the -1 reset value before anything is drawn, so calling
            // setDownload(true) alone shows an empty view.
            if(download && downloadTop>=0 && downloadBottom>=0){

                drawRect(0f, downloadTop, screenWidth.toFloat(), downloadBottom, mDownloadPaint)
            }

        }
    }

    fun setDownload( download : Boolean){
        this.download = download
        visibility = if(download) VISIBLE else GONE
        if(!download){
            downloadTop = -1f
            downloadBottom = -1f
        }
        invalidate()
    }

    fun setDownloadArea( downloadTop: Float, downloadBottom: Float){
        // Scrolls the content so that the band's bottom edge appears topMargin below the view's
        // top; the band itself is drawn at the given unscrolled coordinates.
        scrollTo(0, (downloadBottom - topMargin).toInt())
        this.downloadTop = downloadTop
        this.downloadBottom = downloadBottom
        invalidate()
    }

    fun setScreenHeight( timeLineHeight : Int ) {

        rootViewHeight = timeLineHeight + oneScreenHeight

        this.requestLayout()

    }
}
