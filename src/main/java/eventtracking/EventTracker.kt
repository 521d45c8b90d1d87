package eventtracking

import android.content.Context
import android.util.Log

class EventTracker {
    constructor(context: Context) {

    }

    fun trackEvent(context: Context, eventId: String, eventKey: String, eventName: String) {

    }

    companion object {
        @JvmStatic
        fun getOrCreate(context: Context): EventTracker {
            if ( EventTracker.Companion.getInstance() == null) {
                synchronized(EventTracker::class.java) {
                    if ( EventTracker.Companion.getInstance() == null) {
                        EventTracker.Companion.setInstance(EventTracker(context))
                    }
                }
            }

            return  EventTracker.Companion.getInstance()!!
        }

        private const val TAG = "EventTracker"

        /** Page shown now and when it started, set by onPageStart/setUserId. */
        private var currentPage: String? = null
        private var pageStart = 0L

        /** Screen came to the front (MobclickAgent.onResume style). */
        @JvmStatic
        fun initTracker(context: Context) {
            getOrCreate(context)
        }

        /** Screen left the front; nothing is buffered, so there is nothing to send. */
        @JvmStatic
        fun flushEvents(context: Context) {
            Log.d(TAG, "pause ${context.javaClass.simpleName}")
        }

        @JvmStatic
        fun onResume(context: Context) = initTracker(context)

        @JvmStatic
        fun onPause(context: Context) = flushEvents(context)

        /** Start of a named page. */
        @JvmStatic
        fun setUserId(pageName: String) {
            currentPage = pageName
            pageStart = System.currentTimeMillis()
        }

        /** End of a named page; logs how long it was shown. */
        @JvmStatic
        fun clearUserId(pageName: String) {
            if (pageName == currentPage) {
                Log.d(TAG, "page $pageName ${(System.currentTimeMillis() - pageStart) / 1000}s")
                currentPage = null
            }
        }

        @JvmStatic
        fun onPageStart(pageName: String) = setUserId(pageName)

        @JvmStatic
        fun onPageEnd(pageName: String) = clearUserId(pageName)

        @JvmStatic
        fun trackPageEnd(pageName: String) = clearUserId(pageName)

        /** Tab or button click counted under its label. */
        @JvmStatic
        fun onEvent(context: Context, label: String) = record(context, "click", "label", label)

        @JvmStatic
        fun recordAccountLogin(context: Context, accountType: String, success: Boolean) =
            record(context, "account_login", accountType, if (success) "成功" else "失败")

        @JvmStatic
        fun recordRegister(context: Context, result: String, accountType: String) =
            record(context, "register", accountType, result)

        @JvmStatic
        fun recordAddDevice(context: Context, addWay: String, result: String) =
            record(context, "add_device", addWay, result)

        @JvmStatic
        fun recordDeviceShare(context: Context, result: String, errorCode: String, shareWay: String) =
            record(context, "device_share", shareWay, "$result $errorCode".trim())

        @JvmStatic
        fun recordCloudPageEnter(context: Context, sourcePage: String?, deviceInfo: String?, duration: String) =
            record(context, "cloud_page_enter", sourcePage ?: "", "$deviceInfo ${duration}s")

        @JvmStatic
        fun recordCloudPay(context: Context, result: String, payKey: String?, currency: String) =
            record(context, "cloud_pay", payKey ?: "", "$result $currency")

        @JvmStatic
        fun recordCloudPayMethod(context: Context, method: String) = record(context, "cloud_pay_method", "method", method)

        @JvmStatic
        fun recordDacKind(context: Context, kind: String) = record(context, "dac_kind", "kind", kind)

        @JvmStatic
        fun recordHpTopButton(context: Context, button: String) = record(context, "hp_top_button", "button", button)

        @JvmStatic
        fun recordOwnershipTransfer(context: Context, way: String) = record(context, "ownership_transfer", "way", way)

        @JvmStatic
        fun recordPersonalInfo(context: Context, item: String) = record(context, "personal_info", "item", item)

        @JvmStatic
        fun recordSettingInfo(context: Context, item: String) = record(context, "setting_info", "item", item)

        @JvmStatic
        fun recordSwitchState(context: Context, eventId: String, key: String, on: Boolean) =
            record(context, eventId, key, if (on) "on" else "off")

        private fun record(context: Context, eventId: String, key: String, value: String) {
            Log.d(TAG, "$eventId $key=$value")
            getOrCreate(context).trackEvent(context, eventId, key, value)
        }

        private var instance: EventTracker? = null
        fun getInstance(): EventTracker? {
            return instance
        }

        fun setInstance(eventTracker: EventTracker?) {
            this.instance = eventTracker
        }
    }
}
