package com.torrelia.hubiotmodule.camera_device.setting.eventAlert.eventTypeSetting

import android.net.Uri

/**
 * 铃声项数据模型
 */
data class RingtoneItem(val title: String, val uri: Uri)
