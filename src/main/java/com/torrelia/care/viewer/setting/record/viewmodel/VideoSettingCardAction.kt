/*
 * Actions the video setting card view model accepts, each carrying the id of the device it
 * targets.
 */
package com.torrelia.care.viewer.setting.record.viewmodel

sealed class VideoSettingCardAction {
    class GetSdInfo(val did: String) : VideoSettingCardAction()
    class FormatSdCard(val did: String) : VideoSettingCardAction()
    class ChangeRecordResolution(val did: String, val streamId: Int) : VideoSettingCardAction()

}
