/*
 * Builds analytics events as string maps and sends them to the viewer SDK's analysis instance.
 * Each reporting method fills in its own fields (OptID, PageName, PackageID and so on) and hands
 * the map to setEvent with a business id. setEvent then stamps shared session, time, country,
 * language, brand and app fields on an IO coroutine before sending. Page codes come from
 * getPageCode, which matches on the activity's simple class name and, for two activities, reads
 * and removes an "index" entry from the caller's map. Maps are mutated after the calling method
 * returns, so callers should not keep changing a map they pass in.
 */
package com.hm.base

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import app.model.defaults.SdkLogger
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.util.ZJUtil
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AdAnalysisManager {

    /**
     * Concatenates the current epoch millis with a random integer in [100000, 999999], so the
     * suffix always has six digits; e.g. millis 1234 and random 567890 give "1234567890".
     */
    fun generateUniqueId(): String{
        return System.currentTimeMillis().toString() + Random.nextInt(100000, 1000000)
    }

    /**
     * Only logs the activity's simple class name; every activity gets the same 100.
     */
    fun getPageId(activity: Activity) :Int{
        val name = activity.javaClass.kotlin.simpleName
        SdkLogger.instance.debugWithTag("AdAnalysisManager", "getPageCode pageName:$name")
        return 100
    }


    /**
     * @return yyyy-MM-dd HH:mm:ss格式的当前时间
     */
    @SuppressLint("SimpleDateFormat")
    fun getFormattedTime(): String {
        // Locale.US keeps Western digits whatever the device locale is. A fresh formatter per call
        // avoids sharing a SimpleDateFormat, which is not thread-safe, across the IO coroutines
        // that call this.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // Stays empty, and is returned empty, if formatting throws.
        var formattedTime = ""
        try {
            formattedTime = formatter.format(System.currentTimeMillis())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        SdkLogger.instance.debugWithTag("AnalysisManager","str:"+formattedTime)
        return formattedTime
    }

    /**
     * 返回页面编号
     *
     * @return 页面编码
     */
    fun getPageNameByIndex(index: Int): String {
        // Only 1 to 4 map to their own names; 0, negatives and anything above 4 fall back to "P2".
        // For example, 3 gives "P5".
        return when (index) {
            1 -> "P3"
            2 -> "P4"
            3 -> "P5"
            4 -> "P6"
            else -> "P2"
        }
    }

    /**
     * Matching is on the simple class name, so renaming an activity class changes its result.
     * Names not listed give an empty string. For CareMainActivity and MoreScreenGroupActivity the
     * "index" key is removed from params, so the caller's map is changed.
     */
    fun getPageCode(activity: Activity, params: MutableMap<String, String>?): String {
        val pageName = activity.javaClass.kotlin.simpleName
        SdkLogger.instance.debugWithTag("AdAnalysisManager", "getPageCode pageName:$pageName,params:$params")
        var pageCode = ""
        when (pageName) {
            "SplashBaseActivity" -> pageCode = "P1" //闪屏页面
            "CareMainActivity" -> if (params != null && params.containsKey("index")){
                // index 形如 "2,1"，第一段为页面序号
                val result = params["index"]
                // Splits a value like "2,1" into ["2", "1"]. A null value gives an empty list, so
                // curr stays "" and falls through to "P2".
                val currTxt = result?.split(",") ?: ArrayList()
                var curr = ""
                if (currTxt.isNotEmpty()){
                    curr = currTxt[0]
                }
                // Worked cases: "2,1" gives "P3_1", "2,0" gives "P3", "2" alone gives "P2", "4"
                // gives "P6", and "9" gives "P2".
                pageCode = when (curr) {
                    "1" -> "P2"
                    "2" -> if (currTxt.size <= 1) {
                        "P2"
                    } else {
                        val operate: String = currTxt[1]
                        if (operate == "1")
                            "P3_1"
                        else "P3"
                    }
                    "3" -> "P5"
                    "4" -> "P6"
                    else -> "P2"
                }
                // Consumes the key so it is not sent as an event field. A later lookup with the
                // same map takes the no-index branch and yields "P2".
                params.remove("index")
            } else pageCode =
                "P2" //CareMainActivity 页面

            "HelpActivity" -> pageCode = "P33" //帮助中心页面


            "MoreScreenGroupActivity" -> if (params != null && params.containsKey("index")) {
                // Only a first segment of "1" or "2" sets a code. Other values, or a missing
                // "index" key, leave pageCode empty.
                val result = params["index"]
                val currTxt = result?.split(",") ?: ArrayList()
                val curr = if (currTxt.isNotEmpty()) currTxt[0] else ""
                if (curr == "1") {
                    pageCode = "P9"
                } else if (curr == "2") {
                    pageCode = "P10"
                }
                // Removed here too, for the same reason as the CareMainActivity branch.
                params.remove("index")
            }
            "GroupLiveVideoActivity1" -> pageCode = "P8"

            "MessageDetailsActivity" -> pageCode = "P5_1" //消息详情
            "UserInfoActivity" -> pageCode = "P23"
            "LocalAlbumActivity" -> pageCode = "P28"
            "AddSelectDeviceTypeActivity1" -> pageCode = "P35" //添加设备
            "MessageDetailActivityV3" -> pageCode = "P5_1"
            "NewDeviceSettingActivity" -> pageCode = "P20"
            "P2" -> pageCode = "P15"
            "LiveVideoActivity" -> pageCode = "P19"
            "SMSBuyActivity" -> pageCode = "P100"
            "OtherWebPageActivity" -> pageCode = "P100"
            "GPRSWebViewActivity" -> pageCode = "P100"
            "CloudBuyActivity" -> pageCode = "P100"
            "AboutActivity" -> pageCode = "P100"
            "EventMessageDetailsActivity" -> pageCode = "P5_1"
            "AddedNewDeviceConfigActivity" -> pageCode = "P36"
            "TimerLineActivity" -> pageCode = "P21"
            "MultiScreenActivity" -> pageCode = "P7"
        }
        SdkLogger.instance.debugWithTag("AdAnalysisManager", "getPageCode pageCode:$pageCode")
        return pageCode
    }

    fun checkPageName(name:String) {
        when(name){
            "GroupLiveVideoActivity1" -> name == "GroupLiveVideoActivity1"
            "LiveVideoActivity" -> name == "LiveVideoActivity"
            "SplashBaseActivity" -> name == "SplashBaseActivity"
            "P2" -> name == "P2"
            "UserInfoActivity" -> name == "UserInfoActivity"
            "TimerLineActivity" -> name == "TimerLineActivity"
            "NewDeviceSettingActivity" -> name == "NewDeviceSettingActivity"
            "LocalAlbumActivity" -> name == "LocalAlbumActivity"
            "MultiScreenActivity" -> name == "MultiScreenActivity"
            "HelpActivity" -> name == "HelpActivity"
            else ->{

            }
        }
    }

    /**
     * Error reports go out under business id 1000 with OptID "1001" and the description as
     * EDetail.
     */
    fun reportError(errorDesc: String) {
        setEvent(1000, mutableMapOf<String, String>().apply {
            put("OptID", "1001")
            put("EDetail", errorDesc)
        })
    }

    /**
     * Passes null params, so CareMainActivity always resolves to "P2" and MoreScreenGroupActivity
     * to "". Any exception is swallowed.
     */
    fun reportPageElement(activity: Activity, poId: String) {
        try {
            reportElement(poId,getPageCode(activity,null))
        }catch (e:Exception){

        }
    }

    /**
     * The computed code is only logged. The visible effect on params is removal of its "index"
     * entry for the two activities that read it.
     */
    fun trackPage(activity: Activity, params: MutableMap<String, String> ){
          try {
              getPageCode(activity,params)
          }catch (e:Exception){

          }
    }

    /**
     * 上报页面元素
     * @param poId String PackageID
     * @param elementId String ElementID
     */
    fun reportElement(poId: String, elementId: String) {
        // Element reports use business id 300 and OptID "302". The page code from
        // reportPageElement is sent as ElementID.
        try {
            setEvent(300,mutableMapOf<String,String>().apply {
                put("OptID", "302")
                put("PackageID", poId)
                put("ElementID", elementId)
            })
        }catch (e:Exception){

        }
    }

    /**
     * setEvent adds or overwrites these same fields, so the event sent under business id 0 also
     * carries SessionID and EventTime.
     */
    fun reportAppInfo(){
        setEvent(0,mutableMapOf<String,String>().apply {
            put("Country", ZJUtil.getCountryID(BaseApplication.getInstance()))
            put("CompanyID", "YOUR_COMPANY_ID")
            put("AppID", "YOUR_APP_ID")
            put("DeviceLanguage","${ZJUtil.getCurLanguage()}")
            put("DeviceBrand", Build.BRAND)
            put("AppVersion", "1.0.4")
        })
    }

    /**
     * Replaces any OptID the caller set with "302". The caller's own map is then filled in
     * asynchronously by setEvent.
     */
    fun reportOptEvent(bussCode: Int, params: MutableMap<String, String>){
        params["OptID"] = "302"
        setEvent(bussCode, params)
    }

    fun reportEventOpt(bussCode: Int, event: String){
        setEvent(bussCode,mutableMapOf<String,String>().apply {
            put("OptID", event)
        })
    }

    /**
     * The launch returns immediately, so the try covers only starting the coroutine. Failures
     * inside it are not caught here. All fields below except EventTime are overwritten even if the
     * caller set them.
     */
    fun setEvent(bussId: Int,params: MutableMap<String, String>){
        try {
            GlobalScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.IO) {
                    params["SessionID"] = BaseApplication.getSessionID()
                    // Keeps a time the caller already set, for example the call-time stamp from
                    // reportAdEvent, instead of the later time at which the coroutine runs.
                    if (!params.containsKey("EventTime")) {
                        params["EventTime"] = getFormattedTime()
                    }
                    params["Country"] = ZJUtil.getCountryID(BaseApplication.getInstance())
                    params["CompanyID"] = "YOUR_COMPANY_ID"
                    params["AppID"] = "YOUR_APP_ID"
                    params["DeviceLanguage"] = "${ZJUtil.getCurLanguage()}"
                    params["DeviceBrand"] = Build.BRAND
                    params["AppVersion"] = "1.0.4"
                    // Asks the SDK for a new analysis instance on every event.
                    ZJViewerSdk.getInstance().newAnalysisInstance().setEvent(bussId, params)
                }
            }
        }catch (e:Exception){

        }
    }

    /**
     * Both events use business id 800 and are sent only when backPageCode is not -1. Each index
     * goes through getPageNameByIndex, so (1, 3) sends Pstart with "P3" and then Pend with "P5".
     */
    fun reportPageSwitch(frontPageCode: Int, backPageCode: Int){
        if (backPageCode != -1){
            val params = mutableMapOf<String, String>()
            params["OptID"] = "Pstart"
            val startPageName = getPageNameByIndex(frontPageCode)
            params["PageName"] = startPageName
            setEvent(800, params)
        }
        if (backPageCode != -1) {
            val params = mutableMapOf<String, String>()
            params["OptID"] = "Pend"
            val endPageName = getPageNameByIndex(backPageCode)
            params["PageName"] = endPageName
            setEvent(800, params)
        }
    }

    /**
     * getPageCode may remove "index" from the caller's params. Of the remaining entries, only Url
     * is copied into the event.
     */
    fun trackPageEvent(activity: Activity, event: String, params: MutableMap<String, String>?) {
        val newParam = mutableMapOf<String, String>()
        newParam["OptID"] = event
        val endPageName = getPageCode(activity,params)
        newParam["PageName"] = endPageName
        if (params?.containsKey("Url") == true){
            newParam["Url"] = params["Url"] ?: ""
        }
        setEvent(800, newParam)
    }

    fun reportPageOpt(event: String, pageName: String){
        val params = mutableMapOf<String, String>()
        params["OptID"] = event
        params["PageName"] = pageName
        setEvent(800, params)
    }

    fun sendPageEvent(params: MutableMap<String, String>){
        setEvent(800, params)
    }

    /**
     * Page lookups run on the IO coroutine. ReferrerName is whatever AppManager reports as the top
     * activity when the coroutine runs, and is omitted if that is null. No OptID is set in this
     * overload.
     */
    fun setPageEvent(activity: Activity, bussId: Int){
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                val params = mutableMapOf<String, String>()
                val pageName = getPageCode(activity,null)
                SdkLogger.instance.debugWithTag("AdAnalysisManager", "setPageEvent p_name:$pageName")
                params["PageName"] = pageName
                val topActivity = AppManager.getInstance().topActivity
                if (topActivity != null) {
                    val refName = getPageCode(topActivity,null)
                    params["ReferrerName"] = refName
                }

                // Always "1" here. The other overloads set it only when absent.
                params["SuccessLoad"] = "1"
                setEvent(bussId, params)
            }
        }
    }

    /**
     * Only absent keys are filled, so values from the caller win. OptID defaults to "301". When
     * PageName is missing, getPageCode also consumes any "index" entry in params.
     */
    fun setPageEvent(activity: Activity, bussId: Int, params: MutableMap<String, String>) {
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                if (!params.containsKey("OptID")) {
                    params["OptID"] = "301"
                }
                if (!params.containsKey("PageName")) {
                    val pageName = getPageCode(activity, params)
                    SdkLogger.instance.debugWithTag(
                        "AdAnalysisManager",
                        "setPageEvent p_name:$pageName"
                    )
                    params["PageName"] = pageName
                }
                if (!params.containsKey("ReferrerName")) {
                    val topActivity = AppManager.getInstance().topActivity
                    if (topActivity != null) {
                        val refName = getPageCode(topActivity, null)
                        params["ReferrerName"] = refName
                    }
                }

                if (!params.containsKey("SuccessLoad")) {
                    params["SuccessLoad"] = "1"
                }
                setEvent(bussId, params)
            }
        }
    }

    /**
     * Same filling rules as the overload above, but with no OptID default and a fixed business id
     * of 0.
     */
    fun setPageEvent(activity: Activity ,params: MutableMap<String, String>) {
        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                if (!params.containsKey("PageName")) {
                    val pageName = getPageCode(activity, params)
                    SdkLogger.instance.debugWithTag(
                        "AdAnalysisManager",
                        "setPageEvent p_name:$pageName"
                    )
                    params["PageName"] = pageName
                }
                if (!params.containsKey("ReferrerName")) {
                    val topActivity = AppManager.getInstance().topActivity
                    if (topActivity != null) {
                        val refName = getPageCode(topActivity, null)
                        params["ReferrerName"] = refName
                    }
                }

                if (!params.containsKey("SuccessLoad")) {
                    params["SuccessLoad"] = "1"
                }
                setEvent(0, params)
            }
        }
    }

    /**
     * 广告事件
     * @param adPlatform : 广告平台
     * @param advertiserId : 广告主ID
     * @param adType : 广告类型
     * @param isSuccess : 是否成功
     */
    fun reportAdEvent(adPlatform: String, advertiserId: String, adType: String, isSuccess: Int){
        // Ad events use business id 100 and OptID "102". EventTime is captured at call time, so
        // setEvent keeps it. isSuccess is sent as its decimal string, e.g. 1 becomes "1".
        setEvent(100, mutableMapOf<String, String>().apply {
            put("AdSrcID", "\u4e09\u65b9")
            put("EventTime", getFormattedTime())
            put("SuccessFlag", isSuccess.toString())
            put("AdPlatForm", adPlatform)
            put("AdvertiserID", advertiserId)
            put("AdType", adType)
            put("OptID", "102")
        })
    }

}
