/*
 * Sealed outcomes of a resolution change: success, failure with an error code, or SD-remaining
 * text for a resolution.
 */
package com.torrelia.care.viewer.setting.record.viewmodel

sealed class ChangeRecordEvent {
    data object ChangeRecordResolutionSuccess : ChangeRecordEvent()

    class ChangeRecordResolutionFailure(val errorCode: Int) : ChangeRecordEvent()

    class ChangeRecordSdRemainEvent(val resolutionCode: Int, val sdRemainStr: String) : ChangeRecordEvent()
}
