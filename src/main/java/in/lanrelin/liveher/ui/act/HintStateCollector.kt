/*
 * Maps integer hint states from a flow onto the activity's hint view, switching the view to the
 * matching mode on each emission.
 */
package `in`.lanrelin.liveher.ui.act

import kotlinx.coroutines.flow.FlowCollector

class HintStateCollector(private val activity: ProtectActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // 0: loading, 1: hint, 2: error, anything else: nothing
        when (value) {
            0 -> activity.binding.mHintView.showLoading()
            1 -> activity.binding.mHintView.showHint()
            2 -> activity.binding.mHintView.showError()
            else -> activity.binding.mHintView.showNothing()
        }
    }
}
