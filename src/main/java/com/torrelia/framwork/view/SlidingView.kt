/*
 * Draws a vertical zoom slider at the right edge: a plus sign at the top, a minus sign at the
 * bottom, one dot for each whole value from 1 to maxValue with labels at both ends, and a bitmap
 * block showing the selected value. onSizeChanged lays out the coordinates, onDraw derives the
 * drag limit lineMaxPosition, and onTouchEvent moves the block and maps its Y back to a value,
 * with maxValue at the top and 1 at the bottom. Releasing a drag calls animation(), which either
 * reports the change at once or steps a value toward it in 0.05 increments. The plus, minus and
 * set calls report through setDeviceLens, and every report goes to a SelectListener.
 */
package com.torrelia.framwork.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Keep
import app.device3.DensityUtils
import com.evlevio.smarthome.viewer.api.ZJLog
import com.torrelia.framwork.R
import java.math.BigDecimal

/**
 * selectText and slidingBlockPosition are kept together: each path that changes the value
 * recomputes the position from it. A drag works the other way, setting the position from the
 * finger and the value from that position.
 */
@Keep
class SlidingView : View {

    //滑块文字颜色
    private var slidingBlockTextColor: Int = 0xFF535353.toInt()

    //数字颜色
    private var leftTextColor: Int = 0xFF6E6E6E.toInt()

    /**
     * 数字旁小圆点的颜色
     */
    private var centerDotColor: Int = 0xFF6E6E6E.toInt()

    //放大倍数文字的右边距
    private var leftTextMarginRight: Float = DensityUtils.dp(context, 18f)

    //加减符号的颜色
    private var lineTextColor: Int = 0xFFBABABA.toInt()

    //小圆点的半径
    private var lineSpotRadul: Float = 4f

    //加减数值的字体大小
    private var lineTextSize: Float = DensityUtils.dp(context, 8f)

    //滑块的宽高
    private var slidingBlockSize: Float = DensityUtils.dp(context, 47f)

    /**
     * Also the fallback for lineTextColor when that attribute is absent, and the color linePaint
     * holds while onSizeChanged measures the signs.
     */
    private var lineColor: Int = 0xFFBABABA.toInt()

    //最大原始数值
    private var maxValue = 10f

    //滑块位置
    private var slidingBlockPosition = 0f

    //选中数值
    private var selectText = 0f

    //滑块绘制区域
    private lateinit var rect: RectF

    private var linePaint: Paint = Paint()

    private var textPaint: Paint

    //距离边角的距离
    private var paddingRight: Float = 0f

    //加号减号的默认值
    private lateinit var plusText: String
    private lateinit var minusText: String

    //加减的坐标
    private var rightPlusCenterX = 0f
    private var rightPlusStartY = 0f
    private var rightPlusStartPosition = 0f
    private var rightMinusCenterX = 0f
    private var rightMinusCenterY = 0f

    //虚线起始终止的Y轴坐标  虚线的总长度
    private var dottedLineStartY = 0f
    private var dottedLineEndY = 0f
    private var dottedLineLength = 0f

    //间隔的长度
    private var dottedLineMargin = 0f

    //虚线的长度
    private var dottedLong = 0f

    //小圆点绘制的最大长度
    private var dottedMaxLength = 0f
    /**
     * Lowest Y the block can be dragged to. It is computed only in onDraw, so it is 0 until the
     * first draw and touch clamping depends on a draw having happened.
     */
    private var lineMaxPosition = 0f
    private var lineTop = 0f

    //滑动槽的X轴坐标
    private var lineLeft = 0f
    /**
     * Stays 0 unless intiAttributes runs, which falls back to lineTextSize. onDraw applies it to
     * textPaint before the labels on every draw.
     */
    private var leftTextSize = 0f
    /**
     * Never changed, like lineTop, so the constructors' lineCy + lineTop is 0. onSizeChanged sets
     * the real start position.
     */
    private var lineCy = 0

    //是否正在执行滑动动画
    private var isMove: Boolean = false
    /**
     * Set by onDestory. A pending animation step checks it and returns without reposting, which
     * leaves isMove true, so plus, minus and new drags stay refused.
     */
    private var isDestory: Boolean = false


    /**
     * 滑动动画的起始值
     */
    private var startScrollValue: Float = 0f

    /**
     * 设备放大参数
     */
    private var isDeviceZoom: Boolean = false

    /**
     * Builds the paints and defaults but reads no XML attributes, so the field defaults stay. The
     * block starts at Y 0 with value 1.
     */
    constructor(context: Context?) : super(context) {
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = 1f
        linePaint.style = Paint.Style.FILL
        linePaint.textSize = lineTextSize
        // The view draws through a software layer. The second setLayerType call below replaces
        // this paint with textPaint as the layer paint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, linePaint)

        textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.strokeWidth = 1f
        textPaint.style = Paint.Style.FILL

        textPaint.color = leftTextColor
        textPaint.textSize = leftTextSize
        setLayerType(View.LAYER_TYPE_SOFTWARE, textPaint)
        rect = RectF()
        paddingRight = DensityUtils.dp(this.context, 15f)
        plusText = "+"
        minusText = "-"
        slidingBlockPosition = lineCy + lineTop
        selectText = 1f
    }

    /**
     * Same setup as the one-argument constructor, then intiAttributes overwrites the defaults from
     * XML.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        linePaint.isAntiAlias = true
        linePaint.strokeWidth = 1f
        linePaint.style = Paint.Style.FILL
        linePaint.textSize = lineTextSize
        setLayerType(View.LAYER_TYPE_SOFTWARE, linePaint)


        textPaint = Paint()
        textPaint.isAntiAlias = true
        textPaint.strokeWidth = 1f
        textPaint.style = Paint.Style.FILL

        textPaint.color = leftTextColor
        // leftTextSize is still 0 here. onDraw sets textPaint's size again from the value
        // intiAttributes reads.
        textPaint.textSize = leftTextSize
        setLayerType(View.LAYER_TYPE_SOFTWARE, textPaint)

        rect = RectF()


        paddingRight = DensityUtils.dp(this.context, 15f)
        plusText = "+"
        minusText = "-"
        slidingBlockPosition = lineCy + lineTop

        selectText = 1f
        intiAttributes(context, attrs)
    }

    /**
     * Identical to the two-argument constructor; defStyleAttr goes only to the superclass and not
     * to obtainStyledAttributes.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = 1f

        linePaint.style = Paint.Style.FILL
        linePaint.textSize = lineTextSize
        setLayerType(View.LAYER_TYPE_SOFTWARE, linePaint)

        textPaint = Paint()

        textPaint.isAntiAlias = true
        textPaint.strokeWidth = 1f

        textPaint.style = Paint.Style.FILL
        textPaint.color = leftTextColor

        textPaint.textSize = leftTextSize
        setLayerType(View.LAYER_TYPE_SOFTWARE, textPaint)
        rect = RectF()


        paddingRight = DensityUtils.dp(this.context, 15f)
        plusText = "+"
        minusText = "-"
        slidingBlockPosition = lineCy + lineTop
        selectText = 1f
        intiAttributes(context, attrs)


    }

    /**
     * Null until setOnSelectLinsener and again after onDestory. Every call goes through ?. so a
     * missing listener just skips the report.
     */
    private var listener: SelectListener? = null;

    /**
     * 进度条滑动动画
     */
    private fun animation() {
        // In device-zoom mode nothing is animated: only the direction (2 when the value fell since
        // touch down, 1 when it rose) and the final value are reported. An unchanged value reports
        // nothing.
        if (isDeviceZoom) {
            "startScrollValue:$startScrollValue  selectText:$selectText "
            if (startScrollValue > selectText) {
                listener?.onSlideDirectionChanged(2, selectText)
                listener?.onSelectedValueChanged(selectText)
            } else if (startScrollValue < selectText) {
                listener?.onSlideDirectionChanged(1, selectText)
                listener?.onSelectedValueChanged(selectText)
            }
        } else {
            // Otherwise a runnable walks startScrollValue toward selectText by 0.05 per step and
            // reposts itself after 1 ms. isMove refuses new drags and plus/minus until it
            // finishes.
            isMove = true
            this.postDelayed(object : Runnable {
                override fun run() {
                    if (isDestory) {
                        return
                    }
                    if (startScrollValue > selectText) {
                        startScrollValue = getTwoPrecision((startScrollValue - 0.05))
                        // On this path isDeviceZoom is false, so each step reports value × 0.64 as
                        // zoom, raised to 1.0 when it rounds to at most 1.0, then the intermediate
                        // value.
                        val zoom = startScrollValue * (if (isDeviceZoom) 1.0f else 0.64f)
                        if (getOnePrecision(zoom) <= 1.0f) {
                            listener?.onZoomValueChanged(1.0f)
                        } else {
                            listener?.onZoomValueChanged(getTwoPrecision(zoom))
                        }
                        listener?.onSelectedValueChanged(startScrollValue)

                        // Stops once the target, rounded to one decimal, is no longer below the
                        // stepped value rounded the same way, so the last step can stop short of
                        // the target. The exact selectText is then reported last.
                        if (getOnePrecision(selectText) >= getOnePrecision(startScrollValue)) {
                            listener?.onSelectedValueChanged(selectText)
                            isMove = false
                        } else {
                            this@SlidingView.postDelayed(this, 1)
                        }

                    } else if (startScrollValue < selectText) {
                        // Mirror of the falling branch for a rising value: steps up by 0.05 until
                        // the rounded target is no longer above the rounded step.
                        startScrollValue = getTwoPrecision((startScrollValue + 0.05))
                        val zoom = startScrollValue * (if (isDeviceZoom) 1.0f else 0.64f)
                        if (getTwoPrecision(zoom) <= 1.0f) {
                            listener?.onZoomValueChanged(1.0f)
                        } else {
                            listener?.onZoomValueChanged(getTwoPrecision(zoom))
                        }
                        listener?.onSelectedValueChanged(startScrollValue)
                        if (getOnePrecision(selectText) <= getOnePrecision(startScrollValue)) {
                            listener?.onSelectedValueChanged(selectText)
                            isMove = false
                        } else {
                            this@SlidingView.postDelayed(this, 1)
                        }
                    } else {
                        // Equal values mean the drag ended at its starting value, so nothing is
                        // reported.
                        isMove = false
                    }
                }
            }, 2)
        }
    }

    /**
     * 获取文字的高度
     */
    private fun getTextHeight(text: String, paint: Paint): Int {
        // Uses the glyphs' tight bounds rather than font metrics, so the result depends on the
        // characters themselves; a '-' is shorter than a '+'. Callers use it to place baselines.
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.height()
    }

    /**
     * 获取文字的宽度
     */
    private fun getTextWidth(text: String, paint: Paint): Int {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width()
    }


    /**
     * 属性初始化
     */
    private fun intiAttributes(context: Context?, attrs: AttributeSet?) {
        // context!! throws if the view was built with a null context. Reading lineColor first lets
        // the lineTextColor fallback use the XML lineColor; centerDotColor falls back to
        // leftTextColor and leftTextSize to lineTextSize.
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.SlidingView)
        lineColor = typedArray.getColor(R.styleable.SlidingView_lineColor, lineColor)
        lineTextColor = typedArray.getColor(R.styleable.SlidingView_lineTextColor, lineColor)
        slidingBlockTextColor =
            typedArray.getColor(R.styleable.SlidingView_slidingBlockTextColor, slidingBlockTextColor)
        lineTextSize = typedArray.getDimension(R.styleable.SlidingView_lineTextSize, lineTextSize)
        slidingBlockSize = typedArray.getDimension(R.styleable.SlidingView_slidingBlock, slidingBlockSize)
        lineSpotRadul = typedArray.getDimension(R.styleable.SlidingView_lineSpotRadul, lineSpotRadul)
        leftTextColor = typedArray.getColor(R.styleable.SlidingView_leftTextColor, leftTextColor)
        centerDotColor = typedArray.getColor(R.styleable.SlidingView_centerDotColor, leftTextColor)
        leftTextSize = typedArray.getDimension(R.styleable.SlidingView_leftTextSize, lineTextSize)
        leftTextMarginRight =
            typedArray.getDimension(R.styleable.SlidingView_leftTextMarginRight, leftTextMarginRight)
        dottedLineMargin = typedArray.getDimension(R.styleable.SlidingView_dottedLineMargin, dottedLineMargin)
        typedArray.recycle()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //1.画加号
        canvas.save()
        linePaint.textSize = lineTextSize
        linePaint.color = lineTextColor

        canvas.drawText(plusText, rightPlusCenterX, rightPlusStartY, linePaint)
        canvas.restore()
        //2.计算滑块可滑动的最大位置
        linePaint.color = lineColor
        // Steps down from dottedLineStartY by lineSpotRadul + 10 until the value passes
        // dottedLineLength, giving the lowest drag position. For example, start 40, length 360 and
        // radius 4 give steps of 14 and end at 362.
        lineMaxPosition = dottedLineStartY
        var i = 0
        while (i <= dottedLineLength.toInt()) {
            if (lineMaxPosition <= dottedLineLength.toInt()) {

                lineMaxPosition += (this.lineSpotRadul + 10)
            }
            i++
        }
        //3.画点
        textPaint.textSize = leftTextSize

        // Walks every whole value from 0 to maxValue. Only 1 and maxValue get a label, such as
        // "1.0x" and "10.0x", because the Float is printed with its decimal.
        var dotValue = 0
        while (dotValue <= maxValue.toInt()) {
            val textHeight: Int
            // This uses the same value-to-Y mapping as the block, so each dot sits where the block
            // would for dotValue. The value 0 is computed but gets neither a label nor a dot.
            val cy =
                dottedMaxLength - dottedLineStartY - ((dotValue - 1) / (maxValue - 1f)) * (dottedMaxLength - dottedLineStartY) + dottedLineStartY
            if (dotValue == 1 || dotValue == maxValue.toInt()) {
                textPaint.color = leftTextColor
                val label = dotValue.toFloat().toString() + "x"
                // The baseline is cy plus half the label's height, centring the text on the dot;
                // both branches below compute the same value.
                var y = cy + getTextHeight(label, textPaint) / 2
                if (dotValue.toFloat() == 1f) {
                    textHeight = getTextHeight(label, textPaint) / 2
                    y = cy + textHeight
                } else if (dotValue == maxValue.toInt()) {
                    textHeight = getTextHeight(label, textPaint) / 2
                    y = cy + textHeight
                }
                canvas.save()
                // Right alignment makes each label end leftTextMarginRight to the left of the
                // track.
                textPaint.textAlign = Paint.Align.RIGHT
                canvas.drawText(label, leftTextXPosition, y, textPaint)
                canvas.restore()
            }

            //画点
            if (dotValue > 0) {
                textPaint.color = centerDotColor
                canvas.save()
                // The dot radius is twice lineSpotRadul.
                canvas.drawCircle(this.lineLeft, cy, this.lineSpotRadul * 2, textPaint)
                canvas.restore()
            }
            ++dotValue
        }

        //4.画减号
        linePaint.textSize = lineTextSize
        linePaint.color = lineTextColor
        canvas.save()
        canvas.drawText(minusText, rightMinusCenterX, rightMinusCenterY, linePaint)
        canvas.restore()

        //5.画滑块
        canvas.save()

        linePaint.color = Color.WHITE

        // The bitmap is decoded from resources on every draw.
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.sliding_img)

        // The full slidingBlockSize is used on each side, so the block spans 2 × slidingBlockSize,
        // centred on (lineLeft, slidingBlockPosition).
        val halfSlidingSize = this.slidingBlockSize

        //画矩形
        rect.top = slidingBlockPosition - halfSlidingSize
        rect.bottom = slidingBlockPosition + halfSlidingSize
        rect.left = lineLeft - halfSlidingSize
        rect.right = lineLeft + halfSlidingSize
        canvas.drawBitmap(bitmap, null, rect, linePaint)

        canvas.restore()

        //绘制滑块文字
        canvas.save()
        linePaint.color = slidingBlockTextColor
        linePaint.textSize = lineTextSize
        // Shows one decimal, so 5.37 becomes "5.4". Exactly 1 or maxValue is shown as a whole
        // number, like "1" or "10".
        var text: String = getOnePrecision(selectText).toString()
        if (selectText == 1f || selectText == maxValue) {
            text = selectText.toInt().toString()
        }
        // The baseline sits half the text height below the block centre, and X is shifted left by
        // half the text width, centring the text on the block.
        val y = slidingBlockPosition + getTextHeight(text, linePaint) / 2
        val x = linePaint.measureText(text) / 2
        canvas.drawText(text, lineLeft - x, y, linePaint)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)//mode
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)//尺寸

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)//mode
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)//尺寸

        // Takes the spec sizes whatever the mode, so wrap_content receives the parent's available
        // size.
        setMeasuredDimension(widthSize, heightSize)

    }


    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)

        linePaint.color = lineColor
        // The track X is the width less the 15dp paddingRight field, not the View's own right
        // padding. The dots, labels, block and final sign positions are all placed from it.
        lineLeft = (width - paddingRight)

        //加号的坐标
        val plusWidth = linePaint.measureText(plusText).toInt()
        rightPlusCenterX = lineLeft - plusWidth
        rightPlusStartY = getTextHeight(plusText, linePaint) + 0f + paddingTop


        val minusHalfWidth = linePaint.measureText(minusText).toInt() / 2
        rightMinusCenterX = lineLeft - minusHalfWidth
        rightMinusCenterY = height - paddingBottom * 1f

        // A posted pass then re-centres both signs on lineLeft by half their width and redraws, so
        // until it runs the plus is drawn a full width left of the track.
        post {
            rightPlusCenterX = lineLeft - linePaint.measureText(plusText).toInt() / 2
            rightMinusCenterX = lineLeft - linePaint.measureText(minusText).toInt() / 2
            invalidate()
        }

        //虚线起点
        dottedLineStartY = rightPlusStartY + dottedLineMargin
        //虚线末端
        dottedLineEndY = rightMinusCenterY + dottedLineMargin / 2
        //虚线长度
        dottedLineLength = dottedLineEndY - dottedLineStartY

        dottedLong = dottedLineLength / 5


        //小圆点间距改变
        dottedMaxLength =
            (this.dottedLineLength / (this.lineSpotRadul + 10) * (this.lineSpotRadul + 10))

        //放大倍数绘制位置
        leftTextXPosition = lineLeft - this.leftTextMarginRight

        // Places the block for the current value. The value-1 case gives dottedLineEndY -
        // dottedLineStartY, which is also what the formula yields for 1. Example: start 40,
        // dottedMaxLength 400, maxValue 10 and value 4 give 400 - 3/9 × 360 = 280.
        if (selectText != 1f) {
            slidingBlockPosition =
                dottedMaxLength - dottedLineStartY - ((selectText - 1) / (maxValue - 1f)) * (dottedMaxLength - dottedLineStartY) + dottedLineStartY
        } else {
            slidingBlockPosition = dottedLineEndY - dottedLineStartY
        }
        "dottedMaxLength = $dottedMaxLength  dottedLineStartY = $dottedLineStartY    selectText = $selectText   slidingBlockPosition = $slidingBlockPosition"


    }


    override fun onTouchEvent(event: MotionEvent): Boolean {

        val eventY = event.y
        "eventY = $eventY"
        when (event.action) {
            // A press counts only inside the block's 10px-enlarged box while no animation runs.
            // Returning false otherwise means the gesture's later MOVE and UP events do not reach
            // this view.
            MotionEvent.ACTION_DOWN -> {
                val cilick = isCilick(event.x, event.y)
                "isCilick = $cilick"
                if (cilick && !isMove) {
                    // Remembers the value at press so animation() can tell the drag's direction.
                    startScrollValue = selectText
                } else {
                    return false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                slidingBlockPosition = if (eventY <= dottedLineStartY) {
                    dottedLineStartY
                } else if (eventY >= lineMaxPosition) {
                    lineMaxPosition
                } else {
                    eventY
                }
                // The inverse of the drawing map, but measured against lineMaxPosition: the top
                // gives maxValue and the lowest position gives 1. Start 40, lineMaxPosition 362,
                // maxValue 10 and a finger at 201 give 9 - 9 × 0.5 + 1 = 5.5.
                val value =
                    (maxValue - 1f) - (maxValue - 1f) * ((slidingBlockPosition - dottedLineStartY) / (lineMaxPosition - dottedLineStartY)) + 1
                selectText = getTwoPrecision(value)
                "value = $value"
                // Nothing is reported while dragging; the listener hears about the drag only from
                // animation() on release.
                invalidate()
            }

            MotionEvent.ACTION_UP -> {
                animation()
            }
        }

        return true
    }


    /**
     * 减
     */
    fun minusCurrentLen() {
        // Does nothing at 1 or mid-animation. Below 2 it drops the fraction (1.7 → 1); otherwise
        // it goes to the whole number below the truncated value (3.6 → 2, 3.0 → 2).
        if (selectText != 1f && !isMove) {
            if (selectText < 2) {
                selectText = 1f * selectText.toInt()
            } else {
                selectText = selectText.toInt() - 1f
            }
            slidingBlockPosition =
                dottedMaxLength - dottedLineStartY - ((selectText - 1) / (maxValue - 1f)) * (dottedMaxLength - dottedLineStartY) + dottedLineStartY
            setDeviceLens()
            invalidate()
        }
    }

    /**
     * 加
     */
    fun plusCurrentLen() {
        // Does nothing at maxValue or mid-animation. Otherwise it moves to the whole number above
        // the truncated value (3.6 → 4, 3.0 → 4).
        if (selectText != maxValue && !isMove) {
            selectText = 1f + selectText.toInt()
            val yPosition =
                dottedMaxLength - dottedLineStartY - ((selectText - 1) / (maxValue - 1f)) * (dottedMaxLength - dottedLineStartY) + dottedLineStartY
            slidingBlockPosition = yPosition
            setDeviceLens()
            invalidate()
        }
    }

    /**
     * 设置当前的倍数
     * @param currentLen 当前倍数
     */
    fun setCurrentLen(currentLen: Float) {
        // Accepts any value without clamping and notifies the listener at once. Called before
        // layout, dottedMaxLength and dottedLineStartY are still 0, so the position is 0 until
        // onSizeChanged recomputes it from selectText.
        selectText = currentLen
        val yPosition =
            dottedMaxLength - dottedLineStartY - ((selectText - 1) / (maxValue - 1f)) * (dottedMaxLength - dottedLineStartY) + dottedLineStartY
        slidingBlockPosition = yPosition
        setDeviceLens()
        invalidate()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
    }

    //保留小数点后1位
    fun getOnePrecision(number: Float): Float {
        // BigDecimal(Double) keeps the float's exact binary value, so 5.45f, stored slightly under
        // 5.45, rounds down to 5.4. NaN or infinity throws NumberFormatException here, uncaught.
        var bg = BigDecimal(number.toDouble())
        bg = bg.setScale(1, BigDecimal.ROUND_HALF_UP)
        return bg.toFloat()
    }

    //保留小数点后2位
    fun getTwoPrecision(number: Float): Float {
        var bg = BigDecimal(number.toDouble())
        bg = bg.setScale(2, BigDecimal.ROUND_HALF_UP)
        return bg.toFloat()
    }

    //保留小数点后2位
    fun getTwoPrecision(number: Double): Float {

        // Same rounding from a Double. Failures such as NaN or infinity are logged and give 0f
        // instead of throwing.
        return try {
            var bg = BigDecimal(number)
            bg = bg.setScale(2, BigDecimal.ROUND_HALF_UP)
            bg.toFloat()
        } catch (e: Exception) {
            ZJLog.d("SlidingView", "e = " + e.message)
            0f
        }
    }

    /**
     * Right edge of the 1 and maxValue labels, set in onSizeChanged.
     */
    private var leftTextXPosition: Float = 0f
    /**
     * 是否点击了滑块
     * */
    private fun isCilick(x: Float, y: Float): Boolean {
        // The touch box is the drawn block grown by 10px on each side.
        val eventX = 10f
        val eventY = 10f
        val halfSlidingSize = this.slidingBlockSize
        return x > lineLeft - halfSlidingSize - eventX && x < lineLeft + halfSlidingSize + eventX && y > slidingBlockPosition - halfSlidingSize - eventY && y < slidingBlockPosition + halfSlidingSize + eventY
    }

    private fun setDeviceLens() {
        // zoom is selectText × 1.0 in device-zoom mode and × 0.64 otherwise; anything rounding to
        // at most 1.0 is reported as 1.0. Without device zoom, 1.5 gives 0.96, reported as 1.0,
        // while 4 gives 2.56.
        val zoom = selectText * (if (isDeviceZoom) 1.0f else 0.64f)

        if (getOnePrecision(zoom) <= 1.0f) {
            listener?.onZoomValueChanged(1.0f)
        } else {
            listener?.onZoomValueChanged(getTwoPrecision(zoom))
        }
        listener?.onSelectedValueChanged(selectText)
    }


    /**
     * After a drag this is the value at the finger's last position, not the animation's
     * intermediate startScrollValue.
     */
    fun getCurrentLen(): Float {
        return selectText
    }

    /**
     * Clears the listener and stops any pending animation step, so no further reports are sent.
     */
    fun onDestory() {
        listener = null
        isDestory = true
    }


    /**
     * 设置是否是设备端放大
     */
    fun setDeviceZoom(deviceZoom: Boolean) {
        // Read on every report, including each step of an animation already running.
        isDeviceZoom = deviceZoom
    }

    /**
     *设置 最大放大倍数
     * */
    fun setMaxValue(maxLen: Int) {
        // Positions are not recomputed here; the dots and labels use the new value at the next
        // draw, and the block keeps its Y until the next onSizeChanged, plus, minus or
        // setCurrentLen. A value of 1 makes every division by maxValue - 1 a Float division by
        // zero.
        maxValue = maxLen.toFloat()
    }

    fun setOnSelectLinsener(listener: SelectListener) {
        this.listener = listener
    }

    /**
     * direction is 1 when the value rose and 2 when it fell. onZoomValueChanged always receives at
     * least 1.0, and onSelectedValueChanged receives unscaled slider values.
     */
    interface SelectListener {
        fun onZoomValueChanged(value: Float)
        fun onSlideDirectionChanged(direction: Int, value: Float)
        fun onSelectedValueChanged(value: Float)
    }

}
