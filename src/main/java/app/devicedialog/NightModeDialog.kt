/*
 * Shows a bottom sheet for picking a camera's night work mode from three rows: auto,
 * black-and-white and full colour. The constructor inflates the layout, wires the rows, reads the
 * device's current mode and marks it, and show() reads and marks the mode again before opening.
 * Tapping a row stores the new mode, updates the flag images, reports the mode through the
 * callback and closes the sheet, while cancel only closes it.
 */
package app.devicedialog

import android.app.Activity
import android.view.View
import app.callback.IrModeCallback
import app.util3.StringUtils
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.torrelia.framwork.R
import com.torrelia.framwork.view.BottomDialog

class NightModeDialog(
    private val activity: Activity,
    deviceId: String,
    callback: IrModeCallback
) {
    private val deviceId: String = deviceId
    private var contentView: View? = null
    private var autoLayout: View? = null
    private var bwLayout: View? = null
    private var colorfulLayout: View? = null
    private var autoFlag: View? = null
    private var bwFlag: View? = null
    private var colorfulFlag: View? = null
    private var dialog: BottomDialog? = null
    /**
     * Starts as AUTO but is replaced by the device's mode while the constructor runs, because
     * bindClicks reads it.
     */
    private var irMode: IRModeEnum = IRModeEnum.AUTO
    private var callback: IrModeCallback? = callback

    init {
        contentView = activity.getLayoutInflater().inflate(R.layout.night_mode_setting_layout, null, false)
        initViews()
    }

    fun initViews() {
        autoLayout = contentView?.findViewById(R.id.night_mode_setting_auto_clayout)
        bwLayout = contentView?.findViewById(R.id.night_mode_setting_bw_clayout)
        colorfulLayout = contentView?.findViewById(R.id.night_mode_setting_colorful_clayout)
        autoFlag = contentView?.findViewById(R.id.night_mode_setting_auto_flag_img)
        bwFlag = contentView?.findViewById(R.id.night_mode_setting_bw_flag_img)
        colorfulFlag = contentView?.findViewById(R.id.night_mode_setting_colorful_flag_img)
        val cancelBtn = contentView?.findViewById<View>(R.id.cancel_btn)
        cancelBtn?.setOnClickListener { onCancelClicked(it) }
        // Must come after the findViewById calls above, because bindClicks attaches listeners to
        // the row views they assign.
        bindClicks(contentView!!)
        dialog = BottomDialog(activity, contentView, null as BottomDialog.ShareOnClickListener?)
    }

    fun bindClicks(view: View) {
        autoLayout?.setOnClickListener { onAutoSelected(it) }
        bwLayout?.setOnClickListener { onBwSelected(it) }
        colorfulLayout?.setOnClickListener { onColorfulSelected(it) }
        // Reading the mode here sets the flags correctly while the sheet is being built, before
        // show refreshes them.
        irMode = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getCurIRWorkMode()
        updateModeFlags(irMode)
    }

    private fun onCancelClicked(view: View) {
        dialog?.dismiss()
    }

    private fun onAutoSelected(view: View) {
        irMode = IRModeEnum.AUTO
        updateModeFlags(irMode)
        callback?.onModeSelected(irMode)
        dialog?.dismiss()
    }

    private fun onBwSelected(view: View) {
        // Unlike the other two rows, this value is not a fixed constant; the helper chooses it
        // from deviceId.
        irMode = StringUtils.getBlackWhiteMode(deviceId)
        updateModeFlags(irMode)
        callback?.onModeSelected(irMode)
        dialog?.dismiss()
    }

    private fun onColorfulSelected(view: View) {
        irMode = IRModeEnum.FULLCOLOR
        updateModeFlags(irMode)
        callback?.onModeSelected(irMode)
        dialog?.dismiss()
    }

    /**
     * Makes exactly one flag visible for the handled cases, and IR and AUTO_NOLAMP both mark the
     * black-and-white row. Any other enum value leaves every flag as it was.
     */
    fun updateModeFlags(irme: IRModeEnum) {
        if (IRModeEnum.AUTO == irme) {
            autoFlag?.setVisibility(View.VISIBLE)
            bwFlag?.setVisibility(View.GONE)
            colorfulFlag?.setVisibility(View.GONE)
        } else if (IRModeEnum.IR == irme || irme == IRModeEnum.AUTO_NOLAMP) {
            autoFlag?.setVisibility(View.GONE)
            bwFlag?.setVisibility(View.VISIBLE)
            colorfulFlag?.setVisibility(View.GONE)
        } else if (IRModeEnum.FULLCOLOR == irme) {
            autoFlag?.setVisibility(View.GONE)
            bwFlag?.setVisibility(View.GONE)
            colorfulFlag?.setVisibility(View.VISIBLE)
        }
    }

    val isShowing: Boolean
        get() = dialog?.isShowing() ?: false

    fun show() {
        // The mode is read again on each showing, so a change made since the last showing is
        // reflected.
        irMode = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getCurIRWorkMode()
        updateModeFlags(irMode)
        dialog?.show()
    }
}
