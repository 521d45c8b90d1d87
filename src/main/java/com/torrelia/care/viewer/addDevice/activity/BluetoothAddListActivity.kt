/*
 * Shows a list of Bluetooth devices received as JSON and adds them to the account one at a time
 * through the SDK's BLE add manager, using the Wi-Fi name and password from the intent. Each
 * device model sits in one of three sections: added, adding and ready. Each section starts with a
 * title row whose deviceNum counts its devices, and after every move the adapter's list is rebuilt
 * in that order. Row taps arrive in onItemClick and start, pause or explain a device, while
 * addBleCallback reports progress and results and switches to the main thread before touching the
 * lists. After each success the device name is saved with retries, and the complete button either
 * leaves or opens naming for a lone added device.
 */
package com.torrelia.care.viewer.addDevice.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bluetooth.add.ui.AddListItemDecoration
import bluetooth.add.ui.BluetoothAddListAdapter
import app.account.prompt.AccountPromptHelper
import app.devicedialog.CommonDialogs
import app.model.defaults.SdkLogger
import app.util3.PrefsHelper
import com.evlevio.smarthome.viewer.api.IZJViewerBluetoothNewAddDev
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.BLEModel
import com.evlevio.smarthome.viewer.bean.config.UserVCardBean
import com.evlevio.smarthome.viewer.callback.IAddDeviceCallback
import com.evlevio.smarthome.viewer.callback.IRefreshVcardCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.BleDeviceStatus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hm.HmSdk
import com.hm.base.BaseApplication
import com.torrelia.care.viewer.R
import com.torrelia.care.viewer.add.AddDeviceLearnMoreActivity
import com.torrelia.care.viewer.addDevice.modle.BluetoothDeviceModel
import com.torrelia.framwork.base.BasicActivity
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceAdditionNamingActivity
import com.torrelia.hubiotmodule.camera_device.setting.name.DeviceNamingActivity
import callback.ActionCallback
import callback.DialogCallback
import listener.FunctionItemCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registered with the adapter as its item callback, so every row tap comes back to onItemClick
 * with the row's model and a click type.
 */
class BluetoothAddListActivity : BasicActivity(), FunctionItemCallback<BluetoothDeviceModel> {

    /**
     * Created in onCreate before initData, which hands it the Wi-Fi parameters and addBleCallback.
     * It is closed and destroyed in onDestroy.
     */
    private var addBLEDevManager: IZJViewerBluetoothNewAddDev? = null
    private var adapter: BluetoothAddListAdapter? = null
    /**
     * Enabled after each successful add. Its click handler in initView chooses between leaving and
     * opening naming.
     */
    private var complete_btn: AppCompatButton? = null

    //蓝牙设备一个一个的添加，队列。
    private val mergeDataList: MutableList<BluetoothDeviceModel> = ArrayList()
    /**
     * Added section. Index 0 is its title row, created on the first success, so the size is one
     * more than the number of added devices.
     */
    private val addSuccessList: MutableList<BluetoothDeviceModel> = ArrayList()
    /**
     * Adding section. Index 0 is its title, the running device is ADDING, and devices started
     * while another runs wait here as SKIP until promoted.
     */
    private val addingList: MutableList<BluetoothDeviceModel> = ArrayList()
    /**
     * Ready section. It starts with a title plus every device from the intent, and it is emptied
     * when only its title would remain.
     */
    private val readyAddList: MutableList<BluetoothDeviceModel> = ArrayList()

    private val retryAddList: MutableList<BluetoothDeviceModel> = ArrayList()
    /**
     * The ssid and password are passed to the add manager. After a success they are also stored in
     * the "file_common" prefs, keyed by ssid.
     */
    private var ssid: String? = null
    private var password: String? = null
    /**
     * Set only when the intent carried exactly one device, which initView then starts right away.
     */
    private var singleBlueToothModel: BluetoothDeviceModel? = null
    private var deviceType: String? = null
    private var addDeviceType: String? = null
    /**
     * Once true, the complete button finishes instead of opening naming again.
     */
    private var mIsNamed = false

    /**
     * Launches the naming screen. The result is handled in initResultCallback.
     */
    private var startActivity: ActivityResultLauncher<Intent>? = null

    /**
     * Order matters here. The manager must exist before initData passes it the Wi-Fi parameters.
     * initView needs the lists that initData fills and may start the single device. The result
     * launcher is registered during creation, as the Activity Result API requires registration
     * before the activity starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(false, R.layout.activity_bluetooth_add_list_layout)
        setTitleContent(R.string.device_add_title)
        addBLEDevManager = ZJViewerSdk.getInstance().newViewerBluetoothNewAddDev(this)
        initData()
        initView()
        initResultCallback()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The GATT link is closed before the manager is destroyed. Only the merged and added lists
        // are cleared here.
        addBLEDevManager?.closeGattConnection()
        addBLEDevManager?.destory()
        mergeDataList.clear()
        addSuccessList.clear()
    }

    /**
     * Handles a naming result delivered as a new intent. It renames the row with the matching
     * deviceId, hides its edit control and takes mIsNamed from the extra. If no row matches, the
     * list is left unchanged.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.run {
            val deviceName = getStringExtra("device_name")
            val deviceId = getStringExtra("deviceId")
            mIsNamed = getBooleanExtra("set_device_name", false)
            val model = mergeDataList.find { it.deviceId == deviceId } ?: return
            model.bluetoothName = deviceName
            model.isShowEdit = false
            adapter?.notifyItemChanged(mergeDataList.indexOf(model))
        }
    }

    /**
     * Builds the ready section from the JSON list in the intent, copies it into the merged list
     * and configures the manager. A missing or empty extra leaves the section holding only its
     * title.
     */
    private fun initData() {
        val modelList: MutableList<BluetoothDeviceModel> = ArrayList()
        val dataModel = intent.getStringExtra("intent_object_list")
        if (!TextUtils.isEmpty(dataModel)) {
            // The TypeToken keeps the generic element type, so Gson builds BluetoothDeviceModel
            // items instead of plain maps.
            val type = object : TypeToken<MutableList<BluetoothDeviceModel>>() {}.type
            val models: MutableList<BluetoothDeviceModel> = Gson().fromJson(dataModel, type)
            modelList.addAll(models)
        }
        // The title is always added, even with no devices. For example, two parsed devices give
        // [title(deviceNum 2), A, B], and none gives [title(deviceNum 0)].
        readyAddList.add(
            BluetoothDeviceModel(
                addedStatus = BluetoothAddListAdapter.STATUS_READY,
                isTitle = true,
                deviceNum = modelList.size
            )
        )
        readyAddList.addAll(modelList)
        if (modelList.size == 1) {
            singleBlueToothModel = modelList[0]
        }
        mergeDataList.addAll(readyAddList)
        ssid = intent.getStringExtra("ssid")
        password = intent.getStringExtra("wifi_pwd")

        deviceType = intent.getStringExtra("device_type")
        addDeviceType = intent.getStringExtra("add_device_type")

        // addBleCallback is a property initialised when the object is constructed, so it is
        // already set when onCreate reaches this line.
        addBLEDevManager?.setWifiParameters(ssid, password, 120L, addBleCallback)
    }

    private fun initResultCallback() {
        // Only DeviceNamingActivity.resultCode is handled. mIsNamed becomes true even when no data
        // comes back or no row matches the returned id.
        startActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == DeviceNamingActivity.resultCode) {
                mIsNamed = true
                val intent = result.data
                if (intent != null) {
                    val deviceName = intent.getStringExtra("device_name")
                    val deviceId = intent.getStringExtra("deviceId")
                    val deviceModel = mergeDataList.find { it.deviceId == deviceId }
                    if (deviceModel == null) {
                        return@registerForActivityResult
                    } else {
                        deviceModel.bluetoothName = deviceName
                        adapter?.notifyItemChanged(mergeDataList.indexOf(deviceModel))
                    }
                }
            }
        }
    }
    /**
     * Wires the list and the complete button, then starts connecting at once if exactly one device
     * was handed over.
     */
    private fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.device_list)
        complete_btn = findViewById(R.id.complete_btn)
        complete_btn?.setOnClickListener {
            SdkLogger.debugWithTag("BluetoothAddListActivity", "addSuccessList:${addSuccessList.size}")
            // A size of 2 means the title plus exactly one added device, so naming opens for index
            // 1 unless a name was already set. Sizes of 0 or 3 and more go straight back to the
            // main screen.
            if (addSuccessList.size != 2 || mIsNamed) {
                backToMainActivity()
            } else {
                val model = addSuccessList[1]
                val intent = Intent(this, DeviceAdditionNamingActivity::class.java)
                intent.putExtra("deviceId", model.deviceId)
                intent.putExtra("intent_is_add_device", true)
                intent.putExtra("device_name", model.bluetoothName)
                intent.putExtra("device_type", deviceType)
                startActivity?.launch(intent)
            }

        }
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
         adapter = BluetoothAddListAdapter()
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(AddListItemDecoration(this, adapter, 10))
        adapter?.setListener(this)
        // The adapter gets the merged list object itself. Later rebuilds clear and refill that
        // same list and call setData again.
        adapter?.setData(mergeDataList)

        singleBlueToothModel?.let {
            val syncIndex = mergeDataList.indexOf(it)
            // This return leaves initView entirely if the single model is not in the merged list.
            if (syncIndex == -1) {
                return
            }
            startDeviceConnect(mergeDataList[syncIndex])
        }
    }

    /**
     * Maps each click type to an action. Starting and pausing move the model between sections, and
     * the other types show dialogs.
     */
    override fun onItemClick(model: BluetoothDeviceModel, clickEventType: Int) {
        SdkLogger.debugWithTag("BluetoothAddListAdapter", "onItemClick :$model,clickEventType:$clickEventType")
        when (clickEventType) {
            // Opens naming for that row and passes intent_not_goto_main, unlike the complete
            // button. The new name comes back through initResultCallback.
            BluetoothAddListAdapter.CLICK_ADD -> {
                val intent = Intent(this, DeviceAdditionNamingActivity::class.java)
                intent.putExtra("deviceId", model.deviceId)
                intent.putExtra("intent_is_add_device", true)
                intent.putExtra("intent_not_goto_main", true)
                intent.putExtra("device_name", model.bluetoothName)
                intent.putExtra("device_type", deviceType)
                startActivity?.launch(intent)
            }
            BluetoothAddListAdapter.CLICK_FAILED_ICON -> {
                addUnknownErrorDialog()
            }
            BluetoothAddListAdapter.CLICK_TOGGLE -> {
                // Stops the device and puts it back in the ready section.
                pauseDeviceConnect(model)
            }
            BluetoothAddListAdapter.CLICK_RETRY -> {
                // startDeviceConnect acts only on models in readyAddList. Failed devices are
                // placed there by addRetryList, so a retry can restart them.
                startDeviceConnect(model)
            }
            BluetoothAddListAdapter.CLICK_OTHER_ACCOUNT -> {
                // otherAccount is filled by onAddedByOther. When it is empty, the general failure
                // dialog is shown instead.
                if (!TextUtils.isEmpty(model.otherAccount)) {
                    addByOtherAccountDialog(model.otherAccount)
                } else {
                    addUnknownErrorDialog()
                }
            }
            BluetoothAddListAdapter.CLICK_ALREADY_LISTED -> {
                alreadyAddedDialog()
            }
        }
    }

    /**
     * Moves a device from adding to added and rebuilds the merged list. Example: adding [title(2),
     * A(ADDING), B(SKIP)] and A succeeds, leaving [title(1), B], and B is promoted to ADDING. If
     * only the title would remain, the section is cleared so no empty header shows.
     */
    private fun addDeviceSuccess(addedModel: BluetoothDeviceModel, deviceId: String?) {
        addingList.remove(addedModel)
        addedModel.addedStatus = BluetoothAddListAdapter.STATUS_ADDED
        if (addingList.size >= 2) {
            addingList[0].deviceNum = addingList.size - 1
            for (i in 1 until addingList.size) {
                if (addingList[i].addedStatus == BluetoothAddListAdapter.STATUS_SKIP) {
                    addingList[i].addedStatus = BluetoothAddListAdapter.STATUS_ADDING
                    break
                }
            }
        } else {
            addingList.clear()
        }
        // The SDK's id replaces the row's id only when it is non-empty, so later naming uses the
        // id reported for the activated device.
        if (!TextUtils.isEmpty(deviceId)) {
            addedModel.deviceId = deviceId!!
        }
        //移除一个添加成功的设备，更新列表
        mergeDataList.clear()
        // A size above 1 means the title and at least one device are already present, and setting
        // count = size gives the count after the new device is added. Example: [title, X] has size
        // 2, so deviceNum becomes 2, then Y is appended.
        if (addSuccessList.size > 1) {
            addSuccessList[0].deviceNum = addSuccessList.size
        } else {
            addSuccessList.add(
                BluetoothDeviceModel(
                    addedStatus = BluetoothAddListAdapter.STATUS_ADDED,
                    isTitle = true,
                    deviceNum = 1
                )
            )
        }
        // Keeps a repeated success report for the same model from listing it twice.
        if (!addSuccessList.contains(addedModel)) {
            addSuccessList.add(addedModel)
        }
        mergeDataList.addAll(addSuccessList)
        mergeDataList.addAll(addingList)
        mergeDataList.addAll(readyAddList)
        adapter?.setData(mergeDataList)
        complete_btn?.isEnabled = true
    }

    /**
     * Runs after a row stops with a failure-like status. If the row directly below it in the
     * merged list is SKIP, that row is promoted to ADDING. Returning true tells the caller to
     * refresh both rows. The index is a position in the merged list, not in addingList.
     */
    private fun deviceAddFail(index: Int): Boolean {
        val nextIndex = index + 1
        if (mergeDataList.size > nextIndex &&
            mergeDataList[nextIndex].addedStatus == BluetoothAddListAdapter.STATUS_SKIP
        ) {
            mergeDataList[nextIndex].addedStatus = BluetoothAddListAdapter.STATUS_ADDING
            return true
        }
        return false
    }

    /**
     * Title rows of the ready and adding sections carry READY and ADDING themselves, so any
     * non-empty ready or adding section makes this true. A list holding only added or failed rows
     * makes it false.
     */
    private fun isCurrentAdded(): Boolean {
        for (model in mergeDataList) {
            if (model.addedStatus == BluetoothAddListAdapter.STATUS_READY || model.addedStatus == BluetoothAddListAdapter.STATUS_ADDING) {
                return true
            }
        }
        return false
    }

    /**
     * While devices are pending, asks for confirmation before leaving: confirm finishes the
     * activity, cancel only closes the dialog.
     */
    override fun goBack() {
        if (isCurrentAdded()) {
            DialogManager.getInstance().apply {
                setDialogCancelable(true)
                showUtilDialog(
                    this@BluetoothAddListActivity, object : DialogCallback {
                        override fun onConfirm() {
                            dismissDialogs()
                            finish()
                        }

                        override fun onCancel() {
                            dismissDialogs()
                        }
                    }
                )
                setTitle(R.string.alert_title)
                setContentText(R.string.bluetooth_add_device_prompt)
                setLeftButtonText(getString(R.string.cancel_btn))
                setRightButtonText(R.string.back_nav_item)
                setLeftButtonTextColor(R.color.color_007AFF)
                setRightButtonTextColor(R.color.color_007AFF)
            }
        } else {
            super.goBack()
        }
    }

    /**
     * Each handler ignores null models, MACs that match no row and rows marked STATUS_NOT_ADDED.
     * Its list and adapter work runs in a coroutine on the main thread.
     */
    private val addBleCallback: IAddDeviceCallback = object : IAddDeviceCallback {
            override fun onBleDeviceStatusChanged(model: BLEModel?) {
                // DISCONNECT reports are dropped before any coroutine is launched.
                if (model?.status == BleDeviceStatus.DISCONNECT) {
                    return
                }
                CoroutineScope(Dispatchers.Main).launch {
                    run {
                        model?.let {
                            val findIndex = findIndexByMacAddress(it)
                            if (findIndex < 0) {
                                return@launch
                            }
                            val addModel = mergeDataList[findIndex]
                            if (addModel.addedStatus == BluetoothAddListAdapter.STATUS_NOT_ADDED) {
                                return@launch
                            }
                            // Each status maps to a fixed percentage, for example CONNECTED_BLE
                            // sets 50. Any other status leaves the value at 0, so the row's
                            // progress is reset.
                            var progress = 0
                            when (it.status) {
                                BleDeviceStatus.CREATE_BIND_CODE -> {
                                    progress = 10
                                }
                                BleDeviceStatus.READY_CONNECT_BLE -> {
                                    progress = 30
                                }
                                BleDeviceStatus.CONNECTED_BLE -> {
                                    progress = 50
                                }
                                BleDeviceStatus.WRITE_DATA_SUCCESS -> {
                                    progress = 70
                                }
                                BleDeviceStatus.SUCCESS -> {
                                    progress = 100
                                }
                                else -> {}
                            }
                            addModel.addedProgress = progress
                            // Only this row is redrawn, because the list layout is unchanged.
                            adapter?.notifyItemChanged(findIndex)
                        }
                    }
                }
            }

            //添加成功
            override fun onActiveSuccess(model: BLEModel?, deviceId: String?) {
                // Saves the Wi-Fi pair, moves the row to the added section, then saves the row's
                // current bluetoothName under the id the SDK reported.
                CoroutineScope(Dispatchers.Main).launch {
                    if (model != null) {
                        val index = findIndexByMacAddress(model)
                        if (index < 0) {
                            return@launch
                        }
                        val currentModel = mergeDataList[index]
                        if (currentModel.addedStatus == BluetoothAddListAdapter.STATUS_NOT_ADDED) {
                            return@launch
                        }
                        PrefsHelper.getInstanceForName(this@BluetoothAddListActivity, "file_common").putString(ssid, password)
                        //根据规则更新UI
                        addDeviceSuccess(currentModel, deviceId)
                        SdkLogger.infoWithTag("BluetoothAddDevice1", "onActiveSuccess  deviceId：$deviceId")
                        saveDeviceName(deviceId, currentModel.bluetoothName)
                    }
                }
            }

            //已经被别人添加
            override fun onAddedByOther(model: BLEModel?, deviceId: String?, userId: String?) {
                CoroutineScope(Dispatchers.Main).launch {
                    if (model != null) {
                        val index = findIndexByMacAddress(model)
                        if (index < 0) {
                            return@launch
                        }
                        val addModel = mergeDataList[index]
                        if (addModel.addedStatus == BluetoothAddListAdapter.STATUS_NOT_ADDED) {
                            return@launch
                        }
                        // The account text comes from a vCard refresh. If the refresh fails, the
                        // cached share info for the same userId is used instead.
                        val promptHelper = AccountPromptHelper.get()
                        HmSdk.getInstance().userInstance.refreshUserVCardInfo(
                            userId, object : IRefreshVcardCallback {
                                override fun onError(errorCode: Int) {
                                    val shareUserVCardInfo = HmSdk.getInstance().userInstance.getShareUserVCardInfo(userId)
                                    val otherAccount = promptHelper.getPromptText(this@BluetoothAddListActivity, shareUserVCardInfo)
                                    ZJLog.d("BluetoothAddDevice1", "onAddedByOther2 deviceId:$deviceId  userId:$userId  otherAccount:$otherAccount")
                                    if (otherAccount.isNotEmpty()) {
                                        // The stored account text is what CLICK_OTHER_ACCOUNT
                                        // later shows in addByOtherAccountDialog.
                                        addModel.addedStatus = BluetoothAddListAdapter.STATUS_OTHER_ACCOUNT
                                        addModel.otherAccount = otherAccount
                                    } else {
                                        addModel.addedStatus = BluetoothAddListAdapter.STATUS_FAILED
                                    }
                                    // The index is looked up again because the merged list can be
                                    // rebuilt between the outer lookup and this callback, so the
                                    // earlier index may point at another row.
                                    val index = mergeDataList.indexOf(addModel)
                                    if (this@BluetoothAddListActivity.deviceAddFail(index)) {
                                        adapter?.notifyItemRangeChanged(index, 2)
                                    } else {
                                        adapter?.notifyItemChanged(index)
                                    }
                                }

                                override fun onGetUserVcardInfo(userVCardBean: UserVCardBean) {
                                    val otherAccount = promptHelper.getPromptText(this@BluetoothAddListActivity, userVCardBean)
                                    ZJLog.d("BluetoothAddDevice1", "onAddedByOther1 deviceId:$deviceId  userId:$userId  otherAccount:$otherAccount")
                                    if (otherAccount.isNotEmpty()) {
                                        addModel.addedStatus = BluetoothAddListAdapter.STATUS_OTHER_ACCOUNT
                                        addModel.otherAccount = otherAccount
                                    } else {
                                        addModel.addedStatus = BluetoothAddListAdapter.STATUS_FAILED
                                    }
                                    val index = mergeDataList.indexOf(addModel)
                                    if (this@BluetoothAddListActivity.deviceAddFail(index)) {
                                        adapter?.notifyItemRangeChanged(index, 2)
                                    } else {
                                        adapter?.notifyItemChanged(index)
                                    }
                                }
                            }
                        )
                        ZJLog.d("BluetoothAddDevice1", "onAddedByOther deviceId:$deviceId  userId:$userId")
                    }
                }
            }

            //已经被自己添加
            override fun onAddedBySelf(model: BLEModel?, deviceId: String?, userId: String?) {
                // Marks the row ALREADY_LISTED, whose tap shows alreadyAddedDialog. Unlike
                // onError, the model is not queued for retry.
                CoroutineScope(Dispatchers.Main).launch {
                    SdkLogger.infoWithTag("BluetoothAddDevice1", "deviceId:$deviceId,ownerId:$userId")
                    if (model != null) {
                        val index = findIndexByMacAddress(model)
                        if (index < 0) {
                            return@launch
                        }
                        val addModel = mergeDataList[index]
                        if (addModel.addedStatus == BluetoothAddListAdapter.STATUS_NOT_ADDED) {
                            return@launch
                        }
                        addModel.addedStatus = BluetoothAddListAdapter.STATUS_ALREADY_LISTED
                        if (deviceAddFail(index)) {
                            adapter?.notifyItemRangeChanged(index, 2)
                        } else {
                            adapter?.notifyItemChanged(index)
                        }
                    }
                }
            }

            //错误
            override fun onError(model: BLEModel?, errorMsg: String) {
                // Marks the row FAILED and queues it for retry. The merged list is not rebuilt
                // here, so the row stays in place until the next rebuild.
                CoroutineScope(Dispatchers.Main).launch {
                    SdkLogger.infoWithTag("BluetoothAddDevice1", "onError:$errorMsg")
                    if (model != null) {
                        val index = findIndexByMacAddress(model)
                        // Besides a missing MAC, this also rejects an index beyond the current
                        // list.
                        if (index < 0 || index >= mergeDataList.size) {
                            return@launch
                        }
                        val addModel = mergeDataList[index]
                        if (addModel.addedStatus == BluetoothAddListAdapter.STATUS_NOT_ADDED) {
                            return@launch
                        }
                        addModel.addedStatus = BluetoothAddListAdapter.STATUS_FAILED
                        addRetryList(addModel)
                        if (deviceAddFail(index)) {
                            adapter?.notifyItemRangeChanged(index, 2)
                        } else {
                            adapter?.notifyItemChanged(index)
                        }
                    }
                }
            }

            // Scans the merged list linearly and returns the first row whose MAC equals the
            // model's, or -1. TextUtils.equals treats two nulls as equal and one null as unequal.
            private fun findIndexByMacAddress(model: BLEModel): Int {
                for (index in mergeDataList.indices) {
                    val currentModel = mergeDataList[index]
                    if (TextUtils.equals(model.macAddress, currentModel.macAddress)) {
                        return index
                    }
                }
                return -1
            }
        }

    /**
     * Shows the account that already owns the device. One button opens the learn-more screen with
     * the account, passed both through the static setter and as an extra, and the other button
     * only closes the dialog.
     */
    private fun addByOtherAccountDialog(otherAccount: String) {
        val dialogManager = DialogManager.getInstance()
        dialogManager.showUtilDialog(
            this, object : DialogCallback {
                override fun onConfirm() {
                    AddDeviceLearnMoreActivity.setOtherAccount(otherAccount)
                    val learnMoreIntent = Intent(this@BluetoothAddListActivity, AddDeviceLearnMoreActivity::class.java)
                    learnMoreIntent.putExtra("intent_user_account", otherAccount)
                    learnMoreIntent.putExtra("device_type", "gateway_device")
                    startActivity(learnMoreIntent)
                }

                override fun onCancel() {
                    dialogManager.dismissDialogs()
                }
            }
        )
        // The tip is formatted with the app name, and the account is shown on its own line below
        // it.
        val tipsText = String.format(getString(R.string.account_prompt_tips_pro), getString(R.string.app_name_pro))
        dialogManager.setContentText(tipsText + " \n " + otherAccount)
        dialogManager.setLeftButtonText(getString(R.string.ok_btn))
        dialogManager.setRightButtonText(getString(R.string.understanding_details))
        dialogManager.setRightButtonTextColor(R.color.theme_color)
        dialogManager.setLeftButtonTextColor(R.color.theme_color)
        dialogManager.setTitle(getString(R.string.alert_title))
    }

    /**
     * Only the failure dialog is shown. The failed device's BLE session already ended when it
     * failed, so the shared add manager is kept and the other devices' adds go on.
     */
    private fun addUnknownErrorDialog() {
        val dialogManager = DialogManager.getInstance()
        dialogManager.setDialogCancelable(true)

        // The failure layout's know button is the way the dialog closes itself, through the shared
        // DialogManager.
        val viewAdd = layoutInflater.inflate(R.layout.bluetooth_add_device_failed_dialog, null, false)
        viewAdd.findViewById<View>(R.id.confirm_know_btn_tv)
            .setOnClickListener {
                dialogManager.dismissDialogs()
            }
        dialogManager.showDialogNoDismiss(this, viewAdd)
    }

    private fun alreadyAddedDialog() {
        CommonDialogs.getSharedInstance().showMessageDialog(this, R.string.alert_title, getString(R.string.add_already_listed))
    }

    /**
     * Moves a ready device into the adding section and asks the manager to connect it. Example:
     * ready [title(2), A, B] with nothing adding, starting A gives adding [title(1), A(ADDING)]
     * and ready [title(1), B]. Starting B next clears ready, because only its title would remain,
     * and gives adding [title(2), A, B(SKIP)].
     */
    private fun startDeviceConnect(readyAddModel: BluetoothDeviceModel) {
        if (!readyAddList.contains(readyAddModel)) {
            return
        }
        readyAddList.remove(readyAddModel)
        if (readyAddList.size < 2) {
            readyAddList.clear()
        } else {
            readyAddList[0].deviceNum = readyAddList.size - 1
        }
        mergeDataList.clear()
        // A size above 1 means a device is already running, so the newcomer waits as SKIP and the
        // count becomes size. Otherwise a new title is created and the device runs at once.
        if (addingList.size > 1) {
            addingList[0].deviceNum = addingList.size
            readyAddModel.addedStatus = BluetoothAddListAdapter.STATUS_SKIP
        } else {
            val viewModel = BluetoothDeviceModel(
                addedStatus = BluetoothAddListAdapter.STATUS_ADDING,
                isTitle = true,
                deviceNum = 1
            )
            if (!addingList.contains(viewModel)) {
                addingList.add(viewModel)
            }
            readyAddModel.addedStatus = BluetoothAddListAdapter.STATUS_ADDING
        }
        addingList.add(readyAddModel)
        mergeDataList.addAll(addSuccessList)
        mergeDataList.addAll(addingList)
        mergeDataList.addAll(readyAddList)
        adapter?.setData(mergeDataList)
        // The connect request is sent for every started device, including one just marked SKIP.
        addBLEDevManager?.connectBleDeviceByModel(readyAddModel.macAddress)
    }

    /**
     * Reverses startDeviceConnect: the device goes back to ready as READY and its BLE add is
     * cancelled. Example: adding [title(1), A] pausing A clears the adding section, and ready
     * [title(1), B] becomes [title(2), B, A].
     */
    private fun pauseDeviceConnect(addingModel: BluetoothDeviceModel) {
        if (!addingList.contains(addingModel)) {
            return
        }
        addingList.remove(addingModel)
        addingModel.addedStatus = BluetoothAddListAdapter.STATUS_READY
        if (addingList.size < 2) {
            addingList.clear()
        } else {
            addingList[0].deviceNum = addingList.size - 1
        }
        mergeDataList.clear()
        if (readyAddList.size > 1) {
            readyAddList[0].deviceNum = readyAddList.size
        } else {
            readyAddList.add(
                BluetoothDeviceModel(
                    addedStatus = BluetoothAddListAdapter.STATUS_READY,
                    isTitle = true,
                    deviceNum = 1
                )
            )
        }
        readyAddList.add(addingModel)
        mergeDataList.addAll(addSuccessList)
        mergeDataList.addAll(addingList)
        mergeDataList.addAll(readyAddList)
        adapter?.setData(mergeDataList)
        addBLEDevManager?.cancelBleDeviceByModel(addingModel.macAddress)
    }

    /**
     * Moves a failed model from adding to ready, adding it only once. The section titles and the
     * merged list are not updated here.
     */
    private fun addRetryList(addFailedModel: BluetoothDeviceModel) {
        if (addingList.contains(addFailedModel)) {
            addingList.remove(addFailedModel)
        }
        if (!readyAddList.contains(addFailedModel)) {
            readyAddList.add(addFailedModel)
        }
    }

    /**
     * One counter is shared by every name save in this activity, and it returns to 0 only after a
     * save falls back to prefs.
     */
    private var saveNameRequestCount = 0
    /**
     * Wakes the device through DeviceManager, then sets its name through the SDK. With the counter
     * at 0, the first call and three delayed retries are attempted. On the fourth failure the
     * counter is 3, so the name goes to prefs under "device_name" plus the deviceId.
     */
    private fun saveDeviceName(deviceId: String?, deviceName: String?) {
        DeviceManager.getInstance().retryWakeUp(deviceId, object : ActionCallback() {
            override fun onReady() {
                val device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                val context = BaseApplication.getInstance()
                device.setDeviceName(context, deviceName, object : IResultCallback {
                    override fun onSuccess() {
                        ZJLog.d("BluetoothSaveDeviceName", "蓝牙设备添加保存名称成功 deviceId:$deviceId  deviceName$deviceName")
                    }

                    override fun onError(code: Int) {
                        // 最多重试 3 次，之后把名称先存到本地
                        if (saveNameRequestCount < 3) {
                            saveNameRequestCount++
                            this@BluetoothAddListActivity.handler.postDelayed({
                                saveDeviceName(deviceId, deviceName)
                            }, 1000L)
                        } else {
                            saveNameRequestCount = 0
                            PrefsHelper.getInstance(this@BluetoothAddListActivity).putString("device_name" + deviceId, deviceName)
                        }
                    }
                })
            }

        })

    }

}
