/*
 * Draws a network type label and five white bars whose tops rise 2 dp per bar from left to right.
 * The first three bars are always drawn; the fourth needs a strength of at least 2 and the fifth
 * at least 3. setSignalStrength stores both values and invalidates, so the next draw shows them.
 */
package com.torrelia.framwork.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.torrelia.framwork.R

import androidx.core.content.ContextCompat
import app.device3.DensityUtils

open class SignalStrengthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var rectangleWidth = 0f
    private var mInterval = 0f
    private var mHeiht = 0f

    private lateinit var mPaint: Paint
    var strength = 0
    var netType = ""

    /**
     * Bar width and gap are converted from dp once, at construction, and draw positions every bar
     * from them.
     */
    init {
        rectangleWidth = DensityUtils.dp(context, 1.6f)
        mInterval = DensityUtils.dp(context, 2f)
        mHeiht = DensityUtils.dp(context, 12f)
        netType = ""
        initPaint()
    }


    fun initPaint() {
        mPaint = Paint()
        mPaint.color = ContextCompat.getColor(context, R.color.white)
        mPaint.style = Paint.Style.FILL
    }

    open fun setSignalStrength(netType: String,  strength: Int) {
        this.netType = netType
        this.strength = strength
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The baseline sits 5 dp from the top at x 0, using the Paint's default text size.
        canvas.drawText(this.netType, 0f, DensityUtils.dp(context, 5f), mPaint)

        var top = height.toFloat() - DensityUtils.dp(context, 4f)
        var right = rectangleWidth
        var bottom = width.toFloat()
        var left = 0f
        canvas.drawRect(left, top, right, bottom, mPaint)

        // Left edges step by bar width plus gap: 0, 3.6, 7.2, 10.8 and 14.4 dp, so the five bars
        // span 16 dp.
        left = rectangleWidth + mInterval
        top = height.toFloat() - DensityUtils.dp(context, 6f)
        right = left + rectangleWidth
        bottom = width.toFloat()
        canvas.drawRect(left, top, right, bottom, mPaint)

        left = right + mInterval
        top = height.toFloat() - DensityUtils.dp(context, 8f)
        right = left + rectangleWidth
        bottom = width.toFloat()
        canvas.drawRect(left, top, right, bottom, mPaint)

        left = right + mInterval
        top = height.toFloat() - DensityUtils.dp(context, 10f)
        right = left + rectangleWidth
        bottom = width.toFloat()
        // A strength of 0 or 1 shows only the first three bars.
        if (strength >= 2) {
            canvas.drawRect(left, top, right, bottom, mPaint)
        }

        left = right + mInterval
        top = height.toFloat() - DensityUtils.dp(context, 12f)
        right = left + rectangleWidth
        bottom = width.toFloat()
        if (strength >= 3) {
            canvas.drawRect(left, top, right, bottom, mPaint)
        }

    }
}
