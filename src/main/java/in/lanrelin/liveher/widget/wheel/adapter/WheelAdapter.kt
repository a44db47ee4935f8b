/*
 * The data of a WheelView: how many items there are, the item at a position and its index.
 */
package `in`.lanrelin.liveher.widget.wheel.adapter

interface WheelAdapter<T> {
    fun getItemsCount(): Int

    fun getItem(index: Int): T

    fun indexOf(item: T): Int
}
