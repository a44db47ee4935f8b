/*
 * Maps the task reward value to a boolean: 1 means true, and any other value means false.
 */
package `in`.lanrelin.liveher.ui.frgms

import kotlinx.coroutines.flow.FlowCollector

class SocialTaskRewardCollector(
    private val fragment: SocialFragment
): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.taskStatusChange(value == 1)
    }
}
