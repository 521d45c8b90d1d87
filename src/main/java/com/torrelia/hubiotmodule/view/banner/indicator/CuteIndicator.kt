/*
 * Draws a row of rounded-rectangle page dots for a ViewPager, where the current page's dot is
 * stretched into a wider pill in a different colour. Page-change callbacks store the current
 * position and scroll offset, then invalidate. onDraw lays the dots out from those two values and
 * interpolates width and colour between the outgoing and incoming dot. setUp must be given the
 * page count before anything is measured or drawn, and the owner must add this view as a listener,
 * since it never registers itself.
 */
package com.torrelia.hubiotmodule.view.banner.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.viewpager.widget.ViewPager

class CuteIndicator : View, ViewPager.OnPageChangeListener {
    private val TAG = "CuteIndicator"
    private var indicatorColor = -0x777778
    private var indicatorSelectedColor = -0x1
    private var indicatorWidth = 0f
    private var indicatorHeight = 0f
    private var indicatorSelectedWidth = 0f
    private var indicatorMargin = 0f
    /**
     * Stays zero until setUp is called; while it is zero, onDraw draws nothing and onMeasure keeps
     * the size from super.
     */
    private var pageCount = 0
    /**
     * Together with positionOffset (0 to 1, the drag towards position + 1), this decides which two
     * dots are mid-transition.
     */
    private var position = 0
    private var positionOffset = 0f
    /**
     * Chooses which callback updates position: true follows every scroll frame, false jumps only
     * when a page is selected.
     */
    private var showAnimation = true
    private var indicatorPaint: Paint

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        indicatorPaint = Paint()
        val array =
            context.obtainStyledAttributes(attrs, com.torrelia.hubiotmodule.R.styleable.CuteIndicator)
        // Each attribute falls back to a default when absent; the dimension defaults are converted
        // from dp with the display density.
        indicatorColor = array.getColor(
            com.torrelia.hubiotmodule.R.styleable.CuteIndicator_IndicatorColor,
            -0x777778
        )
        indicatorSelectedColor = array.getColor(
            com.torrelia.hubiotmodule.R.styleable.CuteIndicator_IndicatorSelectedColor,
            -0x01
        )
        indicatorWidth = array.getDimension(
            com.torrelia.hubiotmodule.R.styleable.CuteIndicator_IndicatorWidth,
            dp2px(5f)
        )
        indicatorHeight = array.getDimension(
            com.torrelia.hubiotmodule.R.styleable.CuteIndicator_IndicatorHeight,
            dp2px(5f)
        )
        indicatorSelectedWidth = array.getDimension(
            com.torrelia.hubiotmodule.R.styleable.CuteIndicator_IndicatorSelectedWidth,
            dp2px(20f)
        )
        indicatorMargin = array.getDimension(
            com.torrelia.hubiotmodule.R.styleable.CuteIndicator_IndicatorMargin,
            dp2px(5f)
        )
        showAnimation = array.getBoolean(
            com.torrelia.hubiotmodule.R.styleable.CuteIndicator_IndicatorShowAnimation,
            true
        )
        array.recycle()
        indicatorPaint.isDither = true
        indicatorPaint.isAntiAlias = true
        indicatorPaint.style = Paint.Style.FILL
        indicatorPaint.color = indicatorColor
    }

    private fun dp2px(dp: Float): Float {
        return context.resources.displayMetrics.density * dp
    }

    /**
     * Runs only with animation on, so the dots follow the finger frame by frame.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (showAnimation) {
            this.position = position
            this.positionOffset = positionOffset
            invalidate()
        }
    }

    /**
     * Without animation the offset is reset to 0, so onDraw shows one fully selected dot with no
     * colour blend.
     */
    override fun onPageSelected(position: Int) {
        if (!showAnimation) {
            this.position = position
            positionOffset = 0f
            invalidate()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var drawStart = 0f
        var drawEnd = 0f
        var divWidth: Float
        var divHeight = indicatorHeight
        if (pageCount <= 0) {
            return
        }
        // 从最后一页滑回第一页
        if (position == pageCount - 1 && positionOffset > 0) {
            for (i in 0 until pageCount) {
                if (i == 0) { // from
                    divWidth = indicatorWidth + (indicatorSelectedWidth - indicatorWidth) * positionOffset
                    drawStart = 0f
                    drawEnd = drawStart + divWidth
                    indicatorPaint.color = ColorUtils.blendARGB(
                        indicatorColor,
                        indicatorSelectedColor,
                        positionOffset
                    )
                } else if (i < position) { // unSelect
                    divWidth = indicatorWidth
                    drawEnd = drawStart + divWidth
                    indicatorPaint.color = indicatorColor
                } else if (i == position) { // to
                    divWidth = indicatorSelectedWidth
                    // The right edge is fixed at the total measured width, while drawStart comes
                    // from the previous dot, so this dot narrows as dot 0 widens.
                    drawEnd = i * (indicatorWidth + indicatorMargin) + divWidth
                    indicatorPaint.color = ColorUtils.blendARGB(
                        indicatorColor,
                        indicatorSelectedColor,
                        1 - positionOffset
                    )
                }
                //绘制
                divHeight = indicatorHeight
                canvas.drawRoundRect(
                    RectF(drawStart, 0.toFloat(), drawEnd, divHeight),
                    divHeight / 2,
                    divHeight / 2,
                    indicatorPaint
                )
                // Each dot starts one margin after the previous one ends, so growth in dot 0
                // pushes the middle dots right.
                drawStart = drawEnd + indicatorMargin
            }
        } else {
            // Normal case: the dot at position shrinks and the next one grows, and their combined
            // width stays indicatorWidth + indicatorSelectedWidth. Example with width 5, selected
            // 20, margin 5, position 0, offset 0.25: dot 0 spans 0–16.25, dot 1 spans 21.25–30,
            // dot 2 spans 35–40.
            for (i in 0 until pageCount) { // from
                if (i < position) { // unSelect
                    divWidth = indicatorWidth
                    drawStart = i * (indicatorWidth + indicatorMargin)
                    drawEnd = drawStart + divWidth
                    indicatorPaint.color = indicatorColor
                } else if (i == position) { // to
                    divWidth = indicatorWidth
                    drawStart = i * (indicatorWidth + indicatorMargin)
                    drawEnd =
                        drawStart + divWidth + (indicatorSelectedWidth - indicatorWidth) * (1 - positionOffset)
                    // blendARGB gives the first colour at ratio 0 and the second at 1, so this dot
                    // fades to the plain colour as the offset rises.
                    indicatorPaint.color = ColorUtils.blendARGB(
                        indicatorColor,
                        indicatorSelectedColor,
                        1 - positionOffset
                    )
                } else if (i == position + 1) { // and
                    // Starts one margin after the shrinking dot's right edge; its right edge stays
                    // where a fully selected dot at i would end.
                    drawStart =
                        indicatorWidth + (indicatorSelectedWidth - indicatorWidth) * (1 - positionOffset) + (i - 1) * (indicatorWidth + indicatorMargin) + indicatorMargin
                    drawEnd = indicatorSelectedWidth + i * (indicatorWidth + indicatorMargin)
                    indicatorPaint.color = ColorUtils.blendARGB(
                        indicatorColor,
                        indicatorSelectedColor,
                        positionOffset
                    )
                } else { // unSelect
                    divWidth = indicatorWidth
                    // Dots after the transitioning pair are shifted by one selected width, so they
                    // do not move during the transition.
                    drawStart =
                        indicatorSelectedWidth + indicatorMargin + (i - 1) * (indicatorWidth + indicatorMargin)
                    drawEnd = drawStart + divWidth
                    indicatorPaint.color = indicatorColor
                }

                //绘制
                divHeight = indicatorHeight
                canvas.drawRoundRect(
                    RectF(drawStart, 0.toFloat(), drawEnd, divHeight),
                    divHeight / 2,
                    divHeight / 2,
                    indicatorPaint
                )
            }
        }
    }

    /**
     * The width fits n−1 plain dots with their margins plus one selected dot, truncated to Int;
     * once pageCount is set, the measure specs are ignored.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (pageCount > 0) {
            val width = ((pageCount - 1) * (indicatorWidth + indicatorMargin)
                    + indicatorSelectedWidth).toInt()
            val height = indicatorHeight.toInt()
            setMeasuredDimension(width, height)
        }
    }

    /**
     * requestLayout makes onMeasure recompute the width for the new count.
     */
    fun setUp(count: Int) {
        this.pageCount = count
        requestLayout()
    }
}
