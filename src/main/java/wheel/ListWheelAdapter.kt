/*
 * Reads straight from the list it was given. getItem throws for an index out of range, and indexOf
 * gives -1 for an absent item and the first position for a repeated one.
 */
package wheel

import ui.wheel.adapter.WheelAdapter

/**
 * A wheel adapter over a fixed list: the wheel shows the list's items in order.
 */
class ListWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {
    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): T = items[index]

    override fun indexOf(t: T): Int = items.indexOf(t)
}
