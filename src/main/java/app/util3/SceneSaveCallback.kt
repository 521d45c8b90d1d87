/*
 * Reports the result of a lamp buss save through toasts: one text on success, another for any
 * error code.
 */
package app.util3

import app.common.ToastUtil
import com.evlevio.smarthome.viewer.callback.IResultCallback

class SceneSaveCallback : IResultCallback {
    override fun onSuccess() {
        ToastUtil.show("还原成功")
    }

    override fun onError(errorCode: Int) {
        ToastUtil.show("保存失败")
    }
}
