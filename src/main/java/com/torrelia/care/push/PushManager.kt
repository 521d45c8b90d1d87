/*
 * Registers the device for push through Firebase Cloud Messaging, the only push service this code
 * contacts, and reports the resulting token to a caller-supplied listener. State lives on one
 * lazily created shared instance, so the unregistered flag set by unregisterPush is the same one
 * that initPush clears and isUnregistered reads. initPush is asynchronous: it returns before the
 * token arrives, and the listener is called later from the Firebase task's completion callback.
 * The callback runs only when the token fetch succeeds.
 */
package com.torrelia.care.push

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

class PushManager {


    /**
     * Keys are the companion's constant names. Every entry starts as an empty string except the
     * FCM one.
     */
    val sdkVersions: MutableMap<String, String> = mutableMapOf(
        xiaomiVersionName to "",
        xiaomiVersionCode to "",
        huaweiVersionName to "",
        getuiVersionName to "",
        getuiVersionCode to "",
        fcmVersionName to "21.0.0"
    )

    val tag: String = "PushManager"

    private var pushCallback: PushInitListener? = null

    companion object {
        /**
         * Kotlin's default lazy mode synchronizes the first access, so every caller gets the same
         * instance and shares its fields.
         */
        @JvmStatic
        val instance: PushManager by lazy { PushManager() }

        val xiaomiVersionName = "XIAOMI_SDK_VERSION_NAME"

        val xiaomiVersionCode = "XIAOMI_SDK_VERSION_CODE"

        val huaweiVersionName = "HUAWEI_SDK_VERSION_NAME"

        val getuiVersionName = "GETUI_SDK_VERSION_NAME"

        val getuiVersionCode = "GETUI_SDK_VERSION_CODE"

        val fcmVersionName = "FCM_SDK_VERSION_NAME"
    }

    /**
     * 平台枚舉
     */
    enum class PushPlatformEnum(val typeName: String) {
        /**
         * typeName holds a numeric string code per platform. Within this code, initPush passes
         * only FCM.
         */
        GETUI("1"), IOS("2"), XG("3"), XIAOMI("4"), HUAWEI("5"), OPPO("6"), FCM("7"), VIVO("8")

    }


    fun setup(context: Context?) {
    }


    fun initApplication(application: Application?) {

    }

    fun initPush(context: Context, account: String, initPushCallback: PushInitListener) {
        /**
         * 初始化FCM
         */
        FirebaseApp.initializeApp(context)
        // The flag is cleared before the token request, so isUnregistered returns false even if
        // the fetch later fails.
        unregistered = false
        // get token
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task: Task<String?> ->
                if (!task.isSuccessful) {
                    // On failure the error is only logged. The listener gets no call in that case.
                    Log.w(tag, "Fetching FCM registration token failed", task.exception)
                    return@addOnCompleteListener
                }
                // Get new FCM registration token
                Log.w(tag, "FCMtoken:${task.result}")
                val token = task.result!!
                // The version argument is a literal that matches the FCM entry in sdkVersions, and
                // the last argument is empty.
                initPushCallback.onInitPushSuccess(
                    PushPlatformEnum.FCM,
                    token,
                    "21.0.0",
                    ""
                )
            }

    }

    fun initGeTui(context: Context, geTuiAccount: String) {

    }

    fun register(context: Context?, appId: String?, appKey: String?) {

    }


    fun unregister(context: Context?) {

    }

    /**
     * The flag is held only in memory, so a new process starts with push treated as registered.
     * The context parameter of isUnregistered is not read.
     */
    private var unregistered = false

    /** Whether push was turned off with unregisterPush and not started again with initPush. */
    fun isUnregistered(context: Context): Boolean = unregistered

    /** Turns push off for the account, on sign-out; initPush turns it on again. */
    fun unregisterPush(context: Context, account: String) {
        // unregister runs first and the flag is set afterwards, whatever unregister does.
        unregister(context)
        unregistered = true
    }

    fun configure(application: Application, isDebug: Boolean) {

    }



    fun setDebugMode(context: Context, isDebug: Boolean) {

    }


    fun isSupported(context: Context): Boolean {
        return false
    }


    /**
     * 判断是否是主进程
     */
    fun isMainProcess(context: Context): Boolean {
        // A process counts as main only if its pid is this process's pid and its name equals the
        // package name. For example, a process named "<package>:push" fails the name check.
        val am =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = am.runningAppProcesses
        val mainProcessName = context.packageName
        val myPid = Process.myPid()
        for (info in processInfos) {
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }

    /**
     * Both version getters return "24.1.0", not the "21.0.0" that initPush reports.
     */
    fun getPushVersion():String{
        return "24.1.0"
    }

    fun getPushSdkVersion(): String {
        return "24.1.0"
    }
}
