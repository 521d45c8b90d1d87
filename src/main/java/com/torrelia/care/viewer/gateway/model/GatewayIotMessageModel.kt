/*
 * Mutable row holder: every field defaults to empty, zero or false, so a new row is a non-title,
 * non-new message until set.
 */
package com.torrelia.care.viewer.gateway.model

/**
 * A row of a gateway IoT device's message list: a day title (isTitle, msgMonth) or one message
 * (its time, text, event id, and whether it arrived since the last look).
 */
class GatewayIotMessageModel {
    var msgMonth: String = ""
    var messageTime: String = ""
    var msgContent: String = ""
    var eventId: Int = 0
    var msgID: Int = 0
    var isNewMessage: Boolean = false
    var isTitle: Boolean = false
    var isEnd: Boolean = false
}
