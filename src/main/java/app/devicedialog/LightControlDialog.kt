/*
 * Shows a dialog for one lamp device, where the user picks a preset light mode or sets brightness
 * and colour temperature with two sliders, and every change is pushed to the device through the
 * viewer SDK's IoT instance. refresh reads the lamp's stored prop and buss JSON from
 * DeviceRepository, builds the mode grid and sets the sliders; show opens the dialog and calls
 * refresh(true), which also keeps a snapshot of buss. Slider releases and mode taps send quietly
 * through sendToDevice, OK sends with a loading dialog and closes on the result, and cancel writes
 * the snapshot back through applyBuss. Adding, editing and dismissal are left to the
 * LightControlCallback set by the caller.
 */
package app.devicedialog

import app.ui.adapter.LightControlAdapter
import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.IZJViewerIoT
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.base.utils.JsonSerializer
import com.torrelia.framwork.R
import com.torrelia.framwork.bean.prop.LightControlBuss
import com.torrelia.framwork.bean.prop.LightControlItemData
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.LightControlSeekBar
import app.util3.DeviceRepository
import app.common.ToastUtil

/**
 * 灯光控制对话框
 *
 * @property activity 当前Activity
 * @property deviceId 设备ID
 * @property view 对话框根视图
 * @property sceneList 场景列表视图
 * @property brightnessBar 亮度滑块
 * @property colorTemperatureBar 色温滑块
 * @property cancelBtn 取消按钮
 * @property okBtn 确定按钮
 * @property brightnessTv 亮度标签
 * @property colorTemperatureTv 色温标签
 * @property iotViewer IoT控制器
 * @property deviceOnline 设备是否在线
 * @property selectedIndex 当前选中项索引
 * @property modes 灯光模式列表
 * @property dialogHelper 对话框管理器
 * @property progressDialog 进度对话框管理器
 * @property adapter 列表适配器
 * @property hasBrightness 设备是否支持亮度调节
 * @property hasColorTemperature 设备是否支持色温调节
 * @property prop 设备属性
 * @property propMap 设备属性映射
 * @property bean IoT设备Bean
 * @property buss 灯光控制业务数据
 * @property task IoT任务
 * @property callback 对话框回调
 */
class LightControlDialog(
    val activity: Activity,
    val deviceId: String
) {
    /**
     * Kotlin runs property initializers in declaration order, so this inflation must stay above
     * the findViewById fields below, and the init block must stay after all of them.
     */
    private val view: View = LayoutInflater.from(activity)
        .inflate(R.layout.light_control_dialog, null, false)
    private val sceneList: RecyclerView = view.findViewById(R.id.lightSceneRv)
    private val brightnessBar: LightControlSeekBar = view.findViewById(R.id.brightnessPB)
    private val colorTemperatureBar: LightControlSeekBar = view.findViewById(R.id.colorTemperaturePB)
    private val cancelBtn: View = view.findViewById(R.id.cancel_btn)
    private val okBtn: View = view.findViewById(R.id.ok_btn)
    private val brightnessTv: TextView = view.findViewById(R.id.brightnessTv)
    private val colorTemperatureTv: TextView = view.findViewById(R.id.colorTemperatureTv)
    /**
     * The one IoT instance used for every write, by both applyBuss and sendToDevice.
     */
    private val iotViewer: IZJViewerIoT = ZJViewerSdk.getInstance().newIoTInstance(deviceId)

    /**
     * When this is true, the grid has no add button and tapping a selected mode does not open
     * editing; the same flag is also passed to the adapter.
     */
    private val deviceOnline: Boolean = DeviceManager.getInstance().isShareDevice(deviceId)

    /**
     * -1 means free mode, with no preset selected; otherwise it is an index into modes, which
     * sendToDevice reads to pick the preset's values.
     */
    private var selectedIndex: Int = -1

    private val modes: MutableList<LightControlItemData> = mutableListOf()

    private var hasBrightness: Boolean = false
    private var hasColorTemperature: Boolean = false
    private var prop: String? = null
    private var propMap: Map<*, *>? = null
    private var bean: InnerIoTBean? = null

    /**
     * Snapshot of the device state, taken only by refresh(true), so cancel restores the state from
     * when the dialog was last shown.
     */
    private var buss: LightControlBuss? = null
    /**
     * Holds at most one outstanding request, because each new write cancels the one before it.
     */
    private var task: ITask? = null
    private var callback: LightControlCallback? = null

    private val dialogHelper: DialogManager = DialogManager.getInstance()
    private val progressDialog: DialogManager = DialogManager.getInstance()

    private val adapter: LightControlAdapter = LightControlAdapter(deviceOnline)

    init {
        // 初始化UI和监听器
        brightnessBar.setImageTip(
            R.mipmap.light_ic_brightness_less,
            R.mipmap.light_ic_brightness,
            R.mipmap.light_ic_brightness_white
        )

        val warmText = activity.resources.getString(R.string.warm)
        val coldText = activity.resources.getString(R.string.cold)
        colorTemperatureBar.setTextTip(warmText, coldText)

        // Three columns, so up to six modes, or fewer modes plus the add button, fill at most two
        // rows.
        sceneList.layoutManager = GridLayoutManager(activity, 3)
        sceneList.adapter = adapter

        bindListeners()
    }

    /**
     * 应用业务数据到设备
     */
    fun applyBuss() {
        // With no captured buss there is nothing to restore, so cancel sends nothing and only closes the dialog.
        if (buss == null) {
            dialogHelper.dismissDialogs()
            return
        }

        // Drops any slider or mode write still in flight, so it cannot land after the restore.
        task?.cancelRequest()
        task = null

        val deviceRepository = DeviceRepository
        val itemBean = deviceRepository.findInnerLamp(deviceId)

        // If the lamp is not found, nothing is sent and the dialog stays open.
        if (itemBean != null) {
            progressDialog.showLoading(activity)
            // Both outcomes close the loading and main dialogs, and the error code is ignored.
            task = iotViewer.setInIoTBuss(
                itemBean.ioTType,
                itemBean.ioTId,
                deviceRepository.restoreBuss(buss!!, itemBean),
                object : IResultCallback {
                    override fun onError(errorCode: Int) {
                        progressDialog.dismissDialogs()
                        dialogHelper.dismissDialogs()
                    }

                    override fun onSuccess() {
                        progressDialog.dismissDialogs()
                        dialogHelper.dismissDialogs()
                    }
                }
            )
        }
    }

    /**
     * 检查当前亮度和色温是否匹配已存在的模式
     */
    fun matchesExistingMode(): Boolean {
        var brightnessExists = false
        var colorTemperatureExists = false

        // Progress values are compared as strings with the stored mode fields, so 50 matches "50"
        // but not "050"; each flag is set by any mode, and the two flags need not come from the
        // same mode.
        modes.forEach {
            if (brightnessBar.getProgress().toString() == it.brightness && !brightnessExists) {
                brightnessExists = true
            }
            if (colorTemperatureBar.getProgress().toString() == it.colorTemperature && !colorTemperatureExists) {
                colorTemperatureExists = true
            }
        }

        // Only supported capabilities count; with neither one the result is false, so the add
        // button always reaches the callback.
        return when {
            hasColorTemperature && hasBrightness -> brightnessExists && colorTemperatureExists
            hasBrightness -> brightnessExists
            hasColorTemperature -> colorTemperatureExists
            else -> false
        }
    }

    /**
     * 显示对话框
     */
    fun show() {
        // The first show builds the dialog and registers the dismiss hook; later calls reuse the
        // existing dialog.
        if (dialogHelper.getDecorView() == null) {
            dialogHelper.showDialogWithTheme(activity, view, R.style.dialogNoBg, false) { dialog ->
                onDialogDismiss(dialog)
            }
        } else {
            dialogHelper.showExistingDialogs()
        }

        // Runs with isInit true every time, so the cancel snapshot is retaken on each show.
        refresh(true)
    }

    /**
     * 绑定监听器
     */
    fun bindListeners() {
        okBtn.setOnClickListener { onOkClick(it) }
        cancelBtn.setOnClickListener { onCancelClick(it) }
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        // One listener is shared by both bars.
        val listener = object : LightControlSeekBar.OnProgressChangedListener {
            override fun onTrackingStopped() {
                // Releasing either bar sends silently, so the lamp follows the slider while the
                // dialog stays open.
                sendToDevice(true)
            }

            override fun onProgressChanged(progress: Int, fromUser: Boolean) {
                // Moving a slider by hand leaves the preset: clearing the selection makes the next
                // send use mode "0" with the slider values.
                if (fromUser && selectedIndex != -1) {
                    selectedIndex = -1

                    for (i in adapter.data.indices) {
                        adapter.data[i].isSelected = false
                    }

                    adapter.notifyDataSetChanged()
                }
            }
        }

        colorTemperatureBar.mListener = listener
        brightnessBar.mListener = listener
    }

    /**
     * 对话框关闭回调
     */
    private fun onDialogDismiss(dialog: DialogInterface?) {
        callback?.onDismiss()
    }

    /**
     * 确定按钮点击处理
     */
    private fun onOkClick(view: View) {
        // A non-silent send, so a loading dialog is shown and the result closes the dialog.
        sendToDevice(false)
    }

    /**
     * 取消按钮点击处理
     */
    private fun onCancelClick(view: View) {
        applyBuss()
    }

    /**
     * 列表项点击处理
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data[position]

        // The add button carries no light values; it only hands the current slider values to the
        // callback when they do not repeat a stored mode.
        if (item.isAddBtn) {
            // 添加按钮
            if (matchesExistingMode()) {
                ToastUtil.show(activity.resources.getString(R.string.repetition_of_light_value))
            } else {
                callback?.onAddItem(brightnessBar.getProgress(), colorTemperatureBar.getProgress())
            }
        } else {
            // Selecting a mode moves both sliders to its values and sends it silently; toInt
            // throws on an empty or non-numeric stored value.
            if (!item.isSelected) {
                // 选择场景
                selectedIndex = position

                for (i in this.adapter.data.indices) {
                    val data = this.adapter.data[i]
                    data.isSelected = i == position
                }

                this.adapter.notifyDataSetChanged()
                brightnessBar.setProgress(item.brightness.toInt())
                colorTemperatureBar.setProgress(item.colorTemperature.toInt())
                // Tapping an already-selected mode opens editing only when deviceOnline is false;
                // otherwise the tap does nothing.
                sendToDevice(true)
            } else if (!deviceOnline) {
                // 编辑场景
                callback?.onItemEdit(item)
            }
        }
    }

    /**
     * 刷新对话框数据
     */
    fun refresh(isInit: Boolean) {
        val deviceRepository = DeviceRepository
        // Reads the lamp again on every refresh, so changes saved elsewhere, such as added or
        // edited modes, appear here.
        bean = deviceRepository.findInnerLamp(deviceId)

        prop = bean?.prop
        // Capabilities come only from which keys the prop JSON contains, not from their values.
        propMap = JsonSerializer.fromJson(prop, MutableMap::class.java)

        // 检查设备能力
        hasBrightness = propMap?.containsKey("Brightness") ?: false
        hasColorTemperature = propMap?.containsKey("ColorTemperature") ?: false

        // These defaults stay in place when the lamp has no buss.
        var brightness = 100
        var colorTemp = 100

        selectedIndex = -1
        modes.clear()

        // 解析业务数据
        val buss1 = bean?.buss
        if (!buss1.isNullOrEmpty()) {
            val lightBuss = JsonSerializer.fromJson(bean?.buss, LightControlBuss::class.java)

            // Later refreshes, for example after an add or edit, update the UI but keep the
            // snapshot from the first call.
            if (isInit) {
                buss = lightBuss
            }

            var lightControlMode = lightBuss.curModeId
            // An empty current mode id is treated as free mode "0".
            if (lightControlMode.isEmpty()) {
                lightControlMode = "0"
            }

            if (lightControlMode == "0") {
                // 自由模式
                brightness = if (lightBuss.brightness.isEmpty()) {
                    100
                } else {
                    lightBuss.brightness.toInt()
                }

                // A colour temperature of 100 is shown as 99, and an empty value also gives 99;
                // brightness is not clamped.
                if (lightBuss.colorTemperature == "100") {
                    lightBuss.colorTemperature = "99"
                }

                colorTemp = if (lightBuss.colorTemperature.isEmpty()) {
                    99
                } else {
                    lightBuss.colorTemperature.toInt()
                }
            } else {
                // 预设模式
                brightness = 100
                colorTemp = 100
            }

            val modeList = lightBuss.modeList
            modes.clear()

            if (modeList.isNotEmpty()) {
                for (i in modeList.indices) {
                    val mode = modeList[i]
                    // The match is by modeId, and if several modes share the id, the last one
                    // wins.
                    val selected = lightControlMode == mode.modeId

                    // Writes the clamped value back into the parsed mode, so the grid and later
                    // sends use 99 too.
                    if (mode.colorTemperature == "100") {
                        mode.colorTemperature = "99"
                    }

                    if (selected) {
                        selectedIndex = i
                        brightness = mode.brightness.toInt()
                        colorTemp = mode.colorTemperature.toInt()
                    }

                    modes.add(
                        LightControlItemData(
                            mode.modeId,
                            mode.name,
                            mode.brightness,
                            mode.colorTemperature,
                            selected,
                            false
                        )
                    )
                }
            }
        }

        // 模式少于6个且 deviceOnline 为 false 时追加"添加"按钮
        if (modes.size < 6 && !deviceOnline) {
            modes.add(LightControlItemData("", "", "", "", false, true))
        }

        // 更新UI
        brightnessTv.visibility = if (hasBrightness) View.VISIBLE else View.GONE
        brightnessBar.visibility = if (hasBrightness) View.VISIBLE else View.GONE
        colorTemperatureTv.visibility = if (hasColorTemperature) View.VISIBLE else View.GONE
        colorTemperatureBar.visibility = if (hasColorTemperature) View.VISIBLE else View.GONE

        // Unsupported bars are hidden and keep their previous progress.
        if (hasBrightness) {
            brightnessBar.setProgress(brightness)
        }

        if (hasColorTemperature) {
            colorTemperatureBar.setProgress(colorTemp)
        }

        adapter.setNewInstance(modes)
        adapter.notifyDataSetChanged()
    }

    /**
     * 发送数据到设备
     */
    fun sendToDevice(silent: Boolean) {
        // Cancelling first makes sure only the newest write can report a result, so a quick run of
        // slider releases sends just the last state.
        task?.cancelRequest()
        task = null

        val deviceRepository = DeviceRepository
        val itemBean = deviceRepository.findInnerLamp(deviceId)

        itemBean?.let {
            // A selected preset sends its stored values under its own modeId; free mode sends "0"
            // with the current slider progress. The add button is never selected, so the index
            // always points at a real mode.
            val buss: String = if (selectedIndex > -1) {
                val item = modes[selectedIndex]
                deviceRepository.buildBussJson(
                    it,
                    item.modeId,
                    item.brightness,
                    item.colorTemperature
                )
            } else {
                deviceRepository.buildBussJson(
                    it,
                    "0",
                    brightnessBar.getProgress().toString(),
                    colorTemperatureBar.getProgress().toString()
                )
            }

            if (!silent) {
                progressDialog.showLoading(activity)
            }

            // The callback holds this dialog so that, for non-silent sends, it can close both
            // dialogs.
            task = iotViewer.setInIoTBuss(
                it.ioTType,
                it.ioTId,
                buss,
                SaveResultCallback(silent, this)
            )
        }
    }

    /**
     * 设置回调
     */
    fun setCallback(callback: LightControlCallback) {
        this.callback = callback
    }

    /**
     * 保存结果回调
     */
    private class SaveResultCallback(
        private val quiet: Boolean,
        private val dialog: LightControlDialog
    ) : IResultCallback {

        /**
         * Silent sends ignore both outcomes, while a failed non-silent send shows a toast and
         * still closes the dialog.
         */
        override fun onError(errorCode: Int) {
            if (!quiet) {
                ToastUtil.show(
                    dialog.activity.resources.getString(R.string.save_faild)
                )
                dialog.progressDialog.dismissDialogs()
                dialog.dialogHelper.dismissDialogs()
            }
        }

        override fun onSuccess() {
            if (!quiet) {
                dialog.progressDialog.dismissDialogs()
                dialog.dialogHelper.dismissDialogs()
            }
        }
    }

    /**
     * 灯光控制回调接口
     */
    interface LightControlCallback {
        /**
         * Receives raw slider progress; the dialog does not store the new mode itself, so refresh
         * has to be called for it to appear.
         */
        fun onAddItem(brightness: Int, colorTemperature: Int)
        /**
         * Called only for an already-selected mode when deviceOnline is false.
         */
        fun onItemEdit(item: LightControlItemData)
        /**
         * Fired from the dialog's dismiss hook, which is registered when the dialog is first
         * shown.
         */
        fun onDismiss()
    }
}
