/*
 * Runs off the main thread: zips and sends the logs, closes the progress dialog, frees the
 * exporter, then sets isSendLog so onStart deletes log.zip.
 */
package com.torrelia.hubiotmodule.camera_device.setting.other_setting

import app.util3.LogExporter

internal class ZipLogThread(
    private val zipUtil: LogExporter,
    private val activity: OtherSettingActivity
) :
    Thread() {
    override fun run() {
        zipUtil.zipLogs("ZIP_PASSWORD_PLACEHOLDER")
        zipUtil.sendLogEmail()
        activity.dismissDialog()
        zipUtil.release()
        activity.isSendLog = true
    }
}
