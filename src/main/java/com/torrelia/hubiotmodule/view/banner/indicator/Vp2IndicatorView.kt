/*
 * Draws a row of equal circles, one per ViewPager2 page, and fills the selected page's circle with
 * a different paint. attachToViewPager2 reads the page count and current item from the adapter
 * once, then registers a callback. On each page selection, that callback copies the pager's
 * current item into this view and schedules a redraw. The size comes from the count, radius and
 * spacing, and the view hides itself when there is at most one page.
 */
package com.torrelia.hubiotmodule.view.banner.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class Vp2IndicatorView @RequiresApi(api = Build.VERSION_CODES.M) constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : View(context, attrs, defStyleAttr) {
    //私有属性
    private var mIndicatorItemDistance = 0
    private var colorUnSelected = 0  //未选中时颜色
    private var colorSelected = 0 //选中时颜色
    private var indicatorStyle = 0 // 指示器显示样式 0--点状
    private var circleRadius = 0 // 点状样式宽度 半径
    private var unSelectedPaint: Paint? = null
    private var selectedPaint: Paint? = null
    private var indicatorItemRectF: RectF? = null //指示器所在的整个区域
    private var indicatorItemWidth = 0 //指示器宽度
    private var indicatorItemHeight = 0 //指示器高度
    private var indicatorItemCount = 0 //item的数目
    private var currentSelectedPosition = 0 //当前选中的位置

    @RequiresApi(api = Build.VERSION_CODES.M)
    constructor(context: Context?) : this(context, null)

    @RequiresApi(api = Build.VERSION_CODES.M)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, DEFAULT_VALUE)

    /**
     * vp2 must not be null. The count is read only here; the callback later updates the selection
     * but never the count.
     */
    fun attachToViewPager2(vp2: ViewPager2?) {
        val mAdapter = vp2!!.adapter
        if (mAdapter != null) {
            indicatorItemCount = mAdapter.itemCount
            currentSelectedPosition = vp2.currentItem
            verifyItemCount()
        }
        vp2.registerOnPageChangeCallback(PageSelectedCallback(vp2, mAdapter, this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Runs after the property initializers above, so its values are not reset. init must precede
     * intPaint because the paints take the colours when they are created. With no pager attached
     * yet, the count is 0 and the view starts GONE.
     */
    init {
        init()
        intPaint()
        verifyItemCount()
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; at density 2.75, 3dp gives 8.75,
     * which becomes 8.
     */
    fun dip2px(dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun init() {
        colorSelected = ContextCompat.getColor(context, com.torrelia.hubiotmodule.R.color.color_CCCCCC)
        colorUnSelected = ContextCompat.getColor(context, com.torrelia.hubiotmodule.R.color.color_EBEBEB)
        mIndicatorItemDistance = dip2px(6.0f)
        indicatorStyle = 0
        circleRadius = dip2px(3.0f)
    }

    private fun intPaint() {
        unSelectedPaint = Paint()
        unSelectedPaint!!.style = Paint.Style.FILL
        unSelectedPaint!!.isAntiAlias = true
        unSelectedPaint!!.color = colorUnSelected
        selectedPaint = Paint()
        selectedPaint!!.style = Paint.Style.FILL
        selectedPaint!!.isAntiAlias = true
        selectedPaint!!.color = colorSelected
        indicatorItemRectF = RectF()
    }

    /**
     * Clamps the selection to the last item; with zero items it becomes −1, which matches no
     * circle in onDraw.
     */
    private fun verifyItemCount() { //校验当前状态的合理性
        if (currentSelectedPosition >= indicatorItemCount) {
            currentSelectedPosition = indicatorItemCount - 1
        }
        if (indicatorItemCount <= 1) {
            visibility = GONE
        } else {
            visibility = VISIBLE
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var itemLeft = 0
        val itemCy = indicatorItemHeight / 2
        for (i in 0 until indicatorItemCount) {
            // Each step moves one diameter plus one spacing; radius 8 and spacing 17 put circle
            // 2's centre at 2·16 + 2·17 + 8 = 74.
            itemLeft = i * circleRadius * 2 + i * mIndicatorItemDistance
            if (i == currentSelectedPosition) {
                canvas.drawCircle(
                    (itemLeft + circleRadius).toFloat(),
                    itemCy.toFloat(),
                    circleRadius.toFloat(),
                    selectedPaint!!
                )
            } else {
                canvas.drawCircle(
                    (itemLeft + circleRadius).toFloat(),
                    itemCy.toFloat(),
                    circleRadius.toFloat(),
                    unSelectedPaint!!
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        indicatorItemWidth =
            circleRadius * 2 * indicatorItemCount + (indicatorItemCount - 1) * mIndicatorItemDistance
        // Height is at least one diameter, and itemCy centres the dots within it.
        indicatorItemHeight = Math.max(heightSize, circleRadius * 2)

        setMeasuredDimension(indicatorItemWidth, indicatorItemHeight)
    }

    private class PageSelectedCallback(
        private val mViewPager2: ViewPager2?,
        private val mAdapter: RecyclerView.Adapter<*>?,
        private val mVp2IndicatorView: Vp2IndicatorView
    ) : ViewPager2.OnPageChangeCallback() {
        /**
         * Reads currentItem rather than the argument and is skipped if the adapter was null at
         * attach time; postInvalidate still redraws.
         */
        override fun onPageSelected(position: Int) { //当滑动到下一个Item时调用
            if (mViewPager2 != null && mAdapter != null) {
                mVp2IndicatorView.currentSelectedPosition = mViewPager2.currentItem
            }
            mVp2IndicatorView.postInvalidate()
        }

    }
}
