/*
 * Mutable tile state with icon and name resource ids, a countdown, its running flag and funType;
 * equals and hashCode use funType alone, so list lookups find a tile by kind whatever its
 * countdown.
 */
package com.torrelia.care.modelBean

/**
 * A tile of the live-video function panel: icon, name, the one-key-alarm countdown, and its kind
 * (funType). Tiles are equal when their kind is, so a tile can be replaced by a new state of it.
 */
class VideoFunctionBean(
    var imgRes: Int = 0,
    var funNameRes: Int = 0,
    var countdown: Int = 0,
    var isStartCountdown: Boolean = false,
    var funType: Int = 0
) {
    override fun equals(other: Any?): Boolean = other is VideoFunctionBean && other.funType == funType

    override fun hashCode(): Int = funType
}
