/*
 * Fetches a device's paid service packages through the viewer SDK, marks past-due ones as expired,
 * regroups them by package type, and caches the result in a preferences file and an in-memory map.
 * Most query methods instead read the device's package list from the SDK's device instance, copy
 * it, and filter it with type predicates such as isCloudStorePackageType or isDayCloudType and
 * with status checks. getCloudPackageInfo turns current cloud-storage packages into
 * ChargePackageInfo entries with a status code and a remaining count, and
 * getCloudPackageAboutToExpired narrows that list. A companion-level map filled by
 * requestAllDeviceChargeName resolves package ids to display names for getChargeName.
 * deleteDeviceCharge marks a device whose stored list is dropped on the next getCloudChargePackage
 * call.
 */
package com.evlevio.smarthome.viewer.function.queryCloudPackage

import android.text.TextUtils
import androidx.annotation.Keep
import app.model.defaults.SdkLogger
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.api.purchase.impl.RetrofitManager
import com.evlevio.smarthome.viewer.api.purchase.impl.bean.GetGoodsNameResp
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean
import com.evlevio.smarthome.viewer.bean.config.ChargePackageInfo
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.util.DateUtil
import com.evlevio.smarthome.viewer.util.DateUtils
import com.evlevio.smarthome.viewer.util.EasySP
import com.evlevio.smarthome.viewer.util.ZJUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Singleton, reached through getInstance because the constructor is private; the device map and
 * removeDeviceID below are therefore shared by every caller.
 */
@Keep
class CloudChargePackageManager private constructor() {

    companion object {
        private var instance: CloudChargePackageManager? = null

        /**
         * Double-checked creation: the outer null test skips the lock once the instance exists,
         * and the inner test stops two threads that both saw null from each creating an instance.
         */
        @JvmStatic
        fun getInstance(): CloudChargePackageManager {
            if (instance == null) {
                synchronized(CloudChargePackageManager::class.java) {
                    if (instance == null) {
                        instance = CloudChargePackageManager()
                    }
                }
            }
            return instance!!
        }

        /**
         * Counts successful package responses across all devices; it is only read in log lines.
         */
        private var requestCount = 0

        /**
         * Accumulates comma-separated package ids from every successful response for any device;
         * the shown code only appends to it, so it grows across calls and is logged with each
         * later request.
         */
        private val buffer: StringBuffer = StringBuffer()
        /**
         * Maps a package id to its name bean; it is synchronized because
         * requestAllDeviceChargeName writes it from an IO coroutine while getChargeName may read
         * it from another thread.
         */
        private val packageName = Collections.synchronizedMap(HashMap<String, CloudServiceNameBean>())

        /**
         * Status codes shared by the SDK expire flags read in getCloudPackageStatus and by the
         * chargeStatus stored in each ChargePackageInfo.
         */
        const val NO_SUPPORT_STATUS = -1
        const val HAVE_NOT_OPENED_STATUS = 0
        const val HAVE_OPENED_STATUS = 1
        const val ABOUT_TO_EXPIRE_STATUS = 2
        const val EXPIRED_STATUS = 3
        const val WAIT_EFFECT_STATUS = 4

        /**
         * Looks up the name stored for poid by requestAllDeviceChargeName; an id not yet fetched,
         * or one stored with a null name, yields an empty name rather than null.
         */
        fun getChargeName(poid: String): String {
            val map = packageName
            var name = ""
            try {
                val cloudServiceNameBean = map[poid]
                cloudServiceNameBean?.let { bean -> bean.cloudServiceName?.let { name = it } }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return name
        }

    }

    private val TAG = "CloudChargePackage"

    /**
     * Last merged package list per device, set by getCloudChargePackage and cleared by it or by
     * deleteDeviceCharge; the query methods below read the SDK's device instance rather than this
     * map.
     */
    private val deviceChargePackageMap = HashMap<String, List<ChargePackageBean>>()


    /**
     * Device whose stored package list is removed from the preferences file at the start of the
     * next getCloudChargePackage call; set by deleteDeviceCharge.
     */
    private var removeDeviceID: String? = null

    /**
     * Requests the device's packages from the SDK and reports onSuccess only after the lists are
     * regrouped and stored; an empty deviceId reports onError(404) and sends no request.
     */
    fun getCloudChargePackage(deviceId: String, resultCallback: IResultCallback?) {
        // Runs before the deviceId check, so even a call with an empty id drops the stored entry
        // of a deleted device; removeDeviceID is not reset here, so each later call removes that
        // key again.
        if (!TextUtils.isEmpty(removeDeviceID)) {
            EasySP.init(ApplicationProxy.getApplication(), "package_info").remove(removeDeviceID)
        }
        "deviceId = $deviceId"
        if (TextUtils.isEmpty(deviceId)) {
            resultCallback?.onError(404)
            return
        }

        SdkLogger.debugWithTag("AllChargePackage", "getCloudChargePackage start")
        ZJViewerSdk.getInstance().chargeInstance.getDeviceChargePackage(
            deviceId,
            object : IChargePackageCallback {
                override
                // A null or empty list from the SDK clears both caches for the device and is still
                // reported as success.
                fun onSuccess(chargePackageBeans: MutableList<ChargePackageBean>?, responseCode: Int) {
                    SdkLogger.debugWithTag(
                        "AllChargePackage",
                        "getCloudChargePackage success size:" + chargePackageBeans?.size
                    )
                    try {
                        requestCount += 1
                        // Also serves as the cloud-storage bucket in the loop below; writing it
                        // while still empty clears the stored list first, so an exception later in
                        // this block leaves an empty entry instead of the previous list.
                        val cloudStoreList: MutableList<ChargePackageBean> = java.util.ArrayList()
                        //先清空上次数据
                        EasySP.init(
                            ApplicationProxy.getApplication(),
                            "package_info"
                        ).putListData(deviceId, cloudStoreList)
                        SdkLogger.infoWithTag(
                            "queryDeviceChargePackages",
                            "deviceID = $deviceId poids = $buffer  requestCount = $requestCount"
                        )
                        if (null == chargePackageBeans || chargePackageBeans.isEmpty()) {
                            //清空数据
                            EasySP.init(
                                ApplicationProxy.getApplication(),
                                "package_info"
                            ).putListData(deviceId, null)
                            if (deviceChargePackageMap.containsKey(deviceId)) {
                                deviceChargePackageMap.remove(deviceId)
                            }
                            resultCallback?.onSuccess()
                            return
                        }
                        SdkLogger.debugWithTag("AllChargePackage", "getCloudChargePackage success size:111111")
                        val expiredList: MutableList<ChargePackageBean> = java.util.ArrayList()
                        val aiList: MutableList<ChargePackageBean> = java.util.ArrayList()
                        val birdList: MutableList<ChargePackageBean> = java.util.ArrayList()
                        val intelligentList: MutableList<ChargePackageBean> = java.util.ArrayList()
                        val serviceList: MutableList<ChargePackageBean> = java.util.ArrayList()
                        // An explicit iterator lets expired packages be removed from
                        // chargePackageBeans itself while walking it, so the poId loop below
                        // records only unexpired packages.
                        val it = chargePackageBeans.iterator()
                        while (it.hasNext()) {
                            val chargePackageBean = it.next()
                            val expireDate = chargePackageBean.expireTime
                            val expireLocalDate = DateUtils.convertUtcToLocalDate(expireDate)
                            // Only IN_EFFECT or UNUSED packages whose expiry, converted from UTC
                            // to local time, is already past are downgraded; an IN_EFFECT package
                            // that expired yesterday becomes EXPIRED here even though the response
                            // reported it in effect. A null conversion leaves the status as it
                            // was.
                            if (expireLocalDate != null && (chargePackageBean.status === ChargeStatusEnum.IN_EFFECT || chargePackageBean.status === ChargeStatusEnum.UNUSED) && expireLocalDate.time < Date().time) {

                                chargePackageBean.setStatus(ChargeStatusEnum.EXPIRED.intValue())
                            }
                            val status = chargePackageBean.status
                            // Reads the status again, so the downgrade just made above is seen
                            // here and the package moves to expiredList.
                            if (status === ChargeStatusEnum.EXPIRED) {
                                expiredList.add(chargePackageBean)
                                it.remove()
                            } else {
                                // The first matching predicate wins: BIRD_RECOGNITION lands in
                                // birdList and never reaches isTelteVik, which also lists that
                                // type; isService takes any remaining type except UNKNOWN, so
                                // UNKNOWN packages are left out of the result.
                                val packageType = chargePackageBean.packageType
                                if (isAIPackageType(packageType)) {
                                    aiList.add(chargePackageBean)
                                } else if (isCloudStorePackageType(packageType)) {
                                    cloudStoreList.add(chargePackageBean)
                                } else if (isBirdPackageType(packageType)) {
                                    birdList.add(chargePackageBean)
                                } else if (isTelteVik(packageType)) {
                                    intelligentList.add(chargePackageBean)
                                } else if (isService(packageType)) {
                                    serviceList.add(chargePackageBean)
                                }
                            }
                        }
                        SdkLogger.debugWithTag("AllChargePackage", "getCloudChargePackage success size:22222")

                        // The merged order is cloud storage, bird, face recognition, the
                        // isTelteVik group, other services, and expired packages last.
                        val cloudStoreMergeList = mergeChargePackage(cloudStoreList)
                        val facePackageMergeList = mergeChargePackage(aiList)
                        val birdPackageMergeList = mergeChargePackage(birdList)
                        val intelligentPackageMergeList = mergeChargePackage(intelligentList)
                        val servicePackageMergeList = mergeChargePackage(serviceList)
                        cloudStoreMergeList.addAll(birdPackageMergeList)
                        cloudStoreMergeList.addAll(facePackageMergeList)
                        cloudStoreMergeList.addAll(intelligentPackageMergeList)
                        cloudStoreMergeList.addAll(servicePackageMergeList)

                        cloudStoreMergeList.addAll(expiredList)

                        SdkLogger.debugWithTag(
                            "AllChargePackage",
                            "getCloudChargePackage success mergeList size:" + cloudStoreMergeList.size + "}"
                        )

                        // The map entry is only overwritten when something was kept, while the
                        // preferences below always receive the merged list.
                        if (cloudStoreMergeList.isNotEmpty()) {
                            deviceChargePackageMap[deviceId] = cloudStoreMergeList
                        }
                        SdkLogger
                            .debugWithTag(
                                "AllChargePackage",
                                "getCloudChargePackage success size:333333==map:" + deviceChargePackageMap.size
                            )

                        // Stores the merged list, expired packages included, under the device id
                        // in package_info, replacing the empty list written earlier.
                        EasySP.init(ApplicationProxy.getApplication(), "package_info").putListData(
                            deviceId,
                            cloudStoreMergeList
                        )
                        SdkLogger.debugWithTag("AllChargePackage", "getCloudChargePackage success size:444444}")
                        // Records each unexpired package id once in the shared buffer; an id is
                        // skipped when its text already appears anywhere in the buffer.
                        if (chargePackageBeans.isNotEmpty()) {
                            chargePackageBeans.forEach {
                                if (TextUtils.isEmpty(buffer)) {
                                    buffer.append(it.poId.toString())
                                } else {
                                    val toString = buffer.toString()
                                    if (!toString.contains(it.poId.toString())) {
                                        buffer.append(",${it.poId}")
                                    }

                                }
                            }
                        }
                        resultCallback?.onSuccess()
                    } catch (e: Exception) {
                        resultCallback?.onError(ErrorEnum.ERR.intValue())
                    }
                }

                override
                // SDK errors are forwarded unchanged, and both caches keep whatever they held
                // before.
                fun onError(i: Int) {
                    resultCallback?.onError(i)
                    ZJLog.i(
                        "queryDeviceChargePackages",
                        "deviceID = $deviceId poids = $buffer  requestCount = $requestCount  errorCode = $i"
                    )
                }
            })
    }

    /**
     * 获取设备的服务套餐，isFilterExpiredPackages为true时过滤掉已过期的套餐
     */
    fun getChargePackages(deviceId: String?, isFilterExpiredPackages: Boolean): List<ChargePackageBean> {
        // The SDK's list is copied so the removal below never touches the device instance's own
        // list; statuses are compared by intValue, and with isFilterExpiredPackages false the full
        // copy is returned.
        val chargePackages = getChargePackageBeans(deviceId)
        val realChargePackages: MutableList<ChargePackageBean> = ArrayList(chargePackages)
        val iterator = realChargePackages.iterator()
        if (isFilterExpiredPackages) {
            while (iterator.hasNext()) {
                if (iterator.next().status.intValue() == ChargeStatusEnum.EXPIRED.intValue()) {
                    iterator.remove()
                }
            }
        }
        return realChargePackages
    }

    /**
     * A null or empty id gives an empty list without asking the SDK; otherwise the list comes from
     * the SDK's device instance for that id, not from deviceChargePackageMap.
     */
    private fun getChargePackageBeans(deviceId: String?): List<ChargePackageBean> {
        if (deviceId == null || deviceId.isEmpty()) {
            return ArrayList()
        }

        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .deviceChargeInfo.chargePackageList
    }

    /**
     * Returns a new mutable list even for null or empty input, so the caller can append other
     * groups to it without changing the source bucket.
     */
    private fun mergeChargePackage(chargeList: List<ChargePackageBean>?): MutableList<ChargePackageBean> {
        val mergeList: MutableList<ChargePackageBean> = java.util.ArrayList()
        if (chargeList != null && !chargeList.isEmpty()) {
            mergeList.addAll(chargeList)
        }
        return mergeList
    }

    /**
     * 返回设备的相册类套餐
     * */
    fun getAlbumCharges(deviceId: String?, callback: IChargePackageCallback) {
        // Album types of any status are returned, with response code 0 in both branches; a null
        // deviceId returns without calling the callback, while an empty one reaches onSuccess with
        // an empty list.
        val packageBeans: MutableList<ChargePackageBean> = java.util.ArrayList()
        ZJLog.i(TAG, "isFaceCharge deviceId:$deviceId")
        if (deviceId == null) {
            return
        }

        val chargePackageList = getChargePackageBeans(deviceId)
        if (chargePackageList.isEmpty()) {
            callback.onSuccess(java.util.ArrayList(), 0)
        } else {
            for (bean in chargePackageList) {
                val packageType = bean.getPackageType()
                if (isAlbumPackageType(packageType)) {
                    packageBeans.add(bean)
                }
            }

            callback.onSuccess(packageBeans, 0)
        }
    }

    /**
     * Removes the cached list at once, while the preferences entry is removed on the next
     * getCloudChargePackage call; an empty id does nothing.
     */
    fun deleteDeviceCharge(deviceId: String?) {
        if (TextUtils.isEmpty(deviceId)) {
            return
        }

        deviceChargePackageMap.remove(deviceId)
        removeDeviceID = deviceId
    }


    /**
     * Collects DAY_CLOUD packages that are in effect, unused or expired; other statuses are left
     * out, and a device with no packages gives a new empty list.
     */
    fun getCurrentAllDayPackage(deviceId: String?): ArrayList<ChargePackageBean> {
        val chargePackageList = java.util.ArrayList<ChargePackageBean>()
        val chargePackages = getChargePackages(deviceId, false)
        chargePackageList.addAll(chargePackages)
        if (chargePackages.isEmpty()) {
            return ArrayList()
        }
        val currentList = java.util.ArrayList<ChargePackageBean>()
        for (packageBean in chargePackageList) {
            if ((packageBean.status === ChargeStatusEnum.IN_EFFECT) || (packageBean.status === ChargeStatusEnum.UNUSED) || (packageBean.status === ChargeStatusEnum.EXPIRED)) {
                val packageType = packageBean.packageType
                if (isDayCloudType(packageType)) {
                    currentList.add(packageBean)
                }
            }
        }

        return currentList
    }

    /**
     * True when the distance DateUtil.getTimeDistance gives from selectDay to now lies in
     * 0..days-1 for a positive days, or is exactly 0 otherwise; days = 7 accepts 0 through 6, and
     * the default days = 0 accepts only 0. A null, empty or unparsable selectDay gives false.
     */
    fun canQueryEvent(deviceId: String?, selectDay: String?, days: Int = 0): Boolean {
        try {
            if (selectDay?.isEmpty() != false) {
                return false
            }

            // Text that does not start with a yyyy-MM-dd date makes parse throw ParseException,
            // which falls through to the false result below.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val selectDate = dateFormat.parse(selectDay)
            val selectDateCount = if (days > 0) {
                days - 1
            } else {
                days
            }


            val timeStamp = DateUtil.getTimeDistance(selectDate, Date())
            return timeStamp in 0..selectDateCount
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * True only when calendarInfos is non-null and holds a string equal to selectDay; no date
     * parsing happens here.
     */
    fun canQueryEvent(deviceId: String?, selectDay: String?, calendarInfos: List<String>?): Boolean {
        var canQuery = false
        if (calendarInfos != null) {
            try {
                canQuery = calendarInfos.contains(selectDay)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return canQuery
    }

    /**
     * Same status filter as getCurrentAllDayPackage, applied to EVENT_CLOUD packages.
     */
    fun getCurrentEventPackage(deviceId: String?): ArrayList<ChargePackageBean> {
        val chargePackageList = java.util.ArrayList<ChargePackageBean>()
        val chargePackages = getChargePackages(deviceId, false)
        chargePackageList.addAll(chargePackages)
        if (chargePackages.isEmpty()) {
            return ArrayList()
        }
        val currentList = java.util.ArrayList<ChargePackageBean>()
        chargePackageList.forEach { packageBean ->
            if ((packageBean.status === ChargeStatusEnum.IN_EFFECT) || (packageBean.status === ChargeStatusEnum.UNUSED) || (packageBean.status === ChargeStatusEnum.EXPIRED)) {
                val packageType = packageBean.packageType
                if (isEventCloudType(packageType)) {
                    currentList.add(packageBean)
                }
            }
        }


        return currentList
    }

    /**
     * Keeps DAY_CLOUD and EVENT_CLOUD packages that are in effect, unused or expired;
     * getCloudPackageInfo builds its entries from this list.
     */
    fun getCurrentCloudPackage(deviceId: String?): ArrayList<ChargePackageBean> {
        val chargePackageList = java.util.ArrayList<ChargePackageBean>()
        val chargePackages = getChargePackages(deviceId, false)
        chargePackageList.addAll(chargePackages)
        if (chargePackages.isEmpty()) {
            return ArrayList()
        }
        val currentList = java.util.ArrayList<ChargePackageBean>()
        chargePackageList.forEach { packageBean ->
            if ((packageBean.status === ChargeStatusEnum.IN_EFFECT) || (packageBean.status === ChargeStatusEnum.UNUSED) || (packageBean.status === ChargeStatusEnum.EXPIRED)) {
                val packageType = packageBean.packageType
                if (isCloudStorePackageType(packageType)) {
                    currentList.add(packageBean)
                }
            }
        }

        return currentList
    }

    /**
     * Collects packages with the auto-pay flag set that are in effect or unused; expired ones are
     * excluded even when flagged.
     */
    fun getAutomaticRenewalPackages(deviceId: String?): ArrayList<ChargePackageBean> {
        val chargePackageList = java.util.ArrayList<ChargePackageBean>()
        val chargePackages = getChargePackages(deviceId, false)
        chargePackageList.addAll(chargePackages)
        if (chargePackages.isEmpty()) {
            return ArrayList()
        }
        val currentList = java.util.ArrayList<ChargePackageBean>()
        chargePackageList.forEach { packageBean ->
            if ((packageBean.status === ChargeStatusEnum.IN_EFFECT) || (packageBean.status === ChargeStatusEnum.UNUSED)) {
                if (packageBean.isAutoPayFlag) {
                    currentList.add(packageBean)
                }
            }
        }

        return currentList
    }

    /**
     * getCloudPackageInfo returns a new list, so removing entries here changes nothing shared.
     * With several packages about to expire, the first DAY_CLOUD one is preferred, else the first
     * in list order; [EVENT_CLOUD, DAY_CLOUD] both at ABOUT_TO_EXPIRE_STATUS returns the DAY_CLOUD
     * entry.
     */
    fun getCloudPackageAboutToExpired(deviceId: String?): ChargePackageInfo? {
        val cloudStatusInfoList = getCloudPackageInfo(deviceId)
        if (cloudStatusInfoList.isNullOrEmpty()) {
            return null
        }
        val iterator = cloudStatusInfoList.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().chargeStatus != CloudChargePackageManager.ABOUT_TO_EXPIRE_STATUS) {
                iterator.remove()
            }
        }
        if (cloudStatusInfoList.isNullOrEmpty()) {
            return null
        }
        if (cloudStatusInfoList.size == 1) return cloudStatusInfoList[0]


        return cloudStatusInfoList.firstOrNull { isDayCloudType(it.chargePackage.packageType) } ?: cloudStatusInfoList[0]
    }

    /**
     * Combines the day-cloud and event-cloud expire flags from the SDK's device charge info into
     * one code; when no tested case matches, the result stays HAVE_NOT_OPENED_STATUS.
     */
    fun getCloudPackageStatus(deviceId: String?): Int {

        var state = HAVE_NOT_OPENED_STATUS
        val checkList = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .deviceChargeInfo
        val dayCloudExpireFlag = checkList.dayExpireFlag
        val eventCloudExpireFlag = checkList.eventExpireFlag

        //两种云存储都不支持，或一种不支持且另一种未开通
        if ((dayCloudExpireFlag == NO_SUPPORT_STATUS && eventCloudExpireFlag == NO_SUPPORT_STATUS) || (dayCloudExpireFlag == NO_SUPPORT_STATUS && eventCloudExpireFlag == HAVE_NOT_OPENED_STATUS || eventCloudExpireFlag == NO_SUPPORT_STATUS && dayCloudExpireFlag == HAVE_NOT_OPENED_STATUS)) {
            // Reached when neither kind is supported, or one is unsupported and the other not
            // opened; flags -1 and 0 give EXPIRED_STATUS.
            state = EXPIRED_STATUS
        } else if (dayCloudExpireFlag != HAVE_NOT_OPENED_STATUS || eventCloudExpireFlag != HAVE_NOT_OPENED_STATUS) {
            // Tested first inside this branch, so an expired flag paired with an unsupported,
            // unopened or expired other flag gives WAIT_EFFECT_STATUS before the later tests run;
            // flags 3 and 0 give WAIT_EFFECT_STATUS.
            if (dayCloudExpireFlag == EXPIRED_STATUS && (eventCloudExpireFlag == NO_SUPPORT_STATUS || eventCloudExpireFlag == HAVE_NOT_OPENED_STATUS || eventCloudExpireFlag == EXPIRED_STATUS) || eventCloudExpireFlag == EXPIRED_STATUS && (dayCloudExpireFlag == NO_SUPPORT_STATUS || dayCloudExpireFlag == HAVE_NOT_OPENED_STATUS || dayCloudExpireFlag == EXPIRED_STATUS)) {
                state = WAIT_EFFECT_STATUS
            } else if (dayCloudExpireFlag == HAVE_OPENED_STATUS || eventCloudExpireFlag == HAVE_OPENED_STATUS) {
                state = ABOUT_TO_EXPIRE_STATUS
            } else if (dayCloudExpireFlag == ABOUT_TO_EXPIRE_STATUS || eventCloudExpireFlag == ABOUT_TO_EXPIRE_STATUS) {
                state = HAVE_OPENED_STATUS
            }
        }
        return state
    }


    /**
     * Builds one ChargePackageInfo per current cloud-storage package, paired with a status code
     * and a remaining count; the list is new on each call, so callers may change it.
     */
    fun getCloudPackageInfo(deviceId: String?): MutableList<ChargePackageInfo> {
        val chargePackageBeanList = getChargePackageBeans(deviceId)

        val currentCloudPackage = getCurrentCloudPackage(deviceId)

        val cloudPackageInfoList = java.util.ArrayList<ChargePackageInfo>()

        if (currentCloudPackage.isNullOrEmpty()) {
            return cloudPackageInfoList
        }


        currentCloudPackage.forEach {
            // A package whose count works out to 0 and is not expired keeps
            // HAVE_NOT_OPENED_STATUS.
            var chargeStatus = HAVE_NOT_OPENED_STATUS
            var freeDays = 0
            var isExpired = false
            if (it.status === ChargeStatusEnum.UNUSED) {
                // An unused package reports its full duration; an in-effect one reports the
                // distance from now to its local expiry.
                freeDays = it.duration
            } else if (it.status === ChargeStatusEnum.IN_EFFECT) {

                val expireTime = it.expireTime
                val expireDate = DateUtils.convertUtcToLocalDate(expireTime)
                freeDays = DateUtil.getTimeDistance(Date(), expireDate)
            } else if (it.status === ChargeStatusEnum.EXPIRED) {
                isExpired = true
            }

            if (isExpired) {
                chargeStatus = EXPIRED_STATUS
            } else if (freeDays != 0) {
                // Any nonzero count of 7 or less, negatives included, counts as about to expire: 5
                // gives ABOUT_TO_EXPIRE_STATUS, 30 gives HAVE_OPENED_STATUS.
                chargeStatus = if (freeDays <= 7) ABOUT_TO_EXPIRE_STATUS else HAVE_OPENED_STATUS
            }

            cloudPackageInfoList.add(
                ChargePackageInfo(
                    it,
                    chargeStatus,
                    freeDays
                )
            )
        }

        return cloudPackageInfoList
    }

    /**
     * True for every type except UNKNOWN, compared by value.
     */
    fun isService(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType.value != ChargePackageTypeEnum.UNKNOWN.value
    }

    fun isAlbumPackageType(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType === ChargePackageTypeEnum.ALBUM_NORMAL || chargePackageType === ChargePackageTypeEnum.ALBUM_OLD_MAN || chargePackageType === ChargePackageTypeEnum.ALBUM_KIDS || chargePackageType === ChargePackageTypeEnum.ALBUM_PETS
    }

    fun isCloudStorePackageType(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType === ChargePackageTypeEnum.EVENT_CLOUD || chargePackageType === ChargePackageTypeEnum.DAY_CLOUD
    }
    /**
     * Codes 1 and 2 are HAVE_OPENED_STATUS and ABOUT_TO_EXPIRE_STATUS as returned by
     * getCloudPackageStatus.
     */
    fun isOpenCloud(deviceId: String?): Boolean {
        val cloudPlan = CloudChargePackageManager.getInstance().getCloudPackageStatus(deviceId)
        return cloudPlan == 1 || cloudPlan == 2
    }

    fun isOpenAIAlarm(deviceId: String): Boolean {
        val serviceList = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            .algorithmEvents.serviceList
        // only the first algorithm service is checked
        val iterator = serviceList.iterator()
        // An empty service list gives false.
        val aiAlarm =
            iterator.hasNext() && iterator.next().openFlag == 1
        return aiAlarm
    }

    /**
     * Checks unexpired DAY_CLOUD or EVENT_CLOUD packages only; a status intValue from 1 through 3
     * counts as paid.
     */
    fun isPaidCloudService(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) {
            return false
        }

        val packages = getChargePackages(deviceId, true)
        if (packages.isEmpty()) {
            return false
        }

        for (packageBean in packages) {
            val packageType = packageBean.packageType
            if (isCloudStorePackageType(packageType)) {
                if (packageBean.status.intValue() > 0 && packageBean.status.intValue() < 4) {
                    return true
                }
            }
        }
        return false
    }

    fun isBirdPackageType(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType === ChargePackageTypeEnum.BIRD_RECOGNITION
    }

    fun isTelteVik(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType === ChargePackageTypeEnum.BIRD_RECOGNITION ||
                chargePackageType === ChargePackageTypeEnum.SQUIRREL_RECOGNITION||
                chargePackageType === ChargePackageTypeEnum.ZONE_ENTER||
                chargePackageType === ChargePackageTypeEnum.ZONE_LEAVE||
                chargePackageType === ChargePackageTypeEnum.STAY_REMINDER||
                chargePackageType === ChargePackageTypeEnum.FLOW_STATISTICS||
                chargePackageType === ChargePackageTypeEnum.FACE_DETECTION||
                chargePackageType === ChargePackageTypeEnum.GESTURE_CALL||
                chargePackageType === ChargePackageTypeEnum.REGULAR_REMINDER
    }

    /**
     * Same rule as isPaidCloudService, applied to BIRD_RECOGNITION packages.
     */
    fun isBirdIdentificationService(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) {
            return false
        }

        val packages = getChargePackages(deviceId, true)
        if (packages.isEmpty()) {
            return false
        }

        for (packageBean in packages) {
            val packageType = packageBean.packageType
            if (isBirdPackageType(packageType)) {
                if (packageBean.status.intValue() > 0 && packageBean.status.intValue() < 4) {
                    return true
                }
            }
        }
        return false
    }

    fun isSquirrelPackageType(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType === ChargePackageTypeEnum.SQUIRREL_RECOGNITION
    }

    /**
     * Same rule as isPaidCloudService, applied to SQUIRREL_RECOGNITION packages.
     */
    fun isSquirrelIdentificationService(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) {
            return false
        }

        val packages = getChargePackages(deviceId, true)
        if (packages.isEmpty()) {
            return false
        }

        for (packageBean in packages) {
            val packageType = packageBean.packageType
            if (isSquirrelPackageType(packageType)) {
                if (packageBean.status.intValue() > 0 && packageBean.status.intValue() < 4) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same status rule as isPaidCloudService, over the wider set of types in isEventService.
     */
    fun isPaidEventService(deviceId: String?): Boolean {
        if (TextUtils.isEmpty(deviceId)) {
            return false
        }

        val packages = getChargePackages(deviceId, true)
        if (packages.isEmpty()) {
            return false
        }

        for (packageBean in packages) {
            val packageType = packageBean.packageType
            if (isEventService(packageType)) {
                if (packageBean.status.intValue() > 0 && packageBean.status.intValue() < 4) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Unlike the checks above, only an IN_EFFECT FACE_RECOGNITION package counts; unused ones do
     * not.
     */
    fun isFaceCharge(deviceId: String?): Boolean {
        ZJLog.i(TAG, "isFaceCharge deviceId:$deviceId")
        if (TextUtils.isEmpty(deviceId)) {
            return false
        }

        val packages = getChargePackages(deviceId, true)
        for (packageBean in packages) {
            if (packageBean.status === ChargeStatusEnum.IN_EFFECT) {
                val packageType = packageBean.packageType
                if (isAIPackageType(packageType)) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Picks the album package, of any status, with the latest expireTimeStamp; ties keep the
     * earlier entry, a timestamp not above 0 is never chosen, and null comes back when nothing
     * qualifies.
     */
    fun getAlbumLastCharges(deviceId: String?): ChargePackageBean? {

        ZJLog.i(TAG, "isFaceCharge deviceId:$deviceId")
        if (TextUtils.isEmpty(deviceId)) {
            return null
        }
        val curTime = System.currentTimeMillis()
        SdkLogger.debugWithTag(TAG, "curTime:$curTime")
        val packages = getChargePackages(deviceId, false)
        var packageBeanFlag: ChargePackageBean? = null
        var endTime = 0L

        for (packageBean in packages) {
            val packageType = packageBean.packageType
            if (isAlbumPackageType(packageType)) {
                if (packageBean.expireTimeStamp > endTime) {
                    endTime = packageBean.expireTimeStamp
                    packageBeanFlag = packageBean
                }

            }
        }
        return packageBeanFlag
    }

    fun isAIPackageType(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType === ChargePackageTypeEnum.FACE_RECOGNITION
    }

    fun isDayCloudType(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType === ChargePackageTypeEnum.DAY_CLOUD
    }

    fun isEventCloudType(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType === ChargePackageTypeEnum.EVENT_CLOUD
    }

    /**
     * Includes both cloud types and FACE_RECOGNITION, which isTelteVik lacks, and leaves out
     * FLOW_STATISTICS and REGULAR_REMINDER, which isTelteVik includes.
     */
    fun isEventService(chargePackageType: ChargePackageTypeEnum): Boolean {
        return chargePackageType === ChargePackageTypeEnum.EVENT_CLOUD ||
                chargePackageType === ChargePackageTypeEnum.DAY_CLOUD ||
                chargePackageType === ChargePackageTypeEnum.BIRD_RECOGNITION ||
                chargePackageType === ChargePackageTypeEnum.SQUIRREL_RECOGNITION ||
                chargePackageType === ChargePackageTypeEnum.ZONE_ENTER ||
                chargePackageType === ChargePackageTypeEnum.ZONE_LEAVE ||
                chargePackageType === ChargePackageTypeEnum.STAY_REMINDER ||
                chargePackageType === ChargePackageTypeEnum.FACE_DETECTION ||
                chargePackageType === ChargePackageTypeEnum.FACE_RECOGNITION ||
                chargePackageType === ChargePackageTypeEnum.GESTURE_CALL
    }

     /**
      * Fetches display names for poids, sent as given, in the language from ZJUtil.getCurLanguage,
      * and stores them for getChargeName; a transport failure reports ErrorEnum.ERR.
      */
     fun requestAllDeviceChargeName(poids: String, resultCallback: IResultCallback?) {
        val paramMap = HashMap<String, String>()
        paramMap["poids"] = poids
        paramMap["lang"] = ZJUtil.getCurLanguage().toString()

        RetrofitManager.getInstance().httpService.getGoodsName(paramMap)
            .enqueue(object : Callback<GetGoodsNameResp> {
                override fun onFailure(call: Call<GetGoodsNameResp>, t: Throwable) {
                    resultCallback?.onError(ErrorEnum.ERR.intValue())
                }

                override fun onResponse(
                    call: Call<GetGoodsNameResp>,
                    response: Response<GetGoodsNameResp?>
                ) {
                    "    getGoodsNameResp = $response"
                    // Reading the body and filling the map run on the IO dispatcher, and both
                    // outcomes are reported on Main; Retrofit gives a null body for unsuccessful
                    // HTTP responses, so those also end in onError.
                    CoroutineScope(Dispatchers.IO).launch {
                        // A null body reports an error on Main and stores no names.
                        val value = response.body()
                        if (value == null) {
                            withContext(Dispatchers.Main) {
                                resultCallback?.onError(ErrorEnum.ERR.intValue())
                            }
                            return@launch
                        }
                        // Destructuring takes the third and fourth components of each entry as
                        // name and id; a repeated poid overwrites the earlier name, and names from
                        // earlier requests stay until replaced.
                        for ((_, _, cloudServiceName, poid) in value.data) {
                            val cloudServiceNameBean = CloudServiceNameBean()
                            cloudServiceNameBean.cloudServiceName = cloudServiceName
                            cloudServiceNameBean.poid = poid
                            packageName[poid] = cloudServiceNameBean
                        }
                        withContext(Dispatchers.Main) {
                            resultCallback?.onSuccess()
                        }

                    }

                }
            })
    }
}
