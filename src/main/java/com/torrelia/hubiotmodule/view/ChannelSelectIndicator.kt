/*
 * A horizontal channel tab bar: setTextArrayList adds one TextView per VideoChannelModel, each
 * tagged with its model, after a slider view tagged "defult" that is added first and so stays
 * child 0. onLayout splits the width evenly over the tabs and puts the slider in the first slot.
 * Tapping a tab, or setCurrentMode matching a channelMode, runs onClick, which updates the
 * isSelect flags, swaps text colours, moves the slider to that tab and reports the model to the
 * listener. setTextArrayList and setCurrentMode both post their work, so calls made in that order
 * also run in that order, after the view has been measured.
 */
package com.torrelia.hubiotmodule.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.View.OnClickListener
import android.widget.RelativeLayout
import android.widget.TextView
import app.devicemodel.VideoChannelModel
import com.evlevio.smarthome.viewer.api.ZJLog
import com.torrelia.hubiotmodule.R
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import java.util.ArrayList

class ChannelSelectIndicator : RelativeLayout, OnClickListener {
    //当前选择tab,由于点击后背景颜色会变 所以需要保存起来
    private var currentTextView: TextView? = null
    private var mValueAnimator: ValueAnimator? = null
    private var selectTextColor = 0
    private var nomalTextColor = 0
    private var rollingSliderColor = 0
    private var rollingSlider: TextView? = null
    private var valueList: ArrayList<VideoChannelModel>? = null
    private var listener: IResultValueCallback<VideoChannelModel>? = null
    /**
     * Model last marked selected by onClick, kept so the next click can clear its isSelect flag.
     */
    private var currenVideoChannelModel: VideoChannelModel? = null


    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The background is applied on a later message-loop pass, after construction has finished.
        post(Runnable {
            setBackgroundResource(
                R.drawable.channel_switching_layout_bg
            )
        })
        selectTextColor = Color.parseColor("#FFFFFF")
        nomalTextColor = Color.parseColor("#adadad")
        rollingSliderColor = Color.parseColor("#FFF000")
        rollingSlider = TextView(context)
        rollingSlider!!.setBackgroundResource(R.drawable.channel_switching_bg)
        // The "defult" tag lets onLayout tell the slider apart from the tabs.
        rollingSlider!!.tag = "defult"
        this.addView(rollingSlider)
    }

    override fun onClick(v: View) {
        try {
            if (currenVideoChannelModel != null) {
                currenVideoChannelModel!!.isSelect = false
            }
            // A child whose tag is not a VideoChannelModel throws ClassCastException here, and the
            // catch below only logs it.
            val channelModel = v.tag as VideoChannelModel
            channelModel.isSelect = true
            //给当前字体恢复未点击状态的颜色
            if (currentTextView != null) {
                currentTextView!!.setTextColor(nomalTextColor)
            }
            val tabLayout_text = v as TextView
            tabLayout_text.setTextColor(selectTextColor)
            // Moving the slider to the tapped tab's x places it under that tab. With 100px tabs,
            // tapping the third tab moves it to x 200.
            val endIndex = tabLayout_text.x
            if (rollingSlider != null) {
                rollingSlider!!.x = endIndex
            }
            currenVideoChannelModel = channelModel
            currentTextView = tabLayout_text
            if (listener != null) {
                listener!!.onResult(channelModel)
            }
        } catch (e: Exception) {
            ZJLog.e("ChannelSelectIndicator", e.message)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The slider is one of the children, so childCount - 1 is the tab count. With no tabs,
        // nothing is laid out.
        if (childCount - 1 <= 0) {
            return
        }
        var left = 0
        var right = width / (childCount - 1)
        //每个tablayout长度
        val tab_width = width / (valueList?.size ?: 0)
        val count = childCount
        for (i in 0 until count) {
            val childAt = getChildAt(i)
            // The slider takes the current slot without advancing left, so it shares slot 0 with
            // the first tab. A width of 300 with three tabs lays out the slider at 0–100 and the
            // tabs at 0–100, 100–200 and 200–300.
            if ("defult" == childAt.tag) {
                childAt.layout(left, 0, right, height)
                continue
            }
            childAt.layout(left, 0, right, height)
            left = right
            right += width / (childCount - 1)
        }
    }

    fun setCurrentMode(mode: Int) {
        // Every tab whose channelMode matches is clicked in child order, so the last match ends up
        // selected and the listener is told about each one.
        post {
            val count = childCount
            var i = 0
            while (i < count) {
                val childAt = getChildAt(i)
                val tag = childAt.tag
                if (tag != null && tag is VideoChannelModel) {
                    if (tag.channelMode == mode) {
                        onClick(childAt)
                    }
                }
                i++
            }
        }
    }


    fun setOnclicklistener(listener: IResultValueCallback<VideoChannelModel>) {
        this.listener = listener
    }

    fun setTextArrayList(list: ArrayList<VideoChannelModel>) {
        post(Runnable {
            // This runs inside post so the width and height are already measured. Each tab is
            // width divided by the list size, so an empty list adds no tabs.
            if (list.isEmpty()) {
                return@Runnable
            }
            valueList = list

            // These params size each tab and the slider, but onLayout still places them by width
            // divided by the tab count.
            val tab_width = this@ChannelSelectIndicator.width / list.size
            val layoutParams =
                LayoutParams(tab_width, this@ChannelSelectIndicator.height)
            rollingSlider?.setLayoutParams(layoutParams)
            for (channelModel in list) {
                val textView = TextView(context)
                textView.id = channelModel.channelMode
                textView.text = channelModel.channelMode
                    .toString() + " " + getContext().getString(R.string.btn_text_channel)

                textView.tag = channelModel
                val testSize =
                    context.resources.getDimension(R.dimen.sp_14)
                // getDimension returns pixels, and dividing by density before applying the value
                // as SP turns, for example, 28px at density 2 into 14sp, which the user's font
                // scale then adjusts.
                val px2sp = testSize / getContext().resources.displayMetrics.density
                // A preselected model gets the selected colour and becomes currentTextView, so the
                // first click resets it to normal. The slider is not moved here.
                if (channelModel.isSelect) {
                    //默认显示
                    currentTextView = textView
                    textView.setTextColor(selectTextColor)
                } else {
                    textView.setTextColor(nomalTextColor)
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, px2sp)
                textView.gravity = Gravity.CENTER
                textView.setLayoutParams(layoutParams)
                // Each tab sends its taps to onClick, which reads the model back from the tag set
                // above.
                textView.setOnClickListener(this@ChannelSelectIndicator)
                textView.setBackgroundColor(Color.parseColor("#00000000"))
                this@ChannelSelectIndicator.addView(textView)
            }
            this@ChannelSelectIndicator.invalidate()
        })
    }
}
