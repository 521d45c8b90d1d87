/*
 * Chooses and remembers how a device's video is laid out, single screen (60) or double screen
 * (50), and shows a bottom dialog for switching. The companion functions work out a default from
 * the device's camera info: more than one lens, a multiple-camera ability or human region ability
 * 1 leads to double. showSelector must run first, since it shows the dialog, binds views and
 * listeners from its decor view, then marks a mode. A click updates the icons, notifies the
 * callback and closes the dialog. The companion currentMode is shared by the static lookups and
 * every instance.
 */
package com.torrelia.hubiotmodule.videoPlayMode

import android.app.Activity
import android.content.ContentValues
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R
import com.torrelia.hubiotmodule.videoPlayMode.model.DeviceVideoPlayModel

import event.LocalSoundEvent

import kotlinx.coroutines.runBlocking

import org.litepal.LitePal

/**
 * 播放模式弹窗
 */

class PowerRateModeSelector : View.OnClickListener {
    //弹出画质模式的Dialog
    private var modeDialog: DialogManager? = null
    /**
     * Decides in bindViews whether the single-screen row is shown or gone; it starts true.
     */
    private var visible = true
    private var deviceId: String? = null

    companion object {
        @JvmStatic
        val singleMode = 60 //单屏
        @JvmStatic
        val doubleMode = 50 //双屏
        /**
         * Shared by all instances; 0 means no mode yet, and onClick skips its early return while
         * it is 0.
         */
        var currentMode = 0

        @JvmStatic
        fun loadPlayMode(deviceId: String): Int {
            // A saved row for this device returns its stored playModel at once and leaves
            // currentMode untouched.
            val list = LitePal.findAll(DeviceVideoPlayModel::class.java)
            if (list != null) {
                list.forEach { model ->
                    if (deviceId == model.deviceID) {
                        return model.playModel
                    }
                }
            }
            //未保存 走默认分支
            val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            val lensList = deviceInstance.camInfo.lensList
            // A lensList of size 2 gives true; null or size 1 gives false.
            val isApkVersion = lensList != null && lensList.size > 1
            val hasMultipleCamera = DeviceAbilityTools.hasMultipleCamera(deviceId) || isApkVersion
            val hasHumanRegionAbility = deviceInstance.camInfo.humanRegionAbility == 1
            // Either ability picks double, so a single-lens device with humanRegionAbility 1 still
            // gets 50.
            currentMode = if (hasMultipleCamera || hasHumanRegionAbility) doubleMode else singleMode
            return currentMode
        }

        /**
         * Ignores stored rows and human region ability, so that same single-lens device with
         * humanRegionAbility 1 resolves to 60 here.
         */
        @JvmStatic
        fun resolvePlayMode(deviceId: String): Int {
            val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            val lensList = deviceInstance.camInfo.lensList
            val isApkVersion = lensList != null && lensList.size > 1
            val hasMultipleCamera = DeviceAbilityTools.hasMultipleCamera(deviceId) || isApkVersion
            currentMode = if (hasMultipleCamera) doubleMode else singleMode
            return currentMode
        }

        /**
         * Same rule as loadPlayMode's default branch, but it reads no stored rows and leaves
         * currentMode alone; an empty or null id returns false before the SDK is asked, and
         * runBlocking holds the calling thread until the block ends.
         */
        @JvmStatic
        fun isDoubleScreenPlay(deviceId: String?): Boolean {
            return if (TextUtils.isEmpty(deviceId)) false else runBlocking {
                val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                val lensList = deviceInstance.camInfo.lensList
                val isApkVersion = lensList?.size ?: 0
                val hasMultipleCamera = DeviceAbilityTools.hasMultipleCamera(deviceId)
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.humanRegionAbility == 1
                        || hasMultipleCamera || isApkVersion > 1
            }
        }

        /**
         * Leaves human region ability out, giving resolvePlayMode's rule as a Boolean.
         */
        @JvmStatic
        fun isDoubleScreenPlayNoLocal(deviceId: String?): Boolean {
            return if (TextUtils.isEmpty(deviceId)) false else runBlocking {
                val deviceInstance = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                val lensList = deviceInstance.camInfo.lensList
                val isApkVersion = lensList?.size ?: 0
                DeviceAbilityTools.hasMultipleCamera(deviceId) || isApkVersion > 1
            }
        }

        @JvmStatic
        fun hasHumanRegionAbility(deviceId: String): Boolean {
            return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.humanRegionAbility == 1
        }


    }

    private var singleLayout: View? = null
    private var doubleLayout: View? = null
    private var immersionLayout: View? = null
    private var singleModeIcon: View? = null
    private var doubleModeIcon: View? = null
    private var immersionIcon: View? = null
    private var cancelLayout: View? = null
    private var callback: LocalSoundEvent? = null
    /**
     * Receives onModeSelected with 60 or 50 when the user picks a different mode.
     */
    fun setPlayModeListener(callback: LocalSoundEvent) {
        this.callback = callback
    }


    /**
     * A missing id leaves that field null, and later calls skip it through the safe calls.
     */
    fun bindViews(v: View) {
        singleLayout = v.findViewById(R.id.video_single_layout)
        doubleLayout = v.findViewById(R.id.video_double_layout)
        immersionLayout = v.findViewById(R.id.video_immersion_layout)
        cancelLayout = v.findViewById(R.id.cancel_layout)
        singleModeIcon = v.findViewById(R.id.black_selecto_icon_iv)
        doubleModeIcon = v.findViewById(R.id.video_double_iv)
        immersionIcon = v.findViewById(R.id.video_immersion_iv)
        singleLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Call after bindViews. Immersion and cancel rows are registered too, but onClick matches only
     * the single and double rows, so tapping them just closes the dialog.
     */
    fun bindClickListeners() {
        singleLayout?.setOnClickListener(this)
        doubleLayout?.setOnClickListener(this)
        immersionLayout?.setOnClickListener(this)
        cancelLayout?.setOnClickListener(this)
    }


    /**
     * Acts as an upsert keyed by deviceID: a match updates every row with that id and returns
     * true; otherwise a new row is saved and save()'s result returned. A null doubleScreen leaves
     * isDoubleScren as stored on update and at its default on insert.
     */
    fun savePlayMode(deviceId: String?, currentMode: Int, doubleScreen: Boolean?): Boolean {
        val list = LitePal.findAll(DeviceVideoPlayModel::class.java)
        if (list != null && list.size > 0) {
            list.forEach { model ->
                if (model.deviceID == deviceId) {
                    val values = ContentValues()
                    values.put("playModel", currentMode)
                    if (doubleScreen != null) {
                        values.put(
                            "isDoubleScren",
                            doubleScreen
                        )
                    }
                    LitePal.updateAll(
                        DeviceVideoPlayModel::class.java,
                        values,
                        "deviceID = ?",
                        deviceId
                    )
                    return true
                }
            }
            // Rows exist but none belongs to this device, so insert one.
            val model = DeviceVideoPlayModel().apply {
                playModel = currentMode
                this.deviceID = deviceId
                if (doubleScreen != null)
                    this.isDoubleScren = doubleScreen
            }
            return model.save()
        }
        // The table is empty or null: same insert as above.
        val model = DeviceVideoPlayModel().apply {
            playModel = currentMode
            this.deviceID = deviceId
            if (doubleScreen != null)
                this.isDoubleScren = doubleScreen
        }
        return model.save()
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        if (viewId != null && viewId == R.id.video_single_layout) {
            // Tapping the mode already active only closes the dialog, so the callback does not
            // fire again.
            if (currentMode != 0 && singleMode == currentMode) {
                modeDialog?.dismissDialogs()
                return
            }
            setMode(singleMode)
            // Fires after the icons show the new mode.
            callback?.onModeSelected(singleMode)
            currentMode = singleMode
        } else if (viewId != null && viewId == R.id.video_double_layout) {
            if (currentMode != 0 && doubleMode == currentMode) {
                modeDialog?.dismissDialogs()
                return
            }
            setMode(doubleMode)
            callback?.onModeSelected(doubleMode)
            currentMode = doubleMode
        }
        modeDialog?.dismissDialogs()
    }

    /**
     * Any mode other than 60, including 50 or 0, shows the double-screen icon; the immersion icon
     * is hidden in both branches.
     */
    fun setMode(mode: Int) {
        currentMode = mode
        if (mode == singleMode) {
            singleModeIcon?.visibility = View.VISIBLE
            doubleModeIcon?.visibility = View.GONE
            immersionIcon?.visibility = View.GONE
        } else {
            singleModeIcon?.visibility = View.GONE
            doubleModeIcon?.visibility = View.VISIBLE
            immersionIcon?.visibility = View.GONE
        }
    }


    /**
     * The dialog is built once per selector and reshown afterwards, while views and listeners are
     * bound again on every call. The currentMode parameter shadows the companion field and reaches
     * it through setMode, so passing 0 marks the double-screen icon.
     */
    fun showSelector(activity: Activity, deviceId: String, currentMode: Int) {
        this.deviceId = deviceId
        visible = visible
        if (modeDialog == null) {
            modeDialog = DialogManager.getInstance()
            val powerRateSelectLayout: View = LayoutInflater.from(activity)
                .inflate(R.layout.power_rate_mode_layout, null, false)
            modeDialog?.showBottomDialog(activity, powerRateSelectLayout)
            modeDialog?.setDialogsCancelable(true)
        } else {
            modeDialog?.showExistingDialogs()
        }
        // If no decor view is returned, the views from the last binding stay in use.
        val decorView = modeDialog?.getDecorView()
        if (decorView != null) {
            bindViews(decorView)
        }
        bindClickListeners()
        setMode(currentMode)
    }
}
