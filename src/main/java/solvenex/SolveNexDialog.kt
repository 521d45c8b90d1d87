/*
 * Shows a bottom dialog that lets the user set a camera's vertical flip and horizontal mirror
 * through ZJViewerSdk. show inflates and binds the layout once, then on each call re-reads the
 * device's camInfo and syncs the check boxes and switch via refreshState. Clicks go to onClick,
 * which sends the request behind a loading indicator from mirrorController; SolveNexCallback or an
 * inline callback then updates the views, reports to resultCallback and dismisses the loading.
 * deviceId and activity are set by show and must be set before any click is handled.
 */
package solvenex

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.InversionTypeEnum
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.hubiotmodule.R
import com.evlevio.smarthome.viewer.callback.IResultValueCallback

class SolveNexDialog : View.OnClickListener {
    /**
     * The two boxes act as a pair: every state update checks one and unchecks the other.
     */
    private var uprightBox: CheckBox? = null
    private var uprunBox: CheckBox? = null
    private var mirrorSwitch: SwitchCompat? = null
    private var horizontalFlipGroup: Group? = null

    private var rootView: View? = null
    private var closeView: View? = null
    private var deviceId: String? = ""
    private var activity: Activity? = null


    /**
     * Owns the bottom dialog created on first show; close dismisses it and later shows reuse it.
     */
    private var flipController: DialogManager? = null

    /**
     * Created lazily on the first request; only used for the loading indicator around device
     * calls.
     */
    private var mirrorController: DialogManager? = null

    /**
     * Receives -1 when a flip request starts, the sent flag on success, or 0 on failure; mirror
     * failures also report 0.
     */
    private var resultCallback: IResultValueCallback<Int>? = null


    /**
     * 根据上下反转的标识和左右反转的标识 刷新状态
     */
    private fun refreshState(
        inversionType: Int, mirrorType: Int
    ) {
        // Bits are tested with AND, so a combined flag such as VERTICAL_UP or MIRROR_ENABLE still
        // checks the upright box; if neither vertical bit is set, the boxes keep their state.
        if (inversionType and InversionTypeEnum.VERTICAL_UP.intValue() > 0) {
            uprightBox?.isChecked = true
            uprunBox?.isChecked = false
        } else if (inversionType and InversionTypeEnum.VERTICAL_DOWN.intValue() > 0) {
            uprunBox?.isChecked = true
            uprightBox?.isChecked = false
        }
        // When the device reports no mirror ability, the whole mirror group is hidden and
        // mirrorType is ignored.
        val ability = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).camInfo.mirrorAbility
        if (ability == InversionTypeEnum.NOT_SUPPORT.intValue()) {
            horizontalFlipGroup?.visibility = View.GONE
        } else if (mirrorType == InversionTypeEnum.MIRROR_ENABLE.intValue()) {
            mirrorSwitch?.isChecked = true
        } else if (mirrorType == InversionTypeEnum.MIRROR_DISABLE.intValue()) {
            mirrorSwitch?.isChecked = false
        }
    }

    private fun bindViews(view: View?) {
        horizontalFlipGroup = view?.findViewById(R.id.horizontal_flip_group)
        closeView = view?.findViewById(R.id.close_picture_flip_dialog)
        closeView?.setOnClickListener { onCloseClick(it) }
        uprightBox = view?.findViewById(R.id.upright)
        uprightBox?.setOnClickListener(this)
        uprunBox = view?.findViewById(R.id.uprun)
        uprunBox?.setOnClickListener(this)
        mirrorSwitch = view?.findViewById(R.id.horizontal_flip_switch)
        mirrorSwitch?.setOnClickListener(this)
    }

    private fun onCloseClick(view: View) {
        flipController?.dismissDialogs()
    }

    /**
     * Reports -1 to resultCallback before the request, so the caller sees a pending state until
     * SolveNexCallback reports the flag or 0.
     */
    private fun applyInversionType(applyFlag: Int) {
        if (mirrorController == null) {
            mirrorController = DialogManager.getInstance()
        }
        mirrorController?.showLoading(activity)
        val zjViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
        resultCallback?.onResult(-1)
        zjViewerDevice.setCamInversionType(applyFlag, SolveNexCallback(applyFlag, this))
    }

    fun show(activity: Activity, id: String?) {
        // An empty or null id leaves the dialog unshown and all state unchanged.
        if (TextUtils.isEmpty(id)) {
            return
        }
        deviceId = id
        this.activity = activity
        // rootView doubles as the first-show marker: inflating and binding happen once, and later
        // calls redisplay the same views.
        if (rootView == null) {
            flipController = DialogManager.getInstance()
            rootView = LayoutInflater.from(activity)
                .inflate(R.layout.function_picture_flip_diaolog_layout, null, false)
            bindViews(rootView)
            flipController?.showBottomDialog(activity, rootView!!)
        } else {
            flipController?.showExistingDialogs()
        }
        // Syncs the views with the device's current state on every show, not only the first.
        val camInfo = ZJViewerSdk.getInstance().newDeviceInstance(id).camInfo
        refreshState(camInfo.curInversionType, camInfo.curMirrorType)
    }

    /**
     * The callback is stored before show so it is in place for requests made from this dialog.
     */
    fun showWithCallback(activity: Activity, id: String?, cb: IResultValueCallback<Int>) {
        resultCallback = cb
        show(activity, id)
    }

    class SolveNexCallback(private val expectFlag: Int, dialog: SolveNexDialog) :
        IResultCallback {
        private var dialog: SolveNexDialog

        override fun onSuccess() {
            dialog.resultCallback?.onResult(expectFlag)
            // Mirror type 0 is passed, so the switch changes only if 0 equals one of the mirror
            // constants.
            dialog.refreshState(expectFlag, 0)
            dialog.mirrorController?.dismissDialogs()
        }

        override fun onError(errCode: Int) {
            // Exact mirror values are matched before the vertical bits; on a vertical failure the
            // boxes are set to the orientation opposite the one requested.
            if (expectFlag == InversionTypeEnum.MIRROR_DISABLE.intValue()) {
                //关闭
                dialog.mirrorSwitch?.isChecked = false
            } else if (expectFlag == InversionTypeEnum.MIRROR_ENABLE.intValue()) {
                //开启
                dialog.mirrorSwitch?.isChecked = true
            } else if ((expectFlag and InversionTypeEnum.VERTICAL_UP.intValue()) > 0) {
                dialog.uprunBox?.isChecked = true
                dialog.uprightBox?.isChecked = false
            } else if ((expectFlag and InversionTypeEnum.VERTICAL_DOWN.intValue()) > 0) {
                dialog.uprunBox?.isChecked = false
                dialog.uprightBox?.isChecked = true
            }
            dialog.resultCallback?.onResult(0)
            dialog.mirrorController?.dismissDialogs()
        }

        init {
            this.dialog = dialog
        }
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        if (viewId == R.id.upright) {
            // Devices the SDK reports as old get only the vertical bit; others receive it combined
            // with MIRROR_ENABLE.
            val flag = if (ZJViewerSdk.getInstance().oldInstance.isOldDevice(deviceId)) {
                InversionTypeEnum.VERTICAL_UP.intValue()
            } else {
                InversionTypeEnum.VERTICAL_UP.intValue() or InversionTypeEnum.MIRROR_ENABLE.intValue()
            }
            applyInversionType(flag)
        } else if (viewId == R.id.uprun) {
            val flag = if (ZJViewerSdk.getInstance().oldInstance.isOldDevice(deviceId)) {
                InversionTypeEnum.VERTICAL_DOWN.intValue()
            } else {
                InversionTypeEnum.VERTICAL_DOWN.intValue() or InversionTypeEnum.MIRROR_ENABLE.intValue()
            }
            applyInversionType(flag)
        } else if (viewId == R.id.horizontal_flip_switch) {
            if (mirrorController == null) {
                mirrorController = DialogManager.getInstance()
            }
            mirrorController?.showLoading(activity)
            // The switch has already toggled when the click arrives, so isChecked is the state
            // being requested.
            val type = if (mirrorSwitch?.isChecked == true) {
                InversionTypeEnum.MIRROR_ENABLE.intValue()
            } else {
                InversionTypeEnum.MIRROR_DISABLE.intValue()
            }
            ZJViewerSdk.getInstance().newDeviceInstance(deviceId)
                .setCamMirrorType(type, 0, object : IResultCallback {
                    override fun onSuccess() {
                        if (type and InversionTypeEnum.VERTICAL_UP.intValue() > 0) {
                            uprunBox?.isChecked = true
                            uprightBox?.isChecked = false
                        } else if (type and InversionTypeEnum.VERTICAL_DOWN.intValue() > 0) {
                            uprunBox?.isChecked = false
                            uprightBox?.isChecked = true
                        }
                        mirrorController?.dismissDialogs()
                    }

                    override fun onError(errCode: Int) {
                        // Error path reports 0 and restores the switch to the state it had before
                        // the toggle.
                        resultCallback?.onResult(0)
                        refreshState(type, 0)
                        mirrorSwitch?.isChecked = type != InversionTypeEnum.MIRROR_ENABLE.intValue()
                        mirrorController?.dismissDialogs()
                    }
                })
        }
    }
}
