/*
 * A fun interface, so Kotlin callers can pass a lambda that takes success.
 */
package ad

/**
 * Told once every ad channel has finished initialising.
 */
fun interface AdInitCallback {
    fun onResult(success: Boolean)
}
