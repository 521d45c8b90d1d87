/*
 * A compound view that lets the user pick the camera's light mode from three choices, held as the
 * codes 104, 105 and 108, which switchToIRMode and queryLightInterval map to and from IRModeEnum
 * values. init posts loadDataInitView, which reads the device's current mode, decides isTimer from
 * the camera info and sets which rows and which WhiteLightTimeView are shown. A click either only
 * moves the check mark, which happens in timer mode outside the settings page and waits for the OK
 * button, or sends setCamIRMode at once through the SDK. On success the shared lightInterval is
 * updated, the check marks are redrawn, and then either the time view saves its policy or the
 * OnResultCallback is told. The shared loading dialog is dismissed as each flow ends, and the
 * isSettingPage attribute chooses the layout and whether the view hides itself after actions.
 */
package com.torrelia.framwork.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.evlevio.smarthome.viewer.api.IZJViewerDevice
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.hm.base.utils.KdToast
import com.torrelia.framwork.R
import com.torrelia.framwork.dialog.WelnoToTimeSelectDialog
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager

class WelnoToTimeView : LinearLayoutCompat, View.OnClickListener {
    var line10: View? = null
    /**
     * Read from the windowLayoutSettingpage styleable in initLayout. True selects
     * multi_light_time_view_layout and keeps the view shown after a mode change; false selects
     * new_light_setting and hides the view after most actions.
     */
    var isSettingPage = false
    var callback: OnResultCallback? = null
    var viewerDevice: IZJViewerDevice? = null
    /**
     * Set in loadDataInitView. When true, the mode is sent through switchToIRModeDirect, the first
     * code comes from DeviceManager's white-lamp code, and updateCustomVisibility does nothing.
     */
    var isOldDevice = false
    /**
     * Shared loading dialog: request paths show it, and their callbacks dismiss it on both success
     * and error.
     */
    var loadingDialog: DialogManager? = null
    /**
     * Set only by queryLightInterval; the SDK calls in this view read this stored value.
     */
    var deviceID: String? = ""
    /**
     * True when fullColorMode is 1, or is 0 for one fixed company id on a non-old device. It shows
     * the OK button and the time view, and it makes row clicks outside the settings page only mark
     * a choice.
     */
    var isTimer = false
    var custom_time_period_layout: View? = null
    var white_light_on_time_group: Group? = null
    var light_ir: View? = null
    /**
     * Current or pending mode code: 104 pairs with IRModeEnum.AUTO, 105 with AUTO_NOLAMP (and with
     * IR when read back), 108 with FULLCOLOR. It stays -1 until loadDataInitView sets it, and
     * setIrMode sends nothing for any other value.
     */
    var lightInterval = -1
    var light_auto: View? = null
    var custom_time_period_content: TextView? = null
    var new_light_cancel_btn: Button? = null
    var new_light_ok_btn: Button? = null
    var new_light_auto_iv: ImageView? = null
    var new_light_ir_iv: ImageView? = null
    var line11: View? = null
    var custom_time_period_iv: ImageView? = null
    var setting_time_view: WhiteLightTimeView? = null
    var new_light_setting: View? = null
    var constranit_layout: ConstraintLayout? = null
    var custom_time_period: View? = null
    var activity: Activity? = null
    /**
     * Snapshot of the time view's light switch taken at load, only outside the settings page;
     * cancel handling uses it to choose between closing the light policy and saving time.
     */
    var isLightSwitchOpen = false

    constructor(context: Context) : super(context) {
        initLayout(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initLayout(context, attrs)
    }
    fun setOnResultCallback(callback: WelnoToTimeView.OnResultCallback) {
        this.callback = callback
    }

    /**
     * Sends the pending lightInterval, from the OK button or from cancel. For 108 in timer mode
     * outside the settings page, only the time view's schedule is saved and no mode request is
     * made here; any unknown code just closes the dialog.
     */
    private fun setIrMode(isFormCancel: Boolean = false) {
        if (loadingDialog == null) {
            loadingDialog = DialogManager.getInstance()
        }
        loadingDialog?.showLoading(activity)
        // Hiding before the request closes the picker at once, while the loading dialog stays up
        // until a callback dismisses it.
        if (!isSettingPage) {
            visibility = View.GONE
        }

        when (lightInterval) {
            104 -> switchToIRMode(IRModeEnum.AUTO, isFormCancel)
            105 -> switchToIRMode(IRModeEnum.AUTO_NOLAMP, isFormCancel)
            108 -> {
                if (isTimer && !isSettingPage) {
                    setting_time_view?.saveTime(dismissCallback)
                } else {
                    switchToIRMode(IRModeEnum.FULLCOLOR, isFormCancel)
                }
            }
            else -> {
                loadingDialog?.dismissDialogs()
                if (!isSettingPage) {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Resets all three check marks, then marks the one for mode, so any other code such as -1
     * leaves none selected. Posting defers the work to the UI thread, so it can be called from
     * result callbacks.
     */
    private fun setSelectIrMode(mode: Int) {
        post {
            new_light_auto_iv?.setImageResource(R.drawable.unselect)
            new_light_ir_iv?.setImageResource(R.drawable.unselect)
            custom_time_period_iv?.setImageResource(R.drawable.unselect)

            when (mode) {
                104 -> {
                    new_light_auto_iv?.setImageResource(R.mipmap.select)
                }
                105 -> {
                    new_light_ir_iv?.setImageResource(R.mipmap.select)
                }
                108 -> {
                    custom_time_period_iv?.setImageResource(R.mipmap.select)
                }
            }
        }
    }

    private fun initClickListeners() {
        light_ir?.setOnClickListener(this)
        light_auto?.setOnClickListener(this)
        new_light_cancel_btn?.setOnClickListener(this)
        new_light_ok_btn?.setOnClickListener(this)
        new_light_setting?.setOnClickListener(this)
        custom_time_period_layout?.setOnClickListener(this)
    }

    /**
     * Public entry that runs the same send as the OK button, with isFormCancel false.
     */
    fun oldSwitchToIRMode() {
        setIrMode(false)
    }

    /**
     * Builds a callback that records the new mode and finishes the flow, then either sends the
     * mode or calls onSuccess directly without a request. isFormCancel marks a call that comes
     * from onCancelClick.
     */
    fun switchToIRMode(irMode: IRModeEnum, isFormCancel: Boolean = false) {
        val callback: IResultCallback = object : IResultCallback {
            override fun onSuccess() {
                // Maps the enum back to its code; any other enum, such as IR, keeps the previous
                // lightInterval.
                lightInterval = when (irMode) {
                    IRModeEnum.AUTO -> 104
                    IRModeEnum.AUTO_NOLAMP -> 105
                    IRModeEnum.FULLCOLOR -> {
                        108
                    }
                    else -> {
                        lightInterval
                    }
                }
                // When a schedule is involved, the time-policy step finishes the flow and
                // dismisses the dialog. It runs switchTimePolicy when there is no time view. It
                // closes the light policy when the call came from cancel with the switch off.
                // Otherwise it saves the time if needed.
                if (isTimer || isSettingPage) {
                    if (setting_time_view == null) {
                        switchTimePolicy(true)
                    } else {
                        if (isFormCancel && !isLightSwitchOpen) {
                            setting_time_view?.closeLightPolicyTime(dismissCallback)
                        } else {
                            setting_time_view?.saveTimeIfNeeded(true, dismissCallback)
                        }
                    }
                } else {
                    // Only this branch tells the listener directly; on timer or settings pages the
                    // listener hears only through switchTimePolicy.
                    this@WelnoToTimeView.callback?.onLightIntervalChanged(lightInterval)
                    loadingDialog?.dismissDialogs()
                }
                setSelectIrMode(lightInterval)
                if (!isTimer && !isSettingPage) {
                    this@WelnoToTimeView.visibility = View.GONE
                }
            }

            // On failure lightInterval and the check marks stay unchanged, and a failure toast is
            // shown.
            override fun onError(errorCode: Int) {
                loadingDialog?.dismissDialogs()
                KdToast.showFaildToast(R.string.warnning_request_failed)
            }
        }
        // Old devices always send the request, through ForwardingResultCallback; new devices go
        // through setLightMode, whose wrapper also logs.
        if (isOldDevice) {
            switchToIRModeDirect(irMode, callback)
        } else {
            // The request is skipped only if both checks hold; when setting_time_view is null the
            // comparison with true fails, so the mode is sent.
            if (setting_time_view?.isLightControlSupported() == true && WelnoToTimeSelectDialog.isCurrentLightUp(deviceID)) {
                callback.onSuccess()
            } else {
                setLightMode(irMode, callback)
            }
        }
    }

    /**
     * Sets visibility now but posts loadDataInitView, so the device queries and view updates run
     * later on the UI thread and not inside the caller.
     */
    fun init(context: Activity, deviceID: String, visibility: Int) {
        super.setVisibility(visibility)
        post {
            loadDataInitView(context, deviceID)
        }
    }

    /**
     * Only when the device reports a timer policy status is that status changed to isOpen, and the
     * listener is told only if that change succeeds. Without a policy status, the listener is told
     * at once.
     */
    fun switchTimePolicy(isOpen: Boolean) {
        if (WelnoToTimeSelectDialog.isTimerPolicyStatus(deviceID)) {
            WelnoToTimeSelectDialog.setTimerPolicyStatus(deviceID,isOpen,object : com.evlevio.smarthome.viewer.callback.IResultCallback {
                override fun onSuccess() {
                    loadingDialog?.dismissDialogs()
                    callback?.onLightIntervalChanged(lightInterval)
                }

                override fun onError(errorCode: Int) {
                    loadingDialog?.dismissDialogs()
                }
            })
        } else {
            loadingDialog?.dismissDialogs()
            callback?.onLightIntervalChanged(lightInterval)
        }
    }

    /**
     * Makes a device instance for the stored deviceID on each call and forwards the result
     * unchanged.
     */
    fun switchToIRModeDirect(irMode: IRModeEnum?, callback: IResultCallback) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
            .setCamIRMode(irMode, ForwardingResultCallback(callback))
    }

    /**
     * Sends the same request as switchToIRModeDirect, but the wrapper logs both outcomes before
     * passing them on.
     */
    fun setLightMode(irMode: IRModeEnum?, callback: IResultCallback) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
            .setCamIRMode(irMode, IrModeLoggingCallback(callback))
    }

    /**
     * Row clicks in timer mode outside the settings page only move the check mark, and the OK
     * button later sends the choice through setIrMode. Elsewhere a row click shows the dialog and
     * sends its mode at once.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.new_light_cancel_btn -> onCancelClick()

            R.id.new_light_ok_btn -> setIrMode()

            // This row always sends FULLCOLOR directly and bypasses switchToIRMode, so no
            // time-policy step runs and the check marks are not redrawn; success only sets 108 and
            // tells the listener.
            R.id.custom_time_period_layout -> {
                if (!isSettingPage) {
                    this@WelnoToTimeView.visibility = View.GONE
                }
                loadingDialog?.showLoading(activity)
                ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
                    .setCamIRMode(IRModeEnum.FULLCOLOR, object : com.evlevio.smarthome.viewer.callback.IResultCallback {

                        override fun onError(errorCode: Int) {
                            loadingDialog?.dismissDialogs()
                            KdToast.showFaildToast(R.string.warnning_request_failed)
                        }

                        override fun onSuccess() {
                            lightInterval = 108
                            callback?.onLightIntervalChanged(lightInterval)
                            loadingDialog?.dismissDialogs()
                        }
                    })

            }

            // Re-reads the device mode into lightInterval without redrawing the check marks or
            // sending anything.
            R.id.new_light_setting -> {
                if (!isSettingPage) {
                    this@WelnoToTimeView.visibility = View.GONE
                }
                lightInterval = queryLightInterval(deviceID)
            }

            // For example, in timer mode a tap here sets 105 and marks new_light_ir_iv, and OK
            // then sends AUTO_NOLAMP.
            R.id.light_ir ->
                if (isTimer && !isSettingPage) {
                    lightInterval = 105
                    setSelectIrMode(lightInterval)
                } else {
                    loadingDialog?.showLoading(activity)
                    switchToIRMode(IRModeEnum.AUTO_NOLAMP)
                }

            R.id.light_auto ->
                if (isTimer && !isSettingPage) {
                    lightInterval = 104
                    setSelectIrMode(lightInterval)
                } else {
                    loadingDialog?.showLoading(activity)
                    switchToIRMode(IRModeEnum.AUTO)
                }
        }
    }

    /**
     * 查询当前灯光模式
     */
    fun queryLightInterval(deviceID: String?): Int {
        // Storing the id here is a side effect that later SDK calls in this view depend on.
        this.deviceID = deviceID
        // Reads the current mode from the camera info: AUTO_NOLAMP and IR both give 105, FULLCOLOR
        // gives 108, and anything else, null included, falls to 104.
        val mode = ZJViewerSdk.getInstance().newDeviceInstance(deviceID).camInfo
            .getCurIRWorkMode(deviceID)
        val lightInterval: Int = when (mode) {
            IRModeEnum.AUTO_NOLAMP, IRModeEnum.IR -> 105
            IRModeEnum.FULLCOLOR -> 108
            else -> 104
        }
        StringBuilder().append("LightInterval = ")
            .append(lightInterval)
            .append("   deviceID = ")
            .append(deviceID)
        return lightInterval
    }

    /**
     * Applies the same visibility to the custom-period rows; only on the settings page does it
     * also apply it to white_light_on_time_group.
     */
    fun setCustomVisible(visible: Int) {
        if (!isSettingPage) {
            line10?.visibility = visible
            custom_time_period_content?.visibility = visible
            custom_time_period?.visibility = visible
            custom_time_period_layout?.visibility = visible
            custom_time_period_iv?.visibility = visible
        } else {
            line10?.visibility = visible
            custom_time_period_content?.visibility = visible
            custom_time_period?.visibility = visible
            custom_time_period_layout?.visibility = visible
            custom_time_period_iv?.visibility = visible
            white_light_on_time_group?.visibility = visible
        }
    }

    /**
     * Runs from every constructor. It reads the settings-page flag first because the flag chooses
     * the layout, then binds the views and their listeners. Ids missing from the chosen layout
     * leave their fields null, and later uses reach those fields through safe calls.
     */
    fun initLayout(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.WelnoToTimeView)
        isSettingPage =
            typedArray.getBoolean(R.styleable.WelnoToTimeView_windowLayoutSettingpage, false)
        // The TypedArray is recycled right after its single read and must not be used afterwards.
        typedArray.recycle()
        if (!isSettingPage) {
            LayoutInflater.from(context).inflate(R.layout.new_light_setting, this, true)
        } else {
            LayoutInflater.from(context).inflate(R.layout.multi_light_time_view_layout, this, true)
        }
        initFindView()
        initClickListeners()
        if (loadingDialog == null) {
            loadingDialog = DialogManager.getInstance()
        }
    }

    /**
     * findViewById returns null for an id that the inflated layout lacks.
     */
    fun initFindView() {
        light_auto = findViewById(R.id.light_auto)
        light_ir = findViewById(R.id.light_ir)
        custom_time_period_layout = findViewById(R.id.custom_time_period_layout)
        white_light_on_time_group = findViewById(R.id.white_light_on_time_group)
        new_light_auto_iv = findViewById(R.id.new_light_auto_iv)
        new_light_ir_iv = findViewById(R.id.new_light_ir_iv)
        custom_time_period_iv = findViewById(R.id.custom_time_period_iv)
        setting_time_view = findViewById(R.id.setting_time_view)
        line11 = findViewById(R.id.line11)
        custom_time_period_content = findViewById(R.id.custom_time_period_content)
        new_light_cancel_btn = findViewById(R.id.new_light_cancel_btn)
        new_light_ok_btn = findViewById(R.id.new_light_ok_btn)
        new_light_setting = findViewById(R.id.new_light_setting)
        constranit_layout = findViewById(R.id.constranit_layout)
        line10 = findViewById(R.id.line10)
        custom_time_period_content = findViewById(R.id.custom_time_period_content)
        custom_time_period = findViewById(R.id.custom_time_period)
        custom_time_period_layout = findViewById(R.id.custom_time_period_layout)
        custom_time_period_iv = findViewById(R.id.custom_time_period_iv)
    }

    /**
     * Decides whether the custom-period rows show, for new devices only; old devices keep the rows
     * as inflated. It dereferences viewerDevice, so it must run after loadDataInitView has set
     * that field.
     */
    fun updateCustomVisibility() {
        if (!isOldDevice) {
            // 支持能量模式时，仅在长休眠模式且非定时时显示
            val energyInfo = viewerDevice!!.energyInfo
            // With energy-mode ability the rows show only in LONG_TELEGRAM_MODE on a non-timer
            // device. For example, a timer device in that mode gets GONE, and so does any other
            // model id.
            if (energyInfo != null && energyInfo.isSupportModeAbility) {
                StringBuilder().append("ksdjflksjfkl getCurModelId = ").append(energyInfo.curModelId)
                if (energyInfo.curModelId == EnergyModeEnum.LONG_TELEGRAM_MODE.intValue()) {
                    if (!isTimer) {
                        setCustomVisible(View.VISIBLE)
                    } else {
                        setCustomVisible(View.GONE)
                    }
                } else {
                    setCustomVisible(View.GONE)
                }
            } else {
                // 可以正常休眠唤醒的指令，不显示智能彩光
                if (DeviceManager.getInstance().isSleepAwakeable(deviceID)) {
                    setCustomVisible(View.GONE)
                } else if (!isTimer) {
                    setCustomVisible(View.VISIBLE)
                } else {
                    setCustomVisible(View.GONE)
                }
            }
        }
    }

    /**
     * Order matters here: isOldDevice must be known before choosing the source of the mode, and
     * isTimer before updateCustomVisibility reads it. Old devices skip queryLightInterval, so the
     * stored deviceID is not set on that path.
     */
    fun loadDataInitView(context: Activity, deviceID: String) {
        activity = context
        isOldDevice = ZJViewerSdk.getInstance().oldInstance.isOldDevice(deviceID)
        viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceID)
        lightInterval =
            if (!isOldDevice) queryLightInterval(deviceID) else DeviceManager.getInstance()
                .getWhiteLampCode(deviceID)
        setSelectIrMode(lightInterval)
        val companyId = viewerDevice?.deviceInfo?.companyId ?: ""
        val cameraBean = viewerDevice?.camInfo
        val isOld = ZJViewerSdk.getInstance().oldInstance.isOldDevice(deviceID)
        // For example, fullColorMode 1 makes a timer device for any company, while 0 does so only
        // for the one fixed company id on a non-old device. A null camInfo throws here.
        isTimer = cameraBean!!.fullColorMode == 1 || (cameraBean.fullColorMode == 0 && "0000213ed0cdb8bc" == companyId && !isOld)
        if (isTimer) {
            new_light_ok_btn?.visibility = View.VISIBLE
            setting_time_view?.visibility = View.VISIBLE
            line11?.visibility = View.VISIBLE
            white_light_on_time_group?.isClickable = false
        } else {
            setting_time_view?.visibility = View.GONE
            new_light_ok_btn?.visibility = View.GONE
        }
        updateCustomVisibility()
        // Outside the settings page, the time view is bound to the device and the switch state is
        // snapshotted; on the settings page isLightSwitchOpen stays false.
        if (!isSettingPage) {
            setting_time_view?.setDevice(context, deviceID)
            isLightSwitchOpen = setting_time_view?.getLightSwitchIsChecked() ?: false
        }
    }

    /**
     * Used for the time view's save and close calls. It only closes the loading dialog on either
     * outcome, so the listener does not hear those results.
     */
    private val dismissCallback: IResultCallback = object : IResultCallback {
        override fun onSuccess() {
            loadingDialog?.dismissDialogs()
        }

        override fun onError(errorCode: Int) {
            loadingDialog?.dismissDialogs()
        }
    }

    /**
     * Receives lightInterval after a mode change or a timer policy update completes.
     */
    interface OnResultCallback {
        fun onLightIntervalChanged(interval: Int)
    }
    /**
     * Drops any pending choice by re-reading the device mode. It resends that mode with
     * isFormCancel true only if the time view supports light control and its switch was off at
     * load, which leads switchToIRMode to close the light policy.
     */
    fun onCancelClick() {
        if (!isSettingPage) {
            visibility = GONE
        }
        lightInterval = queryLightInterval(deviceID)
        if (setting_time_view?.isLightControlSupported() == true && !isLightSwitchOpen) {
            setIrMode(true)
        }
    }
}
