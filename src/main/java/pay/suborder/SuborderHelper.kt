/*
 * Exposes one shared SuborderHelper, created on the first read of instance under a lock so
 * concurrent callers get the same object. prepareSuborder does nothing, and shouldShowSuborder
 * always returns false.
 */
package pay.suborder

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.torrelia.care.pay.model.SuborderRespData

class SuborderHelper {
    fun prepareSuborder(activity: Activity, handler: Handler, packageValue: String) {
    }

    fun shouldShowSuborder(context: Context, suborderRespData: SuborderRespData): Boolean = false

    companion object {
        private val lazyInstance: Lazy<SuborderHelper> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SuborderHelper() }

        @JvmStatic
        val instance: SuborderHelper by lazyInstance
    }
}
