/*
 * Draws the family entry of the me tab from each new profile value: the family's unread dot, and
 * a tap that opens the family home, or the family plaza when the user has no family.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.model.MeBean
import kotlinx.coroutines.flow.FlowCollector

internal class MeUiStateSink(
    private val fragment: MeFragment
) : FlowCollector<MeBean> {
    override suspend fun emit(value: MeBean) {
        val binding = fragment.binding
        binding.mUnreadViewFamily.setCount(value.familyUnread)
        val listener = FamilyClickListener(value, fragment)
        binding.viewFamilyBgClick.setOnClickListenerDebounced { listener(it) }
    }
}
