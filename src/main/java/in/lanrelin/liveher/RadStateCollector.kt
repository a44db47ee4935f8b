/*
 * Reacts only to true values by calling MainActivity.updateMeRadView(1), and ignores false.
 */
package `in`.lanrelin.liveher

import kotlinx.coroutines.flow.FlowCollector

class RadStateCollector(private val mainActivity: MainActivity) : FlowCollector<Boolean> {
    override suspend fun emit(it: Boolean) {
        if (!it) return
        mainActivity.updateMeRadView(1)
    }

}
