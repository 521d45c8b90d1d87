/*
 * Turns a confirmed duration into an "HH:mm-HH:mm,weekdays" string for the dialog's listener: the
 * start comes from the selected hour and minute, and the end adds dialog.time either as hours or
 * as minutes, wrapping past midnight.
 */
package com.torrelia.framwork.dialog

import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.base.utils.KdToast
import com.torrelia.framwork.R

internal class TimeSelectionCallback(private val dialog: WelnoToTimeSelectDialog) : IResultCallback {
    override fun onError(errorCode: Int) {
        // The failure toast appears only when the context is not finishing; the dialogs are dismissed
        // in every case.
        if (dialog.context != null && !dialog.context!!.isFinishing) {
            KdToast.showFaildToast(dialog.context!!.getString(R.string.warnning_request_failed))
        }
        dialog.dialogUtil?.dismissDialogs()
    }

    override fun onSuccess() {
        // Single digits get a leading zero so each part has two characters.
        val startHour = if (dialog.selectHUor < 10) "0" + dialog.selectHUor else dialog.selectHUor.toString()
        val startMin = if (dialog.selectMin < 10) "0" + dialog.selectMin else dialog.selectMin.toString()

        val endHour: Int
        val endMin: String
        // With unit "h" only the hour moves: 23:05 plus 2 gives (23+2)%24 = 1, so the result is
        // 23:05-01:05.
        if ("h" == dialog.time!!.unit) {
            val tempHour = dialog.selectHUor + dialog.time!!.time
            endHour = tempHour % 24
            endMin = startMin
        } else {
            // Otherwise time counts minutes, with the overflow carried into the hour: 10:50 plus
            // 20 gives (50+20)%60 = 10 and 10 + 70/60 = 11, so the result is 10:50-11:10.
            val tempMin = (Integer.parseInt(startMin) + dialog.time!!.time) % 60
            endMin = if (tempMin < 10) {
                "0$tempMin"
            } else {
                tempMin.toString()
            }
            val tempHour = dialog.selectHUor + (Integer.parseInt(startMin) + dialog.time!!.time) / 60
            endHour = tempHour % 24
        }

        val endHourStr = if (endHour < 10) {
            "0$endHour"
        } else {
            endHour.toString()
        }
        dialog.callback?.onConfirm("$startHour:$startMin-$endHourStr:$endMin,${dialog.getWeekText(dialog.getSelectWeek())}")
        dialog.dialogUtil?.dismissDialogs()
    }
}
