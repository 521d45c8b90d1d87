/*
 * Wraps an inflated SeekBar with a percentage label and either text or icon hints at each end, and
 * maps the raw 0-based progress to a 1-based percent, inverted when the reverse attribute is set.
 * The change listener updates the label, recolours the right hint past a threshold, then forwards
 * the mapped value to mListener. setTextTip and setImageTip decide which hints are visible, and
 * the recolouring only touches visible hints.
 */
package com.torrelia.framwork.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.torrelia.framwork.R

/**
 * 带百分比数值和两端提示的灯光控制滑条
 *
 */
class LightControlSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val seekBar: SeekBar
    private val seekBarValTv: TextView
    private val leftTv: TextView
    private val rightTv: TextView
    private val leftIv: ImageView
    private val rightIv: ImageView
    /**
     * Read once from the styled attribute in init; getProgress, setProgress and the change
     * callback all use it to flip the mapping.
     */
    private var isReverse = false
    /**
     * Zero means no icon pair was given through setImageTip, so the callback leaves the right icon
     * untouched.
     */
    private var rightIvGreyRes:Int=0
    private var rightIvWhiteRes:Int=0
    var mListener: OnProgressChangedListener? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LightControlSeekBar, 0, 0)
        isReverse = typedArray.getBoolean(R.styleable.LightControlSeekBar_reverse, false)
        typedArray.recycle()

        LayoutInflater.from(context).inflate(R.layout.light_control_progress_bar, this, true)

        seekBar = findViewById(R.id.seekBar)
        seekBarValTv = findViewById(R.id.seekBarVal)
        leftTv = findViewById(R.id.leftTv)
        rightTv = findViewById(R.id.rightTv)
        leftIv = findViewById(R.id.leftIv)
        rightIv = findViewById(R.id.rightIv)

        // Matches raw progress 0, because no change callback fires until the progress first
        // changes.
        seekBarValTv.text = "1%"
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, p: Int, fromUser: Boolean) {
                // The label always shows p + 1, even in reverse mode, so raw 0 shows "1%" while
                // the listener gets 100.
                seekBarValTv.text = "${p + 1}%"

                // Above raw 88 the right hint turns white, otherwise grey; a hidden hint is
                // skipped.
                if(p>88){
                    if(rightTv.visibility==View.VISIBLE) {
                        rightTv.setTextColor(resources.getColor(R.color.white))
                    }
                    if(rightIvWhiteRes!=0){
                        if(rightIv.visibility==View.VISIBLE) {
                            rightIv.setImageResource(rightIvWhiteRes)
                        }
                    }
                }else{
                    if(rightTv.visibility==View.VISIBLE) {
                        rightTv.setTextColor(getResources().getColor(R.color.color_666666))
                    }
                    if(rightIvGreyRes!=0){
                        if(rightIv.visibility==View.VISIBLE) {
                            rightIv.setImageResource(rightIvGreyRes)
                        }
                    }
                }

                // Forward: raw 0 gives 1 and raw 49 gives 50. Reverse: raw 0 gives 100 and raw 99
                // gives 1.
                val realProgress = if (isReverse) 100 - p else p + 1
                mListener?.onProgressChanged(realProgress, fromUser)
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                mListener?.onTrackingStopped()
            }
        })
    }

    /**
     * 获取seekbar进度，反序时倒置
     */
    fun getProgress(): Int = if (isReverse) 100 - seekBar.progress else seekBar.progress + 1

    /**
     * 设置seekbar进度
     */
    fun setProgress(progress: Int) {
        // Inverse of getProgress: forward 50 sets raw 49, reverse 50 sets raw 50; a changed value
        // fires onProgressChanged with fromUser false.
        val realProgress = if (isReverse) 100 - progress else progress - 1
        seekBar.progress = realProgress
    }

    /**
     * 设置滑条两端的文字
     */
    fun setTextTip(leftTxt: String, rightTxt: String) {
        // Text mode hides both icons, so the callback recolours only the text hints.
        leftTv.visibility = View.VISIBLE
        rightTv.visibility = View.VISIBLE
        leftIv.visibility = View.GONE
        rightIv.visibility = View.GONE

        leftTv.text = leftTxt
        rightTv.text = rightTxt
    }

    /**
     * 设置滑条两端的图标
     */
    fun setImageTip(leftRes: Int, rightGreyRes: Int,rightWhiteRes:Int) {
        // Both right icons are kept so the change callback can swap them; the right icon starts
        // grey until the next progress change.
        rightIvWhiteRes=rightWhiteRes
        rightIvGreyRes=rightGreyRes
        leftTv.visibility = View.GONE
        rightTv.visibility = View.GONE
        leftIv.visibility = View.VISIBLE
        rightIv.visibility = View.VISIBLE

        leftIv.setImageResource(leftRes)
        rightIv.setImageResource(rightGreyRes)
    }

    interface OnProgressChangedListener {
        /**
         * 滑动结束
         */
        fun onTrackingStopped()

        /**
         * Receives the mapped 1-based, possibly reversed value, not the raw SeekBar progress.
         */
        fun onProgressChanged(progress: Int, fromUser: Boolean)
    }
}
