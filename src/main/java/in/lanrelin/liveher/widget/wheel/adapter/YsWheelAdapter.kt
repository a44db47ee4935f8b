/*
 * WheelAdapter over a list of WheelModel entries; the wheel shows each entry's display text.
 */
package `in`.lanrelin.liveher.widget.wheel.adapter

import `in`.lanrelin.liveher.widget.wheel.model.WheelModel

class YsWheelAdapter(private val items: List<WheelModel>) : WheelAdapter<WheelModel> {

    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): WheelModel = items[index.coerceIn(0, (items.size - 1).coerceAtLeast(0))]

    override fun indexOf(item: WheelModel): Int = items.indexOf(item)
}
