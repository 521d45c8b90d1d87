/*
 * Joins a device Wi-Fi access point and polls scans until a given SSID appears, through one shared
 * instance from getInstances. On Android 10 and later, connectWifi asks ConnectivityManager for a
 * Wi-Fi network that need not reach the internet. When the network arrives, it binds the whole
 * process to it and reports success after 2 s. On older systems it hands the join to WifiUtils and
 * maps its status codes to the callback. scanWifiList resets the scan state, registers a
 * WifiReceiver, turns Wi-Fi on, and starts doInback, which rechecks scan results until the SSID
 * matches or 60 attempts pass. The companion fields scanWifi and isScanWifi are shared by doInback
 * and WifiReceiver, and disconnect and unregisterWifiReceiver release what those calls set up.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.NetworkSpecifier
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.annotation.Keep

import androidx.core.content.ContextCompat

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.callback.WifiConnectCallback
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum

import java.lang.reflect.Method

/**
 * The constructor is private, so the only instance comes from getInstances. Its fields hold the
 * state of the latest connect or scan, and each new call overwrites them.
 */
@Keep
class ConnectWifiManager private constructor() {

    /**
     * Only connectWifi assigns this. scanWifiList and isExsits read it, so they see null until
     * connectWifi has run once.
     */
    private var wifiManager: WifiManager? = null
    /**
     * Replaced on every connectWifi call. The Q+ network callbacks and the delayed success in
     * gotoNextScreen report to whichever callback is stored when they fire.
     */
    private var callback: WifiConnectCallback? = null
    private var ssid: String? = null
    private var wifiUtil: WifiUtils? = null
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Kept so that disconnect can unregister the same callback object that was passed to
     * requestNetwork.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var mainWifi: WifiManager? = null
    private var receiverWifi: WifiReceiver? = null
    /**
     * Created lazily by gotoNextScreen. disconnect removes its pending messages, so a success
     * still waiting in its 2 s delay is dropped.
     */
    private var handler: Handler? = null
    private var isSuccess = false

    /**
     * Builds a specifier for the SSID, adding a WPA2 passphrase only when the password is
     * non-empty. It wraps the specifier in a Wi-Fi request and registers a callback whose
     * onAvailable and onUnavailable drive the outcome. On versions below Q it does nothing.
     */
    private fun android10andMoreVersionsWithoutOuterInternet(wifiSSID: String, wifiPassword: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val wifiNetworkSpecifier: Any = WifiNetworkSpecifier.Builder()
                .setSsid(wifiSSID)
                .apply { if (!wifiPassword.isNullOrEmpty()) setWpa2Passphrase(wifiPassword) }
                .build()
            val networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier((wifiNetworkSpecifier as NetworkSpecifier?)!!)
                .build()
            connectivityManager = ApplicationProxy.getApplication().applicationContext
                ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // From here on, all of the process's network traffic goes through this network
                    // until disconnect binds it to null.
                    connectivityManager?.bindProcessToNetwork(network)
                    gotoNextScreen()
                }

                override fun onLosing(network: Network, maxMsToLive: Int) {
                    super.onLosing(network, maxMsToLive)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                }

                // This is the only failure report on this path. onLosing and onLost only call
                // super, so a dropped link never reaches the callback.
                override fun onUnavailable() {
                    super.onUnavailable()
                    callback?.onFail()
                }
            }
            connectivityManager?.requestNetwork(networkRequest, (networkCallback)!!)
        }
    }

    @SuppressLint("MissingPermission")
    private fun removeWifiBySsid(targetSsid: String) {
        // Fetched fresh rather than taken from the field, so removal works even when connectWifi
        // has not run.
        val wifiManager: WifiManager =
            ApplicationProxy.getApplication().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The removal uses a suggestion without a passphrase, as scanWifiList adds it. If the
            // system answers REMOVE_INVALID, saved configurations with the same SSID are deleted instead.
            val suggestion = WifiNetworkSuggestion.Builder()
                .setSsid(targetSsid)
                .build()
            val list = ArrayList<WifiNetworkSuggestion>()
            list.add(suggestion)
            val status = wifiManager.removeNetworkSuggestions(list)
            "targetSsid = $targetSsid   removeNetworkSuggestions = $status"
            if (WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_REMOVE_INVALID == status) {
                oldPhoneDeleteWifi(wifiManager, targetSsid)
            }
        } else {
            //Android9及以下手机针对Wi-Fi AP不会保存密码的处理
            oldPhoneDeleteWifi(wifiManager, targetSsid)
        }
    }

    @SuppressLint("MissingPermission")
    private fun oldPhoneDeleteWifi(wifiManager: WifiManager, ssid: String) {
        // Matches by exact string equality on the SSID. Every matching entry is forgotten, removed
        // and saved, so duplicates are all deleted.
        wifiManager.configuredNetworks.forEach {
            if (it.SSID == ssid) {
                forgetNetwork(wifiManager, it.networkId)
                wifiManager.removeNetwork(it.networkId)
                wifiManager.saveConfiguration()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun isExsits(ssid: String?): WifiConfiguration? {
        var ssid = ssid
        if (ssid == null) {
            ssid = ""
        }
        wifiManager?.let {
            val configuredNetworks = it.configuredNetworks
            if (configuredNetworks != null) {
                for (wifiConfiguration in configuredNetworks) {
                    if (wifiConfiguration.SSID == """"$ssid"""") {
                        return wifiConfiguration
                    }
                }
            }
        }
        return null
    }

    /**
     * Calls WifiManager.forget(int, ActionListener) by reflection with a null listener. Any
     * exception, such as a missing method, is printed and swallowed. The caller then runs
     * removeNetwork regardless.
     */
    private fun forgetNetwork(wifiManager: WifiManager?, netId: Int) {
        if (wifiManager == null) {
            return
        }
        try {
            val forgetMethod: Method = wifiManager.javaClass.getDeclaredMethod("forget",
                Int::class.javaPrimitiveType, Class.forName("android.net.wifi.WifiManager\$ActionListener"))
            forgetMethod.isAccessible = true
            forgetMethod.invoke(wifiManager, netId, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检查定位权限
     *
     * @param activity
     * @return 有权限：true 无权限：false
     */
    fun checkLocationPermiss(activity: Activity?): Boolean {
        if (activity == null) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(activity,
                Manifest.permission.NEARBY_WIFI_DEVICES) == PackageManager.PERMISSION_GRANTED
        } else {
            //根据系统权限判断权限
            val hasCoarseLocation = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            val hasFineLocation = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            return hasCoarseLocation || hasFineLocation
        }
    }

    /**
     * The callback and SSID are stored before the version split. The Q+ path reports later,
     * through the network callback, not from inside this call.
     */
    fun connectWifi(ssid: String, password: String?, callback: WifiConnectCallback) {
        this.callback = callback
        this.ssid = ssid
        wifiManager = ApplicationProxy.getApplication().applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Both branches make the same call, so every version from Q up behaves alike.
            when (Build.VERSION.SDK_INT) {
                Build.VERSION_CODES.Q -> {
                    android10andMoreVersionsWithoutOuterInternet(ssid, password)
                }
                else -> {
                    android10andMoreVersionsWithoutOuterInternet(ssid, password)
                }
            }
        } else {
            /**
             * Android9及以下手机使用WifiUtils连接
             */
            val type = WifiAutoConnectManager.getCipherType(ssid)
            wifiUtil = WifiUtils()
            wifiUtil?.link(ssid, password, type, object : OnWifiConnectStatusChangeListener() {
                override fun onConnect(wifiInfo: WifiInfo?) {
                    "onConnect: $wifiInfo"
                }

                // Only the status code decides the outcome. STATUS_CONNECTED gives onSuccess, the
                // two failure codes give onFail, and any other code is ignored.
                override fun onStatusChange(isSuccess: Boolean, status: Int) {
                    when (status) {
                        WifiUtils.STATUS_FAILED -> {
                            if (callback != null) {
                                callback.onFail()
                            }
                        }
                        WifiUtils.STATUS_CONNECTED -> {
                            if (callback != null) {
                                callback.onSuccess()
                            }
                        }
                        WifiUtils.STATUS_CONFIG_FAILED -> {
                            if (callback != null) {
                                callback.onFail()
                            }
                        }
                    }
                }
            })
        }
    }

    @SuppressLint("MissingPermission")
    fun disconnect() {
        // Pending delayed work is cancelled first, so no onSuccess can arrive after disconnect.
        handler?.removeCallbacksAndMessages(null)
        isSuccess = false
        //此处传null，让底层恢复,重新直接连接wifi
        if (connectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            connectivityManager?.bindProcessToNetwork(null)
            if (connectivityManager != null) {
                connectivityManager?.unregisterNetworkCallback((networkCallback)!!)
            }
            connectivityManager = null
            networkCallback = null
        } else {
            wifiUtil?.disconnect()
        }
    }

    fun scanWifiList(curWifi: String, resuleCallback: IResultCallback) {
        // The old suggestion is removed before it is re-added, so each scan starts from one fresh
        // entry.
        removeWifiBySsid(curWifi)
        // Clearing the flag lets doInback keep rescheduling itself. A match or a timeout sets it
        // again.
        isScanWifi = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var suggestion: WifiNetworkSuggestion =
                WifiNetworkSuggestion.Builder()
                    .setSsid(curWifi)
                    .build()
            val list = ArrayList<WifiNetworkSuggestion>()
            list.add(suggestion)
            // The suggestion is added only when an earlier connectWifi has set wifiManager.
            // Otherwise this call is skipped.
            wifiManager?.addNetworkSuggestions(list)
        }
        mainWifi = ApplicationProxy.getApplication().applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager

        //注册监听
        receiverWifi = WifiReceiver(curWifi, mainWifi!!, resuleCallback)
        // The receiver is registered here, and again on every polling attempt in doInback.
        ApplicationProxy.getApplication().registerReceiver(receiverWifi,
            IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        //Wi-Fi未开启时打开
        if (mainWifi != null && !mainWifi!!.isWifiEnabled) {
            mainWifi!!.isWifiEnabled = true
        }
        // The first check runs 1 s after this call, on the main looper.
        doInback(curWifi, resuleCallback, 1000L)
    }

    /**
     * Each call posts one delayed check on a new main-looper Handler. The chain continues only
     * while no match is found and isScanWifi stays false.
     */
    private fun doInback(ssid: String, callback: IResultCallback, delay: Long) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(Runnable {
            // The attempt counter is shared through the companion object and survives between
            // scans. After 60 attempts the scan stops and reports a timeout error. The first check
            // runs 1 s after scanWifiList and each later one 10 s after the previous, so the limit
            // is about 1 s + 59 × 10 s, roughly ten minutes.
            if (++scanWifi >= 60) {
                scanWifi = 0
                isScanWifi = true
                // On timeout the suggestion is removed, just as it is after a match, before the
                // error is reported.
                removeWifiBySsid(ssid)
                callback.onError(ErrorEnum.TIME_OUT.intValue())
            } else {
                mainWifi = ApplicationProxy.getApplication().applicationContext
                    .getSystemService(Context.WIFI_SERVICE) as WifiManager
                receiverWifi?.let {
                    ApplicationProxy.getApplication().registerReceiver(it,
                        IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
                }
                // startScan only requests a new scan. queryCurrentAPWifi then reads the results
                // available right now, which may come from an earlier scan.
                mainWifi?.startScan()
                if (!isScanWifi) {
                    // A match in queryCurrentAPWifi reports success and ends the chain. No match
                    // schedules the next attempt 10 s later.
                    if (receiverWifi?.queryCurrentAPWifi() == false) {
                        doInback(ssid, callback, 1000L * 10)
                    }
                }
            }
        }, delay)
    }

    fun unregisterWifiReceiver(activity: Activity?) {
        // The field is nulled after unregistering, so a second call does nothing.
        if (receiverWifi != null) {
            ApplicationProxy.getApplication().unregisterReceiver(receiverWifi)
            receiverWifi = null
        }
    }

    /**
     * Holds the SSID, WifiManager and result callback for one scanWifiList call. The check itself
     * runs in queryCurrentAPWifi when doInback calls it.
     */
    internal class WifiReceiver(
        curWifi: String,
        mainWifi: WifiManager,
        resuleCallback: IResultCallback,
    ) : BroadcastReceiver() {
        private var curWifi: String? = null
        private var mainWifi: WifiManager? = null
        private var resuleCallback: IResultCallback? = null

        override fun onReceive(c: Context?, intent: Intent?) {

        }

        /**
         * Matches when any scan result's SSID contains curWifi, case-sensitively, so "CAM" matches
         * "CAM_01" and "MyCAM" but not "cam_01". On the first match it resets the shared counter,
         * sets isScanWifi, removes the suggestion, and reports onSuccess. An empty or null list,
         * or an empty curWifi, gives false.
         */
        fun queryCurrentAPWifi(): Boolean {
            val list: List<ScanResult?>? =
                mainWifi?.scanResults
            if (list != null && list.isNotEmpty()) {
                val count_list: Int = list.size
                for (i in 0 until count_list) {
                    val sr: ScanResult? = list.get(i)
                    if (!TextUtils.isEmpty(curWifi) && !TextUtils.isEmpty(sr?.SSID) &&
                        sr?.SSID?.contains(curWifi!!, false)!!
                    ) {
                        scanWifi = 0
                        isScanWifi = true
                        getInstances().removeWifiBySsid(curWifi!!)
                        resuleCallback?.onSuccess()
                        return true
                    }
                }
            }

            return false
        }

        init {
            this.curWifi = curWifi
            this.mainWifi = mainWifi
            this.resuleCallback = resuleCallback
        }
    }

    private fun gotoNextScreen() {
        // The network type is set right away and again when the delayed success runs.
        ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.WIRED.intValue())
        // isSuccess turns repeated onAvailable calls into a single onSuccess, delivered 2 s later.
        // The flag is cleared after that callback runs or on disconnect, so another network that becomes
        // available afterwards reports success again.
        if (!isSuccess) {
            isSuccess = true
            if (handler == null) {
                handler = Handler(Looper.getMainLooper())
            }
            handler?.postDelayed(Runnable {
                ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.WIRED.intValue())
                callback?.onSuccess()
                isSuccess = false
            }, 2000)
        }
    }

    /**
     * isScanWifi and scanWifi are shared by doInback and WifiReceiver, so both the scan chain and
     * a match see the same counter and stop flag.
     */
    companion object {
        private var instances: ConnectWifiManager? = null
        private var isScanWifi = false
        private var scanWifi = 0

        @JvmStatic
        fun getInstances(): ConnectWifiManager {
            if (instances == null) {
                synchronized(ConnectWifiManager::class.java) {
                    if (instances == null) {
                        instances = ConnectWifiManager()
                    }
                }
            }
            return instances!!
        }
    }
}
