/*
 * Replaces the fragment's interest tags with the emitted labels and switches between the tag
 * layout and the empty-interests message.
 */
package `in`.lanrelin.liveher.ui.frgms

import android.view.View
import `in`.lanrelin.liveher.databinding.FragmentPersonalInfo2Binding
import `in`.lanrelin.liveher.model.response.LabelItem
import kotlinx.coroutines.flow.FlowCollector

class InterestsCollector(
    private val fragment: PersonalInfoFragment,
    val binding: FragmentPersonalInfo2Binding
) : FlowCollector<List<LabelItem>> {
    override suspend fun emit(value: List<LabelItem>) {
        // Clearing before refilling keeps mTags equal to the latest emission, and the adapter is
        // notified only after both steps; an empty list shows tvNoInterests.
        fragment.mTags.clear()
        fragment.mTags.addAll(value.map { it.toInterestTagBean() })
        fragment.adapter.notifyDataChanged()
        binding.tabLayoutInterests.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        binding.tvNoInterests.visibility = if (value.isEmpty()) View.VISIBLE else View.GONE
    }
}
