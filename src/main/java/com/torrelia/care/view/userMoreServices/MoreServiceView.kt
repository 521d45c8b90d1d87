/*
 * Shows a rounded card whose ViewPager2 pages through tabs eight at a time, with an indicator
 * under it. init only inflates the layout and finds the pager and indicator, so nothing appears
 * until loadData runs. loadData builds one MoreServiceFragment per page and routes each fragment's
 * item clicks back to onClick, which opens the clicked tab's URL.
 */
package com.torrelia.care.view.userMoreServices

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import com.torrelia.care.network.bean.MenusMoreTab
import com.torrelia.care.view.userMoreServices.adapter.MoreServiceViewpagerAdapter
import com.torrelia.care.view.userMoreServices.fragment.MoreServiceFragment
import com.torrelia.care.viewer.utils.WebJumpUtils
import callback.OnClickCallback
import com.torrelia.hubiotmodule.view.banner.indicator.Vp2IndicatorView
import com.sqcom.shangqing.R

class MoreServiceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs,
    defStyleAttr) , OnClickCallback<MenusMoreTab> {

    private var viewPager2: ViewPager2? = null
    private var indicator: Vp2IndicatorView? = null

    init {
        val themeView = LayoutInflater.from(context).inflate(R.layout.more_service_view_layout, this, false)
        setBackgroundResource(com.torrelia.care.R.drawable.rounded_corner_ffffff_shape)
        initView(themeView)
        addView(themeView)
    }

    private fun initView(themeView: View) {
        viewPager2 = themeView.findViewById(R.id.view_pager2)
        indicator = themeView.findViewById(R.id.indicator)
    }

    fun loadData(data :List<MenusMoreTab>){
        val datass :MutableList<MenusMoreTab> = ArrayList()
        val fragments:MutableList<MoreServiceFragment> = ArrayList()
        var fragment :MoreServiceFragment? = null
        // 每页 8 个，按页拆分成多个 fragment
        data.forEachIndexed { index, tab ->
            if(index % 8 == 0){
                // Each new page first hands the previous fragment its collected tabs, then clears
                // the buffer; the call after the loop covers the last page.
                fragment?.setData(datass)
                datass.clear()
                fragment = MoreServiceFragment()
                fragment!!.setOnItemClickListener(this)
                fragments.add(fragment!!)
            }
            tab.index = index
            datass.add(tab)
        }
        fragment?.setData(datass)

        // Without an AppCompatActivity context there is no FragmentManager or Lifecycle for the
        // adapter, so no pages are set.
        if (context is AppCompatActivity){
            val adapter = MoreServiceViewpagerAdapter((context as AppCompatActivity).supportFragmentManager, (context as AppCompatActivity).lifecycle,fragments)
            viewPager2?.offscreenPageLimit = fragments.size
            viewPager2?.adapter = adapter
            // Keeps swipe order left to right even under a right-to-left locale.
            viewPager2?.layoutDirection = View.LAYOUT_DIRECTION_LTR
            indicator?.attachToViewPager2(viewPager2)
        }


        // Eight or fewer tabs fit on one page, so the indicator is hidden.
        if(data.size <9){
            indicator?.isVisible = false
        }


    }

    override fun onClick(t: MenusMoreTab) {
        WebJumpUtils.openUrlWithClick(
            context,
            t.url,
            "F${t.index+1}"
        )
    }

}
