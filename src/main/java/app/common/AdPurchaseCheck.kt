/*
 * Reports whether the stored ad purchase time falls within the last 300 ms.
 */
package app.common

import android.content.Context
import com.evlevio.smarthome.viewer.util.EasySP

object AdPurchaseCheck {

    /**
     * 判断距离广告购买时间是否在300毫秒内
     */
    fun isAdBoughtRecently(context: Context): Boolean {
        // A missing key reads as 0, which gives false.
        var time = EasySP.init(context, "file_common").getLong("ad_buy_time", 0L)

        return System.currentTimeMillis() - time < 300L
    }

}
