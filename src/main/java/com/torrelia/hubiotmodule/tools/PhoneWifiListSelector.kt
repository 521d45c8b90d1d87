/*
 * Shows a bottom dialog listing nearby Wi-Fi networks, with 2.4 GHz networks first and 5 GHz
 * networks after them, each group sorted from strongest to weakest signal. The first show inflates
 * the layout, registers a scan-results receiver and starts a scan. Both the receiver and a delayed
 * handler callback rebuild the list from WifiManager scan results through updateList and
 * buildWifiList. The activity, ssid and bssid fields are shared state: the receiver and the
 * refresh button read them later, so they must be set before a scan completes. Callers should pair
 * the first show with unregisterScanReceiver.
 */
package com.torrelia.hubiotmodule.tools

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.ui.timeline.callback.OnItemClickLisener
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R

import adapter.WifiListAdapter
import model.WifiNetwork

//新的选择wifi 逻辑 完整列表，并区分2.4。5G
class PhoneWifiListSelector(private var enabled: Boolean) {
    private var loadWifiView: View? = null
    private var emptyView: View? = null
    private var cancelButton: AppCompatTextView? = null
    private var recyclerView: RecyclerView? = null
    private var refreshLoadingView: AppCompatImageView? = null
    /**
     * Set only in initViews. updateList dereferences it with !!, and the receiver returns early
     * while it is still null.
     */
    private var activity: Activity? = null
    /**
     * Stays null until the first show, so it also marks whether the views and receiver have
     * already been set up.
     */
    private var popupHelper: DialogManager? = null
    private var placeholderView: View? = null
    private var adapter: WifiListAdapter? = null
    private var itemClickListener: OnItemClickLisener<WifiNetwork>? = null
    /**
     * Overwritten on every show and read later by the receiver and the refresh button, so a rescan
     * marks the connected network using the latest values.
     */
    private var ssid:String?=null
    private var bssid:String?=null
    /**
     * Only the first call builds views, registers the receiver and starts a scan. Later calls just
     * update ssid and bssid and re-show the existing dialog if it is hidden.
     */
    fun show(activity: Activity, ssid:String?,bssid:String?) {
        this.ssid  = ssid
        this.bssid  = bssid
        if (null == popupHelper) {
            val view = View.inflate(activity, R.layout.phone_wifi_list_layout, null)
            initViews(activity, view, ssid)
            popupHelper = DialogManager.getInstance()
            popupHelper?.apply {
                showBottomDialog(activity, view)
                setDialogsCancelable(true)
            }
        } else {
            popupHelper?.apply {
                if (!isDialogShowing()) {
                    showExistingDialogs()
                }
            }
        }
    }

    fun dismissPopup() {
        popupHelper?.dismissDialogs()
    }

    /**
     * Reads the cached scan results without starting a scan. Entries whose frequency is in neither
     * band, or whose SSID is empty, are dropped.
     */
    fun buildWifiList(activity: Activity,ssid: String?): List<WifiNetwork> {
        //声明与连接  WifiManager
        val wifiManager =
            activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        //声明与连接  WifiInfo
        val activeWifiState = wifiManager.connectionInfo
        // wifi扫描结果存入到  List中
        val scanResultList = wifiManager.scanResults
        // 声明List集合，用来装要向RecyclerView传递的数据
        val wifiInfoList = ArrayList<WifiNetwork>()
        val wifiInfoList5G = ArrayList<WifiNetwork>()
        for (i in scanResultList.indices) {
            val info = WifiNetwork().apply { isEnabled = enabled }
            val wifiBand = frequencyBand(scanResultList[i].frequency)
            val strName = scanResultList[i].SSID
               // Band "1" is the 2.4 GHz range. Only these entries are checked against ssid and
               // bssid for the connected flag, and only these get a bssid.
               if(wifiBand == "1" &&!TextUtils.isEmpty(strName)){
                   // Any SSID containing "-AP" is left out of both lists.
                   if(strName.contains("-AP")){
                       continue
                   }
                   info.ssid = strName
                   // level is a negative dBm value; inv()+1 negates it, so -45 dBm becomes 45 and
                   // a smaller signalLevel means a stronger signal, so the lists below sort
                   // ascending on it, which puts the strongest networks first.
                   info.signalLevel = (scanResultList[i].level.inv() + 1)
                   /**
                    * 逻辑解读：ssid不为空，ssid和有线wifi的ssid相同，bssid和有线的相同
                    * ssid为空时，与当前连接的wifi的ssid和bssid相同
                    * */
                   val isSsidAndBssid = !TextUtils.isEmpty(ssid) &&ssid == scanResultList[i].SSID &&
                           !TextUtils.isEmpty(bssid) && bssid.equals(scanResultList[i].BSSID)
                   // This case applies only when no ssid was passed. connectionInfo reports the
                   // SSID wrapped in quotes, so the quotes are removed before comparing with the
                   // scan result.
                   val isBssid =   TextUtils.isEmpty(ssid) && activeWifiState != null &&(activeWifiState.ssid ?: "").replace("\"","") == scanResultList[i].SSID &&
                           activeWifiState.bssid != null && activeWifiState.bssid == scanResultList[i].BSSID
                   if ((isSsidAndBssid || isBssid)) {
                       info.isConnected = true
                   }
                   info.bssid = scanResultList[i].BSSID
                   val capabilities = scanResultList[i].capabilities
                   // A network counts as secured if its capabilities mention WEP, PSK or EAP; all
                   // other networks are shown as open.
                   info.isSecure =
                       capabilities.contains("WEP") || capabilities.contains("PSK")
                               || capabilities.contains("EAP")
                   // Whether repeated scan entries are collapsed depends on how WifiNetwork
                   // defines equality.
                   if (!wifiInfoList.contains(info)) {
                       wifiInfoList.add(info)

                   }
               } else if(wifiBand == "2" &&!TextUtils.isEmpty(strName)){
                   if(strName.contains("-AP")){
                       continue
                   }
                   // The 5 GHz entries get is5GHz and a signal level, but no connected flag and no
                   // bssid.
                   info.ssid = strName
                   info.is5GHz = true
                   info.signalLevel = (scanResultList[i].level.inv() + 1)
                   val capabilities = scanResultList[i].capabilities
                   info.isSecure =
                       capabilities.contains("WEP") || capabilities.contains("PSK")
                               || capabilities.contains("EAP")
                   if (!wifiInfoList5G.contains(info)) {
                       wifiInfoList5G.add(info)

                   }
               }
        }
        // Each band is sorted on its own and then the lists are joined. For example, a 2.4 GHz
        // network at -80 dBm (level 80) still comes before a 5 GHz network at -40 dBm (level 40).
        if(wifiInfoList.size>1){
            wifiInfoList.sortWith(compareBy { it.signalLevel })
        }
        if(wifiInfoList5G.size>1){
            wifiInfoList5G.sortWith(compareBy { it.signalLevel })
        }
        wifiInfoList.addAll(wifiInfoList5G)
        return wifiInfoList
    }
    /**
     * Finds the scan result whose BSSID (ignoring case) and unquoted SSID match the current
     * connection, and maps its frequency to a channel.
     */
    fun getConnectedChannel(wifiManager: WifiManager): Int {
        val activeWifiState = wifiManager.connectionInfo
        val scanResults = wifiManager.scanResults

        for (result in scanResults) {
            if (result.BSSID.equals(activeWifiState.bssid, ignoreCase = true)) {
                // The first and last characters are cut off the connection SSID to remove its
                // surrounding quotes.
                if (result.SSID.equals(activeWifiState.ssid.substring(1, activeWifiState.ssid.length - 1), ignoreCase = true)) {
                    return frequencyToChannel(result.frequency)
                }
            }
        }

        return -1
    }

    /**
     * For example, 2437 gives "1", 5180 gives "2", and 6000 gives the fallback text, which
     * buildWifiList drops.
     */
    fun frequencyBand(frequency: Int): String {
        return if (frequency in 2401..2499) {
            "1"
        } else if (frequency in 4901..5899) {
            "2"
        } else {
            "无法判断"
        }
    }

    /**
     * Covers the 2.4 GHz channels 1–14 and the 5 GHz channels 149–165 only. Any other frequency,
     * such as 5180, gives -1.
     */
    private fun frequencyToChannel(frequency: Int): Int {
        return when (frequency) {
            2412 -> 1
            2417 -> 2
            2422 -> 3
            2427 -> 4
            2432 -> 5
            2437 -> 6
            2442 -> 7
            2447 -> 8
            2452 -> 9
            2457 -> 10
            2462 -> 11
            2467 -> 12
            2472 -> 13
            2484 -> 14
            5745 -> 149
            5765 -> 153
            5785 -> 157
            5805 -> 161
            5825 -> 165
            else -> -1
        }
    }


    /**
     * Returns the index of the first entry whose SSID matches exactly (case-sensitive), or -1 if
     * there is none.
     */
    fun indexOfSsid(list: List<ScanResult>, item: ScanResult): Int {
        for (i in list.indices) {
            if (item.SSID == list[i].SSID) {
                return i
            }
        }
        return -1
    }

    /**
     * Bound to the main looper, so the delayed updateList touches the views on the UI thread.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    private fun startScan2(activity: Activity,ssid: String?) {
        // The loading indicator stays visible until updateList hides it.
        loadWifiView?.visibility = View.VISIBLE
        val wifiManager =
            activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiManager.startScan()
        // On API 26 and above, the list is rebuilt 3000 ms after the request even if no broadcast
        // arrives. If the broadcast also fires, updateList runs twice. On older versions, only the
        // receiver refreshes the list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            handler.postDelayed({
                updateList(ssid)
            }, 3000)
        }
    }

    var scanReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast that arrives before initViews has stored the activity is ignored.
            activity ?: return
            updateList(ssid)
        }
    }


    private fun bindRefreshClick() {
        refreshLoadingView?.setOnClickListener {
            // Uses the stored activity and the latest ssid, so a refresh reflects the most recent
            // show call.
            activity?.apply {
                startScan2(this,ssid)
            }
        }
    }

    private fun initViews(activity: Activity, placeholderView: View?, ssid: String?) {
        this.activity = activity
        refreshLoadingView = placeholderView?.findViewById(R.id.refresh_loading)
        recyclerView = placeholderView?.findViewById(R.id.wifi_list)
        recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        cancelButton = placeholderView?.findViewById(R.id.cancel_btn)
        emptyView = placeholderView?.findViewById(R.id.not_wifi_list)
        loadWifiView = placeholderView?.findViewById(R.id.load_wifi)
        bindRefreshClick()
        // This is registered once per selector, because initViews runs only on the first show.
        activity.registerReceiver(
            scanReceiver,
            IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        )
        startScan2(activity, ssid)
        // popupHelper is read when the button is clicked; by then show has already assigned it.
        cancelButton?.setOnClickListener { popupHelper?.dismissDialogs() }
    }

    /**
     * Does nothing if show was never called, because activity is still null.
     */
    fun unregisterScanReceiver() {
        activity?.unregisterReceiver(scanReceiver)
    }

    private fun updateList(ssid: String?) {
        val infos = buildWifiList(activity!!,ssid)
        if (infos.isNotEmpty()) {
            emptyView?.visibility = View.GONE
            // A new adapter is created on every update, so the stored click listener is attached
            // again each time.
            adapter = WifiListAdapter(infos)
            itemClickListener?.let{adapter?.setOnItemClickListener(it)}
            adapter?.setData(infos)
            recyclerView?.adapter = adapter
            emptyView?.visibility = View.GONE
            recyclerView?.visibility = View.VISIBLE
        } else {
            emptyView?.visibility = View.VISIBLE
            recyclerView?.visibility = View.GONE
        }
        // Whichever branch ran, the scan indicator is hidden and the refresh control is shown
        // again.
        loadWifiView?.visibility = View.GONE
        refreshLoadingView?.visibility = View.VISIBLE
    }

    /**
     * Can be called before or after the list exists. It is applied to the current adapter now and
     * kept for each adapter that updateList creates later.
     */
    fun setItemClickListener(callback:OnItemClickLisener<WifiNetwork>){
        this.itemClickListener = callback
        adapter?.setOnItemClickListener(callback)
    }


}
