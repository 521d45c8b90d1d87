/*
 * Builds and keeps the observable list of function tiles for one camera device, and runs the voice
 * change dialog and the indicator lamp toggle. loadDeviceFunctions must run first: it records
 * deviceId and fills functionList from SDK ability checks, device type, sharing status and stored
 * preferences. The voice dialog path runs from showSoundSelectDialog through bindSoundOptions to a
 * companion click helper, then updateSoundViews and saveSoundMode, which rewrites the voice tile,
 * stores the mode and closes the dialog through popupHelper. The lamp path sends a command through
 * the SDK, and on success LampStateCallback replaces the lamp tile before reporting back.
 */
package voice

import android.app.Activity
import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.api.protection.ProtectionManager
import com.evlevio.smarthome.viewer.bean.config.CameraBean
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum
import com.evlevio.smarthome.viewer.constant.InversionTypeEnum
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.HmSdk
import com.hm.base.BaseApplication
import com.hm.base.R
import com.torrelia.care.modelBean.VideoFunctionBean
import com.torrelia.framwork.bean.output.CommonOutputParam
import com.torrelia.framwork.manager.DeviceManager
import com.torrelia.framwork.utiles.DialogManager
import com.evlevio.smarthome.viewer.callback.IResultValueCallback
import app.util3.ClickThrottle
import app.util3.PrefsHelper
import com.hm.base.utils.JsonSerializer

class DeviceFunctionViewModel : ViewModel() {

    /**
     * Holds the bottom dialog opened by showSoundSelectDialog so saveSoundMode can dismiss it; it
     * stays null until a dialog has been shown.
     */
    private var popupHelper: DialogManager? = null

    /**
     * Set by loadDeviceFunctions and joined with the user token in saveSoundMode to name the
     * preferences store, so the voice mode is kept per device and per account.
     */
    var deviceId: String? = ""
    /**
     * Tiles are swapped by remove-then-insert at the same index rather than edited in place, since
     * changing a bean's fields fires no list change event to bound views.
     */
    val functionList = ObservableArrayList<VideoFunctionBean>()
    /**
     * Listener from the latest showSoundSelectDialog call; each option click passes it the chosen
     * mode before the check marks and tile are updated.
     */
    private var resultCallback: IResultValueCallback<Int>? = null

    companion object {
        /**
         * Tags stored in each tile's funType so handlers and later replacement can tell tiles
         * apart; they are not positions, as list order comes from loadDeviceFunctions.
         */
        const val FUN_TYPE_ONE_KEY_ALARM = 1
        const val FUN_TYPE_PROTECTION = 2
        const val FUN_TYPE_CRUISE = 3
        const val FUN_TYPE_VOICE_CHANGE = 4
        const val FUN_TYPE_FLIP = 5
        const val FUN_TYPE_INDICATOR_LIGHT = 6
        const val FUN_TYPE_CAMERA = 7
        const val FUN_TYPE_AI_ALBUM = 8
        const val FUN_TYPE_AI_DOG = 9

        /**
         * These helpers live in the companion, so they take the view model explicitly; each
         * reports a mode, moves the check mark and saves the mode, in that order, and the non-null
         * assertions throw if a check mark view is missing.
         */
        private fun applyOriginalSound(viewModel: DeviceFunctionViewModel, select1: View?, select2: View?, select3: View?, select4: View?, select5: View?, v: View) {
            viewModel.resultCallback?.onResult(0)
            viewModel.updateSoundViews(1, select1!!, select2!!, select3!!, select4!!, select5!!)
            viewModel.saveSoundMode(0)
        }

        /**
         * Mode 2 is used for all three steps here: it is reported, lights the second check mark
         * and is saved, giving the tile the uncle label.
         */
        private fun applyUncleSound(viewModel: DeviceFunctionViewModel, select1: View?, select2: View?, select3: View?, select4: View?, select5: View?, v: View) {
            viewModel.resultCallback?.onResult(2)
            viewModel.updateSoundViews(2, select1!!, select2!!, select3!!, select4!!, select5!!)
            viewModel.saveSoundMode(2)
        }

        private fun applyLoliSound(viewModel: DeviceFunctionViewModel, select1: View?, select2: View?, select3: View?, select4: View?, select5: View?, v: View) {
            viewModel.resultCallback?.onResult(1)
            viewModel.updateSoundViews(3, select1!!, select2!!, select3!!, select4!!, select5!!)
            viewModel.saveSoundMode(1)
        }

        private fun applyManSound(viewModel: DeviceFunctionViewModel, select1: View?, select2: View?, select3: View?, select4: View?, select5: View?, v: View) {
            viewModel.resultCallback?.onResult(3)
            viewModel.updateSoundViews(4, select1!!, select2!!, select3!!, select4!!, select5!!)
            viewModel.saveSoundMode(3)
        }

        /**
         * Mode 5 passes through all three steps, lighting the fifth check mark and setting the
         * female icon; mode 4 has no branch in updateSoundViews or applySoundIcon.
         */
        private fun applyWomenSound(viewModel: DeviceFunctionViewModel, select1: View?, select2: View?, select3: View?, select4: View?, select5: View?, v: View) {
            viewModel.resultCallback?.onResult(5)
            viewModel.updateSoundViews(5, select1!!, select2!!, select3!!, select4!!, select5!!)
            viewModel.saveSoundMode(5)
        }
    }

    fun showSoundSelectDialog(context: Activity, checkedSound: Int, onListener: IResultValueCallback<Int>) {
        // Returns before anything is stored or inflated when clicks come too fast, so the earlier
        // listener and dialog stay in effect.
        if (ClickThrottle.isRapidClick()) {
            return
        }
        // Stored before the dialog opens because the click helpers read the listener from the view
        // model, not from this call.
        resultCallback = onListener
        val mContext = context
        val v = View.inflate(mContext, com.sqcom.shangqing.R.layout.voice_select_layotu, null)
        // Kept in popupHelper so that saveSoundMode, triggered by an option click, can close this
        // dialog.
        popupHelper = DialogManager.getInstance().showBottomDialog(mContext, v)
        // The first check mark follows checkedSound, expected to be 0, 1, 2, 3 or 5; any other
        // value leaves all check marks as inflated.
        bindSoundOptions(v, checkedSound)
    }

    // Replaces the voice change item with the chosen mode, stores the mode per device and account, then closes the dialog.
    fun saveSoundMode(type: Int) {
        // A new bean is built and filled by applySoundIcon instead of editing the existing tile,
        // so the list sees a replacement; for example, type 2 gives the uncle label and icon.
        val videoFunctionBean = VideoFunctionBean(funType = FUN_TYPE_VOICE_CHANGE)
        applySoundIcon(type, videoFunctionBean)
        // Finding the old tile relies on VideoFunctionBean equality matching this new bean; with
        // no match, as on a device without a voice tile, only the stored mode and the dialog close
        // take effect.
        val indexOf = functionList.indexOf(videoFunctionBean)
        if (indexOf != -1) {
            functionList.removeAt(indexOf)
            functionList.add(indexOf,videoFunctionBean)
        }
        // The store name is deviceId plus the current user token; loadDeviceFunctions reads the
        // same name and key, defaulting to 0, the original sound.
        PrefsHelper
            .getInstanceForName(BaseApplication.getInstance(), deviceId + HmSdk.getInstance().userInstance.userToken)
            .putInt("current_account_device_mutate", type)
        // Does nothing when no dialog was opened through showSoundSelectDialog.
        popupHelper?.dismissDialogs()
    }


    /**
     * Protection counts as open only when mode parameters exist and openFlag is 1; then the
     * current mode is read, otherwise CLOSE is used, which takes the off label branch of
     * applyProtectionModeIcon.
     */
    fun buildProtectionFunction(devId: String): VideoFunctionBean {
        val protectionManager = ZJViewerSdk.getInstance().getSystemService(ZJViewerSdk.PROTECTION_SERVICE) as ProtectionManager
        val paramBean = protectionManager.getProtectionModeParam(devId)
        val protectionMode = if (paramBean != null && paramBean.openFlag == 1) {
            protectionManager.getCurProtectionMode(devId)
        } else {
            ProtectionModeEnum.CLOSE
        }
        val protectionItem = VideoFunctionBean(funType = FUN_TYPE_PROTECTION)
        applyProtectionModeIcon(protectionMode, protectionItem)
        return protectionItem
    }

    /**
     * Clearing first makes repeated calls rebuild the list rather than append; tiles are added in
     * a fixed order: alarm, camera, protection, cruise, voice change, flip, AI album, lamp, AI
     * dog, each only if its condition holds.
     */
    fun loadDeviceFunctions(devId: String) {
        deviceId = devId
        functionList.clear()

        val zjViewerSdk = ZJViewerSdk.getInstance()
        // Shared devices get no camera, protection, flip or indicator lamp tile.
        val isShareDevice = DeviceManager.getInstance().isShareDevice(devId)
        val deviceControl = zjViewerSdk.newDeviceInstance(devId)
        val curDeviceInfo = deviceControl.deviceInfo
        val devType = curDeviceInfo.deviceType

        if (DeviceAbilityTools.isSupportOneKeyAlarm(devId)) {
            val alarmItem = VideoFunctionBean(R.drawable.video_ic_alarm, R.string.one_click_alarm, funType = FUN_TYPE_ONE_KEY_ALARM)
            functionList.add(alarmItem)
        }

        // Picture doorbells get no camera tile; both icon and label follow isCameraOpenFlag, and
        // the flag itself is also passed into the bean.
        if (!isShareDevice && DeviceTypeEnum.PICTURE_DOORBELL != devType) {
            val controlCam = ZJViewerSdk.getInstance().newDeviceInstance(devId)
            val cameraBean: CameraBean = controlCam.getCamInfo()
            val cameraImg = if (!cameraBean.isCameraOpenFlag()) R.drawable.video_ic_camera_off else R.drawable.video_ic_camera_on
            val cameraTxt = if (!cameraBean.isCameraOpenFlag()) R.string.camera_off else R.string.camera_on
            val cameraItem = VideoFunctionBean(cameraImg, cameraTxt, 0, cameraBean.isCameraOpenFlag(), FUN_TYPE_CAMERA)
            functionList.add(cameraItem)
        }

        if (DeviceAbilityTools.isSupportDefences(devId) && !isShareDevice) {
            val protectionItem = buildProtectionFunction(devId)
            functionList.add(protectionItem)
        }

        // The cruise tile needs rectify ability; its icon shows selected when the preference keyed
        // by devId plus ElectronicCruise is true, default false.
        val supportRectifyAbility = deviceControl.getCameraBean(true).supportRectifyAbility()
        if (supportRectifyAbility) {
            val cruiseIcon = if (PrefsHelper.getInstance(BaseApplication.getInstance()).getBooleanOrDefault(devId + "ElectronicCruise", false)) {
                R.drawable.video_ic_cruise_select
            } else {
                R.drawable.video_ic_cruise
            }
            val cruiseItem = VideoFunctionBean(cruiseIcon, R.string.cruise, funType = FUN_TYPE_CRUISE)
            functionList.add(cruiseItem)
        }

        // Only picture doorbells get a voice change tile, read from the same store name and key
        // that saveSoundMode writes, so a saved mode survives reloading; a stored 3, for example,
        // gives the male icon and man label.
        if (devType == DeviceTypeEnum.PICTURE_DOORBELL) {
            val mutateState = PrefsHelper
                .getInstanceForName(BaseApplication.getInstance(), devId + HmSdk.getInstance().userInstance.userToken)
                .getIntOrDefault("current_account_device_mutate", 0)
            val voiceChangeItem = VideoFunctionBean(R.drawable.fun_mutate_tab_icon, funType = FUN_TYPE_VOICE_CHANGE)
            applySoundIcon(mutateState, voiceChangeItem)
            functionList.add(voiceChangeItem)
        }

        // Flip is offered when the inversion ability differs from the integer value of
        // NOT_SUPPORT.
        if (deviceControl.getCamInfo().getInversionAbility() != InversionTypeEnum.NOT_SUPPORT.intValue() && !isShareDevice) {
            val flipItem = VideoFunctionBean(R.drawable.fun_picture_flip_overturn_icon, R.string.cleint_ptz_control_panel_flip_tips, funType = FUN_TYPE_FLIP)
            functionList.add(flipItem)
        }

        if (DeviceAbilityTools.isSupportAlbum(devId)) {
            val albumItem = VideoFunctionBean(R.drawable.video_ic_ai_album, R.string.ai_album, funType = FUN_TYPE_AI_ALBUM)
            functionList.add(albumItem)
        }

        if (DeviceAbilityTools.isSupportStatusLamp(devId) && !isShareDevice) {
            // curLedStatus 1 picks the lit icon; any other value uses the plain icon.
            val ledImg = if (curDeviceInfo.curLedStatus == 1) R.drawable.fun_working_light_indilamp_select_icon else R.drawable.fun_working_light_indilamp_icon
            val ledItem = VideoFunctionBean(ledImg, R.string.text_indicator_light, funType = FUN_TYPE_INDICATOR_LIGHT)
            functionList.add(ledItem)
        }

        if (devType == DeviceTypeEnum.AI_DOG) {
            val dogItem = VideoFunctionBean(R.drawable.fun_ai_dog, R.string.robot_dog_console, funType = FUN_TYPE_AI_DOG)
            functionList.add(dogItem)
        }
    }

    /**
     * Option rows are looked up null-tolerantly, but the check marks are asserted non-null before
     * the first updateSoundViews call, so a layout without them throws here.
     */
    fun bindSoundOptions(view: View, checkedSound: Int) {
        val item1View = view.findViewById<View>(com.sqcom.shangqing.R.id.item1_view)
        val item2View = view.findViewById<View>(com.sqcom.shangqing.R.id.item2_view)
        val item3View = view.findViewById<View>(com.sqcom.shangqing.R.id.item3_view)
        val item4View = view.findViewById<View>(com.sqcom.shangqing.R.id.item4_view)
        val item5View = view.findViewById<View>(com.sqcom.shangqing.R.id.item5_view)

        val select1 = view.findViewById<View>(com.sqcom.shangqing.R.id.select1_icon)
        val select2 = view.findViewById<View>(com.sqcom.shangqing.R.id.select2_icon)
        val select3 = view.findViewById<View>(com.sqcom.shangqing.R.id.select3_icon)
        val select4 = view.findViewById<View>(com.sqcom.shangqing.R.id.select4_icon)
        val select5 = view.findViewById<View>(com.sqcom.shangqing.R.id.select5_icon)

        updateSoundViews(checkedSound, select1!!, select2!!, select3!!, select4!!, select5!!)

        // Each row's listener captures this view model and all five check marks so the helper can
        // redraw the whole group on selection.
        item1View?.setOnClickListener { v ->
            applyOriginalSound(this, select1, select2, select3, select4, select5, v)
        }

        item2View?.setOnClickListener { v ->
            applyUncleSound(this, select1, select2, select3, select4, select5, v)
        }

        item3View?.setOnClickListener { v ->
            applyLoliSound(this, select1, select2, select3, select4, select5, v)
        }

        item4View?.setOnClickListener { v ->
            applyManSound(this, select1, select2, select3, select4, select5, v)
        }

        item5View?.setOnClickListener { v ->
            applyWomenSound(this, select1, select2, select3, select4, select5, v)
        }
    }


    /**
     * Maps a mode to label and icon: 0 original, 1 loli, 2 uncle, 3 male, 5 female; any other
     * value leaves the item's label and icon as constructed.
     */
    fun applySoundIcon(type: Int, item: VideoFunctionBean) {
        when (type) {
            0 -> {
                item.funNameRes = R.string.original_sound
                item.imgRes = R.drawable.fun_mutate_tab_icon
            }

            1 -> {
                item.funNameRes = R.string.loli_sound
                item.imgRes = R.drawable.fun_mutate_loli_icon
            }

            2 -> {
                item.funNameRes = R.string.uncle_sound
                item.imgRes = R.drawable.fun_mutate_uncle_icon
            }

            3 -> {
                item.funNameRes = R.string.man_sound
                item.imgRes = R.drawable.fun_mutate_male_icon
            }

            5 -> {
                item.funNameRes = R.string.women_sound
                item.imgRes = R.drawable.fun_mutate_female_icon
            }
        }
    }

    fun setIndicatorLight(devId: String, isOpen: Boolean, callback: IResultCallback) {
        // The lamp state is sent as JSON of CommonOutputParam holding "1" for on or "0" for off.
        val baseOutputParam = CommonOutputParam(if (isOpen) "1" else "0")
        val s = JsonSerializer.toJson(baseOutputParam)
        // The callback carries the requested state, so the tile is redrawn only after the SDK
        // reports success.
        ZJViewerSdk.getInstance().newIoTInstance(devId)
            .ctrlAIIotDevice(AIIoTTypeEnum.INNER_STATE_LAMP, 0, s, LampStateCallback(callback, isOpen, this))
    }

    /**
     * Wraps the caller's callback: errors pass straight through with the list untouched, while
     * success first replaces the lamp tile and then notifies the caller, who therefore sees the
     * updated list.
     */
    class LampStateCallback(
        private val callback: IResultCallback,
        private val isOpen: Boolean,
        private val viewModel: DeviceFunctionViewModel
    ) : IResultCallback {

        override fun onError(errCode: Int) {
            callback.onError(errCode)
        }

        override fun onSuccess() {
            // The tile is rebuilt from the state that was requested, not read back from the
            // device.
            val item = VideoFunctionBean(
                if (isOpen) R.drawable.fun_working_light_indilamp_select_icon else R.drawable.fun_working_light_indilamp_icon,
                R.string.text_indicator_light,
                funType = FUN_TYPE_INDICATOR_LIGHT
            )
            // Located by VideoFunctionBean equality; if no lamp tile matches, the list stays as is
            // but success is still reported.
            val indexOf = viewModel.functionList.indexOf(item)
            if (indexOf != -1) {
                viewModel.functionList.removeAt(indexOf)
                viewModel.functionList.add(indexOf, item)
            }
            callback.onSuccess()
        }
    }

    /**
     * Shows one check mark per known mode: 0 lights select1, 1 select3, 2 select2, 3 select4 and 5
     * select5; an unknown value changes no visibility. INVISIBLE keeps each hidden mark's space
     * reserved.
     */
    fun updateSoundViews(selected: Int, select1: View, select2: View, select3: View, select4: View, select5: View) {
        when (selected) {
            0 -> {
                select1.visibility = View.VISIBLE
                select2.visibility = View.INVISIBLE
                select3.visibility = View.INVISIBLE
                select4.visibility = View.INVISIBLE
                select5.visibility = View.INVISIBLE
            }

            1 -> {
                select1.visibility = View.INVISIBLE
                select2.visibility = View.INVISIBLE
                select3.visibility = View.VISIBLE
                select4.visibility = View.INVISIBLE
                select5.visibility = View.INVISIBLE
            }

            2 -> {
                select1.visibility = View.INVISIBLE
                select2.visibility = View.VISIBLE
                select3.visibility = View.INVISIBLE
                select4.visibility = View.INVISIBLE
                select5.visibility = View.INVISIBLE
            }

            3 -> {
                select1.visibility = View.INVISIBLE
                select2.visibility = View.INVISIBLE
                select3.visibility = View.INVISIBLE
                select4.visibility = View.VISIBLE
                select5.visibility = View.INVISIBLE
            }

            5 -> {
                select1.visibility = View.INVISIBLE
                select2.visibility = View.INVISIBLE
                select3.visibility = View.INVISIBLE
                select4.visibility = View.INVISIBLE
                select5.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sets label and image for a protection mode; CLOSE, null and any other mode share the off
     * label with the removal image.
     */
    private fun applyProtectionModeIcon(mode: ProtectionModeEnum?, item: VideoFunctionBean) {
        when (mode) {
            ProtectionModeEnum.AWAY -> {
                item.funNameRes = R.string.scene_away_assist
                item.imgRes = com.sqcom.shangqing.R.mipmap.away_home_protection_img
            }

            ProtectionModeEnum.HOME -> {
                item.funNameRes = R.string.scene_home
                item.imgRes = com.sqcom.shangqing.R.mipmap.home_protection_img
            }

            ProtectionModeEnum.REMOVAL -> {
                item.funNameRes = R.string.scene_disarm
                item.imgRes = com.sqcom.shangqing.R.mipmap.removal
            }

            else -> {
                item.funNameRes = R.string.off_label
                item.imgRes = com.sqcom.shangqing.R.mipmap.removal
            }
        }
    }
}
