/*
 * Generic callback, where T is whatever item type the list holds.
 */
package device.listener

/**
 * Told which date of a date list was clicked: its position and its item.
 */
interface OnDateClickListener<T> {
    fun onDateClick(position: Int, item: T)
}
