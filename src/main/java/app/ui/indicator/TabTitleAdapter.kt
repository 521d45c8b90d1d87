/*
 * Gives MagicIndicator's common navigator one text title per entry of titleList and a single line
 * indicator under the selected title. A title tap only calls click with its index; moving the
 * pager is left to that callback, as bindIndicator does.
 */
package app.ui.indicator

import android.content.Context
import com.hm.base.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class TabTitleAdapter(val titleList:List<String>,val click:(Int)->Unit = {}) :CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return titleList.size
    }

    // Titles are set through setTextSize(float), so 16 is in sp. They switch between the theme
    // color when selected and color_333333 otherwise.
    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val commonTitleView = SimplePagerTitleView(context)
        commonTitleView.selectedColor = commonTitleView.resources.getColor(com.hm.adbase.R.color.theme_color)
        commonTitleView.normalColor =
            commonTitleView.resources.getColor(com.hm.base.R.color.color_333333)
        commonTitleView.textSize = 16f
        commonTitleView.text = titleList[index]
        commonTitleView.setOnClickListener {
            click(index)
        }
        return commonTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = 1
        // The line is drawn in the theme color and offset horizontally by the dp_8 dimension.
        indicator.xOffset = indicator.resources.getDimension(com.hm.base.R.dimen.dp_8)
        indicator.setColors(indicator.resources.getColor(com.hm.adbase.R.color.theme_color))
        return indicator
    }
}
