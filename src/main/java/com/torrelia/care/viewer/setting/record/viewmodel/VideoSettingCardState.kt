/*
 * Immutable card state holding only an integer id, which defaults to zero.
 */
package com.torrelia.care.viewer.setting.record.viewmodel

data class VideoSettingCardState(
    val id: Int = 0
)
