/*
 * Draws a zoom-style selector: a round knob right of the view's middle, showing the current value
 * such as "5.5x", and, once opened, a faded half arc and a rotating scale of 60 dots between a
 * start label and an end label. Touch drives it all: a short tap on the closed knob reports a
 * confirmation, and holding it for 800 ms starts the showing animation. Vertical drags then turn
 * the scale by up to 124 degrees, and that angle maps to a value from 1 to maxValue. The two
 * ValueAnimators change animationMargin and paint alphas, and onDraw rebuilds every horizontal
 * position from animationMargin. A posted Runnable closes the open scale 3 seconds after the last
 * down or up on it.
 */
package com.torrelia.framwork.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.torrelia.framwork.R
import java.math.BigDecimal
import kotlin.math.abs
import kotlin.math.min

/**
 * 弧形刻度尺
 */
class ArcScaleView : View {
    private var titleHeight: Int = 0
    private val padding = dip2px(context, 29F).toFloat()
    private var startLeft: Float = 0F
    private var mStartArcText = "1x"
    private var mEndArcText = "10x"
    private var mCenterX: Float = 0F
    private var mCenterY: Float = 0F
    private var mArcHeight = dip2px(context, 82F).toFloat()
    private var mArcBgColor = 0x50000000
    private var mArcTextSize = dip2px(context, 10F)
    private var mArcText = "1x"
    private var mArcTextMargin = dip2px(context, 29F)
    private var mSpotInterval = dip2px(context, 5F)
    private var mMotionColor = 0xffffff
    /**
     * Drag anchor: degress plus the scaled y at ACTION_DOWN, so subtracting the current scaled y
     * gives the new angle directly.
     */
    var lastYPosition: Float = 0F
    private var mHeight: Float = 0F
    private var radius: Float = 0F
    var downTime: Long = 0
    /**
     * Scale rotation in degrees. ACTION_MOVE keeps it between -124 (maxValue) and 0 (value 1), and
     * setCurrenDistance sets it from a value.
     */
    private var degress: Float = 0F
    /**
     * Current value, from 1 to maxValue, rounded to two decimals when set by dragging.
     */
    private var selectValue = 1.0f
    private var maxValue: Int = 10

    private var textArcCenterX = 0F
    private var textArcCenterY = 0F
    private var selectValueArcMargin = dip2px(context, 13F)
    private var selectArcSize = dip2px(context, 15F).toFloat()
    private var animationDistanse = dip2px(context,30F)
    /**
     * Starts equal to animationDistanse, so the first frames are shifted right, like the hidden
     * state the in-animation ends in.
     */
    private var animationMargin = dip2px(context,30F)
    private var isAnimationEnd: Boolean = false
    /**
     * True from the moment the runnable starts the showing animation until it starts the hiding
     * one; touch handling branches on it.
     */
    private var isOpenView: Boolean = false
    private var mArcPaint: Paint
    private var mArcPath: Path
    private var mSelectArcPaint: Paint
    private var mSpotPaint: Paint
    private var mSelectTextPaint: Paint
    private var mTextPaint: Paint
    private var bitmapPaint: Paint
    private var mXfermode: PorterDuffXfermode
    private lateinit var dstRect: RectF
    private lateinit var srcRect: RectF
    private var BmpSRC: Bitmap
    private var BmpDST: Bitmap
    private var inAnimation: ValueAnimator
    private var outAnimation: ValueAnimator
    private var listener: SelectListener? = null
    private var animationRannable: AnimationRannble = AnimationRannble()

    private lateinit var mTextArcRect: RectF

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        intiAttributes(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        intiAttributes(context, attrs)
    }

    /**
     * Runs after the property initializers above and before any secondary constructor body; dip2px
     * already works because the super call has set the context. The arc, dot and rotating-label
     * paints start fully transparent, so only the knob and value text show until the scale opens.
     */
    init {
        mArcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mArcPaint.color = mArcBgColor
        mArcPaint.style = Paint.Style.STROKE
        mArcPaint.strokeWidth = 18f
        mArcPaint.alpha = 0
        setLayerType(View.LAYER_TYPE_SOFTWARE, mArcPaint)

        mArcPath = Path()

        mSelectArcPaint = Paint()
        mSelectArcPaint.isAntiAlias = true
        mSelectArcPaint.style = Paint.Style.STROKE
        mSelectArcPaint.strokeWidth = 2F
        mSelectArcPaint.color = Color.WHITE
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectArcPaint)


        mSpotPaint = Paint()
        mSpotPaint.isAntiAlias = true
        mSpotPaint.style = Paint.Style.FILL
        mSpotPaint.color = Color.WHITE
        mSpotPaint.alpha = 0
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSpotPaint)

        mSelectTextPaint = Paint()
        mSelectTextPaint.isAntiAlias = true
        mSelectTextPaint.style = Paint.Style.FILL
        mSelectTextPaint.strokeWidth = 1F
        mSelectTextPaint.color = Color.WHITE
        mSelectTextPaint.textSize = mArcTextSize.toFloat()
        mSelectTextPaint.alpha = 0
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectTextPaint)

        mTextPaint = Paint()
        mTextPaint.isAntiAlias = true
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.strokeWidth = 1F
        mTextPaint.color = Color.WHITE
        mTextPaint.textSize = mArcTextSize.toFloat()
        setLayerType(View.LAYER_TYPE_SOFTWARE, mTextPaint)

        bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        bitmapPaint.isAntiAlias = true

        // XOR clears pixels where both the new drawing and the layer are opaque, and keeps each
        // where only one of them is.
        mXfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
        BmpSRC = BitmapFactory.decodeResource(resources, R.mipmap.arc_scale_view_img1, null)
        BmpDST = BitmapFactory.decodeResource(resources, R.mipmap.arc_scale_view_img2, null)
        // By its code, inAnimation hides the scale (alphas fall to 0, margin grows to
        // animationDistanse) and outAnimation shows it; both run from 0 to 1 over 500 ms.
        inAnimation = ValueAnimator.ofFloat(0F, 1F)
        inAnimation.duration = 500L
        inAnimation.addUpdateListener { updateInAnimation(it) }

        outAnimation = ValueAnimator.ofFloat(0F, 1F)
        outAnimation.duration = 500L
        outAnimation.addUpdateListener { updateOutAnimation(it) }

    }

    /**
     * Posted by startAnimation. A true flag (scale open) starts the hiding animation and a false
     * flag starts the showing one. isOpenView then becomes the opposite of the flag at once, while
     * the fade still runs.
     */
    inner class AnimationRannble : Runnable {

        private var isOpenFlag: Boolean = false

        override fun run() {
            if (isOpenFlag) inAnimation.start() else outAnimation.start()
            isOpenView = !isOpenFlag
        }

        fun setOpenFlag(open: Boolean) {
            isOpenFlag = open
        }

        fun isOpenFlag(): Boolean {
            return isOpenFlag
        }

        fun resetOpenFlag(open: Boolean) {
            isOpenFlag = open
        }
    }

    fun setOnSelectLinsener(listener: SelectListener) {
        this.listener = listener
    }

    /**
     * At dis 0.5, animationMargin is half of animationDistanse, labels and dots get alpha 255 -
     * 127 = 127 (cast truncates 127.5), and the arc gets 85 - 42 = 43.
     */
    private fun updateInAnimation(valueAnimator: ValueAnimator) {
        val dis = valueAnimator.animatedValue as Float

        animationMargin = (animationDistanse * dis).toInt()
        val textReset = (255 - 255 * dis).toInt()
        mSelectTextPaint.alpha = textReset
        mSpotPaint.alpha = textReset
        mArcPaint.alpha = 85 - (dis * 85).toInt()
        requestLayout()
        invalidate()
    }

    /**
     * Mirror of updateInAnimation: as dis goes from 0 to 1, the margin shrinks to 0 and the alphas
     * rise to 255 and 85.
     */
    private fun updateOutAnimation(valueAnimator: ValueAnimator) {
        val dis = valueAnimator.animatedValue as Float
        animationMargin = animationDistanse - (animationDistanse * dis).toInt()
        val textAlpha = (255 * dis).toInt()
        mSelectTextPaint.alpha = textAlpha
        mSpotPaint.alpha = textAlpha
        mArcPaint.alpha = (dis *  85).toInt()
        requestLayout()
        invalidate()
    }

    /**
     * radius is capped by half the height. The arc's box runs from startLeft to mCenterX, which
     * lies past the right edge, so only a left half arc appears. The knob centre sits
     * mArcTextMargin plus half the start label width right of startLeft, one text height above the
     * middle. Both rects must exist before onDraw, which only moves them.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        radius = min(w / 2f + padding, h / 2f)
        mHeight = h.toFloat()
        startLeft = width / 2f + padding + animationMargin
        mCenterX = width + radius + padding + animationMargin
        mCenterY = mHeight / 2f
        textArcCenterX = startLeft + mArcTextMargin + mSelectTextPaint.measureText(mStartArcText) / 2
        textArcCenterY = mHeight / 2 - getTextHeight(mSelectTextPaint)
        srcRect =
            RectF(
                textArcCenterX - selectArcSize + 1,
                textArcCenterY - selectArcSize + 1,
                textArcCenterX + selectArcSize - 1,
                textArcCenterY + selectArcSize - 1
            )
        dstRect =
            RectF(
                textArcCenterX - selectArcSize + 1,
                textArcCenterY - selectArcSize + 1,
                textArcCenterX + selectArcSize - 1,
                textArcCenterY + selectArcSize - 1
            )
    }

    /**
     * Forces a square view whose side is the height spec's size, whatever the width spec says.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val deHeight : Int = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(deHeight,deHeight)
    }

    /**
     * Horizontal positions are rebuilt every frame because animationMargin changes during the
     * animations; vertical ones keep the values from onSizeChanged.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        startLeft = width / 2f + padding + animationMargin
        mCenterX = width + radius + padding + animationMargin
        textArcCenterX = startLeft + mArcTextMargin + mSelectTextPaint.measureText(mStartArcText) / 2

        dstRect.left = textArcCenterX - selectArcSize + 1
        dstRect.top = textArcCenterY - selectArcSize + 1
        dstRect.right = textArcCenterX + selectArcSize - 1
        dstRect.bottom = textArcCenterY + selectArcSize - 1
        srcRect.left = textArcCenterX - selectArcSize + 1
        srcRect.top = textArcCenterY - selectArcSize + 1
        srcRect.right = textArcCenterX + selectArcSize - 1
        srcRect.bottom = textArcCenterY + selectArcSize - 1
        // The arc is drawn first so the knob layer paints over it.
        drawArc(canvas)
        drawCurrentSelectText(canvas)
    }

    /**
     * A point counts as inside when x² minus the squared offset from the vertical middle exceeds
     * radius²; with radius 100 and y at the middle, x must exceed 100.
     */
    private fun isTouch(x: Float, y: Float): Boolean {
        val radius1 = Math.pow(x.toDouble(), 2.0) - Math.pow((y - height / 2f).toDouble(), 2.0)
        return radius1 > Math.pow(radius.toDouble(), 2.0)
    }

    /**
     * Hit test on the same open square the bitmaps fill: side 2 × selectArcSize − 2, centred on
     * the knob.
     */
    private fun isCloseClick(x: Float, y: Float): Boolean {
        return (x > textArcCenterX - selectArcSize + 1 && x < textArcCenterX + selectArcSize - 1) && (y > textArcCenterY - selectArcSize + 1 && y < textArcCenterY + selectArcSize - 1)

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        val eventX = event.x

        // Vertical motion is scaled by 0.2, so a 100 px drag turns the scale 20 degrees and the
        // full 124-degree range takes 620 px.
        val eventY = event.y * 0.2F


        // Hit tests use the raw y; only the drag angle uses the scaled one.
        val inTouch = isTouch(eventX, event.y)
        val isCloseClick = isCloseClick(eventX, event.y)
        if (inTouch) {
            when (event.action) {
                // When closed, a down outside the knob is refused. Otherwise any pending runnable
                // is cancelled and a new one is posted: 800 ms to open when closed, or 3000 ms to
                // close when open.
                MotionEvent.ACTION_DOWN -> {
                    if (isOpenView || isCloseClick) {
                        downTime = event.downTime
                        handler.removeCallbacks(animationRannable)
                        lastYPosition = degress + eventY
                        startAnimation(isOpenView)
                        "degress = $degress   eventY = $eventY    lastYPosition = $lastYPosition"
                    } else {
                        return false
                    }
                }
                // dy is degress at the down minus the scaled distance moved since. Moving down
                // makes it negative; it is clamped to -124..0, and moving up past the anchor pins
                // it at 0.
                MotionEvent.ACTION_MOVE -> {
                    if (isOpenView) {
                        val gYPosition = eventY
                        val dy = lastYPosition - gYPosition
                        if (dy != 0F) {
                            if (dy <= -124) {
                                degress = -124F
                            } else if (dy >= 0) {
                                degress = 0F
                            } else {
                                degress = dy
                            }
                            "degress = $degress"
                            // Linear map: with maxValue 10, degress 0 gives |−1| = 1, −62 gives
                            // |0.5 × −9 − 1| = 5.5, and −124 gives 10.
                            var value = abs((degress / -124) * (-(maxValue - 1)) - 1 ).toDouble()
                            if (value <= 1.toDouble()) value = 1.toDouble()
                            // Rounding mode 4 is ROUND_HALF_UP, so 5.555 becomes 5.56.
                            selectValue = BigDecimal(value).setScale(2,4).toFloat()
                            listener?.onValueChanged(selectValue)
                            invalidate()
                        }
                    }
                }
                // A release while still closed and on the knob is a hold shorter than 800 ms,
                // because a longer hold has already let the runnable open the view, so it
                // confirms. The pending open is then cancelled, and an open view gets a fresh
                // 3-second close.
                MotionEvent.ACTION_UP -> {
                    if (!isOpenView && isCloseClick) {
                        listener?.onSelectConfirmed()
                    }
                    handler.removeCallbacks(animationRannable)
                    if (isOpenView) {
                        startAnimation(isOpenView)
                    }
                }

            }
            return true
        }
        return false
    }

    /**
     * ascent is negative, so descent − ascent is the full line height, truncated to an int.
     */
    private fun getTextHeight(paint: Paint): Int {
        val fm = paint.fontMetrics
        return (fm.descent - fm.ascent).toInt()
    }

    /**
     * addArc starting at 90 degrees and sweeping 180 runs from the oval's bottom through its
     * leftmost point to its top.
     */
    private fun drawArc(canvas: Canvas) {
        canvas.save()
        mArcPath.reset()
        mArcPath.addArc(RectF(startLeft, 0F, mCenterX, mHeight), 90F, 180F)
        canvas.drawPath(mArcPath, mArcPaint)
        canvas.restore()
    }

    /**
     * The knob gets its own layer, so XOR mixes only the ring, first bitmap, scale and second
     * bitmap, not the arc already on the canvas.
     */
    private fun drawCurrentSelectText(canvas: Canvas) {
        val layer = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG)
        canvas.save()

        canvas.drawCircle(textArcCenterX, textArcCenterY, selectArcSize, mSelectArcPaint)
        canvas.restore()
        /**
         * 绘制绘制的目标图片
         */
        canvas.save()
        canvas.drawBitmap(
            BmpSRC,
            null,
            dstRect,
            bitmapPaint
        )
        canvas.restore()
        /**
         * 设置混合模式
         */
        bitmapPaint.xfermode = mXfermode

        /**
         * 绘制源图片
         */
        drawScale(canvas)
        // drawScale uses its own paints, so only this second bitmap is drawn with XOR; where it
        // overlaps opaque pixels from the first bitmap, ring or scale, they cancel.
        canvas.save()
        canvas.drawBitmap(
            BmpDST,
            null,
            srcRect,
            bitmapPaint
        )
        canvas.restore()
        // Cleared so the next frame's first bitmap, drawn with the same paint, is not XORed.
        bitmapPaint.xfermode = null

        canvas.restoreToCount(layer)

        /**
         * canvas.drawText(text: String, x: Float, y: Float, paint: Paint)
        x: 文本左与左侧View左侧的距离

        y: 文本左与左侧View上侧的距离（但由于Y方向是由屏幕上面为原点来计算距离的，所以当行高大于View高度时，文字的添加会顶级为起始点上侧一个文本居中高度多的距离）

        这里的基线是起始文本的左下角，y即为根据此基线的距离
         */
        canvas.save()
        // The value text is set to 12 dp each frame; mArcTextSize applies only at init.
        mTextPaint.textSize = dip2px(context, 12F).toFloat()
        // Rounded half up to one decimal; only 1.0 and 10.0 drop the decimal, so 5.55 shows as
        // 5.6x and 10 as 10x.
        val currValue : Float = BigDecimal(selectValue.toDouble()).setScale(1,4).toFloat()
        var textValue : String = "${currValue}x"
        if (currValue == 1F || currValue == 10F) {
            textValue = "${currValue.toInt()}x"
        }
        // Centred horizontally on the knob; adding a quarter of the line height to the baseline
        // lowers the text toward the knob's vertical centre.
        canvas.drawText(
            textValue, textArcCenterX - mTextPaint.measureText(
                textValue
            ) / 2, textArcCenterY + getTextHeight(
                mTextPaint
            ) / 4, mTextPaint
        )
    }

    /**
     * Each element starts at the knob position and is rotated about (width + padding, middle
     * height). The start label and first dot turn by degress, dot i by degress + 2(i − 1), and the
     * end label by degress + 122. At -124 the end label's rotation is −2 degrees.
     */
    private fun drawScale(canvas: Canvas) {
        var drawDegress = degress


        canvas.save()
        canvas.rotate(drawDegress, width + padding, mHeight / 2)
        rotate(canvas, mStartArcText)
        canvas.restore()

        for (i in 1..60) {
            canvas.save()
            canvas.rotate(drawDegress, width + padding, mHeight / 2)
            canvas.drawCircle(
                startLeft+ mArcTextMargin + mSelectTextPaint.measureText(mStartArcText) / 2,
                mHeight / 2 - getTextHeight(mSelectTextPaint),
                2F,
                mSpotPaint
            )
            drawDegress += 2F
            canvas.restore()
        }
        canvas.save()
        canvas.rotate(drawDegress + 2F, width + padding, mHeight / 2)
        rotate10(canvas, mEndArcText)
        canvas.restore()
    }

    /**
     * Lays the label along the outline of a rectangle built from these four values, pushed off it
     * by vOffset; vOffset starts from animationMargin, so the label slides with the animations.
     */
    private fun rotate(canvas: Canvas, text: String) {
        val hOffset = animationMargin
        val vOffset = hOffset - mSelectTextPaint.measureText(text) * 2
        val path = Path()
        path.addRect(
            startLeft + mArcTextMargin * 2 -animationMargin,
            mHeight / 2,
            getTextHeight(mSelectTextPaint).toFloat(), mSelectTextPaint.measureText(
                        mStartArcText
                    ), Path.Direction.CCW
        )
        canvas.drawTextOnPath(
            text,
            path,
            0f,
            vOffset,
            mSelectTextPaint
        )
    }

    /**
     * Same path as rotate, but the text starts half its width along it, and vOffset is
     * animationMargin minus the label width and a third of the text height.
     */
    private fun rotate10(canvas: Canvas, text: String) {
        val vOffset = animationMargin - mSelectTextPaint.measureText(text) - getTextHeight(mSelectTextPaint) / 3F
        val path = Path()
        path.addRect(
            startLeft + mArcTextMargin * 2 -animationMargin,
            mHeight / 2,
            getTextHeight(mSelectTextPaint).toFloat(), mSelectTextPaint.measureText(mStartArcText), Path.Direction.CCW
        )
        canvas.drawTextOnPath(
            text,
            path,
            mSelectTextPaint.measureText(text)/2,
            vOffset,
            mSelectTextPaint
        )
    }

    /**
     * Rounds half up: at density 2.75, 29 dp gives 79.75 + 0.5 = 80 px.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * Changes the drag mapping and the end label text; neither is redrawn until the next
     * invalidate.
     */
    fun setMaxValue(maxValue: Int) {
        this.maxValue = maxValue
        mEndArcText = "${maxValue}x"
    }

    /**
     * Both branches store the current open state in the runnable; only the delay differs: 3000 ms
     * before closing, 800 ms before opening.
     */
    private fun startAnimation(isOpen: Boolean) {
        if (isOpen) {
            "closeAnimation  isOpenView = $isOpenView"
            animationRannable.setOpenFlag(isOpenView)
            handler.postDelayed(animationRannable, 3000)
        } else {
            "closeAnimation  isOpenView = $isOpenView"
            animationRannable.setOpenFlag(isOpenView)
            handler.postDelayed(animationRannable, 800)
        }
    }


    private fun intiAttributes(context: Context?, attrs: AttributeSet?) {
    }

    /**
     * Inverse of the drag mapping: with maxValue 10, "5.5" gives (4.5 / 9 × 124) × −1 = −62. The
     * string must parse as a float or toFloat throws, and the value is stored without clamping.
     */
    fun setCurrenDistance(value: String) {
        degress = ((value.toFloat() - 1)/(maxValue - 1) * 124) * -1
        selectValue = value.toFloat()
        "  value = $value  degress = $degress   selectValue = $selectValue"
        invalidate()
    }

    fun getCurrentDistance(): Float {
        return selectValue
    }

    /**
     * onValueChanged fires on each move with nonzero dy while open, with a two-decimal value;
     * onSelectConfirmed fires on a short tap on the closed knob.
     */
    interface SelectListener {
        fun onValueChanged(value: Float)
        fun onSelectConfirmed()
    }
}
