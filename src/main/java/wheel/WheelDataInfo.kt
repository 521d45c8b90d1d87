/*
 * A wheel item whose text is index formatted into the string resource tagRid, or just the index
 * when tagRid is 0.
 */
package wheel

import com.hm.base.BaseApplication
import wheelview.WheelItem

data class WheelDataInfo(var index: Int,var tagRid: Int, var multiple:Int = 1): WheelItem {
    override fun text(): String {
        return if (tagRid != 0){
            String.format(BaseApplication.getInstance().getString(tagRid), index)
        }else{
            index.toString()
        }
    }
}
