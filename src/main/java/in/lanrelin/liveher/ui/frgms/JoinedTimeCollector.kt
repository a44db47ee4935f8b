/*
 * Writes each emitted joined-time string straight into the binding's tvJoinedTime text, with no
 * formatting of its own.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.databinding.FragmentPersonalInfo2Binding
import kotlinx.coroutines.flow.FlowCollector

class JoinedTimeCollector(
    val binding: FragmentPersonalInfo2Binding
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        binding.tvJoinedTime.text = value
    }
}
