/*
 * isSupported always returns false; @JvmStatic lets Java callers use it without INSTANCE.
 */
package util

/**
 * Whether the intelligent-service card runs its newer flow: the card's hint and the algorithm
 * settings page's new-detail-page flag follow it. Nothing in the app turns that flow on, so it
 * reports it off.
 */
object DeviceFeatureUtil {
    @JvmStatic
    fun isSupported(): Boolean = false
}
