/*
 * Holds one row of a settings list; the row's layout type is uiType, which the multi-item adapter
 * reads back as itemType.
 */
package app.common2

import android.graphics.Typeface
import com.chad.library.adapter.base.entity.MultiItemEntity

data class SettingActionInfo(
    var id: Int = -1,
    var title: String = "",
    var subTitle: String = "",
    //提示文本
    var tips: String = "",
    //Ui布局类型
    var uiType: Int = 0,
    var bgType: Int = 1,

    var value: String = "",
    var titleStyle: Int = Typeface.NORMAL,
    //tips颜色资源id
    var tipsColorRes: Int = -1,
    var nextIconRes: Int = -1,
    //是否开启
    var isOpen: Boolean = false
) : MultiItemEntity {

    /**
     * Changing uiType changes the item's view type.
     */
    override val itemType: Int
        get() = uiType
}
