/*
 * Hears the switch of a list item being turned on or off.
 */
package `in`.lanrelin.liveher.listeners

interface ItemOnCheckedChangeListener<T> {
    fun onCheckedChanged(data: T?, isChecked: Boolean, postion: Int)
}
