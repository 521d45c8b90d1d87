/*
 * Shows a bottom dialog where the user picks one of three play modes for a device, stores the
 * choice per device in DeviceVideoPlayModel rows through LitePal, and reports each successful save
 * to a LocalSoundEvent callback. show() must run first: it records the device id, inflates the
 * dialog or reshows it, binds views from the dialog's decor view, attaches click handling and
 * marks the stored mode. A tap on an entry, selectImmersionMode and selectSingleMode all go
 * through saveMode, then updateModeViews, then the callback. currentPlayMode sits in the
 * companion, so every instance shares it, and getPlayMode and getPlayModeIsDouble also overwrite
 * it. The companion helpers work out a default mode from device abilities when no row exists.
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
 * 视频播放模式选择器。
 */
class VideoPlayModeSelector : View.OnClickListener {

    /** 当前设备ID */
    private var deviceId: String? = null

    /** 单画面模式布局是否显示 */
    private var visible = true

    /** 单画面模式布局 */
    private var singleLayout: View? = null

    /** 单画面模式选中图标 */
    private var singleModeIcon: View? = null

    /** 分屏模式布局 */
    private var doubleLayout: View? = null

    /** 分屏模式选中图标 */
    private var doubleModeIcon: View? = null

    /** 沉浸模式布局 */
    private var immersionLayout: View? = null

    /** 沉浸模式选中图标 */
    private var immersionModeIcon: View? = null

    /** 取消布局 */
    private var cancelLayout: View? = null

    /** 播放模式回调 */
    private var modeCallback: LocalSoundEvent? = null

    /** 播放模式选择器面板 */
    private var viewPanel: DialogManager? = null

    /** 设置回调用户点击事件 */
    fun setModeCallback(modeCallback: LocalSoundEvent) {
        // The callback only fires when saveMode returns true; if no callback is set, choices are
        // still saved but nothing is notified.
        this.modeCallback = modeCallback
    }

    /** 绑定播放模式选择器布局控件并控制单画面入口显示。 */
    private fun bindViews(parentView: View) {
        // Views are looked up again on every show, so the fields point into the dialog's current
        // decor view; if the decor view is null, they keep their earlier values.
        singleLayout = parentView.findViewById<View>(R.id.video_single_layout)
        doubleLayout = parentView.findViewById<View>(R.id.video_double_layout)
        immersionLayout = parentView.findViewById<View>(R.id.video_immersion_layout)
        cancelLayout = parentView.findViewById<View>(R.id.cancel_layout)
        singleModeIcon = parentView.findViewById(R.id.black_selecto_icon_iv)
        doubleModeIcon = parentView.findViewById(R.id.video_double_iv)
        immersionModeIcon = parentView.findViewById(R.id.video_immersion_iv)
        // Hides only the single-mode entry; its selection icon is still updated by
        // updateModeViews.
        singleLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * This object is the listener for all four entries, and onClick tells them apart by view id.
     */
    private fun bindClickListeners() {
        singleLayout?.setOnClickListener(this)
        doubleLayout?.setOnClickListener(this)
        immersionLayout?.setOnClickListener(this)
        cancelLayout?.setOnClickListener(this)
    }

    /** 初始化播放模式选择面板内容并刷新当前模式。 */
    private fun setupLayout(activity: Activity) {
        // The split entry is shown whatever the device's abilities are.
        doubleLayout?.visibility = View.VISIBLE
        // With an empty id no mode is marked, and the icons keep their earlier state.
        if (!TextUtils.isEmpty(deviceId)) {
            updateModeViews(getPlayMode(deviceId!!))
        }
    }

    override fun onClick(v: View?) {
        // Each mode branch follows the same order: an early exit if the mode is already chosen,
        // then save, mark the icon, notify and record the mode.
        when (v?.id) {
            R.id.video_single_layout -> {
                var hasSelected = false
                var curryMode = currentPlayMode
                // Picking the current mode again only closes the dialog, with no save and no
                // callback, e.g. currentPlayMode 2 and a tap on split. A value of 0 means no mode
                // is known yet, so in that case any tap saves.
                if (curryMode != 0 && singleMode == curryMode) {
                    viewPanel?.dismissDialogs()
                    return
                }
                val nextMode = singleMode
                // Single mode is stored with the double-screen flag false; split and immersion
                // store it as true.
                hasSelected = saveMode(deviceId, singleMode, false)
                updateModeViews(nextMode)
                // Icons change even when the save fails; only the callback depends on the save.
                if (hasSelected) {
                    modeCallback?.onModeSelected(nextMode)
                }
                curryMode = nextMode
                // updateModeViews has already set currentPlayMode to nextMode, so this assigns the
                // same value again.
                currentPlayMode = curryMode
            }

            R.id.video_double_layout -> {
                var hasSelected = false
                var curryMode = currentPlayMode
                if (curryMode != 0 && doubleMode == curryMode) {
                    viewPanel?.dismissDialogs()
                    return
                }
                val nextMode = doubleMode
                hasSelected = saveMode(deviceId, doubleMode, true)
                updateModeViews(nextMode)
                if (hasSelected) {
                    modeCallback?.onModeSelected(nextMode)
                }
                curryMode = nextMode
                currentPlayMode = curryMode
            }

            R.id.video_immersion_layout -> {
                var hasSelected = false
                var curryMode = currentPlayMode
                if (curryMode != 0 && immersionMode == curryMode) {
                    viewPanel?.dismissDialogs()
                    return
                }
                val nextMode = immersionMode
                hasSelected = saveMode(deviceId, nextMode, true)
                updateModeViews(nextMode)
                if (hasSelected) {
                    modeCallback?.onModeSelected(nextMode)
                }
                curryMode = nextMode
                currentPlayMode = curryMode
            }
        }
        // Reached by the cancel entry, by unknown ids and after any branch that did not return
        // early, so the dialog closes after every tap.
        viewPanel?.dismissDialogs()
    }

    /** 切换至沉浸模式 */
    fun selectImmersionMode() {
        // Unlike onClick, this does not check whether the mode is already chosen, so the callback
        // fires on every successful save. It uses the deviceId from the last show(), which is null
        // before the first one.
        val hasSelected = saveMode(deviceId, immersionMode, true)
        val nextMode = immersionMode
        updateModeViews(nextMode)
        if (hasSelected) {
            modeCallback?.onModeSelected(nextMode)
        }
        var curryMode = nextMode
        currentPlayMode = curryMode
    }

    /** 切换至单屏模式 */
    fun selectSingleMode() {
        val hasSelected = saveMode(deviceId, singleMode, false)
        val nextMode = singleMode
        updateModeViews(nextMode)
        if (hasSelected) {
            modeCallback?.onModeSelected(nextMode)
        }
        var curryMode = nextMode
        currentPlayMode = curryMode
    }

    /** 保存设备的播放模式：已有记录则更新，否则新建记录。 */
    private fun saveMode(deviceId: String?, playMode: Int, isDoubleScreen: Boolean?): Boolean {
        // Loads every row and scans them in memory for the id. The first match triggers updateAll
        // on that id, which changes every row with that id, and true is returned without checking
        // how many rows changed.
        val modelList = LitePal.findAll(DeviceVideoPlayModel::class.java)
        if (modelList != null && modelList.size > 0) {
            for (videoPlayModel in modelList) {
                if (videoPlayModel.deviceID == deviceId) {
                    val values = ContentValues()
                    values.put("playModel", playMode)
                    // A null flag leaves the stored double-screen value unchanged; callers in this
                    // class always pass a value.
                    if (isDoubleScreen != null) {
                        values.put("isDoubleScren", isDoubleScreen)
                    }
                    LitePal.updateAll(DeviceVideoPlayModel::class.java, values, "deviceID = ?", deviceId)
                    return true
                }
            }
            // No row matches this device, so a new row is created and the result of save() is
            // returned.
            val currentDeviceVideoPlayModel = DeviceVideoPlayModel()
            currentDeviceVideoPlayModel.playModel = playMode
            currentDeviceVideoPlayModel.deviceID = deviceId
            if (isDoubleScreen != null) {
                currentDeviceVideoPlayModel.setDoubleScren(isDoubleScreen)
            }
            return currentDeviceVideoPlayModel.save()
        } else {
            // The table is empty or null, so a new row is created in the same way as when no row
            // matches.
            val currentDeviceVideoPlayModel = DeviceVideoPlayModel()
            currentDeviceVideoPlayModel.playModel = playMode
            currentDeviceVideoPlayModel.deviceID = deviceId
            if (isDoubleScreen != null) {
                currentDeviceVideoPlayModel.setDoubleScren(isDoubleScreen)
            }
            return currentDeviceVideoPlayModel.save()
        }
    }

    /**
     * Only codes 1, 2 and 3 change the icons; any other value, such as 0, leaves them as they are
     * but is still stored in currentPlayMode.
     */
    private fun updateModeViews(playMode: Int) {
        currentPlayMode = playMode
        if (playMode == singleMode) {
            singleModeIcon?.visibility = View.VISIBLE
            doubleModeIcon?.visibility = View.GONE
            immersionModeIcon?.visibility = View.GONE
        } else if (playMode == doubleMode) {
            singleModeIcon?.visibility = View.GONE
            doubleModeIcon?.visibility = View.VISIBLE
            immersionModeIcon?.visibility = View.GONE
        } else if (playMode == immersionMode) {
            singleModeIcon?.visibility = View.GONE
            doubleModeIcon?.visibility = View.GONE
            immersionModeIcon?.visibility = View.VISIBLE
        }
    }

    /** 初始化播放模式选择面板并按请求参数绑定事件与可见性。 */
    fun show(activity: Activity, deviceId: String, visible: Boolean) {
        // Both fields are overwritten on each call, so one selector serves one device at a time.
        this.deviceId = deviceId
        this.visible = visible
        val dialogManager = viewPanel
        // The first call creates the dialog through DialogManager.getInstance() and inflates the
        // layout; later calls reshow the existing dialogs without inflating again.
        if (dialogManager == null) {
            viewPanel = DialogManager.getInstance()
            val contentView = LayoutInflater.from(activity).inflate(
                R.layout.video_display_mode_layout, null, false
            )
            viewPanel?.showBottomDialog(activity, contentView)
            viewPanel?.setDialogsCancelable(true)
        } else {
            dialogManager.showExistingDialogs()
        }
        val decorView = viewPanel?.getDecorView()
        if (decorView != null) {
            bindViews(decorView)
        }
        // Runs even when the decor view is null, in which case listeners go to views bound
        // earlier, if there are any.
        bindClickListeners()
        setupLayout(activity)
    }

    companion object {
        /**
         * Shared by all selectors and by the static helpers; 0 means no mode is known yet.
         */
        private var currentPlayMode = 0 // 当前单屏或者分屏模式

        /**
         * Codes 1, 2 and 3 are the values saveMode stores in playModel and passes to the callback.
         */
        private val singleMode = 1

        private val doubleMode = 2

        private val immersionMode = 3

        /** 读取当前设备已缓存的播放模式，若缺失则基于设备能力计算。 */
        @JvmStatic
        fun getPlayMode(deviceId: String): Int {
            // A stored row wins: the first row matching the id is returned, and this path leaves
            // currentPlayMode unchanged.
            LitePal.findAll(DeviceVideoPlayModel::class.java)?.let {
                for (videoPlayModel in it) {
                    if (deviceId == videoPlayModel.deviceID) {
                        return videoPlayModel.playModel
                    }
                }
            }
            // Fallback when no row exists: more than one lens, a multi-camera ability or
            // humanRegionAbility 1 gives split (2), otherwise single (1). For example, one lens,
            // no multi-camera and humanRegionAbility 1 gives 2. Immersion is never chosen here,
            // and the result is not saved.
            val device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            val lensList = device.camInfo.lensList
            val isDoubleFEcam = (lensList != null
                && lensList.size > 1)
            val hasMutileCameras = DeviceAbilityTools.hasMultipleCamera(deviceId) || isDoubleFEcam
            val hasHumanRegionCam = device.camInfo.humanRegionAbility == 1
            currentPlayMode = if (!hasMutileCameras && !hasHumanRegionCam) singleScreenMode else doubleScreenMode
            return currentPlayMode
        }

        /** 不读取缓存，仅按多镜头/多摄像头能力计算当前播放模式。 */
        @JvmStatic
        fun getPlayModeIsDouble(deviceId: String): Int {
            // Ignores stored rows and the human-region ability: for one lens, no multi-camera and
            // humanRegionAbility 1 it returns 1, where getPlayMode returns 2.
            val lensList = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.lensList
            val isDoubleFEcam = (lensList != null
                && lensList.size > 1)
            val hasMutileCameras = DeviceAbilityTools.hasMultipleCamera(deviceId) || isDoubleFEcam
            currentPlayMode = if (!hasMutileCameras) singleScreenMode else doubleScreenMode
            return currentPlayMode
        }

        /** 获取分屏播放模式 */
        @JvmStatic
        val doubleScreenMode: Int
            get() = doubleMode

        /** 获取沉浸模式 */
        @JvmStatic
        val immersionScreenMode: Int
            get() = immersionMode

        /** 获取单屏模式 */
        @JvmStatic
        val singleScreenMode: Int
            get() = singleMode

        /** 判断当前设备是否分屏播放模式 */
        @JvmStatic
        fun isDoubleScreenPlay(deviceId: String?): Boolean {
            // A null or empty id returns false without creating a device instance.
            if (TextUtils.isEmpty(deviceId)) return false
            // runBlocking blocks the calling thread until the block ends; the block only makes
            // plain calls, so it runs inline.
            return runBlocking {
                val lensList = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.lensList
                val hasNiceLensSize = if (lensList != null) lensList.size else 0
                val hasMutileCameras = DeviceAbilityTools.hasMultipleCamera(deviceId)
                // Same test as the getPlayMode fallback, but it returns a Boolean and changes
                // neither currentPlayMode nor the stored rows.
                ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.humanRegionAbility == 1 ||
                    hasMutileCameras || hasNiceLensSize > 1
            }
        }

        /** 判断当前设备是否分屏播放模式（不考虑人形画面） */
        @JvmStatic
        fun isDoubleScreenPlayNoLocal(deviceId: String?): Boolean {
            if (TextUtils.isEmpty(deviceId)) return false
            return runBlocking {
                val lensList = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.lensList
                val hasNiceLensSize = if (lensList != null) lensList.size else 0
                // True only for multiple cameras or more than one lens; a human-region device with
                // a single lens gives false.
                DeviceAbilityTools.hasMultipleCamera(deviceId) || hasNiceLensSize > 1
            }
        }

        /** 判断当前设备是否带人形画面 */
        @JvmStatic
        fun hasHumanRegion(deviceId: String): Boolean {
            // Only the value 1 counts as having a human region.
            return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.humanRegionAbility == 1
        }
    }
}
