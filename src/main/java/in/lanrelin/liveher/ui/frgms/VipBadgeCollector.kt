/*
 * Drives VIP badge visibility from a Boolean state flow: values pass through VipBadgeMappedFlow,
 * repeats are dropped by distinctUntilChanged, and each change updates the binding.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.databinding.FragmentMeBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal class VipBadgeCollector(
    private val stateFlow: MutableStateFlow<Boolean>,
    private val binding: FragmentMeBinding
) {
    suspend fun collect() {
        VipBadgeMappedFlow(stateFlow)
            .distinctUntilChanged()
            .collect(VipBadgeVisibilityCollector(binding))
    }
}
