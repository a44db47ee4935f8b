/*
 * Flow wrapper that collects the source through VipBadgeMapCollector, so downstream collectors
 * receive the source's Boolean values unchanged.
 */
package `in`.lanrelin.liveher.ui.frgms

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VipBadgeMappedFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(VipBadgeMapCollector(collector))
    }
}
