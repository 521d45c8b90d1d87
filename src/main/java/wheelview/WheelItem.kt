/*
 * Implementers return the text shown for the item's row.
 */
package wheelview

/**
 * An item of a wheel picker that gives the text its row shows.
 */
interface WheelItem {
    fun text(): String
}
