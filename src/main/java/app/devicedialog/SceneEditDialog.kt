/*
 * Edits one stored light scene (its name, brightness and colour temperature) in a popup and sends
 * the changes to the device's inner lamp through the IoT API. Releasing either slider sends a
 * silent edit at once. Save sends the same edit with a loading popup, and Delete asks for
 * confirmation before it sends a removal. All three paths go through submitUpdate, which builds
 * the request body from the lamp entry, cancels any earlier request held in task, and passes the
 * outcome to SceneSaveCallback, which closes the popups and runs afterEdit on success.
 */
package app.devicedialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util3.DeviceRepository
import app.util3.EmojiInputFilter
import app.util3.TextStyleUtil
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.IZJViewerIoT
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.hm.base.utils.KdToast
import com.torrelia.framwork.R
import com.torrelia.framwork.bean.prop.LightControlItemData
import com.torrelia.framwork.utiles.DialogManager
import com.torrelia.framwork.view.LightControlSeekBar

class SceneEditDialog(
    val activity: Activity,
    deviceId: String,
    data: LightControlItemData,
    val afterEdit: () -> Unit,
) {
    val deviceId: String = deviceId
    val lightData: LightControlItemData = data
    private val contentView: View = LayoutInflater.from(activity).inflate(R.layout.edit_scene_dialog, null, false)
    private val nameEdit: EditText = contentView.findViewById(R.id.addSceneEdit)
    private val cancelBtn: View = contentView.findViewById(R.id.cancelBtn)
    private val saveBtn: TextView = contentView.findViewById(R.id.saveBtn)
    private val deleteBtn: View = contentView.findViewById(R.id.deleteBtnClick)
    private val brightnessBar: LightControlSeekBar = contentView.findViewById(R.id.brightnessPB)
    private val colorTempBar: LightControlSeekBar = contentView.findViewById(R.id.colorTemperaturePB)
    /**
     * inputPopup hosts the edit view and loadingPopup shows the spinner; they are internal because
     * SceneSaveCallback dismisses both.
     */
    internal val inputPopup: DialogManager = DialogManager.getInstance()
    internal val loadingPopup: DialogManager = DialogManager.getInstance()
    private val iotViewer: IZJViewerIoT = ZJViewerSdk.getInstance().newIoTInstance(deviceId)
    /**
     * Holds the latest request so that a newer submission can cancel it first.
     */
    private var task: ITask? = null

    init {
        brightnessBar.setImageTip(R.mipmap.light_ic_brightness_less, R.mipmap.light_ic_brightness, R.mipmap.light_ic_brightness_white)
        val warmStr = activity.resources.getString(R.string.warm)
        val coldStr = activity.resources.getString(R.string.cold)
        colorTempBar.setTextTip(warmStr, coldStr)

        nameEdit.setText(data.getName())
        brightnessBar.setProgress(data.getBrightness().toInt())
        colorTempBar.setProgress(data.getColorTemperature().toInt())

        // Starts enabled because the field has just been filled with the scene's name; the watcher
        // below toggles it after that.
        saveBtn.isEnabled = true
        saveBtn.setTextColor(ContextCompat.getColor(activity, R.color.color_666666))

        saveBtn.setOnClickListener { onSaveClicked(it) }
        cancelBtn.setOnClickListener { onCancelClicked(it) }
        deleteBtn.setOnClickListener { onDeleteClicked(it) }

        // Applied once here and again on every text change in the watcher.
        EmojiInputFilter.applySymbolFilter(nameEdit)
        nameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                EmojiInputFilter.applySymbolFilter(nameEdit)
                // Save is disabled and greyed while the field is empty.
                if (s.isNotEmpty()) {
                    saveBtn.isEnabled = true
                    saveBtn.setTextColor(ContextCompat.getColor(activity, R.color.color_666666))
                } else {
                    saveBtn.isEnabled = false
                    saveBtn.setTextColor(ContextCompat.getColor(activity, R.color.color_c7c7c7))
                }
                // Rewrite the text without line breaks and at most 10 characters, without re-triggering this watcher
                nameEdit.removeTextChangedListener(this)
                // Example: pasting "ab\ncd" yields "abcd", and a 12-character name keeps only its
                // first 10 characters. An emptied field is not rewritten.
                var input = s.toString().replace("\n", "")
                if (input.length > 10) {
                    input = input.substring(0, 10)
                    nameEdit.setText(input)
                } else if (input.isNotEmpty()) {
                    nameEdit.setText(input)
                }
                // The cursor goes to the length of truncateToWidth's result, not to input.length.
                nameEdit.setSelection(TextStyleUtil.truncateToWidth(input, 30).length)
                nameEdit.addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable) {}
        })

        val listener = object : LightControlSeekBar.OnProgressChangedListener {
            override fun onProgressChanged(progress: Int, fromUser: Boolean) {}

            // Fires when a drag is released on either bar. It sends the current values of both
            // bars silently, so no spinner appears and the callback ignores the outcome.
            override fun onTrackingStopped() {
                sendRequest(
                    { DeviceRepository.editModeSilently(it, lightData.getModeId(), nameEdit.text.toString(), brightnessBar.getProgress(), colorTempBar.getProgress()) },
                    "",
                    { emptyAction() },
                    true,
                )
            }
        }
        // One listener serves both bars because every release sends the whole scene.
        colorTempBar.mListener = listener
        brightnessBar.mListener = listener
    }

    /**
     * This is a non-silent edit: it shows the spinner and, on success, closes the popups and runs
     * afterEdit.
     */
    private fun onSaveClicked(view: View) {
        sendRequestDefault(
            map = { DeviceRepository.editMode(it, lightData.getModeId(), nameEdit.text.toString(), brightnessBar.getProgress(), colorTempBar.getProgress()) },
            errorMessage = activity.resources.getString(R.string.warnning_delete_fail),
        )
    }

    private fun onCancelClicked(view: View) = inputPopup.dismissDialogs()

    private fun onDeleteClicked(view: View) = showDeleteConfirm()

    /**
     * Cancel only closes the alert. OK closes it and sends a non-silent delete; on success, a
     * toast is shown before afterEdit runs.
     */
    fun showDeleteConfirm() {
        val title = activity.resources.getString(R.string.alert_title)
        val message = activity.resources.getString(R.string.sure_delete_this_mode)
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setNeutralButton(R.string.cancel_btn) { di, _ -> di?.dismiss() }
            .setPositiveButton(R.string.ok_btn) { di, _ ->
                di?.dismiss()
                sendRequestDefault(
                    map = { DeviceRepository.deleteMode(it, lightData.getModeId()) },
                    errorMessage = activity.resources.getString(R.string.warnning_delete_fail),
                    onDone = { KdToast.showToast(R.string.delete_success_tip, R.mipmap.success_icon) },
                    silent = false,
                )
            }
            .show()

        // Buttons can only be recoloured after show(), because AlertDialog creates them only then.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(activity.resources.getColor(R.color.color_eb4d3d))
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(activity.resources.getColor(R.color.theme_color))
    }

    private fun emptyAction() {}

    fun showNameInput() {
        // Reuse the already created dialog when there is one
        if (inputPopup.getDecorView() == null) {
            inputPopup.showDialogWithTheme(activity, contentView, R.style.dialogCarrySoftKeyBoard, true)
        } else {
            inputPopup.showExistingDialogs()
        }
        // Focus and the soft keyboard are requested after the popup is visible, so the keyboard
        // attaches to the shown field.
        nameEdit.isFocusable = true
        nameEdit.isFocusableInTouchMode = true
        nameEdit.requestFocus()
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(nameEdit, 0)
    }

    /**
     * Passes every argument through unchanged; the slider listener calls it with silent set to
     * true.
     */
    private fun sendRequest(map: (InnerIoTBean) -> String, errorMessage: String, onDone: () -> Unit, silent: Boolean) {
        submitUpdate(map, errorMessage, onDone, silent)
    }

    /**
     * With the defaults, the request is non-silent, has no error text and runs nothing extra on
     * success.
     */
    private fun sendRequestDefault(
        map: (InnerIoTBean) -> String,
        errorMessage: String = "",
        onDone: () -> Unit = { emptyAction() },
        silent: Boolean = false,
    ) {
        submitUpdate(map, errorMessage, onDone, silent)
    }

    fun submitUpdate(
        map: (InnerIoTBean) -> String,
        errorMessage: String,
        onDone: () -> Unit,
        silent: Boolean,
    ) {
        // If the device has no lamp entry, nothing is sent and no popup is shown.
        val iotBean = DeviceRepository.findInnerLamp(deviceId)
        if (iotBean != null) {
            val body = map.invoke(iotBean)
            // An empty body stops here, before task is touched, so an earlier request keeps
            // running.
            if (body.isEmpty()) {
                return
            }
            // Cancels the previous request before a new one replaces it in task.
            if (task != null) {
                task!!.cancelRequest()
            }
            task = null
            // Silent slider edits skip the spinner, and SceneSaveCallback then ignores both
            // outcomes for them.
            if (!silent) {
                loadingPopup.showLoading(activity)
            }
            task = iotViewer.setInIoTBuss(iotBean.getIoTType(), iotBean.getIoTId(), body, SceneSaveCallback(silent, errorMessage, this, onDone))
        }
    }
}
