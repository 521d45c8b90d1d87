/*
 * Draws a row of rounded segments over a rounded background, lighting one segment for each full
 * ten units of progress. Colors and sizes come from field defaults and, in the two-argument
 * constructor only, from the micProgress styled attributes. Every constructor builds the three
 * Paints before any drawing can happen. draw runs the default View drawing, then picks the
 * horizontal or vertical path from progressOrientation. setProgress stores the value and calls
 * invalidate, so the next draw pass reads the new value.
 */
package com.torrelia.framwork.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.torrelia.framwork.R

import androidx.core.content.ContextCompat
import app.device3.DensityUtils

class MicProgressBar : View {
    /**
     * Field initializers run before any constructor body, so the Paint colors are first set
     * from these defaults; the XML constructor then sets the XML colors on them.
     */
    private var progressBackgroundColor: Int = ContextCompat.getColor(getContext(), R.color.color_D9EBEBEB)
    private var progressColor: Int = ContextCompat.getColor(getContext(), R.color.theme_color)
    private var viewBackgroundColor: Int = ContextCompat.getColor(getContext(), R.color.color_33555555)

    /**
     * Segment count; it keeps 10 unless the two-argument constructor reads micProgress_rectangNum.
     */
    private var rectangNum: Int  = 10

    private lateinit var progressBackgroundPaint: Paint
    private lateinit var progressPaint: Paint
    private lateinit var backgroundPaint: Paint

    /**
     * 0 selects drawHorizontal in draw; any other value selects drawVertical.
     */
    private var progressOrientation: Int = 0
    /**
     * Segment width, segment height and gap are in pixels; they stay 0 in the one- and
     * three-argument constructors, which read no attributes.
     */
    private var rectangleWidth: Int = 0
    private var rectangHeight: Int = 0
    private var rectangularInterval: Int = 0

    /**
     * Corner radius of the background rectangle only; segments use rectangleWidth as their radius.
     */
    private var roundedCorners: Int = 0

    /**
     * Segment i (counting from 1) is lit when progress / 10 >= i with integer division, so 0 to 9
     * lights none and 47 lights four.
     */
    private var progress: Int = 0

    /**
     * Builds the paints from the field defaults alone; with no attributes read, sizes and progress
     * stay 0 and rectangNum stays 10.
     */
    constructor(context: Context?) : super(context) {
        progressBackgroundPaint = Paint()
        progressPaint = Paint()
        backgroundPaint = Paint()


        progressBackgroundPaint.isAntiAlias = true
        progressBackgroundPaint.color = progressBackgroundColor
        // rectangleWidth is still 0 at this point; with Paint.Style.FILL the shapes are filled, so
        // the stroke width does not size them.
        progressBackgroundPaint.strokeWidth = rectangleWidth.toFloat()
        progressBackgroundPaint.strokeCap = Paint.Cap.ROUND
        progressBackgroundPaint.style = Paint.Style.FILL

        progressPaint.isAntiAlias = true
        progressPaint.color = progressColor
        progressPaint.strokeWidth = rectangleWidth.toFloat()
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.style = Paint.Style.FILL

        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = viewBackgroundColor
        backgroundPaint.strokeWidth = rectangleWidth.toFloat()
        backgroundPaint.strokeCap = Paint.Cap.ROUND
        backgroundPaint.style = Paint.Style.FILL
    }

    /**
     * Used for XML inflation; it sets up the same three paints, then overwrites colors and sizes
     * from the attribute set.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        progressBackgroundPaint = Paint()
        progressPaint = Paint()
        backgroundPaint = Paint()

        progressBackgroundPaint.isAntiAlias = true
        progressBackgroundPaint.color = progressBackgroundColor
        progressBackgroundPaint.strokeWidth = rectangleWidth.toFloat()
        progressBackgroundPaint.strokeCap = Paint.Cap.ROUND
        progressBackgroundPaint.style = Paint.Style.FILL

        progressPaint.isAntiAlias = true
        progressPaint.color = progressColor
        progressPaint.strokeWidth = rectangleWidth.toFloat()
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.style = Paint.Style.FILL

        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = viewBackgroundColor
        backgroundPaint.strokeWidth = rectangleWidth.toFloat()
        backgroundPaint.strokeCap = Paint.Cap.ROUND
        backgroundPaint.style = Paint.Style.FILL

        // The styled attributes are read after the paints are configured, so the XML colors are
        // applied to progressBackgroundPaint and progressPaint below. The TypedArray is not recycled here.
        var attr = context!!.obtainStyledAttributes(attrs, R.styleable.micProgress)
        progressBackgroundColor = attr.getColor(R.styleable.micProgress_progressBackgroundColor, ContextCompat.getColor(context, R.color.color_D9EBEBEB))
        progressColor = attr.getColor(R.styleable.micProgress_progressColor, ContextCompat.getColor(context, R.color.theme_color))
        progressBackgroundPaint.color = progressBackgroundColor
        progressPaint.color = progressColor
        // Sizes are read with getLayoutDimension, which accepts dimensions and raw integers; the
        // other attributes are read with getColor, so each value is whatever integer getColor returns.
        progressOrientation = attr.getColor(R.styleable.micProgress_progressOrientation, 0)
        rectangleWidth = attr.getLayoutDimension(R.styleable.micProgress_rectangleWidth, DensityUtils.dpInt(context, 5f))
        rectangHeight = attr.getLayoutDimension(R.styleable.micProgress_rectangHeight, DensityUtils.dpInt(context, 10f))
        rectangNum = attr.getColor(R.styleable.micProgress_rectangNum, 10)
        rectangularInterval = attr.getLayoutDimension(R.styleable.micProgress_rectangularInterval, DensityUtils.dpInt(context, 3f))
        roundedCorners = attr.getLayoutDimension(R.styleable.micProgress_roundedCorners, DensityUtils.dpInt(context, 3f))
        progress = attr.getColor(R.styleable.micProgress_progress, DensityUtils.dpInt(context, 3f))
    }

    /**
     * Same paint setup as the one-argument constructor; defStyleAttr is passed to View, but no
     * attributes are read here.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        progressBackgroundPaint = Paint()
        progressPaint = Paint()
        backgroundPaint = Paint()

        progressBackgroundPaint.isAntiAlias = true
        progressBackgroundPaint.color = progressBackgroundColor
        progressBackgroundPaint.strokeWidth = rectangleWidth.toFloat()
        progressBackgroundPaint.strokeCap = Paint.Cap.ROUND
        progressBackgroundPaint.style = Paint.Style.FILL

        progressPaint.isAntiAlias = true
        progressPaint.color = progressColor
        progressPaint.strokeWidth = rectangleWidth.toFloat()
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.style = Paint.Style.FILL

        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = viewBackgroundColor
        backgroundPaint.strokeWidth = rectangleWidth.toFloat()
        backgroundPaint.strokeCap = Paint.Cap.ROUND
        backgroundPaint.style = Paint.Style.FILL
    }

    /**
     * Fills the whole view with the background paint, then centers the row of segments; each slot
     * first gets the unlit color, and the lit color is drawn over it once progress reaches that
     * slot's index.
     */
    private fun drawHorizontal(canvas: Canvas) {

        val backgroundRectangle = RectF()
        backgroundRectangle.left = 0F
        backgroundRectangle.top = 0F
        backgroundRectangle.right = width.toFloat()
        backgroundRectangle.bottom = height.toFloat()
        canvas.drawRoundRect(backgroundRectangle, roundedCorners.toFloat(), roundedCorners.toFloat(), backgroundPaint)

        // total width of all rectangles plus the gaps between them, used to center the row
        var allZW = rectangNum * rectangleWidth + (rectangNum * rectangularInterval - rectangularInterval)
        // Example: 10 segments of 5 px with 3 px gaps give allZW = 50 + 27 = 77; in a 200 px view
        // allZW / 2 is 38 by integer division, so startX = 100 - 38 = 62.
        var startX = (width / 2).toFloat() - allZW / 2
        // Both halves are integer-divided before conversion, so a 25 px view with 10 px segments
        // gives startY = 12 - 5 = 7.
        val startY = (height / 2).toFloat() - (rectangHeight / 2).toFloat()
        var stopX = startX + rectangleWidth
        val stopY = startY + rectangHeight
        for (i in 1..rectangNum) {
            canvas.apply {
                save()
                // The corner radius equals the segment width on both axes.
                drawRoundRect(RectF(startX, startY, stopX, stopY), rectangleWidth.toFloat(), rectangleWidth.toFloat(), progressBackgroundPaint)
                restore()
                save()
               // With rectangNum 10, a progress of 100 or more lights every segment, and negative
               // values light none.
               if (progress / 10 >= i) drawRoundRect(RectF(startX, startY, stopX, stopY), rectangleWidth.toFloat(), rectangleWidth.toFloat(), progressPaint)
                restore()
            }

            // The next slot starts one gap after the previous right edge, and stopX keeps each
            // segment exactly rectangleWidth wide.
            startX = stopX + rectangularInterval
            stopX = startX + rectangleWidth
        }
    }


    private fun drawVertical(canvas: Canvas) {

    }

    /**
     * super.draw paints the View background first, so the bar is drawn on top of it.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (progressOrientation == 0) {
            drawHorizontal(canvas)
        } else {
            drawVertical(canvas)
        }
    }

    override fun getScrollBarSize(): Int {
        return super.getScrollBarSize()
    }

    /**
     * The value is not clamped; it is read only at the next draw, which invalidate schedules.
     */
    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }
}
