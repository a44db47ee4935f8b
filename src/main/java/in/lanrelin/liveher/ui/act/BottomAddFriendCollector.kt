/*
 * Shows the personal page's bottom bar (add friend / follow / chat) when the state asks for it and
 * hides it otherwise.
 */
package `in`.lanrelin.liveher.ui.act

import androidx.core.view.isVisible
import `in`.lanrelin.liveher.databinding.ActivityPersonalInfo2Binding

import kotlinx.coroutines.flow.FlowCollector

class BottomAddFriendCollector(private val binding: ActivityPersonalInfo2Binding) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        binding.clHomepageBottomRoot.isVisible = value
    }
}
