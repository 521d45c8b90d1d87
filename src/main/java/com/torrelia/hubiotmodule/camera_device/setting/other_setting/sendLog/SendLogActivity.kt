/*
 * Shows a screen listing one app-log row plus eligible devices, lets the user tick rows, fetches
 * logs from ticked devices and then sends them. onCreate inflates the layout and creates a
 * SendLogManager that reports each device's download result back through requestFail and
 * requestSuccess. initRecyclerView then fills the adapter from getDeviceList, which builds rows
 * from getListDeviceBeans. Ticking a device row wakes the device and asks the manager to download
 * its log; unticking asks it to remove the log. Ticking the app-log row only flips isAppLog.
 * setSendUI enables the send button from the current selection, and rightClick passes isAppLog to
 * sendLog.
 */
package com.torrelia.hubiotmodule.camera_device.setting.other_setting.sendLog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import callback.ActionCallback
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.Device
import com.evlevio.smarthome.viewer.bean.config.DeviceBean
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.function.DeviceListEntity
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.hubiotmodule.R
import app.callback.DownLoadCallBack
import com.torrelia.hubiotmodule.camera_device.model.ListDeviceBean
import com.torrelia.hubiotmodule.camera_device.model.SendLogListModel
import app.sendlog.SendLogAdapter
import binding.SendLogFragmentBinding
import org.litepal.LitePal
import app.common.ToastUtil

class SendLogActivity : BasicActivity(), DownLoadCallBack {
    private lateinit var mSendLogAdapter: SendLogAdapter
    private lateinit var dataBind: SendLogFragmentBinding
    /**
     * Whether the app-log row (the row with an empty deviceId) is ticked. Only onClick changes it;
     * setSendUI and rightClick read it.
     */
    private var isAppLog = false
    /**
     * getDeviceList appends rows to this list and returns it, and initRecyclerView hands the
     * result to the adapter.
     */
    private val models = mutableListOf<SendLogListModel>()
    private lateinit var sendlogManager: SendLogManager

    /**
     * If no adapter row matches deviceId, the ?.run block is skipped and nothing changes.
     * Otherwise the row's download indicator is hidden, the status text is shown, and the whole
     * list is redrawn.
     */
    private fun downloadUIRefresh(deviceId: String, status: String) {
        mSendLogAdapter.getDataByDeviceId(deviceId)?.run {
            setDownloadVisible(false)
            setDownloadStatus(status)
            setDownloadStatusVisible(true)
            mSendLogAdapter.notifyDataSetChanged()
        }
    }


    private fun getListDeviceBeans(isFilterDoorBell: Boolean): List<ListDeviceBean> {
        val deviceListEntity: DeviceListEntity = ZJViewerSdk.getInstance().groupManagerInstance.deviceListEntity
        // NVR 设备排在摄像机前面
        val deviceList: MutableList<Device> = deviceListEntity.getCameraDeviceList(this).toMutableList()
        // Inserting at index 0 puts NVR devices ahead of cameras. For example, cameras [C1, C2]
        // and NVRs [N1] give [N1, C1, C2].
        deviceList.addAll(0, deviceListEntity.getNVRDeviceList(this))
        val devices = ArrayList<ListDeviceBean>()
        for (device in deviceList) {
            // When filtering, single and split doorbells are skipped. Apart from that check, both
            // branches build identical beans.
            if (isFilterDoorBell) {
                val deviceInstance =
                    ZJViewerSdk.getInstance().newDeviceInstance(device.deviceId)
                val deviceType = deviceInstance.deviceInfo.deviceType
                if (deviceType != DeviceTypeEnum.DOORBELL_SINGLE && deviceType != DeviceTypeEnum.DOORBELL_SPLIT) {
                    val deviceID = device.deviceId
                    val deviceBean = ListDeviceBean()
                    deviceBean.deviceID = deviceID
                    deviceBean.groupID = device.groupId
                    deviceBean.isOwner = device.isOwner
                    deviceBean.ownerID = device.ownerId
                    val deviceInstance1 =
                        ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
                    deviceBean.deviceName = deviceInstance1.deviceInfo.deviceName
                    // The usable flag is stored and also picks the online or offline label text.
                    val deviceStatus: Boolean = DeviceManager.getInstance().isDeviceUsable(deviceID)
                    deviceBean.isDeviceStatus = deviceStatus
                    deviceBean.deviceSateText =
                        getString(if (deviceStatus) R.string.online_label else R.string.offline_label)
                    // The tick state is restored from the LitePal record for this device,
                    // defaulting to false.
                    deviceBean.isSelectStatu = getLocalListSelectDevice(deviceID)
                    devices.add(deviceBean)
                }
            } else { //不需要过滤门铃
                val deviceID = device.deviceId
                val deviceBean = ListDeviceBean()
                deviceBean.deviceID = deviceID
                deviceBean.groupID = device.groupId
                deviceBean.isOwner = device.isOwner
                deviceBean.ownerID = device.ownerId
                val deviceInstance1 =
                    ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
                deviceBean.deviceName = deviceInstance1.deviceInfo.deviceName
                val deviceStatus: Boolean = DeviceManager.getInstance().isDeviceUsable(deviceID)
                deviceBean.isDeviceStatus = deviceStatus
                deviceBean.deviceSateText =
                    getString(if (deviceStatus) R.string.online_label else R.string.offline_label)
                deviceBean.isSelectStatu = getLocalListSelectDevice(deviceID)
                devices.add(deviceBean)
            }
        }
        return devices
    }

    private fun getSdkVersion(deviceId: String): Int {
        return getDeviceInfo(deviceId).sdkVersion
    }


    private fun initRecyclerView() {
        dataBind.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBind.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        // getDeviceList runs here, so the rows are built once per onCreate.
        mSendLogAdapter = SendLogAdapter(this, getDeviceList())
        dataBind.recyclerView.adapter = mSendLogAdapter

    }

    private fun initview() {
        initRecyclerView()
    }

    fun getDeviceInfo(deviceId: String?): DeviceBean {
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
    }

    /**
     * 应用日志条目加上在线、非分享且支持发送日志的设备条目
     *  @return List<SendLogListModel>  用于RecyclerView布局的List对象
     */
    fun getDeviceList(): List<SendLogListModel> {
        // Passing false keeps doorbells in the candidate list.
        val list = getListDeviceBeans(false)
        val sendLogListModel = SendLogListModel()
        sendLogListModel.name = getString(R.string.app_log)
        // viewType 0 marks the app-log row and 1 marks a device row. The app-log row never gets a
        // deviceId, and onClick relies on that through TextUtils.isEmpty to tell the two apart.
        sendLogListModel.viewType = 0
        models.add(sendLogListModel)
        for (listDeviceModel in list) {
            val shareDevice: Boolean =
                DeviceManager.getInstance().isShareDevice(listDeviceModel.deviceID)
            // A device is listed only if it is usable, is not a shared device, and reports support
            // for sending logs. Offline or shared devices never get a row.
            if (listDeviceModel.isDeviceStatus && !shareDevice && DeviceAbilityTools.isSupportDeviceLogSend(
                    listDeviceModel.deviceID
                )
            ) {
                val model = SendLogListModel()
                model.deviceId = listDeviceModel.deviceID
                model.uiDeviceID = String.format(
                    getString(R.string.setting_device_id_label),
                    model.deviceId
                )
                // An empty name is replaced with the default device name. This also writes the
                // default into the ListDeviceBean, not only into the row.
                if (TextUtils.isEmpty(listDeviceModel.deviceName)) {
                    listDeviceModel.deviceName =
                        resources.getString(R.string.default_new_device_name)
                }
                model.name = listDeviceModel.deviceName
                model.firmwareVersion = String.format(
                    getString(R.string.setting_device_version_label),
                    getFirmwareVersion(listDeviceModel.deviceID)
                )
                model.viewType = 1
                models.add(model)
            }
        }
        return models
    }

    fun getFirmwareVersion(deviceId: String?): String? {
        val deviceInfo = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).deviceInfo
        return deviceInfo.deviceVersion
    }

    /**
     * Reads the first LitePal record with a matching deviceID. If no record exists (null or empty
     * result), it returns false.
     */
    fun getLocalListSelectDevice(deviceID: String?): Boolean {
        val list = LitePal.where("deviceID = ?", deviceID)
            .find(ListDeviceBean::class.java)
        return if (list != null && list.size > 0) list[0].isSelectStatu else false
    }

    private fun setSendUI() {
        // The send button is enabled when the adapter reports any selected row or the app log is
        // ticked; otherwise it is greyed out and disabled.
        if (mSendLogAdapter.hasSelectModel() || isAppLog) {
            setRightTextColor(R.color.navigation_check_color)
            setRightBtnEnable(true)
        } else {
            setRightTextColor(R.color.navigation_uncheck_color)
            setRightBtnEnable(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind =
            DataBindingUtil.inflate(layoutInflater, R.layout.send_log_fragment, null, false)
        val view = dataBind.root
        setContentView(false, view)
        // The manager and its callback must exist before any row can be clicked, because onClick
        // calls downloadLog and removeLog on it.
        sendlogManager = SendLogManager()
        sendlogManager.setDownLoadCallBack(this)
        setTitleContent(R.string.root_sidebar_send_log_label)
        setRightText(R.string.send)
        initview()
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the send button state each time the screen returns to the foreground.
        setSendUI()
    }

    fun onClick(view: View, bean: SendLogListModel) {
        // A tap on the row body and a tap on its checkbox are handled the same way: both toggle
        // the row's selection.
        if (view.id == R.id.item_layout || view.id == R.id.select_cb) {
            if (bean.isSelectStatus) {
                bean.isSelectStatus = false
                // Unticking a device row hides its progress and status, then wakes the device. The
                // log is removed only once the device reports ready in onReady.
                if (!TextUtils.isEmpty(bean.deviceId)) {
                    bean.isDownloadVisible = false
                    bean.setDownloadStatusVisible(false)
                    DeviceManager.getInstance()
                        .wakeDeviceThenRun(bean.deviceId, object : ActionCallback() {
                            override fun onReady() {
                                sendlogManager.removeLog(bean.deviceId)
                            }
                        })
                } else {
                    isAppLog = false
                }
            } else {
                bean.isSelectStatus = true
                // Ticking a device row shows the download indicator, and the log download starts
                // after the device wakes.
                if (!TextUtils.isEmpty(bean.deviceId)) {
                    bean.isDownloadVisible = true
                    DeviceManager.getInstance()
                        .wakeDeviceThenRun(bean.deviceId, object : ActionCallback() {
                            override fun onReady() {
                                sendlogManager.downloadLog(bean.deviceId)
                            }
                        })
                } else {
                    isAppLog = true
                }
            }
            setSendUI()
        } else if (getString(R.string.retry_btn) == bean.downloadStatus) { //重试按钮
            bean.isSelectStatus = true
            bean.isDownloadVisible = true
            bean.setDownloadStatusVisible(false)
            DeviceManager.getInstance().wakeDeviceThenRun(bean.deviceId, object : ActionCallback() {
                override fun onReady() {
                    sendlogManager.downloadLog(bean.deviceId)
                }
            })
        }
        // The list is redrawn after every click, including clicks that matched no branch.
        mSendLogAdapter.notifyDataSetChanged()
    }

    override fun requestFail(deviceId: String) {
        // Setting the status to the retry label is what makes this row's next click take the retry
        // branch in onClick.
        downloadUIRefresh(deviceId, getString(R.string.retry_btn))
    }

    override fun requestSuccess(deviceId: String) {
        downloadUIRefresh(deviceId, getString(R.string.success))
    }

    override fun rightClick(srcView: View?) {
        // Sending is refused with a prompt unless the adapter reports a selected row whose
        // download succeeded, or the app log is ticked.
        if (!mSendLogAdapter.isSelectdSendSuccess() && !isAppLog) {
            ToastUtil.show(getString(R.string.log_select_prompt))
            return
        }
        sendlogManager.sendLog(isAppLog)
    }
}
