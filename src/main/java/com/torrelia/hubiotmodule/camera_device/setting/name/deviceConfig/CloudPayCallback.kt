/*
 * Finishes a direct cloud-service payment. On success it closes the dialogs and navigates onward.
 * On error it reports the code, clears the cloud selection and closes the dialogs.
 */
package com.torrelia.hubiotmodule.camera_device.setting.name.deviceConfig

import payment.callback.SuborderCallback
import com.torrelia.care.pay.model.SuborderRespData
import com.torrelia.framwork.utiles.DialogManager

class CloudPayCallback(
    private val dialogManager: DialogManager,
    private val activity: AddedDeviceConfigActivity
) : SuborderCallback<SuborderRespData?> {
    override fun onSuccess(data: SuborderRespData?) {
        dialogManager.dismissDialogs()
        // notGotoMain picks the Bluetooth add-list page over returning to the main activity.
        if (activity.notGotoMain) {
            activity.gotoBluetoothAddListPage()
        } else {
            activity.backToMainActivity()
        }
    }

    override fun onError(code: Int) {
        // Code 2205 takes a separate path: only haveAlreadyPurchased runs. There is no error
        // report or selection reset, and the dialogs stay open.
        if (code == 2205) {
            activity.haveAlreadyPurchased()
            return
        }
        activity.cloudServicePayError(code)
        activity.setOpenCloudNotSelect()
        dialogManager.dismissDialogs()
    }

}
