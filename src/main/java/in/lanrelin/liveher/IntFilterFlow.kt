/*
 * Wraps an Int flow so that each collection passes only non-zero values on, through
 * IntFilterCollector.
 */
package `in`.lanrelin.liveher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntFilterFlow(
    private val flow: Flow<Int>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(
            IntFilterCollector(collector)
        )
    }
}
