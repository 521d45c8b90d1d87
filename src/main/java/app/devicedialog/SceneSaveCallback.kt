/*
 * Receives the outcome of one scene edit or delete and closes SceneEditDialog's popups. Silent
 * requests are ignored completely. Otherwise, an error shows the message as a toast, and a success
 * closes the popups and runs onDone before afterEdit.
 */
package app.devicedialog

import app.common.ToastUtil
import com.evlevio.smarthome.viewer.callback.IResultCallback

internal class SceneSaveCallback(
    private val silent: Boolean,
    private val errorMessage: String,
    private val dialog: SceneEditDialog,
    private val onDone: () -> Unit,
) : IResultCallback {

    override fun onError(errorCode: Int) {
        if (silent) {
            return
        }
        ToastUtil.showToast(errorMessage)
        dialog.loadingPopup.dismissDialogs()
        dialog.inputPopup.dismissDialogs()
    }

    override fun onSuccess() {
        if (silent) {
            return
        }
        dialog.loadingPopup.dismissDialogs()
        dialog.inputPopup.dismissDialogs()
        onDone.invoke()
        dialog.afterEdit.invoke()
    }
}
