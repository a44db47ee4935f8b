/*
 * Shows each new list of the social page's games in the header's game list; a header that is not
 * built yet skips the list.
 */
package `in`.lanrelin.liveher.ui.frgms

import `in`.lanrelin.liveher.model.response.DiscoverGameItemBean
import kotlinx.coroutines.flow.FlowCollector

class SocialStateCollector(
    private val fragment: SocialFragment
) : FlowCollector<List<DiscoverGameItemBean>> {
    override suspend fun emit(value: List<DiscoverGameItemBean>) {
        fragment.mSocialPageHeaderView?.updateGameListDisplay(value)
    }
}
