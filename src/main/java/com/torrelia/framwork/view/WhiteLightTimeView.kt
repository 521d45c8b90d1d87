/*
 * A compound view that shows one device's white-light schedule and saves it. It has an on/off
 * switch, an all-day item and a timed item, plus an optional light-control row. setDevice must run
 * first: it binds the device, creates or re-initialises the WelnoToTimeSelectDialog that holds the
 * pending time frame and performs the policy saves, loads lamp capabilities from DeviceRepository,
 * and hides the whole view unless the camera reports full-colour support. The visible indicator
 * icon and the tips text act as the pending selection: the switch and item clicks change them, and
 * setTime reads them to choose between saveDayLong, savePolicyTime and closePolicyTime. updateFlag
 * and savedTimeText record whether the UI differs from what was loaded, so unchanged state skips
 * the save.
 */
package com.torrelia.framwork.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum
import com.hm.base.utils.JsonSerializer
import com.hm.base.utils.KdToast
import com.torrelia.framwork.R
import com.torrelia.framwork.bean.prop.LightControlBuss
import com.torrelia.framwork.bean.prop.LightControlItemData
import com.torrelia.framwork.dialog.WelnoToTimeSelectDialog
import com.torrelia.framwork.utiles.DialogManager
import app.devicedialog.AddSceneDialog
import app.devicedialog.LightControlDialog
import app.devicedialog.SceneEditDialog
import callback.MultiLightTimeSettingCallback
import app.util3.DeviceRepository

class WhiteLightTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayoutCompat(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * The activity passed to setDevice, used to show the loading dialog and the scene dialogs;
     * until setDevice runs it is null, and saveBrightness and saveLightControlItem then return
     * without showing anything.
     */
    private var activity: Activity? = null
    private var lightingContentTips: AppCompatTextView? = null
    private var longBrightIv: ImageView? = null
    private var timingIv: ImageView? = null
    private var lightingSwitch: SwitchCompat? = null
    private var longBrightItemLayout: View? = null
    private var timingItemLayout: View? = null
    private var line1: View? = null
    private var line2: View? = null
    private var line3: View? = null
    private var timingItem: View? = null
    private var longBrightItem: View? = null
    private var deviceId: String? = null
    /**
     * True when the switch position differs from the open flag of the stored white-lamp time
     * policy. It is recomputed on every switch change and reset to false in setDevice, and it
     * forces saveTime to write even when the texts match.
     */
    private var updateFlag = false
    /**
     * Read from the XML attributes in initView before the first findViews call. It enables title
     * restyling, the loading dialog, and the INVISIBLE/GONE handling of the divider line group.
     */
    private var isSettingPage = false
    private var featureSupported = false
    private var lightControlRoot: View? = null
    private var lightControlDescTv: TextView? = null
    private var lightControlGroup: Group? = null
    private var lightControlDialog: LightControlDialog? = null
    /**
     * True when the inner lamp's prop JSON has a Brightness or ColorTemperature key.
     * setItemsVisible and closeLightPolicyTime check it.
     */
    private var lightControlSupported = false
    private var supportsBrightness = false
    private var supportsColorTemperature = false
    private var whiteLightOnTimeGroup: Group? = null
    private var whiteLightLineGroup: Group? = null
    /**
     * Created on the first setDevice call and reused for later devices through initData. Several
     * click and save paths dereference it with !!, so they depend on setDevice having run.
     */
    private var welnoToTimeSelectDialog: WelnoToTimeSelectDialog? = null
    /**
     * Assigned only on the setting page; elsewhere the safe calls skip showLoading and
     * dismissDialogs.
     */
    private var loadingDialog: DialogManager? = null
    private var itemTitleTextSize = 0f

    /**
     * Snapshot of the dialog's current time string, taken at the end of setDevice after initData;
     * saveTime compares against it to detect edits.
     */
    private var savedTimeText: String? = ""

    init {
        initView(context, attrs)
    }

    /**
     * Resolves the child views. It is called from initView after inflation and again on attach. On
     * the setting page it recolours the three titles and sets their size in pixels from
     * itemTitleTextSize.
     */
    private fun findViews() {
        lightingSwitch = findViewById(R.id.lighting_switch)
        longBrightItemLayout = findViewById(R.id.long_bright_item_layout)
        timingItemLayout = findViewById(R.id.timing_item_layout)
        lightingContentTips = findViewById(R.id.lighting_content_tips)
        longBrightIv = findViewById(R.id.long_bright_iv)
        timingIv = findViewById(R.id.timing_iv)
        whiteLightOnTimeGroup = findViewById(R.id.white_light_on_time_group)
        whiteLightLineGroup = findViewById(R.id.white_light_line_group)
        lightControlRoot = findViewById(R.id.lightControlRoot)
        lightControlDescTv = findViewById(R.id.lightControlDescTv)
        lightControlGroup = findViewById(R.id.lightControlGroup)
        line3 = findViewById(R.id.line3)
        timingItem = findViewById(R.id.timing_item)
        line2 = findViewById(R.id.line2)
        line1 = findViewById(R.id.line1)
        longBrightItem = findViewById(R.id.long_bright_item)
        if (isSettingPage) {
            val lightingTitle: AppCompatTextView? = findViewById(R.id.lighting_title)
            // The same ids stored as plain Views in longBrightItem and timingItem are read here as
            // text views so their titles can be styled.
            val longBrightTitle: AppCompatTextView? = findViewById(R.id.long_bright_item)
            val timingTitle: AppCompatTextView? = findViewById(R.id.timing_item)
            lightingTitle?.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            longBrightTitle?.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            timingTitle?.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            lightingTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTitleTextSize)
            longBrightTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTitleTextSize)
            timingTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTitleTextSize)
        }
    }

    private fun bindListeners() {
        longBrightItemLayout?.setOnClickListener(this)
        lightControlRoot?.setOnClickListener(this)
        timingItemLayout?.setOnClickListener(this)

        // The switch shows or hides the option rows, then updates the tips text and icons. When it
        // is on and a frame is pending, a timed frame that is not day-long shows the timing icon
        // and a day-long frame shows the long-bright icon; any other frame leaves the icons as
        // they are. With no pending frame it falls back to the all-day text and icon. When off,
        // the prompt text is shown and both icons are hidden.
        lightingSwitch?.setOnCheckedChangeListener { buttonView, isChecked ->
            setItemsVisible(isChecked)
            // the switch now differs from the stored policy state
            updateFlag = isTimerOpen() != isChecked
            if (isChecked) {
                val waitToSaveTimeFrame = welnoToTimeSelectDialog?.getCurrentString()
                if (!TextUtils.isEmpty(waitToSaveTimeFrame) && welnoToTimeSelectDialog != null) {
                    lightingContentTips?.text = waitToSaveTimeFrame
                    if (!welnoToTimeSelectDialog!!.isDayLong() && welnoToTimeSelectDialog!!.isTimeing()) {
                        longBrightIv?.visibility = GONE
                        timingIv?.visibility = VISIBLE
                    } else if (welnoToTimeSelectDialog!!.isDayLong()) {
                        longBrightIv?.visibility = VISIBLE
                        timingIv?.visibility = GONE
                    }
                } else {
                    val allDayString =
                        if (welnoToTimeSelectDialog != null) welnoToTimeSelectDialog?.getAllDayString() else null
                    lightingContentTips?.text = allDayString
                    longBrightIv?.visibility = VISIBLE
                    timingIv?.visibility = GONE
                }
            } else {
                lightingContentTips?.setText(R.string.manually_set_color_time_period)
                longBrightIv?.visibility = GONE
                timingIv?.visibility = GONE
            }
            // On the setting page the line group keeps its space (INVISIBLE) while the switch is
            // on and collapses (GONE) while it is off.
            if (isSettingPage) {
                if (isChecked) {
                    whiteLightLineGroup?.visibility = View.INVISIBLE
                } else {
                    whiteLightLineGroup?.visibility = View.GONE
                }
            }
        }
    }

    fun setDevice(self: Activity, id: String) {
        if (!TextUtils.isEmpty(deviceId) && deviceId == id) {
        }
        activity = self
        // A different id drops the light-control dialog, so initLightControl builds a new one
        // bound to the new device; the same id keeps the existing dialog.
        if (deviceId != id) {
            lightControlDialog = null
        }
        deviceId = id
        updateFlag = false
        if (welnoToTimeSelectDialog == null) {
            welnoToTimeSelectDialog =
                WelnoToTimeSelectDialog(self, id, false)
            welnoToTimeSelectDialog?.setWelnoToTimeSettingCallback(object :
                MultiLightTimeSettingCallback {
                // A confirmed pick marks the selection as timed by showing the timing icon, which
                // is what setTime later reads to call savePolicyTime.
                override fun onConfirm(selectdString: String) {
                    lightingContentTips?.text = selectdString
                    longBrightIv?.visibility = GONE
                    timingIv?.visibility = VISIBLE
                }

                override fun onCancel() {}
            })
        } else {
            welnoToTimeSelectDialog?.initData(id)
        }
        // loadLightControl runs before the switch state is applied, so lightControlSupported is
        // current when setItemsVisible decides on the light-control group.
        loadLightControl(self, id)
        // Taken after initData so the snapshot matches the schedule loaded for this id.
        savedTimeText = welnoToTimeSelectDialog?.getCurrentString()
        val viewer = ZJViewerSdk.getInstance().newDeviceInstance(id)
        val deviceInfo = viewer.deviceInfo
        var companyId = deviceInfo?.companyId ?: ""
        val camInfo = viewer.camInfo
        val isOldDevice = ZJViewerSdk.getInstance().oldInstance.isOldDevice(id)
        // fullColorMode 1 qualifies on its own. Mode 0 qualifies only with the hard-coded
        // companyId and a device that the old instance does not report as old. Every other case
        // hides the view.
        featureSupported = camInfo.fullColorMode == 1 || (camInfo.fullColorMode == 0 && "0000213ed0cdb8bc" == companyId && !isOldDevice)
        if (featureSupported) {
            visibility = VISIBLE
            val openTimeFlag: Boolean = welnoToTimeSelectDialog?.isOpenTime() ?: false
            // CompoundButton calls the change listener only when the checked state changes. The
            // branch below therefore repeats the listener's UI work so the view is correct even
            // when the state is unchanged.
            lightingSwitch?.isChecked = openTimeFlag
            if (isSettingPage) {
                if (lightingSwitch?.isChecked == true) {
                    whiteLightLineGroup?.visibility = View.INVISIBLE
                } else {
                    whiteLightLineGroup?.visibility = View.GONE
                }
            } else {
                whiteLightLineGroup?.visibility = VISIBLE
            }
            if (lightingSwitch?.isChecked==true) {
                setItemsVisible(true)
                val waitToSaveTimeFrame = welnoToTimeSelectDialog?.getCurrentString()
                if (!TextUtils.isEmpty(waitToSaveTimeFrame) && welnoToTimeSelectDialog != null) {
                    lightingContentTips?.text = waitToSaveTimeFrame
                    if (!welnoToTimeSelectDialog!!.isDayLong() && welnoToTimeSelectDialog!!.isTimeing()) {
                        longBrightIv?.visibility = GONE
                        timingIv?.visibility = VISIBLE
                    } else if (welnoToTimeSelectDialog!!.isDayLong()) {
                        longBrightIv?.visibility = VISIBLE
                        timingIv?.visibility = GONE
                    }
                } else {
                    // Unlike the switch listener, this fallback sets only the all-day text and
                    // leaves the icons untouched.
                    val allDayString =
                        if (welnoToTimeSelectDialog != null) welnoToTimeSelectDialog?.getAllDayString() else null
                    lightingContentTips?.text = allDayString
                }
            } else {
                setItemsVisible(false)
                lightingContentTips?.setText(R.string.manually_set_color_time_period)
            }
        } else {
            visibility = GONE
        }
    }

    /**
     * Shows or hides all option rows and divider lines together. The light-control group also
     * needs lightControlSupported, so it stays hidden for lamps without brightness or
     * colour-temperature props.
     */
    private fun setItemsVisible(visible: Boolean) {
        timingItemLayout?.visibility = if (visible) VISIBLE else GONE
        longBrightItemLayout?.visibility = if (visible) VISIBLE else GONE
        line3?.visibility = if (visible) VISIBLE else GONE
        timingItem?.visibility = if (visible) VISIBLE else GONE
        line2?.visibility = if (visible) VISIBLE else GONE
        line1?.visibility = if (visible) VISIBLE else GONE
        longBrightItem?.visibility = if (visible) VISIBLE else GONE
        lightControlGroup?.visibility = if (visible && lightControlSupported) VISIBLE else GONE
    }

    /**
     * Reports success without saving only when the dialog's current string equals both the
     * snapshot from setDevice and the shown tips text, and the switch still matches the stored
     * policy. Example: the loaded frame is "08:00-18:00" and the user taps the long-bright item,
     * so the tips change to the all-day string, isSame becomes false and setTime runs.
     */
    fun saveTime(callback: IResultCallback) {
        val tipsText = lightingContentTips?.text?.toString()
        if (TextUtils.isEmpty(tipsText)) {
            TextUtils.isEmpty(welnoToTimeSelectDialog?.getCurrentString())
        }
        val isSame = savedTimeText == welnoToTimeSelectDialog?.getCurrentString() && lightingContentTips?.text?.toString() == welnoToTimeSelectDialog?.getCurrentString()

        if (isSame && !updateFlag) {
            callback.onSuccess()
        } else {
            setTime(callback)
        }
    }

    /**
     * Shows the loading dialog (setting page only), then wraps the caller's callback so the dialog
     * is dismissed when the save finishes. When the switch is off it closes the policy whatever
     * the icons show.
     */
    fun setTime(callback: IResultCallback) {
        loadingDialog?.showLoading(activity)
        val wrapped = SaveTimeCallback(callback, this)
        welnoToTimeSelectDialog?.apply {
            if (lightingSwitch?.isChecked == true) {
                // The save mode depends on which indicator icon is visible rather than on any
                // stored mode. If neither icon is visible, the save falls back to all-day.
                if (longBrightIv?.visibility == VISIBLE) {
                    saveDayLong(wrapped)
                } else if (timingIv?.visibility == VISIBLE) {
                    savePolicyTime(true, wrapped)
                } else {
                    saveDayLong(wrapped)
                }
            } else {
                closePolicyTime(wrapped)
            }
        }
    }

    /**
     * Forwards the result to the caller first, then dismisses the loading dialog; on error it also
     * shows a failure toast. It holds the view so it can reach the view's private loadingDialog.
     */
    class SaveTimeCallback(
        private val callback: IResultCallback,
        private val view: WhiteLightTimeView
    ) : IResultCallback {

        override fun onSuccess() {
            callback.onSuccess()
            view.loadingDialog?.dismissDialogs()
        }

        override fun onError(errorCode: Int) {
            callback.onError(errorCode)
            view.loadingDialog?.dismissDialogs()
            KdToast.showFaildToast(R.string.warnning_request_failed)
        }
    }

    /**
     * Reads the device's time policies from the SDK and returns the open flag of the first entry
     * with the TIME_WHITE_LAMP_CTRL_1 id. It returns false when no entry matches.
     */
    private fun isTimerOpen(): Boolean {
        val timePolicyInfoDtos = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).timePolicyInfo
        for (policyInfoDto in timePolicyInfoDtos) {
            if (policyInfoDto.policyId == DefaultPolicyIDEnum.TIME_WHITE_LAMP_CTRL_1.intValue()) {
                return policyInfoDto.isOpenFlag
            }
        }
        return false
    }

    /**
     * Makes the same comparison as saveTime, but with force set to true it always goes through
     * setTime.
     */
    fun saveTimeIfNeeded(force: Boolean, callback: IResultCallback) {
        val tipsText = lightingContentTips?.text?.toString()
        if (TextUtils.isEmpty(tipsText)) {
            TextUtils.isEmpty(welnoToTimeSelectDialog?.getCurrentString())
        }
        val isSame = savedTimeText == welnoToTimeSelectDialog?.getCurrentString() && lightingContentTips?.text?.toString() == welnoToTimeSelectDialog?.getCurrentString()

        if (isSame && !updateFlag && !force) {
            callback.onSuccess()
        } else {
            setTime(callback)
        }
    }

    /**
     * Invoked from the light-control dialog's onAddItem. It opens AddSceneDialog with the chosen
     * values and passes a lambda that refreshes the light-control list.
     */
    private fun saveBrightness(brightness: Int, colorTemperature: Int) {
        val act = activity ?: return
        val dialog = AddSceneDialog(
            act,
            deviceId ?: return,
            brightness,
            colorTemperature
        ) { lightControlDialog?.refresh(false) }
        dialog.showDialog()
    }

    /**
     * The policy is closed only for lamps with light control; for any other lamp the caller gets
     * success immediately. PassThroughCallback forwards the result without a loading dialog or
     * toast.
     */
    fun closeLightPolicyTime(callback: IResultCallback) {
        if (lightControlSupported) {
            welnoToTimeSelectDialog?.closePolicyTime(PassThroughCallback(callback))
        } else {
            callback.onSuccess()
        }
    }

    class PassThroughCallback(
        private val callback: IResultCallback
    ) : IResultCallback {
        override fun onSuccess() = callback.onSuccess()
        override fun onError(errorCode: Int) = callback.onError(errorCode)
    }

    fun isLightControlSupported() = lightControlSupported

    fun getLightSwitchIsChecked(): Boolean = lightingSwitch?.isChecked ?: false

    /**
     * Runs findViews again on attach, so the view fields are resolved afresh and the setting-page
     * title styling is reapplied; the listeners are not bound again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViews()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Marks the selection as all-day. setTime reads the visible long-bright icon and saves
            // through saveDayLong.
            R.id.long_bright_item_layout -> {
                longBrightIv?.visibility = VISIBLE
                timingIv?.visibility = GONE
                val allDayString =
                    if (welnoToTimeSelectDialog != null) welnoToTimeSelectDialog?.getAllDayString() else null
                lightingContentTips?.text = allDayString
            }

            R.id.timing_item_layout -> {
                // Opens the time picker and copies the dialog's current string into the tips right
                // away. onConfirm updates the tips and icons again once a pick is confirmed.
                welnoToTimeSelectDialog!!.createDialog()
                val waitToSaveTimeFrame = welnoToTimeSelectDialog!!.getCurrentString()
                if (!TextUtils.isEmpty(waitToSaveTimeFrame)) {
                    lightingContentTips?.text = waitToSaveTimeFrame
                }
            }

            R.id.lightControlRoot -> {
                lightControlDialog?.show()
            }
        }
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // The WelnoToTimeView styleable is read here. The title size defaults to 16 in pixels
        // when unset and is applied with COMPLEX_UNIT_PX.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WelnoToTimeView)
        // The attributes must be read before findViews, because findViews uses isSettingPage and
        // itemTitleTextSize for the title styling.
        isSettingPage = typedArray.getBoolean(R.styleable.WelnoToTimeView_windowLayoutSettingpage, false)
        itemTitleTextSize = typedArray.getDimension(R.styleable.WelnoToTimeView_titleTextSize, 16f)
        LayoutInflater.from(context).inflate(R.layout.white_light_time_view_layout, this, true)
        findViews()
        bindListeners()
        if (loadingDialog == null && isSettingPage) {
            loadingDialog = DialogManager.getInstance()
        }
    }

    /**
     * Builds the light-control summary with full-width separators, for example "<brightness
     * label>：40%，<colour temperature label>：70%". Only supported parts appear, and a value of 0 or
     * less is shown as 1, so a brightness of 0 displays as 1%.
     */
    private fun changeLightDesc(brightness: Int, colorTemperature: Int) {
        val builder = StringBuilder()
        if (supportsBrightness) {
            builder.append(resources.getString(R.string.brightness))
            builder.append("：")
            builder.append(if (brightness > 0) brightness else 1).append("%")
        }
        if (supportsColorTemperature) {
            if (supportsBrightness) builder.append("，")
            builder.append(resources.getString(R.string.colorTemperature))
            builder.append("：")
            builder.append(if (colorTemperature > 0) colorTemperature else 1).append("%")
        }
        lightControlDescTv?.text = builder.toString()
    }

    /**
     * Recomputes the lamp's capabilities and the light-control row. It is called from setDevice
     * and again whenever the light-control dialog is dismissed.
     */
    private fun loadLightControl(self: Activity, id: String) {
        val innerIoTBean = DeviceRepository.findInnerLamp(id)
        // Without a prop JSON, the lamp is treated as having no light control and the row stays
        // hidden.
        if (innerIoTBean?.prop.isNullOrEmpty()) {
            lightControlGroup?.visibility = GONE
            lightControlSupported = false
            return
        }

        @Suppress("UNCHECKED_CAST")
        val propMap = JsonSerializer.fromJson(innerIoTBean?.prop, Map::class.java) as Map<String, Any>
        supportsBrightness = propMap.containsKey("Brightness")
        supportsColorTemperature =
            propMap.containsKey("ColorTemperature")
        lightControlSupported = supportsBrightness || supportsColorTemperature

        if (!lightControlSupported) {
            lightControlGroup?.visibility = GONE
            return
        }

        // Defaults shown when nothing is stored, or when a stored field is empty.
        var brightness = 100
        var colorTemperature = 100
        if (innerIoTBean?.buss.isNullOrEmpty()) {
            changeLightDesc(brightness, colorTemperature)
            initLightControl(self, id)
            lightControlGroup?.visibility = VISIBLE
            return
        }

        val bussBean = JsonSerializer.fromJson(innerIoTBean?.buss, LightControlBuss::class.java)
        // the displayed color temperature is 100 minus the stored value
        if (bussBean.curModeId == "0") {
            brightness = if (bussBean.brightness.isNotEmpty()) bussBean.brightness.toInt() else 100
            if (bussBean.colorTemperature.isNotEmpty()) {
                colorTemperature = 100 - bussBean.colorTemperature.toInt()
            }
            changeLightDesc(brightness, colorTemperature)
            initLightControl(self, id)
            lightControlGroup?.visibility = VISIBLE
        } else {
            // The loop keeps scanning, so the last mode whose modeId matches wins; with no match
            // both values stay at 100. Example: a matching mode with brightness "40" and
            // colorTemperature "30" shows 40% and 70%.
            val modeList = bussBean.modeList
            for (mode in modeList) {
                if (bussBean.curModeId == mode.modeId) {
                    brightness = mode.brightness.toInt()
                    colorTemperature = 100 - mode.colorTemperature.toInt()
                }
            }
            changeLightDesc(brightness, colorTemperature)
            initLightControl(self, id)
            lightControlGroup?.visibility = VISIBLE
        }
    }

    private fun initLightControl(self: Activity, id: String) {
        // The dialog is built once per device. Its onRefresh reloads with the activity and id it
        // was given.
        if (lightControlDialog == null) {
            lightControlDialog = LightControlDialog(self, id)
            lightControlDialog?.setCallback(object : LightControlDialog.LightControlCallback {
                // Editing an existing item opens SceneEditDialog through saveLightControlItem.
                override fun onItemEdit(item: LightControlItemData) {
                    saveLightControlItem(item)
                }

                override fun onDismiss() {
                    loadLightControl(self, id)
                }

                // Adding an item opens AddSceneDialog through saveBrightness with the chosen value
                // pair.
                override fun onAddItem(value: Int, light: Int) {
                    saveBrightness(value, light)
                }
            })
        }
    }

    /**
     * Opens SceneEditDialog on the name input for an existing light-control item and passes a
     * lambda that refreshes the list. It returns without showing anything if the activity or
     * deviceId is unset.
     */
    private fun saveLightControlItem(item: LightControlItemData) {
        val act = activity ?: return
        val dialog = SceneEditDialog(
            act,
            deviceId ?: return,
            item
        ) { lightControlDialog?.refresh(false) }
        dialog.showNameInput()
    }

}
