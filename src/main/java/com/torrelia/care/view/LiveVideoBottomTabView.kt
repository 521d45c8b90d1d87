/*
 * A bottom tab item for the live video page. It inflates its layout into itself and takes its
 * label and icon from XML attributes. It shows selection through the label color and the icon's
 * selected state, and it can show a small "new" tag view. setSelectedStatus updates both the
 * visuals and the stored flag. setSelectStatus changes only the flag.
 */
package com.torrelia.care.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.torrelia.care.R

//播放页面底部tab
class LiveVideoBottomTabView @JvmOverloads  constructor(context: Context,  attrs : AttributeSet? = null) : FrameLayout(context, attrs) {
    private val tabNameTv: TextView
    private val tabIv : ImageView
    private val tagIv : View
    /**
     * Both colors are read once at construction. Later theme or resource changes do not reach an
     * existing view.
     */
    private var defaultTextColor : Int = context.resources.getColor( R.color.color_888888)
    private var selectorTextColor : Int = context.resources.getColor( R.color.theme_color)
    private var isSelectStatus = false

    init {
        LayoutInflater.from(context).inflate(com.sqcom.shangqing.R.layout.live_video_bottom_tab, this, true)
        tabNameTv = findViewById<TextView>(com.sqcom.shangqing.R.id.tabName)
        tabIv  = findViewById<ImageView>(com.sqcom.shangqing.R.id.tabIv)
        tagIv = findViewById<View>(com.sqcom.shangqing.R.id.new_tag_v)

        // Indexes 0 and 1 follow the attribute order of the LiveVideoBottomTabView styleable. The
        // TypedArray is recycled right after reading.
        val ta = context.obtainStyledAttributes(attrs, com.torrelia.care.viewer.R.styleable.LiveVideoBottomTabView, 0 ,0)
        // getString gives null when the label attribute is absent, and the label then shows as
        // empty text.
        val capNum  = ta.getString(0)
        // ptz_selector is used as the icon when no image attribute is set.
        val imgId = ta.getResourceId(1, R.drawable.ptz_selector)
        ta.recycle()
        tabNameTv.text = capNum
        tabIv.setImageResource(imgId)
    }
    fun isShowTag(isShow: Boolean){
        if(isShow){
            tagIv.visibility = View.VISIBLE
        }else{
            // GONE rather than INVISIBLE, so the hidden tag takes no layout space.
            tagIv.visibility = View.GONE

        }

    }
    fun setSelectedStatus(isSelect : Boolean) {
        if (isSelect) {
            tabNameTv.setTextColor(selectorTextColor)
        } else {
            tabNameTv.setTextColor(defaultTextColor)
        }
        // Setting isSelected lets a selector drawable, such as the default icon, switch to its
        // selected image.
        tabIv.isSelected = isSelect
        this.isSelectStatus = isSelect
    }

    fun isSelectStatus(): Boolean{
        return isSelectStatus
    }

    /**
     * Only the flag changes here. Color and icon keep their last state until setSelectedStatus is
     * called.
     */
    fun setSelectStatus(isSelect : Boolean) {
        this.isSelectStatus = isSelect
    }



}
