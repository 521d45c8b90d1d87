/*
 * Shows a bottom-sheet dialog where the user picks one of three video play modes (single, double,
 * immersion) for one device. Each choice is saved per device as a DeviceVideoPlayModel row through
 * LitePal, and the LocalSoundEvent listener is told about it. show() must run first: it stores the
 * device id, builds or reshows the dialog, binds views from the dialog's decor view, attaches
 * click handlers and restores the saved mode's icon. The companion derives a default mode from
 * camera abilities reported by ZJViewerSdk and DeviceAbilityTools. Its static currentMode is
 * shared by every instance and written by the selection and lookup paths.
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
import com.torrelia.hubiotmodule.R.id as ViewIds
import com.torrelia.hubiotmodule.videoPlayMode.model.DeviceVideoPlayModel
import event.LocalSoundEvent
import kotlinx.coroutines.runBlocking
import org.litepal.LitePal

class CommonModeSelector : View.OnClickListener {

    /**
     * These stay null until bindViews runs. Each layout row is a click target, and the matching
     * icon marks the selected mode.
     */
    private var singleLayout: View? = null
    private var doubleLayout: View? = null
    private var immersionLayout: View? = null
    private var cancelLayout: View? = null
    private var singleModeIcon: View? = null
    private var doubleModeIcon: View? = null
    private var immersionModeIcon: View? = null

    /**
     * Fetched on the first show(). Whether it is null decides between inflating a new dialog and
     * reshowing the existing one.
     */
    private var videoPlayer: DialogManager? = null
    private var listener: LocalSoundEvent? = null

    /**
     * Set by show() and used as the key for both saving and restoring the mode.
     */
    private var deviceId: String? = null
    /**
     * Applied to the single-screen row in bindViews on every show().
     */
    private var singleLayoutVisible: Boolean = true

    fun setListener(callback: LocalSoundEvent) {
        listener = callback
    }

    /**
     * The layout is inflated and shown as a cancelable bottom dialog only on the first call. Later
     * calls reuse that dialog, but they still update the device id and the single-row visibility.
     */
    fun show(activity: Activity, deviceId: String, isVisible: Boolean) {
        this.deviceId = deviceId
        singleLayoutVisible = isVisible
        if (videoPlayer == null) {
            videoPlayer = DialogManager.getInstance()
            val contentView = LayoutInflater.from(activity).inflate(R.layout.common_selector_mode_layout, null, false)
            videoPlayer?.showBottomDialog(activity, contentView)
            videoPlayer?.setDialogsCancelable(true)
        } else {
            videoPlayer?.showExistingDialogs()
        }
        // Views are looked up from the decor view on both branches, so binding and listeners are
        // redone on every show(). Setting the same listener again replaces it.
        val contentView = videoPlayer?.getDecorView()
        contentView?.let { bindViews(it) }
        bindClickListeners()
        restoreSavedMode(activity)
    }

    /**
     * Must run before bindClickListeners and updateModeViews. Those methods use safe calls and do
     * nothing while these fields are null.
     */
    fun bindViews(view: View) {
        singleLayout = view.findViewById(ViewIds.video_single_layout)
        doubleLayout = view.findViewById(ViewIds.video_double_layout)
        immersionLayout = view.findViewById(ViewIds.video_immersion_layout)
        cancelLayout = view.findViewById(ViewIds.cancel_layout)
        singleModeIcon = view.findViewById(ViewIds.black_selecto_icon_iv)
        doubleModeIcon = view.findViewById(ViewIds.video_double_iv)
        immersionModeIcon = view.findViewById(ViewIds.video_immersion_iv)
        singleLayout?.visibility = if (singleLayoutVisible) View.VISIBLE else View.GONE
    }

    fun bindClickListeners() {
        singleLayout?.setOnClickListener(this)
        doubleLayout?.setOnClickListener(this)
        immersionLayout?.setOnClickListener(this)
        cancelLayout?.setOnClickListener(this)
    }

    fun restoreSavedMode(activity: Activity) {
        // The double-screen row is made visible on every show, unlike the single row, whose
        // visibility follows isVisible.
        doubleLayout?.visibility = View.VISIBLE

        // TextUtils.isEmpty is also true for null, so the !! below only runs with a non-empty id.
        // getPlayMode may fall back to device abilities here.
        if (!TextUtils.isEmpty(deviceId)) {
            val savedMode = getPlayMode(deviceId!!)
            updateModeViews(savedMode)
        }
    }

    /**
     * Tapping the already-active mode only closes the dialog, with no save or listener call. While
     * currentMode is 0, nothing has been restored or chosen, so any tap counts as a new choice.
     * The cancel row and unknown ids fall through to the dismiss at the end.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.video_single_layout-> if (currentMode != 0 && singleMode == currentMode) {
                videoPlayer?.dismissDialogs()
                return  // Same mode selected: close without saving
            } else {
                selectSingleMode()
            }

            ViewIds.video_double_layout-> if (currentMode != 0 && doubleMode == currentMode) {
                videoPlayer?.dismissDialogs()
                return  // Same mode selected: close without saving
            } else {
                selectDoubleMode()
            }

            ViewIds.video_immersion_layout-> if (currentMode != 0 && immersionMode == currentMode) {
                videoPlayer?.dismissDialogs()
                return  // Same mode selected: close without saving
            } else {
                selectImmersionMode()
            }
        }
        // Reached after a new selection or a cancel tap. The early returns above dismiss on their
        // own.
        videoPlayer?.dismissDialogs()
    }

    // Handle single-screen mode selection
    fun selectSingleMode() {
        // Single mode stores the double-screen flag as false, while double and immersion store
        // true. The icons and currentMode change even if the save fails; only the listener call
        // depends on success.
        val isSuccess = savePlayModel(deviceId, singleMode, false)
        updateModeViews(singleMode)
        if (isSuccess) {
            listener?.onModeSelected(singleMode)
        }
        currentMode = singleMode  // Update currentMode immediately
    }

    // Handle two-screen mode selection
    fun selectDoubleMode() {
        val isSuccess = savePlayModel(deviceId, doubleMode, true)
        updateModeViews(doubleMode)
        if (isSuccess) {
            listener?.onModeSelected(doubleMode)
        }
        currentMode = doubleMode  // Update currentMode immediately
    }

    // Handle immersive mode selection
    fun selectImmersionMode() {
        val isSuccess = savePlayModel(deviceId, immersionMode, true)
        updateModeViews(immersionMode)
        if (isSuccess) {
            listener?.onModeSelected(immersionMode)
        }
        currentMode = immersionMode  // Update currentMode immediately
    }

    // Update icons based on the selected mode
    fun updateModeViews(mode: Int) {
        // Writes the shared static, so other instances and callers see the last restored or chosen
        // mode. A value outside 1..3 is still stored, but every icon stays as it was.
        currentMode = mode
        when (mode) {
            singleMode -> {  // Single-screen mode
                singleModeIcon?.visibility = View.VISIBLE
                doubleModeIcon?.visibility = View.GONE
                immersionModeIcon?.visibility = View.GONE
            }

            doubleMode -> {  // Two-screen mode
                singleModeIcon?.visibility = View.GONE
                doubleModeIcon?.visibility = View.VISIBLE
                immersionModeIcon?.visibility = View.GONE
            }

            immersionMode -> {  // Immersive mode
                singleModeIcon?.visibility = View.GONE
                doubleModeIcon?.visibility = View.GONE
                immersionModeIcon?.visibility = View.VISIBLE
            }
        }
    }

    // Save play mode and whether it's two-screen mode
    fun savePlayModel(deviceId: String?, model: Int, isDoubleScreen: Boolean?): Boolean {
        // Every row is loaded and scanned in memory for the device id. For example, if a row for
        // "A" exists, the update path runs; for a new device "B", the insert path runs.
        val list = LitePal.findAll(DeviceVideoPlayModel::class.java)
        if (list != null && list.isNotEmpty()) {
            for (deviceVideoPlayModel in list) {
                val modelDeviceId = deviceVideoPlayModel.deviceID
                if (deviceId == modelDeviceId) {
                    val values = ContentValues()
                    values.put("playModel", model)
                    if (isDoubleScreen != null) values.put("isDoubleScren", isDoubleScreen)
                    // Rewrites playModel, plus the isDoubleScren column when the flag is non-null,
                    // on every row with this deviceID. The result is true no matter how many rows
                    // changed.
                    LitePal.updateAll(
                        DeviceVideoPlayModel::class.java,
                        values,
                        "deviceID = ?",
                        deviceId
                    )
                    return true
                }
            }
            // No row matched the id, so a new row is inserted and the result of save() is
            // returned.
            val deviceVideoPlayModel = DeviceVideoPlayModel()
            deviceVideoPlayModel.playModel = model
            deviceVideoPlayModel.deviceID = deviceId
            if (isDoubleScreen != null) deviceVideoPlayModel.setDoubleScren(isDoubleScreen)
            return deviceVideoPlayModel.save()
        } else {
            // An empty or null result from findAll takes the same insert path as an unmatched id.
            val deviceVideoPlayModel = DeviceVideoPlayModel()
            deviceVideoPlayModel.playModel = model
            deviceVideoPlayModel.deviceID = deviceId
            if (isDoubleScreen != null) deviceVideoPlayModel.setDoubleScren(isDoubleScreen)
            return deviceVideoPlayModel.save()
        }
    }

    companion object {
        /**
         * Shared by all instances. 0 means nothing has been chosen or restored yet, which is the
         * case the onClick guard tests.
         */
        @JvmStatic
        var currentMode: Int = 0 // Default mode
        @JvmStatic
        val singleMode: Int = 1 // Single-screen mode
        @JvmStatic
        val doubleMode: Int = 2 // Two-screen mode
        @JvmStatic
        val immersionMode: Int = 3  // Immersive mode

        // Get the saved play mode for a specific device
        @JvmStatic
        fun getPlayMode(deviceId: String): Int {
            // A stored row wins: its playModel is returned as is, and currentMode is left
            // unchanged on that path.
            val list = LitePal.findAll(DeviceVideoPlayModel::class.java)
            list?.let {
                for (deviceVideoPlayModel in it) {
                    val modelDeviceId = deviceVideoPlayModel.deviceID
                    if (deviceId == modelDeviceId) {
                        return deviceVideoPlayModel.playModel
                    }
                }
            }
            // With no stored row, the mode is double if the camera reports more than one lens, has
            // multiple cameras, or has humanRegionAbility equal to 1. For example, one lens, one
            // camera and humanRegionAbility 1 gives 2; otherwise the result is 1. This fallback
            // also writes currentMode.
            val izjViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            val lensList = izjViewerDevice.camInfo.lensList
            var isDoubleScreen = lensList != null && lensList.size > 1
            val hasMultipleCamera = DeviceAbilityTools.hasMultipleCamera(deviceId)
            isDoubleScreen = hasMultipleCamera || isDoubleScreen
            val hasHumanRegionAbility =
                izjViewerDevice.camInfo.humanRegionAbility == 1
            isDoubleScreen =
                isDoubleScreen || hasHumanRegionAbility
            currentMode = 
                if (!isDoubleScreen) CommonModeSelector.singleMode else CommonModeSelector.doubleMode

            return currentMode // Return default play mode if none is found
        }

        @JvmStatic
        fun initPlayMode(deviceId: String): Int {
            // Ignores stored rows and the human-region ability. So a one-lens, single-camera
            // device with humanRegionAbility 1 gets 1 here but 2 from getPlayMode. Also writes
            // currentMode.
            val izjViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
            val lensList = izjViewerDevice.camInfo.lensList
            var isDoubleScreen = lensList != null && lensList.size > 1
            val hasMultipleCamera = DeviceAbilityTools.hasMultipleCamera(deviceId)
            isDoubleScreen = hasMultipleCamera || isDoubleScreen
            currentMode = 
                if (!isDoubleScreen) CommonModeSelector.singleMode else CommonModeSelector.doubleMode

            return currentMode
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun isDoubleScreenPlay(deviceId: String?): Boolean {
                // Returns false for a null or empty id before any SDK call.
                if (TextUtils.isEmpty(deviceId)) {
                    return false
                }
                // runBlocking holds the calling thread until the block returns. The test matches
                // getPlayMode's fallback, but it reads no stored rows and leaves currentMode
                // alone.
                return runBlocking {
                    var isDoubleScreen = false
                    val izjViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                    val lensList = izjViewerDevice.camInfo.lensList
                    isDoubleScreen = lensList != null && lensList.size > 1
                    val hasMultipleCamera = DeviceAbilityTools.hasMultipleCamera(deviceId)
                    isDoubleScreen = hasMultipleCamera || isDoubleScreen
                    val hasHumanRegionAbility =
                        ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.humanRegionAbility == 1
                    isDoubleScreen =
                       hasHumanRegionAbility || isDoubleScreen
                    isDoubleScreen
                }
        }

        @JvmStatic
        @Throws(InterruptedException::class)
        fun isDoubleScreenPlayNoLocal(deviceId: String?): Boolean {
                if (TextUtils.isEmpty(deviceId)) {
                    return false
                }
                // Same as isDoubleScreenPlay but without the human-region check, so it follows
                // initPlayMode's rule.
                return runBlocking {
                    val izjViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                    val lensList = izjViewerDevice.camInfo.lensList
                    var isDoubleScreen = lensList != null && lensList.size > 1
                    val hasMultipleCamera = DeviceAbilityTools.hasMultipleCamera(deviceId)
                    isDoubleScreen = hasMultipleCamera || isDoubleScreen
                    isDoubleScreen
                }
        }

        @JvmStatic
        fun hasHumanRegionAbility(deviceId: String): Boolean {
            // True only when humanRegionAbility is exactly 1; any other value gives false.
            return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.humanRegionAbility == 1
        }
    }
}
