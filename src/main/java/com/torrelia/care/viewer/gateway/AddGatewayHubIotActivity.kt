/*
 * Runs a timed search for sub-devices of the gateway passed in the intent, showing a spinning
 * radar, a countdown and one icon per newly found sub-device. A start request (flag 1) goes to the
 * SDK, and once it succeeds a recursive countdown of up to 180 seconds runs on an IO coroutine
 * scope, querying sub-device status once per tick. The countdown's end, the list button and
 * destroying the activity each send a stop request (flag 0). The fields countdown, scope,
 * isRequest and closeSearch are shared between the SDK callbacks, the countdown coroutine and the
 * main-thread UI code. If the gateway goes offline a dialog is shown, a lost network shows a
 * banner, and a returning network after the countdown has ended restarts the search.
 */
package com.torrelia.care.viewer.gateway

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.device3.DensityUtils
import app.track.Payload
import app.util3.NetworkHelper
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean
import com.evlevio.smarthome.viewer.bean.config.IoTStatusBean
import com.evlevio.smarthome.viewer.callback.IAIIoTStatusCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.torrelia.care.viewer.R
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.GatewayDeviceBean
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.manager.GatewayIotManager
import callback.DialogCallback
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.AddGatewayHubIotListView
import device.cache.DeviceConfigCache
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddGatewayHubIotActivity : BasicActivity() {

    private var backBtn: View? = null
    private var countdownTime: TextView? = null
    private var hasBeenFoundAndAddDevice: TextView? = null
    private var notNetwork: View? = null
    private var addGatewayFubiot: AddGatewayHubIotListView? = null
    private var radarViewLayout: View? = null
    private var animation: Animation? = null
    private var gotoList: TextView? = null
    private var radarView: ImageView? = null
    private var searchRadarViewIcon: ImageView? = null
    /**
     * Seconds left in the search; it drops to -1 once the stop request has been sent, so values of
     * 0 or below mean the search is over.
     */
    private var countdown = 180
    /**
     * Set only by the bus event in onCreate; while true, the status polling no longer shows the
     * offline dialog.
     */
    private var isNetworkChange = false
    private var dialogUtil: DialogManager? = null
    private var scope: CoroutineScope? = null
    /**
     * Makes sure only one status query is in flight at a time; both status callbacks clear it.
     */
    private var isRequest = false
    private var device: GatewayDeviceBean? = null
    /**
     * Set by the list button so that the next successful search callback opens the list screen
     * instead of counting down.
     */
    private var closeSearch = false
    /**
     * Error budget shared by every searchAIIoT call in this activity and never reset, so at most
     * two retries happen over its lifetime.
     */
    private var requestCount = 3
    /**
     * Sub-devices already known for this gateway; status results that match an entry here are not
     * shown as new.
     */
    private var gatewayIotList: MutableList<GatewayDeviceBean> = ArrayList()
    private val ioTList = ArrayList<HubIoTBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is set before super.onCreate so the screen stays on for the whole search.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        val intent = intent
        device = intent?.getParcelableExtra("intent_device")
        setContentView(false, R.layout.activity_add_gateway_hubiot_layout)
        setTitleContent(R.string.device_add_title)
        initVeiw()
        // The gateway extra "intent_device" is required; without it this line throws.
        gatewayIotList.addAll(GatewayIotManager.getInstance().loadHubIotList(device!!.deviceId))
        val subscription = Bus.observe<Payload<*>>().subscribe {
            // A payload of type 1034 sets isNetworkChange and rechecks connectivity, which can
            // restart a search that has already ended.
            if (it.type == 1034) {
                isNetworkChange = true
                checkNetWork()
            }
        }
        subscription.registerInBus(this) //手动注册订阅
        ioTList.addAll(ZJViewerSdk.getInstance().newIoTInstance(device?.deviceId).ioTHubInfo.ioTList)
    }

    private fun checkNetWork() {
        if (!NetworkHelper.isNetworkConnectedState(this)) {
            notNetwork?.visibility = View.VISIBLE
        } else {
            notNetwork?.visibility = View.GONE
            // Only after the countdown has ended does a network-change event restart the search.
            // Five seconds later the radar and a new 180 s countdown start with a start request
            // (flag 1).
            if (countdown <= 0) {
                handler.postDelayed({
                    countdown = 180
                    scope = CoroutineScope(Dispatchers.IO)
                    countdownTime?.visibility = View.VISIBLE
                    radarView?.visibility = View.VISIBLE
                    searchRadarViewIcon?.visibility = View.GONE
                    startSearchIot(1)
                }, 5 * 1000)
            }
        }
    }

    /**
     * Each call uses one second: it decrements countdown, starts a status query if none is
     * pending, shows the new value, waits one second, then recurses. For example, from 1 it shows
     * "0s", waits, sees 0 >= 0 and recurses; the next call takes the first branch, which sets
     * countdown to -1, stops the search and cancels the scope.
     */
    private suspend fun contineuCountDown() {
        if (countdown <= 0) {
            countdown -= 1
            searchAIIoT(0)
            GlobalScope.launch(Dispatchers.Main) {
                countdownCompleted()
            }
            // Cancelling the scope ends this coroutine and the polling loop started in the search
            // callback, because both run in it.
            scope?.cancel()
            return
        }
        --countdown
        if (!isRequest) {
            isRequest = true
            updateStatus(device!!.deviceId)
        }
        GlobalScope.launch(Dispatchers.Main) {
            countdownTime?.text = "${countdown}s"
        }
        delay(1 * 1000)
        if (countdown >= 0) {
            contineuCountDown()
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                countdownCompleted()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sends a stop request with no callback, so every way of leaving the screen ends the
        // search on the gateway.
        ZJViewerSdk.getInstance().newIoTInstance(device?.deviceId).searchAIIoT(0, null)
        scope?.cancel()
        scope = null
        animation?.cancel()
        animation = null
        Bus.unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Switches the UI to its "search ended" state. A later startLoadingAnimation builds a new
     * animation because this one is set to null here.
     */
    private fun countdownCompleted() {
        radarView?.clearAnimation()
        animation?.cancel()
        animation = null
        countdownTime?.visibility = View.GONE
        radarView?.visibility = View.GONE
        searchRadarViewIcon?.visibility = View.VISIBLE
    }


    /**
     * Stops the animation and the countdown scope, then shows a one-button dialog that closes the
     * screen on confirm. The isDialogShowing check keeps repeated offline detections from stacking
     * dialogs.
     */
    private fun gatewayDeviceOffline(title: String, content: String) {
        radarView?.clearAnimation()
        animation?.cancel()
        animation = null
        scope?.cancel()
        if (dialogUtil == null) {
            dialogUtil = DialogManager.getInstance()
        }
        if (!dialogUtil!!.isDialogShowing()) {
            dialogUtil?.showUtilDialog(this, object : DialogCallback {
                override fun onConfirm() {
                    dialogUtil?.dismissDialogs()
                    finish()
                }

                override fun onCancel() {
                }

            })
            dialogUtil?.setTitle(title)
            dialogUtil?.setContentText(content)
            dialogUtil?.setLeftButtonVisible(false)
            dialogUtil?.setRightButtonTextColor(R.color.color_007AFF)
            dialogUtil?.setRightButtonText(getString(R.string.confirm_know_btn))
        }
    }

    private fun initVeiw() {
        hasBeenFoundAndAddDevice = findViewById(R.id.add_sub_device_discovered)
        radarViewLayout = findViewById(R.id.radar_view_layout)
        var value = getString(R.string.add_sub_device_discovered)
        // Starts the found-count label at 0 and highlights the "0" in it.
        value = String.format(value, 0)
        hasBeenFoundAndAddDevice?.text = getSpannable(
            value,
            ContextCompat.getColor(this, R.color.color_30A4FF),
            "0"
        )
        addGatewayFubiot = findViewById(R.id.add_gateway_hubiot)
        notNetwork = findViewById(R.id.not_network)
        gotoList = findViewById(R.id.add_sub_device_view_list)
        countdownTime = findViewById(R.id.countdown_time)
        backBtn = findViewById(R.id.back_btn)
        radarView = findViewById(R.id.radar_view)
        searchRadarViewIcon = findViewById(R.id.search_radar_view_icon)
        // The first countdown runs in this scope; checkNetWork creates a new one after the
        // countdown has cancelled it.
        scope =  CoroutineScope(Dispatchers.IO)
        backBtn?.setOnClickListener(this)
        gotoList?.setOnClickListener {
            closeSearch = true
            // While the search is running, a stop request is sent first; its success callback sees
            // closeSearch and opens the list, so the list screen opens only after the gateway has
            // confirmed the stop.
            if (countdown > 0) {
                searchAIIoT(0)
            } else {
                startHubIotListActivity()
            }
        }
        startSearchIot(1)
    }

    private fun startSearchIot(startFlag: Int) {
        dialogUtil?.dismissDialogs()
        // Posting to the radar layout delays the animation and the request until the view is
        // attached and laid out.
        radarViewLayout?.post {
            startLoadingAnimation()
            searchAIIoT(startFlag)
        }
    }

    private fun searchAIIoT(startFlag: Int) {
        // A progress dialog is shown for each request; success or a used-up error budget dismisses
        // it.
        progressDialogs()
        ZJViewerSdk.getInstance().newIoTInstance(device?.deviceId).searchAIIoT(startFlag, object :
            IResultCallback {
            override fun onSuccess() {
                // A stop request also lands here, but after the countdown countdown is 0 or below,
                // so it takes the else branch; with closeSearch set, it ends the search UI and
                // opens the list.
                if (countdown > 0 && !closeSearch) {
                    scope?.launch {
                        // Polls the gateway state for as long as the countdown runs. The countdown
                        // itself starts only from the pass that still sees 180, because the first
                        // tick drops the value below it.
                        while (countdown >= 0) {
                            var state =
                                DeviceManager.getInstance().getDeviceState(device?.deviceId)
                            if (state == DeviceStatusEnum.OFFLINE.intValue() &&
                                NetworkHelper.isNetworkConnectedState(this@AddGatewayHubIotActivity)
                            ) {
                                // An offline reading while the phone has network is checked again
                                // one second later on the main thread, so the offline dialog needs
                                // two offline readings in a row.
                                GlobalScope.launch(Dispatchers.Main) {
                                    delay(1 * 1000)
                                    state =
                                        DeviceManager.getInstance().getDeviceState(device?.deviceId)
                                    if (!isNetworkChange && NetworkHelper.isNetworkConnectedState(
                                            this@AddGatewayHubIotActivity
                                        )
                                        && state == DeviceStatusEnum.OFFLINE.intValue()
                                    ) {
                                        gatewayDeviceOffline(getString(R.string.gateway_offline), getString(R.string.gateway_offline_notice))
                                    } else if (countdown == 180) {
                                        contineuCountDown()
                                    }
                                }
                            } else {
                                if (countdown == 180) {
                                    contineuCountDown()
                                }
                            }
                        }
                    }
                } else {
                    countdownCompleted()
                }
                if (closeSearch) {
                    startHubIotListActivity()
                }
                dismissDialog()
            }

            override fun onError(errorCode: Int) {
                // With a budget of 3, the first error retries after 5 s, the second retries again,
                // and the third only dismisses the progress dialog.
                requestCount--
                if (requestCount > 0) {
                    // Retry with the same callback, without showing the progress dialog again
                    val callback: IResultCallback = this
                    handler.postDelayed({
                        ZJViewerSdk.getInstance().newIoTInstance(device?.deviceId)
                            .searchAIIoT(startFlag, callback)
                    }, 5 * 1000)
                } else {
                    dismissDialog()
                }
            }

        })
    }

    /**
     * Asks the gateway for its sub-device statuses and shows those that are neither in
     * gatewayIotList nor reported with id 0.
     */
    fun updateStatus(deviceId: String) {
        ZJViewerSdk.getInstance().newIoTInstance(deviceId)
            .getAIIoTStatus(object : IAIIoTStatusCallback {
                override fun onGetIoTStatus(ioTStatusList: MutableList<IoTStatusBean>?) {
                    val iterator = ioTStatusList?.iterator()
                    while (iterator?.hasNext() == true) {
                        val item = iterator.next()
                        // The bean is built only to be compared with gatewayIotList entries
                        // through contains; it is not stored.
                        val newDevice = GatewayDeviceBean()
                        newDevice.hubIotType = item.ioTType
                        newDevice.hubIotId = item.ioTId
                        newDevice.deviceId = deviceId
                        var isGatewayIotListContent = false
                        if (gatewayIotList.isNotEmpty()) {
                            isGatewayIotListContent = gatewayIotList.contains(newDevice)
                        }
                        if (isGatewayIotListContent || newDevice.hubIotId == 0L) {
                            // Removing through the iterator filters the SDK's list in place, so
                            // later size checks and rendering see only new sub-devices.
                            iterator.remove()
                        }
                    }
                    // The icons are rebuilt only when their number differs from the filtered
                    // result, so repeated identical polls leave the views alone. A null list also
                    // differs from the child count, which still refreshes the device config cache
                    // but draws nothing.
                    if (addGatewayFubiot?.childCount != ioTStatusList?.size) {
                        setIotTypeImage(ioTStatusList)
                        DeviceConfigCache.getInstance().createDeviceConfig(device?.deviceId)
                    }
                    isRequest = false
                }

                override fun onError(errorCode: Int) {
                    isRequest = false
                }

            })
    }

    /**
     * Rebuilds the icon row from scratch and refreshes the found-count label after each icon is
     * added. An empty or null list leaves the current icons unchanged.
     */
    private fun setIotTypeImage(list: List<IoTStatusBean>?) {
        if (list?.isNotEmpty() == true) {
            addGatewayFubiot?.visibility = View.VISIBLE
            addGatewayFubiot?.removeAllViews()
            for (item in list) {
                val iotIconView = ImageView(this)
                val size = DensityUtils.dpToPx(this, 30f)
                val layoutParams = LinearLayout.LayoutParams(size, size)
                // The view is added before its type is checked, so a type matching none of the
                // branches below still takes a slot and counts toward the found number.
                addGatewayFubiot?.addView(iotIconView)
                val type = item.ioTType
                if (type == AIIoTTypeEnum.TEMP_HUMI.intValue()) {//温湿度
                    iotIconView.setImageResource(R.mipmap.gateway_temperature_select)
                } else if (type == AIIoTTypeEnum.DOOR_SWITCH.intValue()) {// 门磁
                    iotIconView.setImageResource(R.mipmap.gateway_doorsensor_select)
                } else if (type == AIIoTTypeEnum.SMOKE_TRANSDUCER.intValue()) {// 烟雾
                    iotIconView.setImageResource(R.mipmap.gateway_smoke_select)
                } else if (type == AIIoTTypeEnum.WATER.intValue()) {// 水浸
                    iotIconView.setImageResource(R.mipmap.gateway_flooding_select)
                } else if (type == AIIoTTypeEnum.ERG.intValue()) {// 紧急按钮
                    iotIconView.setImageResource(R.mipmap.gateway_sos_select)
                } else if (type == AIIoTTypeEnum.PIR.intValue()) {// 人体
                    iotIconView.setImageResource(R.mipmap.gateway_infrared_select)
                } else if (type == AIIoTTypeEnum.GAS_SENSOR.intValue()) {// 可燃气
                    iotIconView.setImageResource(R.mipmap.gateway_gas_select)
                }
                if (addGatewayFubiot != null && addGatewayFubiot!!.childCount > 0) {
                    gotoList?.visibility = View.VISIBLE
                }
                iotIconView.layoutParams = layoutParams
                addGatewayFubiot?.let {
                    // Locale.US keeps the formatted count in ASCII digits so the keyword passed to
                    // getSpannable matches the digits in the text.
                    hasBeenFoundAndAddDevice?.text = getSpannable(
                        String.format(
                            Locale.US,
                            getString(R.string.add_sub_device_discovered),
                            it.childCount
                        ),
                        ContextCompat.getColor(this, R.color.color_30A4FF),
                        it.childCount.toString()
                    )
                }
            }
        }
    }


    private fun startLoadingAnimation() {
        // A new rotation is built only when none exists or the current one has not started, so
        // repeated searches do not restart a spinning radar.
        if (animation == null || !animation!!.hasStarted()) {
            val lin = LinearInterpolator()//设置动画匀速运动
            animation = AnimationUtils.loadAnimation(this, R.anim.rotate)
            animation?.setInterpolator(lin)
            radarView?.startAnimation(animation) //开始动画
        }
    }

    private fun startHubIotListActivity() {
        val intent = Intent(this, GatewayHubIotListActivity::class.java)
        intent.putExtra("intent_device", device)
        startActivity(intent)
        // This screen closes after opening the list, and the stop request sent from onDestroy
        // follows.
        finish()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.back_btn) {
            goBack()
        }
    }

    /**
     * Colors only the first occurrence of keyWord. For content "Found 3" with keyword "3", start
     * is 6 and end is 7, so one character is highlighted.
     */
    fun getSpannable(
        content: String,
        colorID: Int,
        keyWord: String,
    ): SpannableStringBuilder {
        val start = content.indexOf(keyWord)
        val end = start + keyWord.length
        val sBuilder = SpannableStringBuilder(content)
        sBuilder.setSpan(
            ForegroundColorSpan(colorID),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return sBuilder
    }

    /**
     * Leaves at once when the search is over, the gateway is offline or the phone has no network.
     * Otherwise a confirm dialog is shown first, because leaving interrupts a running search.
     */
    override fun goBack() {
        val deviceState = DeviceManager.getInstance().getDeviceState(device?.deviceId)
        val isNetwork = NetworkHelper.isNetworkConnectedState(this)
        if (countdown <= 0 || deviceState == DeviceStatusEnum.OFFLINE.intValue() || !isNetwork) {
            finish()
        } else {
            DialogManager.getInstance().apply {
                showUtilDialog(this@AddGatewayHubIotActivity, object : DialogCallback {
                    override fun onConfirm() {
                        // this@apply is the DialogManager instance, not the activity.
                        this@apply.dismissDialogs()
                        finish()
                    }

                    override fun onCancel() {
                        this@apply.dismissDialogs()
                    }

                })
                setTitle(getString(R.string.alert_title))
                setContentText(getString(R.string.network_configuration_is_back))
                setRightButtonTextColor(R.color.color_007AFF)
                setRightButtonText(getString(R.string.back_nav_item))
            }
        }
    }
}
