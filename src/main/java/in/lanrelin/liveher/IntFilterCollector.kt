/*
 * Wraps a downstream collector and tests each value by its truncated Int, so 0.7 is dropped.
 */
package `in`.lanrelin.liveher

import kotlinx.coroutines.flow.FlowCollector

// Passes on only non-zero values
class IntFilterCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if ((value as Number).toInt() != 0) {
            collector.emit(value)
        }
    }
}
