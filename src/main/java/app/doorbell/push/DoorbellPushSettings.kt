/*
 * Keeps a cached copy of one doorbell's push-notification settings and sends changes to the SDK's
 * doorbell service. getInstanceFor hands out one shared instance and also records the device ID
 * that every later SDK call reads, so the ID passed most recently applies to all callers.
 * refreshSettings copies the device's type, interval and time window into the fields. The update
 * methods send values to the service but leave the fields alone, and the plain setters change only
 * the fields. The interval is kept in minutes here, multiplied by 60 when sent and divided by 60
 * when read back.
 */
package app.doorbell.push

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.doorbell.DoorbellManager
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.PushTypeEnum
import com.hm.base.BaseApplication
import com.torrelia.framwork.bean.PublicLayoutBean
import com.torrelia.hubiotmodule.R

class DoorbellPushSettings {
    /**
     * Read and written from outside only through the companion's getPendingCountOf and
     * setPendingCountOf; PushIntervalCallback lowers it by one when an interval update fails.
     */
    private var pendingCount: Int = 0
    private var cAlarmPolicy: AlarmPolicyBean? = null
    private var alarmPolicies: List<AlarmPolicyBean>? = null

    /**
     * Changed only through setLoaded; refreshSettings does not touch it.
     */
    private var loaded = false
    private var pushEnabled : Boolean = false

        /**
         * Text push until refreshSettings overwrites it with the device's value.
         */
        private var pushType: Int = PushTypeEnum.PUSH_TXT.intValue()
    /**
     * In minutes, and at least 1 after refreshSettings, since any device value below 60 is read
     * back as 1.
     */
    private var pushIntervalMinutes: Int = 1

    private var pushTimeParam: DoorbellManager.PushTimeParam? = null


    private var doorbellManager: DoorbellManager? = null

    init {
        // The cast to a non-null DoorbellManager throws if the SDK returns nothing or a service of
        // another type.
        doorbellManager = ZJViewerSdk.getInstance().getSystemService(ZJViewerSdk.DOORBELL_SERVICE) as DoorbellManager
    }

    companion object {
        private var doorbellPushSettings: DoorbellPushSettings? = null
        /**
         * Shared by the single instance and read by every SDK call, so it must be set through
         * getInstanceFor or setDeviceId before refreshSettings or any update call.
         */
        private var doorbellID: String? = null
        fun getInstance(): DoorbellPushSettings? {
            return doorbellPushSettings
        }
        fun setInstance(`in`: DoorbellPushSettings?) {
            doorbellPushSettings = `in`
        }
        fun setDeviceId(`in`: String?) {
            doorbellID = `in`
        }
        /**
         * Creates the shared instance lazily, with a second check inside the lock so that
         * concurrent first calls build only one. It then switches the device ID on every call,
         * even when the instance already existed.
         */
        fun getInstanceFor(`in`: String): DoorbellPushSettings {
            if (getInstance() == null) {
                synchronized (DoorbellPushSettings::class.java) {
                    if (getInstance() == null) {
                        setInstance(DoorbellPushSettings())
                    }
                }
            }
            setDeviceId(`in`)
            return getInstance()!!
        }
        /**
         * These give PushIntervalCallback access to the private pendingCount of a given instance.
         */
        fun setPendingCountOf(settings: DoorbellPushSettings, value: Int) {
            settings.pendingCount = value
        }
        fun getPendingCountOf(settings: DoorbellPushSettings): Int {
            return settings.pendingCount
        }
    }

    fun isPushEnabled(): Boolean {
        return pushEnabled
    }

    fun getPushIntervalMinutes(): Int {
        return pushIntervalMinutes
    }

    /**
     * Builds one picker row per entry of the push_time_internal string array, in array order.
     * Entry 0 gets the first flag and the last entry the second. Each middle entry also carries
     * its index and is marked selected when the given minutes match: index 1 to 1, 2 to 5, 3 to
     * 10, 4 to 30. For example, with 30 minutes and six entries, index 4 is selected. With 15
     * minutes, or when index 4 is the last entry, no row is selected.
     */
    fun buildIntervalOptions(pushIntervalMinutes: Int): MutableList<PublicLayoutBean> {

        val typedArray: Array<String> = BaseApplication.getInstance().resources.getStringArray(R.array.push_time_internal)

        val result: MutableList<PublicLayoutBean> = ArrayList<PublicLayoutBean>()
        for (i in typedArray.indices) {
            if (i == 0) {
                result.add(PublicLayoutBean(true, false, typedArray[i], false))
            } else if (i == typedArray.size - 1) {
                result.add(PublicLayoutBean(false, true, typedArray[i], false))
            } else {
                val layoutBean = PublicLayoutBean(
                    false,
                    false,
                    typedArray[i],
                    false,
                    i
                )
                if (i == 1 && pushIntervalMinutes == 1) {
                    layoutBean.setSelect(true)
                } else if (i == 2 && pushIntervalMinutes == 5) {
                    layoutBean.setSelect(true)
                } else if (i == 3 && pushIntervalMinutes == 10) {
                    layoutBean.setSelect(true)
                } else if (i == 4 && pushIntervalMinutes == 30) {
                    layoutBean.setSelect(true)
                }
                result.add(layoutBean)
            }
        }
        return result
    }

    fun getPushTimeParam(): DoorbellManager.PushTimeParam? {
        return pushTimeParam
    }

    fun getPushType(): Int {
        return pushType
    }

    fun getPendingCount(): Int {
        return pendingCount
    }

    fun isLoaded(): Boolean {
        return loaded
    }

    /**
     * Copies the device's current parameters into the fields; if the manager or the returned
     * parameters are null, every field keeps its old value.
     */
    fun refreshSettings() {
        doorbellManager?.run {
            // Inside this block 'this' is the parameter object, so this@DoorbellPushSettings is
            // needed wherever both objects have a pushType or pushTimeParam.
            getDoorbellParam(doorbellID)?.run {
                this@DoorbellPushSettings.pushType = this.pushType
                // Push counts as enabled for any type other than CLOSE.
                pushEnabled = this@DoorbellPushSettings.pushType != PushTypeEnum.CLOSE.intValue()

                // Integer division by 60: 300 gives 5, while 0 or any value below 60, such as 30,
                // gives 1, which is the minute value updatePushInterval sends as 0.
                if (pushInterval == 0 || pushInterval / 60 == 0) {
                    pushIntervalMinutes = 1
                } else  {
                    pushIntervalMinutes = pushInterval / 60
                }

                this@DoorbellPushSettings.pushTimeParam = this.pushTimeParam
                // A device with no stored time window gets the default one from
                // createDefaultPushTimeParam.
                if (this@DoorbellPushSettings.pushTimeParam == null) {
                    this@DoorbellPushSettings.pushTimeParam = createDefaultPushTimeParam()
                }
            }
        }
    }

    /**
     * Sends the type for the current device ID and reports through the callback; the cached
     * pushType stays unchanged until setPushType is called.
     */
    fun updatePushType(type: Int, callback: IResultCallback) {
        doorbellManager?.setPushType(doorbellID, type, callback)
    }

    fun updatePushTimeParam(selectPushTime: DoorbellManager.PushTimeParam, callback: IResultCallback) {
        // The caller's callback is wrapped in PushTimeCallback, which passes both outcomes
        // straight through.
        doorbellManager?.setPushTimeParam(doorbellID, selectPushTime, PushTimeCallback(callback))
    }

    /**
     * Converts minutes to the device value: 1 is sent as 0 and any other value is multiplied by
     * 60, so 5 becomes 300 and 30 becomes 1800. refreshSettings reverses this. Failures reach the
     * caller through PushIntervalCallback, which first lowers pendingCount.
     */
    fun updatePushInterval(intervalMinutes: Int, callback: IResultCallback) {
        var interval = intervalMinutes
        if (intervalMinutes == 1) {
            interval = 0
        } else {
            interval = 60 * intervalMinutes
        }
        ZJLog.d("setPushTimeInterval", "pushInternal = $interval")
        doorbellManager?.setPushInterval(doorbellID, interval, PushIntervalCallback(callback, this))
    }

    /**
     * Default window used when the device reports none: start 0, end 24 * 3600 = 86400, span flag
     * off.
     */
    fun createDefaultPushTimeParam(): DoorbellManager.PushTimeParam {
        val pushTime = DoorbellManager.PushTimeParam()
        pushTime.startTime = 0
        pushTime.endTime = 24 * 3600
        pushTime.spanFlag = false
        pushTime.weekFlag = 0x7f
        return pushTime
    }

    /**
     * This and the following setters change only the cached fields and send nothing to the device.
     */
    fun setPushEnabled(enabled: Boolean) {
        this.pushEnabled = enabled
    }

    fun setPushIntervalMinutes(intervalMinutes: Int) {
        this.pushIntervalMinutes = intervalMinutes
    }

    fun setPushTimeParam(param: DoorbellManager.PushTimeParam?) {
        this.pushTimeParam = param
    }

    fun setPushType(type: Int) {
        this.pushType = type
    }

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }
}
