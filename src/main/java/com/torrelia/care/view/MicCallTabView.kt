/*
 * Inflates a tab with a name label, an icon and a background view. It fills all three once from
 * XML attributes when created, and updateUI can replace them later.
 */
package com.torrelia.care.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.sqcom.shangqing.R

class MicCallTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val tabNameTv: TextView
    private val tabIv: ImageView
    private val tabBgView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.live_video_call_tab, this, true)
        tabNameTv = findViewById(R.id.tabNameTv)
        tabIv = findViewById(R.id.tabIv)
        tabBgView = findViewById(R.id.tabBg)
        // Reads this view's XML attributes by position in the styleable. A missing name at index 1
        // becomes an empty string rather than null.
        val array = context.obtainStyledAttributes(
            attrs,
            com.torrelia.care.viewer.R.styleable.MicCallTabView,
            0,
            0
        )
        // Attribute indices within the MicCallTabView styleable
        val micName = array.getString(1) ?: ""
        // Index 2 gives the icon and index 0 gives the background. Each falls back to its default
        // drawable when the attribute is absent.
        val drawableCall = array.getResourceId(
            2,
            R.drawable.ic_video_call
        )
        val drawableBg = array.getResourceId(
            0,
            com.torrelia.care.R.drawable.live_video_video_call_bg
        )
        // Every value has already been copied into a local, so the array can be released before
        // the views are set.
        array.recycle()
        tabNameTv.text = micName
        tabIv.setImageResource(drawableCall)
        tabBgView.setBackgroundResource(drawableBg)
    }

    /**
     * Overwrites all three values together, with no check on the ids passed.
     */
    fun updateUI(tabName: String, tabIcon: Int, tabBgRes: Int) {
        tabNameTv.text = tabName
        tabIv.setImageResource(tabIcon)
        tabBgView.setBackgroundResource(tabBgRes)
    }


}
