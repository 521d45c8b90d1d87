/*
 * Links a MagicIndicator with a ViewPager2 in both directions: tapping a title moves the pager,
 * and the pager's scroll and selection events are forwarded to the indicator. Each call installs a
 * new navigator and registers one more page callback, which is not removed here.
 */
package app.ui.indicator

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 *  将指示器与ViewPager2绑定，标题点击和页面选中时回调action
 */
fun MagicIndicator.bindIndicator(
    context: Context,
    viewPager: ViewPager2,
    mStringList: List<String> = arrayListOf(),
    action: (Int) -> Unit = {}
) {
    val commonNavigator = CommonNavigator(context)
    // Tapping a title other than the current page runs action twice: once here, and again from
    // onPageSelected when the pager changes page.
    commonNavigator.adapter = TabTitleAdapter(mStringList) {
        viewPager.currentItem = it
        action(it)
    }
    navigator = commonNavigator
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            this@bindIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            this@bindIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        // Also runs action on swipes, so the caller hears about page changes that no title tap
        // caused.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            this@bindIndicator.onPageSelected(position)
            action(position)
        }
    })
}
