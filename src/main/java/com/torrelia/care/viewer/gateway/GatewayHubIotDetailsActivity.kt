/*
 * Shows the details of one hub IoT sensor attached to a gateway: its name, type label, battery
 * icon, and either a temperature and humidity panel or a list of messages. The device bean comes
 * from a parcelable extra, or is looked up in GatewayIotManager's hubIotMap by device id, sensor
 * id and type. Opening the screen clears the sensor's flag in the "GatewayIotStatus" preferences,
 * except for door switches. The message list is loaded once over a date range, and later reloaded
 * by day when a NewCloudEventNotifyEvent arrives. A settings screen is launched for a result that
 * can rename the sensor or close this screen.
 */
package com.torrelia.care.viewer.gateway

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import app.gateway.iot.GatewayIotMessageAdapter
import com.torrelia.care.viewer.gateway.manager.GatewayIotMsgManager
import com.torrelia.care.viewer.gateway.model.GatewayIotMessageModel
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.bean.GatewayDeviceBean
import com.torrelia.framwork.eventBus.bean.NewCloudEventNotifyEvent
import com.torrelia.framwork.manager.GatewayIotManager

import callback.ModelCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.util3.ActivityLifecycleHelper
import app.util3.MediaShareUtils
import app.util3.PrefsHelper
import app.util3.TextStyleUtil

class GatewayHubIotDetailsActivity : BasicActivity() {
    private var backLayout: View? = null
    private var device: GatewayDeviceBean? = null
    private var iotName: TextView? = null
    private var iotTypeName: TextView? = null
    private var iotElectricityLayout: Group? = null
    private var iotElectricityTv: ImageView? = null
    private lateinit var iotMsgManager: GatewayIotMsgManager
    private var gatewayIotMessageLayout: View? = null
    private var gatewayDeviceListMoreLayout: View? = null
    private var waterDetailsLayout: View? = null
    private var temperatureValue: TextView? = null
    private var humidityValue: TextView? = null
    private var startActivity: ActivityResultLauncher<Intent>? = null
    private var notMessageLayout: View? = null
    private var recyclerView: RecyclerView? = null
    private var messageAdapter: GatewayIotMessageAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * The adapter is built with this same list, and every update clears or appends to it in place
     * and then calls notifyDataSetChanged.
     */
    private var messageList: ArrayList<GatewayIotMessageModel> = ArrayList()
    /**
     * Set once the first load has succeeded or failed; until then onNewEventNotify ignores every
     * event.
     */
    private var firstGetDataCompleted = false
    override fun onCreate(savedInstanceState: Bundle?) {
        isStatusBarIconColor = false
        super.onCreate(savedInstanceState)
        // The parcelable extra is tried first. If it is absent, the same key is read again as a
        // plain device id string below.
        device = intent?.getParcelableExtra("intent_device")
        setContentView(true, R.layout.activity_gateway_hubiot_details_layout)
        if (device == null) {
            val deviceId = intent.getStringExtra("intent_device")
            val iotType = intent.getIntExtra("iot_type", 0)
            val iotId = intent.getLongExtra("iot_id", 0L)
            // The map is keyed by device id. The loop keeps the last bean that matches all three
            // fields, and if none matches, device stays null, so initData does nothing and the
            // settings screen receives null.
            val gatewayDeviceList =
                GatewayIotManager.getInstance().hubIotMap[deviceId]
            if (gatewayDeviceList != null) {
                for (gatewayDeviceBean in gatewayDeviceList) {
                    if (gatewayDeviceBean.deviceId == deviceId && gatewayDeviceBean.hubIotId == iotId && gatewayDeviceBean.hubIotType == iotType
                    ) {
                        device = gatewayDeviceBean
                    }
                }
            }
            // The preference key is the type followed by the id, so type 3 with id 12 gives "312".
            // A zero id, which is the default when the extra is missing, skips the write.
            if (iotId != 0L && iotType != AIIoTTypeEnum.DOOR_SWITCH.intValue()) {
                PrefsHelper.getInstanceForName(
                    BaseApplication.getInstance(),
                    "GatewayIotStatus"
                ).putBoolean("$iotType$iotId", false)
            }
        }else{
            // This writes the same key format as the lookup branch, so both entry paths clear the
            // same flag.
            if(device!!.hubIotType != AIIoTTypeEnum.DOOR_SWITCH.intValue()){
                PrefsHelper.getInstanceForName(
                    BaseApplication.getInstance(),
                    "GatewayIotStatus"
                ).putBoolean("${device?.hubIotType}${device?.hubIotId}", false)
            }
        }
        // iotMsgManager is lateinit, so it must be assigned before initData and the event handler
        // use it.
        iotMsgManager = GatewayIotMsgManager()
        findViewById<View>(R.id.root_view).setPadding(0, MediaShareUtils.getStatusBarHeight(this), 0, 0)
        ActivityLifecycleHelper.attach(this)
        isAlarmMarginTop = true
        // initView must run first. initData writes to iotTypeName, iotName, iotElectricityLayout
        // and the adapter that initView finds or creates; if the order were swapped those are
        // still null and the ?. calls would skip every update.
        initView()
        initData()
        // Registration comes after the views exist, because events touch the list. It is undone in
        // onDestroy.
        EventBus.getDefault().register(this)
        // registerForActivityResult is called during onCreate, which the androidx result API
        // requires before the activity is started.
        onSelectImageActivity()
    }


    private fun initData() {
        device?.let { iotDevice ->
            getIotName(iotDevice.hubIotType)
            // An offline device hides the battery group, even though serCurIotPowerLevel already
            // chose an icon.
            if (!iotDevice.deviceStatus) {
                iotElectricityLayout?.visibility = View.GONE
            }
            // The dialog is dismissed on both callback paths: after the delayed block on success,
            // and immediately on error.
            progressDialogs()
            iotName?.let {
                it.text =
                    if (TextUtils.isEmpty(device?.deviceName)) this.getString(R.string.default_new_device_name) else device!!.deviceName
            }
            ZJLog.i("GatewayIotMsgManager", "getMessageList 一星期")
            iotMsgManager.getMessageListByDateList(
                device!!.deviceId,
                device!!.hubIotType,
                object : ModelCallback<List<GatewayIotMessageModel>?> {
                    override fun onSuccess(result: List<GatewayIotMessageModel>?) {
                        // A null result leaves the list and visibility as they are, but the
                        // delayed block below still runs and dismisses the dialog.
                        if (result != null) {
                            messageList.clear()
                            messageList.addAll(result)
                            if (result.isEmpty()) {
                                notMessageLayout?.visibility = View.VISIBLE
                                recyclerView?.visibility = View.GONE
                            } else {
                                notMessageLayout?.visibility = View.GONE
                                recyclerView?.visibility = View.VISIBLE
                            }
                            messageAdapter?.notifyDataSetChanged()
                        }
                        // The 500 ms delay on the main thread gives the RecyclerView time to lay
                        // out the new rows, so findLastVisibleItemPosition reflects the loaded
                        // data.
                        GlobalScope.launch(Dispatchers.Main) {
                            delay(500)
                            // The +1 turns a zero-based index into a count. If the last visible
                            // index is 7 and the list holds 10 items, 10 > 8, so an end marker row
                            // is appended. A temperature and humidity sensor shows no list, so
                            // it gets none.
                            val lastVisibleItemPosition =
                                (linearLayoutManager?.findLastVisibleItemPosition() ?: messageList.size) + 1
                            // Append an end marker when the list runs past the visible items
                            if (messageList.size > lastVisibleItemPosition) {
                                val gatewayIotMessageModel = GatewayIotMessageModel()
                                gatewayIotMessageModel.isEnd = true
                                messageList.add(gatewayIotMessageModel)
                            }
                            messageAdapter?.notifyDataSetChanged()
                            dismissDialog()
                        }
                        // This is set right away, before the delayed block has added the end
                        // marker, so an event can arrive in between.
                        firstGetDataCompleted = true
                    }

                    // A failed load leaves the placeholder and list visibility as the layout
                    // defines them.
                    override fun onError(errCode: Int) {
                        dismissDialog()
                        firstGetDataCompleted = true
                    }
                }
            )
        }
    }

    private fun initView() {
        backLayout = findViewById(R.id.back_layout)
        backLayout?.setOnClickListener(this)
        gatewayDeviceListMoreLayout = findViewById(R.id.gateway_device_list_more_layout)
        gatewayDeviceListMoreLayout?.setOnClickListener(this)
        waterDetailsLayout = findViewById(R.id.water_details_layout)
        iotTypeName = findViewById(R.id.iot_type_name)
        iotElectricityLayout = findViewById(R.id.iot_electricity_layout)
        gatewayIotMessageLayout = findViewById(R.id.gateway_iot_message_layout)
        iotElectricityTv = findViewById(R.id.iot_electricity_tv)
        serCurIotPowerLevel()
        iotName = findViewById(R.id.iot_name)

        // For a temperature and humidity sensor, notMessageLayout, recyclerView, the layout
        // manager and the adapter stay null. Every later ?. use of them is then a no-op.
        if (device != null &&
            AIIoTTypeEnum.TEMP_HUMI.intValue() == device!!.hubIotType
        ) {
            waterDetailsLayout?.visibility = View.VISIBLE
            gatewayIotMessageLayout?.visibility = View.GONE
            this.temperatureValue = findViewById<TextView>(R.id.temperature_value)
            this.humidityValue = findViewById<TextView>(R.id.humidity_value)
            TextStyleUtil.setStyledText(
                this,
                this.temperatureValue,
                String.format("%s℃", "21.5"),
                20,
                4
            )
            TextStyleUtil.setStyledText(
                this,
                this.humidityValue,
                String.format("%s%%", "37"),
                20,
                2
            )

        } else {
            waterDetailsLayout?.visibility = View.GONE
            gatewayIotMessageLayout?.visibility = View.VISIBLE
            notMessageLayout = findViewById(R.id.not_message_layout)
            recyclerView = findViewById(R.id.recycler_view)
            linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            recyclerView?.layoutManager = linearLayoutManager
            messageAdapter = GatewayIotMessageAdapter(this, messageList)
            recyclerView?.adapter = messageAdapter
        }

    }

    /**
     * Result code 4004 from the settings screen closes this screen. Any other result that carries
     * data is read for a new name.
     */
    private fun onSelectImageActivity() {
        startActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == 4004) {
                finish()
            } else if (result.data != null) {
                val data = result.data
                val deviceName = data!!.getStringExtra("device_name")
                if (!TextUtils.isEmpty(deviceName)) {
                    if (device != null) {
                        device!!.deviceName = deviceName.toString()
                    }
                }
                // The label takes the returned name even when it is empty, while the bean keeps
                // its old name in that case.
                iotName?.text = deviceName
            }
        }
    }

    /**
     * Maps powerLevel to an icon: 100 and above gives electricity4, 80 to 99 gives electricity3,
     * 60 to 79 gives electricity2, 40 to 59 gives electricity1, and 20 to 39 gives electricity0.
     * For example, 75 gives electricity2. Below 20 no image is set, so the layout's own image
     * stays.
     */
    private fun serCurIotPowerLevel() {
        device?.let {
            when {
                it.powerLevel >= 100 -> {
                    iotElectricityTv?.setImageResource(R.mipmap.electricity4)
                }

                it.powerLevel >= 80 -> {
                    iotElectricityTv?.setImageResource(R.mipmap.electricity3)
                }

                it.powerLevel >= 60 -> {
                    iotElectricityTv?.setImageResource(R.mipmap.electricity2)
                }

                it.powerLevel >= 40 -> {
                    iotElectricityTv?.setImageResource(R.mipmap.electricity1)
                }

                it.powerLevel >= 20 -> {
                    iotElectricityTv?.setImageResource(R.mipmap.electricity0)
                }
            }
        }
    }

    /**
     * Sets the type label for seven known sensor types; any other type leaves the label's text
     * unchanged.
     */
    fun getIotName(iotType: Int) {
        if (iotType == AIIoTTypeEnum.TEMP_HUMI.intValue()) {
            iotTypeName?.text = this.getString(R.string.temperature_humidity)
        } else if (iotType == AIIoTTypeEnum.DOOR_SWITCH.intValue()) {
            iotTypeName?.text = this.getString(R.string.magnetic_door)
        } else if (iotType == AIIoTTypeEnum.SMOKE_TRANSDUCER.intValue()) {
            iotTypeName?.text = this.getString(R.string.setting_smoke_sensor_label)
        } else if (iotType == AIIoTTypeEnum.WATER.intValue()) {
            iotTypeName?.text = this.getString(R.string.water)
        } else if (iotType == AIIoTTypeEnum.ERG.intValue()) {
            iotTypeName?.text = this.getString(R.string.sos)
        } else if (iotType == AIIoTTypeEnum.PIR.intValue()) {
            iotTypeName?.text = this.getString(R.string.body_infrared_sensor)
        } else if (iotType == AIIoTTypeEnum.GAS_SENSOR.intValue()) {
            iotTypeName?.text = this.getString(R.string.setting_gas_sensor_label)
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.back_layout) {
            finish()
        } else if (id == R.id.gateway_device_list_more_layout) {
            // Passes the current bean, which may be null, and opens the settings screen through
            // the launcher so that the result callback sees its reply.
            val intent = Intent(this, GatewayAndIotSettingActivity::class.java)
            intent.putExtra("intent_device", device)
            startActivity?.launch(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * Runs on the main thread because it updates views. A null event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewEvent(newCloudEventNotifyEvent: NewCloudEventNotifyEvent?) {
        newCloudEventNotifyEvent?.let {
            onNewEventNotify(it)
        }
    }

    fun onNewEventNotify(newCloudEventNotifyEvent: NewCloudEventNotifyEvent) {
        if (!firstGetDataCompleted) {
            return
        }
        // A type 0 event is ignored when the manager reports that its day needs no refresh. Events
        // of any other type go on to the device check.
        if (iotMsgManager.needsRefresh(newCloudEventNotifyEvent.day).not() && newCloudEventNotifyEvent.type == 0){
            return
        }
        val eventDeviceId = newCloudEventNotifyEvent.deviceId
        // Only events for this sensor's gateway device id reload the list.
        if (eventDeviceId == device?.deviceId) {
            ZJLog.i("GatewayIotMsgManager", "getMessageList newCloudEventNotifyEvent.day = " + newCloudEventNotifyEvent.day)
            // Fetches one day's messages. A non-empty result replaces the whole list, and no end
            // marker is appended this time, unlike the first load.
            iotMsgManager.getMessageListByDay(
                device!!.deviceId,
                device!!.hubIotType,
                newCloudEventNotifyEvent.day,
                object : ModelCallback<List<GatewayIotMessageModel>?> {
                    override fun onSuccess(result: List<GatewayIotMessageModel>?) {
                        result?.let {
                            // An empty or null result keeps the list already shown.
                            if (it.isNotEmpty()) {
                                notMessageLayout?.visibility = View.GONE
                                recyclerView?.visibility = View.VISIBLE
                                messageList.clear()
                                messageList.addAll(result)
                                messageAdapter?.notifyDataSetChanged()
                            }
                        }
                        // The status flag is cleared again after every successful reload, even an
                        // empty one, since the user is viewing this sensor.
                        PrefsHelper.getInstanceForName(
                            BaseApplication.getInstance(),
                            "GatewayIotStatus"
                        ).putBoolean("${device?.hubIotType}${device?.hubIotId}", false)
                    }

                    // Errors are ignored here: the list keeps its current contents and no dialog
                    // is open.
                    override fun onError(errCode: Int) {}
                })
        }
    }
}
