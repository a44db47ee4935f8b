/*
 * Pass-through collector that forwards every Boolean unchanged to the wrapped collector, with no
 * mapping.
 */
package `in`.lanrelin.liveher.ui.frgms

import kotlinx.coroutines.flow.FlowCollector

internal class VipBadgeMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(value)
    }
}
